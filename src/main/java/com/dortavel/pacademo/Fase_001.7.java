package com.dortavel.pacademo;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Fase_001 extends Escena_Base {

	/**
	 * Fade length in seconds. It must stay under the 1 s scene-change delay.
	 */
	private static float tFade = 0.5f;
	/**
	 * The grid is 21x33 cells of 38 px, which is 798 x 1254 px, inside the 800 x 1280 area covered
	 * by myRectangle.
	 */
	private static int ANCHO_CASILLA = 38;
	private static int CASILLAS_HORIZONTALES = 21;
	private static int CASILLAS_VERTICALES = 33;

	// ---------------------------------------------
	// HUD
	// ---------------------------------------------
	private HUD hud;

	private int HUDopcion;

	// Menu y joystick
	public Sprite HUDfondo;
	public Sprite HUDcentro;
	public Sprite HUDcentros;
	public Sprite HUDesfera;
	public Sprite HUDmanecilla;
	// Sprites del menu
	public Sprite HUDbotContinuar;
	public Sprite HUDbotTienda;
	public Sprite HUDbotSonido;
	public Sprite HUDbotMusica;
	public Sprite HUDbotReinicio;
	public Sprite HUDbotRejilla;
	public Sprite HUDbotSiguiente;
	public Sprite HUDbotMenu;

	private boolean bSonido, bMusica, bRepeticion;
	// ---------------------------------------------

	private Sprite mina;
	private Sprite fondo, fondo2;

	private Sprite Hud_Sup, Hud_Inf;
	private Sprite sRejilla;
	private Sprite sRejilla1;

	private ArrayList<NodoAstar> camino2;

	private AnimatedSprite sAlarma2;
	private Sprite sAlarma;

	private Sprite sLogo;

	private Sprite sRayos;

	boolean rejillavis;

	private Rectangle myRectangle;
	private TimerHandler TimerEstrellas;
	private float velocidad;

	private boolean HUDvisible;

	private boolean bActivo;

	private Sprite estrella1, estrella1v;
	private Sprite estrella2, estrella2v;
	private Sprite estrella3, estrella3v;
	private Sprite estrella4, estrella4v;
	private Sprite estrella5, estrella5v;

	private Rectangle RectMovimiento;

	/**
	 * zoom is an int divisor in many positions, so it must not be 0 when crear_Sprites runs.
	 */
	private int zoom, tipoZoom, nivel;

	private int mov = 0;

	// ARRAY DE ANIMALES
	private animal[] Pajaro; // animales
	private Random aleatorio; // animales
	private int cnt_movs;

	Variables Var;

	// Indices para recorrer la rejilla de casillas
	private int i;
	private int j;

	private boolean DEBUG = false;
	/**
	 * When set, each flag blocks movement toward that side.
	 */
	boolean lDerecha = false;
	boolean lIzquierda = false;
	boolean lArriba = false;
	boolean lAbajo = false;
	boolean minasvis = false;

	/**
	 * Builds every sprite and touch handler of the level. Positions are divided by zoom, and
	 * several sprites scale from their top-left corner by zoom.
	 */
	public void crear_Sprites() {

		sAlarma = new Sprite(-76, -76, resourcesManager.tAlarma, vbom);
		sAlarma.setAlpha(0);

		sAlarma2 = new AnimatedSprite(-76, -76, resourcesManager.tAlarma2,
				vbom);
		sAlarma2.setAlpha(0);

		sLogo = new Sprite(0, 0, resourcesManager.LogoAb, vbom);
		sLogo.setAlpha(0);

		sRayos = new Sprite(0, 240, resourcesManager.rayos, vbom);
		// The rays are centred on (114, 500). The (0, 240) given to the constructor is overwritten
		// here.
		sRayos.setPosition(114 - sRayos.getWidth() / 2, 500
				- sRayos.getHeight() / 2);
		sRayos.setScale(zoom);

		// The stars form an arc that is symmetric about x = 223: 81 and 365 are both 142 away, and
		// 140 and 306 are both 83 away. The coordinates use integer division by zoom, so 81 / 2
		// gives 40.
		estrella1 = new Sprite(81 / zoom, 142 / zoom,
				resourcesManager.tEstrella, vbom);

		estrella1v = new Sprite(81 / zoom, 142 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		estrella2 = new Sprite(140 / zoom, 82 / zoom,
				resourcesManager.tEstrella, vbom);

		estrella2v = new Sprite(140 / zoom, 82 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		estrella3 = new Sprite(223 / zoom, 60 / zoom,
				resourcesManager.tEstrella, vbom);

		estrella3v = new Sprite(223 / zoom, 60 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		estrella4 = new Sprite(306 / zoom, 82 / zoom,
				resourcesManager.tEstrella, vbom);

		estrella4v = new Sprite(306 / zoom, 82 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		estrella5 = new Sprite(365 / zoom, 142 / zoom,
				resourcesManager.tEstrellaRoja, vbom);

		estrella5v = new Sprite(365 / zoom, 142 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		// The rotation centre is set before the rotations below so each star turns about its own
		// middle.
		estrella1.setRotationCenter(estrella1.getWidthScaled() / 2,
				estrella1.getHeightScaled() / 2);

		estrella1v.setRotationCenter(estrella1v.getWidthScaled() / 2,
				estrella1v.getHeightScaled() / 2);

		estrella2.setRotationCenter(estrella2.getWidthScaled() / 2,
				estrella2.getHeightScaled() / 2);

		estrella2v.setRotationCenter(estrella2v.getWidthScaled() / 2,
				estrella2v.getHeightScaled() / 2);

		estrella3.setRotationCenter(estrella3.getWidthScaled() / 2,
				estrella3.getHeightScaled() / 2);

		estrella3v.setRotationCenter(estrella3v.getWidthScaled() / 2,
				estrella3v.getHeightScaled() / 2);

		estrella4.setRotationCenter(estrella4.getWidthScaled() / 2,
				estrella4.getHeightScaled() / 2);

		estrella4v.setRotationCenter(estrella4v.getWidthScaled() / 2,
				estrella4v.getHeightScaled() / 2);

		estrella5.setRotationCenter(estrella5.getWidthScaled() / 2,
				estrella5.getHeightScaled() / 2);

		estrella5v.setRotationCenter(estrella5v.getWidthScaled() / 2,
				estrella5v.getHeightScaled() / 2);

		// The rotations -60, -30, 0, 30, 60 fan the stars along the arc. Each filled star shares
		// the position and rotation of its empty twin so they overlap exactly.
		estrella1.setRotation(-60);
		estrella1v.setRotation(-60);

		estrella2.setRotation(-30);
		estrella2v.setRotation(-30);

		estrella4.setRotation(30);
		estrella4v.setRotation(30);

		estrella5.setRotation(60);
		estrella5v.setRotation(60);

		// Botones HUD
		HUDbotSiguiente = new Sprite(364 / zoom, 390 / zoom,
				resourcesManager.HUDbotSiguiente, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					desactivar_botones();

					// Passing level 5 resets the camera zoom and opens the prefinal scene.
					// Otherwise the new level is stored in Var.
					nivel++;
					if (nivel > 5) {
						camera.setZoomFactor(1);
						Gestor_Escenas.getInstance().createprefinalScene();
					} else {
						Var.setNivel(nivel);
					}
					// The overlay goes on the HUD so it covers the scene and the HUD buttons
					// alike.
					hud.attachChild(myRectangle);
					myRectangle.registerEntityModifier(new AlphaModifier(tFade,
							0, 1));

					// The 1 s delay is longer than the 0.5 s fade, so the scene changes only once
					// the black overlay is fully opaque. The other two buttons rely on the same
					// timing.
					registerUpdateHandler(new TimerHandler(1f, false,
							new ITimerCallback() {
								public void onTimePassed(TimerHandler pTimerHandler) {
									parar_sonidos();
									// Pant_previa is set before the scene is created so the scene
									// manager sees this level as the previous screen.
									Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.FASE001;
									Gestor_Escenas.getInstance().createFase001();
								}
							}));

				}
				return true;
			};

		};

		HUDbotReinicio = new Sprite(213 / zoom, 390 / zoom,
				resourcesManager.HUDbotReinicio, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					desactivar_botones();

					hud.attachChild(myRectangle);
					myRectangle.registerEntityModifier(new AlphaModifier(tFade,
							0, 1));

					registerUpdateHandler(new TimerHandler(1f, false,
							new ITimerCallback() {
								public void onTimePassed(TimerHandler pTimerHandler) {
									parar_sonidos();

									Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.FASE001;
									Gestor_Escenas.getInstance().createFase001();
								}
							}));

				}
				return true;
			};

		};
		HUDbotMenu = new Sprite(62 / zoom, 390 / zoom,
				resourcesManager.HUDbotMenu, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					desactivar_botones();

					hud.attachChild(myRectangle);
					myRectangle.registerEntityModifier(new AlphaModifier(tFade,
							0, 1));

					registerUpdateHandler(new TimerHandler(1f, false,
							new ITimerCallback() {
								public void onTimePassed(TimerHandler pTimerHandler) {
									parar_sonidos();
									Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.FASE001;
									Gestor_Escenas.getInstance()
											.createMenuScene();
								}
							}));

				}
				return true;
			};
		};

		HUDbotContinuar = new Sprite(901 / zoom, 90 / zoom,
				resourcesManager.HUDbotContinuar, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// Continuing restarts the star timer only if it has already fired. A timer
					// still counting is left as it is.
					if ((TimerEstrellas).isTimerCallbackTriggered())
						(TimerEstrellas).reset();

					ocultar_hud();

				}
				return true;
			};
		};

		HUDbotTienda = new Sprite(37 / zoom, 525 / zoom,
				resourcesManager.HUDbotTienda,
				vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}

					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

							if (bActivo) {
								// Zoom cycles 1 -> 2 -> 3 -> 1, and any other value falls back to
								// 1. It only changes while bActivo is set. The value is stored in
								// Var before the camera is changed.
								if (tipoZoom == 1) {
									tipoZoom = 2;
								} else if (tipoZoom == 2) {
									tipoZoom = 3;
								} else
									tipoZoom = 1;
								resourcesManager.sfxBotonesHUD.play();
								Var.setRes(tipoZoom);
								camera.setZoomFactor(tipoZoom);
								ver_Zoom();

							}
							// En depuracion alterna la visibilidad de las minas y del camino
							if (DEBUG) {
								// Debug toggle. minasvis flips only if at least one cell has a
								// mine; with none, each tap repeats the same branch. Path nodes
								// index casillas with getY() first.
								if (!minasvis) {
									for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
										for (j = 0; j < CASILLAS_VERTICALES; j++) {
											if (resourcesManager.casillas[i][j].mina) {
												resourcesManager.casillas[i][j].sprite
														.setVisible(true);
												for (int k = 0; k < camino2
														.size(); k++) {
													NodoAstar nodo = camino2
															.get(k);
													resourcesManager.casillas[nodo
															.getY()][nodo
															.getX()].sMarcado
															.setVisible(true);
												}
												minasvis = true;
											}
										}
									}
								} else {
									for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
										for (j = 0; j < CASILLAS_VERTICALES; j++) {
											if (resourcesManager.casillas[i][j].mina) {
												resourcesManager.casillas[i][j].sprite
														.setVisible(false);
												for (int k = 0; k < camino2
														.size(); k++) {
													NodoAstar nodo = camino2
															.get(k);
													resourcesManager.casillas[nodo
															.getY()][nodo
															.getX()].sMarcado
															.setVisible(false);
												}
												minasvis = false;
											}
										}
									}
								}
							}

						}
						return true;
					}

				};

		HUDbotSonido = new Sprite(160 / zoom, 525 / zoom,
				resourcesManager.HUDbotSonido, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// Each tap flips the sound flag and stores it in Var before the display is
					// refreshed.
					if (bSonido) {
						bSonido = false;
					} else {
						bSonido = true;
					}

					resourcesManager.sfxBotonesHUD.play();
					Var.setSonido(bSonido);

					ver_sonido();

				}
				return true;
			};
		};

		HUDbotMusica = new Sprite(283 / zoom, 525 / zoom,
				resourcesManager.HUDbotMusica, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (bMusica) {
						bMusica = false;
					} else {
						bMusica = true;
					}
					resourcesManager.sfxBotonesHUD.play();
					Var.setMusica(bMusica);

					ver_musica();
				}
				return true;
			};

		};

		HUDbotRejilla = new Sprite(406 / zoom, 525 / zoom,
				resourcesManager.HUDbotRejilla,
				vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}

					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							// Var holds the grid state and is read here, not rejillavis. Both grid
							// sprites and rejillavis are set to match it on each tap.
							if (Var.getRejilla()) {
								Var.setRejilla(false);
								sRejilla.setVisible(false);
								sRejilla1.setVisible(false);
								rejillavis = false;
							} else {
								Var.setRejilla(true);
								sRejilla.setVisible(true);
								sRejilla1.setVisible(true);
								rejillavis = true;
							}

							resourcesManager.sfxBotonesHUD.play();
							ver_rejilla();
						}
						return true;
					}

				};
		// HUD
		HUDesfera = new Sprite(52 / zoom, 52 / zoom,
				resourcesManager.HUDesfera, vbom);

		HUDfondo = new Sprite(0, 0, resourcesManager.HUDfondo, vbom);

		HUDmanecilla = new Sprite(0, 0, resourcesManager.HUDmanecilla, vbom);

		HUDcentro = new Sprite(214, 214,
				resourcesManager.HUDcentro, vbom);

		HUDcentro.setPosition(
				268 / zoom - HUDcentro.getWidthScaled() / 2,
				269 / zoom - HUDcentro.getHeightScaled() / 2);

		HUDcentro.setRotationCenter(HUDcentro.getWidthScaled() / 2,
				HUDcentro.getHeightScaled() / 2);

		HUDcentros = new Sprite(214, 214,
				resourcesManager.HUDcentros, vbom);

		HUDcentros.setPosition(
				268 / zoom - HUDcentros.getWidthScaled() / 2,
				269 / zoom - HUDcentros.getHeightScaled() / 2);
		HUDcentros.setRotationCenter(HUDcentros.getWidthScaled() / 2,
				HUDcentros.getHeightScaled() / 2);

		// The sphere pivots 2 px below its middle.
		HUDesfera.setRotationCenter(HUDesfera.getWidthScaled() / 2,
				HUDesfera.getHeightScaled() / 2 + 2);

		HUDesfera.setPosition(
				268 / zoom - HUDesfera.getWidthScaled() / 2,
				270 / zoom - HUDesfera.getHeightScaled() / 2);

		// The hand's pivot sits 30/zoom below its middle and the sprite is lifted 31/zoom, so it
		// turns about the dial centre. With zoom 1 the pivot lands at (268, 270 - 31 + 30) = (268,
		// 269), the same point HUDcentro is centred on.
		HUDmanecilla.setRotationCenter(HUDmanecilla.getWidth() / 2,
				(int) (HUDmanecilla.getHeight() / 2) + 30 / zoom);

		HUDmanecilla.setPosition(
				268 / zoom - HUDmanecilla.getWidth() / 2,
				270 / zoom - (int) (HUDmanecilla.getHeight() / 2) - 31 / zoom);

		// HUDcentro and HUDcentros were centred using their size before this 0.8 scale. Moving the
		// scale above the setPosition calls would change the offsets.
		HUDcentro.setScale(0.8f);
		HUDcentros.setScale(0.8f);

		// Both backgrounds start 50 px off the top-left, and fondo2 sits at y = 639. They scale
		// from the top-left so zoom only pushes them right and down.
		fondo = new Sprite(0 - 50, 0 - 50, resourcesManager.fondo, vbom);

		fondo2 = new Sprite(0 - 50, 809 - 170, resourcesManager.fondo2, vbom);

		fondo.setScaleCenter(0, 0);
		fondo.setScale(zoom);

		fondo2.setScaleCenter(0, 0);
		fondo2.setScale(zoom);

		Hud_Sup = new Sprite(0, 0, resourcesManager.Hud_Sup, vbom);

		Hud_Inf = new Sprite(400 - resourcesManager.Hud_Inf.getWidth() / 2,
				1232 - resourcesManager.Hud_Inf.getHeight(),
				resourcesManager.Hud_Inf, vbom);

		Hud_Sup.setScaleCenter(0, 0);
		Hud_Sup.setScale(zoom);
		Hud_Inf.setScaleCenter(0, 0);
		Hud_Inf.setScale(zoom);

		// Hud_Inf is placed a second time because the first placement used the unscaled region
		// size. After setScale the scaled size centres it on x = 400 with its bottom edge at y =
		// 1232. For example, 600x100 scaled gives (100, 1132). This line must stay after setScale.
		Hud_Inf.setPosition(
				400 - Hud_Inf.getWidthScaled() / 2,
				1232 - Hud_Inf.getHeightScaled());

		// This full-screen black overlay is the fade layer. Every fade modifier runs its alpha
		// from 0 to 1, whatever value it holds now.
		myRectangle = new Rectangle(0, 0, 800, 1280, vbom);
		myRectangle.setColor(0, 0, 0);
		myRectangle.setAlpha(1);

		// The eagle and its shadow share one region. The shadow is smaller (0.35 vs 0.5), black
		// and at 20% alpha. Both start at (900, 600), right of the 800-wide area.
		resourcesManager.Aguila.sprite = new Sprite(900, 600,
				resourcesManager.Aguila.spriteRegion, vbom);
		resourcesManager.Aguila.sprite.setScaleCenter(0, 0);
		resourcesManager.Aguila.sprite.setScale(0.5f * zoom);

		resourcesManager.Aguila.sombra = new Sprite(900, 600,
				resourcesManager.Aguila.spriteRegion, vbom);
		resourcesManager.Aguila.sombra.setScaleCenter(0, 0);
		resourcesManager.Aguila.sombra.setScale(0.35f * zoom);
		resourcesManager.Aguila.sombra.setColor(0, 0, 0);
		resourcesManager.Aguila.sombra.setAlpha(0.2f);

		// ANIMALES
		Pajaro = new animal[10];
		// Ten birds, each with a frame time of 70 to 89 ms (nextInt(20) gives 0..19). The sprite
		// and its shadow share the same value so they flap in step. aleatorio must already be set
		// when this runs.
		for (i = 0; i < 10; i++) {
			int al = aleatorio.nextInt(20) + 70;

			Pajaro[i] = new animal();
			Pajaro[i].aSprite = new AnimatedSprite(900, 600,
					resourcesManager.tPajaro, vbom);
			Pajaro[i].aSprite.setScaleCenter(0, 0);
			Pajaro[i].aSprite.setScale(0.5f * zoom);
			Pajaro[i].aSprite.setRotation(-90);
			Pajaro[i].aSprite.animate(al);

			Pajaro[i].asombraSprite = new AnimatedSprite(900, 600,
					resourcesManager.tPajaro, vbom);
			Pajaro[i].asombraSprite.setScaleCenter(0, 0);
			Pajaro[i].asombraSprite.setScale(0.4f * zoom);
			Pajaro[i].asombraSprite.setAlpha(0.2f);
			Pajaro[i].asombraSprite.setRotation(-90);
			Pajaro[i].asombraSprite.animate(al);

		}
		// ANIMALES

		mina = new Sprite(50, -250, resourcesManager.mina, vbom);
		mina.setScaleCenter(0, 0);
		mina.setScale(zoom);
		mina.setRotationCenter(mina.getX() + 25, mina.getY() + 25);
		mina.setRotation(45);

		sRejilla = new Sprite(0, 0, resourcesManager.rejilla, vbom);
		sRejilla.setScaleCenter(0, 0);
		sRejilla.setScale(zoom);
		sRejilla.setAlpha(0.3f);

		sRejilla1 = new Sprite(0, 0, resourcesManager.rejilla, vbom);
		sRejilla1.setScaleCenter(0, 0);
		sRejilla1.setScale(zoom);
		sRejilla1.setAlpha(0.3f);

		// BLOQUE CON LAS ZONAS QUE SE PUEDEN TOCAR

		resourcesManager.Prota.zona7_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona8_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona9_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona1_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona2_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona3_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona4_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona6_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);

		// Cada zona marca la casilla vecina si no es obstaculo, arbol ni piedra
		resourcesManager.Prota.zona7 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			// Zone digits follow a keypad around the protagonist: 7/8/9 are the row above (x-1, x,
			// x+1 at y-1), 4 and 6 are left and right, and 1/2/3 are the row below. There is no
			// zone 5 because that is the protagonist's own cell.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// casillas is indexed [x][y]. The neighbour index must stay inside the array,
					// so this only holds while the protagonist is at least one cell away from the
					// edge on this side.
					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) - 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona8 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) - 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona9 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) - 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona4 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y)]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona6 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y)]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) + 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona2 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.PIEDRA) {
						resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) + 1]
								.marcar();

					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona3 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) + 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};

		// Zones and their _1 sprites all scale from the top-left, so their placement stays
		// anchored to the cell corner.
		resourcesManager.Prota.zona1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona1.setScale(zoom);

		resourcesManager.Prota.zona1_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona1_1.setScale(zoom);

		resourcesManager.Prota.zona2.setScaleCenter(0, 0);
		resourcesManager.Prota.zona2.setScale(zoom);

		resourcesManager.Prota.zona2_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona2_1.setScale(zoom);

		resourcesManager.Prota.zona3.setScaleCenter(0, 0);
		resourcesManager.Prota.zona3.setScale(zoom);

		resourcesManager.Prota.zona3_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona3_1.setScale(zoom);

		resourcesManager.Prota.zona4.setScaleCenter(0, 0);
		resourcesManager.Prota.zona4.setScale(zoom);

		resourcesManager.Prota.zona4_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona4_1.setScale(zoom);

		resourcesManager.Prota.zona6.setScaleCenter(0, 0);
		resourcesManager.Prota.zona6.setScale(zoom);

		resourcesManager.Prota.zona6_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona6_1.setScale(zoom);

		resourcesManager.Prota.zona7.setScaleCenter(0, 0);
		resourcesManager.Prota.zona7.setScale(zoom);

		resourcesManager.Prota.zona7_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona7_1.setScale(zoom);

		resourcesManager.Prota.zona8.setScaleCenter(0, 0);
		resourcesManager.Prota.zona8.setScale(zoom);

		resourcesManager.Prota.zona8_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona8_1.setScale(zoom);

		resourcesManager.Prota.zona9.setScaleCenter(0, 0);
		resourcesManager.Prota.zona9.setScale(zoom);

		resourcesManager.Prota.zona9_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona9_1.setScale(zoom);
		// FIN BLOQUE

		resourcesManager.Prota.aSprite = new AnimatedSprite(
				resourcesManager.Prota.posx, resourcesManager.Prota.posy,
				resourcesManager.Prota.animaRegion, vbom);
		resourcesManager.Prota.asombraSprite = new AnimatedSprite(
				resourcesManager.Prota.posx, resourcesManager.Prota.posy,
				resourcesManager.Prota.animaRegion, vbom);

		resourcesManager.Prota.aSprite.setScaleCenter(0, 0);
		resourcesManager.Prota.aSprite.setScale(0.5f);

		resourcesManager.Prota.asombraSprite.setScaleCenter(0, 0);

		// Frames 12 to 15 at 100 ms each make a 400 ms pass. The shadow uses the same frames and
		// times so it matches the sprite.
		resourcesManager.Prota.aSprite.animate(
				new long[] { 100, 100, 100, 100 }, new int[] { 12, 13, 14, 15 },
				1);

		resourcesManager.Prota.asombraSprite.animate(new long[] { 100, 100,
				100, 100 }, new int[] { 12, 13, 14, 15 }, 1);

		// Explosions are placed on the protagonist's cell in pixels. For example, cell (5, 10)
		// gives (190, 380).
		resourcesManager.Prota.explosionSprite = new AnimatedSprite(
				(resourcesManager.Prota.casilla_x) * ANCHO_CASILLA,
				(resourcesManager.Prota.casilla_y) * ANCHO_CASILLA,
				resourcesManager.Prota.explosionRegion, vbom);

		resourcesManager.Prota.explosionPacaSprite = new AnimatedSprite(
				(resourcesManager.Prota.casilla_x) * ANCHO_CASILLA,
				(resourcesManager.Prota.casilla_y) * ANCHO_CASILLA,
				resourcesManager.Prota.explosionPacaRegion, vbom);

		resourcesManager.Prota.sombraexplosionPacaSprite = new AnimatedSprite(
				0, 0, resourcesManager.Prota.explosionPacaRegion, vbom);

		resourcesManager.Prota.explosionPacaSprite.setScaleCenter(0, 0);
		resourcesManager.Prota.explosionPacaSprite.setScale(zoom);
		resourcesManager.Prota.explosionSprite.setScaleCenter(0, 0);
		resourcesManager.Prota.explosionSprite.setScale(zoom);

		// BOTON PAUSA
		resourcesManager.botPausa.sprite = new Sprite(0, 0,
				resourcesManager.bPausa, Gestor_Recursos.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (!HUDvisible) {
						// An option of 1 is changed to 3 before the HUD is shown, so ver_hud never
						// receives 1 from here.
						if (HUDopcion == 1)
							HUDopcion = 3;

						ver_hud(HUDopcion);
					} else {
						ocultar_hud();
					}

				}

				return true;
			}
		};

		// BOTON ZOOM
		resourcesManager.botZoom.sprite = new Sprite(0, 0,
				resourcesManager.bZoom, Gestor_Recursos.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Same 1 -> 2 -> 3 -> 1 cycle as the shop button, but with no bActivo check
					// and no sound.
					if (tipoZoom == 1) {
						tipoZoom = 2;
					} else if (tipoZoom == 2) {
						tipoZoom = 3;
					} else
						tipoZoom = 1;

					Var.setRes(tipoZoom);
					camera.setZoomFactor(tipoZoom);
					ver_Zoom();

				}

				return true;
			}
		};
		resourcesManager.botZoom.sprite.setScaleCenter(0, 0);
		resourcesManager.botZoom.sprite.setScale(zoom);

		resourcesManager.botPausa.sprite.setScaleCenter(0, 0);
		resourcesManager.botPausa.sprite.setScale(zoom);

		// final BOTON ZOOM

		// Area de toque que mueve al protagonista hacia el lado pulsado
		RectMovimiento = new Rectangle(-50, -50, 800 + 100, 1280 + 50, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// On level 0 every released tap is counted, including taps that end up not
					// moving. mov, by contrast, counts only accepted moves.
					if (nivel == 0)
						cnt_movs++;

					float px;
					float py;

					float pxp;
					float pyp;

					float longX;
					float longY;

					px = pSceneTouchEvent.getX();
					py = pSceneTouchEvent.getY();

					// The centre is the sprite position plus half a cell. ANCHO_CASILLA / 2 is
					// integer division, giving 19.
					pxp = resourcesManager.Prota.aSprite.getX()
							+ ANCHO_CASILLA / 2;
					pyp = resourcesManager.Prota.aSprite.getY()
							+ ANCHO_CASILLA / 2;

					longX = Math.abs(pxp - px);
					longY = Math.abs(pyp - py);

					// While bRepeticion is set, taps never move the protagonist. A tap only opens
					// the HUD, and only when it is hidden.
					if (bRepeticion == false) {

						// The axis with the larger distance wins, and a tie goes to vertical. A
						// tap must also be more than two cells (76 px) past the protagonist's
						// centre on that axis. With a centre x of 200, a tap at 280 moves one cell
						// right and a tap at 270 does nothing.
						if (longX > longY)// Se mueve en horizontal
						{
							if (px > pxp + ANCHO_CASILLA * 2)// Mueve hacia la
																// derecha
							{
								// A move needs the direction to be unblocked and no animation
								// running. Taps made while the protagonist is still moving are
								// dropped.
								if (!lDerecha
										&& !resourcesManager.Prota.Anima)
								{
									resourcesManager.Prota
											.mover(velocidad, ANCHO_CASILLA, 1,
													0);
									mov++;
									ver_casillas();
								}
							}

							else if (px < pxp - ANCHO_CASILLA * 2)// Mueve hacia
																	// la
																	// izquierda
							{
								if (!lIzquierda
										&& !resourcesManager.Prota.Anima) {

									resourcesManager.Prota.mover(velocidad,
											ANCHO_CASILLA, -1, 0);
									mov++;
									ver_casillas();
								}
							}
						}

						else// Se mueve en vertical
						{
							if (py > pyp + ANCHO_CASILLA * 2)// Mueve hacia
																// abajo
							{
								if (!lAbajo
										&& !resourcesManager.Prota.Anima) {

									resourcesManager.Prota
											.mover(velocidad, ANCHO_CASILLA, 0,
													1);
									mov++;
									ver_casillas();
								}
							}

							else if (py < pyp - ANCHO_CASILLA * 2)// Mueve hacia
																	// arriba
							{
								if (!lArriba
										&& !resourcesManager.Prota.Anima) {

									resourcesManager.Prota.mover(velocidad,
											ANCHO_CASILLA, 0, -1);
									mov++;
									ver_casillas();
								}
							}
						}

					} else if (!HUDvisible) {

						if (HUDopcion == 1)
							HUDopcion = 3;

						ver_hud(HUDopcion);

					}

				}

				return true;
			}
		};

	}
}
