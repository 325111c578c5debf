package com.dortavel.pacademo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Plain holder for a button's position, size, sprite and the texture region and atlas the sprite
 * is drawn from.
 */
public class Boton {

	public int x, y; // Stores the X, Y position
	public int alto, ancho; // Stores the size
	public Sprite sprite; // Stores the sprite
	public TextureRegion spriteRegion;
	BitmapTextureAtlas spriteTextureAtlas;
}
