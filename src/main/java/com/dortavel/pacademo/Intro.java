/*
 * Plays the game's timed intro cutscene as seven chained scenes on one AndEngine scene, and the
 * player can skip it with a tap. createScene reads the language, picks the asset folder and zoom,
 * and builds the sprites that several scenes share. It also builds a HUD that holds two text lines
 * and a black full-screen rectangle, and an unseen entity that the camera chases. A 2 s timer then
 * starts escena1. Each escenaN creates its sprites and registers one-shot TimerHandlers, and its
 * last timer detaches those sprites and calls the next scene. The fields are reused slots that
 * each scene overwrites. Either a tap or the end of escena7 hands control to the menu through
 * Gestor_Escenas.
 */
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
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.HorizontalAlign;

public class Intro extends Escena_Base {
	/**
	 * Shared settings singleton, fetched in createScene. It supplies the zoom value and receives
	 * the user value and the language.
	 */
	private Variables Var;

	/**
	 * Zoom value read from Var. Only an exact value of 1 selects the full-size asset path. Any
	 * other value selects the SD path and double scaling.
	 */
	private float Res;
	/**
	 * Scale factor of 1 or 2. It is applied with a 0,0 scale center to background and house
	 * sprites, so their top-left corners stay at the positions given in scene coordinates.
	 */
	private int zoom;

	private HUD hud;
	/**
	 * General sprite slots. Each scene overwrites them with new sprites, so a slot means something
	 * different in each scene.
	 */
	private Sprite Sprite1;
	private Sprite Sprite2;
	private Sprite Sprite3;
	private Sprite Sprite4;
	private Sprite Sprite5;
	private Sprite Sprite6;
	private Sprite Sprite7;
	/**
	 * Background strips stacked vertically. fondo1 sits at y 0 and fondo1_1 at y 640. fondo1_2 and
	 * fondo1_3 sit at negative y, above the origin, where the camera pans.
	 */
	private Sprite fondo1;
	private Sprite fondo1_1;
	private Sprite fondo1_2;
	private Sprite fondo1_3;

	/**
	 * Star sprites placed above the origin. Each one blinks on its own looping alpha cycle.
	 */
	private Sprite Estrella1;
	private Sprite Estrella2;
	private Sprite Estrella3;
	private Sprite Estrella4;
	private Sprite Estrella5;
	private Sprite Estrella6;
	private Sprite Estrella7;
	private Sprite Estrella8;

	/**
	 * Holds the most recent shake modifier from escena3, so that scene's 10 s timer can unregister
	 * it. Each bell ring overwrites it, so only the last shake can be stopped that way.
	 */
	private LoopEntityModifier modificador;
	private LoopEntityModifier modificador2;
	/**
	 * Counts bell rings in escena3. The repeating timer stops itself once this passes 1.
	 */
	private int cnt_campanas;
	private Entity eCamara;

	/**
	 * Black rectangle on the HUD. It covers an 800 x 1280 area and serves two jobs: it is the fade
	 * curtain at the start and end, and it is the tap target that skips the intro.
	 */
	private Rectangle miRect;
	/**
	 * One cloud drift shared by escena1, escena5 and escena6, which each register this same
	 * instance on Nube6. It runs 200 s from x 700 to x -500 at a fixed y of 400, which is 1200 px
	 * at 6 px/s.
	 */
	private MoveModifier Movimiento;
	/**
	 * Caption shown when Lenguaje is 1. Texto1i is shown for any other value.
	 */
	private static String Texto1 = "EN UN LUGAR DE LA MANCHA...";
	private static String Texto1i = "SOMEWHERE IN SPAIN...";
	/**
	 * HUD captions. They stay fixed on screen while the camera pans and start at alpha 0.
	 */
	private Text Texto;
	private Text Texto2;
	private int Lenguaje;

	/**
	 * Smoke emitter and particle system. init_humo and init_humo1 each replace them, so each
	 * detach call acts on whichever system was built last.
	 */
	private CircleParticleEmitter particleEmitter;
	private SpriteParticleSystem particleSystem;

	/**
	 * Logo sprite. It is built in createScene but attached and animated only in escena7.
	 */
	private Sprite sLogo;

