package com.dortavel.pacademo;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class Fase_001 extends Escena_Base
{
	private static int CASILLAS_HORIZONTALES = 21; 
	private static int CASILLAS_VERTICALES = 33;
	private static int ANCHO_CASILLA = 38;

	private int j;
	private int i;

	private Sprite mina;

	boolean lDerecha=false;
	boolean lIzquierda=false;
	boolean lArriba=false;
	boolean lAbajo=false;
	boolean minasvis=false;

	private int pos_ini_x;
	private int pos_ini_y;

	private float escala_sombras;

	/**
	 * Checks which neighbouring cells are blocked for the current casilla_x/casilla_y of
	 * the player (already-marked cells, obstacles, trees and stones) and stores the
	 * result in lDerecha, lIzquierda, lArriba and lAbajo.
	 */
	public int ver_casillas2(){
		int casillax=resourcesManager.Prota.casilla_x;
		int casillay=resourcesManager.Prota.casilla_y;

		// The four neighbour reads have no bounds check, so the player must not stand on an outer
		// row or column of casillas.
		if (resourcesManager.casillas[casillax+1][casillay].estadomarca == Terreno.EstadoMarca.MARCADO  ||
				resourcesManager.casillas[casillax+1][casillay].tipo == Terreno.TipoTerreno.OBSTACULO ||
				resourcesManager.casillas[casillax+1][casillay].tipo == Terreno.TipoTerreno.ARBOL||
				resourcesManager.casillas[casillax+1][casillay].tipo == Terreno.TipoTerreno.PIEDRA)
					lDerecha=true;
		else
			lDerecha=false;

		if (resourcesManager.casillas[casillax-1][casillay].estadomarca == Terreno.EstadoMarca.MARCADO  ||
				resourcesManager.casillas[casillax-1][casillay].tipo == Terreno.TipoTerreno.OBSTACULO ||
				resourcesManager.casillas[casillax-1][casillay].tipo == Terreno.TipoTerreno.ARBOL||
				resourcesManager.casillas[casillax-1][casillay].tipo == Terreno.TipoTerreno.PIEDRA)
				lIzquierda=true;
		else
			lIzquierda=false;

		if (resourcesManager.casillas[casillax][casillay-1].estadomarca == Terreno.EstadoMarca.MARCADO  ||
				resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.OBSTACULO ||
				resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.ARBOL||
				resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.PIEDRA)
					lArriba=true;
		else
			lArriba=false;

		if (resourcesManager.casillas[casillax][casillay+1].estadomarca == Terreno.EstadoMarca.MARCADO  ||
				resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.OBSTACULO ||
				resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.ARBOL||
				resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.PIEDRA)
					lAbajo=true;
		else
			lAbajo=false;
		// Always returns 0; callers read the four flags instead.
		return 0;
	}

	private boolean bRepeticion;

	private Rectangle RectMovimiento;


	/**
	 * Shows every mine, then replays the recorded moves ({@link com.dortavel.pacademo.ResourcesManager#rep})
	 * one step every 0.6 seconds. After the last step the player is put back at the
	 * starting cell and the replay starts over.
	 */
	public void ver_repeticion(int tipo){
		mov_rep=0;

		// Stops the camera following the player while the replay runs.
		camera.setChaseEntity(null);
		this.bRepeticion=true;
		this.registerTouchArea(RectMovimiento);


		// Scans the full 21 by 33 grid, so casillas must be at least that size.
		for (i=0;i<CASILLAS_HORIZONTALES;i++)
			for (j=0;j<CASILLAS_VERTICALES;j++)
				if (resourcesManager.casillas[i][j].mina){
					resourcesManager.casillas[i][j].sprite.setVisible(true);
					minasvis=true;
				}



		this.registerUpdateHandler(new TimerHandler(0.6f, true, new ITimerCallback()
		{

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// rep needs at least mov+1 entries, because step mov_rep reads rep[mov_rep+1]. The
				// move is the difference of two recorded cells: rep[0]=(3,5) and rep[1]=(4,5) give
				// x=1, y=0.
				if (mov_rep<mov){
					int x=resourcesManager.rep[mov_rep+1].x-resourcesManager.rep[mov_rep].x;
					int y=resourcesManager.rep[mov_rep+1].y-resourcesManager.rep[mov_rep].y;
					resourcesManager.Prota.mover(0.2f,ANCHO_CASILLA,x,y);
					mov_rep++;
				}
				else{
					// Cells are 38 pixels wide with an 11 pixel vertical offset, so start cell
					// (2,3) gives (76,125).
					resourcesManager.Prota.aSprite.setPosition(pos_ini_x * ANCHO_CASILLA, pos_ini_y * ANCHO_CASILLA + 11);
					resourcesManager.Prota.aSprite.animate(new long[1], new int[]{12}, 0);
					resourcesManager.Prota.asombraSprite.setPosition(0,resourcesManager.Prota.aSprite.getHeight()-20*escala_sombras);
					resourcesManager.Prota.asombraSprite.animate(new long[1], new int[]{12}, 0);
					// Going back to 0 makes the next tick replay from the first recorded move
					// again.
					mov_rep=0;
				}
			}
		}));
	}

	private int mov = 0;
	private int mov_rep = 0;

}
