/*
 * Drives whole levels through Juego under Robolectric. jugar starts level n from the menu and
 * fills the juego, fase and r fields that every other helper and check reads, so each test calls
 * it first, after seeding db where needed. Tests then edit the level's grid in r.casillas (mines,
 * coins, branch, treasure), step the character with taps and let time pass. They check the HUD
 * panel, the stars, scene changes and what myDatabase has stored. db is opened the same way
 * Juego.enNivel opens it.
 */
package com.dortavel.pacademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a level ends (mine, goal), the pause/end panel, restart, menu, next, the level-5 bridge and the final scene. */
@RunWith(RobolectricTestRunner.class)
public class FinNivelTest {
	// Centres of the panel's buttons on the HUD (panel at 125,300, scaled 2) and of the pause button.
	private static final int MENU = 257, REINICIO = 407, SIGUIENTE = 559, BOTONES = 746;
	/**
	 * Centres on the panel's lower row of switches; the one called TIENDA is the switch that
	 * changes the camera zoom.
	 */
	private static final int TIENDA = 217, SONIDO = 341, MUSICA = 463, REJILLA = 587, INTERRUPTORES = 880;
	private static final int PAUSA_X = 49, PAUSA_Y = 1184;

	private final myDatabase db = new myDatabase(RuntimeEnvironment.getApplication());
	private Juego juego;
	private Fase_001 fase;
	private Gestor_Recursos r;

	/** Starts level n of profile 1 from the menu and waits until input is on and the level's title is gone. */
	private void jugar(int n) {
		// jugando already waits until input is on; the extra 2 s lets the level title fade, and
		// the cast fails if the scene shown is not a Fase_001.
		juego = Juego.jugando(n);
		juego.avanzar(2);
		fase = (Fase_001) juego.escena();
		// Every helper below works on r's casillas and Prota, so jugar must run before any of
		// them.
		r = Gestor_Recursos.getInstance();
	}

	private void sinMina(int x, int y) {
		// Both flags are cleared. The tests that place a mine set only mina.
		r.casillas[x][y].mina = false;
		r.casillas[x][y].mina_ent = false;
	}

	/** Clears the mines of the character's column and walks up it to row fila. */
	private void subir(int fila) {
		// Clears rows 1 to 30 of the column the character is on now.
		for (int y = 1; y < 31; y++) {
			sinMina(r.Prota.casilla_x, y);
		}
		// The cap of 60 steps ends the loop on a blocked path, so the assert below reports the row
		// reached instead of looping forever.
		for (int k = 0; k < 60 && r.Prota.casilla_y > fila; k++) {
			juego.paso(0, -1);
		}
		assertEquals(fila, r.Prota.casilla_y);
	}

	/** Level 5 from its start: up column 10 to the river's bank, one step right to column 11. */
	private void alRio() {
		subir(23);
		// The target cell beside the bank is cleared before the sideways step, since subir only
		// clears the column it climbs.
		sinMina(11, 23);
		juego.paso(1, 0);
		assertEquals(11, r.Prota.casilla_x);
	}

	/** Moves every coin of the grid (one cell per coin sprite) onto column 10, from row 29 up; returns how many. */
	private int monedasEnElCamino(int cuantas) {
		// The flags are indexed by n_moneda, so coin numbers must be below 40.
		boolean[] moneda = new boolean[40];
		for (Terreno[] columna : r.casillas) {
			for (Terreno t : columna) {
				// Every coin cell becomes sand first, so no coin is left outside column 10; its
				// number is remembered for reuse.
				if (t.tipo == Terreno.TipoTerreno.MONEDA) {
					t.tipo = Terreno.TipoTerreno.ARENA;
					moneda[t.n_moneda] = true;
				}
			}
		}
		int fila = 29;
		// Numbers are placed in ascending order, one per row from 29 upward. With cuantas 3 and
		// coins 0, 1 and 2, rows 29, 28 and 27 get them and fila ends at 26.
		for (int n = 0; n < moneda.length && fila > 29 - cuantas; n++) {
			if (moneda[n]) {
				r.casillas[10][fila].tipo = Terreno.TipoTerreno.MONEDA;
				// Post-decrement: n_moneda goes on the same row as the type above, and fila then
				// moves up.
				r.casillas[10][fila--].n_moneda = n;
			}
		}
		// Returns how many coins were placed, which is fewer than cuantas if the grid has fewer
		// coins.
		return 29 - fila;
	}

