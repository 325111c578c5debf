package com.dortavel.pacademo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

/**
 * Level-select menu scene. It lays out one button per level in a grid and starts the chosen level
 * when the touch is released.
 */
public class MainMenuScene extends Escena_Base {
	// ===========================================================
	// Constants
	// ===========================================================

	private static int NIVEL_MAX = 26;
	
	Variables Var;
	/**
	 * Loop counter for crear_niveles. The touch handlers do not read it, because it stays at 25
	 * once the loop ends.
	 */
	private int i;
	/**
	 * Scale applied to every level button. Child offsets and the label scale are divided by it so
	 * they keep fixed sizes in scene units.
	 */
	private float zoom;
	
	/**
	 * Alpha while a finger is down. Release restores 0.8, the same resting alpha the loop gives
	 * every button.
	 */
	private float trans = 0.4f; // transparencia
	
	/**
	 * Builds the 25 level buttons, places them and marks each as locked or starred from saved
	 * progress. It then registers each one for touch.
	 */
	public void crear_niveles() {
		// Each user gets a block of 100 level keys, so user 2 reads keys 201 to 225. Menu level n
		// is key user + n.
		final int user = Var.getUsuario() * 100; // numero de usuario
		// The current user's first level is unlocked on every build, so there is always one
		// playable level.
		unLockLevel(user + 1, "true");
		
		// Each call creates new Boton_Nivel objects and overwrites the previous ones in
		// resourcesManager.Bot.
		resourcesManager.Bot[0] = new Boton_Nivel();
		// This position is replaced in the layout loop below.
		resourcesManager.Bot[0].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// A null or any value other than "true" counts as locked, and the padlock
					// sound plays instead.
					if ("true".equals(isLevelUnLocked(user + 1))) {
						desactivar_bot();
						// The id is read here at touch time. The loop below assigns it before the
						// sprite is registered, so it is already set.
						Var.setNivel(resourcesManager.Bot[0].id);
						// This is set before Jugar() so the previous screen is already the menu
						// when the level starts.
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					// Restores the resting alpha whether or not the level opened.
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				// Returning true marks the touch as handled, so it does not reach touch areas
				// registered behind this button.
				return true;
			}
		};
		resourcesManager.Bot[1] = new Boton_Nivel();
		resourcesManager.Bot[1].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Same pattern as Bot[0]. Each handler hard-codes its own level key, here user
					// + 2, since the loop field i cannot serve at touch time.
					if ("true".equals(isLevelUnLocked(user + 2))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[1].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[2] = new Boton_Nivel();
		resourcesManager.Bot[2].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 3))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[2].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[3] = new Boton_Nivel();
		resourcesManager.Bot[3].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 4))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[3].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[4] = new Boton_Nivel();
		resourcesManager.Bot[4].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 5))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[4].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[5] = new Boton_Nivel();
		resourcesManager.Bot[5].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 6))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[5].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[6] = new Boton_Nivel();
		resourcesManager.Bot[6].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 7))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[6].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[7] = new Boton_Nivel();
		resourcesManager.Bot[7].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 8))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[7].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[8] = new Boton_Nivel();
		resourcesManager.Bot[8].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 9))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[8].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[9] = new Boton_Nivel();
		resourcesManager.Bot[9].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 10))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[9].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[10] = new Boton_Nivel();
		resourcesManager.Bot[10].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 11))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[10].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[11] = new Boton_Nivel();
		resourcesManager.Bot[11].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 12))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[11].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[12] = new Boton_Nivel();
		resourcesManager.Bot[12].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 13))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[12].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[13] = new Boton_Nivel();
		resourcesManager.Bot[13].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 14))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[13].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[14] = new Boton_Nivel();
		resourcesManager.Bot[14].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 15))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[14].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[15] = new Boton_Nivel();
		resourcesManager.Bot[15].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 16))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[15].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) setAlpha(trans);
				return true;
			}
		};
		resourcesManager.Bot[16] = new Boton_Nivel();
		resourcesManager.Bot[16].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 17))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[16].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[17] = new Boton_Nivel();
		resourcesManager.Bot[17].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 18))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[17].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[18] = new Boton_Nivel();
		resourcesManager.Bot[18].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 19))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[18].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[19] = new Boton_Nivel();
		resourcesManager.Bot[19].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 20))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[19].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[20] = new Boton_Nivel();
		resourcesManager.Bot[20].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 21))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[20].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[21] = new Boton_Nivel();
		resourcesManager.Bot[21].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 22))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[21].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[22] = new Boton_Nivel();
		resourcesManager.Bot[22].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 23))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[22].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[23] = new Boton_Nivel();
		resourcesManager.Bot[23].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 24))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[23].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[24] = new Boton_Nivel();
		// The last button uses nivel_bot_region2 instead of nivel_bot_region.
		resourcesManager.Bot[24].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region2, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 25))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[24].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		
		// coloca los botones en filas de cinco, con candado o estrellas segun el progreso
		for (i = 0; i < NIVEL_MAX - 1; i++) {
			// Rows of five buttons, 150 units apart starting at x = 840, with rows at y = 40, 190,
			// 340, 490 and 640. For example, i = 7 is the third button of the second row, at
			// (1140, 190).
			if (i < 5) {
				resourcesManager.Bot[i].sprite.setPosition((i * 150) + 840, 40);
			} else if (i > 4 && i < 10) {
				resourcesManager.Bot[i].sprite.setPosition(((i - 5) * 150) + 840, 190);
			} else if (i > 9 && i < 15) {
				resourcesManager.Bot[i].sprite.setPosition(((i - 10) * 150) + 840, 340);
			} else if (i > 14 && i < 20) {
				resourcesManager.Bot[i].sprite.setPosition(((i - 15) * 150) + 840, 490);
			} else if (i > 19 && i < 26) {
				// The loop stops at i = 24, so this last row holds levels 21 to 25.
				resourcesManager.Bot[i].sprite.setPosition(((i - 20) * 150) + 840, 640);
			}
			attachChild(resourcesManager.Bot[i].sprite);
			// Locked buttons get a padlock and no stars. Unlocked ones get a star strip instead.
			if (!"true".equals(isLevelUnLocked((i + 1) + user))) {
				resourcesManager.Bot[i].sprite.attachChild(
						resourcesManager.Bot[i].sCandado = new Sprite(75 / zoom, 75 / zoom, resourcesManager.candado_region, vbom));
				resourcesManager.Bot[i].sCandado.setScaleCenter(0, 0);
				resourcesManager.Bot[i].sCandado.setScale(1f);
				resourcesManager.Bot[i].sCandado.setCullingEnabled(true);
			} else {
				// Only star counts 1 to 5 draw an image. Any other count leaves the button with no
				// star sprite.
				switch (getStars((i + 1) + user)) {
					case 1:
						resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas1, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
					case 2:
						// Two to four stars have a separate image for when the level's treasure is
						// unlocked. One and five stars have a single image each.
						if ("true".equals(isTesoroUnLocked((i + 1) + user)))
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas2t, vbom);
						else
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas2, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
					case 3:
						if ("true".equals(isTesoroUnLocked((i + 1) + user)))
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas3t, vbom);
						else
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas3, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
					case 4:
						if ("true".equals(isTesoroUnLocked((i + 1) + user)))
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas4t, vbom);
						else
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas4, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
					case 5:
						resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas5, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
				}
			}
			// The handlers pass this id to Var.setNivel, so it must equal the level number i + 1
			// to match the key each handler checks.
			resourcesManager.Bot[i].id = i + 1;
			resourcesManager.Bot[i].sprite.setCullingEnabled(true);
			// Scaling from the top-left keeps the grid positions above as the button's corner.
			resourcesManager.Bot[i].sprite.setScaleCenter(0, 0);
			resourcesManager.Bot[i].sprite.setScale(zoom);
			// Text capacity is the length of "25", two characters, which is enough for every label
			// up to 25.
			resourcesManager.Bot[i].tNivel = new Text(15 / zoom, 60 / zoom, resourcesManager.fuente1, (i + 1) + "", "25".length(),
					new TextOptions(HorizontalAlign.CENTER), vbom);
			resourcesManager.Bot[i].tNivel.setScaleCenter(0, 0);
			resourcesManager.Bot[i].tNivel.setCullingEnabled(true);
			// Dividing by zoom cancels the parent's scale, so the label is drawn at 0.35 in scene
			// units. With zoom 2 it is 0.175 locally.
			resourcesManager.Bot[i].tNivel.setScale(0.35f / zoom);
			resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].tNivel);
			// This resting alpha matches the value the handlers restore on release.
			resourcesManager.Bot[i].sprite.setAlpha(0.8f);
			// Registered last, after the id and children are set, so a touch never reaches a
			// half-built button.
			registerTouchArea(resourcesManager.Bot[i].sprite);
		}
	}
	
}
