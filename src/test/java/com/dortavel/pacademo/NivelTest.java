/*
 * Plays levels 1 to 5 under Robolectric and checks them against their .nvl files and against each
 * other. Tests start from Juego.enNivel or Juego.jugando and often rewrite cells of the shared
 * Gestor_Recursos grid before the level's 8 s start. This gives the level 1 start cell (10,30)
 * known neighbours. They then step, tap and advance time, and read the scene's fields by name
 * through Juego.leer. Language, money and unlocked items are written through myDatabase before the
 * level is built.
 */
package com.dortavel.pacademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.dortavel.pacademo.Terreno.EstadoMarca;
import com.dortavel.pacademo.Terreno.TipoTerreno;

/** Levels 1-5 load from their files and play: moving, mine counts, marks, pick-ups, the clock, zoom, fauna. */
@RunWith(RobolectricTestRunner.class)
public class NivelTest {

	private static Gestor_Recursos r() {
		return Gestor_Recursos.getInstance();
	}

	/**
	 * The grid is indexed [x][y] in cells, with no range check here, so a coordinate off the grid
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static Terreno celda(int x, int y) {
		return r().casillas[x][y];
	}

	private static myDatabase db() {
		return new myDatabase(RuntimeEnvironment.getApplication());
	}

	/** Taps the neighbour square at (dx, dy) of the character. */
	private static void tocarZona(Juego juego, int dx, int dy) {
		AnimatedSprite prota = r().Prota.aSprite;
		// A cell is 38 px and the sprite's x, y sit on a cell's corner (column 9 is x 342), so +19
		// is a cell centre: for (0,-1) the tap lands 19 px above the sprite, in the middle of the
		// square above.
		juego.tocarEscena(prota.getX() + 19 + 38 * dx, prota.getY() + 19 + 38 * dy);
	}

	/** Moves the object the level laid on a cell of this type to (x, y), next to the start row. */
	private static void llevar(TipoTerreno tipo, int x, int y) {
		// Takes the first cell of that type in column order and turns it to sand, then gives its
		// type to (x, y), whose old type is lost; the sprite laid for the object is not moved. The
		// tests call it right after the level is built, before its 8 s start.
		for (Terreno[] columna : r().casillas) {
			for (Terreno t : columna) {
				if (t.tipo == tipo) {
					t.tipo = TipoTerreno.ARENA;
					celda(x, y).tipo = tipo;
					// n_moneda selects the coin sprite, sMoneda[n], that the pick-up later sends
					// to the HUD.
					celda(x, y).n_moneda = t.n_moneda;
					return;
				}
			}
		}
		// A level that lays no cell of this type fails the test here.
		throw new AssertionError("no " + tipo);
	}

	/**
	 * Both bounds are inclusive, and buried mines (mina_ent) are cleared too, so neither kind adds
	 * to the count shown around the character.
	 */
	private static void sinMinas(int x0, int x1, int y0, int y1) {
		for (int x = x0; x <= x1; x++) {
			for (int y = y0; y <= y1; y++) {
				celda(x, y).mina = false;
				celda(x, y).mina_ent = false;
			}
		}
	}

	private static String hora(int minutos) {
		// Minutes to H:MM, padding minutes under 10: 129 gives 2:09 and 600 gives 10:00.
		return minutos / 60 + ":" + (minutos % 60 < 10 ? "0" : "") + minutos % 60;
	}

	private static String texto(Fase_001 fase, String campo) {
		return ((Text) Juego.leer(fase, campo)).getText().toString();
	}

	private static int num(Element e, String atributo) {
		// A missing or non-numeric attribute makes parseInt throw NumberFormatException, which
		// fails the test.
		return Integer.parseInt(e.getAttribute(atributo));
	}

	/** Lets up to 300 s pass, 10 s at a time, until the condition holds (animals set off at random). */
	private static boolean alguno(Juego juego, BooleanSupplier condicion) {
		// The condition is checked before each 10 s step, so at most 30 steps run, and a condition
		// that already holds costs no time; the last check is the result.
		for (int s = 0; s < 300 && !condicion.getAsBoolean(); s += 10) {
			juego.avanzar(10);
		}
		return condicion.getAsBoolean();
	}

