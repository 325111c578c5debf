package com.dortavel.pacademo;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

import com.dortavel.pacademo.Terreno.EstadoMarca;
import com.dortavel.pacademo.Terreno.TipoTerreno;

public class Fase_001 extends Escena_Base {
	private Text tTiempo;
	private int nivel, n_monedas, n_minas_ent, minas_totales, zoom;
	private int Tiempo;
	private Random aleatorio;
	private static int ANCHO_CASILLA = 38, OFFSET_HORIZONTAL = 1, OFFSET_VERTICAL = 13,
			CASILLAS_HORIZONTALES = 21, CASILLAS_VERTICALES = 33;
	private int j, i, bordesup, bordeinf;
	private NodoAstar nodoini, nodofin;
	private aStar camino;
	private NodoAstar[][] matrizcamino;
	private ArrayList<NodoAstar> camino2;
	private Rectangle RectMovimiento;

	/**
	 * Must unregister exactly the touch areas that Continuar registers, so pausing and resuming
	 * stay symmetric.
	 */
	public void Pausar() {
		setIgnoreUpdate(true);
		unregisterTouchArea(resourcesManager.Prota.zona7);
		unregisterTouchArea(resourcesManager.Prota.zona8);
		unregisterTouchArea(resourcesManager.Prota.zona9);
		unregisterTouchArea(resourcesManager.Prota.zona4);
		unregisterTouchArea(resourcesManager.Prota.zona6);
		unregisterTouchArea(resourcesManager.Prota.zona1);
		unregisterTouchArea(resourcesManager.Prota.zona2);
		unregisterTouchArea(resourcesManager.Prota.zona3);

		unregisterTouchArea(resourcesManager.Prota.zona7_1);
		unregisterTouchArea(resourcesManager.Prota.zona8_1);
		unregisterTouchArea(resourcesManager.Prota.zona9_1);
		unregisterTouchArea(resourcesManager.Prota.zona4_1);
		unregisterTouchArea(resourcesManager.Prota.zona6_1);
		unregisterTouchArea(resourcesManager.Prota.zona1_1);
		unregisterTouchArea(resourcesManager.Prota.zona2_1);
		unregisterTouchArea(resourcesManager.Prota.zona3_1);
		unregisterTouchArea(RectMovimiento);

	}

	public void Continuar() {
		setIgnoreUpdate(false);
		registerTouchArea(resourcesManager.Prota.zona7);
		registerTouchArea(resourcesManager.Prota.zona8);
		registerTouchArea(resourcesManager.Prota.zona9);
		registerTouchArea(resourcesManager.Prota.zona4);
		registerTouchArea(resourcesManager.Prota.zona6);
		registerTouchArea(resourcesManager.Prota.zona1);
		registerTouchArea(resourcesManager.Prota.zona2);
		registerTouchArea(resourcesManager.Prota.zona3);

		registerTouchArea(resourcesManager.Prota.zona7_1);
		registerTouchArea(resourcesManager.Prota.zona8_1);
		registerTouchArea(resourcesManager.Prota.zona9_1);
		registerTouchArea(resourcesManager.Prota.zona4_1);
		registerTouchArea(resourcesManager.Prota.zona6_1);
		registerTouchArea(resourcesManager.Prota.zona1_1);
		registerTouchArea(resourcesManager.Prota.zona2_1);
		registerTouchArea(resourcesManager.Prota.zona3_1);
		registerTouchArea(RectMovimiento);

	}

