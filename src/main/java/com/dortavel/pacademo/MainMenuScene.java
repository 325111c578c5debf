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
import java.io.IOException;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Main menu scene. Attach order is draw order: back layers, clouds, mid and front layers, the
 * animated cloth, the trophies panel, the profile buttons, then the prompt text.
 * Screens are tracked in pantalla and touches are gated by bloqBot. Button
 * sprites are stored on resourcesManager so other methods can reach them.
 * The scene switches between screens by sliding shared sprites from resourcesManager with
 * one-second MoveModifiers. pantalla holds the current screen number.
 * The level select lays out one button per level in a grid and starts the chosen level
 * when the touch is released.
 * The options panel is built on mHUD. The Musica, Sonido, Rejilla and Zoom
 * fields hold the choices while the panel is open, and they are copied into Var when
 * pantalla_ok is released.
 */
// Main menu screen: its options panels, profiles and trophies.
public class MainMenuScene extends Escena_Base{
private static String Version = "0.78";

	/**
	 * When true, every button here ignores touches. The fades, the panels and the tutorial button
	 * set it; aclarar and the end of fadein clear it.
	 */
private boolean bloqBot = false;
	// ===========================================================
	// Constants
	// ===========================================================

    /**
     * Only NIVEL_MAX - 1 entries of resourcesManager.Bot are moved. With 26, that is indices 0 to
     * 24, or 25 sprites.
     * Static but not final, so a change made through any instance applies to every MainMenuScene.
     */
private static int NIVEL_MAX = 26;
private FPSCounter fpsCounter;
/**
 * ver_nubes keeps the repeating cloud timer built in createScene, so that Jugar can unregister it
 * before the level scene is created.
 */
private TimerHandler ver_fps, ver_nubes;
private float color=0;
/**
 * Holds everything that must stay fixed on screen wherever the camera has panned: the black fade
 * rectangle, the options panel and the confirmation panel. createScene installs it with
 * camera.setHUD, and the panels register their touch areas on it rather than on the scene.
 */
private HUD mHUD;
/**
 * tConfirmacion and tConfirmacion2 are rebuilt on every pantalla_confirmacion call, with a
 * capacity equal to the phrase they are given. tTexto1 is the profile prompt that pantalla1 and
 * pantalla2 slide and fade.
 */
private Text tJugar, tPerfiles,tOpciones, tSalir, tTexto1, tFPS, tConfirmacion, tConfirmacion2, tOpcionesRejilla, tOpcionesZoom, tOpcionesSonido, tOpcionesMusica, tOpcionesOpciones, tTrofeos, tTutorial;
/**
 * pantalla_fondo, pantalla_ok and pantalla_cancelar are shared by the options panel and the
 * confirmation panel. Each opening replaces them with new sprites, so detach_opciones and
 * detach_confirmacion act on whichever panel was built last. Each pantallaMusica, pantallaSonido
 * and pantallaRejilla pair, and the three pantallaZoom sprites, sit at one spot with only one of
 * each group visible at a time.
 */
private Sprite sPerfiln1, sPerfiln2, sPerfiln3, sBandera1,sBandera0, pantalla_fondo, pantalla_fondo_opciones, pantalla_ok, pantalla_cancelar,
pantallaRejilla_ok,pantallaRejilla_cancelar,pantallaZoom_x1,pantallaZoom_x2,pantallaZoom_x3,pantallaSonido_ok,pantallaSonido_cancelar,
pantallaMusica_ok, pantallaMusica_cancelar, fondotrofeos;
/**
 * Title text on the trophy panel and a child of fondotrofeos. Its capacity of 11 characters fits
 * both TROFEOS and TROPHIES.
 */
private Text tTrofeo;
/**
 * Read from Var in createScene. A value of 1 selects the gfx/ asset folder and a zoom of 1; any
 * other value selects SD/gfx/ and a zoom of 2, so the lower-resolution art is scaled up to the
 * same size on screen.
 */
private float Res; //Resolución
	/**
	 * Loop counter for crear_niveles. The touch handlers do not read it, because it stays at 25
	 * once the loop ends.
	 * A field rather than a local, so the count carries over between calls unless reset.
	 */
private int i; //cuenta las nubes..
/**
 * Black rectangle of 800 by 1280 on mHUD, used for every fade. createScene attaches it at full
 * alpha, so the menu opens black until fadein clears it. oscurecer and aclarar move it between 0
 * and 0.7, and fadeout takes it from 0 up to its tonalidad argument.
 */
private Rectangle myRectangle;
private Text tTienda;
/**
 * Scratch values for the first placement of each cloud in createScene. The cloud timer declares
 * its own local posy instead of reusing this field.
 */
private int posx, posy;
/**
 * The entity the camera chases, so moving it pans the menu.
 */
Entity eCamara ;
/**
 * Current grid choice for the selected profile. ver_Opciones loads it from the database, the
 * options toggles flip it, and set_Opciones, Jugar and the close button of the options panel copy
 * it out.
 */
private boolean Rejilla;

ZoomCamera mSmoothCamera;
Camera cCamara;
/**
 * Scale factor of 1 or 2, applied to most sprites with scale centre (0, 0) so their top-left
 * corner stays at the given position. Button labels are scaled by 0.5/zoom: at zoom 2, a label
 * scaled 0.25 on a button scaled 2 still draws at half size.
 */
private float zoom;
/**
 * Cup icon above the trophy grid, at (20, -60) inside fondotrofeos, so it moves with the panel
 * when it slides.
 */
private Sprite trofeo;
/**
 * The 24 trophy icons, children of fondotrofeos. ver_Tesoros recolours them for the current
 * profile.
 */
private Sprite[] sTrofeos;
	/**
	 * pantalla starts at 1, the screen where profiles can be picked. Lenguaje 1 shows the Spanish
	 * strings; any other value shows English.
	 * Starting at 1, the first pantalla2 call takes the delayed slide-down path.
	 * pantalla4 and pantalla5 set it to 4 and 5.
	 */
private int pantalla=1;
/**
 * Seeded from System.nanoTime, so cloud heights, start positions and move arguments differ from
 * one run to the next.
 */
private Random random;
/**
 * Rotating ring in the options panel. pantalla_opciones gives it a looping full turn every five
 * seconds about its own centre.
 */
private Sprite Centro_Opciones;
/**
 * Non-rotating overlay at the same spot as Centro_Opciones. It is attached after the ring, so it
 * draws on top of it.
 */
private Sprite Centro_Opciones1;
/**
 * Sound and music flags for the selected profile, loaded by ver_Opciones and flipped by the
 * options toggles. A true flag maps to volume 1 and a false flag to 0, in VolSFX and VolMUS.
 */
private boolean Sonido;
private boolean Musica;
/**
 * parallaxf and parallaxf2 are the fixed back layers. parallaxm, parallaxn and the cloth sprite
 * are the layers that the screen changes slide and recolour.
 */
private Sprite parallaxf, parallaxm, parallaxf2, parallaxn;
	// Variables.
Variables Var;
    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

private float VolSFX, VolMUS;
	/**
	 * Alpha while a button is held down. Releasing a button sets it to 0.8, which is its resting
	 * alpha, the same one the loop gives every button.
	 */
private float trans =0.4f;
//Efectos
private LoopEntityModifier Modificador_Texto;
private int Lenguaje;
/**
 * Zoom option for the selected profile, which the options panel cycles through 1, 2 and 3. Every
 * place that copies it into Var maps 1 to 1, 2 to 2 and any other value to 3.
 */
private int Zoom;
	// Textos.
private Text tPerfil1, tPerfil2, tPerfil3, tPerfil1Fase, tPerfil1Porcentaje, tPerfil1Dinero, tPerfil2Fase, tPerfil2Porcentaje, tPerfil2Dinero, tPerfil3Fase, tPerfil3Porcentaje, tPerfil3Dinero, tPerfil1Palos, tPerfil2Palos, tPerfil3Palos;

