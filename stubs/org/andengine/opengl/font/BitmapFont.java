// Stand-in for the AndEngine engine (not the engine itself): reads a text .fnt file for line height and widths.
package org.andengine.opengl.font;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;

public class BitmapFont {
	private static final Pattern PAIR = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S*)");

	private final AssetManager mAssetManager;
	private final String mDirectory;
	private final List<String> mPages = new ArrayList<>();
	private final Map<Integer, Integer> mAdvances = new HashMap<>();
	private float mLineHeight;

	/**
	 * The texture manager is ignored in this stub, and no page texture is made.
	 */
	public BitmapFont(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pFntPath) {
		mAssetManager = pAssetManager;
		final int slash = pFntPath.lastIndexOf('/');
		mDirectory = pFntPath.substring(0, slash + 1);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(pAssetManager.open(pFntPath), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				final String[] tag = line.trim().split("\\s+", 2);
				if (tag.length < 2) {
					continue;
				}
				final Map<String, String> values = new HashMap<>();
				final Matcher matcher = PAIR.matcher(tag[1]);
				while (matcher.find()) {
					values.put(matcher.group(1), matcher.group(2).replace("\"", ""));
				}
				switch (tag[0]) {
					case "common":
						mLineHeight = Float.parseFloat(values.get("lineHeight"));
						break;
					case "page":
						mPages.add(values.get("file"));
						break;
					case "char":
						mAdvances.put(Integer.valueOf(values.get("id")), Integer.valueOf(values.get("xadvance")));
						break;
					default:
						break;
				}
			}
		} catch (final IOException | RuntimeException e) {
			throw new IllegalArgumentException("Cannot read font file: " + pFntPath, e);
		}
		if (mPages.isEmpty() || mAdvances.isEmpty() || mLineHeight <= 0) {
			throw new IllegalArgumentException("Font file lacks common lineHeight, page or char lines: " + pFntPath);
		}
	}

	/**
	 * In this stub, load only checks that each page image can be opened, whereas AndEngine's
	 * BitmapFont loads the page textures here.
	 */
	public void load() {
		for (final String page : mPages) {
			try {
				mAssetManager.open(mDirectory + page).close();
			} catch (final IOException e) {
				throw new IllegalStateException("Missing font page image: " + mDirectory + page, e);
			}
		}
	}

	/**
	 * This does nothing in this stub, whereas AndEngine's BitmapFont unloads its page textures
	 * here.
	 */
	public void unload() {
	}

	public float getLineHeight() {
		return mLineHeight;
	}

	/** Sum of the glyphs' xadvance over one line (no '\n'). */
	public float getLineWidth(final CharSequence pLine) {
		float width = 0;
		for (int i = 0; i < pLine.length(); ) {
			final int codePoint = Character.codePointAt(pLine, i);
			final Integer advance = mAdvances.get(codePoint);
			if (advance == null) {
				throw new IllegalArgumentException("The font has no glyph for '" + new String(Character.toChars(codePoint)) + "' (U+" + String.format("%04X", codePoint) + ") in \"" + pLine + "\".");
			}
			width += advance;
			i += Character.charCount(codePoint);
		}
		return width;
	}
}
