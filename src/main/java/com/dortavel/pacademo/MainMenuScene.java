package com.dortavel.pacademo;

import java.util.Random;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;

// Main menu screen: its options panels, profiles and trophies.
public class MainMenuScene extends Escena_Base{
private static String Version = "0.78";

private boolean bloqBot = false;
/**
 * Static but not final, so a change made through any instance applies to every MainMenuScene.
 */
private static int NIVEL_MAX = 26;
private FPSCounter fpsCounter;
private TimerHandler ver_fps, ver_nubes;
private float color=0;
private HUD mHUD;
private Text tJugar, tMercado,tOpciones, tSalir, tTexto1, tFPS, tConfirmacion, tConfirmacion2, tOpcionesRejilla, tOpcionesZoom, tOpcionesSonido, tOpcionesMusica, tOpcionesOpciones, tTrofeos, tTutorial;
private Sprite sPerfiln1, sPerfiln2, sPerfiln3, sBandera1,sBandera0, pantalla_fondo, pantalla_fondo_opciones, pantalla_ok, pantalla_cancelar,
pantallaRejilla_ok,pantallaRejilla_cancelar,pantallaZoom_x1,pantallaZoom_x2,pantallaZoom_x3,pantallaSonido_ok,pantallaSonido_cancelar,
pantallaMusica_ok, pantallaMusica_cancelar, fondotrofeos;
private Text tTrofeo;
private float Res; //Resolución
/**
 * A field rather than a local, so the count carries over between calls unless reset.
 */
private int i; //cuenta las nubes..
private Rectangle myRectangle;
private Text tTienda;
private int posx, posy;
/**
 * Package-private, unlike most fields here, so other classes in this package can read or replace
 * it.
 */
Entity e ;
private boolean Rejilla;

ZoomCamera mSmoothCamera;
Camera cCamara;
private float zoom;
private Sprite trofeo;
private Sprite[] sTrofeos;
private int pantalla=1;
private Random random;
private Sprite Centro_Opciones;
private Sprite Centro_Opciones1;
private boolean Sonido;
private boolean Musica;
private Sprite parallaxf, parallaxm, parallaxf2, parallaxn;
Variables Var;
private float VolSFX, VolMUS;
private float trans =0.4f;
//Efectos
private LoopEntityModifier Modificador_Texto;
private int Lenguaje;
/**
 * Zoom (int) and zoom (float) are separate fields that differ only in case, so make sure each read
 * or write targets the intended one.
 */
private int Zoom;
private Text tPerfil1, tPerfil2, tPerfil3, tPerfil1Fase, tPerfil1Porcentaje, tPerfil1Dinero, tPerfil2Fase, tPerfil2Porcentaje, tPerfil2Dinero, tPerfil3Fase, tPerfil3Porcentaje, tPerfil3Dinero, tPerfil1Palos, tPerfil2Palos, tPerfil3Palos;
}