	/**
	 * Builds the whole menu once. Zoom and language are read from Var first, because every scale
	 * and label below depends on them. createBackground must run before the registerTouchArea and
	 * setAlpha calls on the big buttons, because it is what assigns those resourcesManager
	 * sprites. The timers at the end stage the fade-in and the late registration of the profile
	 * touches.
	 */
	@Override
	public void createScene() {
		Var = Variables.getInstance();
		Res = Var.getZoom();
		Lenguaje = Var.getLeng();

		// The asset base path only affects texture regions created through the factory after this
		// call.
		if (Res == 1) {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			zoom = 1;
		} else {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("SD/gfx/");
			zoom = 2;
		}

		random = new Random(System.nanoTime());
		mHUD = new HUD();

		// Entity de la camara

		eCamara = new Entity();
		// The camera follows this entity, so (400, 616) is the centre of the 800x1232 view set
		// below. Moving eCamara pans the menu.
		eCamara.setPosition(400, 616); // Pongo el centro de la camara en
									// el centro de la pantalla
		camera.set(0, 0, 800, 1232);

		// setZoomFactorDirect applies zoom 1 at once instead of easing toward it. setMaxVelocity
		// limits how fast the view travels after eCamara on each axis.
		camera.setChaseEntity(eCamara);
		camera.setZoomFactorDirect(1);
		camera.setMaxVelocity(1000, 1000);


		// The cloth is created here and stored on resourcesManager because pantalla1 and pantalla2
		// move and recolour it. It starts at (332, 382) and is scaled by zoom around its top-left
		// corner.
		resourcesManager.panueloSprite = new AnimatedSprite(332, 382,
				resourcesManager.panueloRegion, vbom);
		resourcesManager.panueloSprite.setScaleCenter(0, 0);
		resourcesManager.panueloSprite.setScale(zoom);

		// Three-second loop for the prompt: fade in over 0.5 s, hold for 2 s, fade out over 0.5 s.
		// pantalla2 unregisters this same instance and pantalla1 registers it again.
		Modificador_Texto = new LoopEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.5f, 0, 1), new DelayModifier(2),
				new AlphaModifier(0.5f, 1, 0)));

		// The length argument of each Text is its character capacity, and later setText calls must
		// fit within it. The capacities here cover every text each label takes: tJugar holds 5
		// (JUGAR, PLAY), tSalir also 5 (SALIR, EXIT), tPerfiles exactly 8 for both PERFILES and
		// PROFILES, and tTrofeos 11 for TROPHIES.
		tJugar = new Text(20, 20, resourcesManager.fuente1, "JUGAR",
				"JUGAR".length(), new TextOptions(HorizontalAlign.CENTER),
				vbom);
		tOpciones = new Text(20, 20, resourcesManager.fuente1, "OPCIONES",
				"OPCIONES".length(), new TextOptions(HorizontalAlign.CENTER),
				vbom);
		tSalir = new Text(20, 20, resourcesManager.fuente1, "SALIR",
				"JUGAR".length(), new TextOptions(HorizontalAlign.CENTER),
				vbom);
		tTrofeos = new Text(20, 20, resourcesManager.fuente1, "TROFEOS",
				"TROFEOS1111".length(), new TextOptions(HorizontalAlign.CENTER),
				vbom);
		tTrofeo = new Text(330, 50, resourcesManager.fuente1,
				"TROFEOS", "TROFEOS1111".length(),
				new TextOptions(HorizontalAlign.CENTER), vbom);
		tPerfiles = new Text(20, 20, resourcesManager.fuente1, "PERFILES",
				"PERFILES".length(), new TextOptions(HorizontalAlign.CENTER),
				vbom);
		tTutorial = new Text(20, 20, resourcesManager.fuente1, "TUTORIAL",
				"TUTORIAL".length(), new TextOptions(HorizontalAlign.CENTER),
				vbom);

		// Profile card texts. tPerfil1 starts with a placeholder that actualizar_perfiles replaces
		// with the profile number. The capacities are 15 for the name, 7 for a percentage such as
		// 100%, 6 for money, 8 for a palos count such as 3  8, and 7 for a stage such as F 25 or
		// FINAL.
		tPerfil1 = new Text(20, 20, resourcesManager.fuente1, "TUTORIAL",
				"NOMBRE LARGO 10".length(), new TextOptions(
						HorizontalAlign.LEFT), vbom);
		tPerfil1Porcentaje = new Text(20, 20, resourcesManager.fuente1,
				"100.0 P", "100.0 P".length(), new TextOptions(
						HorizontalAlign.CENTER), vbom);
		tPerfil1Dinero = new Text(20, 20, resourcesManager.fuente1, "99.999",
				"99.999".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);
		tPerfil1Palos = new Text(20, 20, resourcesManager.fuente1, "3 DE 8",
				"233 DE 8".length(), new TextOptions(HorizontalAlign.LEFT),
				vbom);
		tPerfil1Fase = new Text(20, 20, resourcesManager.fuente1, "FASE 25",
				"FASE 25".length(), new TextOptions(HorizontalAlign.LEFT),
				vbom);

		tPerfil2 = new Text(20, 20, resourcesManager.fuente1, "TUTORIAL",
				"NOMBRE LARGO 10".length(), new TextOptions(
						HorizontalAlign.LEFT), vbom);
		tPerfil2Porcentaje = new Text(20, 20, resourcesManager.fuente1,
				"100.0 P", "100.0 P".length(), new TextOptions(
						HorizontalAlign.CENTER), vbom);
		tPerfil2Dinero = new Text(20, 20, resourcesManager.fuente1, "99.999",
				"99.999".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);
		tPerfil2Palos = new Text(20, 20, resourcesManager.fuente1, "323 DE 8",
				"332 DE 8".length(), new TextOptions(HorizontalAlign.LEFT),
				vbom);
		tPerfil2Fase = new Text(20, 20, resourcesManager.fuente1, "FASE 25",
				"FASE 25".length(), new TextOptions(HorizontalAlign.LEFT),
				vbom);

		tPerfil3 = new Text(20, 20, resourcesManager.fuente1, "TUTORIAL",
				"NOMBRE LARGO 10".length(), new TextOptions(
						HorizontalAlign.LEFT), vbom);
		tPerfil3Porcentaje = new Text(20, 20, resourcesManager.fuente1,
				"100.0 P", "100.0 P".length(), new TextOptions(
						HorizontalAlign.CENTER), vbom);
		tPerfil3Dinero = new Text(20, 20, resourcesManager.fuente1, "99.999",
				"99.999".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);
		tPerfil3Palos = new Text(20, 20, resourcesManager.fuente1, "323 DE 8",
				"332 DE 8".length(), new TextOptions(HorizontalAlign.LEFT),
				vbom);
		tPerfil3Fase = new Text(20, 20, resourcesManager.fuente1, "FASE 25",
				"FASE 25".length(), new TextOptions(HorizontalAlign.LEFT),
				vbom);

		// Option labels. A capacity of 7 fits REJILLA exactly, as well as MUSICA, MUSIC, GRID, SFX
		// and ZOOM. The panel title's capacity of 8 fits OPCIONES and OPTIONS.
		tOpcionesMusica = new Text(120, 70, resourcesManager.fuente1,
				"MUSICA", "FASE 25".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);
		tOpcionesSonido = new Text(120, 70, resourcesManager.fuente1,
				"SFX", "FASE 25".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);
		tOpcionesRejilla = new Text(120, 70, resourcesManager.fuente1,
				"REJILLA", "FASE 25".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);
		tOpcionesZoom = new Text(120, 70, resourcesManager.fuente1,
				"ZOOM", "FASE 25".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);
		tOpcionesOpciones = new Text(300, 20, resourcesManager.fuente1,
				"OPCIONES", "OPCIONES".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);

		// Lenguaje 1 gives the Spanish labels and any other value the English ones.
		// Actualizar_Textos makes the same choice again when a flag is tapped. tTutorial reads the
		// same in both languages and is left alone.
		if (Lenguaje == 1) {

			tJugar.setText("JUGAR");
			tOpciones.setText("OPCIONES");
			tSalir.setText("SALIR");
			tTrofeos.setText("TROFEOS");
			tTrofeo.setText("TROFEOS");
			tPerfiles.setText("PERFILES");
			tOpcionesMusica.setText("MUSICA");
			tOpcionesSonido.setText("SFX");
			tOpcionesRejilla.setText("REJILLA");
			tOpcionesZoom.setText("ZOOM");
			tOpcionesOpciones.setText("OPCIONES");

		} else {

			tJugar.setText("PLAY");
			tOpciones.setText("OPTIONS");
			tSalir.setText("EXIT");
			tTrofeos.setText("TROPHIES");
			tTrofeo.setText("TROPHIES");
			tPerfiles.setText("PROFILES");
			
			tOpcionesMusica.setText("MUSIC");
			tOpcionesSonido.setText("SFX");
			tOpcionesRejilla.setText("GRID");
			tOpcionesZoom.setText("ZOOM");
			tOpcionesOpciones.setText("OPTIONS");
		}

		// Culling skips drawing an entity while it lies outside the camera's view. Much of the
		// menu waits off screen between screens: the big buttons above y 0, the trophy panel at x
		// -1000 and the level grid from x 840. Those parts cost no draw calls until they slide in.
		tJugar.setCullingEnabled(true);
		tOpciones.setCullingEnabled(true);
		tSalir.setCullingEnabled(true);
		tTrofeos.setCullingEnabled(true);
		tTrofeo.setCullingEnabled(true);
		tPerfiles.setCullingEnabled(true);
		tTutorial.setCullingEnabled(true);
		tPerfil1.setCullingEnabled(true);
		tPerfil1Porcentaje.setCullingEnabled(true);
		tPerfil1Dinero.setCullingEnabled(true);
		tPerfil1Palos.setCullingEnabled(true);
		tPerfil1Fase.setCullingEnabled(true);
		tPerfil2.setCullingEnabled(true);
		tPerfil2Porcentaje.setCullingEnabled(true);
		tPerfil2Dinero.setCullingEnabled(true);
		tPerfil2Palos.setCullingEnabled(true);
		tPerfil2Fase.setCullingEnabled(true);
		tPerfil3.setCullingEnabled(true);
		tPerfil3Porcentaje.setCullingEnabled(true);
		tPerfil3Dinero.setCullingEnabled(true);
		tPerfil3Palos.setCullingEnabled(true);
		tPerfil3Fase.setCullingEnabled(true);
		
		tOpcionesMusica.setCullingEnabled(true);
		tOpcionesSonido.setCullingEnabled(true);
		tOpcionesRejilla.setCullingEnabled(true);
		tOpcionesZoom.setCullingEnabled(true);
		tOpcionesOpciones.setCullingEnabled(true);

		// Cargo la música en la carpeta specifica

		if (resourcesManager.mFase0 == null) {

			// The music is created only when resourcesManager does not already hold it, so coming
			// back to the menu keeps the same track playing instead of starting a second copy. It
			// loops and starts at once, and a failed load is logged through Debug.
			MusicFactory.setAssetBasePath("musica/");

			try {
				resourcesManager.mFase0 = MusicFactory.createMusicFromAsset(
						Gestor_Recursos.getInstance().activity.getMusicManager(),
						activity, "Cabecera.ogg");
				resourcesManager.mFase0.setLooping(true);
				resourcesManager.mFase0.play();
			} catch (final IOException e) {
				Debug.e(e);
			}
		}

		// The rectangle is taller than the 1232-unit view, so it covers it completely. It is black
		// at its default alpha of 1, so it hides the scene until fadein runs.
		myRectangle = new Rectangle(0, 0, 800, 1280, vbom);
		myRectangle.setColor(0, 0, 0);

		// Overlay cards behind the three profile buttons, at x 85, 335 and 585. Each profile
		// button dims its own overlay together with itself while it is held.
		sPerfiln1 = new Sprite(85, 640, resourcesManager.boton_perfiln_region,
				vbom);
		sPerfiln2 = new Sprite(335, 640, resourcesManager.boton_perfiln_region,
				vbom);
		sPerfiln3 = new Sprite(585, 640, resourcesManager.boton_perfiln_region,
				vbom);

		// Each cloud starts at a random x from -400 to 799, inside its own 100-unit height band
		// starting at 200, 400, 600, 800 or 1000. It then gets a straight move at that height
		// toward x -300, or toward -600 for Nube5, the lowest. The first argument to
		// mover_recto_coord is drawn from a different range for each cloud.
		posx = random.nextInt(1200) - 400;
		posy = random.nextInt(100) + 200;

		resourcesManager.Nube1.sprite = new Sprite(posx, posy,
				resourcesManager.Nube1.spriteRegion, vbom);
		resourcesManager.Nube1.mover_recto_coord(random.nextInt(50) + 100, posx, -300, posy,
				posy);

		posx = random.nextInt(1200) - 400;
		posy = random.nextInt(100) + 400;

		resourcesManager.Nube2.sprite = new Sprite(posx, posy,
				resourcesManager.Nube2.spriteRegion, vbom);
		resourcesManager.Nube2.mover_recto_coord(random.nextInt(50) + 150, posx, -300, posy,
				posy);

		posx = random.nextInt(1200) - 400;
		posy = random.nextInt(100) + 600;

		resourcesManager.Nube3.sprite = new Sprite(posx, posy,
				resourcesManager.Nube3.spriteRegion, vbom);
		resourcesManager.Nube3.mover_recto_coord(random.nextInt(50) + 50, posx, -300, posy,
				posy);

		posx = random.nextInt(1200) - 400;
		posy = random.nextInt(100) + 800;

		resourcesManager.Nube4.sprite = new Sprite(posx, posy,
				resourcesManager.Nube4.spriteRegion, vbom);
		resourcesManager.Nube4.mover_recto_coord(random.nextInt(50) + 50, posx, -300, posy,
				posy);

		posx = random.nextInt(1200) - 400;
		posy = random.nextInt(100) + 1000;

		resourcesManager.Nube5.sprite = new Sprite(posx, posy,
				resourcesManager.Nube5.spriteRegion, vbom);
		resourcesManager.Nube5.mover_recto_coord(random.nextInt(50) + 50, posx, -600, posy,
				posy);

		// All five clouds are scaled by zoom around their top-left corners, so the SD art draws at
		// the same size as the full-size art.
		resourcesManager.Nube1.sprite.setScaleCenter(0, 0);
		resourcesManager.Nube1.sprite.setScale(zoom);
		resourcesManager.Nube2.sprite.setScaleCenter(0, 0);
		resourcesManager.Nube2.sprite.setScale(zoom);
		resourcesManager.Nube3.sprite.setScaleCenter(0, 0);
		resourcesManager.Nube3.sprite.setScale(zoom);
		resourcesManager.Nube4.sprite.setScaleCenter(0, 0);
		resourcesManager.Nube4.sprite.setScale(zoom);
		resourcesManager.Nube5.sprite.setScaleCenter(0, 0);
		resourcesManager.Nube5.sprite.setScale(zoom);

		resourcesManager.Nube1.sprite.setCullingEnabled(true);
		resourcesManager.Nube2.sprite.setCullingEnabled(true);
		resourcesManager.Nube3.sprite.setCullingEnabled(true);
		resourcesManager.Nube4.sprite.setCullingEnabled(true);
		resourcesManager.Nube5.sprite.setCullingEnabled(true);

		// parallaxn and parallaxm start tinted black. pantalla2 fades them to a white tint, which
		// shows their texture colours, when the profile screen is left, and pantalla1 fades them
		// back to black.
		parallaxn = new Sprite(290, 320, resourcesManager.mParallaxLayerFront,
				vbom);
		parallaxn.setColor(0f, 0f, 0f);
		parallaxn.setScaleCenter(0, 0);
		parallaxn.setScale(zoom);

		parallaxf = new Sprite(0, 0, resourcesManager.mParallaxLayerBack, vbom);
		parallaxf.setScaleCenter(0, 0);
		parallaxf.setScale(zoom);

		parallaxf2 = new Sprite(0, 640, resourcesManager.mParallaxLayerBack2, vbom);
		parallaxf2.setScaleCenter(0, 0);
		parallaxf2.setScale(zoom);

		parallaxm = new Sprite(-150, 1000, resourcesManager.mParallaxLayerMid,
				vbom);
		parallaxm.setColor(0f, 0f, 0f);
		parallaxm.setScaleCenter(0, 0);
		parallaxm.setScale(zoom);

		
		attachChild(parallaxf);
		attachChild(parallaxf2);

		attachChild(resourcesManager.Nube1.sprite);
		attachChild(resourcesManager.Nube2.sprite);
		attachChild(resourcesManager.Nube3.sprite);
		attachChild(resourcesManager.Nube4.sprite);
		attachChild(resourcesManager.Nube5.sprite);

		attachChild(parallaxm);
		attachChild(parallaxn);

			resourcesManager.panueloSprite.setColor(0f, 0f, 0f);
			resourcesManager.panueloSprite.animate(60, true);
			attachChild(resourcesManager.panueloSprite);


		// The trophy panel starts at x -1000, off the left edge. pantalla4 slides it 1062 to the
		// right so it rests at x 62, and pantalla2 slides it back by the same amount.
		attachChild(fondotrofeos = new Sprite(-1000, 100,
				resourcesManager.fondo_trofeos_region, vbom));

		attachChild(sPerfiln1);
		attachChild(sPerfiln2);
		attachChild(sPerfiln3);
		sPerfiln1.setCullingEnabled(true);
		sPerfiln2.setCullingEnabled(true);
		sPerfiln3.setCullingEnabled(true);

		// Six columns of 105-unit cells inside fondotrofeos, with the rows starting one cell down
		// to leave the top for the cup and the title. For i = 7: x = 7 % 6 * 105 + 3 = 108 and y =
		// 7 / 6 * 105 + 105 + 3 = 213. The count of 24 has to match the trophies_region entries
		// read here and the 24 ids that ver_Tesoros checks.
		sTrofeos = new Sprite[24];

		for (i = 0; i < 24; i++) {

			sTrofeos[i] = new Sprite(i % 6 * 105 + 3, i / 6 * 105 + 105 + 3,
					resourcesManager.trofeos_region[i], vbom);
			fondotrofeos.attachChild(sTrofeos[i]);

			sTrofeos[i].setCullingEnabled(true);
		}

		trofeo = new Sprite(20, -60, resourcesManager.copa_region, vbom);
		fondotrofeos.attachChild(trofeo);
		fondotrofeos.attachChild(tTrofeo);

		// createBackground creates the buttons and flags and assigns them to resourcesManager. It
		// has to run here, before the registerTouchArea and setAlpha calls below, which act on the
		// sprites it has just created.
		createBackground();

		trofeo.setCullingEnabled(true);
		fondotrofeos.setCullingEnabled(true);

		// Capacity is 34 characters, enough for the 28-character Spanish prompt and the shorter
		// English one.
		tTexto1 = new Text(20, 0, resourcesManager.fuente1,
				"ELIGE UN PERFIL PARA EMPEZAR",
				"ELIGE UN PERFIL PARA EMPEZAR123123".length(),
				new TextOptions(HorizontalAlign.CENTER), vbom);
		if(Lenguaje == 1)
		{
			tTexto1.setText("ELIGE TU PERFIL PARA EMPEZAR");
		}else
		{
			tTexto1.setText("CHOOSE YOUR PROFILE");
		}
		tTexto1.setScaleCenter(0, 0);
		tTexto1.setScale(0.4f);
		// Centres the scaled prompt on x 400, the middle of the 800-unit view. For a text 1000
		// units wide before scaling, the scaled width is 400 and x becomes 200.
		tTexto1.setPosition(400 - tTexto1.getWidthScaled() / 2, 150);
		attachChild(tTexto1);
		tTexto1.registerEntityModifier(Modificador_Texto);

		attachChild(eCamara);

		tTexto1.setCullingEnabled(true);

		// Only the big buttons are registered now. The profile cards, their delete buttons and the
		// flags wait for the four-second timer below.
		registerTouchArea(resourcesManager.bot_salir);
		registerTouchArea(resourcesManager.bot_jugar);
		registerTouchArea(resourcesManager.bot_opciones);
		registerTouchArea(resourcesManager.bot_perfiles);
		registerTouchArea(resourcesManager.bot_volver);
		registerTouchArea(resourcesManager.bot_tutorial);
		registerTouchArea(resourcesManager.bot_trofeos);

		// Every button rests at alpha 0.8 and drops to trans while it is held, so the change in
		// alpha shows the press.
		resourcesManager.bot_salir.setAlpha(0.8f);
		resourcesManager.bot_jugar.setAlpha(0.8f);
		resourcesManager.bot_opciones.setAlpha(0.8f);
		resourcesManager.bot_perfiles.setAlpha(0.8f);
		resourcesManager.bot_volver.setAlpha(0.8f);
		resourcesManager.bot_tutorial.setAlpha(0.8f);
		resourcesManager.bot_trofeos.setAlpha(0.8f);
		sPerfiln1.setAlpha(0.8f);
		sPerfiln2.setAlpha(0.8f);
		sPerfiln3.setAlpha(0.8f);

		// The rectangle is attached before setHUD, so the very first frame is already covered in
		// black.
		mHUD.attachChild(myRectangle);
		camera.setHUD(mHUD);

		// Relanza cada nube desde la derecha cuando sale por la izquierda
		registerUpdateHandler(ver_nubes = new TimerHandler(10.0f, true,
				new ITimerCallback() {
					// Runs every 10 s. A cloud whose x has passed -200, or -500 for Nube5 (which
					// travels to -600), is sent again from x 1100, just right of the 800-unit
					// view, at a new random height. These height bands differ from the ones used
					// for the first placement: Nube1 comes back between 600 and 699, not between
					// 200 and 299.
					public void onTimePassed(final TimerHandler pTimerHandler) {

						if (resourcesManager.Nube1.sprite.getX() < -200) {
							int posy = random.nextInt(100) + 600;
							resourcesManager.Nube1.mover_recto_coord(random.nextInt(50) + 100, 1100, -300,
									posy, posy);
						}
						if (resourcesManager.Nube2.sprite.getX() < -200) {
							int posy = random.nextInt(100) + 400;
							resourcesManager.Nube2.mover_recto_coord(random.nextInt(50) + 200, 1100, -300,
									posy, posy);
						}

						if (resourcesManager.Nube3.sprite.getX() < -200) {
							int posy = random.nextInt(100) + 200;
							resourcesManager.Nube3.mover_recto_coord(random.nextInt(50) + 150, 1100, -300,
									posy, posy);
						}

						if (resourcesManager.Nube4.sprite.getX() < -200) {
							int posy = random.nextInt(100) + 800;
							resourcesManager.Nube4.mover_recto_coord(random.nextInt(50) + 150, 1100, -300,
									posy, posy);
						}

						if (resourcesManager.Nube5.sprite.getX() < -500) {
							int posy = random.nextInt(100) + 1000;
							resourcesManager.Nube5.mover_recto_coord(random.nextInt(50) + 350, 1100, -600,
									posy, posy);
						}

					}
				}));

		// Este temporizador sirve para no poder tocar el botón hasta que no
		// empieza a aparecer en la pantalla
		registerUpdateHandler(new TimerHandler(4f, false,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {

						// Registering these late keeps the profile cards, their delete buttons and
						// the flags inert until the opening fade, which ends at about 3.5 s, has
						// cleared the screen.
						registerTouchArea(resourcesManager.bot_Perfil1);
						registerTouchArea(resourcesManager.bot_Perfil2);
						registerTouchArea(resourcesManager.bot_Perfil3);
						registerTouchArea(resourcesManager.bot_ePerfil1);
						registerTouchArea(resourcesManager.bot_ePerfil2);
						registerTouchArea(resourcesManager.bot_ePerfil3);
						registerTouchArea(sBandera0);
						registerTouchArea(sBandera1);

						// With binding on, the area that received ACTION_DOWN also receives the
						// following move and ACTION_UP events even if the finger slides off it. A
						// button that dimmed on press therefore still gets the release that
						// restores its alpha.
						setTouchAreaBindingOnActionDownEnabled(true);

					}
				}));

		// Este temporizador sirve para que aparezca en transparente y realice un
		// fadein
		registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				// Starts the opening fade 1 s after creation. fadein waits another 0.5 s, then
				// takes myRectangle from alpha 1 to 0 over 2 s, so the screen is clear and bloqBot
				// is false at about 3.5 s.
				fadein(2, 1);

			}
		}));

		resourcesManager.bot_salir.setCullingEnabled(true);
		resourcesManager.bot_jugar.setCullingEnabled(true);
		resourcesManager.bot_opciones.setCullingEnabled(true);
		resourcesManager.bot_perfiles.setCullingEnabled(true);
		resourcesManager.bot_volver.setCullingEnabled(true);
		resourcesManager.bot_tutorial.setCullingEnabled(true);
		resourcesManager.bot_trofeos.setCullingEnabled(true);
		resourcesManager.bot_Perfil1.setCullingEnabled(true);
		resourcesManager.bot_Perfil2.setCullingEnabled(true);
		resourcesManager.bot_Perfil3.setCullingEnabled(true);

		// When Var already holds a user other than 10, the profile step is skipped. pantalla is
		// forced to 1 so that pantalla2 takes its delayed slide-down branch. That branch does not
		// read the level buttons, which is why crear_niveles can safely follow it here.
		if (Var.getUsuario() != 10) {

			pantalla = 1;

			pantalla2();
			crear_niveles();
			ver_Tesoros();
			ver_Opciones();

			// Turns on the same ACTION_DOWN binding at once, because here the user reaches the
			// main buttons without waiting for the four-second timer.
			setTouchAreaBindingOnActionDownEnabled(true);
		}
	}

	// Se sobreescribe el evento de presionar el botón hacia atras en el celular
	@Override
	public void onBackKeyPressed() {
                // On the profile screen, back asks to confirm leaving with case 2, whose OK ends
                // the process. On the main buttons it returns to the profiles, and from the level
                // grid or the trophies it returns to the main buttons. When pantalla is 5, back
                // does nothing.
                if (pantalla == 1) {
                    if (Lenguaje == 1) {
                         pantalla_confirmacion ("¿ESTÁS SEGURO DE QUE", "QUIERES SALIR?", 2, 1);
                    } else {
                        pantalla_confirmacion ("ARE YOU SURE", "YOU WANT TO EXIT?", 2, 1);
                    }
                } else if (pantalla == 2) {
                    pantalla1();
                } else if (pantalla == 3 || pantalla == 4) {
                    pantalla2();
                }
	}

	@Override
	public Gestor_Escenas.SceneType getSceneType() {
		return Gestor_Escenas.SceneType.SCENE_MENU;
	}

	/**
	 * Detaches the scene from its parent before disposing it, then asks the JVM for a garbage
	 * collection; System.gc is only a request.
	 */
	@Override
	public void disposeScene() {
		detachSelf();
		dispose();
		System.gc();
	}

	/**
	 * Creates and attaches every big button, the two language flags and the three profile cards
	 * with their delete buttons, storing the buttons on resourcesManager so the screen methods can
	 * move them. The big buttons start above the view, at y -650 to -150 and 100 apart;
	 * pantalla2's slide of 700 brings them to y 50 to 550. The labels are attached and scaled at
	 * the end, and each button is scaled by zoom last of all.
	 */
	private void createBackground(){
	    attachChild(resourcesManager.bot_jugar=new Sprite(200,-650,resourcesManager.boton_grande_region,vbom){
	    				@Override
	    				protected void preDraw(GLState pGLState, Camera pCamera) {
	    					super.preDraw(pGLState, pCamera);
	    					// Dithering is switched on each time this sprite is drawn, which
	    					// smooths colour banding when its alpha is lowered.
	    					pGLState.enableDither();
	    				}
	    				@Override
	    				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {		    
	    						    		// Acts on release only, and only when bloqBot is
	    						    		// clear. PLAY opens the level grid only from the
	    						    		// profile screen or the main screen. The alpha is
	    						    		// restored on every unblocked release, whether or not
	    						    		// the screen changed.
	    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
	    						    			if (pantalla==2 || pantalla==1){
	    						    				resourcesManager.sfxBotones.play();
	    						    				pantalla3();
	    						    			}
	    						    			setAlpha(0.8f);
	    						    		}
	    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
	    						    			setAlpha(trans);
	    						    		}
	    						    		return true;
	    				  }								    				    				   
	    			});
	    attachChild(resourcesManager.bot_opciones=new Sprite(200,-450,resourcesManager.boton_grande_region,vbom){
		    				@Override
		    				protected void preDraw(GLState pGLState, Camera pCamera) {
		    					super.preDraw(pGLState, pCamera);
		    					pGLState.enableDither();
		    				}
		    				@Override
		    				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

		    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
		    						    			resourcesManager.sfxBotones.play();
		    						    			// ver_Opciones reloads the stored settings before
		    						    			// the panel is built, so the toggles open showing
		    						    			// what is saved for the current user.
		    						    			ver_Opciones();
		    						    			pantalla_opciones();
		    						    			setAlpha(0.8f);
		    						    		}
		    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
		    						    			setAlpha(trans);
		    						    		}
		    						    		return true;
		    				  }								    				    				   
		    			});
	    attachChild(sBandera0=new Sprite(275,1050,resourcesManager.tBandera1,vbom){
    				@Override
    				protected void preDraw(GLState pGLState, Camera pCamera) {
    					super.preDraw(pGLState, pCamera);
    					pGLState.enableDither();
    				}
    				@Override
    				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
    						    			// Lenguaje is set first so Actualizar_Textos uses the
    						    			// new language. The choice is then stored in Var and
    						    			// passed to setLenguaje. Flags play no sound and give no
    						    			// pressed feedback, since their ACTION_DOWN branch is
    						    			// empty.
    						    			Lenguaje=1;
    						    			Actualizar_Textos();
    						    			Var.setLeng(Lenguaje);
    						    			setLenguaje(Lenguaje);
    						    		}
    						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
    						    		}
    						    		return true;
    				  }								    				    				   
    			});
	    attachChild(sBandera1=new Sprite(415,1050,resourcesManager.tBandera0,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		// Lenguaje 0 selects English. The label code treats any value
						    		// other than 1 the same way.
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			Lenguaje=0;
						    			Actualizar_Textos();
						    			Var.setLeng(Lenguaje);
						    			setLenguaje(Lenguaje);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						    		}
						    		return true;
				  }								    				    				   
			});
	    // Profile card 1, at (50, 700) below its overlay at (85, 640). Its delete button is a
	    // child, so it slides with the card.
	    attachChild(resourcesManager.bot_Perfil1=new Sprite(50,700,resourcesManager.boton_perfil_region,vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
					
					@Override
					public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

							    		// Acts only on the profile screen. Var.setUsuario(0) must
							    		// come before crear_niveles, ver_Tesoros and ver_Opciones,
							    		// because each of them reads the user from Var to choose
							    		// level ids and settings.
							    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot && pantalla==1){
							    				resourcesManager.sfxBotones.play();
							    				Var.setUsuario(0);
							    				pantalla2();
							    				crear_niveles(); ver_Tesoros(); ver_Opciones();
							    				setAlpha(0.8f); sPerfiln1.setAlpha(0.8f);
							    		}
							    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
							    			setAlpha(trans);
							    			sPerfiln1.setAlpha(trans);
							    		}
							    		return true;
					  }
				});
	    // Delete button for profile 1, at (70, 250) inside the card. It opens a confirmation with
	    // case 1 and user 0, so Borrar_Perfil runs only from that panel's OK button.
	    resourcesManager.bot_Perfil1.attachChild(resourcesManager.bot_ePerfil1=new Sprite(70,250,resourcesManager.boton_eliminar_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		// Unlike the card, the delete button does not check pantalla.
						    		// It has no ACTION_DOWN branch, so it gives no pressed alpha.
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			if (Lenguaje==1){
						    				pantalla_confirmacion("¿SEGURO QUE QUIERES","BORRAR EL PERFIL 1?", 1, 0);
						    			}else{
						    				pantalla_confirmacion("DO YOU WANT TO DELETE","THE PROFILE 1?", 1, 0);
						    			}		
						    		}
						    		return true;
				  }								    				    				   
			});
	    // Same as card 1, but for user 1 and its overlay sPerfiln2.
	    attachChild(resourcesManager.bot_Perfil2=new Sprite(300,700,resourcesManager.boton_perfil_region,vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
					
					@Override
					public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
							    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot && pantalla==1){
							    				resourcesManager.sfxBotones.play();
							    				Var.setUsuario(1);
							    				pantalla2();
							    				crear_niveles(); ver_Tesoros(); ver_Opciones();
							    				setAlpha(0.8f); sPerfiln2.setAlpha(0.8f);
							    		}
							    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
							    			setAlpha(trans);
							    			sPerfiln2.setAlpha(trans);
							    		}
							    		return true;
					  }								    				    				   
			});
	    // Delete button for profile 2; it confirms with case 1 and user 1.
	    resourcesManager.bot_Perfil2.attachChild(resourcesManager.bot_ePerfil2=new Sprite(70,250,resourcesManager.boton_eliminar_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			if (Lenguaje==1){
						    				pantalla_confirmacion("¿SEGURO QUE QUIERES","BORRAR EL PERFIL 2?", 1, 1);
						    			}else{
						    				pantalla_confirmacion("DO YOU WANT TO DELETE","THE PROFILE 2?", 1, 1);
						    			}						    			
						    		}
						    		return true;
				  }								    				    				   
			});
	    // Card 3, for user 2 and its overlay sPerfiln3.
	    attachChild(resourcesManager.bot_Perfil3=new Sprite(550,700,resourcesManager.boton_perfil_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot && pantalla==1){
						    			resourcesManager.sfxBotones.play();
						    			Var.setUsuario(2);
						    			pantalla2();
						    			crear_niveles(); ver_Tesoros(); ver_Opciones();
						    			setAlpha(0.8f); sPerfiln3.setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    			sPerfiln3.setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    // Delete button for profile 3; it confirms with case 1 and user 2.
	    resourcesManager.bot_Perfil3.attachChild(resourcesManager.bot_ePerfil3=new Sprite(70,250,resourcesManager.boton_eliminar_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			if (Lenguaje==1){
						    				pantalla_confirmacion("¿SEGURO QUE QUIERES","BORRAR EL PERFIL 3?", 1, 2);
						    			}else{
						    				pantalla_confirmacion("DO YOU WANT TO DELETE","THE PROFILE 3?", 1, 2);
						    			}		
						    		}
						    		return true;
				  }								    				    				   
			});
	    // EXIT asks for confirmation with case 2. Only the OK button of that panel ends the
	    // process.
	    attachChild(resourcesManager.bot_salir=new Sprite(200,-150,resourcesManager.boton_grande_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			if (Lenguaje==1){
						    				pantalla_confirmacion("¿ESTÁS SEGURO DE QUE","QUIERES SALIR?", 2, 1);
						    			}else {
						    				pantalla_confirmacion("ARE YOU SURE","YOU WANT TO EXIT?", 2, 1);
						    			}
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    // TROPHIES acts only from the profile screen or the main screen, sliding the trophy panel
	    // in through pantalla4.
	    attachChild(resourcesManager.bot_trofeos=new Sprite(200,-350,resourcesManager.boton_grande_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			if (pantalla==2 || pantalla==1){
						    				resourcesManager.sfxBotones.play();
						    				pantalla4();
						    			}
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    // PROFILES goes back to the profile screen through pantalla1, from whatever screen is
	    // current.
	    attachChild(resourcesManager.bot_perfiles=new Sprite(200,-250,resourcesManager.boton_grande_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			pantalla1();
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    // Back button, parked off the right edge. Each screen that uses it sets its position
	    // first: pantalla3 puts it at (1440, 850) and slides it 800 left to x 640; pantalla4 puts
	    // it at (-1000, 750) and slides it 1062 right to x 62.
	    attachChild(resourcesManager.bot_volver=new Sprite(1140,750,resourcesManager.boton_volver_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			// It only leaves the level grid or the trophy panel. On
						    			// any other screen a release just restores its alpha.
						    			if (pantalla==3 || pantalla==4){
						    				resourcesManager.sfxBotonesvolver.play();
						    				pantalla2();
						    			}
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
			});
	    attachChild(resourcesManager.bot_tutorial=new Sprite(200,-550,resourcesManager.boton_grande_region,vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
						    		// The tutorial path sets bloqBot and does not clear it, so the
						    		// menu stays inert while fadeout darkens the screen over 0.5
						    		// s. One second later the timer creates the tutorial scene and
						    		// unregisters itself, so it fires once.
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !bloqBot){
						    			resourcesManager.sfxBotones.play();
						    			bloqBot=true;
						    			fadeout(0.5f, 1f);
						    			registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() 
						    		    {
						    		      @Override
						    		      public void onTimePassed(final TimerHandler pTimerHandler) 
						    		      {
						    		    	 Gestor_Escenas.getInstance().createtutorial();
						    		    	 unregisterUpdateHandler(pTimerHandler);
						    		      }
						    		    }));
						    			setAlpha(0.8f);
						    		}
						    		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !bloqBot){
						    			setAlpha(trans);
						    		}
						    		return true;
				  }								    				    				   
		 });
	    
		// JUGAR
		tJugar.setScaleCenter(0, 0);
		// Each label is scaled by 0.5/zoom and centred on bot_jugar's width, which serves all six
		// big buttons because they share boton_grande_region. At this point bot_jugar has not been
		// scaled yet, so getWidthScaled returns its unscaled width.
		tJugar.setScale(.5f/zoom);
		tJugar.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tJugar.getWidthScaled()/2,30/zoom);
		// OPCIONES
		tOpciones.setScaleCenter(0, 0);
		tOpciones.setScale(.5f/zoom);
		tOpciones.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tOpciones.getWidthScaled()/2,30/zoom);
		// SALIR
		tSalir.setScaleCenter(0, 0);
		tSalir.setScale(.5f/zoom);
		tSalir.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tSalir.getWidthScaled()/2,30/zoom);
		// TUTORIAL
		tTutorial.setScaleCenter(0, 0);
		tTutorial.setScale(.5f/zoom);
		tTutorial.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tTutorial.getWidthScaled()/2,30/zoom);
		// TROFEOS
		tTrofeos.setScaleCenter(0, 0);
		tTrofeos.setScale(.5f/zoom);
		tTrofeos.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tTrofeos.getWidthScaled()/2,30/zoom);
		// MERCADO
		tPerfiles.setScaleCenter(0, 0);
		tPerfiles.setScale(.5f/zoom);
		tPerfiles.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tPerfiles.getWidthScaled()/2,30/zoom);
		// TROFEO	
		tTrofeo.setScaleCenter(0, 0);
		// The trophy title is only scaled here. Its position of (330, 50) inside the panel comes
		// from its constructor.
		tTrofeo.setScale(.6f/zoom);
		
		// PERFILES
		actualizar_perfiles();
		
		// Labels become children of their buttons so they slide with them. The profile texts
		// filled by actualizar_perfiles are attached to the cards in the same way.
		resourcesManager.bot_jugar.				attachChild(tJugar);
		resourcesManager.bot_opciones.			attachChild(tOpciones);
		resourcesManager.bot_salir.				attachChild(tSalir);
		resourcesManager.bot_perfiles.			attachChild(tPerfiles);  						      
		resourcesManager.bot_trofeos.			attachChild(tTrofeos); 
		resourcesManager.bot_tutorial.			attachChild(tTutorial);

		resourcesManager.bot_Perfil1.			attachChild(tPerfil1);
		resourcesManager.bot_Perfil1.			attachChild(tPerfil1Porcentaje);
		resourcesManager.bot_Perfil1.			attachChild(tPerfil1Fase);
		resourcesManager.bot_Perfil1.			attachChild(tPerfil1Dinero);
		resourcesManager.bot_Perfil1.			attachChild(tPerfil1Palos);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2Porcentaje);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2Fase);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2Dinero);
		resourcesManager.bot_Perfil2.			attachChild(tPerfil2Palos);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3Porcentaje);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3Fase);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3Dinero);
		resourcesManager.bot_Perfil3.			attachChild(tPerfil3Palos);

		// Buttons are scaled last, around their top-left corners, so the positions given when they
		// were created still mark their top-left corner on screen.
		resourcesManager.bot_jugar.				setScaleCenter(0, 0);
		resourcesManager.bot_jugar.				setScale(zoom);
		resourcesManager.bot_opciones.			setScaleCenter(0, 0);
		resourcesManager.bot_opciones.			setScale(zoom);
		resourcesManager.bot_salir.				setScaleCenter(0, 0);
		resourcesManager.bot_salir.				setScale(zoom);
		resourcesManager.bot_perfiles.			setScaleCenter(0, 0);
		resourcesManager.bot_perfiles.			setScale(zoom);
		resourcesManager.bot_trofeos.			setScaleCenter(0, 0);
		resourcesManager.bot_trofeos.			setScale(zoom);
		resourcesManager.bot_volver.			setScaleCenter(0, 0);
		resourcesManager.bot_volver.			setScale(zoom);
		resourcesManager.bot_tutorial.			setScaleCenter(0, 0);
		resourcesManager.bot_tutorial.			setScale(zoom);
		resourcesManager.bot_Perfil1.			setScaleCenter(0, 0);
		resourcesManager.bot_Perfil1.			setScale(zoom);
		resourcesManager.bot_Perfil2.			setScaleCenter(0, 0);
		resourcesManager.bot_Perfil2.			setScale(zoom);
		resourcesManager.bot_Perfil3.			setScaleCenter(0, 0);
		resourcesManager.bot_Perfil3.			setScale(zoom);
	
		// The cards rest at 0.8 alpha, like the big buttons.
		resourcesManager.bot_Perfil1.setAlpha(0.8f);
		resourcesManager.bot_Perfil2.setAlpha(0.8f);
		resourcesManager.bot_Perfil3.setAlpha(0.8f);
	}

	/**
	 * Called from the flags after Lenguaje has changed. Changing a text changes its width, so each
	 * label is scaled and centred again after its text is set. PLAY, for example, is narrower than
	 * JUGAR, so its x grows to keep it centred on the button.
	 */
	public void Actualizar_Textos()
	{
		
		if (Lenguaje==1)
		{
			tJugar.setText("JUGAR");
			tOpciones.setText("OPCIONES");
			tSalir.setText("SALIR");
			tTrofeos.setText("TROFEOS");
			tTrofeo.setText("TROFEOS");
			tPerfiles.setText("PERFILES");
			tOpcionesMusica.setText("MUSICA");
			tOpcionesSonido.setText("SFX");
			tOpcionesRejilla.setText("REJILLA");
			tOpcionesZoom.setText("ZOOM");
			tOpcionesOpciones.setText("OPCIONES");
			
			tTexto1.setText("ELIGE TU PERFIL PARA EMPEZAR");	
		}
		else // ingles			
		{
			tJugar.setText("PLAY");
			tOpciones.setText("OPTIONS");
			tSalir.setText("EXIT");
			tTrofeos.setText("TROPHIES");
			tTrofeo.setText("TROPHIES");
			tPerfiles.setText("PROFILES");
			tOpcionesMusica.setText("MUSIC");
			tOpcionesSonido.setText("SFX");
			tOpcionesRejilla.setText("GRID");
			tOpcionesZoom.setText("ZOOM");
			tOpcionesOpciones.setText("OPTIONS");
			
			tTexto1.setText("CHOOSE YOUR PROFILE");
		}
		
		tTexto1.setScaleCenter(0, 0);
		tTexto1.setScale(0.4f);
		// Same centring on x 400 as in createScene. It has to be redone because the Spanish and
		// English prompts differ in width.
		tTexto1.setPosition(400-(tTexto1.getWidthScaled()/2), 150);
		
		tJugar.setScaleCenter(0, 0);
		tJugar.setScale(0.5f/zoom);
		tJugar.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tJugar.getWidthScaled()/2, 30/zoom);
		
		tOpciones.setScaleCenter(0, 0);
		tOpciones.setScale(0.5f/zoom);
		tOpciones.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tOpciones.getWidthScaled()/2, 30/zoom);
		
		tSalir.setScaleCenter(0, 0);
		tSalir.setScale(0.5f/zoom);
		tSalir.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tSalir.getWidthScaled()/2, 30/zoom);
		
		tTutorial.setScaleCenter(0, 0);
		tTutorial.setScale(0.5f/zoom);
		tTutorial.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tTutorial.getWidthScaled()/2, 30/zoom);
		
		tTrofeos.setScaleCenter(0, 0);
		tTrofeos.setScale(0.5f/zoom);
		tTrofeos.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tTrofeos.getWidthScaled()/2, 30/zoom);
		
		tPerfiles.setScaleCenter(0, 0);
		tPerfiles.setScale(0.5f/zoom);
		tPerfiles.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tPerfiles.getWidthScaled()/2, 30/zoom);
		
		tTrofeo.setScaleCenter(0, 0);
		tTrofeo.setScale(0.6f/zoom);
		
		
	}

	/**
	 * Returns to the profile screen by reversing the first branch of pantalla2. Buttons, cards,
	 * overlays and flags rise 700, the prompt 600, parallaxm 100, and parallaxn and the cloth 500,
	 * and those three layers fade back to black over 1 s. The offsets are relative to the current
	 * positions, so the profile layout is rebuilt only when the sprites start at rest in the
	 * main-screen layout.
	 */
	public void pantalla1()
	{
		pantalla=1;
		resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()-700));
		resourcesManager.bot_tutorial.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_tutorial.getX(),resourcesManager.bot_tutorial.getX(),resourcesManager.bot_tutorial.getY(),resourcesManager.bot_tutorial.getY()-700));
		resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_salir.getX(),resourcesManager.bot_salir.getX(),resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()-700));
		resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_opciones.getX(),resourcesManager.bot_salir.getX(),resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()-700));
		resourcesManager.bot_perfiles.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_perfiles.getX(),resourcesManager.bot_perfiles.getX(),resourcesManager.bot_perfiles.getY(),resourcesManager.bot_perfiles.getY()-700));
		resourcesManager.bot_trofeos.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_trofeos.getX(),resourcesManager.bot_trofeos.getX(),resourcesManager.bot_trofeos.getY(),resourcesManager.bot_trofeos.getY()-700));
		
	// The layers move by different amounts, 100 for parallaxm and 500 for parallaxn and the cloth,
	// which gives the sense of depth.
	parallaxm.registerEntityModifier(new MoveModifier(1,parallaxm.getX(),parallaxm.getX(),parallaxm.getY(),parallaxm.getY()-100));
	parallaxn.registerEntityModifier(new MoveModifier(1,parallaxn.getX(),parallaxn.getX(),parallaxn.getY(),parallaxn.getY()-500));
	resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1,resourcesManager.panueloSprite.getX(),resourcesManager.panueloSprite.getX(),resourcesManager.panueloSprite.getY(),resourcesManager.panueloSprite.getY()-500));
	// The ColorModifier arguments are the duration, then red, green and blue as from-to pairs.
	// Going from 1 to 0 on each channel turns the white tint into black over one second.
	parallaxn.registerEntityModifier(new ColorModifier(1f,1f, 0f, 1f, 0f, 1f,0f));
	parallaxm.registerEntityModifier(new ColorModifier(1f,1f, 0f, 1f, 0f, 1f,0f));
	resourcesManager.panueloSprite.registerEntityModifier(new ColorModifier(1f,1f, 0f, 1f, 0f, 1f,0f));
		resourcesManager.bot_Perfil1.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_Perfil1.getX(),resourcesManager.bot_Perfil1.getX(),resourcesManager.bot_Perfil1.getY(),resourcesManager.bot_Perfil1.getY()-700));
		resourcesManager.bot_Perfil2.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_Perfil2.getX(),resourcesManager.bot_Perfil2.getX(),resourcesManager.bot_Perfil2.getY(),resourcesManager.bot_Perfil2.getY()-700));
		resourcesManager.bot_Perfil3.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_Perfil3.getX(),resourcesManager.bot_Perfil3.getX(),resourcesManager.bot_Perfil3.getY(),resourcesManager.bot_Perfil3.getY()-700));
		sPerfiln1.registerEntityModifier(new MoveModifier(1,sPerfiln1.getX(),sPerfiln1.getX(),sPerfiln1.getY(),sPerfiln1.getY()-700));
		sPerfiln2.registerEntityModifier(new MoveModifier(1,sPerfiln2.getX(),sPerfiln2.getX(),sPerfiln2.getY(),sPerfiln2.getY()-700));
		sPerfiln3.registerEntityModifier(new MoveModifier(1,sPerfiln3.getX(),sPerfiln3.getX(),sPerfiln3.getY(),sPerfiln3.getY()-700));
		// The flags move with the profile cards, so they are on screen only together with them.
		sBandera0.registerEntityModifier(new MoveModifier(1,sBandera0.getX(),sBandera0.getX(),sBandera0.getY(),sBandera0.getY()-700));
		sBandera1.registerEntityModifier(new MoveModifier(1,sBandera1.getX(),sBandera1.getX(),sBandera1.getY(),sBandera1.getY()-700));
		// The prompt moves 600 rather than 700: from y 750, where pantalla2 leaves it after
		// starting at 150, it goes back to 150.
		tTexto1.registerEntityModifier(new MoveModifier(1,tTexto1.getX(),tTexto1.getX(),tTexto1.getY(),tTexto1.getY()-600));
		// Registers again the pulse that pantalla2 removed. The pulse drives alpha, so it brings
		// the prompt back from the 0 it was faded to.
		tTexto1.registerEntityModifier(Modificador_Texto);
		

}

    /**
     * Moves to the main buttons from one of three starting points, and sets pantalla to 2 on every
     * path. From the profile screen (1) it waits 1 s and then slides everything down 700, which
     * takes bot_jugar from y -650 to 50. From the trophies (4) it slides the main buttons back
     * 1000 to the left, and the trophy panel and back button 1062 to the left. In the shown
     * callers, any other value is 3, the level grid, which slides the main buttons 1000 to the
     * right and the level grid 800 to the right.
     */
    public void pantalla2(){
        if(pantalla==1)
        {
            // pantalla is set before the delay, so during the second of waiting the back key
            // already treats the screen as 2.
            pantalla=2;
            // After a short delay, slide the profile screen out downwards
            registerUpdateHandler(new TimerHandler(1f , false , new ITimerCallback()
            {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler)
                {
                    // Positions are read when the timer fires, one second after the call, not when
                    // pantalla2 was entered.
                    resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1 ,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()+700));
                    resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX(), resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()+700));
                    resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1 , resourcesManager.bot_salir.getX(),resourcesManager.bot_salir.getX(),resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()+700));
                    resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_opciones.getX(),resourcesManager.bot_salir.getX(),resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()+700));
                    resourcesManager.   bot_perfiles.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_perfiles.getX(), resourcesManager.  bot_perfiles.getX(), resourcesManager.  bot_perfiles.getY(), resourcesManager.  bot_perfiles.getY()+700));
                    resourcesManager.   bot_trofeos.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_trofeos.getY(), resourcesManager.  bot_trofeos.getY()+700));
                    parallaxm.registerEntityModifier(new MoveModifier(1, parallaxm.getX(), parallaxm.getX(), parallaxm.getY(), parallaxm.getY()+100));
                    parallaxn.registerEntityModifier(new MoveModifier(1, parallaxn.getX(), parallaxn.getX(), parallaxn.getY(), parallaxn.getY()+500));
                    resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()+500));
                    // White tint from black: each channel goes from 0 to 1 over one second, the
                    // reverse of pantalla1.
                    parallaxn.registerEntityModifier(new ColorModifier(1,0,1,0,1,0,1));
                    parallaxm.registerEntityModifier(new ColorModifier(1,0,1,0,1,0,1));
                    resourcesManager.panueloSprite.registerEntityModifier(new ColorModifier(1,0,1,0,1,0,1));
                    resourcesManager. bot_Perfil1.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_Perfil1.getX(), resourcesManager. bot_Perfil1.getX(), resourcesManager. bot_Perfil1.getY(), resourcesManager. bot_Perfil1.getY()+700));
                    resourcesManager. bot_Perfil2.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_Perfil2.getX(), resourcesManager. bot_Perfil2.getX(), resourcesManager. bot_Perfil2.getY(), resourcesManager. bot_Perfil2.getY()+700));
                    resourcesManager. bot_Perfil3.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_Perfil3.getX(), resourcesManager. bot_Perfil3.getX(), resourcesManager. bot_Perfil3.getY(), resourcesManager. bot_Perfil3.getY()+700));
                    // The pulse is removed before the prompt fades, so the loop cannot raise its
                    // alpha again while the AlphaModifier takes it from its current value to 0.
                    tTexto1.unregisterEntityModifier(Modificador_Texto);
                    tTexto1.registerEntityModifier(new MoveModifier(1, tTexto1.getX(), tTexto1.getX(), tTexto1.getY(), tTexto1.getY()+600));
                    tTexto1.registerEntityModifier(new AlphaModifier(1 , tTexto1.getAlpha() , 0));
                    sPerfiln1.registerEntityModifier(new MoveModifier(1,sPerfiln1.getX(), sPerfiln1.getX(),sPerfiln1.getY(), sPerfiln1.getY()+700));
                    sPerfiln2.registerEntityModifier(new MoveModifier(1,sPerfiln2.getX(), sPerfiln2.getX(),sPerfiln2.getY(), sPerfiln2.getY()+700));
                    sPerfiln3.registerEntityModifier(new MoveModifier(1,sPerfiln3.getX(), sPerfiln3.getX(),sPerfiln3.getY(), sPerfiln3.getY() + 700));
                    sBandera0.registerEntityModifier(new MoveModifier(1, sBandera0.getX(), sBandera0.getX(), sBandera0.getY(), sBandera0.getY() + 700));
                    sBandera1.registerEntityModifier(new MoveModifier(1, sBandera1.getX(), sBandera1.getX(), sBandera1.getY(), sBandera1.getY() + 700));
                }

            }));
        }
        else if(pantalla == 4)
        {
            pantalla=2;
            // Returns from the trophy panel. Each main button's target x is taken from bot_jugar;
            // all six share x 200, so they land in one column.
            resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1 ,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
            resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX()-1000, resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()));
            resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1 , resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
            resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_opciones.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()));
            resourcesManager.   bot_perfiles.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_perfiles.getX(), resourcesManager.  bot_jugar.getX()-1000, resourcesManager.  bot_perfiles.getY(), resourcesManager.  bot_perfiles.getY()));
            resourcesManager.   bot_trofeos.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_jugar.getX()-1000, resourcesManager.  bot_trofeos.getY(), resourcesManager.  bot_trofeos.getY()));
            parallaxm.registerEntityModifier(new MoveModifier(1, parallaxm.getX(), parallaxm.getX()-150, parallaxm.getY(), parallaxm.getY()));
            parallaxn.registerEntityModifier(new MoveModifier(1, parallaxn.getX(), parallaxn.getX()-250, parallaxn.getY(), parallaxn.getY()));
            resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX()-250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
            // The trophy panel and the back button slide 1062 to the left, undoing pantalla4; the
            // panel goes from x 62 back to -1000.
            fondotrofeos.registerEntityModifier(new MoveModifier(1,fondotrofeos.getX(),fondotrofeos.getX()-1062 ,fondotrofeos.getY(), fondotrofeos.getY()));
            resourcesManager.   bot_volver.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_volver.getX(), resourcesManager.  bot_volver.getX()-1062, resourcesManager.  bot_volver.getY(), resourcesManager.  bot_volver.getY()));
        }
        else
        {
            // Leaves the level grid. The main buttons come back 1000 to the right, and the back
            // button goes 800 to the right, back to its parked x.
            resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1 ,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()+1000,resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
            resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1 , resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()+1000,resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
            resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1, resourcesManager.bot_opciones.getX(), resourcesManager.bot_jugar.getX() + 1000, resourcesManager.bot_opciones.getY(), resourcesManager.bot_opciones.getY()));
            resourcesManager.   bot_perfiles.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_perfiles.getX(), resourcesManager.  bot_jugar.getX() + 1000, resourcesManager.  bot_perfiles.getY(), resourcesManager.  bot_perfiles.getY()));
            resourcesManager.   bot_trofeos.registerEntityModifier(new MoveModifier(1,resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_jugar.getX()+1000, resourcesManager.  bot_trofeos.getY(), resourcesManager.  bot_trofeos.getY()));
            parallaxm.registerEntityModifier(new MoveModifier(1, parallaxm.getX(), parallaxm.getX()+150, parallaxm.getY(), parallaxm.getY()));
            parallaxn.registerEntityModifier(new MoveModifier(1, parallaxn.getX(), parallaxn.getX()+250, parallaxn.getY(), parallaxn.getY()));
            resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX()+250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
            resourcesManager.   bot_volver.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_volver.getX(), resourcesManager.  bot_volver.getX()+800, resourcesManager.  bot_volver.getY(), resourcesManager.  bot_volver.getY()));
            resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX() + 1000, resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()));
            // Reads resourcesManager.Bot, so crear_niveles must have filled it before this branch
            // is reached. Each level button slides 800 to the right; the first goes from x 40 back
            // to 840.
            for(i=0;i<NIVEL_MAX-1;i++)
            resourcesManager.Bot[i].sprite.registerEntityModifier(new MoveModifier(1,resourcesManager.Bot[i].sprite.getX(), resourcesManager.Bot[i].sprite.getX()+800, resourcesManager.Bot[i].sprite.getY(), resourcesManager.Bot[i].sprite.getY()));

        }
        pantalla=2;

    }

    /**
     * Opens the level grid. The main buttons slide 1000 to the left, off screen; parallaxm moves
     * 150 and parallaxn and the cloth 250 to the left for depth; the level buttons and the back
     * button slide 800 to the left into view. crear_niveles must have filled resourcesManager.Bot
     * before this runs.
     */
    public void pantalla3(){
        pantalla=3;
        // The back button is reset to its parking spot before it slides, because pantalla4 may
        // have left it elsewhere. 1440 - 800 puts it at x 640.
        resourcesManager.bot_volver.setPosition(1440, 850);
        resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1 ,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
        resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX()-1000, resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()));
        resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1 , resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
        resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_opciones.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()));
        resourcesManager.   bot_perfiles.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_perfiles.getX(), resourcesManager.  bot_jugar.getX()-1000, resourcesManager.  bot_perfiles.getY(), resourcesManager.  bot_perfiles.getY()));
        resourcesManager.   bot_trofeos.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_jugar.getX()-1000, resourcesManager.  bot_trofeos.getY(), resourcesManager.  bot_trofeos.getY()));
        parallaxm.registerEntityModifier(new MoveModifier(1, parallaxm.getX(), parallaxm.getX()-150, parallaxm.getY(), parallaxm.getY()));
        parallaxn.registerEntityModifier(new MoveModifier(1, parallaxn.getX(), parallaxn.getX()-250, parallaxn.getY(), parallaxn.getY()));
        resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX()-250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
        resourcesManager.   bot_volver.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_volver.getX(), resourcesManager.  bot_volver.getX()-800, resourcesManager.  bot_volver.getY(), resourcesManager.  bot_volver.getY()));
        resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX()-1000, resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()));
        // The first row moves from x 840, 990, 1140, 1290 and 1440 to 40, 190, 340, 490 and 640,
        // filling the 800-unit view.
        for(i=0;i<NIVEL_MAX-1;i++)
        resourcesManager.Bot[i].sprite.registerEntityModifier(new MoveModifier(1,resourcesManager.Bot[i].sprite.getX(), resourcesManager.Bot[i].sprite.getX()-800, resourcesManager.Bot[i].sprite.getY(), resourcesManager.Bot[i].sprite.getY()));
    }

	/**
	 * Opens the trophy panel. The main buttons slide 1000 to the right, the layers 150 and 250 to
	 * the right, and the panel and back button 1062 to the right from beyond the left edge.
	 */
	public void pantalla4() {

		pantalla = 4;
		// Parking the back button at x -1000 first means it arrives at x 62, in line with the
		// panel.
		resourcesManager.bot_volver.setPosition(-1000, 750);
		resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
		resourcesManager.bot_tutorial.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_tutorial.getX(),resourcesManager.bot_tutorial.getX()+ 1000f, resourcesManager.bot_tutorial.getY(),resourcesManager.bot_tutorial.getY()));
		resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
		resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_opciones.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()));
		resourcesManager.bot_perfiles.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_perfiles.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_perfiles.getY(),resourcesManager.bot_perfiles.getY()));
		resourcesManager.bot_trofeos.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_trofeos.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_trofeos.getY(),resourcesManager.bot_trofeos.getY()));
		parallaxm.registerEntityModifier( new MoveModifier(1, parallaxm.getX(), parallaxm.getX() + 150, parallaxm.getY(), parallaxm.getY()));
		parallaxn.registerEntityModifier( new MoveModifier(1, parallaxn.getX(), parallaxn.getX() + 250, parallaxn.getY(), parallaxn.getY()));
		resourcesManager.panueloSprite.registerEntityModifier( new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX() + 250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
		fondotrofeos.registerEntityModifier(new MoveModifier(1f,fondotrofeos.getX(),fondotrofeos.getX() + 1062f, fondotrofeos.getY(),fondotrofeos.getY()));
		resourcesManager.bot_volver.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_volver.getX(),resourcesManager.bot_volver.getX() + 1062f, resourcesManager.bot_volver.getY(),resourcesManager.bot_volver.getY()));
		
		

	}

	/**
	 * Makes the same moves as pantalla4 but records screen 5, which neither the back key nor the
	 * back button acts on.
	 */
	public void pantalla5() {

		pantalla = 5;
		resourcesManager.bot_volver.setPosition(-1000, 750);
		resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
		resourcesManager.bot_tutorial.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_tutorial.getX(),resourcesManager.bot_tutorial.getX()+ 1000f, resourcesManager.bot_tutorial.getY(),resourcesManager.bot_tutorial.getY()));
		resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
		resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_opciones.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()));
		resourcesManager.bot_perfiles.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_perfiles.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_perfiles.getY(),resourcesManager.bot_perfiles.getY()));
		resourcesManager.bot_trofeos.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_trofeos.getX(),resourcesManager.bot_jugar.getX()+ 1000f, resourcesManager.bot_trofeos.getY(),resourcesManager.bot_trofeos.getY()));
		parallaxm.registerEntityModifier( new MoveModifier(1, parallaxm.getX(), parallaxm.getX() + 150, parallaxm.getY(), parallaxm.getY()));
		parallaxn.registerEntityModifier( new MoveModifier(1, parallaxn.getX(), parallaxn.getX() + 250, parallaxn.getY(), parallaxn.getY()));
		resourcesManager.panueloSprite.registerEntityModifier( new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX() + 250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
		fondotrofeos.registerEntityModifier(new MoveModifier(1f,fondotrofeos.getX(),fondotrofeos.getX() + 1062f, fondotrofeos.getY(),fondotrofeos.getY()));
		resourcesManager.bot_volver.registerEntityModifier(new MoveModifier(1f,resourcesManager.bot_volver.getX(),resourcesManager.bot_volver.getX() + 1062f, resourcesManager.bot_volver.getY(),resourcesManager.bot_volver.getY()));

	}

	/**
	 * Builds the 25 level buttons for the user in Var. Database level ids are the user number
	 * times 100 plus 1 to 25, so user 1 reads ids 101 to 125. Each handler checks the lock when
	 * the button is released, so a level unlocked later is accepted without rebuilding, and a
	 * locked one plays the padlock sound instead. Every call creates and attaches a new set of
	 * sprites into resourcesManager.Bot.
	 */
	public void crear_niveles() {
		// user is final, so each anonymous handler below keeps the offset of the profile that
		// built it.
		final int user = Var.getUsuario() * 100; // numero de usuario
		// The first level of the profile is unlocked on every call, so a new or reset profile has
		// a level it can start.
		unLockLevel(user + 1, "true");
		
		resourcesManager.Bot[0] = new Boton_Nivel();
		resourcesManager.Bot[0].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// The lock check uses the level's database id, user + 1 for this first button.
					// Var.setNivel receives Bot[0].id, which is 1 without the user offset.
					// Pant_previa is set to the menu scene type before Jugar starts the level.
					if ("true".equals(isLevelUnLocked(user + 1))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[0].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					// The alpha is restored on every release, whether the level was played or
					// locked.
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[1] = new Boton_Nivel();
		resourcesManager.Bot[1].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 2))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[1].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[2] = new Boton_Nivel();
		resourcesManager.Bot[2].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 3))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[2].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[3] = new Boton_Nivel();
		resourcesManager.Bot[3].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 4))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[3].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[4] = new Boton_Nivel();
		resourcesManager.Bot[4].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 5))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[4].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[5] = new Boton_Nivel();
		resourcesManager.Bot[5].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 6))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[5].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[6] = new Boton_Nivel();
		resourcesManager.Bot[6].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 7))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[6].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[7] = new Boton_Nivel();
		resourcesManager.Bot[7].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 8))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[7].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[8] = new Boton_Nivel();
		resourcesManager.Bot[8].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 9))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[8].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[9] = new Boton_Nivel();
		resourcesManager.Bot[9].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 10))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[9].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[10] = new Boton_Nivel();
		resourcesManager.Bot[10].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 11))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[10].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[11] = new Boton_Nivel();
		resourcesManager.Bot[11].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 12))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[11].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[12] = new Boton_Nivel();
		resourcesManager.Bot[12].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 13))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[12].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[13] = new Boton_Nivel();
		resourcesManager.Bot[13].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 14))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[13].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[14] = new Boton_Nivel();
		resourcesManager.Bot[14].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 15))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[14].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[15] = new Boton_Nivel();
		resourcesManager.Bot[15].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 16))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[15].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) setAlpha(trans);
				return true;
			}
		};
		resourcesManager.Bot[16] = new Boton_Nivel();
		resourcesManager.Bot[16].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 17))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[16].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[17] = new Boton_Nivel();
		resourcesManager.Bot[17].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 18))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[17].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[18] = new Boton_Nivel();
		resourcesManager.Bot[18].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 19))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[18].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[19] = new Boton_Nivel();
		resourcesManager.Bot[19].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 20))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[19].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[20] = new Boton_Nivel();
		resourcesManager.Bot[20].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 21))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[20].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[21] = new Boton_Nivel();
		resourcesManager.Bot[21].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 22))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[21].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[22] = new Boton_Nivel();
		resourcesManager.Bot[22].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 23))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[22].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[23] = new Boton_Nivel();
		resourcesManager.Bot[23].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 24))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[23].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		resourcesManager.Bot[24] = new Boton_Nivel();
		// The last button uses nivel_bot_region2 instead of nivel_bot_region, so it looks
		// different from the other 24.
		resourcesManager.Bot[24].sprite = new Sprite(1150, 25, resourcesManager.nivel_bot_region2, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if ("true".equals(isLevelUnLocked(user + 25))) {
						desactivar_bot();
						Var.setNivel(resourcesManager.Bot[24].id);
						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_MENU;
						Jugar();
					} else resourcesManager.sfxBotonescandado.play();
					setAlpha(0.8f);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(trans);
				}
				return true;
			}
		};
		
		// coloca los botones en filas de cinco, con candado o estrellas segun el progreso
		for (i = 0; i < NIVEL_MAX - 1; i++) {
			// Five buttons per row, 150 apart from x 840, with rows at y 40, 190, 340, 490 and
			// 640. For i = 12: x = (12 - 10) * 150 + 840 = 1140, y = 340. The last branch allows i
			// up to 25, but the loop stops at 24.
			if (i < 5) {
				resourcesManager.Bot[i].sprite.setPosition((i * 150) + 840, 40);
			} else if (i > 4 && i < 10) {
				resourcesManager.Bot[i].sprite.setPosition(((i - 5) * 150) + 840, 190);
			} else if (i > 9 && i < 15) {
				resourcesManager.Bot[i].sprite.setPosition(((i - 10) * 150) + 840, 340);
			} else if (i > 14 && i < 20) {
				resourcesManager.Bot[i].sprite.setPosition(((i - 15) * 150) + 840, 490);
			} else if (i > 19 && i < 26) {
				resourcesManager.Bot[i].sprite.setPosition(((i - 20) * 150) + 840, 640);
			}
			// The sprite is attached to the scene before its badges are added. The badges are its
			// children, so they move with it.
			attachChild(resourcesManager.Bot[i].sprite);
			// A level whose status is not exactly "true", null included, gets a padlock at
			// (75/zoom, 75/zoom) inside the button; after the button's zoom scale it sits 75 units
			// in on screen.
			if (!"true".equals(isLevelUnLocked((i + 1) + user))) {
				resourcesManager.Bot[i].sprite.attachChild(
						resourcesManager.Bot[i].sCandado = new Sprite(75 / zoom, 75 / zoom, resourcesManager.candado_region, vbom));
				resourcesManager.Bot[i].sCandado.setScaleCenter(0, 0);
				resourcesManager.Bot[i].sCandado.setScale(1f);
				resourcesManager.Bot[i].sCandado.setCullingEnabled(true);
			} else {
				// Unlocked levels show a star badge that matches getStars. For 2, 3 or 4 stars,
				// the MenuEstrellas region with the t suffix is used when the level's treasure is
				// unlocked. A star count of 0, or one outside 1 to 5, attaches no badge.
				switch (getStars((i + 1) + user)) {
					case 1:
						resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas1, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
					case 2:
						if ("true".equals(isTesoroUnLocked((i + 1) + user)))
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas2t, vbom);
						else
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas2, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
					case 3:
						if ("true".equals(isTesoroUnLocked((i + 1) + user)))
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas3t, vbom);
						else
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas3, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
					case 4:
						if ("true".equals(isTesoroUnLocked((i + 1) + user)))
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas4t, vbom);
						else
							resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas4, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
					case 5:
						// Five stars have a single badge, with no treasure variant.
						resourcesManager.Bot[i].sEstrella1_on = new Sprite(-5, -10, resourcesManager.MenuEstrellas5, vbom);
						resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].sEstrella1_on);
						resourcesManager.Bot[i].sEstrella1_on.setCullingEnabled(true);
						break;
				}
			}
			// id is the level number from 1 to 25, without the user offset. The handlers pass it
			// to Var.setNivel.
			resourcesManager.Bot[i].id = i + 1;
			resourcesManager.Bot[i].sprite.setCullingEnabled(true);
			resourcesManager.Bot[i].sprite.setScaleCenter(0, 0);
			resourcesManager.Bot[i].sprite.setScale(zoom);
			// A capacity of 2 fits the numbers 1 to 25. Scaled 0.35/zoom inside a button scaled by
			// zoom, the number draws at 0.35 on screen.
			resourcesManager.Bot[i].tNivel = new Text(15 / zoom, 60 / zoom, resourcesManager.fuente1, (i + 1) + "", "25".length(),
					new TextOptions(HorizontalAlign.CENTER), vbom);
			resourcesManager.Bot[i].tNivel.setScaleCenter(0, 0);
			resourcesManager.Bot[i].tNivel.setCullingEnabled(true);
			resourcesManager.Bot[i].tNivel.setScale(0.35f / zoom);
			resourcesManager.Bot[i].sprite.attachChild(resourcesManager.Bot[i].tNivel);
			resourcesManager.Bot[i].sprite.setAlpha(0.8f);
			// Level buttons are registered on the scene itself, unlike the panels, which register
			// on mHUD.
			registerTouchArea(resourcesManager.Bot[i].sprite);
		}
	}

    /**
     * Every database helper in this class follows one pattern: open a myDatabase, make a single
     * call, close it and return the result. Money is keyed by the plain profile number, 0 to 2,
     * not by the times-100 offset.
     */
    private int setMoney(int Money, int user) {
        myDatabase myDB = new myDatabase(activity);
        int myReturn = myDB.setMoney(Money, user);
        myDB.close();
        return myReturn;
    }

    /**
     * Used for the money shown on the three cards, with users 0, 1 and 2.
     */
    private int getMoney(int user) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.getMoney(user);
        myDB.close();
        return myReturn;
    }

    /**
     * Stores the language chosen with the flags. It takes no user, so the choice is shared by all
     * profiles.
     */
    private int setLenguaje(int Lenguaje) {
        myDatabase myDB = new myDatabase(activity);
        int myReturn = myDB.setLenguaje(Lenguaje);
        myDB.close();
        return myReturn;
    }

    /**
     * Takes a level id that already includes the user offset. actualizar_perfiles sums it over ids
     * 1 to 26, 101 to 126 and 201 to 226.
     */
    private int getStars(int nivel) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.getStars(nivel);
        myDB.close();
        return myReturn;
    }

    /**
     * Returns the lock status as a string. Callers compare it with "true".equals, so only that
     * exact string counts as unlocked and a null result counts as locked.
     */
    private String isLevelUnLocked(int levelNum) {
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isLevelUnLocked(levelNum);
        myDB.close();
        return myReturn;
    }

    /**
     * Writes a lock status string for one level id; the shown callers pass "true".
     */
    private int unLockLevel(int levelNum, String isUnLocked) {
        myDatabase myDB = new myDatabase(activity);
        int myReturn = myDB.unLockLevel(levelNum, isUnLocked);
        myDB.close();
        return myReturn;
    }

    private void desactivar_bot() {
        for (i = 0; i < NIVEL_MAX - 1; i++) {
        }
    }

    /**
     * Prepares the switch into a level. It stops the cloud timer, copies the four option fields
     * into Var (Zoom 1 and 2 are kept as they are, any other value is stored as 3) and plays the
     * button sound. fadeout darkens the screen over 0.5 s, and 0.7 s after the call the timer asks
     * Gestor_Escenas for the level scene and unregisters itself, so the switch happens once the
     * screen is already black.
     */
    private void Jugar() {
        unregisterUpdateHandler(ver_nubes);
        if (Musica) {
            Var.setMusica(true);
        } else {
            Var.setMusica(false);
        }
        if (Sonido) {
            Var.setSonido(true);
        } else {
            Var.setSonido(false);
        }
        if (Rejilla) {
            Var.setRejilla(true);
        } else {
            Var.setRejilla(false);
        }
        if (Zoom == 1) {
            Var.setRes(1);
        } else if (Zoom == 2) {
            Var.setRes(2);
        } else {
            Var.setRes(3);
        }

        resourcesManager.sfxBotones.play();
        TimerHandler espera_Fase01 = new TimerHandler(0.7f, false, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                Gestor_Escenas.getInstance().createFase001();
                unregisterUpdateHandler(pTimerHandler);
            }
        });
        this.registerUpdateHandler(espera_Fase01);
        fadeout(0.5f, 1.0f);
    }

    /**
     * Pauses and resumes the shared menu music together with the scene.
     */
    @Override
    public void onPauseScene() {
        resourcesManager.mFase0.pause();
    }

    @Override
    public void onResumeScene() {
        resourcesManager.mFase0.play();
    }

    /**
     * Palo status for one level id, counted by actualizar_perfiles; only "true" counts.
     */
    private String isPaloUnLocked(int levelNum) {
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isPaloUnLocked(levelNum);
        myDB.close();
        return myReturn;
    }

    /**
     * Recolours the 24 trophy icons for the user in Var, checking treasure ids user * 100 + 1 to
     * 24. Unlocked trophies keep their texture colours, and locked ones are tinted black so they
     * show as silhouettes. Alpha is 1 in both cases.
     */
    public void ver_Tesoros() {
        int user = Var.getUsuario() * 100;
        for (i = 0; i < 24; i++) {
            if (("true").equals(isTesoroUnLocked(i + 1 + user))) {
                sTrofeos[i].setAlpha(1);
                sTrofeos[i].setColor(1, 1, 1);
            } else {
                sTrofeos[i].setAlpha(1);
                sTrofeos[i].setColor(0, 0, 0);
            }
        }
    }

    /**
     * Saves the four option fields for the current user, then applies the volumes. Settings are
     * keyed by the plain user number from Var, while levels use that number times 100. Volume is
     * all or nothing: 1 when on, 0 when off.
     */
    public void set_Opciones() {
        int user = Var.getUsuario();
        if (Musica) {
            Musica(user, "true");
            VolMUS = 1;
        } else {
            Musica(user, "false");
            VolMUS = 0;
        }
        if (Sonido) {
            Sonido(user, "true");
            VolSFX = 1;
        } else {
            Sonido(user, "false");
            VolSFX = 0;
        }

        if (Rejilla) {
            Rejilla(user, "true");
        } else {
            Rejilla(user, "false");
        }
        Zoom(user, Zoom);
        ver_volumen();
    }

    /**
     * Loads the four options for the current user from the database into the fields, copies them
     * into Var and applies the volumes. Only the exact string "true" turns a flag on; any other
     * value, null included, turns it off. Zoom is kept as stored, then mapped into Var as 1, 2 or
     * 3.
     */
    public void ver_Opciones() {
        int user = Var.getUsuario();

        if (("true").equals(isMusica(user))) {
            Musica = true;
            VolMUS = 1;
        } else {
            Musica = false;
            VolMUS = 0;
        }
        if (("true").equals(isSonido(user))) {
            Sonido = true;
            VolSFX = 1;
        } else {
            Sonido = false;
            VolSFX = 0;
        }
        if (("true").equals(isRejilla(user))) {
            Rejilla = true;
        } else {
            Rejilla = false;
        }
        Zoom = isZoom(user);
        if (Musica) {
            Var.setMusica(true);
        } else {
            Var.setMusica(false);
        }
        if (Sonido) {
            Var.setSonido(true);
        } else {
            Var.setSonido(false);
        }
        if (Rejilla) {
            Var.setRejilla(true);
        } else {
            Var.setRejilla(false);
        }
        if (Zoom == 1) {
            Var.setRes(1);
        } else if (Zoom == 2) {
            Var.setRes(2);
        } else {
            Var.setRes(3);
        }
        ver_volumen();
    }

    /**
     * Shows one sprite of each toggle group and registers only that one on mHUD. The sprites of a
     * group share a position, so registering only the visible one means a tap reaches a single
     * toggle. Zoom values other than 1 and 2 show the x3 sprite.
     */
    public void activar_Opciones() {

        if (Musica) {
            pantallaMusica_ok.setVisible(true);
            pantallaMusica_cancelar.setVisible(false);
            mHUD.registerTouchArea(pantallaMusica_ok);
            mHUD.unregisterTouchArea(pantallaMusica_cancelar);
        } else {
            pantallaMusica_ok.setVisible(false);
            pantallaMusica_cancelar.setVisible(true);
            mHUD.unregisterTouchArea(pantallaMusica_ok);
            mHUD.registerTouchArea(pantallaMusica_cancelar);
        }
        if (Sonido) {
            pantallaSonido_ok.setVisible(true);
            pantallaSonido_cancelar.setVisible(false);
            mHUD.registerTouchArea(pantallaSonido_ok);
            mHUD.unregisterTouchArea(pantallaSonido_cancelar);
        } else {
            pantallaSonido_ok.setVisible(false);
            pantallaSonido_cancelar.setVisible(true);
            mHUD.unregisterTouchArea(pantallaSonido_ok);
            mHUD.registerTouchArea(pantallaSonido_cancelar);
        }
        if (Rejilla) {
            pantallaRejilla_ok.setVisible(true);
            pantallaRejilla_cancelar.setVisible(false);
            mHUD.registerTouchArea(pantallaRejilla_ok);
            mHUD.unregisterTouchArea(pantallaRejilla_cancelar);
        } else {
            pantallaRejilla_ok.setVisible(false);
            pantallaRejilla_cancelar.setVisible(true);
            mHUD.unregisterTouchArea(pantallaRejilla_ok);
            mHUD.registerTouchArea(pantallaRejilla_cancelar);
        }
        if (Zoom == 1) {
            pantallaZoom_x1.setVisible(true);
            pantallaZoom_x2.setVisible(false);
            pantallaZoom_x3.setVisible(false);
            mHUD.registerTouchArea(pantallaZoom_x1);
            mHUD.unregisterTouchArea(pantallaZoom_x2);
            mHUD.unregisterTouchArea(pantallaZoom_x3);

        } else if (Zoom == 2) {
            pantallaZoom_x1.setVisible(false);
            pantallaZoom_x2.setVisible(true);
            pantallaZoom_x3.setVisible(false);
            mHUD.unregisterTouchArea(pantallaZoom_x1);
            mHUD.registerTouchArea(pantallaZoom_x2);
            mHUD.unregisterTouchArea(pantallaZoom_x3);

        } else {
            pantallaZoom_x1.setVisible(false);
            pantallaZoom_x2.setVisible(false);
            pantallaZoom_x3.setVisible(true);
            mHUD.unregisterTouchArea(pantallaZoom_x1);
            mHUD.unregisterTouchArea(pantallaZoom_x2);
            mHUD.registerTouchArea(pantallaZoom_x3);
        }
    }

    /**
     * Treasure status for one level id, read by crear_niveles and ver_Tesoros.
     */
    private String isTesoroUnLocked(int levelNum) {
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isTesoroUnLocked(levelNum);
        myDB.close();
        return myReturn;
    }

    /**
     * Reads one stored option for a plain user number. Callers compare the result with "true".
     */
    private String isMusica(int user) {
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isMusica(user);
        myDB.close();
        return myReturn;
    }

    private String isSonido(int user) {
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isSonido(user);
        myDB.close();
        return myReturn;
    }

    private String isRejilla(int user) {
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isRejilla(user);
        myDB.close();
        return myReturn;
    }

    /**
     * Returns the stored zoom for the user as an int. Its callers map any value other than 1 or 2
     * to 3.
     */
    private int isZoom(int user) {
        myDatabase myDB = new myDatabase(activity);
        int myReturn = myDB.isZoom(user);
        myDB.close();
        return myReturn;
    }

    /**
     * Writes one option for a plain user number, with the flags passed as the strings "true" or
     * "false".
     */
    private int Musica(int user, String valor) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.Musica(user, valor);
        myDB.close();
        return myReturn;
    }

    private int Sonido(int user, String valor) {
        myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);
        int	myReturn = myDB.Sonido(user, valor);
        myDB.close();
        return myReturn;
    }

    private int Rejilla(int user, String valor) {
        myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.Rejilla(user, valor);
        myDB.close();
        return myReturn;
    }

    /**
     * Zoom is stored as an int: 1 to 3 from the panel, or 1 after a profile reset.
     */
    private int Zoom(int user, int valor) {
        myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.Zoom(user, valor);
        myDB.close();
        return myReturn;
    }

    private int setStars(int Estrellas, int nivel) {
        myDatabase myDB = new myDatabase(activity);
        int	myReturn = myDB.setStars(Estrellas, nivel);
        myDB.close();
        return myReturn;
    }

    private int unLockPalo(int levelNum, String isUnLocked) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.unLockPalo(levelNum, isUnLocked);
        myDB.close();
        return myReturn;
    }

    private int unLockTesoro(int levelNum, String isUnLocked) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.unLockTesoro(levelNum, isUnLocked);
        myDB.close();
        return myReturn;
    }

    /**
     * Takes the plain profile number. Borrar_Perfil calls it before unlocking the profile's first
     * level again.
     */
    private int unLockTodo(int usuario) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.unLockTodo(usuario);
        myDB.close();
        return  myReturn;
    }

    /**
     * Resets one profile after its confirmation. Settings go back to music and sound on, grid off
     * and zoom 1; unLockTodo runs for the plain profile number; the first level, user * 100 + 1,
     * is unlocked; and money is set to 0. For profile 2 that unlocks level 201. The cards are
     * refreshed at the end so the reset shows at once.
     */
    public void Borrar_Perfil(int usuario) {
        int user = usuario;

        Musica(user, "true");
        Sonido(user, "true");
        Rejilla(user, "false");
        Zoom(user, 1);

        // The times-100 offset is applied only after the settings calls, which need the plain
        // number.
        user *= 100;
        unLockTodo(usuario);
        unLockLevel(user + 1, "true");
        setMoney(0, usuario);

        actualizar_perfiles();
    }

    /**
     * Fills the three profile cards from the database. For each profile it sums stars, counts
     * palos and counts unlocked levels over 26 ids (1 to 26, 101 to 126, 201 to 226). It then
     * turns those totals into a percentage, a stage label, money and a palos count, and lays each
     * text out inside its card.
     */
    public void actualizar_perfiles() {
        int estrella1 = 0;
        int estrella2 = 0;
        int estrella3 = 0;
        float porc1;
        float porc2;
        float porc3;
        // Starts at -1 so that the first level, which is unlocked just below, counts as no
        // progress.
        int niveles_desb1 = -1;
        int niveles_desb2 = -1;
        int niveles_desb3 = -1;
        int palos1 = 0;
        int palos2 = 0;
        int palos3 = 0;
        // Only this exact string counts; any other status, null included, is treated as locked.
        String isUnLocked = "true";

        // Unlocks the first level of all three profiles, ids 1, 101 and 201, before counting, so
        // each profile has its starting level.
        unLockLevel(1, "true");
        unLockLevel(101, "true");
        unLockLevel(201, "true");

        for (i = 0; i < NIVEL_MAX; i++) {
            estrella1 = estrella1 + getStars(i + 1);
            estrella2 = estrella2 + getStars(i + 101);
            estrella3 = estrella3 + getStars(i + 201);

            // Palos are counted over the same 26 ids for each profile, and the card shows the
            // count next to 8.
            if (isUnLocked.equals(isPaloUnLocked(i + 1)))
                palos1++;
            if (isUnLocked.equals(isPaloUnLocked(i + 101)))
                palos2++;
            if (isUnLocked.equals(isPaloUnLocked(i + 201)))
                palos3++;

            if (isUnLocked.equals(isLevelUnLocked(i + 1)))
                niveles_desb1++;
            if (isUnLocked.equals(isLevelUnLocked(i + 101)))
                niveles_desb2++;
            if (isUnLocked.equals(isLevelUnLocked(i + 201)))
                niveles_desb3++;
        }
        // Stars are worth up to 50 % and unlocked levels up to 50 %. 125 stars (25 levels at 5
        // each) give 125 * 50 / 125 = 50, and 25 further unlocked levels give 25 * 2 = 50. For 30
        // stars and 6 unlocked levels (niveles_desb 5), the result is 12 + 10 = 22 %. The integer
        // product is formed before the division by 125.0f, so the division itself is done in
        // float.
        porc1 = ((estrella1 * 50) / 125.0f) + (niveles_desb1 * 2.0f);
        porc2 = ((estrella2 * 50) / 125.0f) + (niveles_desb2 * 2.0f);
        porc3 = ((estrella3 * 50) / 125.0f) + (niveles_desb3 * 2.0f);

        // With no stars and no level unlocked, niveles_desb stays at -1 and the sum is -2, which
        // this clamps to 0.
        if (porc1 < 0)
            porc1 = 0;
        if (porc2 < 0)
            porc2 = 0;
        if (porc3 < 0)
            porc3 = 0;

        // The profile number is drawn just above its card, with its right edge at x 90 and its top
        // at y -65. Its scale centre is its midpoint, unlike the other card texts.
        tPerfil1.setText("" + 1);
        tPerfil1.setScaleCenter(tPerfil1.getWidth() / 2, tPerfil1.getHeight() / 2);
        tPerfil1.setScale(0.4f / zoom);
        tPerfil1.setRotationCenter(0, 0);
        tPerfil1.setPosition(90.0f - tPerfil1.getWidthScaled(), -65.0f);

        tPerfil2.setText("" + 2);
        tPerfil2.setScaleCenter(tPerfil2.getWidth() / 2, tPerfil2.getHeight() / 2);
        tPerfil2.setScale(0.4f / zoom);
        tPerfil2.setRotationCenter(0, 0);
        tPerfil2.setPosition(90.0f - tPerfil2.getWidthScaled(), -65.0f);

        tPerfil3.setText("" + 3);
        tPerfil3.setScaleCenter(tPerfil3.getWidth() / 2, tPerfil3.getHeight() / 2);
        tPerfil3.setScale(0.4f / zoom);
        tPerfil3.setRotationCenter(0, 0);
        tPerfil3.setPosition(90.0f - tPerfil3.getWidthScaled(), -65.0f);

        // The cast truncates, so 22.8 shows as 22%.
        tPerfil1Porcentaje.setText((int) porc1 + "%");
        tPerfil1Porcentaje.setScaleCenter(0, 0);
        tPerfil1Porcentaje.setScale(0.5f / zoom);
        // Centred on the card's unscaled width, which is in the card's own local units.
        tPerfil1Porcentaje.setPosition((resourcesManager.bot_Perfil1.getWidth() / 2.0f) - (tPerfil1Porcentaje.getWidthScaled() / 2.0f), 30 / zoom);

        // FINAL appears once niveles_desb reaches 25, which takes 26 ids counted as unlocked.
        // Otherwise the label is F or L followed by the stage number: F in Spanish, L in English.
        if (niveles_desb1 + 1 > 25)
            tPerfil1Fase.setText("FINAL");
        else {
            if (Lenguaje == 1)
                tPerfil1Fase.setText("F " + (niveles_desb1 + 1));
            else
                tPerfil1Fase.setText("L " + (niveles_desb1 + 1));
        }
        tPerfil1Fase.setScaleCenter(0, 0);
        tPerfil1Fase.setScale(0.3f / zoom);
        // Stage, money and palos are right-aligned at 180/zoom inside the card, on rows 105, 145
        // and 185 divided by zoom. After the card's zoom scale they sit at the same spots on
        // screen for both asset sets.
        tPerfil1Fase.setPosition(180.0f / zoom - tPerfil1Fase.getWidthScaled(), 105 / zoom);

        // Money for card 1 is read with the plain user number 0.
        tPerfil1Dinero.setText("" + getMoney(0));
        tPerfil1Dinero.setScaleCenter(0, 0);
        tPerfil1Dinero.setScale(0.3f / zoom);
        tPerfil1Dinero.setPosition(180.0f / zoom - tPerfil1Dinero.getWidthScaled(), 145 / zoom);

        // Shows the palos count, two spaces and 8, as in 3  8; the capacity of 8 covers it.
        tPerfil1Palos.setText(palos1 + "  " + 8);
        tPerfil1Palos.setScaleCenter(0, 0);
        tPerfil1Palos.setScale(0.3f / zoom);
        tPerfil1Palos.setPosition(180.0f / zoom - tPerfil1Palos.getWidthScaled(), 185 / zoom);

        tPerfil2Porcentaje.setText((int) porc2 + "%");
        tPerfil2Porcentaje.setScaleCenter(0, 0);
        tPerfil2Porcentaje.setScale(0.5f / zoom);
        tPerfil2Porcentaje.setPosition((resourcesManager.bot_Perfil2.getWidth() / 2.0f) - (tPerfil2Porcentaje.getWidthScaled() / 2.0f), 30 / zoom);

        if (niveles_desb2 + 1 > 25)
            tPerfil2Fase.setText("FINAL");
        else {
            if (Lenguaje == 1)
                tPerfil2Fase.setText("F " + (niveles_desb2 + 1));
            else
                tPerfil2Fase.setText("L " + (niveles_desb2 + 1));
        }
        tPerfil2Fase.setScaleCenter(0, 0);
        tPerfil2Fase.setScale(0.3f / zoom);
        tPerfil2Fase.setPosition(180.0f / zoom - tPerfil2Fase.getWidthScaled(), 105 / zoom);

        tPerfil2Dinero.setText("" + getMoney(1));
        tPerfil2Dinero.setScaleCenter(0, 0);
        tPerfil2Dinero.setScale(0.3f / zoom);
        tPerfil2Dinero.setPosition(180.0f / zoom - tPerfil2Dinero.getWidthScaled(), 145 / zoom);

        tPerfil2Palos.setText(palos2 + "  " + 8);
        tPerfil2Palos.setScaleCenter(0, 0);
        tPerfil2Palos.setScale(0.3f / zoom);
        tPerfil2Palos.setPosition(180.0f / zoom - tPerfil2Palos.getWidthScaled(), 185 / zoom);

        tPerfil3Porcentaje.setText((int) porc3 + "%");
        tPerfil3Porcentaje.setScaleCenter(0, 0);
        tPerfil3Porcentaje.setScale(0.5f / zoom);
        tPerfil3Porcentaje.setPosition((resourcesManager.bot_Perfil3.getWidth() / 2.0f) - (tPerfil3Porcentaje.getWidthScaled() / 2.0f), 30 / zoom);

        if (niveles_desb3 + 1 > 25)
            tPerfil3Fase.setText("FINAL");
        else {
            if (Lenguaje == 1)
                tPerfil3Fase.setText("F " + (niveles_desb3 + 1));
            else
                tPerfil3Fase.setText("L " + (niveles_desb3 + 1));
        }
        tPerfil3Fase.setScaleCenter(0, 0);
        tPerfil3Fase.setScale(0.3f / zoom);
        tPerfil3Fase.setPosition(180.0f / zoom - tPerfil3Fase.getWidthScaled(), 105 / zoom);

        tPerfil3Dinero.setText("" + getMoney(2));
        tPerfil3Dinero.setScaleCenter(0, 0);
        tPerfil3Dinero.setScale(0.3f / zoom);
        tPerfil3Dinero.setPosition(180.0f / zoom - tPerfil3Dinero.getWidthScaled(), 145 / zoom);

        tPerfil3Palos.setText(palos3 + "  " + 8);
        tPerfil3Palos.setScaleCenter(0, 0);
        tPerfil3Palos.setScale(0.3f / zoom);
        tPerfil3Palos.setPosition(180.0f / zoom - tPerfil3Palos.getWidthScaled(), 185 / zoom);
    }

    /**
     * Opens the options panel on mHUD. It darkens the view, blocks the menu buttons, lays out the
     * labels in panel-local coordinates and creates new toggle sprites and a close button.
     * Everything is attached to a new pantalla_fondo, and activar_Opciones shows and registers the
     * toggle that matches each current field. Only the close button commits: it saves, closes the
     * panel and copies the fields into Var. The panel's own buttons do not check bloqBot, so they
     * work while the menu is blocked.
     */
    public void pantalla_opciones() {   // <editor-fold defaultstate="collapsed" desc="pantalla_opciones">

        oscurecer();
        bloqBot = true; //bloqueamos botones pantalla principal

        tOpcionesOpciones.setScaleCenter(0, 0);
        tOpcionesOpciones.setScale(0.6f);
        // Right-aligns the title at x 650 inside the panel. The four labels are stacked at x 200,
        // 105 apart starting at y 185.
        tOpcionesOpciones.setPosition(650 - tOpcionesOpciones.getWidthScaled(), 50);

        tOpcionesMusica.setScaleCenter(0, 0);
        tOpcionesMusica.setScale(0.5f);
        tOpcionesMusica.setPosition(200, 185);

        tOpcionesSonido.setScaleCenter(0, 0);
        tOpcionesSonido.setScale(0.5f);
        tOpcionesSonido.setPosition(200, 290);

        tOpcionesRejilla.setScaleCenter(0, 0);
        tOpcionesRejilla.setScale(0.5f);
        tOpcionesRejilla.setPosition(200, 395);

        tOpcionesZoom.setScaleCenter(0, 0);
        tOpcionesZoom.setScale(0.5f);
        tOpcionesZoom.setPosition(200, 500);

        // Panel background at (55, 150) on the HUD, slightly see-through at 0.9 alpha.
        pantalla_fondo = new Sprite(55, 150, resourcesManager.fondo_opciones, vbom);
        pantalla_fondo.setAlpha(0.9f);
        // Close button. On release it saves to the database for the user, takes the panel down,
        // starts aclarar (which unblocks the menu after 0.6 s) and then copies the same fields
        // into Var.
        pantalla_ok = new Sprite(550, 650, resourcesManager.boton_volver_region, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    set_Opciones();
                    detach_opciones();
                    aclarar();
                    resourcesManager.sfxBotonesvolver.play();
                    setAlpha(0.8f);
                    //asignar configuraciones con los metodos set de la clase Variables
                    if (Musica) {
                        Var.setMusica(true);
                    } else {
                        Var.setMusica(false);
                    }
                    if (Sonido) {
                        Var.setSonido(true);
                    } else {
                        Var.setSonido(false);
                    }
                    if (Rejilla) {
                        Var.setRejilla(true);
                    } else {
                        Var.setRejilla(false);
                    }
                    if (Zoom == 1) {
                        Var.setRes(1);
                    } else {
                        if (Zoom == 2) {
                            Var.setRes(2);
                        } else {
                            Var.setRes(3);
                        }
                    }
                }
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    setAlpha(trans); //trans es un float que indica la transparencia

                }


                return true;
            }
        };
        // Music-on toggle. A tap hides it, shows and registers the music-off sprite in its place
        // and sets Musica false. Nothing is saved until the close button is released.
        pantallaMusica_ok = new Sprite(575, 155, resourcesManager.pantalla_confirmacion_boton_ok_region2, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    pantallaMusica_ok.setVisible(false);
                    pantallaMusica_cancelar.setVisible(true);
                    mHUD.unregisterTouchArea(pantallaMusica_ok);
                    mHUD.registerTouchArea(pantallaMusica_cancelar);
                    Musica = false;

                }
                return true;
            }
        };
        // Music-off toggle, the mirror of the music-on one: it sets Musica true and hands the
        // touch area back to the on sprite.
        pantallaMusica_cancelar = new Sprite(575, 155, resourcesManager.pantalla_confirmacion_boton_cancelar_region2, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    pantallaMusica_ok.setVisible(true);
                    pantallaMusica_cancelar.setVisible(false);
                    mHUD.registerTouchArea(pantallaMusica_ok);
                    mHUD.unregisterTouchArea(pantallaMusica_cancelar);
                    Musica = true;
                }
                return true;
            }
        };
        // Same pair pattern for sound, one row down at y 260.
        pantallaSonido_ok = new Sprite(575, 260, resourcesManager.pantalla_confirmacion_boton_ok_region2, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    pantallaSonido_ok.setVisible(false);
                    pantallaSonido_cancelar.setVisible(true);
                    mHUD.unregisterTouchArea(pantallaSonido_ok);
                    mHUD.registerTouchArea(pantallaSonido_cancelar);
                    Sonido = false;

                }
                return true;
            }
        };
        pantallaSonido_cancelar = new Sprite(575, 260, resourcesManager.pantalla_confirmacion_boton_cancelar_region2, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    pantallaSonido_ok.setVisible(true);
                    pantallaSonido_cancelar.setVisible(false);
                    mHUD.registerTouchArea(pantallaSonido_ok);
                    mHUD.unregisterTouchArea(pantallaSonido_cancelar);
                    Sonido = true;
                }
                return true;
            }
        };
        // Same pair pattern for the grid, at y 365.
        pantallaRejilla_ok = new Sprite(575, 365, resourcesManager.pantalla_confirmacion_boton_ok_region2, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    pantallaRejilla_ok.setVisible(false);
                    pantallaRejilla_cancelar.setVisible(true);
                    mHUD.unregisterTouchArea(pantallaRejilla_ok);
                    mHUD.registerTouchArea(pantallaRejilla_cancelar);
                    Rejilla = false;
                }
                return true;

            }
        };
        pantallaRejilla_cancelar = new Sprite(575, 365, resourcesManager.pantalla_confirmacion_boton_cancelar_region2, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    pantallaRejilla_ok.setVisible(true);
                    pantallaRejilla_cancelar.setVisible(false);
                    mHUD.registerTouchArea(pantallaRejilla_ok);
                    mHUD.unregisterTouchArea(pantallaRejilla_cancelar);
                    Rejilla = true;
                }
                return true;

            }
        };
        // Zoom cycles through three sprites at one spot. Tapping x1 shows x2 and sets Zoom 2, x2
        // leads to x3 and Zoom 3, and x3 goes back to x1 and Zoom 1.
        pantallaZoom_x1 = new Sprite(560, 475, resourcesManager.pantalla_confirmacion_boton_x1, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    pantallaZoom_x1.setVisible(false);
                    pantallaZoom_x2.setVisible(true);
                    pantallaZoom_x3.setVisible(false);
                    mHUD.unregisterTouchArea(pantallaZoom_x1);
                    mHUD.registerTouchArea(pantallaZoom_x2);
                    mHUD.unregisterTouchArea(pantallaZoom_x3);
                    Zoom = 2;

                }
                return true;
            }
        };
        pantallaZoom_x2 = new Sprite(560, 475, resourcesManager.pantalla_confirmacion_boton_x2, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    pantallaZoom_x1.setVisible(false);
                    pantallaZoom_x2.setVisible(false);
                    pantallaZoom_x3.setVisible(true);
                    mHUD.unregisterTouchArea(pantallaZoom_x1);
                    mHUD.unregisterTouchArea(pantallaZoom_x2);
                    mHUD.registerTouchArea(pantallaZoom_x3);
                    Zoom = 3;
                }
                return true;
            }
        };
        pantallaZoom_x3 = new Sprite(560, 475, resourcesManager.pantalla_confirmacion_boton_x3, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    pantallaZoom_x1.setVisible(true);
                    pantallaZoom_x2.setVisible(false);
                    pantallaZoom_x3.setVisible(false);
                    mHUD.registerTouchArea(pantallaZoom_x1);
                    mHUD.unregisterTouchArea(pantallaZoom_x2);
                    mHUD.unregisterTouchArea(pantallaZoom_x3);
                    Zoom = 1;

                }
                return true;
            }
        };

        //Animacion circulos

        Centro_Opciones = new Sprite(30, -40, resourcesManager.HUDcentro1, vbom);
        // The rotation centre is the middle of the sprite, so the ring spins in place, turning 360
        // degrees every 5 s for as long as it is attached.
        Centro_Opciones.setRotationCenter(Centro_Opciones.getWidthScaled() / 2, Centro_Opciones.getHeightScaled() / 2);
        Centro_Opciones.registerEntityModifier(new LoopEntityModifier(new RotationModifier(5, 0f, 360f)));
        Centro_Opciones1 = new Sprite(30, -40, resourcesManager.HUDcentro1s, vbom);

        // Children attached later draw on top, so the toggles and labels draw over the background
        // and the two rings are drawn last.
        mHUD.attachChild(pantalla_fondo);
        pantalla_fondo.attachChild(pantalla_ok);
        pantalla_fondo.attachChild(tOpcionesMusica);
        pantalla_fondo.attachChild(tOpcionesSonido);
        pantalla_fondo.attachChild(tOpcionesRejilla);
        pantalla_fondo.attachChild(tOpcionesZoom);
        pantalla_fondo.attachChild(tOpcionesOpciones);
        pantalla_fondo.attachChild(pantallaMusica_ok);
        pantalla_fondo.attachChild(pantallaMusica_cancelar);
        pantalla_fondo.attachChild(pantallaSonido_ok);
        pantalla_fondo.attachChild(pantallaSonido_cancelar);
        pantalla_fondo.attachChild(pantallaRejilla_ok);
        pantalla_fondo.attachChild(pantallaRejilla_cancelar);
        pantalla_fondo.attachChild(pantallaZoom_x1);
        pantalla_fondo.attachChild(pantallaZoom_x2);
        pantalla_fondo.attachChild(pantallaZoom_x3);
        pantalla_fondo.attachChild(Centro_Opciones);
        pantalla_fondo.attachChild(Centro_Opciones1);

        // Has to run after the toggles exist and are attached, because it sets their visibility
        // and registers them.
        activar_Opciones();

        // The close button is registered here; activar_Opciones registered the toggles.
        mHUD.registerTouchArea(pantalla_ok);
    }   // </editor-fold> 

    /**
     * Takes the options panel down. Its children are detached from pantalla_fondo, each touch area
     * the panel may have registered on mHUD is unregistered, and pantalla_fondo is removed from
     * the HUD.
     */
    public void detach_opciones() {

        pantalla_fondo.detachChild(pantalla_ok);
        pantalla_fondo.detachChild(pantalla_cancelar);
        pantalla_fondo.detachChild(tOpcionesMusica);
        pantalla_fondo.detachChild(tOpcionesSonido);
        pantalla_fondo.detachChild(tOpcionesRejilla);
        pantalla_fondo.detachChild(tOpcionesZoom);
        pantalla_fondo.detachChild(tOpcionesOpciones);
        pantalla_fondo.detachChild(pantallaMusica_ok);
        pantalla_fondo.detachChild(pantallaMusica_cancelar);
        pantalla_fondo.detachChild(pantallaSonido_ok);
        pantalla_fondo.detachChild(pantallaSonido_cancelar);
        pantalla_fondo.detachChild(pantallaRejilla_ok);
        pantalla_fondo.detachChild(pantallaRejilla_cancelar);
        pantalla_fondo.detachChild(pantallaZoom_x1);
        pantalla_fondo.detachChild(pantallaZoom_x2);
        pantalla_fondo.detachChild(pantallaZoom_x3);

        mHUD.unregisterTouchArea(pantalla_ok);
        mHUD.unregisterTouchArea(pantalla_cancelar);
        mHUD.unregisterTouchArea(pantallaZoom_x1);
        mHUD.unregisterTouchArea(pantallaZoom_x2);
        mHUD.unregisterTouchArea(pantallaZoom_x3);
        mHUD.unregisterTouchArea(pantallaMusica_ok);
        mHUD.unregisterTouchArea(pantallaMusica_cancelar);
        mHUD.unregisterTouchArea(pantallaSonido_ok);
        mHUD.unregisterTouchArea(pantallaSonido_cancelar);
        mHUD.unregisterTouchArea(pantallaRejilla_ok);
        mHUD.unregisterTouchArea(pantallaRejilla_cancelar);

        // Removing pantalla_fondo also removes the two rings, which are not detached one by one
        // above.
        mHUD.detachChild(pantalla_fondo);

    }

	/**
	 * Shows a two-line yes-or-no panel on mHUD. caso selects what OK does: 1 resets the profile
	 * usuario and 2 ends the process. The panel reuses pantalla_fondo, pantalla_ok and
	 * pantalla_cancelar, so it replaces whatever those fields held. Both lines are centred on x
	 * 355 inside the panel, at y 90 and 150.
	 */
	public void pantalla_confirmacion(String frase, String frase2, final int caso, final int usuario){
		oscurecer();
		bloqBot=true;
		 // The capacity is the phrase length, which is enough because the text does not change
		 // after it is created.
		 tConfirmacion = new Text(400, 100, resourcesManager.fuente1,frase, frase.length(),new TextOptions(HorizontalAlign.CENTER), vbom);
		 tConfirmacion.setScaleCenter(0, 0);
		 tConfirmacion.setScale(0.45f);
		 tConfirmacion.setPosition(355-tConfirmacion.getWidthScaled()/2,90);
		 
		 tConfirmacion2 = new Text(400, 100, resourcesManager.fuente1,frase2, frase2.length(),new TextOptions(HorizontalAlign.CENTER), vbom);
		 tConfirmacion2.setScaleCenter(0, 0);
		 tConfirmacion2.setScale(0.45f);
		 tConfirmacion2.setPosition(355-tConfirmacion2.getWidthScaled()/2,150);
		 
		
		
		this.pantalla_fondo = new Sprite(45, 250, this.resourcesManager.pantalla_confirmacion_region, vbom);
		this.pantalla_fondo.setAlpha(0.9f);
		
		// OK sits at (550, 228) and cancel at (450, 228) inside the panel.
		this.pantalla_ok = new Sprite(550, 228, this.resourcesManager.pantalla_confirmacion_boton_ok_region, vbom)
		{
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
			
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
			{
				resourcesManager.sfxBotones.play();
				// Profile reset: Borrar_Perfil refreshes the cards, then the panel is removed and
				// aclarar unblocks the menu 0.6 s later.
				if(caso==1){
					Borrar_Perfil(usuario);
					detach_confirmacion();
					aclarar();
				}
				if(caso==2){
					// Exit ends the process at once with status 0, without taking the panel down
					// first.
					System.exit(0);
				}
				
				setAlpha(0.8f);
			}
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{	setAlpha(trans);
			}
			return true;
			};
		};
		
		this.pantalla_cancelar = new Sprite(450, 228, this.resourcesManager.pantalla_confirmacion_boton_cancelar_region, vbom)
		{
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
			
			// Both cases take the panel down in the same way and play the back sound.
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
			{
				if(caso==1){
					detach_confirmacion();
					aclarar();
				}
				
				if(caso==2){
					detach_confirmacion();
					aclarar();
				}	
				
				resourcesManager.sfxBotonesvolver.play();
				setAlpha(0.8f);
			}
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{	setAlpha(trans);
			}
			return true;
			};
		};
		
		mHUD.attachChild(pantalla_fondo);
		pantalla_fondo.attachChild(pantalla_ok);
		pantalla_fondo.attachChild(pantalla_cancelar);
		pantalla_fondo.attachChild(tConfirmacion);
		pantalla_fondo.attachChild(tConfirmacion2);
		
		// Only the two buttons are touch areas; the texts and the background are not.
		mHUD.registerTouchArea(this.pantalla_ok);
		mHUD.registerTouchArea(this.pantalla_cancelar);
		
		
	}

	/**
	 * Undoes pantalla_confirmacion: detaches the buttons and texts, unregisters the two buttons
	 * from mHUD and removes the panel from the HUD.
	 */
	public void detach_confirmacion(){
		pantalla_fondo.detachChild(pantalla_ok);
		pantalla_fondo.detachChild(pantalla_cancelar);
		pantalla_fondo.detachChild(tConfirmacion);
		pantalla_fondo.detachChild(tConfirmacion2);
		
		mHUD.unregisterTouchArea(this.pantalla_ok);
		mHUD.unregisterTouchArea(this.pantalla_cancelar);
		
		mHUD.detachChild(pantalla_fondo);
		}

	/**
	 * Darkens the view under a panel. It blocks the menu, makes sure the rectangle is on the HUD
	 * and fades it from 0 to 0.7 over 0.5 s. The rectangle stays at 0.7 until aclarar runs.
	 */
	public void oscurecer(){
		
		bloqBot=true;
		
		// fadeout leaves the rectangle attached, so it is added only when it has no parent; a
		// second attach would fail.
		if (myRectangle.hasParent() == false) {
			mHUD.attachChild(myRectangle);
		}

		this.myRectangle.setColor(0, 0, 0);
		this.myRectangle.setAlpha(0f);
		this.myRectangle.registerEntityModifier(new AlphaModifier(0.5f, 0.0f,0.7f));
	}

	/**
	 * Lightens the view after a panel closes. bloqBot is set again so the menu stays blocked
	 * during the 0.5 s fade from 0.7 to 0. The timer fires at 0.6 s, 0.1 s after the fade ends,
	 * then unblocks the menu and removes the rectangle.
	 */
	public void aclarar(){
		
		bloqBot=true;

		this.myRectangle.setColor(0, 0, 0);
		this.myRectangle.setAlpha(0.7f);
		this.myRectangle.registerEntityModifier(new AlphaModifier(0.5f, 0.7f,0.0f));
		this.registerUpdateHandler(new TimerHandler(0.6f, false,
			new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
				
				bloqBot=false;
				mHUD.detachChild(myRectangle);
				}
		}));

	}

	/**
	 * Applies VolMUS to the menu music and VolSFX to both button sounds. With the values of 0 or 1
	 * set elsewhere, this mutes or restores them without stopping playback.
	 */
	public void ver_volumen(){
		resourcesManager.mFase0.setVolume(this.VolMUS);
		resourcesManager.sfxBotones.setVolume(this.VolSFX);
		resourcesManager.sfxBotonesvolver.setVolume(this.VolSFX);
	}

	/**
	 * Clears the screen from black. It blocks the menu, waits 0.5 s, attaches the rectangle again
	 * if needed and fades it from tonalidad to 0 over tFade seconds. When the fade ends the
	 * rectangle is removed and bloqBot is cleared, so the menu becomes touchable only once the
	 * screen is clear.
	 */
	public void fadein(final float tFade,final float tonalidad){
		
		bloqBot=true;
		
		this.registerUpdateHandler(new TimerHandler(0.5f, false,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
			
							
							if (myRectangle.hasParent() == false) {
								mHUD.attachChild(myRectangle);
							}

							myRectangle.registerEntityModifier(new AlphaModifier(tFade, tonalidad,
									0.0f, new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

										}
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											
											mHUD.detachChild(myRectangle);
											bloqBot=false;
											
										}
							}));
			}
		}));

	}

	/**
	 * Darkens the screen ahead of a scene change. It blocks the menu and fades the rectangle from
	 * 0 up to tonalidad over tFadeOut seconds. Nothing runs when the fade finishes, so the
	 * rectangle and the block stay in place; each caller registers its own timer to switch scenes
	 * once the screen is dark.
	 */
	public void fadeout(float tFadeOut,float tonalidad){
		
		bloqBot=true;
		
		if (myRectangle.hasParent() == false) {
			mHUD.attachChild(myRectangle);
		}

		myRectangle.registerEntityModifier(new AlphaModifier(tFadeOut,0.0f,
				tonalidad, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
				}));
	}
}
