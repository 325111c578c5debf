package com.dortavel.pacademo;

/**
 * A* grid node. F = G + H + coste, and compareTo orders nodes by ascending F, so the lowest F
 * comes first.
 */
public class NodoAstar implements Comparable {
	private int x;
	private int y;
	private boolean transitable;
	private int coste;
	private int F;
	private int G;
	private int H;
	private NodoAstar nodoPadre;
	private NodoAstar nodoFinal;

	public NodoAstar() {
		// Dejamos los valores por defecto
		x = -1;
		y = -1;
		transitable = true;
		coste = 0;
		F = 0;
		G = 0;
		H = 0;
		nodoPadre = null;
		nodoFinal = null;
	}

	@Override
	public int compareTo(Object objeto) {
		// Se organizará de menor a mayor valor de F
		return (this.F > ((NodoAstar) objeto).F ? 1 : (this.F < ((NodoAstar) objeto).F ? -1 : 0));
	}

	public int getX() {
		return x;
	}

	/**
	 * Setting x or y does not recompute G or H, so set coordinates before the parent and final
	 * node.
	 */
	public boolean setX(int x) {
		// No se admiten coordenadas negativas
		if (x >= 0) {
			this.x = x;
			return true;
		} else
			return false;
	}

	public int getY() {
		return y;
	}

	public boolean setY(int y) {
		// No se admiten coordenadas negativas
		if (y >= 0) {
			this.y = y;
			return true;
		} else
			return false;
	}

	private void recalcularF() {
		F = G + H + coste;
	}

	private void recalcularG() {
		// nodoPadre must be non-null. A straight step adds 10 and a diagonal 14 (about 10·√2): a
		// parent with G = 20 gives 30 or 34.
		G = nodoPadre.G; // Cojemos de nuestro padre
		if (x == nodoPadre.x || y == nodoPadre.y) {
			// Movimiento horizontal o vertical, sumamos 10
			G += 10;
		} else {
			// Movimiento diagonal, sumamos 14
			G += 14;
		}
		recalcularF(); // Esto cambia G, lo que implica que haya que cambiar
						// también F.
	}

	private void recalcularH() {
		// Manhattan distance scaled by 10: from (2,3) to (5,7), (3+4)*10 = 70. With no final node,
		// H is 0.
		if (nodoFinal != null) {
			// Distancia de Manhattan: (valorAbsoluto(ActualX
			// - FinalX) + valorAbsoluto(ActualY - FinalY)) * 10
			H = ((Math.abs(x - nodoFinal.x) + Math.abs(y - nodoFinal.y)) * 10);
		} else {
			H = 0;
		}
		recalcularF(); // Esto cambia H, lo que implica que haya que cambiar
						// también F.
	}

	public int getF() {
		return F;
	}

	public int getG() {
		return G;
	}

	public int getH() {
		return H;
	}

	public NodoAstar getNodoPadre() {
		return nodoPadre;
	}

	public void setNodoPadre(NodoAstar nodoPadre) {
		this.nodoPadre = nodoPadre;
		recalcularG(); // Al cambiarse el padre habrá que recalcular G
	}

	public NodoAstar getNodoFinal() {
		return nodoFinal;
	}

	public void setNodoFinal(NodoAstar nodoFinal) {
		this.nodoFinal = nodoFinal;
		recalcularH(); // Al cambiarse el nodo final habrá que recalcular H
	}

	public boolean getTransitable() {
		return transitable;
	}

	public void setTransitable(boolean transitable) {
		this.transitable = transitable;
	}

	public int getCoste() {
		return coste;
	}

	public boolean setCoste(int coste) {
		// No se admiten costes negativos
		if (coste >= 0) {
			this.coste = coste;
			recalcularF(); // Al cambiarse el coste habrá que recalcular F
			return true;
		} else
			return false;
	}

	// Esta funcion devolvera la posicion del nodo como cadena de texto
	@Override
	public String toString() {
		// Printed y first, then x.
		return "(" + y + ", " + x + ")";
	}
}