	private Object campo(String nombre) {
		return Juego.leer(fase, nombre);
	}

	private float escala(String estrella) {
		// X scale is read as on or off: 0 hidden, 1 fully shown.
		return ((Entity) campo(estrella)).getScaleX();
	}

	private boolean panel() {
		// The panel counts as open while its layer is attached to a parent.
		return ((Entity) campo("CapaHud")).hasParent();
	}

	@Test
	public void pisarUnaMinaDetieneElNivelMuestraElPanelYLaRepeticionSinGuardarNada() {
		jugar(1);
		monedasEnElCamino(1);
		sinMina(10, 29);
		r.casillas[10][28].mina = true;
		juego.paso(0, -1);
		juego.paso(0, -1);
		// Tiempo is read before the last step and must still hold this value 5.5 s later, so the
		// clock has stopped by then.
		int tiempo = (Integer) campo("Tiempo");
		juego.paso(0, -1);
		assertEquals(28, r.Prota.casilla_y);
		assertTrue(r.Prota.explosionSprite.hasParent());
		juego.avanzar(3);
		assertTrue(juego.todo(), juego.textos().contains("LEVEL FAILED!!"));
		assertTrue(((Entity) campo("tFase")).getAlpha() > 0.5f);
		// At 3 s the failure title shows but the panel has not arrived yet; it is up 2.5 s later.
		assertFalse(panel());
		juego.avanzar(2.5);
		assertEquals(tiempo, campo("Tiempo"));
		assertTrue(panel());
		// Half alpha marks Siguiente as dimmed because the level was not won; tapping it starts
		// the replay, and the scene stays the same.
		assertEquals(0.5f, fase.HUDbotSiguiente.getAlpha(), 0);
		juego.tocar(SIGUIENTE, BOTONES);
		juego.avanzar(1.5);
		assertSame(fase, juego.escena());
		// The replay shows every mine and walks the recorded step again and again.
		for (int x = 0; x < 21; x++) {
			for (int y = 0; y < 33; y++) {
				// A mine cell passes only if its sprite is visible.
				assertTrue(!r.casillas[x][y].mina || r.casillas[x][y].sprite.isVisible());
			}
		}
		float y0 = r.Prota.aSprite.getY();
		boolean seMueve = false;
		// Samples the sprite's y eight times over 1.6 s; any change shows the replay is moving.
		for (int i = 0; i < 8; i++) {
			juego.avanzar(0.2);
			seMueve |= r.Prota.aSprite.getY() != y0;
		}
		assertTrue(seMueve);
		// Losing stores no money, stars, unlocks or treasure.
		assertEquals(0, db.getMoney(0));
		assertEquals(0, db.getStars(1));
		assertEquals("false", db.isLevelUnLocked(2));
		assertEquals("false", db.isTesoroUnLocked(1));
	}

