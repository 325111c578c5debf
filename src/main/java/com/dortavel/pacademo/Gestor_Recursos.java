/*
 * Loads and frees the textures, fonts, sounds and music for several screens, in load/unload pairs:
 * splash, menu, intro, tutorial, pre-final scene and game level. All of it is kept as public
 * fields on one shared instance. prepareManager must run first, because every loader reads
 * activity for the texture, sound and music managers and for the asset context. Each loader resets
 * the static asset base paths, reads zoom, level and music settings from Variables, and picks
 * full-size or halved atlases. It then builds and loads each atlas and stores the resulting
 * regions in fields that scene code reads. The matching unload method unloads those atlases,
 * releases the audio and sets the fields to null. Some fields are filled by more than one loader,
 * such as the escena atlases, Prota2, bfTextoIntro and tHumo, so one screen's resources must be
 * unloaded before another loader reuses those fields.
 */
package com.dortavel.pacademo;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.exception.MusicReleasedException;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class Gestor_Recursos {
	// ---------------------------------------------
	// VARIABLES INTRO
	// ---------------------------------------------
	public float                    Res ;
	/**
	 * Divisor applied to most atlas sizes and to some explicit placement offsets: 1 with gfx/ and
	 * 2 with SD/gfx/. The division is on ints, so in SD mode 1024/zoom gives 512, 110/zoom gives
	 * 55 and 50/zoom gives 25. Atlases sized without it, such as the 512x512 character sheets,
	 * keep their full size in both modes.
	 */
	public int                      zoom ;
	
	/**
	 * Two fixed 800x640 atlases, one per splash image, filled by loadSplashScreen and unloaded by
	 * unloadSplashScreen. They do not depend on zoom, since the splash loader reads from
	 * gfx/intro/ whatever Res holds.
	 */
	private BitmapTextureAtlas      splashTextureAtlas, splashTextureAtlas2 ;
	public ITextureRegion           splash_region,splash_region2 ;
	
	/**
	 * Both loadIntroResources and loadprefinalResources assign bfTextoIntro, each time as a new
	 * font object from the same file. Whichever loader ran last owns the field, so its unload has
	 * to run before the other loader replaces it. Otherwise the earlier font can no longer be
	 * reached to unload it.
	 */
	public BitmapFont 				bfTextoIntro, bfTextoTutorial ;
	
	/**
	 * Intro sounds, created together in one try block in loadIntroResources and released and
	 * nulled in unloadIntroResources.
	 */
	public Sound sfxIntOn, sfxIntOff, sfxPuertaAb, sfxPuertaCr,sfxMecedora1,sfxMecedora2, sfxCampanas, sfxExplo ;
	
	/**
	 * Character holders, each rebuilt as a new Personaje by the loaders. Prota is filled only by
	 * loadFase001Resources and Prota3 only by loadtutorialResources. Prota2 is filled by
	 * loadIntroResources with Pacaanim.png and again by loadFase001Resources with abuelo.png, so
	 * the intro must be unloaded before a level loads.
	 */
	public  Personaje Prota, Prota2, Prota3 ;
	/**
	 * Cloud and bird holders. Nube1 to Nube5 are filled by the menu loader, Nube6 and Nube7 by the
	 * intro loader and Aguila by the level loader, each with its own atlas so the screens can be
	 * freed separately.
	 */
	public  animal Nube1, Nube2, Nube3, Nube4, Nube5, Nube6, Nube7, Pajaro, Aguila, Aguila1 ; 
	public  animal[] mariposa, pajaro, luciernaga ;
	
	public  AnimatedSprite ababaSprite,picapinosSprite, panueloSprite ;
	public  ITiledTextureRegion  ababaRegion,picapinosRegion, panueloRegion, alarma_tuto, tAlarma2;
	BuildableBitmapTextureAtlas ababaTextureAtlas,picapinosTextureAtlas,panueloTextureAtlas ;
	
	/**
	 * A region records only where its image sits inside an atlas; the pixels live in the atlas
	 * texture. A region is therefore drawable only while its atlas is loaded. Each unload method
	 * unloads the atlas first and then sets the regions that point into it to null.
	 */
	public  TextureRegion Mecedora,Sprite2, Smecedora, aguila, Sestrella, Logo, LogoAb, 
    Ventana, Ventana2, Puerta1, Puerta2, Puerta3, Cesped, tHumo, tRain, Marca, Marcaposible, minaent,
	tesoro_fondo, mina, minag, particula1, particula2, particula3, particula4, particula5, particulaEstrellas, particulaCorazon, particulaZ, 
	tRama, tTesoro, siguiente_tuto, anterior_tuto, flecha_tuto, globo_tuto,cofre_tuto, volver_tuto,
	llave_tuto,moneda_tuto, estrella1_tuto, estrella2_tuto, estrella3_tuto, estrella4_tuto, estrella5_tuto, rama_tuto, indicador_tuto, click_tuto,
	zona_tuto, marca_tuto, posible_tuto, escena1_1Region, escena1_2Region, escena1_3Region, escena1_4Region, escena2_1Region, escena2_2Region, escena3_1Region, escena3_2Region,
	escena4_1Region, escena4_2Region, escena4_3Region, escena4_4Region, escena5_1Region, escena5_2Region, escena6_1Region, escena6_2Region,
	HUDbotSiguiente, HUDbotReinicio, HUDbotMenu, HUDbotTienda, HUDbotSonido,HUDbotMusica, HUDbotContinuar,	HUDbotRejilla, HUDesfera, 
	HUDmanecilla, HUDfondo, HUDcentro, HUDcentros, HUDcentro1, HUDcentro1s, Hud_Inf, Hud_Sup, rayos, Hud_Luna, Hud_Sol, rejilla,
	tLuciernaga, tBocadillo, flecha, tEstrella, tEstrellaVacia, tEstrellaRoja, copa_region,
	fondo_opciones,MenuEstrellas0, MenuEstrellas1, MenuEstrellas2, MenuEstrellas3,MenuEstrellas4, MenuEstrellas5,
	MenuEstrellas1t ,MenuEstrellas2t,MenuEstrellas3t,MenuEstrellas4t, nube1_region, nube2_region, nube3_region,
	candado_region1, fondo_trofeos_region, neutro_terrain, menu_background_region1, nivel_background_region, roca1, tPaso1, tPaso2;
	
	/**
	 * Allocated with 24 slots by loadMenuResources, slot i holding menu/tesoro_(i+1).png.
	 * unloadMenuScene nulls every slot but keeps the array itself.
	 */
	public  TextureRegion[] trofeos_region ;
	
	/**
	 * Buildable atlases collect regions first and only give them pixel positions when build runs
	 * the BlackPawn packer; load then sends the texture to the GPU. The three
	 * BlackPawnTextureAtlasBuilder arguments are border spacing, spacing between sources and
	 * padding around each source, so (0,1,1) leaves one pixel between packed images.
	 */
	public BuildableBitmapTextureAtlas tesorosTextureAtlas, tesorosTextureAtlas2, rayosTextureAtlas, luciernagaTextureAtlas, roca1TextureAtlas, tutorialObjetosTextureAtlas,
	escena2TextureAtlas,escenaObjetosTextureAtlas, objetosTextureAtlas,
	arbol1TextureAtlas,arbol2TextureAtlas,arbol3TextureAtlas,arbol4TextureAtlas,arbol5TextureAtlas,arbol6TextureAtlas,
	pajaroTextureAtlas, mariposaTextureAtlas ,LogoTextureAtlas, LogoAbTextureAtlas,
	 alarmaTextureAtlas, particulasrioTextureAtlas,
	 botonesHUDTextureAtlas, mapasHUDTextureAtlas, mapas2HUDTextureAtlas, botonesTextureAtlas, trofeosTextureAtlas, FondotrofeosTextureAtlas, pantalla_confirmacion_TextureAtlas,
	 tutorialObjetos2TextureAtlas, paso1TextureAtlas, paso2TextureAtlas, escena1_1TextureAtlas, escena1_2TextureAtlas, escena1_3TextureAtlas, escena1_4TextureAtlas,
	 escena2_1TextureAtlas, escena2_2TextureAtlas, escena3_1TextureAtlas, escena3_2TextureAtlas, 
	 escena4_1TextureAtlas, escena4_2TextureAtlas, escena4_3TextureAtlas, escena4_4TextureAtlas,  escena5_1TextureAtlas, escena5_2TextureAtlas,
	 escena6_1TextureAtlas, escena6_2TextureAtlas, alarmatutoTextureAtlas;
	/**
	 * Package-private level and logo atlases: the two per-level backgrounds, the grid overlay, and
	 * an atlas that no method here assigns.
	 */
	BuildableBitmapTextureAtlas fondoTextureAtlas, fondo2TextureAtlas, rejillaTextureAtlas, animaLogoTextureAtlas;
	/**
	 * Private atlases for the four menu parallax layers, the level HUD strip and the menu star and
	 * options images. They are only reachable through the regions this class stores.
	 */
	private BuildableBitmapTextureAtlas mAutoParallaxBackgroundTexturef, mAutoParallaxBackgroundTexturef2,
	  mAutoParallaxBackgroundTexturem, mAutoParallaxBackgroundTexturen, HudInfTextureAtlas, variosMenuTextureAtlas;
	
	
	/**
	 * Tiled regions cut one image into a grid of equal frames. createTiledFromAsset takes columns
	 * and then rows, so cofre.png at 2,1 gives two frames side by side and pajaro.png at 1,3 gives
	 * three frames stacked vertically.
	 */
	public  TiledTextureRegion tPajaro, tCofre, tCofre1, tLogo, tPez;
	public  ITiledTextureRegion tMoneda;
	public  TextureRegion tArbol1,tArbol2, tArbol3,tArbol4,tArbol5,tArbol6,tLlave,tLlave1;
 	 
	/**
	 * Plain atlases take an explicit pixel position for each region and are loaded without a build
	 * step. The nivel_bot pair are sized for exactly one icon at 0,0: 110x110, or 55x55 in SD
	 * mode.
	 */
	public BitmapTextureAtlas nivel_botTextureAtlas, menuTextureAtlas1,nubesTextureAtlas, candadoTextureAtlas, candadoTextureAtlas1, nivel_botTextureAtlas2, nivelbTextureAtlas;
	private BitmapTextureAtlas BotonesTextureAtlas, HudSupTextureAtlas;
	 
	public  Text tTexto1, tTexto2, tTexto3, Text;
	public  AnimatedSprite[] sSombraMoneda;
	public  AnimatedSprite[] sMoneda; 
	public  TiledSprite sCofre ;
	public  Sprite sLlave, sRama, sTesoro, bot_jugar, bot_salir,bot_perfiles, bot_opciones,bot_trofeos, back1,back2, back3,back4, 
	bot_tutorial, bot_volver,sNube1, sNube2, sNube3, bot_Perfil1, bot_ePerfil1, bot_Perfil2, bot_ePerfil2, bot_Perfil3, bot_ePerfil3 ;
	/**
	 * Per-level background regions, from terrenos/Fase<nivel>.png and terrenos/Fase<nivel>_1.png;
	 * for level 7 these are Fase7.png and Fase7_1.png.
	 */
	public  ITextureRegion fondo, fondo2 ;
	ITextureRegion mParallaxLayerFront2 ;


	/**
	 * Music handles with separate lifetimes. mFase0 is created in loadSplashScreen and released in
	 * unloadMenuScene. mFase1, atmos and mfxRio belong to the level, mFinal to the pre-final scene
	 * and mTutorial to the tutorial. Each is released and nulled by its unload method and
	 * recreated by its loader.
	 */
	public  Music mFase0, mFase1, mFinal, atmos, atmos_rio, atmos_pajaros, mTutorial, mfxRio;
	public  Font mFont;
	public  HUD hMenuHUD;
	/**
	 * fuente1 belongs to the menu; bfTextoJuego and bfTextoJuego2 belong to the level and read
	 * Fuente1.fnt and Fuente2.fnt respectively.
	 */
	public  BitmapFont      fuente1, bfTextoJuego, bfTextoJuego2 ;
	public  ITexture        fontTexture ;

	/** prepare sound resource **/
	public  Sound sfxBotones, sfxBotonesvolver, sfxBotonescandado,sfxConseguido,
	sfxRio, sfxEstrellas,sfxEstrellasBlanca,sfxcarpintero, sfxBotonesHUD, sfxCoger, sfxMonedas, sfxTesoro, sfxMinas, 
	sfxGameOver, sfxCofre, sfxExplosion ;


	/**
	 * Created eagerly when the class is first used, and the only object getInstance returns and
	 * prepareManager writes into. The loaders mix this.activity with getInstance().activity, so
	 * they work only when called on this shared instance after prepareManager.
	 */
	private static final Gestor_Recursos INSTANCE = new Gestor_Recursos();
	
	/**
	 * Re-read from Variables.getInstance() at the start of each screen loader except
	 * loadSplashScreen, then queried for zoom, level number and the music preference.
	 */
	Variables Var ;
	
	/**
	 * Thirty level-button slots each, all null until other code fills them. loadMenuResources
	 * replaces Bot with a fresh empty array of 30 and unloadMenuScene sets Bot to null; Bot_Niv is
	 * not touched by any method here.
	 */
	public  Boton_Nivel[] Bot_Niv = new Boton_Nivel[30];
	public  Boton_Nivel[] Bot     = new Boton_Nivel[30] ;
	/**
	 * Two hundred repeticion slots, null until other code fills them; no method in this class
	 * reads or clears them.
	 */
	public  repeticion[]  rep     = new repeticion[200] ;
	/**
	 * Level grid of Terreno cells, first index 0 to 19 and second 0 to 31 as allocated by the
	 * constructor.
	 */
	public  Terreno[][]   casillas ;
	
	/**
	 * Button and HUD-button region holders assigned by other code; unloadFase001 nulls the
	 * directional, grid, mine and menu buttons.
	 */
	public  Boton botArriba, botAbajo, botIzquierda, botDerecha, botMinas, botZoom, botRejilla, botPausa, botMenu ;
	public  TextureRegion bZoom, bPausa, bMenu, bMusica, bPlay, bReinicio, bRepeticion, bSiguiente, bSonido, tAlarma ;
	public  TiledTextureRegion tMariposa, tMariposa2 ;
    public  TextureRegion boton_eliminar_region, boton_volver_region, pantalla_confirmacion_region,  candado_region, tBandera1,	tBandera0, 
    pantalla_confirmacion_boton_ok_region, pantalla_confirmacion_boton_cancelar_region,pantalla_confirmacion_boton_ok_region2, pantalla_confirmacion_boton_cancelar_region2,pantalla_confirmacion_boton_x1, 
    pantalla_confirmacion_boton_x2, pantalla_confirmacion_boton_x3, nivel_bot_region, nivel_bot_region2, boton_grande_region,   boton_perfil_region, boton_perfiln_region,
    mParallaxLayerFront, mParallaxLayerBack, mParallaxLayerBack2, mParallaxLayerMid ;
	/**
	 * Engine handles set only by prepareManager. activity supplies the texture, sound and music
	 * managers and the asset context to every loader, and vbom is needed by the Sprite created in
	 * loadFase001Resources.
	 */
	public  SmoothCamera camera ;
	public  Engine engine ;
	public  Motor activity ;
	public  VertexBufferObjectManager vbom ;
	
	

	// ---------------------------------------------------
	// LISTA DE OBJETOS A CARGAR
	// ---------------------------------------------------
	
	 public Gestor_Recursos() {
	        // Runs once for INSTANCE, creating 20 rows of 32 Terreno slots, all null.
	        // unloadFase001 sets casillas to null, and no method in this class allocates it again.
	        this.casillas = new Terreno[20][32];
	    }
	 
	 // -----------------------------------------------------------------------------------
	// ----------------------------- TUTORIAL -------------------------------------
	// ----------------------------------------------------------------------------------
	public void loadtutorialResources() {
		// Reads the shared settings before creating anything, because both the atlas sizes and the
		// tutorial music volume depend on them.
		Var = Variables.getInstance() ;
		Res = Var.getZoom();
		Var.getNivel();
		// The music preference only chooses the volume. With music off the track still loads,
		// loops and plays, at volume 0, so it is running either way when unloadtutorialResources
		// checks isPlaying.
		boolean aMusic = Var.getMusica();
		
		// Base paths are static state on the factory classes, shared by every loader, so each
		// loader sets them again before creating assets. loadSplashScreen, for example, leaves the
		// texture path at gfx/intro/.
		MusicFactory.setAssetBasePath("musica/");
		try {
				// If the file cannot be opened, the rest of this try block is skipped and the
				// error is only logged, so mTutorial keeps whatever value it held before.
				mTutorial = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "Tutorial.ogg");
				mTutorial.setLooping(true);
				if(aMusic)mTutorial.setVolume(1);
				else mTutorial.setVolume(0);
				mTutorial.play();
				
			
		} catch (final IOException e) {
			        Debug.e(e);
		} 
			
			// Chooses folder and divisor together. Res exactly 1f gives gfx/ and zoom 1. Any other
			// value gives SD/gfx/ and zoom 2, which turns the 1024/zoom atlases below into
			// 512x512.
			if (Res==1f){
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
				this.zoom=1;
			}
			else{
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("SD/gfx/");
				this.zoom=2;
			}
			
			// Tutorial character: Pacaanim.png is cut 4 columns by 5 rows into 20 frames. It sits
			// in a 512x512 atlas that is not divided by zoom, so it keeps that size in SD mode
			// too.
			Prota3 = new Personaje();
			Prota3.spriteTextureAtlas = new BitmapTextureAtlas(getInstance().activity.getTextureManager(), 160, 40, TextureOptions.NEAREST );
			Prota3.animaTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512, 512, TextureOptions.NEAREST);
			Prota3.animaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Prota3.animaTextureAtlas, activity, "players/Pacaanim.png",  4, 5);
			try {
				// build assigns each region its position inside the atlas, and load only runs if
				// build succeeds. A builder exception jumps straight to the catch, where it is
				// logged, leaving the atlas unloaded.
				Prota3.animaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
				Prota3.animaTextureAtlas.load();
			} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }
			
			// Each full-screen tutorial picture gets its own 1024/zoom atlas. loadIntroResources
			// and loadprefinalResources assign these same escena1 fields, so loading either of
			// those screens replaces the tutorial's atlas references.
			escena1_1TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
			escena1_1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena1_1TextureAtlas, activity, "intro/tuto1.png");
			try { 
			escena1_1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			escena1_1TextureAtlas.load();
			} catch (final TextureAtlasBuilderException e) { Debug.e(e); }  
			
			escena1_2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
			escena1_2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena1_2TextureAtlas, activity, "intro/tuto2.png");
			try { 
			escena1_2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			escena1_2TextureAtlas.load();
			} catch (final TextureAtlasBuilderException e) { Debug.e(e); }  
			
			// Fonts are read through the asset manager from fuentes/, not through the region
			// factory, so the gfx/ or SD/gfx/ choice does not affect them. This is a separate
			// object from the other fonts built from Fuente1.fnt.
			bfTextoTutorial = new BitmapFont(activity.getTextureManager(), activity.getAssets(), "fuentes/Fuente1.fnt");
			bfTextoTutorial.load();
			
			// Ten tutorial overlay regions share one atlas. If BlackPawn cannot fit them all into
			// 1024 pixels square (512 in SD mode), build throws, the error is logged and the atlas
			// is not loaded for any of the ten.
			tutorialObjetosTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom , 1024 / zoom, TextureOptions.NEAREST);	
			flecha_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "intro/flecha.png");
			globo_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "intro/globotutorial.png");
			indicador_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "intro/pincho.png");
			click_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "intro/click.png");
			zona_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "intro/zona.png");
			marca_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "intro/marca.png");
			posible_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "intro/posible.png");
			// These three buttons come from the menu/ folder but are packed into the tutorial
			// atlas, so they are freed with the tutorial and not with the menu.
			volver_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "menu/botVolver.png");
			siguiente_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "menu/botTutSig.png");
			anterior_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetosTextureAtlas, activity, "menu/botTutAnt.png");
			try { 
				tutorialObjetosTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
				tutorialObjetosTextureAtlas.load();
			} catch (final TextureAtlasBuilderException e) { Debug.e(e); }  

			// Second tutorial atlas with nine item and star images, kept apart from the first so
			// each group packs within its 1024/zoom square.
			tutorialObjetos2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom , 1024 / zoom, TextureOptions.NEAREST);	
			moneda_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetos2TextureAtlas, activity, "intro/moneda.png");
			estrella1_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetos2TextureAtlas, activity, "intro/1estrellas.png");
			estrella2_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetos2TextureAtlas, activity, "intro/2estrellas.png");
			estrella3_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetos2TextureAtlas, activity, "intro/3estrellas.png");
			estrella4_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetos2TextureAtlas, activity, "intro/4estrellas.png");
			estrella5_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetos2TextureAtlas, activity, "intro/5estrellas.png");
			llave_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetos2TextureAtlas, activity, "intro/llave.png");
			cofre_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetos2TextureAtlas, activity, "intro/cofre.png");
			rama_tuto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialObjetos2TextureAtlas, activity, "intro/rama.png");
			try { 
				tutorialObjetos2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
				tutorialObjetos2TextureAtlas.load();
			} catch (final TextureAtlasBuilderException e) { Debug.e(e); }  
			
			// alarma2.png is cut 4 by 4 into 16 frames. The same image is loaded again as tAlarma2
			// in its own atlas by loadFase001Resources, so each screen frees its copy on its own.
			alarmatutoTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
			alarma_tuto = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(alarmatutoTextureAtlas, activity, "players/alarma2.png", 4,4);
			try {
			// Builder arguments (0,1,1): no border, one pixel between sources and one pixel of
			// padding around the single tiled image.
			alarmatutoTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
			alarmatutoTextureAtlas.load();
			} catch (final TextureAtlasBuilderException e) { Debug.e(e); }   
			
			
	}
	
	public void unloadtutorialResources(){
		// Must follow loadtutorialResources, since every atlas and handle dereferenced here is
		// created only there. Each atlas is unloaded first and its regions are nulled after it.
		this.escena1_1TextureAtlas.unload();  escena1_1Region =null;
		this.escena1_2TextureAtlas.unload();  escena1_2Region =null;
		
		this.tutorialObjetosTextureAtlas.unload();  flecha_tuto =null;  globo_tuto=null; indicador_tuto=null;
		click_tuto =null; zona_tuto=null; marca_tuto=null; posible_tuto=null; volver_tuto=null; anterior_tuto=null;
		
		tutorialObjetos2TextureAtlas.unload(); moneda_tuto=null; estrella1_tuto=null; estrella2_tuto=null;
		estrella3_tuto=null; estrella4_tuto=null; estrella5_tuto=null; llave_tuto=null; cofre_tuto=null; rama_tuto=null;
		
		// The whole Personaje is dropped after its atlases are unloaded, so the next tutorial load
		// builds a fresh one.
		Prota3.spriteTextureAtlas.unload(); Prota3.animaTextureAtlas.unload(); Prota3.animaRegion=null; Prota3=null;
		
		// Shares tutorialObjetosTextureAtlas, which was unloaded above, with the other tutorial
		// buttons.
		siguiente_tuto=null;
		
		// Frees the 16-frame alarm sheet before its region reference is dropped.
		alarmatutoTextureAtlas.unload();  alarma_tuto =null;

		bfTextoTutorial.unload();
		
		// Stops the track if it is playing, then releases it. A released Music cannot be played
		// again, so the field is cleared and the next tutorial load creates a new one.
		if(mTutorial.isPlaying())mTutorial.stop();
		mTutorial.release();
		mTutorial=null;
	}
	
	
	
	// -----------------------------------------------------------------------------------
	// ----------------------------- PREFINAL -------------------------------------
	// ----------------------------------------------------------------------------------
	public void loadprefinalResources() { 
		Var = Variables.getInstance() ;
		Var.getNivel();
		// Same zoom read as the other loaders; it decides the folder and divisor below.
		Res = Var.getZoom();
		boolean aMusic = Var.getMusica();
		
		// Sets the sound folder before creating the one sound this screen uses. If the file fails,
		// the error is logged and sfxcarpintero keeps its earlier value.
		SoundFactory.setAssetBasePath("sfx/");
		try {sfxcarpintero = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "carpintero.ogg");	} 
		catch (final IOException e) {   Debug.e(e);	}
		
		MusicFactory.setAssetBasePath("musica/");
		try {
	     // Plays Fase1.ogg once without looping, at volume 1 or 0 depending on the preference.
	     // loadFase001Resources opens the same file as a separate looping Music object.
	     mFinal = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "Fase1.ogg");
	     if(aMusic)mFinal.setVolume(1);
	     else mFinal.setVolume(0);
	     mFinal.setLooping(false);
	     mFinal.play();
		} catch (final IOException e) {        Debug.e(e);	} 
		
		// Same folder and divisor choice as the other loaders: exactly 1f gives full size,
		// anything else gives SD and halves the atlases.
		if (Res==1f) {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			this.zoom=1;
		}
		else {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("SD/gfx/");
			this.zoom=2;
		}
		
		// Refills the escena1_1 to escena1_3 fields that the intro and tutorial loaders also use,
		// here with the three final pictures. Resources those loaders left in these fields must be
		// unloaded before this runs, or their atlases can no longer be reached.
		escena1_1TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena1_1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena1_1TextureAtlas, activity, "intro/final1.png");
		try { 
		escena1_1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena1_1TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }  
		
		escena1_2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena1_2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena1_2TextureAtlas, activity, "intro/final1_1.png");
		try { 
		escena1_2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena1_2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }  
		
		escena1_3TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena1_3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena1_3TextureAtlas, activity, "intro/final1_2.png");
		try { 
		escena1_3TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena1_3TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }  
		
		 // Assigns the font field that loadIntroResources also uses; unloadpresfinalResources
		 // unloads this instance.
		 bfTextoIntro = new BitmapFont(activity.getTextureManager(), activity.getAssets(), "fuentes/Fuente1.fnt");	
		 bfTextoIntro.load();

		 // Fixed 512x128 atlas, not divided by zoom, holding picapinos.png cut into four frames in
		 // one row.
		 picapinosTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512,128, TextureOptions.NEAREST);
		 picapinosRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(picapinosTextureAtlas, activity, "intro/picapinos.png",  4,1);
			try {
			picapinosTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			picapinosTextureAtlas.load();
			} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }   
		
		
	}
	
	 public void unloadpresfinalResources(){
	      // Must follow loadprefinalResources. It unloads the three final pictures and clears
	      // their regions before dropping the sound, music, animation and font.
	      this.escena1_1TextureAtlas.unload();  escena1_1Region =null;
	      this.escena1_2TextureAtlas.unload();  escena1_2Region =null;
	      this.escena1_3TextureAtlas.unload();  escena1_3Region =null;
	      // Released and then nulled, so the next pre-final load creates a fresh sound rather than
	      // reusing a released one.
	      sfxcarpintero.release(); sfxcarpintero=null; 
	      if (mFinal!=null) mFinal.stop();
	      // Release frees the underlying player; clearing the field afterwards means only the next
	      // loadprefinalResources provides a usable mFinal.
	      mFinal.release();
	      mFinal=null;
	      picapinosTextureAtlas.unload();  picapinosRegion =null;
	      // The font is unloaded last; its field stays assigned until a loader replaces it.
	      bfTextoIntro.unload();  
	  }
	
	

	// -----------------------------------------------------------------------------------
	// ----------------------------- INTRO -------------------------------------
	// ----------------------------------------------------------------------------------
	public void loadIntroResources() {
		Var = Variables.getInstance() ;
		// Zoom is read first because the folder and every zoom-divided atlas size below depend on
		// it.
		Res = Var.getZoom();
		// All eight intro sounds are created in one try block. If one file fails, those created
		// before it are kept and those after it in the block are not created.
		SoundFactory.setAssetBasePath("sfx/");
		try {
			/** effect sfx **/
			sfxIntOn = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "interruptorON.ogg");
			sfxIntOff = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "interruptorOFF.ogg");
			sfxPuertaAb = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "puertaabre.ogg");
			sfxPuertaCr = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,"puertacierra.ogg");
			sfxMecedora1 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mecedora1.ogg");
			sfxMecedora2 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mecedora2.ogg");
			
			sfxCampanas = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "campanas.ogg");
			sfxExplo = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "Explosion.ogg");
		} catch (final IOException e) { Debug.e(e);	}
			
		// Res exactly 1f selects gfx/ with zoom 1; any other value selects SD/gfx/ with zoom 2.
		if (Res==1f){
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			this.zoom=1;
		}
		else{
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("SD/gfx/");
			this.zoom=2;
		}
	
		// Intro logo in its own 1024/zoom atlas. loadFase001Resources loads the same file into
		// LogoAb with a separate atlas, so each screen frees its copy independently.
		LogoTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		Logo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LogoTextureAtlas, activity, "intro/logo.png");
		try {
			LogoTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			LogoTextureAtlas.load();
			} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }		
		
		// Intro use of Prota2, with the 20-frame Pacaanim sheet. loadFase001Resources overwrites
		// Prota2 with the two-frame abuelo sheet, so unloadIntroResources must run before a level
		// loads.
		Prota2 = new Personaje();
		Prota2.spriteTextureAtlas = new BitmapTextureAtlas(getInstance().activity.getTextureManager(), 160, 40, TextureOptions.NEAREST );
		Prota2.animaTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512, 512, TextureOptions.NEAREST);
		Prota2.animaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Prota2.animaTextureAtlas, activity, "players/Pacaanim.png",  4, 5);
		try {
			Prota2.animaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			Prota2.animaTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }

		// Same image as the menu's Nube1, but in a separate 512/zoom atlas with one-pixel source
		// spacing, so intro and menu clouds are loaded and freed separately.
		Nube6 = new animal();
		Nube6.spriteTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512 / zoom, 512 / zoom, TextureOptions.NEAREST);
		Nube6.spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Nube6.spriteTextureAtlas, activity, "menu/nube1.png");
		try {
			Nube6.spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
			Nube6.spriteTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }
		
		Nube7 = new animal();
		Nube7.spriteTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512 / zoom, 512 / zoom, TextureOptions.NEAREST);
		Nube7.spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Nube7.spriteTextureAtlas, activity, "menu/nube2.png");
		try {
			Nube7.spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
			Nube7.spriteTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }	
		
		// First of sixteen full-screen intro pictures, from escena1_1 through escena6_2, each in
		// its own 1024/zoom atlas so the pictures never have to share packing space.
		escena1_1TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena1_1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena1_1TextureAtlas, activity, "intro/intro1.png");
		try { 
		escena1_1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena1_1TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }   
		
		escena1_2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena1_2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena1_2TextureAtlas, activity, "intro/intro1_1.png");
		try { 
		escena1_2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena1_2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }   
		
		escena1_3TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena1_3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena1_3TextureAtlas, activity, "intro/intro1_2.png");
		try { 
		escena1_3TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena1_3TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }   
		
		escena1_4TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena1_4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena1_4TextureAtlas, activity, "intro/intro1_3.png");
		try { 
		escena1_4TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena1_4TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }
		
		escena2_1TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena2_1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena2_1TextureAtlas, activity, "intro/intro2.png");
		try { 
		escena2_1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena2_1TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }  
		
		escena2_2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena2_2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena2_2TextureAtlas, activity, "intro/intro2_1.png");
		try { 
		escena2_2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena2_2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }     
		
		// Three rocking-chair and star regions packed together into one 1024/zoom atlas.
		escena2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		Mecedora = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena2TextureAtlas, activity, "intro/mecedora.png");
		Sestrella = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena2TextureAtlas, activity, "intro/estrella.png");
		Smecedora = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena2TextureAtlas, activity, "intro/mecedoravacia.png");
		try { 
		escena2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }  
		 
		escena3_1TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena3_1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena3_1TextureAtlas, activity, "intro/intro3.png");
		try { 
		escena3_1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena3_1TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }   

		escena3_2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena3_2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena3_2TextureAtlas, activity, "intro/intro3_1.png");
		try { 
		escena3_2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena3_2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }    
		
		escena4_1TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena4_1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena4_1TextureAtlas, activity, "intro/intro4.png");
		try { 
		escena4_1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena4_1TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }    
		
		escena4_2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena4_2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena4_2TextureAtlas, activity, "intro/intro4_1.png");
		try { 
		escena4_2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena4_2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }   
		
		escena4_3TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena4_3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena4_3TextureAtlas, activity, "intro/intro4_2.png");
		try {  
		escena4_3TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena4_3TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }   
		  
		escena4_4TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena4_4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena4_4TextureAtlas, activity, "intro/intro4_3.png");
		try { 
		escena4_4TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena4_4TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }   
		   
		escena5_1TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena5_1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena5_1TextureAtlas, activity, "intro/intro5.png");
		try { 
		escena5_1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena5_1TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); } 
		
		escena5_2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena5_2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena5_2TextureAtlas, activity, "intro/intro5_1.png");
		try { 
		escena5_2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena5_2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }  
		
        escena6_1TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena6_1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena6_1TextureAtlas, activity, "intro/intro6.png");
		try { 
		escena6_1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena6_1TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }   
		 
		escena6_2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		escena6_2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escena6_2TextureAtlas, activity, "intro/intro6_1.png");
		try { 
		escena6_2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escena6_2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }   
		  
		// Six window, door and grass regions share one atlas. If BlackPawn cannot place them all,
		// none of them gets loaded.
		escenaObjetosTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		Ventana = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escenaObjetosTextureAtlas, activity, "intro/ventana1.png");
		Ventana2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escenaObjetosTextureAtlas, activity, "intro/ventana2.png");
		Puerta1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escenaObjetosTextureAtlas, activity, "intro/puerta1.png");
		Puerta2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escenaObjetosTextureAtlas, activity, "intro/puerta2.png");
		Puerta3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escenaObjetosTextureAtlas, activity, "intro/puerta3.png");
		Cesped = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escenaObjetosTextureAtlas, activity, "intro/cesped.png");
		try { 
		escenaObjetosTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		escenaObjetosTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }  

		// Fixed 64x64 atlas, not divided by zoom, holding both the firefly and smoke images.
		// loadFase001Resources reassigns tHumo to a region in fondo2TextureAtlas.
		luciernagaTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 64, 64, TextureOptions.NEAREST);
		tLuciernaga = BitmapTextureAtlasTextureRegionFactory.createFromAsset(luciernagaTextureAtlas, activity, "players/luciernaga.png");
		tHumo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(luciernagaTextureAtlas, activity, "varios/smoke.png");
		try { 
		luciernagaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
		luciernagaTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }  

		// Assigns the font field shared with the pre-final loader; unloadIntroResources unloads
		// this instance.
		bfTextoIntro = new BitmapFont(activity.getTextureManager(), activity.getAssets(), "fuentes/Fuente1.fnt");	
		bfTextoIntro.load();

		// Fixed 1024x1024 atlas, not halved in SD mode, holding animacionababa.png cut 3 by 3 into
		// nine frames.
		ababaTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024, 1024, TextureOptions.NEAREST);
		ababaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ababaTextureAtlas, activity, "intro/animacionababa.png",  3,3);
		try {
			ababaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			ababaTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }
	}
	public void unloadIntroResources() { 
		// Must follow loadIntroResources. It unloads every atlas and font that loader built, then
		// releases all eight sounds and nulls the regions, sounds and holders.
		this.bfTextoIntro.unload();
		this.luciernagaTextureAtlas.unload(); tLuciernaga=null;
		this.escenaObjetosTextureAtlas.unload();
		this.ababaTextureAtlas.unload();	
		Ventana=null;
		Ventana2=null;
		Puerta1=null;
		Puerta2=null;
		Puerta3=null;
		Cesped=null;
		ababaRegion=null;
		this.escena5_1TextureAtlas.unload(); escena5_1Region =null;
		this.escena5_2TextureAtlas.unload(); escena5_2Region =null;
		this.escena6_1TextureAtlas.unload(); escena6_1Region =null;
		this.escena6_2TextureAtlas.unload(); escena6_2Region =null;
		
		this.escena1_1TextureAtlas.unload();  escena1_1Region =null;
		this.escena1_2TextureAtlas.unload();  escena1_2Region =null;
		this.escena1_3TextureAtlas.unload();  escena1_3Region =null;
		this.escena1_4TextureAtlas.unload();  escena1_4Region =null;
		this.escena2_1TextureAtlas.unload();  escena2_1Region =null;
		this.escena2_2TextureAtlas.unload();  escena2_2Region =null;
		
		this.escena3_1TextureAtlas.unload();  escena3_1Region =null;
		this.escena3_2TextureAtlas.unload();  escena3_2Region =null;
		
		this.escena4_1TextureAtlas.unload();  escena4_1Region =null;
		this.escena4_2TextureAtlas.unload();  escena4_2Region =null;
		this.escena4_3TextureAtlas.unload();  escena4_3Region =null;
		this.escena4_4TextureAtlas.unload();  escena4_4Region =null;
		
		 // Both cloud holders are unloaded before their regions and references are dropped; the
		 // next intro load creates new ones.
		 Nube6.spriteTextureAtlas.unload();
		 Nube7.spriteTextureAtlas.unload();
		 Nube6.spriteRegion =null;   Nube7.spriteRegion = null;
		 Nube6 = null; Nube7=null;
		 // Prota2 is cleared further down, so a level loaded afterwards starts from a new
		 // Personaje.
		 Prota2.spriteTextureAtlas.unload(); Prota2.spriteRegion = null;
		 Prota2.animaTextureAtlas.unload(); Prota2.animaRegion=null;
		
		// The logo and rocking-chair atlases are unloaded here; their four regions are nulled just
		// below.
		this.LogoTextureAtlas.unload();
		this.escena2TextureAtlas.unload();
		
		Mecedora=null;
	    Sestrella=null;
	    Smecedora=null;
	    Logo=null;
	    Prota2=null;
	    
	    // Every intro sound is released before its field is nulled; a released Sound cannot be
	    // played again.
	    sfxIntOn.release();
	    sfxIntOff.release();
	    sfxPuertaAb.release();
	    sfxPuertaCr.release();
	    sfxMecedora1.release();
	    sfxMecedora2.release();
	    sfxCampanas.release();
	    sfxExplo.release();

	    sfxIntOn=null;
	    sfxIntOff=null;
	    sfxPuertaAb=null;
	    sfxPuertaCr=null;
	    sfxMecedora1=null;
	    sfxMecedora2=null;
	    sfxCampanas=null;
	    sfxExplo=null; 
	    // tHumo points into the firefly atlas unloaded above, so it is cleared together with the
	    // intro resources.
	    tHumo = null;
	   }
	
	// -----------------------------------------------------------------------------------
	// ----------------------------- MENU -------------------------------------
	// ----------------------------------------------------------------------------------
	 public void loadMenuResources() {
       Var = Variables.getInstance() ;
       // Zoom is read before any atlas is sized; loadSplashScreen does not read it.
       Res = Var.getZoom();
       if (Res==1f) {
           BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
           this.zoom=1;
       }
       else {
           BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("SD/gfx/");
           this.zoom=2;
       }
       
         // Three button sounds in one try block; a failure stops the ones after it and is only
         // logged.
         SoundFactory.setAssetBasePath("sfx/");
           try {
             /** sound sfx **/
             sfxBotones = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "boton.ogg");
             sfxBotonesvolver = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "botonvolver.ogg");
             sfxBotonescandado = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "candado.ogg");
           } catch (final IOException e) {
                 Debug.e(e);
           }
           
           // Menu font, read from the asset manager and unaffected by the gfx/SD choice.
           fuente1 = new BitmapFont(activity.getTextureManager(), activity.getAssets(), "fuentes/Fuente1.fnt");
           fuente1.load();
           
           // Only sets the music folder; no Music is created here. The Music this screen's unload
           // releases, mFase0, is created by loadSplashScreen.
           MusicFactory.setAssetBasePath("musica/");
           
           // Kerchief sheet of four frames in one row, in a 512x128 atlas that becomes 256x64 in
           // SD mode.
           panueloTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512/zoom, 128/zoom, TextureOptions.NEAREST);
           panueloRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(panueloTextureAtlas, activity, "menu/panuelo.png",  4, 1);
           try {  
             panueloTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
             panueloTextureAtlas.load();
           } catch (final TextureAtlasBuilderException e) { Debug.e(e); }    
           
           
           // Eighteen menu, confirmation-dialog, padlock and flag regions packed into one
           // 1024/zoom atlas with one pixel between images.
           botonesTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
           boton_grande_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/botMenu.png");
           boton_perfil_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/botPerfil.png");
           boton_perfiln_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/botPerfiln.png");
           boton_eliminar_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/botElim.png");
           boton_volver_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/botVolver.png");
           pantalla_confirmacion_boton_cancelar_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/botCancelar.png");
           pantalla_confirmacion_boton_ok_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/botOK.png");
           pantalla_confirmacion_boton_cancelar_region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/X.png");
           pantalla_confirmacion_boton_ok_region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/V.png");
           pantalla_confirmacion_boton_x1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/x1.png");
           pantalla_confirmacion_boton_x2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/x2.png");
           pantalla_confirmacion_boton_x3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/x3.png");
           pantalla_confirmacion_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/PantConf.png");
           HUDcentro1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/HUDcentro.png");
           HUDcentro1s = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/HUDcentros.png");
           candado_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "objetos/candado.png");
           tBandera0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/bandera0.png");
           tBandera1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesTextureAtlas, activity, "menu/bandera1.png"); 
           
           try {  
             botonesTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
             botonesTextureAtlas.load();
           } catch (final TextureAtlasBuilderException e) { Debug.e(e); }   
                    
           // Creates the menu HUD object; unloadMenuScene drops it and the next menu load creates
           // a new one.
           hMenuHUD = new HUD();  
                    
                // Each of the four parallax layers gets its own 1024/zoom atlas, so one layer's
                // image does not have to share packing space with another.
                mAutoParallaxBackgroundTexturem = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);    
              mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexturem, activity, "menu/midparallax.png");
            try { 
                    mAutoParallaxBackgroundTexturem.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
                    mAutoParallaxBackgroundTexturem.load();
            } catch (final TextureAtlasBuilderException e) { Debug.e(e); }
               
            mAutoParallaxBackgroundTexturef = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
                    mParallaxLayerBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexturef, activity, "menu/menu.png");
            try { 
                    mAutoParallaxBackgroundTexturef.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
                    mAutoParallaxBackgroundTexturef.load();
            } catch (final TextureAtlasBuilderException e) { Debug.e(e); } 
            
            mAutoParallaxBackgroundTexturef2 = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
            mParallaxLayerBack2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexturef2, activity, "menu/menu_1.png");
            try { 
                    mAutoParallaxBackgroundTexturef2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
                    mAutoParallaxBackgroundTexturef2.load();
            } catch (final TextureAtlasBuilderException e) { Debug.e(e); } 
            
            mAutoParallaxBackgroundTexturen = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
                    mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexturen, activity, "menu/nearparallax.png");
            try { 
                    mAutoParallaxBackgroundTexturen.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
                    mAutoParallaxBackgroundTexturen.load();
            } catch (final TextureAtlasBuilderException e) { Debug.e(e); }   
           
            // Plain atlas sized to the icon and loaded at once, with no build step. The image goes
            // at 0,0, so in SD mode it has to fit within 55x55.
            nivel_botTextureAtlas = new BitmapTextureAtlas(getInstance().activity.getTextureManager(), 110 / zoom, 110/ zoom, TextureOptions.NEAREST);
                    nivel_bot_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(nivel_botTextureAtlas, activity, "menu/icononivel.png", 0, 0);
                    nivel_botTextureAtlas.load();
                    
            // Second level icon with the same 110/zoom sizing and placement as the first.
            nivel_botTextureAtlas2 = new BitmapTextureAtlas(getInstance().activity.getTextureManager(), 110 / zoom, 110/ zoom, TextureOptions.NEAREST);
                    nivel_bot_region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(nivel_botTextureAtlas2, activity, "menu/icononivel25.png", 0, 0);
                    nivel_botTextureAtlas2.load();
            
                    // Fresh array of 30 null buttons each time the menu loads; unloadMenuScene
                    // sets it back to null.
                    Bot = new Boton_Nivel[30] ;
            // First of five menu clouds, each in its own 512/zoom atlas with one-pixel spacing and
            // freed separately in unloadMenuScene.
            Nube1 = new animal();
            Nube1.spriteTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512 / zoom, 512/ zoom, TextureOptions.NEAREST);
            Nube1.spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Nube1.spriteTextureAtlas, activity, "menu/nube1.png");
            try {
                Nube1.spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
                Nube1.spriteTextureAtlas.load();
            } catch (final TextureAtlasBuilderException e) { Debug.e(e); }
            
            Nube2 = new animal();
            Nube2.spriteTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512 / zoom, 512 / zoom, TextureOptions.NEAREST);
            Nube2.spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Nube2.spriteTextureAtlas, activity, "menu/nube2.png");
            try {
                Nube2.spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
                Nube2.spriteTextureAtlas.load();
            } catch (final TextureAtlasBuilderException e) { Debug.e(e); }
            
            Nube3 = new animal();
            Nube3.spriteTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512 / zoom, 512 / zoom, TextureOptions.NEAREST);
            Nube3.spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Nube3.spriteTextureAtlas, activity, "menu/nube3.png");
            try {
                Nube3.spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
                Nube3.spriteTextureAtlas.load();
            } catch (final TextureAtlasBuilderException e) { Debug.e(e); }
            
            Nube4 = new animal();
            Nube4.spriteTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512 / zoom, 512 / zoom, TextureOptions.NEAREST);
            Nube4.spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Nube4.spriteTextureAtlas, activity, "menu/nube4.png");
            try {
                Nube4.spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
                Nube4.spriteTextureAtlas.load();
            } catch (final TextureAtlasBuilderException e) {  Debug.e(e); }
            
            Nube5 = new animal();
            Nube5.spriteTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512 / zoom, 512 / zoom, TextureOptions.NEAREST);
            Nube5.spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Nube5.spriteTextureAtlas, activity, "menu/nube5.png");
            try {
                Nube5.spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
                Nube5.spriteTextureAtlas.load();
            } catch (final TextureAtlasBuilderException e) {  Debug.e(e); }   
            
            // Ten regions share this atlas: the one-to-five star images, the one-to-four star
            // variants ending in t, and the options background.
            variosMenuTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom , 1024 / zoom, TextureOptions.NEAREST);
           MenuEstrellas1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/1estrellas.png");
           MenuEstrellas2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/2estrellas.png");
           MenuEstrellas3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/3estrellas.png");
           MenuEstrellas4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/4estrellas.png");
           MenuEstrellas5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/5estrellas.png");
           MenuEstrellas1t = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/1estrellast.png");
           MenuEstrellas2t = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/2estrellast.png");
           MenuEstrellas3t = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/3estrellast.png");
           MenuEstrellas4t = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/4estrellast.png");
          fondo_opciones = BitmapTextureAtlasTextureRegionFactory.createFromAsset(variosMenuTextureAtlas, activity, "menu/fondoopciones.png");
           try {  
             variosMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
             variosMenuTextureAtlas.load();
           } catch (final TextureAtlasBuilderException e) { Debug.e(e); }   
           
           // Trophy-screen background in its own 1024/zoom atlas.
           FondotrofeosTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom , 1024 / zoom, TextureOptions.NEAREST);
           fondo_trofeos_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(FondotrofeosTextureAtlas, activity, "menu/fondotrofeos.png");
           try {  
               FondotrofeosTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
               FondotrofeosTextureAtlas.load();
             } catch (final TextureAtlasBuilderException e) { Debug.e(e); }   
           
            // Allocated anew on each menu load; unloadMenuScene clears its slots.
            trofeos_region = new TextureRegion[24] ;

            // The cup plus 24 trophy images are packed into a single 1024/zoom atlas, 25 regions
            // in all.
            trofeosTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom , 1024 / zoom, TextureOptions.NEAREST);
            copa_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(trofeosTextureAtlas, activity, "menu/trofeo.png");
            
            // i runs from 0 to 23 and the file number is i+1, so slot 0 reads menu/tesoro_1.png
            // and slot 23 reads menu/tesoro_24.png.
            for (int i=0; i < 24; i++) {
            	trofeos_region[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(trofeosTextureAtlas, activity, "menu/tesoro_"+(i+1)+".png");
            }
            
            try {  
              trofeosTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
              trofeosTextureAtlas.load();
            } catch (final TextureAtlasBuilderException e) { Debug.e(e); }   
 	}

	 public void unloadMenuScene() {
		 // mFase0 is created only by loadSplashScreen, so once it is released here it is not
		 // replayed until that loader runs again.
		 if (mFase0 != null) 	mFase0.stop(); mFase0.release(); mFase0=null;
		 // Must follow loadMenuResources: every atlas, sound and holder dereferenced below is
		 // created there.
		 this.variosMenuTextureAtlas.unload(); 
		 MenuEstrellas0=null; MenuEstrellas1=null; MenuEstrellas2=null; MenuEstrellas3=null;
		 MenuEstrellas4=null; MenuEstrellas5=null;
		 MenuEstrellas1t=null; MenuEstrellas2t=null; MenuEstrellas3t=null; MenuEstrellas4t=null;
		 fondo_opciones = null;
		 this.panueloTextureAtlas.unload(); this.fuente1.unload(); this.botonesTextureAtlas.unload();
		 this.mAutoParallaxBackgroundTexturef.unload();this.mAutoParallaxBackgroundTexturef2.unload();
		 this.mAutoParallaxBackgroundTexturem.unload();this.mAutoParallaxBackgroundTexturen.unload();
		 // Cloud atlases are unloaded through their holders before the holders are nulled.
		 Nube1.spriteTextureAtlas.unload(); Nube2.spriteTextureAtlas.unload(); Nube3.spriteTextureAtlas.unload();
		 Nube4.spriteTextureAtlas.unload(); Nube5.spriteTextureAtlas.unload();
		 nivel_botTextureAtlas.unload(); nivel_botTextureAtlas2.unload(); 
		 trofeosTextureAtlas.unload(); FondotrofeosTextureAtlas.unload();
		 // Clears the cup and all 24 trophy slots after the trophy atlas is unloaded; the array
		 // itself stays.
		 copa_region =null; for (int i=0; i < 24; i++) { trofeos_region[i]=null; }
		 boton_eliminar_region=null; boton_volver_region=null;  pantalla_confirmacion_boton_cancelar_region=null;
		 pantalla_confirmacion_boton_ok_region=null; 
		 pantalla_confirmacion_boton_cancelar_region2=null;
		 pantalla_confirmacion_boton_ok_region2=null;
		 pantalla_confirmacion_boton_x1=null; pantalla_confirmacion_boton_x2=null; pantalla_confirmacion_boton_x3=null;
		 pantalla_confirmacion_region=null; HUDcentro1=null;HUDcentro1s=null;
		 // bot_salir, bot_jugar and back1 are sprites assigned elsewhere; they are dropped with
		 // the menu regions they draw.
		 boton_grande_region=null;  boton_perfil_region=null;  boton_perfiln_region=null; bot_salir=null; bot_jugar=null; back1=null;
		 panueloRegion=null; mParallaxLayerFront=null; mParallaxLayerBack=null; mParallaxLayerBack2=null; mParallaxLayerMid=null;
		 tBandera0=null;tBandera1=null; candado_region=null;
		 nivel_bot_region=null; 
		 nivel_bot_region2=null;	
		 Nube1.spriteRegion=null;Nube2.spriteRegion=null; Nube3.spriteRegion=null; Nube4.spriteRegion=null; Nube5.spriteRegion=null;
		 // Bot and hMenuHUD are set to null, and the next loadMenuResources recreates both.
		 Nube1=null; Nube2=null; Nube3=null; Nube4=null; Nube5=null; Bot=null; hMenuHUD=null;
		 // The three button sounds are released before their fields are cleared.
		 sfxBotones.release(); sfxBotonesvolver.release(); sfxBotonescandado.release();
		 sfxBotones=null; sfxBotonesvolver=null; sfxBotonescandado=null; HUDcentro1=null; fondo_trofeos_region=null;
	 }
	
	// ---------------------------------------------
	// VARIABLES FASE 001
	// ---------------------------------------------
	public void loadFase001Resources() {
		Var = Variables.getInstance() ;
		// Level number used for two things: choosing the music and building asset file names such
		// as terrenos/Fase7.png.
		int nivel =Var.getNivel();
		Res = Var.getZoom();
		if (Res==1f){
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			this.zoom=1;
		}
		else{
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("SD/gfx/");
			this.zoom=2;
		}
		// Music folder set before the level tracks are opened.
		MusicFactory.setAssetBasePath("musica/");
		try {
			// Day or night audio by level. Level 3 fails the first test and gets atmos_noche and
			// Fase2. Level 10 passes and gets atmos_dia and Fase1. Level 23 fails, because it is
			// above 22 and below 25, and gets night. Level 25 gets atmos_dia and Fase25. Level 26
			// gets atmos_dia and Fase1.
			if (nivel >=5 && (nivel <= 22 || nivel>=25)){
			if (nivel==25) {
				atmos = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "atmos_dia.ogg");
				// Both tracks loop and start playing at volume 0, so they stay silent until their
				// volume is raised.
				atmos.setLooping(true); atmos.setVolume(0);	atmos.play();
				mFase1 = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "Fase25.ogg");
				mFase1.setLooping(true); mFase1.setVolume(0); mFase1.play();
			} 
			else {
			    atmos = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "atmos_dia.ogg");
			    atmos.setLooping(true); atmos.setVolume(0);	atmos.play();
			    mFase1 = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "Fase1.ogg");
			    mFase1.setLooping(true); mFase1.setVolume(0); mFase1.play();
				
			}	}
			else {
		    atmos = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "atmos_noche.ogg");
			atmos.setLooping(true); atmos.setVolume(0);	atmos.play();
			mFase1 = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "Fase2.ogg");
			mFase1.setLooping(true); mFase1.setVolume(0); mFase1.play();
		} 
			// River loop is created and set to loop but not started. unloadFase001 checks
			// isPlaying before stopping it.
			mfxRio =  MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "rio.ogg");
			mfxRio.setLooping(true);
		} catch (final IOException e) {  Debug.e(e); } catch (MusicReleasedException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} 
		
		// Eleven level sounds in one try block; a failing file stops the ones after it and is only
		// logged.
		SoundFactory.setAssetBasePath("sfx/");
		try {
			 /** sound sfx **/
			 sfxExplosion = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "Explosion.ogg");
			 sfxEstrellas = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "estrella.ogg");
			 sfxEstrellasBlanca = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "estrellablanca.ogg");
			 
			 sfxMonedas = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "monedas.ogg");
			 sfxTesoro = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "tesoro.ogg");
			 sfxMinas = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mina.ogg");
			 // Opens mecedora1.ogg, the same file as the intro's sfxMecedora1, as a separate Sound
			 // object.
			 sfxCofre = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mecedora1.ogg");
			 sfxGameOver = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "gameover.ogg");
			 sfxCoger = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "coger.ogg");
			 sfxBotonesHUD = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "botonesdelhud.ogg");
			 sfxConseguido = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "conseguido.ogg");
		} catch (final IOException e) { 
			Debug.e(e); }

		// Two level fonts from different descriptor files; both are unloaded in unloadFase001.
		bfTextoJuego = new BitmapFont(activity.getTextureManager(), activity.getAssets(), "fuentes/Fuente1.fnt");	
		bfTextoJuego.load();

		bfTextoJuego2 = new BitmapFont(activity.getTextureManager(), activity.getAssets(), "fuentes/Fuente2.fnt");	
		bfTextoJuego2.load();
		
		// Level use of Prota2, with abuelo.png cut into two frames side by side, replacing
		// whatever Prota2 the intro left.
		Prota2 = new Personaje();
		Prota2.spriteTextureAtlas = new BitmapTextureAtlas(getInstance().activity.getTextureManager(), 160, 40, TextureOptions.NEAREST );
		Prota2.animaTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512, 512, TextureOptions.NEAREST);
		Prota2.animaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Prota2.animaTextureAtlas, activity, "players/abuelo.png",  2, 1);
		try {
			Prota2.animaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			Prota2.animaTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }

		// Level character with the 20-frame Pacaanim sheet in a fixed 512x512 atlas.
		Prota = new Personaje();
		Prota.spriteTextureAtlas = new BitmapTextureAtlas(getInstance().activity.getTextureManager(), 160, 40, TextureOptions.NEAREST );
		Prota.animaTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512, 512, TextureOptions.NEAREST);
		Prota.animaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Prota.animaTextureAtlas, activity, "players/Pacaanim.png",  4, 5);
		try {
			Prota.animaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			Prota.animaTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }
		
		// Explosion sheet cut 8 by 5 into 40 frames, in a 1024/zoom atlas.
		Prota.explosionTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom, 1024 / zoom, TextureOptions.NEAREST);
		Prota.explosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Prota.explosionTextureAtlas, activity, "players/Explosion.png",  8, 5);
		try {
			Prota.explosionTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			Prota.explosionTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }
		
		// Character-explosion sheet cut 5 by 3 into 15 frames, in a 512x256 atlas that becomes
		// 256x128 in SD mode.
		Prota.explosionPacaTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512/ zoom, 256/ zoom, TextureOptions.NEAREST);
		Prota.explosionPacaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Prota.explosionPacaTextureAtlas, activity, "players/ExplosionPaca.png",  5,3);
		try {
			Prota.explosionPacaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			Prota.explosionPacaTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }
		
		// Plain 128x64 atlas (64x32 in SD mode) holding both shadow images. sombra goes at x 0 and
		// sombra2 at x 50/zoom, which is 25 in SD mode, both at y 1.
		Prota.zonaTextureAtlas = new BitmapTextureAtlas (getInstance().activity.getTextureManager(),  128/zoom, 64/zoom, TextureOptions.NEAREST);
		Prota.zonaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Prota.zonaTextureAtlas, activity, "players/sombra.png",   0, 1);
		Prota.zonaRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Prota.zonaTextureAtlas, activity, "players/sombra2.png",  50/zoom, 1);
		Prota.zonaTextureAtlas.load();
		
		// Copy of the intro logo in its own atlas, available to the level after the intro
		// resources are freed.
		LogoAbTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		this.LogoAb = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LogoAbTextureAtlas, activity, "intro/logo.png");
		try {
			LogoAbTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			LogoAbTextureAtlas.load();
			} catch (final TextureAtlasBuilderException e) {   Debug.e(e);  }		
		
		Aguila  = new animal();   
		// Eagle image in a 256/zoom atlas built with no spacing or padding.
		Aguila.spriteTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 256 / zoom, 256/ zoom, TextureOptions.NEAREST);
		Aguila.spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Aguila.spriteTextureAtlas, activity, "players/aguila.png");
		Aguila.spriteTextureAtlas.load();
		try {
			Aguila.spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			Aguila.spriteTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e);	 }
		
		this.fondoTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom, 1024 / zoom, TextureOptions.NEAREST);
		// File name built from the level number: level 12 reads terrenos/Fase12.png from the
		// folder chosen above.
		this.fondo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTextureAtlas, activity, "terrenos/Fase"+nivel+".png");

		try {
			// Builder (1,1,10): one-pixel border, one pixel between sources and ten pixels of
			// padding around each image.
			fondoTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 10));
			fondoTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e);	 } 
		
		this.fondo2TextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom, 1024 / zoom, TextureOptions.NEAREST);
		// Second background layer for the level, packed with smoke, rain and the balloon image.
		// tHumo here replaces any region the intro loader left in that field.
		this.fondo2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondo2TextureAtlas, activity, "terrenos/Fase"+nivel+"_1.png");
		this.tHumo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondo2TextureAtlas,activity, "varios/smoke.png");
		this.tRain = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondo2TextureAtlas,activity, "varios/rain.png");
		this.tesoro_fondo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondo2TextureAtlas,activity, "intro/globo.png");
		

		try { 
			fondo2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 10));
			fondo2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }   

		rejillaTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/zoom, 1024/zoom, TextureOptions.NEAREST);
		this.rejilla = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rejillaTextureAtlas, activity, "terrenos/Rejilla.png");
		try { 
			// Grid overlay packed with three pixels of padding and no border or spacing.
			rejillaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,3));
			rejillaTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {   Debug.e(e); }    

		// Seven HUD images, including the alarm, sun and moon, share this 1024/zoom atlas.
		HudInfTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(),1024/ zoom, 1024 / zoom, TextureOptions.NEAREST);
        Hud_Inf = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudInfTextureAtlas, activity, "hud/hud_inf.png");
    	Hud_Sup = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudInfTextureAtlas, activity, "hud/hud_sup.png");
	    bZoom   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudInfTextureAtlas, activity ,"hud/bZoom.png");
	    bPausa  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudInfTextureAtlas, activity ,"hud/bPausa.png");
	    tAlarma = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudInfTextureAtlas,activity, "players/alarma.png");
	    Hud_Sol = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudInfTextureAtlas, activity, "hud/sol.png");
		Hud_Luna = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudInfTextureAtlas, activity, "hud/luna.png"); 
	    
		try { 
			HudInfTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
			HudInfTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {   	Debug.e(e);  	 }   

		alarmaTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/ zoom, 1024 / zoom, TextureOptions.NEAREST);
	    // Same 4-by-4 alarm sheet as the tutorial's alarma_tuto, loaded into a separate atlas for
	    // the level.
	    tAlarma2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(alarmaTextureAtlas, activity, "players/alarma2.png", 4,4);
	    try { 
			alarmaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
			alarmaTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e);   }   

		// Fifteen object regions share this atlas. monedaanim.png is cut into six frames in a row,
		// and each of the two chest sheets into two frames.
		objetosTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/ zoom,1024 / zoom, TextureOptions.NEAREST);
        tMoneda = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(objetosTextureAtlas, activity, "objetos/monedaanim.png", 6,1);
	    tCofre = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(objetosTextureAtlas, activity, "objetos/cofre.png", 2,1);
	    tCofre1 =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(objetosTextureAtlas, activity, "objetos/cofre1.png", 2,1);
	    tLlave  =BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "objetos/llave.png");
	    tLlave1  =BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "objetos/llave1.png");
	    tRama  =BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "objetos/rama.png");
	    mina   =BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "players/minap.png");
	    Marca  =BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "players/marca.png");	
	    Marcaposible  =BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "players/posible.png");	
	    minaent=BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "players/minaent.png");	
	    flecha =BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "varios/flecha.png");
	    tBocadillo =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "varios/globo.png");
	    tEstrella =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "varios/estrella.png");
	    tEstrellaRoja = BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "varios/estrellaroja.png");
	    tEstrellaVacia = BitmapTextureAtlasTextureRegionFactory.createFromAsset(objetosTextureAtlas, activity, "varios/estrellavacia.png");
	    
	    try { 
	    	objetosTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
	    	objetosTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e);  } 

		tesorosTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512/ zoom, 512 / zoom, TextureOptions.NEAREST);
		// The treasure image is chosen by level, so level 4 reads varios/tesoro_4.png into a
		// 512/zoom atlas.
		this.tTesoro =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(tesorosTextureAtlas, activity, "varios/tesoro_"+nivel+".png");
		// The sprite sits at 0,0 and uses the shared vbom, so prepareManager must have run. It is
		// created before tesorosTextureAtlas is built below.
		this.sTesoro=new Sprite (0,0,tTesoro,vbom);
	    try { 
	    	tesorosTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
	    	tesorosTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {   Debug.e(e); }  
	   
		
		// Ten particle and animal regions share one 512/zoom atlas. pez.png is three frames in a
		// row and pajaro.png three frames stacked in one column.
		particulasrioTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 512/ zoom, 512 / zoom, TextureOptions.NEAREST);
	    particula1 =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasrioTextureAtlas, activity, "varios/particula1.png");
	    particula2 =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasrioTextureAtlas, activity, "varios/particula2.png");
	    particula3 =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasrioTextureAtlas, activity, "varios/particula3.png");
	    particula4 =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasrioTextureAtlas, activity, "varios/particula4.png");
	    particula5 =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasrioTextureAtlas, activity, "varios/particula5.png");
	    particulaEstrellas =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasrioTextureAtlas, activity, "varios/estrella10.png");
	    particulaCorazon =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasrioTextureAtlas, activity, "varios/corazon.png");
	    particulaZ =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasrioTextureAtlas, activity, "varios/z.png");
	    tPez = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(particulasrioTextureAtlas, activity, "players/pez.png",  3,1);
	    tPajaro = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(particulasrioTextureAtlas, activity, "players/pajaro.png",  1,3);

	    try { 
	    	particulasrioTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
	    	particulasrioTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e); }  

		// Light-rays image in its own 1024/zoom atlas.
		rayosTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024/ zoom, 1024 / zoom, TextureOptions.NEAREST);
        rayos = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rayosTextureAtlas, activity, "objetos/rayos.png");
	    try { 
	        rayosTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
	        rayosTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) { Debug.e(e); }     
	    
		// Eleven HUD button, clock-hand and centre regions in one 1024/zoom atlas.
		botonesHUDTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom, 1024 / zoom, TextureOptions.NEAREST);
		HUDbotSiguiente = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDbotSiguiente.png");
		HUDbotReinicio  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDbotReinicio.png");
		HUDbotMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDbotMenu.png");
		HUDbotTienda = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDbotTienda.png");
		HUDbotSonido = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDbotSonido.png");
		HUDbotMusica = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDbotMusica.png");
		HUDbotContinuar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDbotContinuar.png");
		HUDbotRejilla = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDbotRejilla.png");
		HUDmanecilla = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDmanecilla.png");
        HUDcentro = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDcentro.png");
		HUDcentros = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonesHUDTextureAtlas, activity, "hud/HUDcentros.png");
		try { 
		         botonesHUDTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
		         botonesHUDTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e);    }        

		// Sphere image alone in a 1024/zoom atlas.
		mapasHUDTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom, 1024 / zoom, TextureOptions.NEAREST);    
		HUDesfera = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapasHUDTextureAtlas, activity, "hud/HUDesfera.png");
		
		try { 
			mapasHUDTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
			mapasHUDTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {  Debug.e(e);   }       

		// HUD background alone in its own 1024/zoom atlas.
		mapas2HUDTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024 / zoom, 1024 / zoom, TextureOptions.NEAREST);   
		HUDfondo  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapas2HUDTextureAtlas, activity, "hud/HUDfondo.png");
		
		try { 
			mapas2HUDTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
			mapas2HUDTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {   Debug.e(e); }  
	}
	   
	public void unloadFase001(){
		
		// Must follow loadFase001Resources. Each track is stopped only if it is playing, since
		// mfxRio is never started by the loader, and then all three are released.
		if(mFase1.isPlaying()) mFase1.stop();
		if(atmos.isPlaying()) atmos.stop();
		if(mfxRio.isPlaying()) mfxRio.stop();
		
		mFase1.release();
		atmos.release();
		mfxRio.release();
		
		// Every level sound is released before the fields are cleared further down.
		sfxExplosion.release();  sfxEstrellas.release(); sfxMonedas.release();
		sfxTesoro.release(); sfxMinas.release(); sfxCofre.release(); sfxEstrellasBlanca.release();
		sfxGameOver.release(); sfxBotonesHUD.release(); sfxConseguido.release(); sfxCoger.release();
		 
		mFase1 = null;
		atmos = null;
		mfxRio = null;
		// Fonts and atlases are unloaded before any region pointing into them is set to null
		// below.
		bfTextoJuego.unload();
		bfTextoJuego2.unload(); 
		Prota2.spriteTextureAtlas.unload(); Prota2.animaTextureAtlas.unload();
		Prota.animaTextureAtlas.unload(); Prota.spriteTextureAtlas.unload(); Prota.zonaTextureAtlas.unload();
		Prota.explosionTextureAtlas.unload();  Prota.explosionPacaTextureAtlas.unload();
		LogoAbTextureAtlas.unload();
		fondoTextureAtlas.unload();
		fondo2TextureAtlas.unload();
		rejillaTextureAtlas.unload();
		Aguila.spriteTextureAtlas.unload();
		HudInfTextureAtlas.unload();
		objetosTextureAtlas.unload();
		alarmaTextureAtlas.unload();
		mapasHUDTextureAtlas.unload();
		mapas2HUDTextureAtlas.unload();
		botonesHUDTextureAtlas.unload();
		particulasrioTextureAtlas.unload();
		rayosTextureAtlas.unload();
		tesorosTextureAtlas.unload();
		
		LogoAb = null;
		// aSprite and asombraSprite are Personaje fields set elsewhere; clearing them here drops
		// the level's sprites with the holder.
		Prota2.animaRegion = null; Prota2.aSprite = null; Prota2.asombraSprite = null;
		Prota2 = null;
		Prota.explosionRegion = null; Prota.animaRegion = null; Prota.explosionPacaRegion = null;
		Prota.zonaRegion = null; Prota.zonaRegion2 = null; Prota.aSprite = null; Prota.asombraSprite = null;
		Prota = null;
		tAlarma2 = null;
		Aguila.spriteRegion = null;
		tTesoro = null;
		sTesoro = null;
		Hud_Inf = null;
		Hud_Sup = null;
		bZoom = null;
		bPausa = null;
		tAlarma = null;
		Hud_Sol = null;
		Hud_Luna = null;
		rayos = null;
		Aguila.spriteRegion = null;
		// Also clears splash_region and neutro_terrain, which the level loader does not assign.
		splash_region = null;
		neutro_terrain = null;
		
		  fondo = null;
		    fondo2 = null;
		    rejilla = null;	
		    tHumo=null;
		    tRain=null;
		    tesoro_fondo=null;
		    tMoneda = null;
		    tCofre =null;
		    tCofre1=null;
		    tLlave =null;
		    tLlave1=null;
		    tRama =null;
		    mina=null;
		    minag=null;
		    Marca=null;
		    Marcaposible=null;
		    minaent=null;
		    flecha =null;
		    tBocadillo = null;
		    tEstrella = null;     tEstrellaVacia = null;    
		    botArriba=null;
		    botAbajo=null;
		    botIzquierda=null;
		    botDerecha=null;
		    botRejilla=null;
		    botMinas =null;
		    botMenu=null;
		    tAlarma = null;
		    Prota=null;
		    // The grid from the constructor is dropped here, and no method in this class allocates
		    // it again.
		    casillas =null;
		    
		    // HUD regions are cleared after their three atlases were unloaded above.
		    HUDfondo=null;
	        HUDesfera =null;
	        HUDbotSiguiente =null;
	        HUDbotReinicio =null;
	        HUDbotMenu =null;
	        HUDbotTienda =null;
	        HUDbotSonido =null;
	        HUDbotMusica =null;
	        HUDbotContinuar =null;
			HUDbotRejilla =null;
		    HUDmanecilla = null;
		    HUDcentro = null;
		    HUDcentros = null; 
		    
		    // Particle, fish and bird regions cleared after particulasrioTextureAtlas was
		    // unloaded.
		    particula1 = null;  particula2 = null;  particula3 = null;
		    particula4 = null;  particula5 = null;
		    particulaEstrellas = null;   particulaCorazon = null;
		    particulaZ = null;
		    tPez = null;
		    tPajaro = null;   
		    
		    // Sound fields cleared after the release calls above.
		    sfxExplosion=null;  sfxEstrellas=null;  sfxMonedas=null;
		    sfxTesoro=null; sfxMinas=null; sfxCofre=null;  sfxEstrellasBlanca=null;
		    sfxGameOver=null;  sfxBotonesHUD =null;   sfxConseguido =null;

	}
	
	
	// ---------------------------------------------
	// VARIABLES PANTALLA CARGA INICIAL
	// --------------------------------------------- 
	public void loadSplashScreen() {
		// Creates the looping track held in mFase0 without starting it. unloadMenuScene later
		// stops and releases this track.
		MusicFactory.setAssetBasePath("musica/");
		try {
		     mFase0 = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "Cabecera.ogg");
		     mFase0.setLooping(true);
		} catch (final IOException e) {  Debug.e(e); }
	    // Fixed folder with no SD variant and no zoom divisor; every later loader sets its own
	    // base path again.
	    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/intro/");
	    // Plain 800x640 atlas with the splash image placed at 0,0 and loaded at once, with no
	    // build step.
	    this.splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 640, TextureOptions.NEAREST);
	    this.splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashTextureAtlas, this.activity, "splash1.png", 0, 0);
	    this.splashTextureAtlas.load();
	    this.splashTextureAtlas2 = new BitmapTextureAtlas(activity.getTextureManager(), 800, 640, TextureOptions.NEAREST);
	    this.splash_region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashTextureAtlas2, this.activity, "splash2.png", 0, 0);
	    this.splashTextureAtlas2.load();	    
	}
	public void unloadSplashScreen () {
		// Unloads both splash atlases and clears their regions; mFase0 is left to unloadMenuScene.
		this.splashTextureAtlas.unload();
		this.splash_region = null;
		this.splashTextureAtlas2.unload();
		this.splash_region2 = null;
	}
  
	// ---------------------------------------------
    // GETTERS & SETTERS
    // ---------------------------------------------
    public static void prepareManager(Engine engine, Motor activity, SmoothCamera camera, VertexBufferObjectManager vbom) {
    	// Must run before any loader, since each one reads activity for the managers and the asset
    	// context, and loadFase001Resources also needs vbom for its Sprite.
    	getInstance().engine = engine;
    	getInstance().activity = activity;
    	getInstance().camera = camera;
    	getInstance().vbom = vbom;
  	  }

    public static Gestor_Recursos getInstance() {
        // Returns the instance created when the class was first used. The JVM runs the static
        // initializer once, so every caller gets the same object without locking.
        return INSTANCE;
   	  }

}
