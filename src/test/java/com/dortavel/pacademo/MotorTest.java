/*
 * Runs the game from launch under Robolectric: each test builds a Juego, moves it on by simulated
 * seconds, taps or the back key, then checks the current scene and what it shows. The path covered
 * is splash, intro in the stored language with the mFase0 track, then the menu's profile cards,
 * plus pausing the music with the host controller.
 */
package com.dortavel.pacademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start: the host launches Motor; the splash and the intro play through to the menu. */
@RunWith(RobolectricTestRunner.class)
public class MotorTest {

	/**
	 * Alpha of the scene's last child, which is drawn on top; the tests read it as the splash's
	 * cover, with 1 fully opaque and 0 clear.
	 */
	private static float negro(Juego juego) {
		Entity escena = juego.escena();
		return ((Entity) escena.getChildByIndex(escena.getChildCount() - 1)).getAlpha();
	}

	@Test
	public void elSplashSeAclaraYSeOscureceYLuegoEmpiezaLaIntro() {
		Juego juego = new Juego();
		juego.avanzar(0.5);
		assertTrue(juego.escena() instanceof Splash_screen);
		assertEquals(1, negro(juego), 0.001);
		juego.avanzar(2.5);
		assertEquals(0, negro(juego), 0.001);
		// The back key at 3 s does not cut the splash short: at 4.8 s it is still current with its
		// cover darkening again, and the intro has started by 5.3 s.
		juego.atras();
		juego.avanzar(1.8);
		assertTrue(juego.escena() instanceof Splash_screen);
		assertTrue(negro(juego) > 0.3);
		juego.avanzar(0.5);
		assertTrue(juego.escena() instanceof Intro);
		assertTrue(Gestor_Recursos.getInstance().mFase0.isPlaying());
	}

	@Test
	public void laIntroHablaElIdiomaGuardadoYUnToqueLlevaAlMenu() {
		Juego ingles = new Juego();
		ingles.avanzar(16);
		assertTrue(ingles.todo(), ingles.textos().contains("SOMEWHERE IN SPAIN..."));
		ingles.tocar(100, 100);
		ingles.avanzar(1);
		assertTrue(ingles.escena() instanceof MainMenuScene);

		// The language is read from the database when a Juego starts, so only this second game
		// speaks Spanish; the first one, with nothing stored, showed English.
		new myDatabase(RuntimeEnvironment.getApplication()).setLenguaje(1);
		Juego espanol = new Juego();
		espanol.avanzar(16);
		assertTrue(espanol.todo(), espanol.textos().contains("EN UN LUGAR DE LA MANCHA..."));
	}

	@Test
	public void sinTocarNadaLaIntroTerminaEnElMenu() {
		Juego juego = new Juego();
		juego.avanzar(130);
		assertTrue(juego.escena() instanceof Intro);
		juego.avanzar(5);
		assertTrue(juego.escena() instanceof MainMenuScene);
	}

	@Test
	public void elMenuAbreEnLosPerfilesLeidosDeLaBaseDeDatos() {
		myDatabase db = new myDatabase(RuntimeEnvironment.getApplication());
		// Money 750 given with argument 2 shows on card 3, and unlocking 202 shows it as level 2
		// and 2%; a profile left untouched reads 1 | 0% | L 1 | 0.
		db.setMoney(750, 2);
		db.unLockLevel(202, "true");
		Juego juego = Juego.enMenu();
		String textos = juego.todo();
		assertTrue(textos, textos.contains("CHOOSE YOUR PROFILE"));
		assertTrue(textos, textos.contains("3 | 2% | L 2 | 750"));
		assertTrue(textos, textos.contains("1 | 0% | L 1 | 0"));
	}

	@Test
	public void pausarLaAppPausaLaMusicaYVolverLaReanuda() {
		Juego juego = Juego.enMenu();
		assertTrue(Gestor_Recursos.getInstance().mFase0.isPlaying());
		juego.controlador.pause();
		assertFalse(Gestor_Recursos.getInstance().mFase0.isPlaying());
		juego.controlador.resume();
		assertTrue(Gestor_Recursos.getInstance().mFase0.isPlaying());
	}
}
