/*
 * Holds the player character's grid cell, pixel position, score-type counters and every sprite and
 * texture region used to draw it, its shadow, its surrounding zone markers and its explosions.
 * These public fields must be filled in before mover or explotar run, since neither method checks
 * for null. Init places the character on a 40-pixel grid. mover then steps it one move at a time:
 * it animates the walk cycle and slides the sprite and zone markers by the same offset. The shared
 * listener raises Anima for the length of the slide, so any move requested meanwhile is dropped.
 * explotar plays the explosion animations.
 */
package com.dortavel.pacademo;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

public class Personaje {
	/**
	 * Pixel position that Init derives from the grid cell; mover never updates these, so after a
	 * move they still hold the value Init set.
	 */
	public float posx,posy;

	/**
	 * Grid cell; mover changes it as soon as a move starts, not when the slide ends.
	 */
	public int casilla_x,casilla_y;

	/**
	 * True while the walk modifier on aSprite is running; mover checks it and ignores every call
	 * while it is set.
	 */
	public boolean Anima=false;
	 public ITiledTextureRegion animaRegion;
	    public Sprite sprite;
	    public Sprite sombra;
	    public Sprite zona1;
	    public Sprite zona2;
	    public Sprite zona3;
	    public Sprite zona4;
	    public Sprite zona6;
	    public Sprite zona7;
	    public Sprite zona8;
	    public Sprite zona9;
	    

	    public Sprite zona1_1;
	    public Sprite zona2_1;
	    public Sprite zona3_1;
	    public Sprite zona4_1;
	    public Sprite zona6_1;
	    public Sprite zona7_1;
	    public Sprite zona8_1;
	    public Sprite zona9_1;
	    public int vidas;
	    public int puntuacion;


	    public AnimatedSprite aSprite;
	    public AnimatedSprite asombraSprite;

	    public TextureRegion spriteRegion;
	    public TextureRegion zonaRegion;
	    public TextureRegion zonaRegion2;
	    
	    public ITiledTextureRegion explosionRegion;
	    public AnimatedSprite explosionSprite;
	    public ITiledTextureRegion explosionPacaRegion;
	    public AnimatedSprite explosionPacaSprite;
	    public AnimatedSprite sombraexplosionPacaSprite;
	   

	    public ITiledTextureRegion explosionAgujRegion;
	    public AnimatedSprite explosionAgujSprite;
	
	    public TextureRegion arribaRegion;
	    public TextureRegion abajoRegion;
	    public TextureRegion izquierdaRegion;
	    public TextureRegion derechaRegion;

	    BuildableBitmapTextureAtlas animaTextureAtlas;
	    BuildableBitmapTextureAtlas explosionTextureAtlas;
	    BuildableBitmapTextureAtlas explosionPacaTextureAtlas;
	    BuildableBitmapTextureAtlas explosionAgujTextureAtlas;
	    BitmapTextureAtlas spriteTextureAtlas;
	    BitmapTextureAtlas zonaTextureAtlas;
	    
	   
	    
	    /**
	     * Sets the cell and derives the pixel position at 40 pixels per cell, e.g. cell (3, 2)
	     * gives (120, 80); it does not move any sprite.
	     */
	    public void Init(int casillax,int casillay)
	    {
	    	casilla_x=casillax;
	    	casilla_y=casillay;
	        posx=casilla_x*40;
	        posy=casilla_y*40;
	        
	        
	        
	    }	
	// Marks the character as busy while a move animation runs
	final IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener()
	            {
	                    

	                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
	                    {
	                    	Anima=false;
	                          
	                    }
	                    public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
	                    {
	                    	Anima=true;
	                    	
	                    }
	            };

	 /**
	  * Sequence built by the latest accepted move; each new move replaces it.
	  */
	 SequenceEntityModifier modificador;
	 SequenceEntityModifier modificador2;
	

