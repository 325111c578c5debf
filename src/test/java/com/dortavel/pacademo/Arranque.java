package com.dortavel.pacademo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: plays the game for -Dsegundos seconds and prints each scene it shows with its texts. */
@RunWith(RobolectricTestRunner.class)
public class Arranque {
	@Test
	public void jugar() {
		Juego juego = new Juego();
		String anterior = "";
		for (int decimas = 0; decimas <= Integer.getInteger("segundos", 140) * 10; decimas++) {
			String ahora = juego.escena().getClass().getSimpleName() + ": " + juego.todo();
			if (!ahora.equals(anterior)) {
				System.out.printf("%6.1f s  %s%n", decimas / 10.0, ahora);
				anterior = ahora;
			}
			juego.avanzar(0.1);
		}
	}
}
