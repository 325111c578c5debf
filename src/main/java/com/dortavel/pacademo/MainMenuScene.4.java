package com.dortavel.pacademo;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/**
 * Main menu scene. Screens are tracked in pantalla and touches are gated by bloqBot. Button
 * sprites are stored on resourcesManager so other methods can reach them.
 */
public class MainMenuScene extends Escena_Base {
	private Sprite sBandera0, sPerfiln1, sPerfiln2, sPerfiln3, sBandera1;
	/**
	 * Alpha while a button is held down. Releasing a button sets it to 0.8, which is its resting
	 * alpha.
	 */
	private float trans=0.4f;
	// Textos.
   	private Text tPerfil1, tPerfil1Porcentaje, tPerfil1Fase, tPerfil1Dinero, tPerfil1Palos; 
   	private Text tPerfil2, tPerfil2Porcentaje, tPerfil2Fase, tPerfil2Dinero, tPerfil2Palos;
   	private Text tPerfil3, tPerfil3Porcentaje, tPerfil3Fase, tPerfil3Dinero, tPerfil3Palos;
	private Text tMercado, tTrofeo, tJugar, tSalir, tTutorial, tOpciones, tTrofeos;
	// Variables.
	Variables Var;
	/**
	 * pantalla starts at 1, the screen where profiles can be picked. Lenguaje 1 shows the Spanish
	 * strings; any other value shows English.
	 */
	private int Lenguaje, pantalla = 1;
	private float zoom;
	/**
	 * When true, every button here ignores touches. Only the tutorial button sets it, and nothing
	 * in this class clears it.
	 */
	private boolean bloqBot; 

