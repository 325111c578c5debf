package com.dortavel.pacademo;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;

public class MainMenuScene extends Escena_Base {

	private Sprite fondotrofeos;
	/**
	 * Starts at 1; pantalla4 and pantalla5 set it to 4 and 5.
	 */
	private int pantalla = 1; // variable que nos dice en que pantalla estamos


	private Sprite parallaxm;
	private Sprite parallaxn;

	/**
	 * Sets pantalla to 4, slides the menu buttons, parallax layers and panueloSprite right over
	 * one second, and brings fondotrofeos and bot_volver in by 1062.
	 */
	public void pantalla4() {

		pantalla = 4;
		resourcesManager.bot_volver.setPosition(-1000, 750);
		// Every target is taken from the current position, so calling this again mid-slide or
		// afterwards shifts everything a further 1000 from wherever it is.
		resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
		resourcesManager.bot_tutorial.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_tutorial.getX(),resourcesManager.bot_tutorial.getX()+ 1000f, resourcesManager.bot_tutorial.getY(),resourcesManager.bot_tutorial.getY()));
		resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
		resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_opciones.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()));
		resourcesManager.bot_mercado.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_mercado.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_mercado.getY(),resourcesManager.bot_mercado.getY()));
		resourcesManager.bot_trofeos.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_trofeos.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_trofeos.getY(),resourcesManager.bot_trofeos.getY()));
		// The two parallax layers cover 150 and 250 in the same second, so they move at different
		// speeds.
		parallaxm.registerEntityModifier( new MoveModifier(1, parallaxm.getX(), parallaxm.getX() + 150, parallaxm.getY(), parallaxm.getY()));
		parallaxn.registerEntityModifier( new MoveModifier(1, parallaxn.getX(), parallaxn.getX() + 250, parallaxn.getY(), parallaxn.getY()));
		resourcesManager.panueloSprite.registerEntityModifier( new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX() + 250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
		// Moves the same 1062 over the same second as bot_volver, so the two keep their relative
		// offset.
		fondotrofeos.registerEntityModifier(new MoveModifier(1f,fondotrofeos.getX(),fondotrofeos.getX() + 1062f, fondotrofeos.getY(),fondotrofeos.getY()));
		resourcesManager.bot_volver.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_volver.getX(),resourcesManager.bot_volver.getX() + 1062f, resourcesManager.bot_volver.getY(),resourcesManager.bot_volver.getY()));
		
		

	}

	/**
	 * Same sequence as pantalla4; only the value stored in pantalla differs.
	 */
	public void pantalla5() {

		pantalla = 5;
		// Must run before the modifier below is built, because it reads getX() at construction.
		// The button starts at x = -1000 and, after the +1062 move, ends at x = 62, y = 750.
		resourcesManager.bot_volver.setPosition(-1000, 750);
		resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
		resourcesManager.bot_tutorial.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_tutorial.getX(),resourcesManager.bot_tutorial.getX()+ 1000f, resourcesManager.bot_tutorial.getY(),resourcesManager.bot_tutorial.getY()));
		resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
		resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_opciones.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()));
		resourcesManager.bot_mercado.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_mercado.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_mercado.getY(),resourcesManager.bot_mercado.getY()));
		resourcesManager.bot_trofeos.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_trofeos.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_trofeos.getY(),resourcesManager.bot_trofeos.getY()));
		parallaxm.registerEntityModifier( new MoveModifier(1, parallaxm.getX(), parallaxm.getX() + 150, parallaxm.getY(), parallaxm.getY()));
		parallaxn.registerEntityModifier( new MoveModifier(1, parallaxn.getX(), parallaxn.getX() + 250, parallaxn.getY(), parallaxn.getY()));
		resourcesManager.panueloSprite.registerEntityModifier( new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX() + 250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
		fondotrofeos.registerEntityModifier(new MoveModifier(1f,fondotrofeos.getX(),fondotrofeos.getX() + 1062f, fondotrofeos.getY(),fondotrofeos.getY()));
		resourcesManager.bot_volver.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_volver.getX(),resourcesManager.bot_volver.getX() + 1062f, resourcesManager.bot_volver.getY(),resourcesManager.bot_volver.getY()));

	}

}
