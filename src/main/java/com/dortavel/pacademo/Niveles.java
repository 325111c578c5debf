/*
 * Builds the level-select screen: a dithered background and five level buttons in a row, each
 * covered by a lock while the database reports its level as locked. Level 1 is written as unlocked
 * on every build. The button objects live in the resource manager's Bot array, from which the
 * touch handlers read their ids. Releasing an unlocked button stores the chosen level number in
 * the Variables singleton, marks the level screen as the previous scene and calls createFase001 on
 * the scene manager.
 */
package com.dortavel.pacademo;

import android.view.MotionEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Niveles extends Escena_Base {

	
	//--------------------------------------
    // NEW VARIABLES
    //--------------------------------------
    
    private int i;
    
    /**
     * Shared singleton; the touch handlers write the chosen level number into it.
     */
    Variables Var = Variables.getInstance();
    
	@Override
	public void createScene() {
		
		attachChild(new Sprite (0, 0, resourcesManager.nivel_background_region, vbom)
        {
            // enable dithering for the background
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera)
            {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            } 
        });
		
		crear_niveles();
		// Binds a touch to the area that got ACTION_DOWN, so the ACTION_UP the buttons wait for
		// reaches the same button even if the finger moves.
		setTouchAreaBindingOnActionDownEnabled(true);
	}
     
	

	@Override
	public void onBackKeyPressed() {
		return;
	}


	@Override
	public Gestor_Escenas.SceneType getSceneType() {
		return Gestor_Escenas.SceneType.SCENE_LEVEL;
	}

	@Override
	public void disposeScene() {
		detachSelf();
	    dispose();
	}
	
	public void crear_niveles(){
		
		
		// Runs on every build, so the first button never gets a lock, even with a fresh database.
		unLockLevel(1,"true");
		
		// Each build replaces the objects in the shared Bot array, which needs at least five
		// slots; buttons sit 150 units apart from x 50, all at y 100.
		resourcesManager.Bot[0] = new Boton_Nivel();
		resourcesManager.Bot[0].id = 1;
		resourcesManager.Bot[0].sprite = new Sprite(50, 100, resourcesManager.nivel_bot_region, vbom){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Only the release acts; down and move events of the same touch are still
					// consumed because true is returned.
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						
						// Level 1 has no unlock check; crear_niveles unlocked it just before.
						Var.setNivel(resourcesManager.Bot[0].id);
						
						// Set before createFase001 because that method picks its branch from
						// Pant_previa.
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_LEVEL;
						Gestor_Escenas.getInstance().createFase001();
					}
				return true;
			};
		};
		
		resourcesManager.Bot[1] = new Boton_Nivel();
		resourcesManager.Bot[1].id = 2;
		resourcesManager.Bot[1].sprite = new Sprite(200, 100, resourcesManager.nivel_bot_region, vbom){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
							// Levels 2 to 5 start only when the stored flag is exactly the string
							// "true"; a null result fails the check, since equals is called on the
							// literal.
							if("true".equals(isLevelUnLocked(2))){
								Var.setNivel(resourcesManager.Bot[1].id);
								Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_LEVEL;
								Gestor_Escenas.getInstance().createFase001();
							}							
						}					
					return true;
				};
		};
		
		resourcesManager.Bot[2] = new Boton_Nivel();
		resourcesManager.Bot[2].id = 3;
		resourcesManager.Bot[2].sprite = new Sprite(350, 100, resourcesManager.nivel_bot_region, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						if("true".equals(isLevelUnLocked(3))){
							Var.setNivel(resourcesManager.Bot[2].id);
							Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_LEVEL;
							Gestor_Escenas.getInstance().createFase001();	
						}
					
					}
				return true;
			};
		};
		
		resourcesManager.Bot[3] = new Boton_Nivel();
		resourcesManager.Bot[3].id = 4;
		resourcesManager.Bot[3].sprite = new Sprite(500, 100, resourcesManager.nivel_bot_region, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						if("true".equals(isLevelUnLocked(4))){
							Var.setNivel(resourcesManager.Bot[3].id);
							Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_LEVEL;
							Gestor_Escenas.getInstance().createFase001();
						}
								
					
					}
				return true;
			};
		};
		
		resourcesManager.Bot[4] = new Boton_Nivel();
		resourcesManager.Bot[4].id = 5;
		resourcesManager.Bot[4].sprite = new Sprite(650, 100, resourcesManager.nivel_bot_region, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						if("true".equals(isLevelUnLocked(5))){
							Var.setNivel(resourcesManager.Bot[4].id);
							Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_LEVEL;
							Gestor_Escenas.getInstance().createFase001();
						}
						 
					
					}
				return true;
			};
		};
		// mostrar todos los sprites
		for (i=0;i<5;i++){
			
			attachChild(resourcesManager.Bot[i].sprite);
			// The same database check decides the lock: for i = 1, level 2 is checked and, if
			// locked, its lock goes at x 1*150+125 = 275, y 175, over the button at x 200.
			if(!"true".equals(isLevelUnLocked(i+1))){
				resourcesManager.Bot[i].sCandado = new Sprite((i*150)+125, 175, resourcesManager.candado_region,vbom);
				attachChild(resourcesManager.Bot[i].sCandado);
			}
			// Only the main sprite is registered, so the lock sprite has no touch handling of its
			// own.
			registerTouchArea(resourcesManager.Bot[i].sprite);
		}
	
	}

    /**
     * Opens a new database helper for each query and closes it right after; the flag comes back as
     * text for callers to compare with "true".
     */
    private String isLevelUnLocked(int levelNum){
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isLevelUnLocked(levelNum);
        myDB.close();
        return myReturn;
    }
   
    /**
     * Stores the given flag for the level and returns the helper's int result, which crear_niveles
     * ignores.
     */
    private int unLockLevel(int levelNum,String isUnLocked){
        myDatabase myDB = new myDatabase(activity);
        int myReturn = myDB.unLockLevel(levelNum, isUnLocked);
        myDB.close();
        return myReturn;
    }


	@Override
	public void onPauseScene() {
		
	}


	@Override
	public void onResumeScene() {
		
	}
	
}