	@Test
	public void llegarALaMetaGuardaDineroNivelEstrellasRamaYTesoroYElMenuLosMuestra() {
		jugar(1);
		// One coin, the branch and the treasure are put on the way up column 10.
		monedasEnElCamino(1);
		r.casillas[10][20].tipo = Terreno.TipoTerreno.RAMA;
		r.casillas[10][15].tipo = Terreno.TipoTerreno.TESORO;
		subir(2);
		assertTrue(juego.todo(), juego.textos().contains("LEVEL CLEARED!!"));
		// The next level is not unlocked at the moment of clearing; 5 s later everything is
		// stored.
		assertEquals("false", db.isLevelUnLocked(2));
		juego.avanzar(5);
		// One coin gives 10; the eight-coin test gets 80.
		assertEquals(10, db.getMoney(0));
		assertEquals("true", db.isLevelUnLocked(2));
		assertEquals("false", db.isLevelUnLocked(3));
		assertEquals(4, db.getStars(1));
		assertEquals("true", db.isPaloUnLocked(1));
		assertEquals("true", db.isTesoroUnLocked(1));
		assertTrue(panel());
		assertEquals(1f, fase.HUDbotSiguiente.getAlpha(), 0);
		juego.avanzar(7);
		// Gold stars for the goal and the two clock limits, a white one for the coins, the red one for the treasure.
		assertEquals(3, escala("estrella1") + escala("estrella2") + escala("estrella3"), 0.01);
		assertEquals(0, escala("estrella4"), 0.01);
		// The coin star shows only as the white version here.
		assertEquals(1, escala("estrella4v"), 0.01);
		assertEquals(1, escala("estrella5"), 0.01);

		juego.tocar(MENU, BOTONES);
		juego.avanzar(2);
		assertTrue(juego.escena() instanceof MainMenuScene);
		// Waits, then taps profile card 1 and JUGAR, which opens the level select, as in
		// Juego.enNivel.
		juego.avanzar(5);
		juego.tocar(150, 850);
		juego.avanzar(2.5);
		juego.tocar(400, 95);
		juego.avanzar(1.5);
		// Level 1's strip is the four-stars-with-treasure texture, level 2 has no padlock and
		// level 3 still has one.
		assertSame(r.MenuEstrellas4t, Juego.leer(r.Bot[0].sEstrella1_on, "mTextureRegion"));
		assertNull(r.Bot[1].sCandado);
		assertTrue(r.Bot[2].sCandado.hasParent());
		juego.atras();
		juego.avanzar(1.5);
		// Back leaves the level select; this tap opens the trophies, where only trophy 1 is in
		// colour.
		juego.tocar(400, 395);
		juego.avanzar(1.5);
		Sprite[] trofeos = (Sprite[]) Juego.leer(juego.escena(), "sTrofeos");
		assertEquals(1, trofeos[0].getRed(), 0);
		assertEquals(0, trofeos[1].getRed(), 0);
	}

	@Test
	public void laPausaCongelaElNivelMientrasElPanelFuncionaYSusInterruptoresCambianSonidoMusicaRejillaYZoom() {
		jugar(1);
		r.casillas[10][29].mina = false;
		r.casillas[10][29].mina_ent = false;
		juego.tocar(PAUSA_X, PAUSA_Y);
		int tiempo = (Integer) campo("Tiempo");
		Sprite centro = (Sprite) campo("HUDcentro");
		float giro = centro.getRotation();
		juego.avanzar(3);
		assertTrue(panel());
		assertEquals(tiempo, campo("Tiempo"));
		// The clock stays frozen while the panel's centre sprite keeps turning, so panel
		// animations still run during a pause.
		assertNotEquals(giro, centro.getRotation(), 0.1);
		assertEquals(0.5f, fase.HUDbotSiguiente.getAlpha(), 0);
		// A step during the pause is refused, so the character stays on row 30.
		juego.paso(0, -1);
		assertEquals(30, r.Prota.casilla_y);

		assertEquals(0.5f, fase.HUDbotRejilla.getAlpha(), 0);
		juego.tocar(SONIDO, INTERRUPTORES);
		juego.tocar(MUSICA, INTERRUPTORES);
		juego.tocar(REJILLA, INTERRUPTORES);
		assertEquals(0.5f, fase.HUDbotSonido.getAlpha(), 0);
		assertEquals(0f, Juego.leer(r.sfxExplosion, "mVolume"));
		assertEquals(0.5f, fase.HUDbotMusica.getAlpha(), 0);
		assertEquals(0f, Juego.leer(r.mFase1, "mVolume"));
		assertEquals(1f, fase.HUDbotRejilla.getAlpha(), 0);
		assertTrue(((Sprite) campo("sRejilla")).isVisible());
		// The panel switches change volumes and the grid for this run without writing profile 0's
		// stored sound option.
		assertEquals("true", db.isSonido(0));
		juego.tocar(TIENDA, INTERRUPTORES);
		juego.avanzar(2);
		assertEquals(2, juego.camara().getZoomFactor(), 0.01);

		juego.tocar(PAUSA_X, PAUSA_Y);
		juego.avanzar(1.5);
		assertFalse(panel());
		assertTrue((Integer) campo("Tiempo") > tiempo);
		juego.paso(0, -1);
		assertEquals(29, r.Prota.casilla_y);
	}

