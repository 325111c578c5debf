/*
 * Checks the main menu through Juego's taps on the screen: profile cards, language flags, options,
 * trophies, profile deletion, the level select, the back key, the exit dialog and the tutorial.
 * Each test seeds myDatabase before starting a game, so the menu reads those values when it builds
 * its screens. Level-keyed entries use profile index times 100 plus the level number, while money
 * and options take the profile index 0 to 2. The field pantalla, read by reflection, is the menu
 * screen: 1 for cards, 2 for main buttons, 3 for level select and 4 for trophies.
 */
package com.dortavel.pacademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu's functions (profiles, language, options, trophies, delete, level select, back, exit, tutorial). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	// Centres of the main buttons once they have slid in (screen 2), of the dialog's buttons, and of level n.
	private static final float X = 400, JUGAR = 95, TUTORIAL = 195, OPCIONES = 295, TROFEOS = 395, PERFILES = 495, SALIR = 595;
	/**
	 * DIALOGO is the y of the dialog's buttons; CANCELAR and OK are their x.
	 */
	private static final float DIALOGO = 494, CANCELAR = 540, OK = 640;

	private static float[] nivel(int n) {
		// Five columns with a pitch of 150; level 7 gives column 1, row 1, so (244, 244).
		return new float[] {94 + 150 * ((n - 1) % 5), 94 + 150 * ((n - 1) / 5)};
	}

	private static myDatabase db() {
		// A new handle on the same application database on each call.
		return new myDatabase(RuntimeEnvironment.getApplication());
	}

	private static Gestor_Recursos rm() {
		return Gestor_Recursos.getInstance();
	}

	private static Object campo(Juego juego, String nombre) {
		return Juego.leer(juego.escena(), nombre);
	}

	/** Launches the game and taps profile card u (0..2); the main buttons have slid in. */
	private static Juego elegir(int u) {
		Juego juego = Juego.enMenu();
		// Cards sit 250 px apart from x 150; 2.1 s lets the main buttons finish sliding in.
		juego.tocar(150 + 250 * u, 850);
		juego.avanzar(2.1);
		return juego;
	}

	@Test
	public void cadaTarjetaEligeSuPerfilConSusNivelesYOpciones() {
		myDatabase db = db();
		for (int u = 0; u < 3; u++) {
			// Profile u gets one extra level unlocked, u plus 2: levels 2, 103 and 204. Its zoom
			// is set to u plus 1.
			db.unLockLevel(u * 100 + 2 + u, "true");
			db.Zoom(u, u + 1);
		}
		Juego juego = Juego.enMenu();
		for (int u = 0; u < 3; u++) {
			juego.tocar(150 + 250 * u, 850);
			// At 0.9 s the buttons are still above the screen at -650; by 2.1 s they rest at 50
			// and the cards have dropped to 1400.
			juego.avanzar(0.9);
			assertEquals(-650, rm().bot_jugar.getY(), 0.01);
			juego.avanzar(1.2);
			assertEquals(50, rm().bot_jugar.getY(), 0.01);
			assertEquals(1400, rm().bot_Perfil1.getY(), 0.01);
			assertEquals(u, Variables.getInstance().getUsuario());
			assertEquals(u + 1, Variables.getInstance().getRes());
			for (int i = 0; i < 4; i++) {
				// Only level 1 and the seeded level lose their padlock.
				assertEquals("nivel " + (i + 1), i == 0 || i == u + 1, rm().Bot[i].sCandado == null);
			}
			// PERFILES brings the cards back to y 700 for the next profile.
			juego.tocar(X, PERFILES);
			juego.avanzar(1.1);
			assertEquals(700, rm().bot_Perfil1.getY(), 0.01);
		}
	}

	@Test
	public void lasTarjetasMuestranElProgresoDeCadaPerfil() {
		myDatabase db = db();
		// Profile 2 gets 5 plus 3 stars, levels 2 and 3 unlocked, two branches and 120 money.
		db.setStars(5, 101);
		db.setStars(3, 102);
		db.unLockLevel(102, "true");
		db.unLockLevel(103, "true");
		db.unLockPalo(101, "true");
		db.unLockPalo(102, "true");
		db.setMoney(120, 1);
		// Profile 3 unlocks through level 26. Card text is 25 levels beaten times 2, which gives
		// 50%, and shows FINAL instead of a level.
		for (int n = 201; n <= 226; n++) {
			db.unLockLevel(n, "true");
		}
		Juego juego = Juego.enMenu();
		String textos = juego.todo();
		assertTrue(textos, textos.contains("1 | 0% | L 1 | 0 | 0  8"));
		// 8 stars * 50 / 125 + 2 levels beaten * 2 = 7.2
		assertTrue(textos, textos.contains("2 | 7% | L 3 | 120 | 2  8"));
		assertTrue(textos, textos.contains("3 | 50% | FINAL | 0 | 0  8"));
		// Each figure lies on its own card (200x300 from (50|300|550, 700)).
		for (int u = 1; u <= 3; u++) {
			for (String dato : List.of("Porcentaje", "Fase", "Dinero", "Palos")) {
				Text texto = (Text) campo(juego, "tPerfil" + u + dato);
				float[] a = texto.convertLocalToSceneCoordinates(0, 0);
				float[] b = texto.convertLocalToSceneCoordinates(texto.getWidth(), texto.getHeight());
				// Card u spans 200 px from x 50 plus 250 times (u minus 1), and y 700 to 1000.
				float x = 50 + 250 * (u - 1);
				assertTrue(dato + u + " " + a[0] + "," + a[1], a[0] >= x && b[0] <= x + 200 && a[1] >= 700 && b[1] <= 1000);
			}
		}
	}

	@Test
	public void lasBanderasCambianLosTextosDelMenuYGuardanElIdioma() {
		db().setMoney(500, 0);
		Juego juego = Juego.enMenu();
		// Spanish flag; the English flag is at x 475.
		juego.tocar(335, 1085);
		assertTrue(juego.todo(), juego.textos().containsAll(List.of("JUGAR", "OPCIONES", "TROFEOS", "PERFILES", "SALIR",
				"ELIGE TU PERFIL PARA EMPEZAR")));
		assertEquals(1, Variables.getInstance().getLeng());
		assertEquals(1, db().getLenguaje());
		juego.tocar(475, 1085);
		assertTrue(juego.todo(), juego.textos().containsAll(List.of("PLAY", "OPTIONS", "TROPHIES", "PROFILES", "EXIT",
				"CHOOSE YOUR PROFILE")));
		assertFalse(juego.textos().contains("JUGAR"));
		assertEquals(0, Variables.getInstance().getLeng());
		assertEquals(0, db().getLenguaje());
		// Changing language leaves the profile's money as it was.
		assertEquals("the first profile keeps its money", 500, db().getMoney(0));
	}

	@Test
	public void lasOpcionesSeGuardanEnElPerfilYSeLeenAlVolverAElegirlo() {
		Juego juego = elegir(1);
		juego.tocar(X, OPCIONES);
		assertTrue(juego.todo(), juego.textos().containsAll(List.of("OPTIONS", "MUSIC", "SFX", "GRID", "ZOOM")));
		// Toggles music, sound and grid, then taps the zoom switch twice, taking zoom from 1 to 3.
		juego.tocar(665, 330);
		juego.tocar(665, 435);
		juego.tocar(665, 540);
		juego.tocar(655, 650);
		juego.tocar(655, 650);
		assertFalse(((Sprite) campo(juego, "pantallaMusica_ok")).isVisible());
		assertTrue(((Sprite) campo(juego, "pantallaRejilla_ok")).isVisible());
		assertTrue(((Sprite) campo(juego, "pantallaZoom_x3")).isVisible());
		// Closes the options; the menu music volume is already 0.
		juego.tocar(643, 818);
		juego.avanzar(1);
		assertFalse(juego.textos().contains("MUSIC"));
		assertEquals(0f, (float) Juego.leer(rm().mFase0, "mVolume"), 0);
		myDatabase db = db();
		// Only profile 1 is written; profile 0 keeps the defaults.
		assertEquals(List.of("false", "false", "true"), List.of(db.isMusica(1), db.isSonido(1), db.isRejilla(1)));
		assertEquals(3, db.isZoom(1));
		assertEquals(List.of("true", "true", "false"), List.of(db.isMusica(0), db.isSonido(0), db.isRejilla(0)));

		// A new game on the same profile loads the stored options into Variables and the options
		// screen.
		Juego otra = elegir(1);
		Variables var = Variables.getInstance();
		assertFalse(var.getMusica());
		assertFalse(var.getSonido());
		assertTrue(var.getRejilla());
		assertEquals(3, var.getRes());
		assertEquals(0f, (float) Juego.leer(rm().mFase0, "mVolume"), 0);
		otra.tocar(X, OPCIONES);
		assertTrue(((Sprite) campo(otra, "pantallaMusica_cancelar")).isVisible());
		assertTrue(((Sprite) campo(otra, "pantallaZoom_x3")).isVisible());
	}

	@Test
	public void losTrofeosEncontradosSeVenEnColorYVolverRegresa() {
		myDatabase db = db();
		// Levels 203 and 224 belong to profile 3; entry 5 is profile 1's and must not show.
		db.unLockTesoro(203, "true");
		db.unLockTesoro(224, "true");
		db.unLockTesoro(5, "true");
		Juego juego = elegir(2);
		juego.tocar(X, TROFEOS);
		juego.avanzar(1);
		assertEquals(4, campo(juego, "pantalla"));
		Sprite[] trofeos = (Sprite[]) campo(juego, "sTrofeos");
		// Trophies lie 105 px apart, so trophy 3 starts at 62 plus 210 plus 3, which is 275.
		assertEquals(62 + 2 * 105 + 3, trofeos[2].convertLocalToSceneCoordinates(0, 0)[0], 0.01);
		for (int i = 0; i < 24; i++) {
			assertEquals("trofeo " + (i + 1), i == 2 || i == 23 ? 1 : 0, trofeos[i].getRed(), 0);
		}
		// The back button returns to screen 2 and slides the trophies off to the left.
		juego.tocar(138, 786);
		juego.avanzar(1);
		assertEquals(2, campo(juego, "pantalla"));
		assertEquals(200, rm().bot_jugar.getX(), 0.01);
		assertTrue(trofeos[2].convertLocalToSceneCoordinates(0, 0)[0] < 0);
	}

	@Test
	public void borrarUnPerfilPideConfirmacionYAlAceptarSoloReiniciaEse() {
		myDatabase db = db();
		db.setMoney(500, 1);
		db.unLockLevel(102, "true");
		db.setStars(5, 101);
		db.unLockTesoro(101, "true");
		db.Musica(1, "false");
		db.Zoom(1, 2);
		db.setMoney(300, 2);
		Juego juego = Juego.enMenu();
		List<String> pregunta = List.of("DO YOU WANT TO DELETE", "THE PROFILE 2?");
		// The delete button for the second profile card.
		juego.tocar(484, 1216);
		assertTrue(juego.todo(), juego.textos().containsAll(pregunta));
		juego.tocar(CANCELAR, DIALOGO);
		juego.avanzar(1);
		assertFalse(juego.textos().contains("THE PROFILE 2?"));
		assertEquals(500, db.getMoney(1));
		assertEquals("true", db.isLevelUnLocked(102));

		juego.tocar(484, 1216);
		juego.tocar(OK, DIALOGO);
		// OK resets only profile 2. Level 1 is unlocked again, stars, treasures and money are
		// cleared, and music and zoom go back to defaults. Profile 3's money stays.
		assertFalse(juego.textos().contains("THE PROFILE 2?"));
		assertTrue(juego.todo(), juego.todo().contains("2 | 0% | L 1 | 0 | 0  8"));
		assertEquals(0, db.getMoney(1));
		assertEquals(List.of("true", "false", "false"), List.of(db.isLevelUnLocked(101), db.isLevelUnLocked(102), db.isTesoroUnLocked(101)));
		assertEquals(0, db.getStars(101));
		assertEquals("true", db.isMusica(1));
		assertEquals(1, db.isZoom(1));
		assertEquals(300, db.getMoney(2));
	}

	@Test
	public void unNivelCerradoSuenaACandadoYUnoAbiertoEmpiezaEseNivel() {
		myDatabase db = db();
		db.unLockLevel(2, "true");
		db.setStars(3, 1);
		db.unLockTesoro(1, "true");
		Juego juego = elegir(0);
		juego.tocar(X, JUGAR);
		juego.avanzar(1);
		// The level buttons have slid in to x 40.
		assertEquals(40, rm().Bot[0].sprite.getX(), 0.01);
		// Three stars plus treasure select the 3t strip. Unlocked level 2 has no strip and no
		// padlock, and level 3 has a padlock.
		assertSame(rm().MenuEstrellas3t, Juego.leer(rm().Bot[0].sEstrella1_on, "mTextureRegion"));
		assertNull(rm().Bot[1].sEstrella1_on);
		assertNull(rm().Bot[1].sCandado);
		assertNotNull(rm().Bot[2].sCandado);

		// A released sound throws when played: the locked level plays the padlock.
		rm().sfxBotonescandado.release();
		float[] tres = nivel(3);
		// The throw proves the padlock sound was played; the level select stays on screen 3.
		assertThrows(IllegalStateException.class, () -> juego.tocar(tres[0], tres[1]));
		juego.avanzar(1);
		assertEquals(3, campo(juego, "pantalla"));

		float[] dos = nivel(2);
		juego.tocar(dos[0], dos[1]);
		// At 0.5 s the menu is still shown under a fully opaque rectangle; 0.2 s later level 2 is
		// running.
		juego.avanzar(0.5);
		assertTrue(juego.escena() instanceof MainMenuScene);
		assertEquals(1, ((Entity) campo(juego, "myRectangle")).getAlpha(), 0.01);
		juego.avanzar(0.2);
		assertTrue(juego.escena() instanceof Fase_001);
		assertEquals(2, Variables.getInstance().getNivel());
	}

	@Test
	public void atrasVuelveUnaPantallaYEnLaPrimeraPreguntaSiSalir() {
		Juego juego = elegir(0);
		juego.tocar(X, JUGAR);
		juego.avanzar(1);
		// Back from the level select returns to screen 2 and slides the level buttons out to x
		// 840.
		juego.atras();
		juego.avanzar(1.1);
		assertEquals(2, campo(juego, "pantalla"));
		assertEquals(200, rm().bot_jugar.getX(), 0.01);
		assertEquals(840, rm().Bot[0].sprite.getX(), 0.01);

		juego.tocar(X, TROFEOS);
		juego.avanzar(1);
		juego.atras();
		juego.avanzar(1.1);
		assertEquals(2, campo(juego, "pantalla"));
		assertEquals(200, rm().bot_jugar.getX(), 0.01);
		assertEquals(-1000, ((Entity) campo(juego, "fondotrofeos")).getX(), 0.01);

		// Back from screen 2 returns the cards to 700 and sends the buttons above the screen.
		juego.atras();
		juego.avanzar(1.1);
		assertEquals(1, campo(juego, "pantalla"));
		assertEquals(700, rm().bot_Perfil1.getY(), 0.01);
		assertEquals(-650, rm().bot_jugar.getY(), 0.01);

		// Back on screen 1 opens the exit question.
		juego.atras();
		assertTrue(juego.todo(), juego.textos().containsAll(List.of("ARE YOU SURE", "YOU WANT TO EXIT?")));
	}

	@Test
	public void salirPreguntaAntesYCancelarCierraLaPregunta() {
		Juego juego = elegir(0);
		juego.tocar(X, SALIR);
		assertTrue(juego.todo(), juego.textos().containsAll(List.of("ARE YOU SURE", "YOU WANT TO EXIT?")));
		// While the exit question is open, JUGAR does nothing; after cancelling, it opens screen
		// 3.
		juego.tocar(X, JUGAR);
		assertEquals(2, campo(juego, "pantalla"));
		juego.tocar(CANCELAR, DIALOGO);
		juego.avanzar(1);
		assertFalse(juego.textos().contains("ARE YOU SURE"));
		juego.tocar(X, JUGAR);
		assertEquals(3, campo(juego, "pantalla"));
	}

	@Test
	public void elBotonTutorialLlevaAlTutorial() {
		Juego juego = elegir(0);
		juego.tocar(X, TUTORIAL);
		// 0.8 s after the tap the menu still shows; by 1.1 s the tutorial has replaced it and the
		// menu music is released.
		juego.avanzar(0.8);
		assertTrue(juego.escena() instanceof MainMenuScene);
		juego.avanzar(0.3);
		assertTrue(juego.escena() instanceof tutorial);
		assertNull(rm().mFase0);
	}

	@Test
	public void cadaNivelSuperadoMuestraLaTiraDeSusEstrellas() {
		myDatabase db = db();
		// Profile 3's levels 1 to 6 get these stars, and levels 3 to 5 get their treasure. Level 7
		// has 4 stars but stays locked.
		int[] estrellas = {1, 2, 2, 4, 5, 0};
		for (int n = 1; n <= 6; n++) {
			db.unLockLevel(200 + n, "true");
			db.setStars(estrellas[n - 1], 200 + n);
			db.unLockTesoro(200 + n, n >= 3 && n <= 5 ? "true" : "false");
		}
		db.setStars(4, 207);
		elegir(2);
		Gestor_Recursos rm = rm();
		// One star gives strip 1, two give strip 2, two with treasure 2t, four with treasure 4t,
		// and five with treasure strip 5. Level 6 with 0 stars and locked level 7 get no strip.
		Object[] tiras = {rm.MenuEstrellas1, rm.MenuEstrellas2, rm.MenuEstrellas2t, rm.MenuEstrellas4t, rm.MenuEstrellas5};
		for (int i = 0; i < 7; i++) {
			Sprite tira = rm.Bot[i].sEstrella1_on;
			assertSame("nivel " + (i + 1), i < 5 ? tiras[i] : null, tira == null ? null : Juego.leer(tira, "mTextureRegion"));
		}
		assertNull(rm.Bot[5].sCandado);
		assertNotNull(rm.Bot[6].sCandado);
	}

	@Test
	public void lasTarjetasYBanderasSoloRespondenPasadosCuatroSegundos() {
		Juego juego = new Juego();
		juego.avanzar(6);
		juego.tocar(400, 600);
		// Only 3.7 s after the tap, the flag and card taps are ignored. 0.3 s later, past 4 s,
		// both act.
		juego.avanzar(3.7);
		juego.tocar(335, 1085);
		juego.tocar(150, 850);
		assertTrue(juego.todo(), juego.textos().contains("CHOOSE YOUR PROFILE"));
		assertEquals(1, campo(juego, "pantalla"));
		juego.avanzar(0.3);
		juego.tocar(335, 1085);
		juego.tocar(150, 850);
		assertTrue(juego.todo(), juego.textos().contains("ELIGE TU PERFIL PARA EMPEZAR"));
		assertEquals(2, campo(juego, "pantalla"));
	}
}
