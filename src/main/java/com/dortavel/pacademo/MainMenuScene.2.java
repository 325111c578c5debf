package com.dortavel.pacademo;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

/**
 * Main menu scene. Attach order is draw order: back layers, clouds, mid and front layers, the
 * animated cloth, the trophies panel, the profile buttons, then the prompt text.
 */
public class MainMenuScene extends Escena_Base {

	private HUD mHUD;

	private Sprite fondotrofeos, trofeo, parallaxm, parallaxn, parallaxf, parallaxf2;
	private Sprite[] sTrofeos;
	private Sprite sPerfiln1, sPerfiln2, sPerfiln3;
	private Sprite sBandera0, sBandera1;

	private Text tTrofeo, tTrofeos, tOpciones, tSalir, tJugar, tMercado,
			tTutorial, tTexto1, tPerfil1, tPerfil2, tPerfil3,
			tPerfil1Porcentaje, tPerfil1Dinero, tPerfil1Palos, tPerfil1Fase,
			tPerfil2Porcentaje, tPerfil2Dinero, tPerfil2Palos, tPerfil2Fase,
			tPerfil3Porcentaje, tPerfil3Dinero, tPerfil3Palos, tPerfil3Fase,
			tOpcionesMusica, tOpcionesSonido, tOpcionesRejilla, tOpcionesZoom,
			tOpcionesOpciones;

	private LoopEntityModifier Modificador_Texto;
	private Rectangle myRectangle;
	private int i, posy, posx;
	private TimerHandler ver_nubes;
	private Random random;

	Entity e;

	Variables Var;
	private float Res, zoom;
	private int Lenguaje;
	private int pantalla = 1;