	@Test
	public void unaPausaAbiertaDuranteElTesoroSigueCongelandoHastaCerrarlaYElPanelDeDerrotaLlegaUnaVez() {
		jugar(1);
		// The treasure is put left of the start cell, and a mine on the start cell catches the
		// later step back.
		sinMina(9, 30);
		r.casillas[9][30].tipo = Terreno.TipoTerreno.TESORO;
		r.casillas[10][30].mina = true;
		juego.paso(-1, 0);
		juego.tocar(PAUSA_X, PAUSA_Y);
		juego.avanzar(5);
		// The step back is refused while the panel is open, even after 5 s.
		juego.paso(1, 0);
		assertEquals("the open panel still pauses", 9, r.Prota.casilla_x);
		juego.tocar(PAUSA_X, PAUSA_Y);
		assertFalse(panel());
		// Once the panel is closed, the step right reaches the mine.
		juego.avanzar(1);
		juego.paso(1, 0);
		assertTrue(r.Prota.explosionSprite.hasParent());
		juego.avanzar(6);
		assertTrue(panel());
		assertEquals(0.5f, fase.HUDbotSiguiente.getAlpha(), 0);
	}

	@Test
	public void reiniciarRehaceElNivelYSiguienteTrasGanarAbreElNivelDesbloqueado() {
		jugar(4);
		juego.tocar(PAUSA_X, PAUSA_Y);
		juego.tocar(REINICIO, BOTONES);
		juego.avanzar(1.5);
		// Restart builds a new scene object, which opens with its title again.
		assertNotSame(fase, juego.escena());
		assertTrue(juego.todo(), juego.textos().contains("LEVEL 4"));
		juego.avanzar(9);
		// After the 9 s intro, fase is read again, because campo reads the new scene.
		fase = (Fase_001) juego.escena();
		subir(2);
		juego.avanzar(5.5);
		assertEquals("true", db.isLevelUnLocked(5));
		juego.tocar(SIGUIENTE, BOTONES);
		juego.avanzar(1.5);
		assertNotSame(fase, juego.escena());
		assertTrue(juego.todo(), juego.textos().contains("LEVEL 5"));
	}

	@Test
	public void conLasRamasDeLosNiveles1a4ElPuenteLlevaALaMetaYSiguienteAbreLaEscenaFinal() {
		// Branches for levels 1 to 4 of the first profile, which open the bridge over the river.
		for (int nivel = 1; nivel <= 4; nivel++) {
			db.unLockPalo(nivel, "true");
		}
		jugar(5);
		alRio();
		subir(2);
		assertTrue(juego.todo(), juego.textos().contains("LEVEL CLEARED!!"));
		juego.avanzar(12.5);
		// Level 5 unlocks no level 6; Siguiente opens the final scene instead.
		assertEquals("false", db.isLevelUnLocked(6));
		juego.tocar(SIGUIENTE, BOTONES);
		juego.avanzar(3);
		assertTrue(juego.escena() instanceof presfinal);
		assertTrue(juego.todo(), juego.todo().startsWith("BUY THE COMPLETE | GAME AND DISCOVER"));
		// A tap on the final scene returns to the menu.
		juego.tocar(400, 600);
		juego.avanzar(1);
		assertTrue(juego.escena() instanceof MainMenuScene);
	}

