/*
 * Shows a closing promotional screen. Six lines of HUD text start hidden behind a full-screen
 * black rectangle. createScene builds everything and schedules escena1 for 2 seconds later.
 * escena1 fades the rectangle out and attaches two background sprites. After 60 more seconds it
 * fades the rectangle back in, and 4 seconds after that it detaches the texts and backgrounds and
 * opens the menu scene. A touch released on the rectangle opens the menu early and sets the same
 * previous-screen marker.
 */
package com.dortavel.pacademo;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

import com.dortavel.pacademo.Gestor_Escenas.SceneType;

public class presfinal extends Escena_Base {
	

	private float Res;
	private int zoom;
	private Entity e;
	private Sprite fondo1_2;
	private Sprite fondo1_1;
	private Sprite fondo1;
	private Variables Var;
	private HUD hud;
	private boolean aMusic;
	private Rectangle miRect;
	private Text Texto;
	private Text Texto2;
	private Text Texto3;
	private Text Texto4;
	private Text Texto5;
	private Text Texto6;
	private int Lenguaje;
	

	@Override
	public void createScene() {
		Var = Variables.getInstance();
		Res = Var.getZoom();
		Lenguaje=Var.getLeng();
		// A zoom of exactly 1 maps to 1, and any other value, such as 1.5, maps to 2.
		if(Res==1f)
			zoom =1;
		else
			zoom =2;
		e = new Entity();
		fondo1 = new Sprite(0,0,
				resourcesManager.escena1_3Region, Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_1 = new Sprite(0,640,
				resourcesManager.escena1_2Region, Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		
		//TEXTOS
		Texto = new Text(0,550,resourcesManager.bfTextoIntro, "DESCARGA EL JUEGO", "Casilla x 23 Casilla kjkjkjkjkjkjkjkjkjkjky 321234".length(), new TextOptions(HorizontalAlign.CENTER), vbom);
		Texto2 = new Text(0,600,resourcesManager.bfTextoIntro, "COMPLETO", "Casilla x 23 Casilla kjkjkjkjkjkjkjkjkjkjky 321234".length(), new TextOptions(HorizontalAlign.CENTER), vbom);
		Texto3 = new Text(0,650,resourcesManager.bfTextoIntro, "¡¡25 NIVELES LLENOS", "Casilla x 23 Casilla kjkjkjkjkjkjkjkjkjkjky 321234".length(), new TextOptions(HorizontalAlign.CENTER), vbom);
		Texto4 = new Text(0,700,resourcesManager.bfTextoIntro, "DE ACCIÓN... Y MINAS!!", "Casilla x 23 Casilla kjkjkjkjkjkjkjkjkjkjky 321234".length(), new TextOptions(HorizontalAlign.CENTER), vbom);
		Texto5 = new Text(0,750,resourcesManager.bfTextoIntro, "DESCUBRE EL", "Casilla x 23 Casilla kjkjkjkjkjkjkjkjkjkjky 321234".length(), new TextOptions(HorizontalAlign.CENTER), vbom);
		Texto6 = new Text(0,800,resourcesManager.bfTextoIntro, "SORPRENDENTE FINAL", "Casilla x 23 Casilla kjkjkjkjkjkjkjkjkjkjky 321234".length(), new TextOptions(HorizontalAlign.CENTER), vbom);
		// Language code 1 keeps the initial strings, and every other code swaps in the English
		// lines.
		if(Lenguaje!=1){
			Texto.setText("BUY THE COMPLETE");
			Texto2.setText("GAME AND DISCOVER");
			Texto3.setText("THE AMAZING FINAL");
			Texto4.setText("PLAY 25");
			Texto5.setText("LEVELS FULL OF ACTION");
			Texto6.setText("..AND MINES");
		}
		
		// Scaling around the top-left corner keeps the position set below as the visible top-left
		// corner.
		Texto.setScaleCenter(0, 0);
		Texto2.setScaleCenter(0, 0);
		Texto3.setScaleCenter(0, 0);
		Texto4.setScaleCenter(0, 0);
		Texto5.setScaleCenter(0, 0);
		Texto6.setScaleCenter(0, 0);
		
		Texto.setScale(0.5f);
		Texto2.setScale(0.5f);
		Texto3.setScale(0.5f);
		Texto4.setScale(0.5f);
		Texto5.setScale(0.5f);
		Texto6.setScale(0.5f);
	
		Texto.setPosition(400 - Texto.getWidthScaled() / 2, 650);
		Texto2.setPosition(400 - Texto2.getWidthScaled() / 2, 700);
		Texto3.setPosition(400 - Texto3.getWidthScaled() / 2, 750);
		Texto4.setPosition(400 - Texto4.getWidthScaled() / 2, 800);
		Texto5.setPosition(400 - Texto5.getWidthScaled() / 2, 850);
		Texto6.setPosition(400 - Texto6.getWidthScaled() / 2, 900);
		
		
		e.setPosition(400,640);
		camera.setMaxVelocity(20, 20);
		hud = new HUD();
		resourcesManager.picapinosSprite = new AnimatedSprite(1000, 560, resourcesManager.picapinosRegion, vbom);
		// Bounds span y from -382 to 1280 over the 800 width, and once enabled they stop the
		// camera from moving outside them.
		camera.setBounds(0, -382, 800, 1280);
		camera.setBoundsEnabled(true);
		
		attachChild(e);
	
		
		// The rectangle is attached to the HUD after the texts, so it draws on top and, being
		// opaque black, hides them until escena1 fades it.
		miRect = new Rectangle(0,0,800,1280, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				// Only the release acts, but returning true consumes down and move events as well.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					Gestor_Escenas.Pant_previa=SceneType.ESCENA_FINAL;
					Gestor_Escenas.getInstance().createMenuScene();
					}
				return true;
			}
		};
		miRect.setColor(0,0,0);
		
		camera.setHUD(hud);
		hud.attachChild(Texto);
		hud.attachChild(Texto2);
		hud.attachChild(Texto3);
		hud.attachChild(Texto4);
		hud.attachChild(Texto5);
		hud.attachChild(Texto6);
		
		hud.attachChild(miRect);
		// The timer does not repeat, so escena1 runs once, 2 seconds after the scene is built.
		registerUpdateHandler(new TimerHandler(2,false,new ITimerCallback(){
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler){
	            escena1();
			}
		 }));
		hud.registerTouchArea(miRect);
		// Binding on action down keeps sending the move and up events of a touch that began on the
		// rectangle to it, even if the finger leaves it.
		hud.setTouchAreaBindingOnActionDownEnabled(true);
		
		
	}
			
	@Override
	public void onBackKeyPressed() {
		
				
	}
	
	@Override
	public SceneType getSceneType() {return null;}
	
	@Override
	public void disposeScene() {}
	
	/**
	 * Depends on miRect, hud and the texts already built by createScene.
	 */
	public void escena1(){
		Var = Variables.getInstance();
		resourcesManager.sfxcarpintero.setVolume(0.3f);
		// Fades the cover from alpha 1 to 0 over 1 second, revealing the texts.
		miRect.registerEntityModifier(new AlphaModifier(1,1,0));
		registerUpdateHandler(new TimerHandler(60,false,new ITimerCallback(){
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler){
				// Fades the cover back to opaque over 1.5 seconds, so the nested 4-second timer
				// leaves it fully black for the last 2.5 seconds before the switch.
				miRect.registerEntityModifier(new AlphaModifier(1.5f,0,1));
				registerUpdateHandler(new TimerHandler(4,false,new ITimerCallback(){
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler){
						// The texts are removed from the HUD before the switch, and the same
						// previous-screen marker as the touch path is set before the menu scene is
						// built.
						detachChild(fondo1);
						detachChild(fondo1_1);
						
						hud.detachChild(Texto);
						hud.detachChild(Texto2);
						hud.detachChild(Texto3);
						hud.detachChild(Texto4);
						hud.detachChild(Texto5);
						hud.detachChild(Texto6);
						Gestor_Escenas.Pant_previa=SceneType.ESCENA_FINAL;
						Gestor_Escenas.getInstance().createMenuScene();	
					}
				}));
			}
		}));
         // These are attached right away, while the timers above only start counting. They go on
         // the scene rather than the HUD, with fondo1 at y 0 and fondo1_1 at y 640.
         attachChild(fondo1);
         attachChild(fondo1_1);
	}
	
	
	@Override
	public void onPauseScene() {
		
	}
	@Override
	public void onResumeScene() {
		
	}

}