	@Test
	public void cadaNivelSeConstruyeDeSuFicheroYArrancaALosOchoSegundos() throws Exception {
		// Pairs of the weather type in the file and the name the level's metereologia field
		// prints; each pair is checked both ways below.
		String[] meteo = { "sol", "SOLEADO", "lluvia", "LLUVIOSO", "nieve", "NEVADO", "niebla", "NIEBLA", "noche", "NOCHE" };
		for (int n = 1; n <= 5; n++) {
			// The language stays in the database, so levels 3 to 5 all build in Spanish and their
			// titles read FASE and MINAS.
			if (n == 3) {
				myDatabase db = db();
				db.setLenguaje(1); // from level 3 on, in Spanish
				db.close();
			}
			Juego juego = Juego.enNivel(n);
			Fase_001 fase = (Fase_001) juego.escena();
			NodeList nodos;
			try (InputStream in = juego.motor.getAssets().open("niveles/Nivel" + n + ".nvl")) {
				// The * tag name yields all descendant elements in document order, so camino
				// elements arrive in the order of the level's rio array.
				nodos = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagName("*");
			}
			// Values gathered while walking the elements: the start time in minutes, the time
			// interval, the start cell, the count of camino elements and the mine total the title
			// should show.
			int hora = 0, intervalo = 0, x0 = 0, y0 = 0, rio = 0, minas = 0;
			for (int k = 0; k < nodos.getLength(); k++) {
				Element e = (Element) nodos.item(k);
				String tipo = e.getAttribute("tipo");
				switch (e.getTagName()) {
				case "bordes":
					// The iz and dr columns must be obstacles on all 33 rows; the ar and ab rows
					// are checked only at column 5, and row 32 always.
					for (int y = 0; y < 33; y++) {
						assertEquals(TipoTerreno.OBSTACULO, celda(num(e, "iz"), y).tipo);
						assertEquals(TipoTerreno.OBSTACULO, celda(num(e, "dr"), y).tipo);
					}
					assertEquals(TipoTerreno.OBSTACULO, celda(5, num(e, "ar")).tipo);
					assertEquals(TipoTerreno.OBSTACULO, celda(5, num(e, "ab")).tipo);
					assertEquals(TipoTerreno.OBSTACULO, celda(5, 32).tipo);
					break;
				case "salida":
				case "meta":
					for (int x = num(e, "x1"); x <= num(e, "x2"); x++) {
						assertEquals(TipoTerreno.ARENA, celda(x, num(e, "y1")).tipo);
					}
					// Either salida or meta may carry hora_ini and intervalo; a later element
					// overrides an earlier one.
					hora = e.hasAttribute("hora_ini") ? num(e, "hora_ini") : hora;
					intervalo = e.hasAttribute("intervalo") ? num(e, "intervalo") : intervalo;
					break;
				case "inicio":
					x0 = num(e, "x");
					y0 = num(e, "y");
					break;
				case "minas":
					// The title shows porc times 6 mines: porc 8 gives 48.
					minas = num(e, "porc") * 6;
					break;
				case "monedas":
				case "minas_ent":
					int cuenta = 0;
					for (Terreno[] columna : r().casillas) {
						for (Terreno t : columna) {
							// Counts MONEDA cells for monedas, or buried-mine flags for minas_ent,
							// to match the element's numero.
							cuenta += (e.getTagName().equals("monedas") ? t.tipo == TipoTerreno.MONEDA : t.mina_ent) ? 1 : 0;
						}
					}
					assertEquals(num(e, "numero"), cuenta);
					break;
				case "metereologia":
					for (int i = 0; i < meteo.length; i += 2) {
						// For each pair, the field must print the mapped name exactly when the
						// file names that type: with lluvia only LLUVIOSO matches.
						assertEquals(meteo[i].equals(tipo), meteo[i + 1].equals(Juego.leer(fase, "metereologia").toString()));
					}
					IEntity lluvia = (IEntity) Juego.leer(fase, "rainSystem"), nieve = (IEntity) Juego.leer(fase, "snowSystem");
					// The rain and snow systems must be attached to the scene only under their own
					// weather, and be null or detached otherwise.
					assertEquals(tipo.equals("lluvia"), lluvia != null && lluvia.getParent() == fase);
					assertEquals(tipo.equals("nieve"), nieve != null && nieve.getParent() == fase);
					break;
				case "objeto":
					int x = num(e, "x"), y = num(e, "y");
					if (tipo.equals("obstaculo")) {
						// An obstacle goes to the cell offset by dx, dy. Other types must name a
						// TipoTerreno constant, and valueOf throws IllegalArgumentException for
						// any other name; paso lands on the row above y.
						assertEquals(TipoTerreno.OBSTACULO, celda(x + num(e, "dx"), y + num(e, "dy")).tipo);
					} else {
						assertEquals(tipo, TipoTerreno.valueOf(tipo.toUpperCase()), celda(x, tipo.equals("paso") ? y - 1 : y).tipo);
					}
					// Trees and rocks have a sprite per cell; the key, chest and branch share one
					// sprite each; other types have no sprite to check.
					IEntity sprite = tipo.equals("arbol") ? celda(x, y).arbol : tipo.equals("piedra") ? celda(x, y).roca
							: tipo.equals("llave") ? r().sLlave : tipo.equals("cofre") ? r().sCofre : tipo.equals("rama") ? r().sRama : null;
					if (sprite != null) {
						assertSame(tipo, fase, sprite.getParent());
						// Sprites sit at row*38 + 13 px: row 30 gives 1153.
						assertEquals(tipo, y * 38 + 13, sprite.getY(), 0.01);
					}
					break;
				case "animal":
					// numero is 1-based into the bird, firefly and butterfly arrays; the eagle is
					// a single sprite.
					IEntity animal = tipo.equals("aguila") ? r().Aguila.sprite : tipo.equals("pajaro") ? ((animal[]) Juego.leer(fase, "Pajaro"))[num(e, "numero") - 1].aSprite
							: tipo.equals("luciernaga") ? r().luciernaga[num(e, "numero") - 1].sprite : r().mariposa[num(e, "numero") - 1].e;
					assertSame(tipo, fase, animal.getParent());
					break;
				case "camino":
					// Each camino must match the next rio entry, so rio ends as the number of
					// paths.
					assertSame(fase, ((animal[]) Juego.leer(fase, "rio"))[rio++].e.getParent());
					break;
				default:
					break;
				}
			}
			assertEquals(rio, Juego.leer(fase, "n_rio"));
			assertEquals(x0, r().Prota.casilla_x);
			assertEquals(y0, r().Prota.casilla_y);
			// hora_ini is in minutes: strictly between 400 and 1000, that is from 6:40 to 16:40,
			// the HUD icon is the sun, otherwise the moon.
			assertSame(hora > 400 && hora < 1000 ? r().Hud_Sol : r().Hud_Luna, Juego.leer(Juego.leer(fase, "sSolLuna"), "mTextureRegion"));
			assertTrue(juego.todo(), juego.textos().contains(hora(hora)));

			// At this point the level has not reached its 8 s start, so the step below is ignored;
			// 0.4 s later the title names the level and its mines, and steps take effect.
			juego.avanzar(5.5);
			juego.paso(1, 0);
			assertEquals("no input before 8 s", x0, r().Prota.casilla_x);
			juego.avanzar(0.4);
			assertTrue(juego.todo(), juego.textos().contains((n < 3 ? "LEVEL " : "FASE ") + n));
			assertTrue(juego.todo(), juego.textos().contains(minas + (n < 3 ? " MINES" : " MINAS")));
			juego.paso(1, 0);
			assertEquals(x0 + 1, r().Prota.casilla_x);
			// The Tiempo field still equals the level's intervalo after the first step.
			assertEquals(intervalo, Juego.leer(fase, "Tiempo"));
		}
	}