	@Test
	public void sinLasRamasElRioCierraElPaso() {
		jugar(5);
		alRio();
		juego.paso(0, -1);
		// Without branches the step up from the bank is refused, leaving the character on row 23.
		assertEquals(23, r.Prota.casilla_y);
	}

	@Test
	public void laEscenaFinalHablaElIdiomaDelJugadorYVuelveSolaAlMenu() {
		db.setLenguaje(1);
		for (int nivel = 1; nivel <= 4; nivel++) {
			db.unLockPalo(nivel, "true");
		}
		jugar(5);
		alRio();
		subir(2);
		assertTrue(juego.todo(), juego.textos().contains("¡¡NIVEL COMPLETADO!!"));
		juego.avanzar(12.5);
		juego.tocar(SIGUIENTE, BOTONES);
		juego.avanzar(3);
		assertTrue(juego.todo(), juego.todo().startsWith("DESCARGA EL JUEGO | COMPLETO | ¡¡25 NIVELES LLENOS"));
		assertTrue(r.mFinal.isPlaying());
		// With no tap the final scene is still shown after 61 s and gives way to the menu 3 s
		// later.
		juego.avanzar(61);
		assertTrue(juego.escena() instanceof presfinal);
		juego.avanzar(3);
		assertTrue(juego.escena() instanceof MainMenuScene);
	}

	@Test
	public void lasEstrellasCuentanMetaRelojYMonedasYSoloSeGuardanSiMejoran() {
		// Level 1 already has 4 stored stars before this run.
		db.setStars(4, 1);
		jugar(1);
		// All the coins are put on the way up column 10; the clock passes 30 minutes (180 s at 10 per second).
		assertEquals(8, monedasEnElCamino(8));
		juego.avanzar(180);
		subir(2);
		juego.avanzar(12.5);
		assertEquals(80, db.getMoney(0));
		assertEquals(3, escala("estrella1") + escala("estrella2") + escala("estrella3"), 0.01);
		assertEquals(2, escala("estrella4v") + escala("estrella5v"), 0.01);
		// Still 4: the stored count is kept unless this run beats it.
		assertEquals(4, db.getStars(1));
	}

	@Test
	public void lasEstrellasDeCadaMonedaSeQuitanAunqueOtraMonedaReuseSuHueco() {
		jugar(1);
		assertEquals(3, monedasEnElCamino(3));
		sinMina(10, 29);
		sinMina(10, 28);
		sinMina(10, 27);
		// Baseline count of particle systems on the scene before any coin is taken.
		int sistemas = sistemas();
		juego.paso(0, -1);
		juego.paso(0, -1);
		// The first two coins are taken; 4 s later the first coin's stars are gone.
		juego.avanzar(4);
		// The first coin's stars are gone, so the third coin takes the second one's slot while those are still up.
		juego.paso(0, -1);
		assertSame(fase, ((Entity) campo("estrellasSystem02")).getParent());
		juego.avanzar(10);
		// After 10 s every coin's particle system has been removed, back to the baseline.
		assertEquals(sistemas, sistemas());
	}

	private int sistemas() {
		int n = 0;
		for (int i = 0; i < fase.getChildCount(); i++) {
			// Counts only direct children of the scene that are particle systems.
			n += fase.getChildByIndex(i) instanceof SpriteParticleSystem ? 1 : 0;
		}
		return n;
	}

	@Test
	public void elPuenteSoloUsaLasRamasDeLosNiveles1a4DelPerfil() {
		db.unLockPalo(1, "true");
		db.unLockPalo(4, "true");
		// Only the branches of levels 1 and 4 belong to the first profile; 104 is the second
		// profile's level 4. Two branches lay two bridge cells, rows 22 and 21, and row 20 stays
		// an obstacle.
		db.unLockPalo(104, "true");
		jugar(5);
		assertEquals(Terreno.TipoTerreno.ARENA, r.casillas[11][22].tipo);
		assertEquals(Terreno.TipoTerreno.ARENA, r.casillas[11][21].tipo);
		assertEquals(Terreno.TipoTerreno.OBSTACULO, r.casillas[11][20].tipo);
	}
}