	/**
	 * Moves x cells right and y cells down, each scaled by paso pixels, over vel seconds. The
	 * whole call is skipped while Anima is true, so the grid cell only changes for moves that
	 * actually start.
	 */
	public void mover(float vel,float paso,int x, int y){

		 // Per-frame duration in milliseconds, e.g. vel 0.5 gives 120 ms per frame across the five
		 // frames.
		 long velanim=(long)(vel*240);
		 
		if(!Anima)
		{
			
			// Slides from the current sprite position by (x*paso, y*paso), e.g. x=1 with paso=40
			// moves 40 pixels right; the listener on this sequence is what sets and clears Anima.
			modificador =  new SequenceEntityModifier(listener,
			new MoveModifier(vel,aSprite.getX(),x*paso+aSprite.getX(),aSprite.getY(),y*paso+aSprite.getY()));
			modificador2 =  new SequenceEntityModifier(listener,
					new MoveModifier(vel,asombraSprite.getX(),x*paso+asombraSprite.getX(),asombraSprite.getY(),y*paso+asombraSprite.getY()));
			
			// Each direction uses its own four-frame row of the tile sheet and ends on that row's
			// first frame again, so the sprite rests on a standing pose; the trailing 0 is the
			// loop count, so the cycle plays once. Left uses frames 0-3 and right uses 4-7.
			switch(x)
            {
		case 0: break;

            case 1:
            	 aSprite.animate(new long[]{velanim, velanim, velanim, velanim, velanim}, new int[]{4, 5, 6, 7,4}, 0);
            	 asombraSprite.animate(new long[]{velanim, velanim, velanim, velanim, velanim}, new int[]{4, 5, 6, 7,4}, 0);
                 break;

            case -1:
            	aSprite.animate(new long[]{velanim, velanim, velanim, velanim, velanim}, new int[]{0, 1, 2, 3,0}, 0);
            	asombraSprite.animate(new long[]{velanim, velanim, velanim, velanim, velanim}, new int[]{0, 1, 2, 3,0}, 0);
		break;
		default:break;
            }
			// Down uses frames 8-11 and up uses 12-15; for a diagonal step the y animation is
			// started second and replaces the x one.
			switch(y)
			{
			case 0:
				break;

			case -1: 
				aSprite.animate(new long[]{velanim, velanim, velanim, velanim, velanim}, new int[]{12, 13, 14, 15,12}, 0);
				asombraSprite.animate(new long[]{velanim, velanim, velanim, velanim, velanim}, new int[]{12, 13, 14, 15,12}, 0);
				break;
			case 1: 
				aSprite.animate(new long[]{velanim, velanim, velanim, velanim, velanim}, new int[]{8, 9, 10, 11,8}, 0);
				asombraSprite.animate(new long[]{velanim, velanim, velanim, velanim, velanim}, new int[]{8, 9, 10, 11,8}, 0);
				break;

			default: break;
          }
			// The cell is updated immediately, so code reading casilla_x/casilla_y during the
			// slide already sees the destination.
			casilla_x+=x;
			casilla_y+=y;
			aSprite.registerEntityModifier(modificador);
			// The eight zone sprites around the character slide by the same offset and duration,
			// so they keep their place relative to it; these modifiers have no listener and do not
			// touch Anima.
			zona7.registerEntityModifier(new MoveModifier(vel, zona7.getX(), x*paso+zona7.getX(), zona7.getY(), y*paso+zona7.getY()));
			zona8.registerEntityModifier(new MoveModifier(vel, zona8.getX(), x*paso+zona8.getX(), zona8.getY(), y*paso+zona8.getY()));
			zona9.registerEntityModifier(new MoveModifier(vel, zona9.getX(), x*paso+zona9.getX(), zona9.getY(), y*paso+zona9.getY()));
			zona4.registerEntityModifier(new MoveModifier(vel, zona4.getX(), x*paso+zona4.getX(), zona4.getY(), y*paso+zona4.getY()));
			zona6.registerEntityModifier(new MoveModifier(vel, zona6.getX(), x*paso+zona6.getX(), zona6.getY(), y*paso+zona6.getY()));
			zona1.registerEntityModifier(new MoveModifier(vel, zona1.getX(), x*paso+zona1.getX(), zona1.getY(), y*paso+zona1.getY()));
			zona2.registerEntityModifier(new MoveModifier(vel, zona2.getX(), x*paso+zona2.getX(), zona2.getY(), y*paso+zona2.getY()));
			zona3.registerEntityModifier(new MoveModifier(vel, zona3.getX(), x*paso+zona3.getX(), zona3.getY(), y*paso+zona3.getY()));
			
			// Each _1 sprite slides from its matching zone sprite's current position, not its own,
			// so it ends on the same spot as that partner.
			zona7_1.registerEntityModifier(new MoveModifier(vel, zona7.getX(), x*paso+zona7.getX(), zona7.getY(), y*paso+zona7.getY()));
			zona8_1.registerEntityModifier(new MoveModifier(vel, zona8.getX(), x*paso+zona8.getX(), zona8.getY(), y*paso+zona8.getY()));
			zona9_1.registerEntityModifier(new MoveModifier(vel, zona9.getX(), x*paso+zona9.getX(), zona9.getY(), y*paso+zona9.getY()));
			zona4_1.registerEntityModifier(new MoveModifier(vel, zona4.getX(), x*paso+zona4.getX(), zona4.getY(), y*paso+zona4.getY()));
			zona6_1.registerEntityModifier(new MoveModifier(vel, zona6.getX(), x*paso+zona6.getX(), zona6.getY(), y*paso+zona6.getY()));
			zona1_1.registerEntityModifier(new MoveModifier(vel, zona1.getX(), x*paso+zona1.getX(), zona1.getY(), y*paso+zona1.getY()));
			zona2_1.registerEntityModifier(new MoveModifier(vel, zona2.getX(), x*paso+zona2.getX(), zona2.getY(), y*paso+zona2.getY()));
			zona3_1.registerEntityModifier(new MoveModifier(vel, zona3.getX(), x*paso+zona3.getX(), zona3.getY(), y*paso+zona3.getY()));
			
		}
	} 
	/**
	 * Plays the explosion animations once, using vel directly as the per-frame duration in
	 * milliseconds.
	 */
	public void explotar(int vel,int x, int y){

		 long velanim=vel;
		 // 35 frames, 0 to 34, all at the same speed.
		 explosionSprite.animate(new long[]{velanim, velanim, velanim, velanim, velanim, velanim, 
	 				velanim, velanim, velanim, velanim, velanim, 
	 				velanim, velanim, velanim, velanim, velanim, 
	 				velanim, velanim, velanim, velanim, velanim, 
	 				velanim, velanim, velanim, velanim, velanim, 
	 				velanim, velanim, velanim, velanim, velanim, 
	 				velanim, velanim, velanim, velanim}, 
	 				new int[]{0, 1, 2, 3, 4, 5, 6, 7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34}, 0);

		 // 15 frames in which frames 1 and 3 are held 40 times longer, e.g. vel 20 gives 20 ms
		 // frames with those two held 800 ms each, 1860 ms in total.
		 explosionPacaSprite.animate(new long[]{velanim, 40*velanim, velanim, 40*velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim}, 
				 new int[]{0, 1, 2, 3, 4, 5, 6, 7,8,9,10,11,12,13,14}, 0);
		 
		 
		 // The shadow uses the same frames and timings so it stays in step with the explosion
		 // above it.
		 sombraexplosionPacaSprite.animate(new long[]{velanim, 40*velanim, velanim, 40*velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim, velanim}, 
				 new int[]{0, 1, 2, 3, 4, 5, 6, 7,8,9,10,11,12,13,14}, 0);

} 
	  
}