	@Test
	public void unToqueLejanoMueveUnaCasillaPorElEjeMayorYLaCamaraLaSigue() {
		Juego juego = Juego.jugando(1);
		AnimatedSprite prota = r().Prota.aSprite;
		// The tap is 100 px left and 60 px down of the centre; the horizontal offset is larger, so
		// the character goes one square left, from column 10 to 9.
		juego.tocarEscena(prota.getX() + 19 - 100, prota.getY() + 19 + 60);
		juego.avanzar(0.25);
		assertEquals(9, r().Prota.casilla_x);
		// At 0.25 s the sprite is between column 10 (380 px) and column 9 (342 px), so a step is
		// animated over time.
		assertTrue(prota.getX() < 380 && prota.getX() > 342);
		juego.tocarEscena(prota.getX() + 19 - 100, prota.getY() + 19);
		juego.avanzar(1);
		assertEquals("a tap while moving is dropped", 9, r().Prota.casilla_x);
		assertEquals(342, prota.getX(), 0.01);
		assertEquals(342, r().Prota.zona8.getX(), 0.01);
		// The camera centres on the cell: 342 + 19 = 361.
		assertEquals(361, juego.camara().getCenterX(), 0.5);

		// From (8,30) the cell below cannot be entered, so the row stays 30.
		juego.paso(-1, 0);
		juego.paso(0, 1);
		assertEquals("the border blocks", 30, r().Prota.casilla_y);
		// A tap 70 px right lies within 76 px (two cells) of the centre, so it does not move the
		// character; the moving taps above were 100 px off.
		juego.tocarEscena(prota.getX() + 19 + 70, prota.getY() + 19);
		juego.avanzar(1);
		assertEquals("76 px or less does not move", 8, r().Prota.casilla_x);
	}

