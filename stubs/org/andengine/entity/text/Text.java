// Stand-in for the AndEngine engine (not the engine itself): a text of fixed character capacity, sized from the font's glyph metrics.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class Text extends Entity {
	private final BitmapFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;
	private float mWidth, mHeight;

	public Text(final float pX, final float pY, final BitmapFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final BitmapFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final BitmapFont pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	/** Keeps only the first capacity characters; width is the widest line, height one line height per line. */
	public void setText(final CharSequence pText) {
		mText = pText.length() > mCharactersMaximum ? pText.subSequence(0, mCharactersMaximum) : pText;
		final String[] lines = mText.toString().split("\n", -1);
		mWidth = 0;
		for (final String line : lines) {
			mWidth = Math.max(mWidth, mFont.getLineWidth(line));
		}
		mHeight = lines.length * mFont.getLineHeight();
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}
