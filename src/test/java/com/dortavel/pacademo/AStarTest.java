package com.dortavel.pacademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** aStar as crear_cuadricula uses it: a 21x33 grid indexed [column][row], node X = row, Y = column, diagonals on. */
public class AStarTest {
	private final NodoAstar[][] mapa = new NodoAstar[21][33];

	public AStarTest() {
		for (int i = 0; i < 21; i++) {
			for (int j = 0; j < 33; j++) {
				mapa[i][j] = new NodoAstar();
				mapa[i][j].setX(j);
				mapa[i][j].setY(i);
				mapa[i][j].setTransitable(i > 0 && i < 20 && j > 1 && j < 32);
			}
		}
	}

	private ArrayList<NodoAstar> buscar(NodoAstar inicio, NodoAstar fin) {
		for (NodoAstar[] columna : mapa) {
			for (NodoAstar nodo : columna) {
				nodo.setNodoFinal(fin);
			}
		}
		return new aStar(mapa, inicio, fin, true).calcularCamino();
	}

	/** Each step moves to a walkable neighbour (diagonals allowed) from start to goal. */
	private static void comprobarCamino(ArrayList<NodoAstar> camino, NodoAstar inicio, NodoAstar fin) {
		assertNotNull(camino);
		assertEquals(inicio, camino.get(0));
		assertEquals(fin, camino.get(camino.size() - 1));
		for (int k = 1; k < camino.size(); k++) {
			NodoAstar a = camino.get(k - 1), b = camino.get(k);
			assertTrue(b.getTransitable());
			assertTrue(Math.abs(a.getX() - b.getX()) <= 1 && Math.abs(a.getY() - b.getY()) <= 1);
		}
	}

	@Test
	public void rodeaUnMuroPorSuHueco() {
		// A wall across row 15 with one gap at column 2.
		for (int i = 1; i < 20; i++) {
			mapa[i][15].setTransitable(i == 2);
		}
		ArrayList<NodoAstar> camino = buscar(mapa[10][30], mapa[10][3]);
		comprobarCamino(camino, mapa[10][30], mapa[10][3]);
		assertTrue(camino.contains(mapa[2][15]));
	}

	@Test
	public void sinCaminoCuandoLaMetaEstaEncerrada() {
		for (int i = 1; i < 20; i++) {
			mapa[i][15].setTransitable(false);
		}
		assertNull(buscar(mapa[10][30], mapa[10][3]));
	}

	@Test
	public void unaSegundaBusquedaSobreLosMismosNodosNoArrastraLaPrimera() {
		ArrayList<NodoAstar> primero = buscar(mapa[10][30], mapa[3][5]);
		comprobarCamino(primero, mapa[10][30], mapa[3][5]);
		// The second goal lies on the other side; the first search's parents must not shape the path.
		ArrayList<NodoAstar> segundo = buscar(mapa[10][30], mapa[18][28]);
		comprobarCamino(segundo, mapa[10][30], mapa[18][28]);
		assertEquals(9, segundo.size());
		for (int i = 1; i < 20; i++) {
			mapa[i][20].setTransitable(false);
		}
		assertNull(buscar(mapa[10][30], mapa[10][3]));
	}
}
