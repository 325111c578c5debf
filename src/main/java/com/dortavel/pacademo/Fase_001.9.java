package com.dortavel.pacademo;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class Fase_001  extends  Escena_Base{

	private static int ANCHO_CASILLA = 38; 
	private static int OFFSET_HORIZONTAL = 1;
	private static int OFFSET_VERTICAL = 13;


	private int iMinas = 0;
	private int n_monedas;
	private int monedas_cogidas;

	boolean lDerecha = false;
	boolean lIzquierda = false;
	boolean lArriba = false;
	boolean lAbajo = false;

	private int mov = 0;
	boolean bLlave = false;

	//cronometro

	private boolean bTiempoLogrado;
	private boolean bTiempoLogrado2;

	private int cntestrellas;

	private int Lenguaje;

	//rayos
	private ParallelEntityModifier modificadorrayos;



	private int tipoZoom;
	private int pos_ini_x;
	private int pos_ini_y;
	private int zoom;

	private int valor_monedas;
	private int nivel;
	private int user;

	private int usermod;
	private boolean TesoroCogido;
	Variables Var;
	private int fin;
	private boolean RamaCogida;
	private int n_emisor;



	private float escala_sombras;
	private static float intensidadSombra = 0.2f;

	private int puntos;
	private HUD hud;


	private bocadillo globo1;
	private Text tMinas2;
	private Text tFase;


	private AnimatedSprite sAlarma2;

	private int i,j;

	private int tipoAviso;

	private Sprite sAlarma;


	private Text tPuntos;



	//Tesoro

	private Text tTesoro;



	private Sprite mina;

	private int tipoCofre;
	private int HUDopcion;

	private Sprite sCofre_Tesoro;
	private Sprite sRayos;
	private Sprite sFondoTesoro;
	private Text tTesoro2;

	private String[] tesoros;

	/**
	 * Resolves the cell the protagonist has just reached. It records the replay step, collects or
	 * triggers what the cell holds, checks for the end of the level, refreshes the eight neighbour
	 * indicators and warns about nearby mines.
	 */
	public int ver_casillas(){

		// casillax and casillay index casillas directly, and the neighbour checks further down
		// read one cell either side with no bounds test, so the protagonist must always stand at
		// least one cell inside the grid edge.
		final int casillax = resourcesManager.Prota.casilla_x;   
		final int casillay = resourcesManager.Prota.casilla_y;


		// With mov above 0 the current cell is stored as replay step mov; otherwise step 0 holds
		// the level start. mov is not changed here.
		if(mov>0){

			resourcesManager.rep[mov].x = casillax;
			resourcesManager.rep[mov].y = casillay;

		}
		else{

			resourcesManager.rep[0].x = pos_ini_x;
			resourcesManager.rep[0].y = pos_ini_y;

		}



		// Each pickup turns its cell into ARENA, so a later visit finds nothing, and none of the
		// later tipo checks in this call match it again.
		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.MONEDA){            
			resourcesManager.sfxMonedas.play();



			Texto_Valor( casillax,  casillay, valor_monedas);


			resourcesManager.casillas[casillax][casillay].tipo = Terreno.TipoTerreno.ARENA;
			puntos=puntos+valor_monedas;
			tPuntos.setText(""+puntos);
			// Right-aligns the score at x = 60; a 40 px wide text starts at x = 20.
			tPuntos.setPosition(60-tPuntos.getWidthScaled(), -20);
			// Read before the sprite moves to the HUD, while these coordinates are still in scene
			// space.
			float px = resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getX();
			float py = resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getY() + 18;
			resourcesManager.sSombraMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].setVisible(true);

			switch(n_emisor){
			case 0:
				// Cell centre in scene pixels is x*38 + 19 + 1 and y*38 + 19 + 13, so cell (3, 5)
				// gives (134, 222). An n_emisor outside 0..4 produces no particles.
				init_estrellas1(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);

				break;
			case 1:
				init_estrellas2(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);

				break;
			case 2:
				init_estrellas3(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);

				break;
			case 3:
				init_estrellas4(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);

				break;
			case 4:
				init_estrellas5(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);
				break;
			}

			//la moneda pasa al HUD y vuela hasta el marcador
			detachChild(resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda]);
			hud.attachChild(resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda]);

			// Converts scene to HUD coordinates by subtracting the camera's top-left corner and
			// multiplying by tipoZoom. With px 200, getXMin 100 and tipoZoom 2, x is (200+4-100)*2
			// = 208.
			resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].setPosition((px+4-camera.getXMin())*tipoZoom,(py+4-camera.getYMin())*tipoZoom);
			// Each coin lands 5 px higher than the one before, because monedas_cogidas is
			// incremented only afterwards. The first coin lands at y 1162 and the second at 1157.
			resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(1, resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getX(), 220, resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getY(), 1162 - monedas_cogidas * 5), new ScaleModifier(1, 0.5f * tipoZoom*zoom, 1.0f*zoom)));


			resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].setVisible(true);

			monedas_cogidas++;
		}

		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.RAMA){
			resourcesManager.casillas[casillax][casillay].tipo = Terreno.TipoTerreno.ARENA;
			RamaCogida = true;


			float px = resourcesManager.sRama.getX();
			float py = resourcesManager.sRama.getY();

			resourcesManager.sRama.setVisible(true);
			resourcesManager.sfxCoger.play();



			detachChild(resourcesManager.sRama);
			hud.attachChild(resourcesManager.sRama);
			resourcesManager.sRama.setPosition((px+4-camera.getXMin())*tipoZoom,(py+4-camera.getYMin())*tipoZoom);
			resourcesManager.sRama.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(1, resourcesManager.sRama.getX(), 560, resourcesManager.sRama.getY(), 1102), new ScaleModifier(1, 0.25f * tipoZoom*zoom, 1.0f*zoom)));
			resourcesManager.sRama.setVisible(true);
		}
		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.TESORO){
			resourcesManager.sfxTesoro.play();
			sFondoTesoro  =  new Sprite (100, 400, resourcesManager.tesoro_fondo, vbom);
			resourcesManager.casillas[casillax][casillay].tipo = Terreno.TipoTerreno.ARENA;
			TesoroCogido = true;

			tTesoro2 = new Text(600, 200, resourcesManager.bfTextoJuego,"", 20, new TextOptions(HorizontalAlign.LEFT),vbom);
			if(Lenguaje ==1){
			tTesoro2.setText("NUEVO TROFEO");
			}
			else{
				tTesoro2.setText("NEW TREASURE");
			}
			tTesoro2.setScaleCenter(0, 0);
			tTesoro2.setScale(0.5f);
			tTesoro2.setPosition(sFondoTesoro.getWidth()/2-tTesoro2.getWidthScaled()/2, 0);
			
			tTesoro = new Text(600, 400, resourcesManager.bfTextoJuego,"", 20, new TextOptions(HorizontalAlign.LEFT),vbom);
			// nivel must be at least 1 and no larger than tesoros.length.
			tTesoro.setText(tesoros[nivel-1]);
			tTesoro.setScaleCenter(0, 0);
			tTesoro.setScale(0.4f);

			tTesoro.setPosition(sFondoTesoro.getWidth()/2-tTesoro.getWidthScaled()/2, 100);



			// A 0.5 s fade in, 4 s hold and 0.5 s fade out add up to the 5 s of the timer below.
			sFondoTesoro.registerEntityModifier(new SequenceEntityModifier(
					new AlphaModifier(0.5f,0,1),new DelayModifier(4),new AlphaModifier(0.5f,1,0)));
			tTesoro.registerEntityModifier(new SequenceEntityModifier(
					new AlphaModifier(0.5f,0,1),new DelayModifier(4),new AlphaModifier(0.5f,1,0)));
			tTesoro2.registerEntityModifier(new SequenceEntityModifier(
					new AlphaModifier(0.5f,0,1),new DelayModifier(4),new AlphaModifier(0.5f,1,0)));

			sRayos.setPosition(150 - sRayos.getWidth() / 2, 600 - sRayos.getHeight() / 2);
			
			  float px = 380 - resourcesManager.sTesoro.getWidth() / 2;
			  float py = 620 - resourcesManager.sTesoro.getHeight() / 2;


			sFondoTesoro.setPosition(114,500);
			sFondoTesoro.setVisible(true);


			resourcesManager.sTesoro.setPosition(px, py);
			resourcesManager.sTesoro.setVisible(true);

			// The rays grow from 0 to 3*zoom in 0.2 s, hold for 3 s, then shrink, while spinning
			// once every 10 s. The spin loops until the timer unregisters it.
			modificadorrayos  =   new ParallelEntityModifier( new SequenceEntityModifier(new ScaleModifier(0.2f,zoom*0,zoom*3),
					new DelayModifier(3),
					new ScaleModifier(0.2f,zoom*1,zoom*0)),new LoopEntityModifier(new RotationModifier(10,0,360)));
			hud.attachChild(sRayos);

			sRayos.registerEntityModifier(modificadorrayos);
			detachChild(resourcesManager.sTesoro);

			hud.attachChild(sFondoTesoro);
			sFondoTesoro.attachChild(tTesoro);
			sFondoTesoro.attachChild(tTesoro2);
			hud.attachChild(resourcesManager.sTesoro);
			// Paired with Continuar() in the 5 s timer, which is registered on the HUD rather than
			// on the scene.
			Pausar();
			resourcesManager.sTesoro.registerEntityModifier(new ParallelEntityModifier( new MoveModifier(1, resourcesManager.sTesoro.getX(), 64, resourcesManager.sTesoro.getY(), 450),
					new ScaleModifier(1,0,1)));

			resourcesManager.Prota.explotar(50,resourcesManager.Prota.casilla_x*ANCHO_CASILLA,resourcesManager.Prota.casilla_y*ANCHO_CASILLA+11);

			// Five seconds later this resumes play, removes the rays and backdrop, and sends the
			// treasure to (400, 1100) at 0.75 scale.
			hud.registerUpdateHandler(new TimerHandler(5, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					Continuar();
					sRayos.unregisterEntityModifier(modificadorrayos);
					hud.detachChild(sRayos);
					sFondoTesoro.setVisible(false);
					hud.detachChild(sFondoTesoro);
					resourcesManager.sTesoro.registerEntityModifier(new ParallelEntityModifier( new MoveModifier(1, resourcesManager.sTesoro.getX(), 400, resourcesManager.sTesoro.getY(), 1100),
							new ScaleModifier(1,1,0.75f)));
				}
			}));

			sFondoTesoro.setVisible(true);
			resourcesManager.sTesoro.setVisible(true);

		}

		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.LLAVE){
			resourcesManager.casillas[casillax][casillay].tipo = Terreno.TipoTerreno.ARENA;
			float px = resourcesManager.sLlave.getX();
			float py = resourcesManager.sLlave.getY();

			detachChild(resourcesManager.sLlave);
			hud.attachChild(resourcesManager.sLlave);
			resourcesManager.sLlave.setPosition((px+4-camera.getXMin())*tipoZoom,(py+4-camera.getYMin())*tipoZoom);
			resourcesManager.sLlave.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(1, resourcesManager.sLlave.getX(), 300, resourcesManager.sLlave.getY(), 1170), new ScaleModifier(1, 0.5f * tipoZoom*zoom, 1.0f*zoom)));
			resourcesManager.sLlave.setVisible(true);
			resourcesManager.sfxCoger.play();
			// Read by the COFRE branch; without it the chest stays closed.
			bLlave = true;
		}

		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.COFRE){


			// The floating text shows valor_monedas*20, but the score adds that amount times
			// tipoCofre. With valor 10 and tipoCofre 2 it shows 200 and adds 400. The chest
			// becomes ARENA only when it is opened, so without the key the bubble appears on every
			// visit.
			if(bLlave == true){   
				// The collected item starts two rows above the chest.
				Coger_Objeto( casillax,  casillay-2,  sCofre_Tesoro);
				Texto_Valor( casillax,  casillay, valor_monedas*20);
				puntos=puntos+(valor_monedas*20)*tipoCofre;
				tPuntos.setText(""+puntos);
				tPuntos.setPosition(60-tPuntos.getWidthScaled(), -20);
				resourcesManager.casillas[casillax][casillay].tipo =  Terreno.TipoTerreno.ARENA;     
				resourcesManager.sCofre.setCurrentTileIndex(0); 

				resourcesManager.sfxCofre.play();



			}
			else{

				//sin llave: aviso en un bocadillo
				globo1.aparecer(1, -150, -130, resourcesManager.Prota.aSprite);

			}
		}

		// Both mina and mina_ent explode here, but only mina is cleared below; mina_ent stays set
		// and keeps counting in the mine total.
		if((resourcesManager.casillas[casillax][casillay].mina || resourcesManager.casillas[casillax][casillay].mina_ent)){
			final Entity e5 = new Entity();
			// e5 sits at the column centre (x*38 + 19) at y 640 and becomes the camera target, so
			// moving e5 shakes the view.
			e5.setPosition(resourcesManager.Prota.casilla_x*ANCHO_CASILLA+(ANCHO_CASILLA/2),640);
			attachChild(e5);
			desactivar();
			// e5's position is read once, when the shake sequence is built, so every step is
			// relative to its starting y. Each step lasts 0.02 s and the swing narrows from ±10 to
			// 8, then 6/4, then 4/2, and the last step returns to the start.
			camera.setChaseEntity(e5);
			resourcesManager.casillas[casillax][casillay].mina = false;
			//temblor de camara: la camara sigue a e5 mientras oscila cada vez menos
			e5.registerEntityModifier(new SequenceEntityModifier(
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY(), e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 10), 
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 10, e5.getY() - 10),

					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 10, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 8),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 8, e5.getY() - 8),

					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 8, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 6),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 6, e5.getY() - 4),

					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 4, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY() + 4),
					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() + 4, e5.getY() - 2),

					new MoveModifier(0.02f, e5.getX(), e5.getX(), e5.getY() - 2, e5.getY())
					));


			resourcesManager.sfxExplosion.play();

			// The explosion sprite is placed one cell left and one cell up from the protagonist,
			// plus another half cell higher.
			resourcesManager.Prota.explosionSprite.setPosition((resourcesManager.Prota.casilla_x-1)*ANCHO_CASILLA,(resourcesManager.Prota.casilla_y-1)*ANCHO_CASILLA-ANCHO_CASILLA/2);
			resourcesManager.Prota.explosionPacaSprite.setPosition(resourcesManager.Prota.casilla_x*ANCHO_CASILLA+7,resourcesManager.Prota.casilla_y*ANCHO_CASILLA);

			// All these timers count from this moment. At 0.6 s the protagonist vanishes and the
			// explosion appears, at 4 s the game-over sound plays, at 6 s the level resets and the
			// replay starts, and at 8 s the explosion sprite is removed.
			registerUpdateHandler(new TimerHandler(4f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					resourcesManager.sfxGameOver.play();
				}
			}));



			// tFase may already be on the HUD from an earlier message, and AndEngine throws when
			// attaching an entity that already has a parent.
			if(!tFase.hasParent())   
			{
				hud.attachChild(tFase);
			}
			if(Lenguaje ==1){
				tFase.setText("¡¡NIVEL FALLIDO!!");
			}
			else{tFase.setText("LEVEL FAILED!!");}
			tFase.setScaleCenter(0, 0);
			tFase.setScale(0.7f);
			tFase.setPosition(400-tFase.getWidthScaled()/2, 200);
			tFase.setAlpha(0);
			// The text fades in between 3 s and 4 s, holds until 7 s and is gone at 8 s.
			tFase.registerEntityModifier(new SequenceEntityModifier(        
					new DelayModifier(3f), new AlphaModifier(1.0f,0.0f,1.0f),
					new DelayModifier(3f),    
					new AlphaModifier(1.0f,1.0f,0.0f)));

			attachChild(resourcesManager.Prota.explosionSprite);


			resourcesManager.Prota.explotar(50,resourcesManager.Prota.casilla_x*ANCHO_CASILLA,resourcesManager.Prota.casilla_y*ANCHO_CASILLA+11); 



			registerUpdateHandler(new TimerHandler(8f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					resourcesManager.Prota.explosionPacaSprite.setVisible(false);
					resourcesManager.Prota.sombraexplosionPacaSprite.setVisible(false);
					resourcesManager.Prota.sombraexplosionPacaSprite.detachSelf();
					detachChild(resourcesManager.Prota.explosionPacaSprite);

				}
			}));



			camera.setZoomFactor(1.0f);


			registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					// The velocity limit is set before the chase entity is dropped and the camera
					// is recentred at (400, 640).
					camera.setMaxVelocityX(100); 
					camera.setMaxVelocityY(100); 
					camera.setChaseEntity(null);
					camera.setCenter(400, 640);
					HUDopcion = 2;
					ver_hud(HUDopcion);



					resourcesManager.Prota.aSprite.setVisible(true);
					resourcesManager.Prota.asombraSprite.setVisible(true);
					// Detaching and reattaching moves the sprite to the end of the child list, so
					// it draws above everything attached before it. The eagle sprite is moved the
					// same way.
					detachChild(resourcesManager.Prota.aSprite);
					attachChild(resourcesManager.Prota.aSprite);

					// Puts the protagonist back on the start cell; the +11 is the same vertical
					// offset the explosion uses.
					resourcesManager.Prota.aSprite.setPosition(pos_ini_x*ANCHO_CASILLA,pos_ini_y*ANCHO_CASILLA+11);
					resourcesManager.Prota.aSprite.animate(new long[]{0}, new int[] {12}, 0);

					resourcesManager.Prota.asombraSprite.setPosition(0,resourcesManager.Prota.aSprite.getHeight() - 10 * escala_sombras);
					resourcesManager.Prota.asombraSprite.animate(new long[]{0}, new int[] {12}, 0);

					ver_repeticion(0);

				}
			}));    



			registerUpdateHandler(new TimerHandler(0.6f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					resourcesManager.Prota.aSprite.setVisible(false);
					resourcesManager.Prota.asombraSprite.setVisible(false);
				}
			}));

			registerUpdateHandler(new TimerHandler(0.6f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{



					init_humo(casillax * ANCHO_CASILLA + 20 , casillay * ANCHO_CASILLA + 30);

					attachChild(resourcesManager.Prota.explosionPacaSprite);
					resourcesManager.Prota.explosionPacaSprite.attachChild(resourcesManager.Prota.sombraexplosionPacaSprite);
					resourcesManager.Prota.sombraexplosionPacaSprite.setScaleCenter(0,0);
					resourcesManager.Prota.sombraexplosionPacaSprite.setScaleY(escala_sombras*zoom);
					resourcesManager.Prota.sombraexplosionPacaSprite.setColor(0,0,0);
					resourcesManager.Prota.sombraexplosionPacaSprite.setAlpha(intensidadSombra);
					resourcesManager.Prota.sombraexplosionPacaSprite.setFlippedVertical(true);
					// Places the shadow under the explosion sprite; with escala_sombras 0.6 its y
					// is 38 + 4 = 42.
					resourcesManager.Prota.sombraexplosionPacaSprite.setPosition(0,38+((1 - escala_sombras)*10));
					
					detachChild(resourcesManager.Aguila.sprite);
					attachChild(resourcesManager.Aguila.sprite);
				}
			}));   


		}


		// Reaching row fin, or any row above it, ends the level.
		if(casillay <=fin){
			desactivar();


			if(!tFase.hasParent())   
			{
				hud.attachChild(tFase);
			}
			if(Lenguaje ==1){
				tFase.setText("¡¡NIVEL COMPLETADO!!");
			}
			else{tFase.setText("LEVEL CLEARED!!");}
			tFase.setScaleCenter(0, 0);
			tFase.setScale(0.55f);
			tFase.setPosition(400-tFase.getWidthScaled()/2, 200);
			tFase.setAlpha(0);
			tFase.registerEntityModifier(new SequenceEntityModifier(        
					new DelayModifier(3f), new AlphaModifier(1.0f,0.0f,1.0f),
					new DelayModifier(3f),    
					new AlphaModifier(1.0f,1.0f,0.0f)));




			registerUpdateHandler(new TimerHandler(4f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					resourcesManager.sfxConseguido.play();
				}
			}));




			camera.setZoomFactor(1.0f);


			registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					// Moves the protagonist 200 px up over 3 s, cycling frames 12 to 15 at 48 ms
					// each for 8 loops.
					resourcesManager.Prota.aSprite.registerEntityModifier(new MoveModifier(3, resourcesManager.Prota.aSprite.getX(), resourcesManager.Prota.aSprite.getX(), resourcesManager.Prota.aSprite.getY(),resourcesManager.Prota.aSprite.getY()-200));
					resourcesManager.Prota.asombraSprite.animate(new long[]{48,48,48,48,48}, new int[] {12,13,14,15,12}, 8);
					resourcesManager.Prota.aSprite.animate(new long[]{48,48,48,48,48}, new int[] {12,13,14,15,12},8);


				}
			}));  


			registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					camera.setMaxVelocityX(100); 
					camera.setMaxVelocityY(100); 
					setMoney(puntos,user);


					// Only levels below 6 are unlocked. usermod shifts the slot per user, so
					// getNivel 2 with usermod 10 unlocks slot 13.
					if(Var.getNivel() + 1 < 6){
						unLockLevel(Var.getNivel() + 1 + usermod,"true");
					}
					// One star for finishing, plus one each for the two time goals, for all coins
					// and for the treasure, up to 5. The count is stored only when it beats the
					// saved one.
					cntestrellas = 1;

					if(bTiempoLogrado==true){
						cntestrellas=cntestrellas+1;
					}
					if(bTiempoLogrado2==true){
						cntestrellas=cntestrellas+1;
					}
					if(monedas_cogidas == n_monedas){
						cntestrellas=cntestrellas+1;
					}
					if(TesoroCogido){
						cntestrellas=cntestrellas+1;
						unLockTesoro(nivel + usermod,"true");
					}
					if(RamaCogida){
						unLockPalo(nivel + usermod,"true");
					}

					if(cntestrellas>getStars(nivel+usermod)){
						setStars(cntestrellas,nivel+usermod); 
					}



					resourcesManager.Prota.aSprite.setPosition(pos_ini_x*ANCHO_CASILLA,pos_ini_y*ANCHO_CASILLA);

					resourcesManager.Prota.asombraSprite.setPosition(0,resourcesManager.Prota.aSprite.getHeight() - escala_sombras * 20);
					HUDopcion = 1;
					ver_hud(HUDopcion);

					detachChild(resourcesManager.Prota.aSprite);
					attachChild(resourcesManager.Prota.aSprite);
					resourcesManager.Prota.asombraSprite.detachSelf();
					
					resourcesManager.Prota.aSprite.attachChild(resourcesManager.Prota.asombraSprite);
					detachChild(resourcesManager.Aguila.sprite);
					attachChild(resourcesManager.Aguila.sprite);
					
					resourcesManager.Prota.aSprite.setPosition(pos_ini_x*ANCHO_CASILLA,pos_ini_y*ANCHO_CASILLA+11);
					resourcesManager.Prota.aSprite.animate(new long[]{0}, new int[] {12}, 0);
					resourcesManager.Prota.asombraSprite.setPosition(0,resourcesManager.Prota.aSprite.getHeight() - escala_sombras * 20);
				    resourcesManager.Prota.asombraSprite.animate(new long[]{0}, new int[] {12}, 0);
					// The replay starts 10 s after this handler runs, which is 15 s after the
					// level was cleared.
					registerUpdateHandler(new TimerHandler(10f, false, new ITimerCallback()
					{
						public void onTimePassed(final TimerHandler pTimerHandler)
						{
							ver_repeticion(1);
						}
					}));
				}
			})); 


		}





		//zonas de movimiento alrededor del protagonista: libres o bloqueadas

		if(resourcesManager.casillas[casillax + 1][casillay].tipo != Terreno.TipoTerreno.OBSTACULO && resourcesManager.casillas[casillax + 1][casillay].estadomarca != Terreno.EstadoMarca.MARCADO 
				&& resourcesManager.casillas[casillax + 1][casillay].tipo != Terreno.TipoTerreno.ARBOL && resourcesManager.casillas[casillax + 1][casillay].tipo != Terreno.TipoTerreno.PIEDRA ){
			resourcesManager.Prota.zona6.setVisible(true);
			resourcesManager.Prota.zona6_1.setVisible(false);
			lDerecha = false;
		}
		else {      
			// Reached when the right neighbour is blocked or MARCADO. Only OBSTACULO, ARBOL and
			// PIEDRA swap the indicators; a MARCADO cell sets lDerecha and leaves both indicators
			// as they were. The other three orthogonal checks follow the same rule.
			if(resourcesManager.casillas[casillax + 1][casillay].tipo == Terreno.TipoTerreno.OBSTACULO 
					|| resourcesManager.casillas[casillax + 1][casillay].tipo == Terreno.TipoTerreno.ARBOL
					|| resourcesManager.casillas[casillax + 1][casillay].tipo == Terreno.TipoTerreno.PIEDRA) {              
				resourcesManager.Prota.zona6.setVisible(false);
				resourcesManager.Prota.zona6_1.setVisible(true);
			}
			lDerecha = true;
		}




		if(resourcesManager.casillas[casillax - 1][casillay].tipo != Terreno.TipoTerreno.OBSTACULO && resourcesManager.casillas[casillax - 1][casillay].estadomarca != Terreno.EstadoMarca.MARCADO 
				&& resourcesManager.casillas[casillax - 1][casillay].tipo != Terreno.TipoTerreno.ARBOL && resourcesManager.casillas[casillax - 1][casillay].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona4.setVisible(true);
			resourcesManager.Prota.zona4_1.setVisible(false);
			lIzquierda = false;
		}
		else {
			if(resourcesManager.casillas[casillax - 1][casillay].tipo == Terreno.TipoTerreno.OBSTACULO 
					|| resourcesManager.casillas[casillax - 1][casillay].tipo == Terreno.TipoTerreno.ARBOL
					|| resourcesManager.casillas[casillax - 1][casillay].tipo == Terreno.TipoTerreno.PIEDRA) {
				resourcesManager.Prota.zona4.setVisible(false);
				resourcesManager.Prota.zona4_1.setVisible(true);    
			}
			lIzquierda = true;
		}





		if(resourcesManager.casillas[casillax][casillay-1].tipo != Terreno.TipoTerreno.OBSTACULO && resourcesManager.casillas[casillax][casillay-1].estadomarca != Terreno.EstadoMarca.MARCADO 
				&& resourcesManager.casillas[casillax][casillay-1].tipo != Terreno.TipoTerreno.ARBOL && resourcesManager.casillas[casillax][casillay-1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona8.setVisible(true);
			resourcesManager.Prota.zona8_1.setVisible(false);
			lArriba = false;
		}
		else {
			if(resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.OBSTACULO 
					|| resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.ARBOL 
					|| resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.PIEDRA) {
				resourcesManager.Prota.zona8.setVisible(false);
				resourcesManager.Prota.zona8_1.setVisible(true);
			}
			lArriba = true;
		}


		if(resourcesManager.casillas[casillax][casillay+1].tipo != Terreno.TipoTerreno.OBSTACULO && resourcesManager.casillas[casillax][casillay+1].estadomarca != Terreno.EstadoMarca.MARCADO 
				&& resourcesManager.casillas[casillax][casillay+1].tipo != Terreno.TipoTerreno.ARBOL && resourcesManager.casillas[casillax][casillay+1].tipo != Terreno.TipoTerreno.PIEDRA ){
			resourcesManager.Prota.zona2.setVisible(true);
			resourcesManager.Prota.zona2_1.setVisible(false);
			lAbajo = false;
		}
		else {
			if(resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.OBSTACULO 
					|| resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.ARBOL
					|| resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.PIEDRA){
				resourcesManager.Prota.zona2.setVisible(false);
				resourcesManager.Prota.zona2_1.setVisible(true);
			}
			lAbajo = true;
		}


		// The diagonal indicators ignore estadomarca and set no movement flag. Zone numbers follow
		// a numeric keypad: 7 up-left, 9 up-right, 1 down-left, 3 down-right, with 8, 2, 4 and 6
		// for the orthogonals.
		if(resourcesManager.casillas[casillax-1][casillay-1].tipo != Terreno.TipoTerreno.OBSTACULO 
				&& resourcesManager.casillas[casillax-1][casillay-1].tipo != Terreno.TipoTerreno.ARBOL
				&& resourcesManager.casillas[casillax-1][casillay-1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona7.setVisible(true);
			resourcesManager.Prota.zona7_1.setVisible(false);
		}
		else {
			resourcesManager.Prota.zona7.setVisible(false);
			resourcesManager.Prota.zona7_1.setVisible(true);
		}

		if(resourcesManager.casillas[casillax+1][casillay-1].tipo != Terreno.TipoTerreno.OBSTACULO 
				&& resourcesManager.casillas[casillax+1][casillay-1].tipo != Terreno.TipoTerreno.ARBOL
				&& resourcesManager.casillas[casillax+1][casillay-1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona9.setVisible(true);
			resourcesManager.Prota.zona9_1.setVisible(false);
		}
		else {
			resourcesManager.Prota.zona9.setVisible(false);
			resourcesManager.Prota.zona9_1.setVisible(true);
		}

		if(resourcesManager.casillas[casillax-1][casillay+1].tipo != Terreno.TipoTerreno.OBSTACULO 
				&& resourcesManager.casillas[casillax-1][casillay+1].tipo != Terreno.TipoTerreno.ARBOL
				&& resourcesManager.casillas[casillax-1][casillay+1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona1.setVisible(true);
			resourcesManager.Prota.zona1_1.setVisible(false);
		}
		else {
			resourcesManager.Prota.zona1.setVisible(false);
			resourcesManager.Prota.zona1_1.setVisible(true);
		}

		if(resourcesManager.casillas[casillax+1][casillay+1].tipo != Terreno.TipoTerreno.OBSTACULO 
				&& resourcesManager.casillas[casillax+1][casillay+1].tipo != Terreno.TipoTerreno.ARBOL
				&& resourcesManager.casillas[casillax+1][casillay+1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona3.setVisible(true);
			resourcesManager.Prota.zona3_1.setVisible(false);
		}
		else {
			resourcesManager.Prota.zona3.setVisible(false);
			resourcesManager.Prota.zona3_1.setVisible(true);
		}    


		//minas en las casillas vecinas (y en la propia)
		iMinas = 0;

		// The 3x3 block includes the protagonist's own cell. The bounds 0..19 and 0..31 assume a
		// 20x32 grid, and iMinas ends between 0 and 9.
		for(j=-1;j<2;j++){
			for(i=-1;i<2 ;i++){
				if(( i + casillax >=0)&&( i + casillax <=19)
						&&( j + casillay >=0)&&( j + casillay <=31)){
					if(resourcesManager.casillas[i+casillax][j+casillay].mina
							|| resourcesManager.casillas[i+casillax][j+casillay].mina_ent){  

						iMinas = iMinas + 1;
					}
				}
			}
		}   



		if(iMinas > 0){



			// Any tipoAviso other than 0, 1 or 2 shows nothing and plays no sound.
			switch(tipoAviso){
			case 0:
				tMinas2.setText(""+iMinas);

				// The number pops from 0.2 to full scale; the fade in, grow and fade out take 0.6
				// s in total.
				tMinas2.setScale(0.2f);
				tMinas2.setAlpha(0);
				resourcesManager.sfxMinas.play();
				tMinas2.registerEntityModifier(new SequenceEntityModifier(
						new AlphaModifier(0.2f,0.0f,1.0f),        
						new ScaleModifier(0.2f, 0.2f, 1.0f),new AlphaModifier(0.2f,1.0f,0.0f)));
				break;
			case 1:
				sAlarma.registerEntityModifier(new SequenceEntityModifier(
						new AlphaModifier(0.2f,0.0f,1.0f),
						new DelayModifier(0.2f),new AlphaModifier(0.2f,1.0f,0.0f)
						));
				resourcesManager.sfxMinas.play();
				break;
			case 2:
				sAlarma2.registerEntityModifier(new SequenceEntityModifier(
						new AlphaModifier(0.2f,0.0f,1.0f),
						new DelayModifier(0.2f),new AlphaModifier(0.2f,1.0f,0.0f)
						));
				// 50 ms per frame, loop count 1.
				sAlarma2.animate(50,1);
				resourcesManager.sfxMinas.play();
				break;
			}



		}



		// Every path returns 0.
		return 0;


	}

}