	@Test
	public void trasCadaPasoElHudCuentaLasMinasAlrededorConAlarma() {
		Juego juego = Juego.enNivel(1);
		// Rows 27 to 29 around the start are cleared and a single mine is put at (8,29). The 3x3
		// block of (10,30), x 9 to 11, misses it, while the block of (9,30) reaches x 8.
		sinMinas(7, 13, 27, 29);
		celda(8, 29).mina = true;
		juego.avanzar(7);
		Fase_001 fase = (Fase_001) juego.escena();
		AnimatedSprite alarma = (AnimatedSprite) Juego.leer(fase, "sAlarma2");
		assertEquals("0", texto(fase, "tMinas"));
		juego.tocarEscena(r().Prota.aSprite.getX() + 19 - 100, r().Prota.aSprite.getY() + 19);
		juego.avanzar(0.2);
		assertEquals("1", texto(fase, "tMinas"));
		// A non-zero count flashes the alarm, which fades to 0 within the next second; stepping
		// back to a count of 0 leaves it dark.
		assertTrue(alarma.getAlpha() > 0.5);
		juego.avanzar(1);
		assertEquals(0, alarma.getAlpha(), 0.01);
		juego.tocarEscena(r().Prota.aSprite.getX() + 19 + 100, r().Prota.aSprite.getY() + 19);
		juego.avanzar(0.2);
		assertEquals("0", texto(fase, "tMinas"));
		assertEquals(0, alarma.getAlpha(), 0.01);
	}

	@Test
	public void cadaToqueEnUnaCasillaVecinaCambiaSuMarcaYLaMarcadaNoSePisa() {
		Juego juego = Juego.jugando(1);
		Terreno arriba = celda(10, 29);
		// Each tap on a neighbour cycles its mark NADA, POSIBLE, MARCADO, NADA, with the matching
		// mark sprite shown.
		tocarZona(juego, 0, -1);
		assertEquals(EstadoMarca.POSIBLE, arriba.estadomarca);
		assertTrue(arriba.sMarcaposible.isVisible() && !arriba.sMarcado.isVisible());
		tocarZona(juego, 0, -1);
		assertEquals(EstadoMarca.MARCADO, arriba.estadomarca);
		assertTrue(!arriba.sMarcaposible.isVisible() && arriba.sMarcado.isVisible());
		juego.paso(0, -1);
		assertEquals(30, r().Prota.casilla_y);
		tocarZona(juego, 0, -1);
		assertEquals(EstadoMarca.NADA, arriba.estadomarca);
		assertTrue(!arriba.sMarcaposible.isVisible() && !arriba.sMarcado.isVisible());
	}