	/**
	 * Rebuilds per-cell state and the random placements on the grid. Outside level 5 it returns
	 * false when some LLAVE, COFRE, RAMA or TESORO cell, or the cell at column 10, row 3, has no
	 * path from column 10, row 30. Level 5 always returns true.
	 */
	public boolean crear_cuadricula(int porcentaje) {
		Random random = new Random(System.nanoTime());
		int casx, casy, c_minas = 0, c_minas_ent = 0, c_mon = 0;
		// Whole percentage of 600 cells, truncated: 10 gives 60 mines, 7 gives 42.
		int n_minas = porcentaje * 600 / 100;

		// Per-cell state is reset here but tipo is kept, so the terrain must already be set. The
		// placement loops below read it.
		for (j = 0; j < CASILLAS_VERTICALES; j++) {

			for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
				resourcesManager.casillas[i][j].x = i;
				resourcesManager.casillas[i][j].y = j;
				resourcesManager.casillas[i][j].mina = false;

				resourcesManager.casillas[i][j].sprite = new Sprite(0, 0,
						resourcesManager.mina, Gestor_Recursos.getInstance().engine
								.getVertexBufferObjectManager());
				resourcesManager.casillas[i][j].sprite.setScaleCenter(0, 0);
				resourcesManager.casillas[i][j].sprite.setScale(0.5f * zoom);

				resourcesManager.casillas[i][j].sMarcado = new Sprite(0, 0,
						resourcesManager.Marca, Gestor_Recursos.getInstance().engine
								.getVertexBufferObjectManager());
				resourcesManager.casillas[i][j].sMarcado.setScaleCenter(0, 0);
				resourcesManager.casillas[i][j].sMarcado.setScale(0.5f * zoom);

				resourcesManager.casillas[i][j].sMarcaposible = new Sprite(0, 0,
						resourcesManager.Marcaposible,
						Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
				resourcesManager.casillas[i][j].sMarcaposible.setScaleCenter(0, 0);
				resourcesManager.casillas[i][j].sMarcaposible
						.setScale(0.5f * zoom);

				resourcesManager.casillas[i][j].estadomarca = EstadoMarca.NADA;

				resourcesManager.casillas[i][j].sMarcado.setVisible(false);

			}

		}
		// Coins are placed first so the mine loops can skip MONEDA cells. Mines come before
		// mina_ent so those skip mine cells. Each loop retries until its count is met, so a count
		// above the number of eligible cells never ends.
		while (c_mon < n_monedas) {
			// nextInt(20) yields 0..19, and the check below keeps coins in columns 1..18. Rows
			// come from 0..30 and must also lie in bordesup+2..bordeinf-2.
			casx = random.nextInt(20);
			casy = random.nextInt(31);
			if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.LLAVE)
				if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.COFRE)
					if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.OBSTACULO)
						if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.ARBOL)
							if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PIEDRA)
								if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO)
									if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO_INI)
										if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.RAMA)
											if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.TESORO)
												if (casx > 0 && casx < 19)
													if (casy > bordesup + 1 && casy <= bordeinf - 2) {
														resourcesManager.casillas[casx][casy].tipo = TipoTerreno.MONEDA;
														resourcesManager.casillas[casx][casy].n_moneda = c_mon;
														c_mon++;
													}
		}
		while (c_minas < n_minas) {
			// After the check below, mines land in columns 1..19, one more column than coins.
			casx = random.nextInt(21);
			casy = random.nextInt(31);
			if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.LLAVE)
				if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.COFRE)
					if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.OBSTACULO)
						if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.ARBOL)
							if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PIEDRA)
								if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.MONEDA)
									if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO)
										if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO_INI)
											if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.RAMA)
												if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.TESORO)
													if (casx > 0 && casx < 20)
														if (casy > bordesup + 1 && casy <= bordeinf - 2) {
															resourcesManager.casillas[casx][casy].mina = true;
															c_minas++;
														}
		}
		// Equals n_minas once the loop has ended.
		minas_totales = c_minas;

		while (c_minas_ent < n_minas_ent) {
			casx = random.nextInt(21);
			casy = random.nextInt(31);
			if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.LLAVE)
				if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.COFRE)
					if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.OBSTACULO)
						if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.ARBOL)
							if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PIEDRA)
								if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.MONEDA)
									if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO)
										if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO_INI)
											if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.RAMA)
												if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.TESORO)
													if (!resourcesManager.casillas[casx][casy].mina)
														if (casx > 0 && casx < 20)
															if (casy > bordesup + 1 && casy <= bordeinf - 2) {
																resourcesManager.casillas[casx][casy].mina_ent = true;
																resourcesManager.casillas[casx][casy].smina_ent = new Sprite(
																		0,
																		0,
																		resourcesManager.minaent,
																		Gestor_Recursos.getInstance().engine
																				.getVertexBufferObjectManager());
																// Example: casx 3, casy 5 gives (38*3+1, 38*5+13+10)
																// = (115, 213).
																resourcesManager.casillas[casx][casy].smina_ent
																		.setPosition(
																				ANCHO_CASILLA
																						* casx
																						+ OFFSET_HORIZONTAL,
																				ANCHO_CASILLA
																						* casy
																						+ OFFSET_VERTICAL + 10);

																resourcesManager.casillas[casx][casy].smina_ent
																		.setScaleCenter(
																				0,
																				0);
																resourcesManager.casillas[casx][casy].smina_ent
																		.setScale(0.5f * zoom);
																// The rotation center uses the scaled size, so the
																// tilt of -15..14 degrees pivots on the middle of
																// the drawn sprite, whose scale center is its
																// corner.
																resourcesManager.casillas[casx][casy].smina_ent
																		.setRotationCenter(
																				resourcesManager.casillas[casx][casy].smina_ent
																						.getWidthScaled() / 2f,
																				resourcesManager.casillas[casx][casy].smina_ent
																						.getHeightScaled() / 2f);
																resourcesManager.casillas[casx][casy].smina_ent
																		.setRotation((int) (aleatorio.nextInt(30) - 15));
																attachChild(resourcesManager.casillas[casx][casy].smina_ent);
																c_minas_ent++;
															}
		}

		nodoini = new NodoAstar();
		nodofin = new NodoAstar();

		int dimensiones[] = { CASILLAS_HORIZONTALES, CASILLAS_VERTICALES };
		matrizcamino = (NodoAstar[][]) Array.newInstance(NodoAstar.class,
				dimensiones);

		for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
			for (j = 0; j < CASILLAS_VERTICALES; j++) {
				// A node's X holds the row index j and its Y the column index i, the reverse of
				// the array order.
				matrizcamino[i][j] = new NodoAstar();
				matrizcamino[i][j].setX(j);
				matrizcamino[i][j].setY(i);
				// Obstacles, trees, stones, mines and mina_ent cells block the path.
				if ((resourcesManager.casillas[i][j].tipo != TipoTerreno.OBSTACULO)
						&& (!resourcesManager.casillas[i][j].mina)
						&& (!resourcesManager.casillas[i][j].mina_ent)
						&& (!(resourcesManager.casillas[i][j].tipo == TipoTerreno.ARBOL))
						&& (!(resourcesManager.casillas[i][j].tipo == TipoTerreno.PIEDRA))) // entrar
																							// si
																							// es
																							// transitable
					matrizcamino[i][j].setTransitable(true);
				else
					matrizcamino[i][j].setTransitable(false);
			}
		}
		// Start cell: column 10, row 30.
		nodoini = matrizcamino[10][30];
		if (nivel != 5) {

			// Cada objetivo (llave, cofre, rama, tesoro) debe ser alcanzable desde el inicio
			for (j = 0; j < CASILLAS_VERTICALES; j++) {
				for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
					if ((resourcesManager.casillas[i][j].tipo == TipoTerreno.LLAVE)
							|| (resourcesManager.casillas[i][j].tipo == TipoTerreno.COFRE)
							|| (resourcesManager.casillas[i][j].tipo == TipoTerreno.RAMA)
							|| (resourcesManager.casillas[i][j].tipo == TipoTerreno.TESORO)) {
						nodofin = matrizcamino[i][j];
						// Every node is pointed at the current goal before each search, since the
						// goal changes with each objective.
						for (int k = 0; k < CASILLAS_HORIZONTALES; k++) {
							for (int l = 0; l < CASILLAS_VERTICALES; l++) {
								matrizcamino[k][l].setNodoFinal(nodofin);
							}
						}

						// Start and goal are forced walkable, so a mine or obstacle on them cannot
						// by itself make the search fail. This flag stays set for later searches.
						nodoini.setTransitable(true);

						nodofin.setTransitable(true);
						camino = new aStar(matrizcamino, nodoini, nodofin, true);
						camino2 = camino.calcularCamino();
						// A null path means this objective is unreachable, and the grid is
						// rejected.
						if (camino2 == null)
							return false;
					}
				}
			}

			// After all objectives are checked, the cell at column 10, row 3 must also be
			// reachable.
			nodofin = matrizcamino[10][3];
			for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
				for (j = 0; j < CASILLAS_VERTICALES; j++) {
					matrizcamino[i][j].setNodoFinal(nodofin);
				}
			}

			nodoini.setTransitable(true);

			nodofin.setTransitable(true);
			camino = new aStar(matrizcamino, nodoini, nodofin, true);
			camino2 = camino.calcularCamino();

			if (nivel == 5)
				return true;
			if (camino2 == null)
				return false;
			else
				return true;

		} else
			return true;
	}

	public void updateText() {
	}
	/**
	 * Each database helper opens its own myDatabase and closes it before returning the result.
	 */
	private int unLockLevel(int levelNum, String isUnLocked) {

		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.unLockLevel(levelNum, isUnLocked);
		myDB.close();
		return myReturn;

	}

	private int unLockPalo(int levelNum, String isUnLocked) {

		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.unLockPalo(levelNum, isUnLocked);
		myDB.close();
		return myReturn;

	}

	private int unLockTesoro(int levelNum, String isUnLocked) {
		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.unLockTesoro(levelNum, isUnLocked);
		myDB.close();
		return myReturn;

	}

	private String isPaloUnLocked(int levelNum) {

		myDatabase myDB = new myDatabase(activity);

		String myReturn = myDB.isPaloUnLocked(levelNum);

		myDB.close();
		return myReturn;

	}

	private String isTesoroUnLocked(int levelNum) {

		myDatabase myDB = new myDatabase(activity);

		String myReturn = myDB.isTesoroUnLocked(levelNum);

		myDB.close();
		return myReturn;

	}

	private int setMoney(int Money, int user) {

		myDatabase myDB = new myDatabase(activity);

		int myReturn = myDB.setMoney(Money, user);

		myDB.close();
		return myReturn;

	}

	private int getMoney(int user) {

		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.getMoney(user);

		myDB.close();
		return myReturn;

	}

	private int setStars(int Estrellas, int nivel) {

		myDatabase myDB = new myDatabase(activity);

		int myReturn = myDB.setStars(Estrellas, nivel);

		myDB.close();
		return myReturn;

	}

	private int getStars(int nivel) {

		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.getStars(nivel);

		myDB.close();
		return myReturn;

	}

	/**
	 * Tiempo/60 is added to hora_ini as minutes, then split into hours and zero-padded minutes.
	 * Tiempo 600 with hora_ini 475 gives 485, shown as "8:05". Hours are not wrapped at 24.
	 */
	public void updateText2(int hora_ini) {
		int hora = ((Tiempo / 60) + hora_ini) / 60;
		int minuto = ((Tiempo / 60) + hora_ini) % 60;
		String min = String.valueOf(minuto);
		if (min.length() == 1)
			tTiempo.setText(String.valueOf(hora) + ":0" + String.valueOf(minuto));
		else
			tTiempo.setText(String.valueOf(hora) + ":" + String.valueOf(minuto));
		// Keeps the text's right edge at x 680 whatever its width.
		tTiempo.setPosition(680 - tTiempo.getWidthScaled(), -20);
	}

}
