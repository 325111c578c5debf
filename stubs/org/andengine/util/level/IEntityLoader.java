// Stand-in for the AndEngine engine (not the engine itself): turns one level-file element into an entity (or null).
package org.andengine.util.level;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public interface IEntityLoader {
	IEntity onLoadEntity(String pEntityName, Attributes pAttributes);
}
