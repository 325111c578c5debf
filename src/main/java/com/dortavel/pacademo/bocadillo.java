/*
 * Shows a popup made of a background sprite, fondo, with a second sprite, objeto, centred on it,
 * hung under a parent sprite the caller passes in and faded with AndEngine entity modifiers.
 * aparecer plays one fade in, hold and fade out, and its shared listener keeps bActivo true while
 * that runs, so calls made in that window do nothing. aparecer_bucle repeats the same fade without
 * end. desaparecer detaches both sprites from the parent it is given, drops their modifiers and
 * clears bActivo.
 */
package com.dortavel.pacademo;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class bocadillo{
	public Sprite fondo, objeto;
	SequenceEntityModifier modificador;
	LoopEntityModifier modificador2;
	/**
	 * Set by listener during an aparecer fade and cleared by desaparecer; both show methods skip
	 * all work while it is true.
	 */
	public boolean bActivo;

	///////////////////////////////////////////////////////////////////////////////////// MODIFICADORES
	// Listener para cambiar la variable bActivo
	
	final IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener()
    {
        // Shared by the fondo and objeto sequences of aparecer; both have equal durations, so they
        // start and finish together and the flag changes once at each edge.
        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
        {
        	bActivo = true;
        }

        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
        {
        	bActivo = false;
        }
    };
    
	public bocadillo(TextureRegion fondo, String Texto, BitmapFont fuente, VertexBufferObjectManager vbom){
		
	}
	public bocadillo(TextureRegion tfondo, TextureRegion tobjeto, VertexBufferObjectManager vbom){
		fondo = new Sprite (0, 0, tfondo, vbom);
		objeto = new Sprite (0, 0, tobjeto, vbom);
	}
	
	public void aparecer_bucle(int tiempo, float x, float y, Sprite sprite){
		if (!bActivo)
		{
			// Attaches only when fondo is loose; after the first show the hierarchy stays in place
			// until desaparecer removes it.
			if (!fondo.hasParent()){
				sprite.attachChild(fondo);
				fondo.attachChild(objeto);
			}
			fondo.setPosition(x, y);
			// Centres objeto in fondo's local coordinates: a 200x100 fondo and a 40x40 objeto give
			// (80, 30).
			objeto.setPosition(fondo.getWidth()/2-objeto.getWidth()/2, fondo.getHeight()/2-objeto.getHeight()/2);
			fondo.setScale(1f);
			// One cycle lasts 5*tiempo seconds; with no listener attached, these loops leave
			// bActivo unchanged.
			modificador2= 
			new LoopEntityModifier
					(
			new SequenceEntityModifier(
		    new AlphaModifier(tiempo, 0.0f, 1.0f),
		    new DelayModifier(tiempo*3),
		    new AlphaModifier(tiempo, 1.0f, 0.0f)));
			fondo.registerEntityModifier(modificador2);
			// objeto gets its own loop with the same durations; one modifier serves one entity.
			objeto.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
		    new AlphaModifier(tiempo, 0.0f, 1.0f),
		    new DelayModifier(tiempo*3),
		    new AlphaModifier(tiempo, 1.0f, 0.0f))));
			
		}
		
	}	
	
	public void aparecer(int tiempo, float x, float y, Sprite sprite){
		if (!bActivo)
		{
			if (!fondo.hasParent()){
				sprite.attachChild(fondo);
				fondo.attachChild(objeto);
			}
			fondo.setPosition(x, y);
			objeto.setScale(1.5f);
			objeto.setPosition(fondo.getWidth()/2-objeto.getWidth()/2, fondo.getHeight()/2-objeto.getHeight()/2);
			fondo.setScale(1f);
			// With tiempo 2: a 2 s fade in, 6 s held at full alpha by a constant 1-to-1 fade, then
			// a 2 s fade out, 10 s in all.
			modificador= new SequenceEntityModifier(listener, 
			new AlphaModifier(tiempo, 0.0f, 1.0f),
			
			new AlphaModifier(tiempo*3, 1f, 1f),
			new AlphaModifier(tiempo, 1.0f, 0.0f));
			
			fondo.registerEntityModifier(modificador);
			objeto.registerEntityModifier(new SequenceEntityModifier(listener, 
					new AlphaModifier(tiempo, 0.0f, 1.0f),
					
					new AlphaModifier(tiempo*3, 1f, 1f),
					new AlphaModifier(tiempo, 1.0f, 0.0f)));
		}
		
	}
	
	public void desaparecer(int tiempo, float x, float y, Sprite sprite){
		if (fondo.hasParent()){
			sprite.detachChild(fondo);
			fondo.detachChild(objeto);
		}
			// Fades still running from aparecer would come back, with their listener, on the next
			// attach.
			fondo.clearEntityModifiers();
			objeto.clearEntityModifiers();
			fondo.registerEntityModifier(new 
			AlphaModifier(tiempo, 1.0f, 0.0f)
							 	);
			objeto.registerEntityModifier(new 
					AlphaModifier(tiempo, 1.0f, 0.0f)
									 	);
			
			// Cleared directly so either show method runs on the next call.
			bActivo = false;
			}
}