	@Override
	public void createScene() {
		// Var must be set before Res is read from it on the next lines.
		Var = Variables.getInstance();
		Var.setUsuario(10);
		Res = Var.getZoom();

		// The language is kept in a level score cell. Var receives the raw value. Anything
		// other than 0 or 1 is then treated as 1 here, and 1 selects Texto1 while 0 selects
		// Texto1i.
		Lenguaje = getLenguaje();
		// Lenguaje can be clamped only after it is stored, so Var keeps the value read from the
		// database while this class works with 0 or 1.
		Var.setLeng(Lenguaje);
		if (Lenguaje != 0 && Lenguaje != 1) {
			Lenguaje = 1;
		}
		// The float is compared exactly. Both the asset path and the zoom depend on it. For
		// example, with zoom 2 a region 400 px wide is drawn 800 px wide.
		if (Res == 1) {
			// The base path affects texture regions that are loaded through the factory after this
			// call.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			zoom = 1;
		} else {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("SD/gfx/");
			zoom = 2;
		}

		hud = new HUD();
		// Positioned and attached only in escena7, which centres it horizontally with its unscaled
		// width.
		sLogo = new Sprite(0, 0, resourcesManager.Logo,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		// These two strips are scaled here and again in escena1. They are attached to the scene
		// only when escena1 runs.
		fondo1 = new Sprite(0, 0, resourcesManager.escena1_1Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_1 = new Sprite(0, 640, resourcesManager.escena1_2Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1.setScaleCenter(0, 0);
		fondo1.setScale(zoom);
		fondo1_1.setScaleCenter(0, 0);
		fondo1_1.setScale(zoom);

		// The character and its second sprite share one animation region. escena5 and escena6
		// drive aSprite, and escena7 replaces both with sprites from another region.
		resourcesManager.Prota2.aSprite = new AnimatedSprite(0, 0, resourcesManager.Prota2.animaRegion, vbom);
		resourcesManager.Prota2.asombraSprite = new AnimatedSprite(0, 0, resourcesManager.Prota2.animaRegion, vbom);

		// eCamara is never drawn. The camera chases it, so moving eCamara pans the view. The camera's
		// max velocity of 500 px/s caps how fast the view can follow.
		eCamara = new Entity();
		// Duration first, then from-x, to-x, from-y and to-y. The y stays at 400, so the cloud
		// only slides left.
		Movimiento = new MoveModifier(200, 700, -500, 400, 400);
		// Only the placeholder's length is used. It sets how many characters each Text can hold.
		// The longest caption set later, the 27-character Spanish line, fits well within it.
		Texto = new Text(0, 0, resourcesManager.bfTextoIntro, "", "Casilla x 23 Casilla kjkjkjkjkjkjkjkjkjkjky 321234".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);
		Texto2 = new Text(0, 0, resourcesManager.bfTextoIntro, "", "Casilla x 23 Casilla kjkjkjkjkjkjkjkjkjkjky 321234".length(),
				new TextOptions(HorizontalAlign.LEFT), vbom);

		// The camera centres on this point. The start at y -369 shows the upper, star-filled part
		// of escena1 first, before the pan down.
		eCamara.setPosition(400, -369);
		camera.setMaxVelocity(500, 500);
		camera.setChaseEntity(eCamara);
		attachChild(eCamara);

		// The rectangle catches touches on the HUD. On a finger lift it records INTRO as the
		// previous screen and then builds the menu scene. It returns true for every action, so
		// each touch stops here.
		miRect = new Rectangle(0, 0, 800, 1280, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.INTRO;
					Gestor_Escenas.getInstance().createMenuScene();
				}
				return true;
			}

		};

		// The alpha is left at its default, so the screen stays black until escena1 fades the
		// rectangle out over 1 s.
		miRect.setColor(0, 0, 0);
		camera.setHUD(hud);
		// The rectangle is attached after the texts, so it draws over them. The captions are seen
		// only while the rectangle is transparent.
		hud.attachChild(Texto);
		hud.attachChild(Texto2);
		hud.attachChild(miRect);
		Texto.setAlpha(0);
		Texto2.setAlpha(0);

		// A 2 s black pause before the first scene is built. The callback runs once because
		// autoReset is false.
		registerUpdateHandler(
				new TimerHandler(2.0f, false, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						escena1();
					}
				}));
		hud.registerTouchArea(miRect);
		// With action-down binding, a touch that starts on the rectangle keeps sending its later
		// move and up events to it. The skip therefore fires on lift even if the finger slides.
		hud.setTouchAreaBindingOnActionDownEnabled(true);
	}


	/**
	 * First scene: a house at night with blinking stars, a drifting cloud, a small rocking chair
	 * seen through the window, and chimney smoke. The camera pans down from the sky. A 30 s timer
	 * tears the scene down and starts escena2.
	 */
	public void escena1() {

		Sprite1 = new Sprite(590, 1017, resourcesManager.Ventana,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite2 = new Sprite(505, 1108, resourcesManager.Puerta1,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite3 = new Sprite(0, 1170, resourcesManager.Cesped,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite4 = new Sprite(200, 600, resourcesManager.Mecedora,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		// The stars sit at negative y, inside the sky strips above the origin, so they are visible
		// only while the camera is still high.
		Estrella1 = new Sprite(100, -800, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella2 = new Sprite(200, -620, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella3 = new Sprite(500, -700, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella4 = new Sprite(700, -650, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		Estrella5 = new Sprite(150, -820, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella6 = new Sprite(250, -670, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella7 = new Sprite(550, -750, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella8 = new Sprite(750, -600, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		fondo1_2 = new Sprite(0, -640, resourcesManager.escena1_3Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_3 = new Sprite(0, -1009, resourcesManager.escena1_4Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		// The curtain fades from opaque to clear over 1 s, revealing the scene.
		miRect.registerEntityModifier(new AlphaModifier(1, 1, 0));
		// Matching fade-out and fade-in halves with different durations give each star its own
		// period. Estrella1 cycles in 2 s and Estrella2 in 3.5 s, so they drift out of step.
		Estrella1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0), new AlphaModifier(1, 0, 1))));
		Estrella2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.75f, 1, 0), new AlphaModifier(1.75f, 0, 1))));
		Estrella3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.5f, 1, 0), new AlphaModifier(1.5f, 0, 1))));
		Estrella4.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.1f, 1, 0), new AlphaModifier(1.1f, 0, 1))));

		Estrella1.setScale(0.5f);
		Estrella2.setScale(1);
		Estrella3.setScale(0.75f);
		Estrella4.setScale(0.4f);
		// These four fade out and back in at unequal speeds. For example, Estrella8 dims over 1 s
		// and snaps back in 0.1 s.
		Estrella5.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.2f, 1, 0), new AlphaModifier(1, 0, 1))));
		Estrella6.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.6f, 1, 0), new AlphaModifier(0.75f, 0, 1))));
		Estrella7.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.3f, 1, 0), new AlphaModifier(0.5f, 0, 1))));
		Estrella8.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0), new AlphaModifier(0.1f, 0, 1))));

		Estrella5.setScale(0.7f);
		Estrella6.setScale(1);
		Estrella7.setScale(0.65f);
		Estrella8.setScale(0.6f);

		// The start x of 1100 is replaced by Movimiento's own start of 700 once the modifier
		// begins.
		resourcesManager.Nube6.sprite = new Sprite(1100, 400, resourcesManager.Nube6.spriteRegion,
				vbom);
		resourcesManager.Nube6.sprite.registerEntityModifier(Movimiento);

		Sprite4.setScaleCenter(0, 0);
		// At 8 % scale and half alpha, the chair reads as a faint figure behind the window at
		// 590,1017.
		Sprite4.setScale(0.08f);
		Sprite4.setAlpha(0.5f);
		// The position must be set before the loop below is built, because the loop captures getX
		// and getY when it is created.
		Sprite4.setPosition(610, 1025);
		Sprite4.setFlippedHorizontal(true);

		// The rotation center uses the scaled size, so the pivot sits at the shrunken sprite's
		// middle, shifted 10 px left.
		Sprite4.setRotationCenter((Sprite4.getWidthScaled() / 2) - 10, (Sprite4.getHeightScaled() / 2));
		// A 4 s loop. Over 2 s the chair tilts from 5 to 20 degrees while moving 5 px right, then
		// it tilts back while returning. Here x runs 610 to 615 and back.
		Sprite4.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier(new RotationModifier(2, 5, 20),
						new MoveModifier(2, Sprite4.getX(), Sprite4.getX() + 5, Sprite4.getY(), Sprite4.getY())),
				new ParallelEntityModifier(new RotationModifier(2, 20, 5),
						new MoveModifier(2, Sprite4.getX() + 5, Sprite4.getX(), Sprite4.getY(), Sprite4.getY())))));

		// At 8 s the caption appears. Its text is chosen from Lenguaje, then it is scaled to 40 %
		// and centred on x 400. For example, a scaled width of 200 puts it at x 300, at y 300.
		registerUpdateHandler(new TimerHandler(8, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (Lenguaje == 1) {
					Texto.setText(Texto1);
				} else {
					Texto.setText(Texto1i);
				}
				Texto.setScaleCenter(0, 0);
				Texto.setScale(0.4f);
				Texto.setPosition(400 - (Texto.getWidthScaled() / 2), 300);

				Texto2.setText("1:59 A.M.");
				Texto.setScaleCenter(0, 0);
				Texto2.setScale(0.6f);
				Texto2.setPosition(400 - (Texto2.getWidth() / 2), 350);

				// Texto fades in over 1 s, holds for 6 s and fades out over 1 s, so it is visible
				// from 8 s to 16 s, before the pan at 17 s. Texto2 follows the same timing.
				Texto.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 0, 1), new DelayModifier(6), new AlphaModifier(1, 1, 0)));
				Texto2.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0), new AlphaModifier(1, 0, 1), new DelayModifier(6), new AlphaModifier(1, 1, 0)));
			}
		}));

		registerUpdateHandler(new TimerHandler(17, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// This pans down 1009 px over 8 s, about 126 px/s, which is under the camera cap.
				// If eCamara starts at -369, it ends at 640. The pan runs from 17 s to 25 s, before
				// the 30 s teardown.
				eCamara.registerEntityModifier(new MoveModifier(8, eCamara.getX(), eCamara.getX(), eCamara.getY(), eCamara.getY() + 1009));
			}
		}));

		// At 30 s every escena1 entity is detached, including the smoke and the cloud, and escena2
		// starts.
		registerUpdateHandler(new TimerHandler(30, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				detachChild(fondo1);
				detachChild(fondo1_1);
				detachChild(fondo1_2);
				detachChild(fondo1_3);
				detachChild(Sprite4);
				detachChild(Sprite1);
				detachChild(Sprite2);
				detachChild(Sprite3);
				detachChild(Estrella1);
				detachChild(Estrella2);
				detachChild(Estrella3);
				detachChild(Estrella4);
				detachChild(Estrella5);
				detachChild(Estrella6);
				detachChild(Estrella7);
				detachChild(Estrella8);
				detachChild(resourcesManager.Nube6.sprite);
				detachChild(particleSystem);
				escena2();

			}
		}));

		// The attach order sets the draw order. The backgrounds come first, then the chair, so the
		// window, door and grass sprites draw over it, and the stars draw on top.
		attachChild(fondo1);
		attachChild(fondo1_1);
		attachChild(fondo1_2);
		attachChild(fondo1_3);
		attachChild(Sprite4);
		attachChild(Sprite1);
		attachChild(Sprite2);
		attachChild(Sprite3);
		attachChild(Estrella1);
		attachChild(Estrella2);
		attachChild(Estrella3);
		attachChild(Estrella4);
		attachChild(Estrella5);
		attachChild(Estrella6);
		attachChild(Estrella7);
		attachChild(Estrella8);

		fondo1.setScaleCenter(0, 0);
		fondo1.setScale(zoom);
		fondo1_1.setScaleCenter(0, 0);
		fondo1_1.setScale(zoom);
		// The sky strips are scaled from their top-left corners so they line up with the lower
		// strips at either zoom.
		fondo1_2.setScaleCenter(0, 0);
		fondo1_2.setScale(zoom);
		fondo1_3.setScaleCenter(0, 0);
		fondo1_3.setScale(zoom);
		Sprite1.setScaleCenter(0, 0);
		Sprite1.setScale(zoom);
		Sprite2.setScaleCenter(0, 0);
		Sprite2.setScale(zoom);
		Sprite3.setScaleCenter(0, 0);
		Sprite3.setScale(zoom);

		attachChild(resourcesManager.Nube6.sprite);

		// Smoke is emitted at scene point 382,890.
		init_humo(382, 890);

	}

	/**
	 * Second scene: a close view of a rocking chair and its faint mirrored copy. Creak sounds
	 * follow the 2 s swing halves. After 10 s the scene tears down and starts escena3.
	 */
	public void escena2() {
		fondo1 = new Sprite(0, 0, resourcesManager.escena6_1Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_1 = new Sprite(0, 640, resourcesManager.escena6_2Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite1 = new Sprite(200, 600, resourcesManager.Mecedora,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		// Sprite2 becomes the chair's reflection below. It is flipped vertically, tinted black and
		// set to 20 % alpha further down.
		Sprite2 = new Sprite(160, 1130, resourcesManager.Mecedora,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		fondo1.setScaleCenter(0, 0);
		fondo1.setScale(zoom);
		fondo1_1.setScaleCenter(0, 0);
		fondo1_1.setScale(zoom);
		Sprite1.setScaleCenter(0, 0);
		Sprite1.setScale(zoom);
		Sprite2.setScaleCenter(0, 0);
		Sprite2.setScale(zoom);

		attachChild(fondo1);
		attachChild(fondo1_1);
		// Sprite2 is attached first so the solid chair draws over its reflection.
		attachChild(Sprite2);
		attachChild(Sprite1);

		// These rotation centers are in unscaled local units and are not tied to the zoom.
		Sprite1.setRotationCenter((Sprite1.getWidth() / 2) - 10, 400);
		Sprite2.setRotationCenter((Sprite2.getWidth() / 2) + 10, 100);

		// The 4 s loop tilts the chair from 5 to 20 degrees while sliding 50 px right, then
		// reverses.
		Sprite1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier(new RotationModifier(2, 5, 20),
						new MoveModifier(2, Sprite1.getX(), Sprite1.getX() + 50, Sprite1.getY(), Sprite1.getY())),
				new ParallelEntityModifier(new RotationModifier(2, 20, 5),
						new MoveModifier(2, Sprite1.getX() + 50, Sprite1.getX(), Sprite1.getY(), Sprite1.getY())))));

		// The reflection runs the opposite tilt, 20 to 5 degrees, in the same 2 s halves. It also
		// bobs 15 px vertically, so it mirrors the swing.
		Sprite2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier(new RotationModifier(2, 20, 5),
						new MoveModifier(2, Sprite2.getX(), Sprite2.getX() + 50, Sprite2.getY() + 15, Sprite2.getY())),
				new ParallelEntityModifier(new RotationModifier(2, 5, 20), new MoveModifier(2, Sprite2.getX() + 50,
						Sprite2.getX(), Sprite2.getY(), Sprite2.getY() + 15)))));
		Sprite2.setFlippedVertical(true);
		Sprite2.setColor(0, 0, 0);
		Sprite2.setAlpha(0.2f);


		// The sounds alternate at 0, 2, 4, 6 and 8 s, one for each 2 s swing half.
		resourcesManager.sfxMecedora1.play();

		registerUpdateHandler(new TimerHandler(2.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				resourcesManager.sfxMecedora2.play();
			}
		}));

		registerUpdateHandler(new TimerHandler(4.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				resourcesManager.sfxMecedora1.play();
			}
		}));

		registerUpdateHandler(new TimerHandler(6.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				resourcesManager.sfxMecedora2.play();
			}
		}));

		registerUpdateHandler(new TimerHandler(8.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				resourcesManager.sfxMecedora1.play();
			}
		}));

		// At 10 s the four sprites are detached and escena3 starts.
		registerUpdateHandler(new TimerHandler(10, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				detachChild(fondo1);
				detachChild(fondo1_1);
				detachChild(Sprite2);
				detachChild(Sprite1);
				escena3();

			}
		}));

	}

	/**
	 * Third scene: two bell rings 3 s apart, each shaking the picture. The scene ends after 10 s.
	 */
	public void escena3() {
		cnt_campanas = 0;

		// The sprites from the previous scene are detached before their fields are overwritten.
		fondo1.detachSelf();
		fondo1_1.detachSelf();

		// The x of -50 gives the 10 px shake room without exposing an edge.
		fondo1 = new Sprite(-50, 0, resourcesManager.escena5_1Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		// Integer division is intended here. fondo1_1 is a child of the zoomed fondo1, so its
		// local y is multiplied by the zoom. With zoom 2, 690/2 = 345, and 345 × 2 = 690 on
		// screen, matching zoom 1.
		fondo1_1 = new Sprite(0, 690 / zoom, resourcesManager.escena5_2Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		fondo1.setScaleCenter(0, 0);
		fondo1.setScale(zoom);
		fondo1_1.setScaleCenter(0, 0);
		fondo1_1.setScale(zoom);
		attachChild(fondo1);
		// As a child, the lower strip shakes together with fondo1.
		fondo1.attachChild(fondo1_1);

		// A repeating 3 s timer. It fires at 3 s, where the count becomes 1, and at 6 s, where the
		// count becomes 2 and the timer unregisters itself, so the bells ring exactly twice.
		registerUpdateHandler(new TimerHandler(3.0f, true, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				resourcesManager.sfxCampanas.play();
				// One shake is four 0.02 s moves, right 10 px and back then up 10 px and back,
				// repeated 10 times. That is 0.8 s per ring. It is built from fondo1's position at
				// the moment of the ring.
				modificador = new LoopEntityModifier(new SequenceEntityModifier(
						new MoveModifier(0.02f, fondo1.getX(), fondo1.getX() + 10, fondo1.getY(), fondo1.getY()),
						new MoveModifier(0.02f, fondo1.getX() + 10, fondo1.getX(), fondo1.getY(), fondo1.getY()),
						new MoveModifier(0.02f, fondo1.getX(), fondo1.getX(), fondo1.getY(), fondo1.getY() - 10),
						new MoveModifier(0.02f, fondo1.getX(), fondo1.getX(), fondo1.getY() - 10, fondo1.getY())), 10);

				cnt_campanas = cnt_campanas + 1;
				fondo1.registerEntityModifier(modificador);

				if (cnt_campanas > 1) {
					unregisterUpdateHandler(pTimerHandler);
				}
			}
		}));

		// At 10 s the last shake is stopped, the next sound plays at half volume, fondo1 and its
		// child are detached, and escena4 starts.
		registerUpdateHandler(new TimerHandler(10f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				fondo1.unregisterEntityModifier(modificador);

				resourcesManager.sfxIntOn.setVolume(0.5f);
				resourcesManager.sfxIntOn.play();

				detachChild(fondo1);
				fondo1.detachChild(fondo1_1);
				escena4();
			}
		}));
	}

	/**
	 * Fourth scene: it repeats escena2's rocking chair and reflection with the Smecedora texture.
	 * It lasts 8 s with creaks at 0, 2, 4 and 6 s.
	 */
	public void escena4() {
		// The escena3 sprites are detached before the fields point to new ones.
		fondo1.detachSelf();
		fondo1_1.detachSelf();

		fondo1 = new Sprite(0, 0, resourcesManager.escena2_1Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_1 = new Sprite(0, 640, resourcesManager.escena2_2Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite1 = new Sprite(200, 600, resourcesManager.Smecedora,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite2 = new Sprite(160, 1130, resourcesManager.Smecedora,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		fondo1.setScaleCenter(0, 0);
		fondo1.setScale(zoom);
		fondo1_1.setScaleCenter(0, 0);
		fondo1_1.setScale(zoom);
		Sprite1.setScaleCenter(0, 0);
		Sprite1.setScale(zoom);
		Sprite2.setScaleCenter(0, 0);
		Sprite2.setScale(zoom);

		Sprite1.setRotationCenter((Sprite1.getWidth() / 2) - 10, 400);
		Sprite2.setRotationCenter((Sprite2.getWidth() / 2) + 10, 100);
		// The same 4 s tilt-and-slide loop as escena2, with the reflection in opposite phase.
		Sprite1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier(new RotationModifier(2, 5, 20),
						new MoveModifier(2, Sprite1.getX(), Sprite1.getX() + 50, Sprite1.getY(), Sprite1.getY())),
				new ParallelEntityModifier(new RotationModifier(2, 20, 5),
						new MoveModifier(2, Sprite1.getX() + 50, Sprite1.getX(), Sprite1.getY(), Sprite1.getY())))));

		Sprite2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier(new RotationModifier(2, 20, 5),
						new MoveModifier(2, Sprite2.getX(), Sprite2.getX() + 50, Sprite2.getY() + 15, Sprite2.getY())),
				new ParallelEntityModifier(new RotationModifier(2, 5, 20), new MoveModifier(2, Sprite2.getX() + 50,
						Sprite2.getX(), Sprite2.getY(), Sprite2.getY() + 15)))));
		Sprite2.setFlippedVertical(true);


		resourcesManager.sfxMecedora1.play();

		registerUpdateHandler(new TimerHandler(2.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				resourcesManager.sfxMecedora2.play();
			}
		}));

		registerUpdateHandler(new TimerHandler(4.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				resourcesManager.sfxMecedora1.play();
			}
		}));

		registerUpdateHandler(new TimerHandler(6.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				resourcesManager.sfxMecedora2.play();
			}
		}));

		Sprite2.setColor(0, 0, 0);
		Sprite2.setAlpha(0.2f);


		// At 8 s the sprites are detached and escena5 starts.
		registerUpdateHandler(new TimerHandler(8, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				detachChild(fondo1);
				detachChild(fondo1_1);
				detachChild(Sprite2);
				detachChild(Sprite1);
				escena5();

			}
		}));

		// The reflection is attached before the chair, so the chair draws over it.
		attachChild(fondo1);
		attachChild(fondo1_1);
		attachChild(Sprite2);
		attachChild(Sprite1);
	}

	/**
	 * Fifth scene: escena1's house again, played out with visibility toggles. Window and door
	 * sprites are stacked at the same spots and shown one at a time. The dark figure comes out of
	 * the door and walks right, and at 23 s the scene hands over to escena6.
	 */
	public void escena5() {
		Sprite1 = new Sprite(590, 1017, resourcesManager.Ventana2,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite2 = new Sprite(505, 1108, resourcesManager.Puerta1,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		// Three door sprites share position 505,1108. Sprite2, Sprite5 and Sprite6 are swapped by
		// visibility, so only one shows at a time.
		Sprite5 = new Sprite(505, 1108, resourcesManager.Puerta2,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite3 = new Sprite(0, 1170, resourcesManager.Cesped,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		// Sprite4 sits exactly over Sprite1. At 5 s Sprite1 is hidden and Sprite4 shown, which
		// swaps the window.
		Sprite4 = new Sprite(590, 1017, resourcesManager.Ventana,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite6 = new Sprite(505, 1108, resourcesManager.Puerta3,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Sprite7 = new Sprite(200, 600, resourcesManager.Smecedora,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1 = new Sprite(0, 0, resourcesManager.escena1_1Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_1 = new Sprite(0, 640, resourcesManager.escena1_2Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		fondo1.setScaleCenter(0, 0);
		fondo1.setScale(zoom);
		fondo1_1.setScaleCenter(0, 0);
		fondo1_1.setScale(zoom);
		Sprite1.setScaleCenter(0, 0);
		Sprite1.setScale(zoom);
		Sprite2.setScaleCenter(0, 0);
		Sprite2.setScale(zoom);
		Sprite3.setScaleCenter(0, 0);
		Sprite3.setScale(zoom);
		Sprite4.setScaleCenter(0, 0);
		Sprite4.setScale(zoom);
		Sprite5.setScaleCenter(0, 0);
		Sprite5.setScale(zoom);
		Sprite6.setScaleCenter(0, 0);
		Sprite6.setScale(zoom);


		// A new cloud sprite is created at x 800. The shared Movimiento is moved onto it.
		resourcesManager.Nube6.sprite = new Sprite(800, 400, resourcesManager.Nube6.spriteRegion, vbom);
		resourcesManager.Nube6.sprite.unregisterEntityModifier(Movimiento);
		resourcesManager.Nube6.sprite.registerEntityModifier(Movimiento);


		// This is the same faint chair behind the window as in escena1, tinted black.
		Sprite7.setScaleCenter(0, 0);
		Sprite7.setScale(0.08f);
		Sprite7.setColor(0, 0, 0);
		Sprite7.setPosition(610, 1025);
		Sprite7.setFlippedHorizontal(true);

		Sprite7.setRotationCenter((Sprite7.getWidthScaled() / 2) - 10, (Sprite7.getHeightScaled() / 2));
		Sprite7.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier(new RotationModifier(2, 5, 20),
						new MoveModifier(2, Sprite7.getX(), Sprite7.getX() + 5, Sprite7.getY(), Sprite7.getY())),
				new ParallelEntityModifier(new RotationModifier(2, 20, 5),
						new MoveModifier(2, Sprite7.getX() + 5, Sprite7.getX(), Sprite7.getY(), Sprite7.getY())))));
		Sprite7.setAlpha(0.5f);

		// At 23 s every sprite of this scene is detached, including the character, cloud and
		// smoke, and escena6 starts.
		registerUpdateHandler(new TimerHandler(23, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				detachChild(fondo1);
				detachChild(fondo1_1);
				detachChild(Sprite2);
				detachChild(Sprite3);
				detachChild(Sprite1);
				detachChild(Sprite4);
				detachChild(Sprite5);
				detachChild(Sprite6);
				detachChild(Sprite7);
				detachChild(resourcesManager.Prota2.aSprite);
				detachChild(resourcesManager.Nube6.sprite);
				detachChild(particleSystem);
				escena6();

			}
		}));

		// At 5 s the window sprites swap and a sound plays at half volume.
		registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				Sprite1.setVisible(false);
				Sprite4.setVisible(true);
				resourcesManager.sfxIntOff.setVolume(0.5f);
				resourcesManager.sfxIntOff.play();
			}
		}));

		// At 8 s the open-door sprite appears. The character, scaled to 65 % and tinted black,
		// shows frame 8 at the doorway with a loop count of 1, while the door sound plays.
		registerUpdateHandler(new TimerHandler(8f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				Sprite2.setVisible(false);
				Sprite6.setVisible(true);
				resourcesManager.Prota2.aSprite.setScale(0.65f);
				resourcesManager.Prota2.aSprite.setColor(0, 0, 0);
				resourcesManager.Prota2.aSprite.setPosition(490, 1135);
				resourcesManager.Prota2.aSprite.animate(new long[] { 100 }, new int[] { 8 }, 1);
				resourcesManager.Prota2.aSprite.setVisible(true);

				resourcesManager.sfxPuertaAb.play();
			}
		}));

		// At 10 s the third door sprite replaces the other two, followed by the closing sound at
		// 10.3 s.
		registerUpdateHandler(new TimerHandler(10f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				Sprite2.setVisible(false);
				Sprite6.setVisible(false);
				Sprite5.setVisible(true);

				resourcesManager.sfxIntOff.play();
			}
		}));

		registerUpdateHandler(new TimerHandler(10.3f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				resourcesManager.sfxPuertaCr.play();
			}
		}));

		// At 13 s the first door sprite is shown again and the other two are hidden.
		registerUpdateHandler(new TimerHandler(13.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				Sprite2.setVisible(true);
				Sprite6.setVisible(false);
				Sprite5.setVisible(false);
			}
		}));

		// At 15 s the walk cycle starts, frames 4 to 7 at 100 ms each and looping. The character
		// moves 300 px right over 5 s, from x 490 to 790, or 60 px/s.
		registerUpdateHandler(new TimerHandler(15.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				resourcesManager.Prota2.aSprite.animate(new long[] { 100, 100, 100, 100 }, new int[] { 4, 5, 6, 7 }, true);
				resourcesManager.Prota2.aSprite
						.registerEntityModifier(new MoveModifier(5, resourcesManager.Prota2.aSprite.getX(),
								resourcesManager.Prota2.aSprite.getX() + 300, resourcesManager.Prota2.aSprite.getY(),
								resourcesManager.Prota2.aSprite.getY()));
			}
		}));

		// The attach order sets the layering. The chair draws under the windows, the character
		// under the cloud, and the grass over both.
		attachChild(fondo1);
		attachChild(fondo1_1);
		attachChild(Sprite7);
		attachChild(Sprite1);
		attachChild(Sprite2);
		attachChild(Sprite4);
		attachChild(Sprite5);
		attachChild(Sprite6);
		attachChild(resourcesManager.Prota2.aSprite);
		attachChild(resourcesManager.Nube6.sprite);
		attachChild(Sprite3);
		// The smoke system from escena1 is attached again here. Its emitter is still at 382,890.
		attachChild(particleSystem);

		// At the start only Sprite1 and Sprite2 are visible. The timers above reveal the rest.
		Sprite5.setVisible(false);
		Sprite4.setVisible(false);
		Sprite6.setVisible(false);
		resourcesManager.Prota2.aSprite.setVisible(false);
	}

	/**
	 * Sixth scene: the dark figure walks across a new background while two fireflies wander and
	 * the cloud drifts. The scene lasts 14 s.
	 */
	public void escena6() {

		// The animal objects are locals but are captured by the teardown callback, which detaches
		// their sprites.
		animal luciernaga = new animal();
		animal luciernaga2 = new animal();

		luciernaga.sprite = new Sprite(0, 0, resourcesManager.tLuciernaga, vbom);
		luciernaga2.sprite = new Sprite(0, 0, resourcesManager.tLuciernaga, vbom);

		fondo1 = new Sprite(0, 0, resourcesManager.escena3_1Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_1 = new Sprite(0, 640, resourcesManager.escena3_2Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		attachChild(fondo1);
		attachChild(fondo1_1);
		attachChild(resourcesManager.Prota2.aSprite);
		attachChild(luciernaga.sprite);
		attachChild(luciernaga2.sprite);
		attachChild(resourcesManager.Nube6.sprite);

		// The character starts at the left edge and moves 1200 px in 16 s, at 75 px/s. The 14 s
		// teardown comes first, when it has covered about 1050 px.
		resourcesManager.Prota2.aSprite.setPosition(0, 1145);
		resourcesManager.Prota2.aSprite.setScale(0.65f);
		resourcesManager.Prota2.aSprite.setColor(0, 0, 0);
		resourcesManager.Prota2.aSprite.animate(new long[] { 100, 100, 100, 100 }, new int[] { 4, 5, 6, 7 }, true);
		resourcesManager.Prota2.aSprite.registerEntityModifier(
				new MoveModifier(16, resourcesManager.Prota2.aSprite.getX(),
						resourcesManager.Prota2.aSprite.getX() + 1200, resourcesManager.Prota2.aSprite.getY(),
						resourcesManager.Prota2.aSprite.getY()));

		// The arguments are passed as given. Their meaning depends on animal.mover_aleatorio.
		luciernaga.mover_aleatorio(40, 600, 100, 1100, 100);
		luciernaga2.mover_aleatorio(40, 300, 0, 1050, 30);
		luciernaga.sprite.setAlpha(0.5f);
		luciernaga2.sprite.setAlpha(0.5f);

		fondo1.setScaleCenter(0, 0);
		fondo1.setScale(zoom);
		fondo1_1.setScaleCenter(0, 0);
		fondo1_1.setScale(zoom);

		// The cloud sprite from escena5 is reused at x 600 with the same shared Movimiento.
		resourcesManager.Nube6.sprite.setPosition(600, 400);
		resourcesManager.Nube6.sprite.unregisterEntityModifier(Movimiento);
		resourcesManager.Nube6.sprite.registerEntityModifier(Movimiento);

		registerUpdateHandler(new TimerHandler(14, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				detachChild(fondo1);
				detachChild(fondo1_1);
				detachChild(resourcesManager.Prota2.aSprite);
				detachChild(luciernaga.sprite);
				detachChild(luciernaga2.sprite);
				detachChild(resourcesManager.Prota2.aSprite);
				detachChild(resourcesManager.Nube6.sprite);
				escena7();

			}
		}));

	}

	/**
	 * Last scene: sky strips, stars, a new character with an attached reflection walking toward
	 * the horizon, faint smoke, and the camera panning up to the logo. At 30 s the curtain fades
	 * to black, and at 31.5 s everything is detached and the menu opens.
	 */
	public void escena7() {

		fondo1 = new Sprite(0, 0, resourcesManager.escena4_1Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_1 = new Sprite(0, 640, resourcesManager.escena4_2Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_2 = new Sprite(0, -640, resourcesManager.escena4_3Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		// fondo1_3 starts at y -834, which matches the distance of the later upward pan.
		fondo1_3 = new Sprite(0, -834, resourcesManager.escena4_4Region,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		Estrella1 = new Sprite(100, -800, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella2 = new Sprite(200, -620, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella3 = new Sprite(500, -700, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella4 = new Sprite(700, -650, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		Estrella5 = new Sprite(150, -820, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella6 = new Sprite(250, -670, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella7 = new Sprite(550, -750, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		Estrella8 = new Sprite(750, -600, resourcesManager.Sestrella,
				Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		Estrella1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0), new AlphaModifier(1, 0, 1))));
		Estrella2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.75f, 1, 0), new AlphaModifier(1.75f, 0, 1))));
		Estrella3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.5f, 1, 0), new AlphaModifier(1.5f, 0, 1))));
		Estrella4.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.1f, 1, 0), new AlphaModifier(1.1f, 0, 1))));

		Estrella1.setScale(0.5f);
		Estrella2.setScale(1);
		Estrella3.setScale(0.75f);
		Estrella4.setScale(0.4f);
		Estrella5.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.2f, 1, 0), new AlphaModifier(1, 0, 1))));
		Estrella6.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.6f, 1, 0), new AlphaModifier(0.75f, 0, 1))));
		Estrella7.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.3f, 1, 0), new AlphaModifier(0.5f, 0, 1))));
		Estrella8.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0), new AlphaModifier(0.1f, 0, 1))));

		Estrella5.setScale(0.7f);
		Estrella6.setScale(1);
		Estrella7.setScale(0.65f);
		Estrella8.setScale(0.6f);

		fondo1.setScaleCenter(0, 0);
		fondo1.setScale(zoom);
		fondo1_1.setScaleCenter(0, 0);
		fondo1_1.setScale(zoom);
		fondo1_2.setScaleCenter(0, 0);
		fondo1_2.setScale(zoom);
		fondo1_3.setScaleCenter(0, 0);
		fondo1_3.setScale(zoom);

		attachChild(fondo1);
		attachChild(fondo1_1);
		attachChild(fondo1_2);

		attachChild(fondo1_3);

		// Both character sprites are replaced with sprites from ababaRegion. The escena5 and
		// escena6 instance was already detached.
		resourcesManager.Prota2.aSprite = new AnimatedSprite(0, 0, resourcesManager.ababaRegion, vbom);
		resourcesManager.Prota2.asombraSprite = new AnimatedSprite(0, 0, resourcesManager.ababaRegion, vbom);

		attachChild(resourcesManager.Prota2.aSprite);
		// Attached as a child, the reflection inherits its parent's movement and scale.
		resourcesManager.Prota2.aSprite.attachChild(resourcesManager.Prota2.asombraSprite);

		resourcesManager.Prota2.aSprite.setPosition(200, 1150);
		resourcesManager.Prota2.aSprite.setScale(1);
		resourcesManager.Prota2.aSprite.setColor(0, 0, 0);
		resourcesManager.Prota2.aSprite.animate(new long[] { 100, 100, 100, 100 }, new int[] { 4, 5, 6, 7 }, true);
		// The character walks 480 px up while shrinking from 1 to 0.5 over 16 s, so it seems to
		// move away.
		resourcesManager.Prota2.aSprite
				.registerEntityModifier(new ParallelEntityModifier(
						new MoveModifier(16, resourcesManager.Prota2.aSprite.getX(),
								resourcesManager.Prota2.aSprite.getX(), resourcesManager.Prota2.aSprite.getY(),
								resourcesManager.Prota2.aSprite.getY() - 480),
						new ScaleModifier(16, 1, 0.5f)));

		// The reflection sits 250 px below in local units and is flipped, tinted black and set to
		// 20 % alpha. It runs the same walk frames.
		resourcesManager.Prota2.asombraSprite.setPosition(0, 250);
		resourcesManager.Prota2.asombraSprite.setScale(1);
		resourcesManager.Prota2.asombraSprite.setColor(0, 0, 0);
		resourcesManager.Prota2.asombraSprite.setAlpha(0.2f);
		resourcesManager.Prota2.asombraSprite.setFlippedVertical(true);
		resourcesManager.Prota2.asombraSprite.animate(new long[] { 100, 100, 100, 100 }, new int[] { 4, 5, 6, 7 }, true);


		attachChild(Estrella1);
		attachChild(Estrella2);
		attachChild(Estrella3);
		attachChild(Estrella4);
		attachChild(Estrella5);
		attachChild(Estrella6);
		attachChild(Estrella7);
		attachChild(Estrella8);

		// A fainter smoke source at 600,600 replaces the particleSystem field. The escena1 system
		// is no longer referenced from here.
		init_humo1(600, 600);

		sLogo.setAlpha(0);
		// The logo is hidden and centred on x 400, high in the sky at y -600, where the pan ends.
		sLogo.setPosition(400 - (sLogo.getWidth() / 2), -600);
		attachChild(sLogo);

		// The pan runs from 8 s to 16 s.
		registerUpdateHandler(new TimerHandler(8f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// This pans up 834 px, the same height fondo1_3 sits above the origin. If
				// escena1's pan finished at y 640, eCamara ends at -194.
				eCamara.registerEntityModifier(new MoveModifier(8, eCamara.getX(), eCamara.getX(), eCamara.getY(), eCamara.getY() - 834));
			}
		}));

		// At 17 s the logo grows from 0 to full size in 0.5 s. The explosion sound is timed to
		// 17.5 s, when the scale reaches 1.
		registerUpdateHandler(new TimerHandler(17, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				sLogo.setScale(0);
				sLogo.setAlpha(1);
				sLogo.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0, 1)));
				registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						resourcesManager.sfxExplo.play();
					}
				}));
			}
		}));

		// At 30 s the curtain fades back to opaque over 1 s. The nested 1.5 s timer then detaches
		// everything behind the black screen and records INTRO as the previous screen before
		// building the menu.
		registerUpdateHandler(new TimerHandler(30, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				miRect.registerEntityModifier(new AlphaModifier(1, 0, 1));

				registerUpdateHandler(new TimerHandler(1.5f, false, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {

						detachChild(fondo1);
						detachChild(fondo1_1);
						detachChild(fondo1_2);
						detachChild(fondo1_3);
						detachChild(resourcesManager.Prota2.aSprite);
						resourcesManager.Prota2.asombraSprite.detachSelf();
						detachChild(Estrella1);
						detachChild(Estrella2);
						detachChild(Estrella3);
						detachChild(Estrella4);
						detachChild(Estrella5);
						detachChild(Estrella6);
						detachChild(Estrella7);
						detachChild(Estrella8);
						detachChild(sLogo);
						detachChild(particleSystem);

						Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.INTRO;
						Gestor_Escenas.getInstance().createMenuScene();
					}
				}));
			}
		}));
	}

	/**
	 * The back key does nothing, so the intro can only be skipped by a tap.
	 */
	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public Gestor_Escenas.SceneType getSceneType() {
		return null;
	}

	/**
	 * Child scenes and children are cleared and the scene is reset and detached before dispose
	 * runs.
	 */
	@Override
	public void disposeScene() {
		this.clearChildScene();
		this.detachChildren();
		reset();
		detachSelf();
		dispose();
		System.gc();

	}

	/**
	 * These pause and resume the mFase0 music with the scene's lifecycle. Nothing in this class
	 * starts it.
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
	 * Chimney smoke with a circular emitter of radius 8. It emits 50 to 80 particles per second,
	 * with at most 120 alive. Each particle drifts up to 25 px/s upward, since negative y points
	 * up here, and lives 1 to 5 s. Over 5 s it turns 360 degrees, doubles in size and fades from 1
	 * to 0. A particle that expires at 2 s disappears at alpha 0.6 and scale 1.4.
	 */
	private void init_humo(int x, int y) {
		particleEmitter = new CircleParticleEmitter(x, y, 8);
		particleSystem = new SpriteParticleSystem(particleEmitter, 50, 80, 120,
				resourcesManager.tHumo, vbom);

		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-5, 5, 0, -25));
		particleSystem.addParticleInitializer(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1, 5));
		particleSystem.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(1, 5, 1, 2));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 5, 1, 0));
		attachChild(particleSystem);
	}

	/**
	 * This is the same smoke as init_humo but far fainter. Particles start at alpha 0.1 to 0.2,
	 * and the fade runs from 0.1 to 0 over 5 s.
	 */
	private void init_humo1(int x, int y) {
		particleEmitter = new CircleParticleEmitter(x, y, 8);
		particleSystem = new SpriteParticleSystem(particleEmitter, 50, 80, 120,
				resourcesManager.tHumo, vbom);

		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-5, 5, 0, -25));
		particleSystem.addParticleInitializer(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1, 5));
		particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.1f, 0.2f));
		particleSystem.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(1, 5, 1, 2));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 5, 0.1f, 0));
		attachChild(particleSystem);
	}

	/**
	 * A fresh myDatabase is opened on the activity for each call and closed before returning.
	 */
	private int getLenguaje() {
		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);
		int myReturn = myDB.getLenguaje();
		myDB.close();
		return myReturn;
	}

}
