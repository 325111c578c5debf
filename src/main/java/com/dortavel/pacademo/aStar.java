package com.dortavel.pacademo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.PriorityQueue;

/**
 * A* search over a NodoAstar grid. The node at row X, column Y sits at mapa[Y][X], as
 * crear_cuadricula builds it. G, H and F follow NodoAstar's own rules.
 */
public class aStar {
	private NodoAstar[][] mapa;
	private NodoAstar inicio;
	private NodoAstar fin;
	private boolean diagonales;

	public aStar(NodoAstar[][] mapa, NodoAstar inicio, NodoAstar fin, boolean diagonales) {
		this.mapa = mapa;
		this.inicio = inicio;
		this.fin = fin;
		this.diagonales = diagonales;
	}

	/**
	 * Returns the path from inicio to fin, both included, or null when fin cannot be reached.
	 * Parents left by an earlier search are overwritten for every node this search reaches, and
	 * the path is followed back only as far as inicio.
	 */
	public ArrayList<NodoAstar> calcularCamino() {
		PriorityQueue<NodoAstar> abiertos = new PriorityQueue<NodoAstar>();
		HashSet<NodoAstar> cerrados = new HashSet<NodoAstar>();
		// Todos los nodos apuntan al final de esta búsqueda
		for (NodoAstar[] columna : mapa)
			for (NodoAstar nodo : columna)
				nodo.setNodoFinal(fin);
		abiertos.add(inicio);
		while (!abiertos.isEmpty()) {
			NodoAstar actual = abiertos.poll();
			if (actual == fin) {
				ArrayList<NodoAstar> camino = new ArrayList<NodoAstar>();
				for (NodoAstar nodo = fin; nodo != inicio; nodo = nodo.getNodoPadre())
					camino.add(0, nodo);
				camino.add(0, inicio);
				return camino;
			}
			cerrados.add(actual);
			for (int dy = -1; dy <= 1; dy++) {
				for (int dx = -1; dx <= 1; dx++) {
					if ((dx == 0 && dy == 0) || (!diagonales && dx != 0 && dy != 0))
						continue;
					int columna = actual.getY() + dy, fila = actual.getX() + dx;
					if (columna < 0 || columna >= mapa.length || fila < 0 || fila >= mapa[columna].length)
						continue;
					NodoAstar vecino = mapa[columna][fila];
					if (!vecino.getTransitable() || cerrados.contains(vecino))
						continue;
					// Paso recto 10, diagonal 14, como en NodoAstar
					int g = actual.getG() + (dx == 0 || dy == 0 ? 10 : 14);
					if (!abiertos.contains(vecino)) {
						vecino.setNodoPadre(actual);
						abiertos.add(vecino);
					} else if (g < vecino.getG()) {
						abiertos.remove(vecino);
						vecino.setNodoPadre(actual);
						abiertos.add(vecino);
					}
				}
			}
		}
		return null;
	}
}
