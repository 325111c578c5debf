package com.dortavel.pacademo;

public class MainMenuScene extends Escena_Base {

	private int Lenguaje; 
	private int pantalla = 1;

	// Se sobreescribe el evento de presionar el botón hacia atras en el celular
	@Override
	public void onBackKeyPressed() {
                // Back steps one screen: 2 returns to 1, 3 and 4 return to 2; other values ignore
                // the key.
                if (pantalla == 1) {
                    // Only 1 selects Spanish; any other value, including the default 0, shows
                    // English.
                    if (Lenguaje == 1) {
                         pantalla_confirmacion ("¿ESTÁS SEGURO DE QUE", "QUIERES SALIR?", 2, 1);
                    } else {
                        pantalla_confirmacion ("ARE YOU SURE", "YOU WANT TO EXIT?", 2, 1);
                    }
                } else if (pantalla == 2) {
                    pantalla1();
                } else if (pantalla == 3 || pantalla == 4) {
                    pantalla2();
                }
	}


	@Override
	public Gestor_Escenas.SceneType getSceneType() {
		return Gestor_Escenas.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		detachSelf();
		dispose();
		System.gc();
	}


}