	@Override
	public void createScene() {
		Var = Variables.getInstance();
		Res = Var.getZoom();
		Lenguaje = Var.getLeng();

		// A zoom of 1 loads full-size art from "gfx/". Any other value loads the "SD/gfx/" set,
		// and every sprite is then scaled by 2 to cover the same area.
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

		e = new Entity();
		// The camera follows this entity, so (400, 616) is the centre of the 800x1232 view set
		// below. Moving e pans the menu.
		e.setPosition(400, 616); // Pongo el centro de la camara en
									// el centro de la pantalla
		camera.set(0, 0, 800, 1232);

		camera.setChaseEntity(e);
		// Sets zoom 1 at once rather than easing towards it.
		camera.setZoomFactorDirect(1);
		camera.setMaxVelocity(1000, 1000);


		resourcesManager.panueloSprite = new AnimatedSprite(332, 382,
				resourcesManager.panueloRegion, vbom);
		resourcesManager.panueloSprite.setScaleCenter(0, 0);
		resourcesManager.panueloSprite.setScale(zoom);

		// Shared looping fade for the prompt text: 0.5 s in, a 2 s hold, 0.5 s out, so each cycle
		// takes 3 s.
		Modificador_Texto = new LoopEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.5f, 0, 1), new DelayModifier(2),
				new AlphaModifier(0.5f, 1, 0)));

		// The length argument fixes how many characters the Text can ever hold. Every later
		// setText, in both languages, must fit. For example, tSalir holds 5 and "EXIT" has 4.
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
		tMercado = new Text(20, 20, resourcesManager.fuente1, "PERFILES",
				"PERFILES".length(), new TextOptions(HorizontalAlign.CENTER),
				vbom);
		tTutorial = new Text(20, 20, resourcesManager.fuente1, "TUTORIAL",
				"TUTORIAL".length(), new TextOptions(HorizontalAlign.CENTER),
				vbom);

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

		// Language 1 gets the Spanish labels and any other value gets English. Keep the capacities
		// above in step when adding strings.
		if (Lenguaje == 1) {

			tJugar.setText("JUGAR");
			tOpciones.setText("OPCIONES");
			tSalir.setText("SALIR");
			tTrofeos.setText("TROFEOS");
			tTrofeo.setText("TROFEOS");
			tMercado.setText("PERFILES");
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
			tMercado.setText("PROFILES");
			
			tOpcionesMusica.setText("MUSIC");
			tOpcionesSonido.setText("SFX");
			tOpcionesRejilla.setText("GRID");
			tOpcionesZoom.setText("ZOOM");
			tOpcionesOpciones.setText("OPTIONS");
		}

		tJugar.setCullingEnabled(true);
		tOpciones.setCullingEnabled(true);
		tSalir.setCullingEnabled(true);
		tTrofeos.setCullingEnabled(true);
		tTrofeo.setCullingEnabled(true);
		tMercado.setCullingEnabled(true);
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

			// The base path must be set before createMusicFromAsset is called.
			MusicFactory.setAssetBasePath("musica/");

			// The music is created only once and kept in resourcesManager, so coming back to the
			// menu does not restart it. If loading fails, mFase0 stays null and the next
			// createScene tries again.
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

		// A black rectangle on the HUD draws above the scene wherever the camera is. fadein(2, 1)
		// is called one second after this scene is created.
		myRectangle = new Rectangle(0, 0, 800, 1280, vbom);
		myRectangle.setColor(0, 0, 0);

		sPerfiln1 = new Sprite(85, 640, resourcesManager.boton_perfiln_region,
				vbom);
		sPerfiln2 = new Sprite(335, 640, resourcesManager.boton_perfiln_region,
				vbom);
		sPerfiln3 = new Sprite(585, 640, resourcesManager.boton_perfiln_region,
				vbom);

		// x is from -400 to 799. Each cloud gets its own 100-pixel band of y, here 200 to 299.
		posx = random.nextInt(1200) - 400;
		posy = random.nextInt(100) + 200;

		resourcesManager.Nube1.sprite = new Sprite(posx, posy,
				resourcesManager.Nube1.spriteRegion, vbom);
		// The first argument is drawn from 100 to 149.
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
		// Nube5 ends at -600, not -300, and the timer below checks it against its own threshold.
		resourcesManager.Nube5.mover_recto_coord(random.nextInt(50) + 50, posx, -600, posy,
				posy);

		// Scaling around (0, 0) keeps each sprite's top-left corner at its set position when zoom
		// is 2.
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

		// Culling skips drawing entities that are outside the camera view.
		resourcesManager.Nube1.sprite.setCullingEnabled(true);
		resourcesManager.Nube2.sprite.setCullingEnabled(true);
		resourcesManager.Nube3.sprite.setCullingEnabled(true);
		resourcesManager.Nube4.sprite.setCullingEnabled(true);
		resourcesManager.Nube5.sprite.setCullingEnabled(true);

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
			// 60 ms per frame, looping.
			resourcesManager.panueloSprite.animate(60, true);
			attachChild(resourcesManager.panueloSprite);


		// The trophies panel starts at x = -1000, off screen. Its children are positioned relative
		// to it.
		attachChild(fondotrofeos = new Sprite(-1000, 100,
				resourcesManager.fondo_trofeos_region, vbom));

		attachChild(sPerfiln1);
		attachChild(sPerfiln2);
		attachChild(sPerfiln3);
		sPerfiln1.setCullingEnabled(true);
		sPerfiln2.setCullingEnabled(true);
		sPerfiln3.setCullingEnabled(true);

		// trofeos_region must have at least 24 entries.
		sTrofeos = new Sprite[24];

		for (i = 0; i < 24; i++) {

			// Six columns of 105-pixel cells with a 3-pixel inset. The first row starts 105 lower
			// to leave room for the header. For example, i = 7 gives column 1, row 1, at (108,
			// 213).
			sTrofeos[i] = new Sprite(i % 6 * 105 + 3, i / 6 * 105 + 105 + 3,
					resourcesManager.trofeos_region[i], vbom);
			fondotrofeos.attachChild(sTrofeos[i]);

			sTrofeos[i].setCullingEnabled(true);
		}

		// y = -60 puts the cup above the panel's top edge.
		trofeo = new Sprite(20, -60, resourcesManager.copa_region, vbom);
		fondotrofeos.attachChild(trofeo);
		fondotrofeos.attachChild(tTrofeo);

		createBackground();

		trofeo.setCullingEnabled(true);
		fondotrofeos.setCullingEnabled(true);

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
		// The scale must be set before the width is read, because the centring uses
		// getWidthScaled. At 0.4, a 500-pixel-wide string is 200 wide, giving x = 300.
		tTexto1.setScaleCenter(0, 0);
		tTexto1.setScale(0.4f);
		tTexto1.setPosition(400 - tTexto1.getWidthScaled() / 2, 150);
		attachChild(tTexto1);
		tTexto1.registerEntityModifier(Modificador_Texto);

		attachChild(e);

		tTexto1.setCullingEnabled(true);

		// These buttons are touchable at once. The profile buttons and flags wait for the 4 s
		// timer below.
		registerTouchArea(resourcesManager.bot_salir);
		registerTouchArea(resourcesManager.bot_jugar);
		registerTouchArea(resourcesManager.bot_opciones);
		registerTouchArea(resourcesManager.bot_mercado);
		registerTouchArea(resourcesManager.bot_volver);
		registerTouchArea(resourcesManager.bot_tutorial);
		registerTouchArea(resourcesManager.bot_trofeos);

		resourcesManager.bot_salir.setAlpha(0.8f);
		resourcesManager.bot_jugar.setAlpha(0.8f);
		resourcesManager.bot_opciones.setAlpha(0.8f);
		resourcesManager.bot_mercado.setAlpha(0.8f);
		resourcesManager.bot_volver.setAlpha(0.8f);
		resourcesManager.bot_tutorial.setAlpha(0.8f);
		resourcesManager.bot_trofeos.setAlpha(0.8f);
		sPerfiln1.setAlpha(0.8f);
		sPerfiln2.setAlpha(0.8f);
		sPerfiln3.setAlpha(0.8f);

		mHUD.attachChild(myRectangle);
		camera.setHUD(mHUD);

		// Relanza cada nube desde la derecha cuando sale por la izquierda
		registerUpdateHandler(ver_nubes = new TimerHandler(10.0f, true,
				new ITimerCallback() {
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

						registerTouchArea(resourcesManager.bot_Perfil1);
						registerTouchArea(resourcesManager.bot_Perfil2);
						registerTouchArea(resourcesManager.bot_Perfil3);
						registerTouchArea(resourcesManager.bot_ePerfil1);
						registerTouchArea(resourcesManager.bot_ePerfil2);
						registerTouchArea(resourcesManager.bot_ePerfil3);
						registerTouchArea(sBandera0);
						registerTouchArea(sBandera1);

						// With this on, the touch area that took ACTION_DOWN keeps getting move
						// and up events even when the finger leaves it.
						setTouchAreaBindingOnActionDownEnabled(true);

					}
				}));

		// Este temporizador sirve para que aparezca en transparente y realice un
		// fadein
		registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				fadein(2, 1);

			}
		}));

		resourcesManager.bot_salir.setCullingEnabled(true);
		resourcesManager.bot_jugar.setCullingEnabled(true);
		resourcesManager.bot_opciones.setCullingEnabled(true);
		resourcesManager.bot_mercado.setCullingEnabled(true);
		resourcesManager.bot_volver.setCullingEnabled(true);
		resourcesManager.bot_tutorial.setCullingEnabled(true);
		resourcesManager.bot_trofeos.setCullingEnabled(true);
		resourcesManager.bot_Perfil1.setCullingEnabled(true);
		resourcesManager.bot_Perfil2.setCullingEnabled(true);
		resourcesManager.bot_Perfil3.setCullingEnabled(true);

		// Only when getUsuario() is not 10 are the extra screens, levels, trophies and options
		// built here, and binding enabled at once.
		if (Var.getUsuario() != 10) {

			pantalla = 1;

			pantalla2();
			crear_niveles();
			ver_Tesoros();
			ver_Opciones();

			setTouchAreaBindingOnActionDownEnabled(true);
		}
	}
}
