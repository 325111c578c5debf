/*
 * Opens the tutorial from the menu under Robolectric and checks how it pages. Steps change every
 * 10 s or on siguiente, and volver or the last step fade back to the menu. The back key is
 * ignored, and the mTutorial track follows pause, resume and the profile's music setting. All taps
 * are scene pixels aimed at the centres of the buttons and menu cards.
 */
package com.dortavel.pacademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu's TUTORIAL button opens the 41-step tutorial, which pages forward and returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	/** Centres of the tutorial's buttons: siguiente at (500,1000) and volver at (650,1000), 76x36. */
	private static final float SIG_X = 538, VOLVER_X = 688, BOT_Y = 1018;

	/** Menu → profile 1 → TUTORIAL, and on until step 1 shows clear (1 s of menu fade, 1 s, 0.6 s of cover fade). */
	private static Juego abrirTutorial(boolean espanol) {
		Juego juego = Juego.enMenu();
		if (espanol) {
			juego.tocarEscena(335, 1085); // Spanish flag at (275,1050)
		}
		juego.tocarEscena(150, 850); // profile card 1 at (50,700), scaled 2
		juego.avanzar(3); // the main buttons slide in after 1 s, over 1 s
		juego.tocarEscena(400, 195); // TUTORIAL at (200,150), 400x90
		juego.avanzar(2.7);
		return juego;
	}

	private static Music musica() {
		return Gestor_Recursos.getInstance().mTutorial;
	}

	private static void siguiente(Juego juego) {
		juego.tocarEscena(SIG_X, BOT_Y);
		// 0.15 s is enough for the tap to show the next step's text.
		juego.avanzar(0.15);
	}

	@Test
	public void empiezaEnElPaso1EnElIdiomaDelJugador() {
		Juego juego = abrirTutorial(true);
		assertTrue(juego.escena() instanceof tutorial);
		// Step 1 opens in the chosen language with the track at full volume, and its fade cover,
		// myRectangle, is already detached.
		assertTrue(juego.todo(), juego.todo().contains("BIENVENIDOS | AL TUTORIAL DE | "));
		assertTrue(musica().isPlaying());
		assertEquals(1f, (float) Juego.leer(musica(), "mVolume"), 0);
		assertFalse(((Entity) Juego.leer(juego.escena(), "myRectangle")).hasParent());
	}

	@Test
	public void sinTocarNadaLosPasosAvanzanCada10Segundos() {
		Juego juego = abrirTutorial(false);
		assertTrue(juego.todo(), juego.textos().contains("WELLCOME"));
		// Step 1 still shows 8.8 s after opening and has given way to step 2 by 9.6 s; step 3
		// follows 10 s after that.
		juego.avanzar(8.8);
		assertTrue(juego.todo(), juego.textos().contains("WELLCOME"));
		juego.avanzar(0.8);
		assertTrue(juego.todo(), juego.todo().endsWith("I WILL START | SHOWING YOU THE | MEANING OF | INDICATORS ON | SCREEN"));
		juego.avanzar(10);
		assertTrue(juego.todo(), juego.textos().contains("SHOWN HERE"));
	}

	@Test
	public void siguientePasaAlPasoSiguiente() {
		Juego juego = abrirTutorial(false);
		siguiente(juego);
		assertTrue(juego.todo(), juego.textos().contains("I WILL START"));
		siguiente(juego);
		assertTrue(juego.todo(), juego.textos().contains("SHOWN HERE"));
	}

	@Test
	public void volverVuelveAlMenuTrasElFundido() {
		Juego juego = abrirTutorial(false);
		juego.tocarEscena(VOLVER_X, BOT_Y);
		// The cover is fully dark at 0.6 s and the menu is current by 1 s; mTutorial is cleared to
		// null and the menu track plays again.
		juego.avanzar(0.6);
		assertTrue(juego.escena() instanceof tutorial);
		assertEquals(1, ((Entity) Juego.leer(juego.escena(), "myRectangle")).getAlpha(), 0.001);
		juego.avanzar(0.4);
		assertTrue(juego.escena() instanceof MainMenuScene);
		assertNull(musica());
		assertTrue(Gestor_Recursos.getInstance().mFase0.isPlaying());
	}

	@Test
	public void trasElUltimoPasoVuelveSoloAlMenu() {
		Juego juego = abrirTutorial(true);
		// Taps for steps 2 to 40 leave the tutorial on its last step, 41, which stays 10.5 s and
		// returns to the menu by itself by 11.2 s.
		for (int paso = 2; paso <= 40; paso++) {
			siguiente(juego);
		}
		assertTrue(juego.todo(), juego.todo().endsWith("HAS COMPLETADO | EL TUTORIAL. | YA PUEDES COMENZAR | A JUGAR. | ¡SUERTE!"));
		juego.avanzar(10.5);
		assertTrue(juego.escena() instanceof tutorial);
		juego.avanzar(0.7);
		assertTrue(juego.escena() instanceof MainMenuScene);
	}

	@Test
	public void laTeclaAtrasNoHaceNadaYPausarPausaLaMusica() {
		Juego juego = abrirTutorial(false);
		// The back key neither leaves nor pages the tutorial.
		juego.atras();
		juego.avanzar(1);
		assertTrue(juego.escena() instanceof tutorial);
		assertTrue(juego.todo(), juego.textos().contains("WELLCOME"));
		juego.controlador.pause();
		assertFalse(musica().isPlaying());
		juego.controlador.resume();
		assertTrue(musica().isPlaying());
	}

	// --- Rules the steps rest on ---

	@Test
	public void pulsarSiguienteReiniciaLaCuentaDe10Segundos() {
		Juego juego = abrirTutorial(false);
		// The tap at 8 s restarts the 10 s count: step 2 still holds 9.3 s later and step 3 shows
		// by 10.1 s.
		juego.avanzar(8);
		siguiente(juego);
		juego.avanzar(9.3);
		assertTrue(juego.todo(), juego.textos().contains("I WILL START"));
		juego.avanzar(0.8);
		assertTrue(juego.todo(), juego.textos().contains("SHOWN HERE"));
	}

	@Test
	public void alSalirLosBotonesQuedanBloqueados() {
		Juego juego = abrirTutorial(false);
		// After volver, both siguiente and a second volver are ignored: step 1 stays, and the menu
		// reached at 1 s is still the same scene a second later.
		juego.tocarEscena(VOLVER_X, BOT_Y);
		siguiente(juego);
		juego.tocarEscena(VOLVER_X, BOT_Y);
		assertTrue(juego.todo(), juego.textos().contains("WELLCOME"));
		juego.avanzar(1);
		Escena_Base menu = juego.escena();
		assertTrue(menu instanceof MainMenuScene);
		juego.avanzar(1);
		assertTrue(juego.escena() == menu);
	}

	@Test
	public void conLaMusicaApagadaSuenaAVolumenCero() {
		// Music off for profile 0 does not stop the track; it plays at volume 0.
		new myDatabase(RuntimeEnvironment.getApplication()).Musica(0, "false");
		abrirTutorial(false);
		assertTrue(musica().isPlaying());
		assertEquals(0f, (float) Juego.leer(musica(), "mVolume"), 0);
	}

	@Test
	public void deVueltaEnElMenuElTutorialSeAbreOtraVez() {
		Juego juego = abrirTutorial(false);
		juego.tocarEscena(VOLVER_X, BOT_Y);
		juego.avanzar(5); // the menu blocks its buttons during its 3.5 s fade-in
		juego.tocarEscena(400, 195);
		// The tutorial opens again from step 1, with its mTutorial track set again and playing.
		juego.avanzar(2.2);
		assertTrue(juego.escena() instanceof tutorial);
		assertTrue(juego.todo(), juego.todo().contains("WELLCOME | TO ") && juego.todo().endsWith(" | TUTORIAL"));
		assertTrue(musica().isPlaying());
	}
}
