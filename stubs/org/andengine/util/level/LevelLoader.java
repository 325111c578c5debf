// Stand-in for the AndEngine engine (not the engine itself): SAX-parses a level file, element by element, to loaders.
package org.andengine.util.level;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import android.content.res.AssetManager;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader {
	private final Map<String, IEntityLoader> mEntityLoaders = new HashMap<>();
	private String mAssetBasePath = "";

	public LevelLoader() {
	}

	public void setAssetBasePath(final String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(final String pEntityName, final IEntityLoader pEntityLoader) {
		mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		final String path = mAssetBasePath + pAssetPath;
		try (InputStream in = pAssetManager.open(path)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) {
					final String name = pLocalName.isEmpty() ? pQualifiedName : pLocalName;
					final IEntityLoader loader = mEntityLoaders.get(name);
					if (loader == null) {
						throw new IllegalArgumentException("No entity loader registered for element '" + name + "' in " + path + ".");
					}
					// The returned entity is dropped here, while AndEngine's parser attaches it to
					// the enclosing element's entity, so nesting builds no tree in this stub.
					loader.onLoadEntity(name, pAttributes);
				}
			});
		} catch (final SAXException | ParserConfigurationException e) {
			throw new IOException("Cannot parse level file: " + path, e);
		}
	}
}
