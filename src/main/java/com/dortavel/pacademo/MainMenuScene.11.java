package com.dortavel.pacademo;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

public class MainMenuScene extends Escena_Base {

	private HUD mHUD;

	private Text tConfirmacion;
	private Text tConfirmacion2;
	
	private float VolMUS;
	private float VolSFX;
	
	private boolean bloqBot;
	
	private Sprite pantalla_fondo;
	private Sprite pantalla_ok;
	private Sprite pantalla_cancelar;

	private Rectangle myRectangle;
	
	
	private float trans=0.4f;
	
	public void pantalla_confirmacion(String frase, String frase2, final int caso, final int usuario){
		oscurecer();
		bloqBot=true;
		 // The character capacity is the length of frase, so this Text cannot later hold a longer
		 // string.
		 tConfirmacion = new Text(400, 100, resourcesManager.fuente1,frase, frase.length(),new TextOptions(HorizontalAlign.CENTER), vbom);
		 tConfirmacion.setScaleCenter(0, 0);
		 tConfirmacion.setScale(0.45f);
		 // The scale centre at (0,0) makes getWidthScaled the drawn width from the left edge, so
		 // this centres the line on x=355. For example, a width of 400 scaled by 0.45 gives 180,
		 // so x = 355 - 90 = 265.
		 tConfirmacion.setPosition(355-tConfirmacion.getWidthScaled()/2,90);
		 
		 tConfirmacion2 = new Text(400, 100, resourcesManager.fuente1,frase2, frase2.length(),new TextOptions(HorizontalAlign.CENTER), vbom);
		 tConfirmacion2.setScaleCenter(0, 0);
		 tConfirmacion2.setScale(0.45f);
		 tConfirmacion2.setPosition(355-tConfirmacion2.getWidthScaled()/2,150);
		 
		
		
		this.pantalla_fondo = new Sprite(45, 250, this.resourcesManager.pantalla_confirmacion_region, vbom);
		this.pantalla_fondo.setAlpha(0.9f);
		
		this.pantalla_ok = new Sprite(550, 228, this.resourcesManager.pantalla_confirmacion_boton_ok_region, vbom)
		{
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
			
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
			{
				resourcesManager.sfxBotones.play();
				// caso 1 deletes the profile for usuario, and caso 2 exits the process. Cancel
				// closes the dialog the same way for both.
				if(caso==1){
					Borrar_Perfil(usuario);
					detach_confirmacion();
					aclarar();
				}
				if(caso==2){
					System.exit(0);
				}
				
				setAlpha(0.8f);
			}
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{	setAlpha(trans);
			}
			return true;
			};
		};
		
		this.pantalla_cancelar = new Sprite(450, 228, this.resourcesManager.pantalla_confirmacion_boton_cancelar_region, vbom)
		{
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
			
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
			{
				if(caso==1){
					detach_confirmacion();
					aclarar();
				}
				
				if(caso==2){
					detach_confirmacion();
					aclarar();
				}	
				
				resourcesManager.sfxBotonesvolver.play();
				setAlpha(0.8f);
			}
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{	setAlpha(trans);
			}
			return true;
			};
		};
		
		mHUD.attachChild(pantalla_fondo);
		// The buttons and texts are children of the background, so their positions are relative to
		// it.
		pantalla_fondo.attachChild(pantalla_ok);
		pantalla_fondo.attachChild(pantalla_cancelar);
		pantalla_fondo.attachChild(tConfirmacion);
		pantalla_fondo.attachChild(tConfirmacion2);
		
		// Touch areas live on the HUD apart from the scene graph, so detach_confirmacion must
		// unregister them as well as detach the sprites.
		mHUD.registerTouchArea(this.pantalla_ok);
		mHUD.registerTouchArea(this.pantalla_cancelar);
		
		
	}
	
	public void detach_confirmacion(){
		pantalla_fondo.detachChild(pantalla_ok);
		pantalla_fondo.detachChild(pantalla_cancelar);
		pantalla_fondo.detachChild(tConfirmacion);
		pantalla_fondo.detachChild(tConfirmacion2);
		
		mHUD.unregisterTouchArea(this.pantalla_ok);
		mHUD.unregisterTouchArea(this.pantalla_cancelar);
		
		mHUD.detachChild(pantalla_fondo);
		}
	
	public void oscurecer(){
		
		bloqBot=true;
		
		// AndEngine refuses to attach an entity that already has a parent, so the overlay is
		// attached only when absent. It is reused by every fade.
		if (myRectangle.hasParent() == false) {
			mHUD.attachChild(myRectangle);
		}

		this.myRectangle.setColor(0, 0, 0);
		this.myRectangle.setAlpha(0f);
		this.myRectangle.registerEntityModifier(new AlphaModifier(0.5f, 0.0f,0.7f));
	}
	
	public void aclarar(){
		
		bloqBot=true;

		this.myRectangle.setColor(0, 0, 0);
		this.myRectangle.setAlpha(0.7f);
		this.myRectangle.registerEntityModifier(new AlphaModifier(0.5f, 0.7f,0.0f));
		// The 0.6 s timer outlasts the 0.5 s fade, so the overlay is detached and bloqBot cleared
		// only after it has reached full transparency.
		this.registerUpdateHandler(new TimerHandler(0.6f, false,
			new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
				
				bloqBot=false;
				mHUD.detachChild(myRectangle);
				}
		}));

	}
	
	
	public void ver_volumen(){
		resourcesManager.mFase0.setVolume(this.VolMUS);
		resourcesManager.sfxBotones.setVolume(this.VolSFX);
		resourcesManager.sfxBotonesvolver.setVolume(this.VolSFX);
	}
	
	public void fadein(final float tFade,final float tonalidad){
		
		bloqBot=true;
		
		// The fade starts after a 0.5 s delay and runs from tonalidad down to 0. The overlay is
		// removed and input unblocked only when it finishes.
		this.registerUpdateHandler(new TimerHandler(0.5f, false,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
			
							
							if (myRectangle.hasParent() == false) {
								mHUD.attachChild(myRectangle);
							}

							myRectangle.registerEntityModifier(new AlphaModifier(tFade, tonalidad,
									0.0f, new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

										}
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											
											mHUD.detachChild(myRectangle);
											bloqBot=false;
											
										}
							}));
			}
		}));

	}
	
	/**
	 * This fade ends at tonalidad with the overlay still attached and bloqBot left true.
	 */
	public void fadeout(float tFadeOut,float tonalidad){
		
		bloqBot=true;
		
		if (myRectangle.hasParent() == false) {
			mHUD.attachChild(myRectangle);
		}

		myRectangle.registerEntityModifier(new AlphaModifier(tFadeOut,0.0f,
				tonalidad, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
				}));
	}

}