	@Test
	public void unaMonedaSumaSuValorAlDineroYVuelaAlMarcador() {
		myDatabase db = db();
		// Profile 0 starts with 500 money, which the level shows on the HUD.
		db.setMoney(500, 0);
		db.close();
		Juego juego = Juego.enNivel(1);
		llevar(TipoTerreno.MONEDA, 9, 30);
		int moneda = celda(9, 30).n_moneda;
		juego.avanzar(7);
		assertTrue(juego.textos().contains("500"));
		juego.paso(-1, 0);
		// Stepping onto the coin at (9,30) adds 10 and sends its sprite to the HUD at (220, 1162).
		assertTrue(juego.todo(), juego.textos().contains("510"));
		assertTrue(juego.todo(), juego.textos().contains("10"));
		assertSame(juego.camara().getHUD(), r().sMoneda[moneda].getParent());
		assertEquals(220, r().sMoneda[moneda].getX(), 0.01);
		assertEquals(1162, r().sMoneda[moneda].getY(), 0.01);
		juego.paso(1, 0);
		juego.paso(-1, 0);
		assertTrue("a coin is taken once", juego.textos().contains("510"));
	}

	@Test
	public void elCofreSinLlavePideLaLlaveYConEllaSeAbreYPaga() {
		Juego juego = Juego.enNivel(1);
		// The key goes two cells left of the start, at (8,30), and the chest one cell right, at
		// (11,30).
		llevar(TipoTerreno.LLAVE, 8, 30);
		llevar(TipoTerreno.COFRE, 11, 30);
		juego.avanzar(7);
		Fase_001 fase = (Fase_001) juego.escena();
		bocadillo globo = (bocadillo) Juego.leer(fase, "globo1");
		// Reaching the chest without the key shows a speech bubble on the character, keeps the
		// chest on tile 1 and scores nothing.
		juego.paso(1, 0);
		assertSame(r().Prota.aSprite, globo.fondo.getParent());
		assertTrue(globo.fondo.getAlpha() > 0.9);
		assertEquals(1, r().sCofre.getCurrentTileIndex());
		assertEquals("0", texto(fase, "tPuntos"));
		juego.paso(-1, 0);
		juego.paso(-1, 0);
		// The third step left reaches the key at column 8, which moves to the HUD at (300, 1170).
		juego.paso(-1, 0);
		assertSame(juego.camara().getHUD(), r().sLlave.getParent());
		assertEquals(300, r().sLlave.getX(), 0.01);
		assertEquals(1170, r().sLlave.getY(), 0.01);
		juego.paso(1, 0);
		juego.paso(1, 0);
		// Back on the chest with the key, the chest opens to tile 0, scores 200 and shows its
		// treasure sprite in the scene.
		juego.paso(1, 0);
		assertEquals(0, r().sCofre.getCurrentTileIndex());
		assertEquals("200", texto(fase, "tPuntos"));
		assertTrue(juego.todo(), juego.textos().contains("200"));
		assertSame(fase, ((IEntity) Juego.leer(fase, "sCofre_Tesoro")).getParent());
	}

	@Test
	public void laRamaVuelaAlHudYElTesoroMuestraSuTrofeoYPausaCincoSegundos() {
		Juego juego = Juego.enNivel(1);
		llevar(TipoTerreno.RAMA, 9, 30);
		llevar(TipoTerreno.TESORO, 11, 30);
		juego.avanzar(7);
		// The branch at (9,30) moves to the HUD at (560, 1102).
		juego.paso(-1, 0);
		assertSame(juego.camara().getHUD(), r().sRama.getParent());
		assertEquals(560, r().sRama.getX(), 0.01);
		assertEquals(1102, r().sRama.getY(), 0.01);
		juego.paso(1, 0);
		// Two steps right reach the treasure at (11,30), which announces its trophy by name.
		juego.paso(1, 0);
		assertTrue(juego.todo(), juego.textos().contains("NEW TREASURE"));
		assertTrue(juego.todo(), juego.textos().contains("BOTIJO"));
		// A step right after the treasure is ignored while the trophy shows; 4 s later the trophy
		// sits at (400, 1100) and the next step reaches column 12.
		juego.paso(1, 0);
		assertEquals("paused", 11, r().Prota.casilla_x);
		juego.avanzar(4);
		assertEquals(400, r().sTesoro.getX(), 0.01);
		assertEquals(1100, r().sTesoro.getY(), 0.01);
		juego.paso(1, 0);
		assertEquals(12, r().Prota.casilla_x);
	}