	private void createBackground(){
	    attachChild(resourcesManager.bot_jugar=new Sprite(200,-650,resourcesManager.boton_grande_region,vbom){
	    				@Override
	    				protected void preDraw(GLState pGLState, Camera pCamera) {
	    					super.preDraw(pGLState, pCamera);
	    					// Dithering is turned on for each sprite's draw to soften colour
	    					// banding in the button textures.
	    					pGLState.enableDither();
	    				}
	    				@Override
	    				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {		    
	    						    		// Play only acts from screens 1 or 2, but the alpha is
	    						    		// reset on every release, even when nothing happens.
	    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
	    						    			if (pantalla==2 || pantalla==1){
	    						    				resourcesManager.sfxBotones.play();
	    						    				pantalla3();
	    						    			}
	    						    			setAlpha(0.8f);
	    						    		}
	    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
	    						    			setAlpha(trans);
	    						    		}
	    						    		return true;
	    				  }								    				    				   
	    			});
	    attachChild(resourcesManager.bot_opciones=new Sprite(200,-450,resourcesManager.boton_grande_region,vbom){
		    				@Override
		    				protected void preDraw(GLState pGLState, Camera pCamera) {
		    					super.preDraw(pGLState, pCamera);
		    					pGLState.enableDither();
		    				}
		    				@Override
		    				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

		    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
		    						    			resourcesManager.sfxBotones.play();
		    						    			// Options has no screen check. ver_Opciones runs
		    						    			// before the options screen is shown.
		    						    			ver_Opciones();
		    						    			pantalla_opciones();
		    						    			setAlpha(0.8f);
		    						    		}
		    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
		    						    			setAlpha(trans);
		    						    		}
		    						    		return true;
		    				  }								    				    				   
		    			});
	    attachChild(sBandera0=new Sprite(275,1050,resourcesManager.tBandera1,vbom){
    				@Override
    				protected void preDraw(GLState pGLState, Camera pCamera) {
    					super.preDraw(pGLState, pCamera);
    					pGLState.enableDither();
    				}
    				@Override
    				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
    						    			// Lenguaje is set first so Actualizar_Textos uses the
    						    			// new language. The choice is then stored in Var and
    						    			// passed to setScore. Flags play no sound and give no
    						    			// pressed feedback, since their ACTION_DOWN branch is
    						    			// empty.
    						    			Lenguaje=1;
    						    			Actualizar_Textos();
    						    			Var.setLeng(Lenguaje);
    						    			setScore(Lenguaje);
    						    		}
    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
    						    		}
    						    		return true;
    				  }								    				    				   
    			});
	    attachChild(sBandera1=new Sprite(415,1050,resourcesManager.tBandera0,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			// Same as the other flag, but this one selects language 0.
						    			Lenguaje=0;
						    			Actualizar_Textos();
						    			Var.setLeng(Lenguaje);
						    			setScore(Lenguaje);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						    		}
						    		return true;
				  }								    				    				   
			});
	    attachChild(resourcesManager.bot_Perfil1=new Sprite(50,700,resourcesManager.boton_perfil_region,vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
					
					@Override
					public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

							    		// Profiles can only be picked on screen 1. Button 1 maps
							    		// to user index 0, and the index is set before the screen
							    		// changes and the levels are built.
							    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot && pantalla==1){
							    				resourcesManager.sfxBotones.play();
							    				Var.setUsuario(0);
							    				pantalla2();
							    				crear_niveles(); ver_Tesoros(); ver_Opciones();
							    				// The profile's overlay sprite is dimmed together
							    				// with the card, so sPerfiln1 must already exist
							    				// before the card can be touched.
							    				setAlpha(0.8f); sPerfiln1.setAlpha(0.8f);
							    		}
							    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
							    			setAlpha(trans);
							    			sPerfiln1.setAlpha(trans);
							    		}
							    		return true;
					  }
				});
	    // The delete button is a child of the profile card, so its 70,250 offset is in card-local
	    // units and it scales with the card. The last confirmation argument is the 0-based profile
	    // index.
	    resourcesManager.bot_Perfil1.attachChild(resourcesManager.bot_ePerfil1=new Sprite(70,250,resourcesManager.boton_eliminar_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			if (Lenguaje==1){
						    				// Delete dialogs pass 1 as the third argument and exit
						    				// passes 2. The delete button has no screen check and
						    				// no pressed-alpha feedback.
						    				pantalla_confirmacion("¿SEGURO QUE QUIERES","BORRAR EL PERFIL 1?", 1, 0);
						    			}else{
						    				pantalla_confirmacion("DO YOU WANT TO DELETE","THE PROFILE 1?", 1, 0);
						    			}		
						    		}
						    		return true;
				  }								    				    				   
			});
	    attachChild(resourcesManager.bot_Perfil2=new Sprite(300,700,resourcesManager.boton_perfil_region,vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
					
					@Override
					public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
							    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot && pantalla==1){
							    				resourcesManager.sfxBotones.play();
							    				Var.setUsuario(1);
							    				pantalla2();
							    				crear_niveles(); ver_Tesoros(); ver_Opciones();
							    				setAlpha(0.8f); sPerfiln2.setAlpha(0.8f);
							    		}
							    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
							    			setAlpha(trans);
							    			sPerfiln2.setAlpha(trans);
							    		}
							    		return true;
					  }								    				    				   
			});
	    resourcesManager.bot_Perfil2.attachChild(resourcesManager.bot_ePerfil2=new Sprite(70,250,resourcesManager.boton_eliminar_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			if (Lenguaje==1){
						    				pantalla_confirmacion("¿SEGURO QUE QUIERES","BORRAR EL PERFIL 2?", 1, 1);
						    			}else{
						    				pantalla_confirmacion("DO YOU WANT TO DELETE","THE PROFILE 2?", 1, 1);
						    			}						    			
						    		}
						    		return true;
				  }								    				    				   
			});
	    attachChild(resourcesManager.bot_Perfil3=new Sprite(550,700,resourcesManager.boton_perfil_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot && pantalla==1){
						    			resourcesManager.sfxBotones.play();
						    			Var.setUsuario(2);
						    			pantalla2();
						    			crear_niveles(); ver_Tesoros(); ver_Opciones();
						    			setAlpha(0.8f); sPerfiln3.setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    			sPerfiln3.setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    resourcesManager.bot_Perfil3.attachChild(resourcesManager.bot_ePerfil3=new Sprite(70,250,resourcesManager.boton_eliminar_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			if (Lenguaje==1){
						    				pantalla_confirmacion("¿SEGURO QUE QUIERES","BORRAR EL PERFIL 3?", 1, 2);
						    			}else{
						    				pantalla_confirmacion("DO YOU WANT TO DELETE","THE PROFILE 3?", 1, 2);
						    			}		
						    		}
						    		return true;
				  }								    				    				   
			});
	    attachChild(resourcesManager.bot_salir=new Sprite(200,-150,resourcesManager.boton_grande_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			if (Lenguaje==1){
						    				// Exit always goes through a confirmation dialog
						    				// first.
						    				pantalla_confirmacion("¿ESTÁS SEGURO DE QUE","QUIERES SALIR?", 2, 1);
						    			}else {
						    				pantalla_confirmacion("ARE YOU SURE","YOU WANT TO EXIT?", 2, 1);
						    			}
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    attachChild(resourcesManager.bot_trofeos=new Sprite(200,-350,resourcesManager.boton_grande_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			if (pantalla==2 || pantalla==1){
						    				resourcesManager.sfxBotones.play();
						    				// Trophies, like play, only acts from screens 1 or 2.
						    				pantalla4();
						    			}
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    attachChild(resourcesManager.bot_mercado=new Sprite(200,-250,resourcesManager.boton_grande_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			// Market calls pantalla1 from any screen, with no screen
						    			// check.
						    			pantalla1();
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    // Back only acts from screens 3 or 4, always returns to screen 2, and uses the separate
	    // back sound.
	    attachChild(resourcesManager.bot_volver=new Sprite(1140,750,resourcesManager.boton_volver_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			if (pantalla==3 || pantalla==4){
						    				resourcesManager.sfxBotonesvolver.play();
						    				pantalla2();
						    			}
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    attachChild(resourcesManager.bot_tutorial=new Sprite(200,-550,resourcesManager.boton_grande_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			// Input is blocked before the fade starts, so no other
						    			// button can act while the scene is waiting to switch.
						    			bloqBot=true;
						    			fadeout(0.5f, 1f);
						    			// This is a one-shot timer (false means it does not
						    			// repeat). After 1 second it opens the tutorial and
						    			// unregisters itself.
						    			registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() 
						    		    {
						    		      @Override
						    		      public void onTimePassed(final TimerHandler pTimerHandler) 
						    		      {
						    		    	 Gestor_Escenas.getInstance().createtutorial();
						    		    	 unregisterUpdateHandler(pTimerHandler);
						    		      }
						    		    }));
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
		 });
	    
		// JUGAR
		tJugar.setScaleCenter(0, 0);
		// Labels are scaled by .5/zoom because their parent button is later scaled by zoom. The
		// label's on-screen scale therefore stays 0.5; for example, zoom 2 gives a button scale of
		// 2 and a label scale of 0.25, so the net scale is 0.5.
		tJugar.setScale(.5f/zoom);
		// The label is centred using bot_jugar's width before setScale(zoom) runs on the buttons,
		// so the width is in the button's local units. Moving these lines after the button scaling
		// would shift every label. All the big buttons share boton_grande_region, so the one width
		// fits them all.
		tJugar.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tJugar.getWidthScaled()/2,30/zoom);
		// OPCIONES
		tOpciones.setScaleCenter(0, 0);
		tOpciones.setScale(.5f/zoom);
		tOpciones.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tOpciones.getWidthScaled()/2,30/zoom);
		// SALIR
		tSalir.setScaleCenter(0, 0);
		tSalir.setScale(.5f/zoom);
		tSalir.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tSalir.getWidthScaled()/2,30/zoom);
		// TUTORIAL
		tTutorial.setScaleCenter(0, 0);
		tTutorial.setScale(.5f/zoom);
		tTutorial.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tTutorial.getWidthScaled()/2,30/zoom);
		// TROFEOS
		tTrofeos.setScaleCenter(0, 0);
		tTrofeos.setScale(.5f/zoom);
		tTrofeos.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tTrofeos.getWidthScaled()/2,30/zoom);
		// MERCADO
		tMercado.setScaleCenter(0, 0);
		tMercado.setScale(.5f/zoom);
		tMercado.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tMercado.getWidthScaled()/2,30/zoom);
		// TROFEO	
		tTrofeo.setScaleCenter(0, 0);
		// The trophy label gets a 0.6 scale but no position, and it is not attached here.
		tTrofeo.setScale(.6f/zoom);
		
		// PERFILES
		actualizar_perfiles();
		
		// Labels are children of their buttons, so they move, fade and scale with them.
		resourcesManager.bot_jugar.				attachChild(tJugar);
		resourcesManager.bot_opciones.			attachChild(tOpciones);
		resourcesManager.bot_salir.				attachChild(tSalir);
		resourcesManager.bot_mercado.			attachChild(tMercado);  						      
		resourcesManager.bot_trofeos.			attachChild(tTrofeos); 
		resourcesManager.bot_tutorial.			attachChild(tTutorial);

		resourcesManager.bot_Perfil1.			attachChild(tPerfil1);
		resourcesManager.bot_Perfil1.			attachChild(tPerfil1Porcentaje);
		resourcesManager.bot_Perfil1.			attachChild(tPerfil1Fase);
		resourcesManager.bot_Perfil1.			attachChild(tPerfil1Dinero);
		resourcesManager.bot_Perfil1.			attachChild(tPerfil1Palos);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2Porcentaje);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2Fase);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2Dinero);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2Palos);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3Porcentaje);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3Fase);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3Dinero);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3Palos);

		// Scale centre 0,0 makes the button grow from its origin corner, so its position stays
		// put. The children's local offsets scale along with it.
		resourcesManager.bot_jugar.				setScaleCenter(0, 0);
		resourcesManager.bot_jugar.				setScale(zoom);
		resourcesManager.bot_opciones.			setScaleCenter(0, 0);
		resourcesManager.bot_opciones.			setScale(zoom);
		resourcesManager.bot_salir.				setScaleCenter(0, 0);
		resourcesManager.bot_salir.				setScale(zoom);
		resourcesManager.bot_mercado.			setScaleCenter(0, 0);
		resourcesManager.bot_mercado.			setScale(zoom);
		resourcesManager.bot_trofeos.			setScaleCenter(0, 0);
		resourcesManager.bot_trofeos.			setScale(zoom);
		resourcesManager.bot_volver.			setScaleCenter(0, 0);
		resourcesManager.bot_volver.			setScale(zoom);
		resourcesManager.bot_tutorial.			setScaleCenter(0, 0);
		resourcesManager.bot_tutorial.			setScale(zoom);
		resourcesManager.bot_Perfil1.			setScaleCenter(0, 0);
		resourcesManager.bot_Perfil1.			setScale(zoom);
		resourcesManager.bot_Perfil2.			setScaleCenter(0, 0);
		resourcesManager.bot_Perfil2.			setScale(zoom);
		resourcesManager.bot_Perfil3.			setScaleCenter(0, 0);
		resourcesManager.bot_Perfil3.			setScale(zoom);
	
		// Profile cards start at 0.8, the same alpha a released button returns to.
		resourcesManager.bot_Perfil1.setAlpha(0.8f);
		resourcesManager.bot_Perfil2.setAlpha(0.8f);
		resourcesManager.bot_Perfil3.setAlpha(0.8f);
	}
}