	@Test
	public void elRelojAvanzaDesdeSuHoraYPasadosTreintaYSesentaMinutosSePierdenSusEstrellas() {
		Juego juego = Juego.jugando(1);
		Fase_001 fase = (Fase_001) juego.escena();
		// Level 1 starts outside 400 to 1000 minutes, so the HUD shows the moon.
		assertSame(r().Hud_Luna, Juego.leer(Juego.leer(fase, "sSolLuna"), "mTextureRegion"));
		juego.avanzar(60);
		assertEquals("2:09", texto(fase, "tTiempo"));
		juego.avanzar(120);
		// The two flags are the time stars: here the first is lost between 180 and 182 s of play.
		// The second is lost by 362 s, when the clock holds at 2:59 with its green channel at 0
		// and Tiempo stops at 3600.
		assertEquals(true, Juego.leer(fase, "bTiempoLogrado2"));
		juego.avanzar(2);
		assertEquals(false, Juego.leer(fase, "bTiempoLogrado2"));
		assertEquals(true, Juego.leer(fase, "bTiempoLogrado"));
		juego.avanzar(180);
		assertEquals(false, Juego.leer(fase, "bTiempoLogrado"));
		assertEquals("2:59", texto(fase, "tTiempo"));
		Text reloj = (Text) Juego.leer(fase, "tTiempo");
		assertEquals(0, reloj.getGreen(), 0.01);
		juego.avanzar(10);
		assertEquals("the clock stops", 3600, Juego.leer(fase, "Tiempo"));
	}

	@Test
	public void elBotonDeZoomCambiaElZoomDeLaCamaraDeUnoADosATres() {
		Juego juego = Juego.jugando(1);
		float[] zooms = { 2, 3, 1 };
		for (float zoom : zooms) {
			// The HUD zoom button at (752, 1184) cycles the camera 1, 2, 3 and back to 1, one tap
			// each 2.5 s, and Variables reports the same value as its res.
			juego.tocar(752, 1184);
			juego.avanzar(2.5);
			assertEquals(zoom, juego.camara().getZoomFactor(), 0.01);
			assertEquals((int) zoom, Variables.getInstance().getRes());
		}
	}

	@Test
	public void laFaunaYElRioSeMuevenYSuenaElRio() {
		// Level 5 has the river, so the river sound plays and its animals move within 5 s.
		Juego juego = Juego.jugando(5);
		Fase_001 fase = (Fase_001) juego.escena();
		animal[] rio = (animal[]) Juego.leer(fase, "rio");
		animal[] pajaros = (animal[]) Juego.leer(fase, "Pajaro");
		assertTrue(r().mfxRio.isPlaying());
		float x = rio[0].e.getX();
		juego.avanzar(5);
		assertNotEquals(x, rio[0].e.getX(), 1);
		// Birds rest at x 900, butterflies at 1500 and fireflies at -500 until they set off at
		// random, so each check waits through alguno; only the first six birds are checked, and
		// fireflies are checked in a level 1 game.
		assertTrue("birds set off", alguno(juego, () -> Arrays.stream(pajaros, 0, 6).anyMatch(p -> p.aSprite.getX() != 900)));
		assertTrue("butterflies set off", alguno(juego, () -> Arrays.stream(r().mariposa).anyMatch(m -> m.e.getX() != 1500)));
		Juego noche = Juego.jugando(1);
		assertTrue("fireflies set off", alguno(noche, () -> Arrays.stream(r().luciernaga).anyMatch(l -> l.sprite.getX() != -500)));
	}

	@Test
	public void laCuentaDeMinasEsLaDelTituloYEnElBloqueTresPorTresEntranDiagonalesYEnterradas() {
		Juego juego = Juego.enNivel(1);
		int minas = 0;
		for (Terreno[] columna : r().casillas) {
			for (Terreno t : columna) {
				// Counts only the mina flag, which must match the 48 mines of the title.
				minas += t.mina ? 1 : 0;
			}
		}
		assertEquals("as many mine cells as the 48 the title shows", 48, minas);
		// Worked count: from (10,30) the block x 9-11, y 29-31 holds (9,29) diagonally and the
		// buried (11,29), so 2, while (10,28) is two rows up and left out. From (9,30) only (9,29)
		// gives 1; from (11,30) (11,29) and (12,29) give 2.
		sinMinas(7, 13, 26, 29);
		celda(9, 29).mina = true;
		celda(11, 29).mina_ent = true;
		celda(12, 29).mina = true;
		celda(10, 28).mina = true;
		juego.avanzar(7);
		Fase_001 fase = (Fase_001) juego.escena();
		assertEquals("2", texto(fase, "tMinas"));
		juego.paso(-1, 0);
		assertEquals("1", texto(fase, "tMinas"));
		juego.paso(1, 0);
		juego.paso(1, 0);
		assertEquals("2", texto(fase, "tMinas"));
	}

	@Test
	public void marcarLaCasillaDeAbajoBloqueaBajarLaPosibleNoBloqueaYUnObstaculoNoSeMarca() {
		Juego juego = Juego.jugando(1);
		tocarZona(juego, 0, 1);
		tocarZona(juego, 0, 1);
		assertEquals(EstadoMarca.MARCADO, celda(10, 31).estadomarca);
		juego.paso(0, 1);
		assertEquals("a marked cell below blocks", 30, r().Prota.casilla_y);
		// The MARCADO cell below kept the character on row 30; this third tap clears the mark, so
		// the step down goes through.
		tocarZona(juego, 0, 1);
		juego.paso(0, 1);
		assertEquals(31, r().Prota.casilla_y);
		// A POSIBLE mark does not block: the step left onto (9,31) goes through.
		tocarZona(juego, -1, 0);
		assertEquals(EstadoMarca.POSIBLE, celda(9, 31).estadomarca);
		juego.paso(-1, 0);
		assertEquals(9, r().Prota.casilla_x);
		// (9,32) is on the bottom obstacle row, so a tap there sets no mark.
		tocarZona(juego, 0, 1);
		assertEquals(EstadoMarca.NADA, celda(9, 32).estadomarca);
	}

	@Test
	public void arbolesYPiedrasBloqueanConSuCuadroOscuroYEnEmpateDecideLaVertical() {
		Juego juego = Juego.enNivel(1);
		// A tree left and a rock right of the start show the darker zona4_1 and zona6_1 squares in
		// place of zona4 and zona6, and both steps are refused.
		celda(9, 30).tipo = TipoTerreno.ARBOL;
		celda(11, 30).tipo = TipoTerreno.PIEDRA;
		juego.avanzar(7);
		assertTrue(r().Prota.zona4_1.isVisible() && !r().Prota.zona4.isVisible());
		assertTrue(r().Prota.zona6_1.isVisible() && !r().Prota.zona6.isVisible());
		juego.paso(-1, 0);
		juego.paso(1, 0);
		assertEquals(10, r().Prota.casilla_x);
		AnimatedSprite prota = r().Prota.aSprite;
		// Equal 100 px offsets: the vertical axis wins, so the character moves down to row 31 and
		// keeps column 10.
		juego.tocarEscena(prota.getX() + 19 + 100, prota.getY() + 19 + 100);
		juego.avanzar(1.1);
		assertEquals(10, r().Prota.casilla_x);
		assertEquals(31, r().Prota.casilla_y);
	}

	@Test
	public void conLluviaElPasoTardaMasYLaRamaYElTesoroYaConseguidosNoVuelven() {
		myDatabase db = db();
		// With the branch and treasure of level 3 already taken, the level lays no RAMA or TESORO
		// cell.
		db.unLockPalo(3, "true");
		db.unLockTesoro(3, "true");
		db.close();
		Juego juego = Juego.jugando(3);
		for (Terreno[] columna : r().casillas) {
			for (Terreno t : columna) {
				assertTrue(t.tipo != TipoTerreno.RAMA && t.tipo != TipoTerreno.TESORO);
			}
		}
		AnimatedSprite prota = r().Prota.aSprite;
		juego.tocarEscena(prota.getX() + 19 + 100, prota.getY() + 19);
		// In the rain a step right is still under way at 0.65 s and lands on column 11 (418 px) by
		// 0.8 s.
		juego.avanzar(0.65);
		assertTrue(prota.getX() < 418);
		juego.avanzar(0.15);
		assertEquals(418, prota.getX(), 0.01);
	}
}
