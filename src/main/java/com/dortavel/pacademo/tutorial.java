/*
 * Runs a timed, two-language tutorial scene. A speech balloon above the player character shows
 * five lines of text per step, while an arrow, a tap marker and demo sprites illustrate each
 * point. createScene builds the sprites once, and one second later escena1 attaches them and fades
 * in from a black HUD rectangle. cambiar_escena drives every step: it increments the shared escena
 * counter, cross-fades the balloon, calls the matching escenaN method and restarts a repeating
 * ten-second timer, so steps advance on a tap of the next button or on their own. Step 41 and the
 * back button both fade to black and open the menu scene.
 */
package com.dortavel.pacademo;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

/**
 * Uses camera, resourcesManager and vbom from Escena_Base. The step methods change the fields
 * below in place and do not reset them, so how a step looks can depend on which steps ran before
 * it; for example escena17 walks the player right from wherever the previous step left it.
 */
public class tutorial extends Escena_Base{

	/**
	 * Number of the step now shown. It starts at 1, and cambiar_escena increments it before
	 * dispatching; its switch handles the values 1 to 41 and ignores any others.
	 */
	private int escena;
	/**
	 * Language code, read once from Variables in createScene. 1 selects the Spanish strings in
	 * every step; any other value selects the English ones.
	 */
	private int Lenguaje;
	Variables Var;
	private boolean aMusic;

	private ParallelEntityModifier modificador1;
	private ParallelEntityModifier modificador2;
	/**
	 * Button lock. It becomes true when the scene starts leaving for the menu, and from then on
	 * all three button handlers ignore touches. A second tap therefore cannot register another
	 * delayed menu change.
	 */
	private boolean bloqBot;
	private Entity eFlecha;
	private Entity eClick;
	private Sprite fondo1;
	private Sprite fondo1_1;
	private Sprite sEstaca;
	private Sprite sMoneda;
	private Sprite sLlave;
	private Sprite sCofre;
	private Sprite sRama;
	private Sprite sEstrella1;
	private Sprite sEstrella2;
	private Sprite sEstrella3;
	private Sprite sEstrella4;
	private Sprite sEstrella5;
	private Sprite sPosible;
	private Sprite sMarca;
	private Sprite sEstaca2;
	private Sprite sGlobo;
	private Sprite sClick;
	private Sprite sFlecha;
	private Text centerText;
	private Sprite bot_anterior;
	private Sprite bot_siguiente;
	private Sprite bot_volver;
	private Sprite sZona1;
	private Sprite sZona2;
	private Sprite sZona3;
	private Sprite sZona4;
	private Sprite sZona6;
	private Sprite sZona7;
	private Sprite sZona8;
	private Sprite sZona9;
	private Text tMinas;
	private Text tTiempo;
	private Text tPuntos;
	private Text tTutorial1;
	private Text tTutorial2;
	private Text tTutorial3;
	private Text tTutorial4;
	private Text tTutorial5;
	/**
	 * HUD installed on the camera in createScene. It holds only the black fade rectangle, so the
	 * overlay stays fixed to the screen instead of scrolling with the scene.
	 */
	private HUD myHUD;
	/**
	 * The auto-advance timer that is currently registered. cambiar_escena unregisters the stored
	 * instance before it stores and registers a new one, so only the latest instance keeps firing.
	 */
	private TimerHandler Temporizador;
	/**
	 * Black 800x1280 overlay used for every fade. oscurecer fades it in and aclarar fades it out;
	 * aclarar also detaches it from the HUD afterwards.
	 */
	private Rectangle myRectangle;
	private AnimatedSprite sAlarma;
	
	
	/**
	 * Creates every sprite and text up front but attaches almost none to the scene. Only the black
	 * rectangle goes on screen here, and escena1 does the attaching one second later, hidden
	 * behind that rectangle.
	 */
	@Override
	public void createScene() {

		Var = Variables.getInstance();
		Lenguaje=Var.getLeng();

		myHUD = new HUD();
		camera.setHUD(myHUD);

		// The stars, items and arrow all start at (20,50). Each step that shows one of them
		// repositions it before attaching it to the balloon.
		sEstrella1=new Sprite(20,50,resourcesManager.estrella1_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sEstrella2=new Sprite(20,50,resourcesManager.estrella2_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sEstrella3=new Sprite(20,50,resourcesManager.estrella3_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sEstrella4=new Sprite(20,50,resourcesManager.estrella4_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sEstrella5=new Sprite(20,50,resourcesManager.estrella5_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sMoneda=new Sprite(20,50,resourcesManager.moneda_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sLlave=new Sprite(20,50,resourcesManager.llave_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sCofre=new Sprite(20,50,resourcesManager.cofre_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sRama=new Sprite(20,50,resourcesManager.rama_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sFlecha=new Sprite(20,50,resourcesManager.flecha_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		
		// Offset relative to the player sprite, because escena1 attaches the balloon as a child of
		// the player. The balloon therefore sits up and to the left of the character and follows
		// it as it walks.
		sGlobo=new Sprite(-308,-380,resourcesManager.globo_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sClick=new Sprite(0,0,resourcesManager.click_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		// Eight detection tiles at 80-pixel steps around the player: x is -60, 20 or 100, and y is
		// 100, 20 or -60. The middle cell (20,20), where the character stands, has no tile.
		sZona1=new Sprite(-60,100,resourcesManager.zona_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sZona2=new Sprite(20,100,resourcesManager.zona_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sZona3=new Sprite(100,100,resourcesManager.zona_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sZona4=new Sprite(-60,20,resourcesManager.zona_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
				
		sZona6=new Sprite(100,20,resourcesManager.zona_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sZona7=new Sprite(-60,-60,resourcesManager.zona_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sZona8=new Sprite(20,-60,resourcesManager.zona_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sZona9=new Sprite(100,-60,resourcesManager.zona_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());

		sPosible=new Sprite(0,0,resourcesManager.posible_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		sMarca=new Sprite(0,0,resourcesManager.marca_tuto,Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		
		// Alarm overlay placed at (-76,-76) in the player's coordinates once it is attached below.
		// It stays invisible until escena20 plays it.
		sAlarma=new AnimatedSprite(-76,-76,resourcesManager.alarma_tuto,vbom);
		
		// Tints the balloon to half brightness on all three color channels.
		sGlobo.setColor(0.5f, 0.5f, 0.5f);
		
		// The tiles are doubled in size and then hidden with alpha 0. They stay attached to the
		// player but invisible until escena18 fades them in.
		sZona1.setScale(2);
		sZona2.setScale(2);
		sZona3.setScale(2);
		sZona4.setScale(2);
		sZona1.setScale(2);
		sZona6.setScale(2);
		sZona7.setScale(2);
		sZona8.setScale(2);
		sZona9.setScale(2);
		sZona1.setAlpha(0);
		sZona2.setAlpha(0);
		sZona3.setAlpha(0);
		sZona4.setAlpha(0);
		sZona1.setAlpha(0);
		sZona6.setAlpha(0);
		sZona7.setAlpha(0);
		sZona8.setAlpha(0);
		sZona9.setAlpha(0);

		// Starting state: buttons unlocked and step 1. The first cambiar_escena call, from the
		// timer or the next button, therefore shows step 2.
		bloqBot=false;
		escena=1;
		
		eFlecha=new Entity();
		eClick=new Entity();
		
		// Creates fresh sprites for the shared Prota3 holder each time the scene is built. The
		// scene then works on its own instances and not on ones another scene may have attached.
		resourcesManager.Prota3.aSprite=new AnimatedSprite(0,0,resourcesManager.Prota3.animaRegion,vbom);
		resourcesManager.Prota3.asombraSprite=new AnimatedSprite(0,0,resourcesManager.Prota3.animaRegion,vbom);
		
		// Attaching the tiles and the alarm to the player makes their coordinates relative to the
		// character. Every walk or setPosition on aSprite carries them along.
		resourcesManager.Prota3.aSprite.attachChild(sZona1);
		resourcesManager.Prota3.aSprite.attachChild(sZona2);
		resourcesManager.Prota3.aSprite.attachChild(sZona3);
		resourcesManager.Prota3.aSprite.attachChild(sZona4);	
		resourcesManager.Prota3.aSprite.attachChild(sZona6);
		resourcesManager.Prota3.aSprite.attachChild(sZona7);
		resourcesManager.Prota3.aSprite.attachChild(sZona8);
		resourcesManager.Prota3.aSprite.attachChild(sZona9);
		resourcesManager.Prota3.aSprite.attachChild(sAlarma);

		// Hidden here; escena20 fades it in and out, and escena21 forces it back to 0.
		sAlarma.setAlpha(0);

		// The length of the last string literal fixes how many characters the Text can hold.
		// "2".length() is 1, so tMinas fits one digit, and "10:00000000000".length() is 14 for
		// tTiempo. Any later setText must fit that capacity.
		tMinas=new Text(400,10,resourcesManager.bfTextoTutorial, "0", "2".length(),new TextOptions(HorizontalAlign.CENTER),vbom);
		tTiempo=new Text(620,5,resourcesManager.bfTextoTutorial, "10:00", "10:00000000000".length(),new TextOptions(HorizontalAlign.LEFT),vbom);

		// The five balloon lines share the length of this literal as their capacity. The initial
		// "0" is replaced by cambiar_linea before the lines are shown.
		tTutorial1=new Text(20,0,resourcesManager.bfTextoTutorial,"0","1012345ddd5555555555555555555555555555555555555555555w267890".length(),new TextOptions(HorizontalAlign.LEFT),vbom);
		tTutorial2=new Text(20,0,resourcesManager.bfTextoTutorial,"0","1012345ddd5555555555555555555555555555555555555555555w267890".length(),new TextOptions(HorizontalAlign.LEFT),vbom);
		tTutorial3=new Text(20,0,resourcesManager.bfTextoTutorial,"0","1012345ddd5555555555555555555555555555555555555555555w267890".length(),new TextOptions(HorizontalAlign.LEFT),vbom);
		tTutorial4=new Text(20,0,resourcesManager.bfTextoTutorial,"0","1012345ddd5555555555555555555555555555555555555555555w267890".length(),new TextOptions(HorizontalAlign.LEFT),vbom);
		tTutorial5=new Text(20,0,resourcesManager.bfTextoTutorial,"0","1012345ddd5555555555555555555555555555555555555555555w267890".length(),new TextOptions(HorizontalAlign.LEFT),vbom);

		tPuntos=new Text(60,5,resourcesManager.bfTextoTutorial,"500","1012345ddd5555555555555555555555555555555555555555555w267890".length(),new TextOptions(HorizontalAlign.LEFT),vbom);
		// A scale center of (0,0) makes the 0.4 scale shrink the text toward its top-left corner.
		// The setPosition coordinates then stay the visible top-left of the counter.
		tPuntos.setScaleCenter(0, 0);
		tPuntos.setScale(0.4f);
		
		tMinas.setText("0");
		tMinas.setScaleCenter(0,0);
		tMinas.setScale(0.6f);
		// Scale 0.6 about the top-left corner; escena18 later moves this counter to y -5.
		tMinas.setPosition(400, 5);
		
		tTiempo.setScaleCenter(0,0);
		tTiempo.setScale(0.4f);

		// Covers 800x1280 from the origin in opaque black, hiding the scene until escena1 calls
		// aclarar.
		myRectangle=new Rectangle(0,0,800,1280,vbom);
		myRectangle.setColor(0,0,0);
		myHUD.attachChild(myRectangle);

		// Back button. On release it fades to black, locks the buttons and opens the menu after
		// one second. On press it dims itself to alpha 0.2 as feedback.
		bot_volver = new Sprite(650, 1000, resourcesManager.volver_tuto, vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// The lock is set right after the fade starts, so a repeated release finds
					// bloqBot true and does nothing.
					if(bloqBot!=true){
						oscurecer();
						bloqBot=true;

						// The one-second delay lets oscurecer's 0.5 s fade finish before the menu
						// scene is created. Pant_previa is set first, so the scene manager can
						// tell that the menu was reached from the tutorial.
						registerUpdateHandler(new TimerHandler(1.0f, false, new ITimerCallback() {
							public void onTimePassed(final TimerHandler pTimerHandler) {
								Gestor_Escenas.Pant_previa=Gestor_Escenas.SceneType.SCENE_TUTORIAL;
								Gestor_Escenas.getInstance().createMenuScene();}
						}));

					}

				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if(bloqBot!=true){setAlpha(0.2f);}
				}
				return true;
			}
		};


		// Next button. A release restores full alpha and advances one step through cambiar_escena,
		// which also restarts the ten-second auto-advance.
		bot_siguiente = new Sprite(500, 1000, resourcesManager.siguiente_tuto, vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if(bloqBot!=true){
						setAlpha(1);
						cambiar_escena();}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if(bloqBot!=true){setAlpha(0.2f);}
				}
				return true;
			}
		};

		
		// Previous button. It relies on cambiar_escena always adding one, so it subtracts two
		// first to land one step back.
		bot_anterior = new Sprite(350, 1000, resourcesManager.anterior_tuto, vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if(bloqBot!=true){
						setAlpha(1);
						// Example: on step 5, escena becomes 3, cambiar_escena raises it to 4 and
						// escena4 runs. On step 1 or 2 the value drops below 1 and is clamped to
						// 1, so the result is step 2; the arrow and marker are also reset to their
						// escena1 state.
						escena=escena-2;
						if(escena < 1){
							escena=1;
							eFlecha.setRotation(0);
							eFlecha.setPosition(-2100, 60);
							eClick.setPosition(-2100, 60);
							sFlecha.setPosition(0,0);
						}
						cambiar_escena();

					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if(bloqBot!=true){setAlpha(0.2f);}
				}
				return true;
			}
		};

		// Delays the first step by one second while the black rectangle still covers the screen.
		registerUpdateHandler(new TimerHandler(1.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				escena1();}
		}));

		// Touch areas are registered only for the back and next sprites.
		registerTouchArea(bot_volver); 
		registerTouchArea(bot_siguiente); 
		// With binding on ACTION_DOWN, the touch area that received the press keeps getting the
		// rest of that gesture. The matching ACTION_UP then reaches the same button even if the
		// finger slides off it.
		setTouchAreaBindingOnActionDownEnabled(true);

	}


	/**
	 * Empty body, so the device back key does nothing in this scene. The player leaves through the
	 * back sprite or through step 41.
	 */
	@Override
	public void onBackKeyPressed() 
	{
	}

	@Override
	public Gestor_Escenas.SceneType getSceneType() 
	{
		return null;
	}

	/**
	 * Detaches the scene from its parent first, then releases it.
	 */
	@Override
	public void disposeScene() 
	{
		this.detachSelf();
		this.dispose();
	}


	/**
	 * Pauses the tutorial music resource while the scene is paused; onResumeScene plays it again.
	 */
	@Override
	public void onPauseScene() {
		resourcesManager.mTutorial.pause();
	}


	@Override
	public void onResumeScene() {
		resourcesManager.mTutorial.play();
	}

	/**
	 * First step, run once from createScene's timer and again whenever escena is 1 in
	 * cambiar_escena. It attaches the shared sprites, starts the idle animations, fades the screen
	 * in, shows the welcome text and starts the first auto-advance timer. It attaches children
	 * each time it runs, so later steps only reposition or swap what is already attached.
	 */
	public void escena1(){
		
		// Two stacked background halves; the second starts at y 616, below the first.
		fondo1=new Sprite(0, 0, resourcesManager.escena1_1Region, Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		fondo1_1=new Sprite(0, 616, resourcesManager.escena1_2Region, Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
		// Parks the arrow and the tap marker at x -2100, off screen, until a step points at
		// something.
		eFlecha.setPosition(-2100, 60);
		eClick.setPosition(-2100, 60);
		sFlecha.setPosition(0,0);
		resourcesManager.Prota3.aSprite.setPosition(360,630);
		// Shadow copy of the player: it sits 60 pixels below the parent, is painted black at 20 %
		// opacity and is flipped vertically. Every animation given to aSprite is also given to
		// this copy, so the two stay in step.
		resourcesManager.Prota3.asombraSprite.setPosition(0,60);
		resourcesManager.Prota3.asombraSprite.setColor(0,0,0);
		resourcesManager.Prota3.asombraSprite.setAlpha(0.2f);
		resourcesManager.Prota3.asombraSprite.setFlippedVertical(true);
		
		// Attach order sets draw order: backgrounds first, then the counters, the buttons, the
		// arrow and marker parents, and finally the player with its balloon on top.
		attachChild(fondo1);
		attachChild(fondo1_1);
		attachChild(tMinas);
		attachChild(tPuntos);
		attachChild(tTiempo);
		
		attachChild(bot_volver);		
		attachChild(bot_siguiente);
		
		
		attachChild(eFlecha);
		attachChild(eClick);
		
		// eFlecha carries the arrow and eClick the tap marker. Steps point at things by moving these
		// parents, and park them off screen at negative x when nothing is pointed at.
		eFlecha.attachChild(sFlecha);
		eClick.attachChild(sClick);
		
		// Attached after the arrow and marker, so it draws over them; escena24 moves eClick to the
		// end of the list for this reason.
		attachChild(resourcesManager.Prota3.aSprite);
	    
		// Idle loop: frames 16 to 19 in a shuffled order at 150 ms each, repeating forever.
		// escena18 restarts this same loop after the walking demo.
		resourcesManager.Prota3.aSprite.animate(new long[]{150,150,150,150,150,150,150,150},new int[] {16,18,17,19,18,16,19,17},true);
		resourcesManager.Prota3.asombraSprite.animate(new long[]{150,150,150,150,150,150,150,150},new int[] {16,18,17,19,18,16,19,17},true);
	    
		resourcesManager.Prota3.aSprite.attachChild(resourcesManager.Prota3.asombraSprite);
		
		// The arrow drops 75 px over 0.7 s and snaps back in 0.1 s, looping. These coordinates are
		// relative to eFlecha, so moving eFlecha moves the whole bobbing arrow.
		sFlecha.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveModifier(0.7f, 0, 0, 0, 75),new MoveModifier(0.1f, 0, 0, 75, 0))));
				    
		// The balloon becomes a child of the player, so the (-308,-380) offset set in createScene
		// places it relative to the character.
		resourcesManager.Prota3.aSprite.attachChild(sGlobo);

		sGlobo.attachChild(tTutorial1);
		sGlobo.attachChild(tTutorial2);
		sGlobo.attachChild(tTutorial3);
		sGlobo.attachChild(tTutorial4);
		sGlobo.attachChild(tTutorial5);


		// Built here but registered only in escena18. It captures the balloon's current
		// coordinates, (-308,-380) in player space, so the move runs from y -380 to -480 over 3 s.
		modificador1= new ParallelEntityModifier(new MoveModifier(3, sGlobo.getX(), sGlobo.getX(), sGlobo.getY(), sGlobo.getY() - 100));
		
		// Starts the 0.5 s fade from black now that everything is attached.
		aclarar();
		
		// Lenguaje 1 gives the Spanish text; every step method uses the same check.
		if(Lenguaje==1){
			cambiar_linea(1,"BIENVENIDOS");
			cambiar_linea(2,"AL TUTORIAL DE");
			cambiar_linea(3,"ABABA BOOM");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"WELLCOME");
			cambiar_linea(2,"TO ABABA BOOM");
			cambiar_linea(3,"TUTORIAL");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}


		Temporizador=new TimerHandler(10, false, null);
		// Repeating ten-second timer that advances the tutorial when no button is pressed.
		// cambiar_escena unregisters it and registers a replacement on every advance.
		registerUpdateHandler(Temporizador=new TimerHandler(10, true, new ITimerCallback() {
								public void onTimePassed(final TimerHandler pTimerHandler) {
									cambiar_escena();}
		}));
	}
	
	/**
	 * Central step driver, called by the auto timer, the next button and the previous button. It
	 * cancels the pending auto-advance, increments escena, fades the balloon out and in over 0.1 s
	 * each, dispatches to the new step's method after 0.1 s and starts a new ten-second countdown.
	 */
	public void cambiar_escena(){

		// One duration shared by the fade-out, the fade-in and the dispatch delay. The new lines
		// are set at about the moment the balloon is fully transparent.
		float tiempo=0.1f;

		// Removing the old timer before registering the new one means a manual tap resets the
		// countdown. Example: tapping next seven seconds into a step gives the following step a
		// full ten seconds.
		unregisterUpdateHandler(Temporizador);
		
		escena++;
		
		// Fades each text line out with the balloon.
		tTutorial1.registerEntityModifier(new AlphaModifier(tiempo, 1, 0));
		tTutorial2.registerEntityModifier(new AlphaModifier(tiempo, 1, 0));
		tTutorial3.registerEntityModifier(new AlphaModifier(tiempo, 1, 0));
		tTutorial4.registerEntityModifier(new AlphaModifier(tiempo, 1, 0));
		tTutorial5.registerEntityModifier(new AlphaModifier(tiempo, 1, 0));

		
		// The listener chains the fade-in to the end of the fade-out, so the balloon and its five
		// lines come back together once the 0.1 s fade-out finishes.
		sGlobo.registerEntityModifier(new AlphaModifier(tiempo, 1, 0, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
				
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {

				sGlobo.registerEntityModifier(new AlphaModifier(tiempo, 0, 1));				
				
				tTutorial1.registerEntityModifier(new AlphaModifier(tiempo, 0, 1));
				tTutorial2.registerEntityModifier(new AlphaModifier(tiempo, 0, 1));
				tTutorial3.registerEntityModifier(new AlphaModifier(tiempo, 0, 1));
				tTutorial4.registerEntityModifier(new AlphaModifier(tiempo, 0, 1));
				tTutorial5.registerEntityModifier(new AlphaModifier(tiempo, 0, 1));
			}
		}));
		
		// The step method runs after the same 0.1 s as the fade-out, so its cambiar_linea calls
		// replace the text while it is hidden.
		registerUpdateHandler(new TimerHandler(tiempo, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				// Each case calls the method with the same number. Values outside 1 to 41 fall to
				// the default branch and change nothing.
				switch (escena) {
				case 1:
					escena1();
					break;
				case 2:
					escena2();
					break;
				case 3:
					escena3();
					break;
				case 4:
					escena4();
					break;
				case 5:
					escena5();
					break;
				case 6:
					escena6();
					break;
				case 7:
					escena7();
					break;
				case 8:
					escena8();
					break;
				case 9:
					escena9();
					break;
				case 10:
					escena10();
					break;
				case 11:
					escena11();
					break;
				case 12:
					escena12();
					break;
				case 13:
					escena13();
					break;
				case 14:
					escena14();
					break;
				case 15:
					escena15();
					break;
				case 16:
					escena16();
					break;
				case 17:
					escena17();
					break;
				case 18:
					escena18();
					break;
				case 19:
					escena19();
					break;
				case 20:
					escena20();
					break;
				case 21:
					escena21();
					break;
				case 22:
					escena22();
					break;
				case 23:
					escena23();
					break;
				case 24:
					escena24();
					break;
				case 25:
					escena25();
					break;
				case 26:
					escena26();
					break;
				case 27:
					escena27();
					break;
				case 28:
					escena28();
					break;
				case 29:
					escena29();
					break;
				case 30:
					escena30();
					break;
				case 31:
					escena31();
					break;
				case 32:
					escena32();
					break;
				case 33:
					escena33();
					break;
				case 34:
					escena34();
					break;
				case 35:
					escena35();
					break;
				case 36:
					escena36();
					break;
				case 37:
					escena37();
					break;
				case 38:
					escena38();
					break;
				case 39:
					escena39();
					break;
				case 40:
					escena40();
					break;
				case 41:
					escena41();
					break;

				default:
					break;
				}}
		}));

		// Stores the new timer in Temporizador so the next call to this method can unregister it.
		registerUpdateHandler(Temporizador=new TimerHandler(10, true, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				cambiar_escena();}}));
	}
	
	
	public void escena2(){
		
		if(Lenguaje==1){
			cambiar_linea(1,"COMENZARÉ");
			cambiar_linea(2,"MOSTRÁNDOTE EL");
			cambiar_linea(3,"SIGNIFICADO DE LOS");
			cambiar_linea(4,"INDICADORES EN");
			cambiar_linea(5,"PANTALLA");}
		else{
			cambiar_linea(1,"I WILL START");
			cambiar_linea(2,"SHOWING YOU THE");
			cambiar_linea(3,"MEANING OF");
			cambiar_linea(4,"INDICATORS ON");
			cambiar_linea(5,"SCREEN");}
	}

	
	public void escena3(){
		
		// The arrow moves onto the top bar near the tPuntos counter, which starts at x 60.
		eFlecha.setPosition(100, 60);
		
		if(Lenguaje==1){
			cambiar_linea(1,"AQUÍ SE MUESTRA");
			cambiar_linea(2,"LA CANTIDAD DE");
			cambiar_linea(3,"DINERO RECOGIDO");
			cambiar_linea(4,"A LO LARGO DEL");
			cambiar_linea(5,"JUEGO");}
		else{
			cambiar_linea(1,"SHOWN HERE");
			cambiar_linea(2,"THE AMOUNT OF");
			cambiar_linea(3,"MONEY COLLECTED");
			cambiar_linea(4,"ALONG THE");
			cambiar_linea(5,"GAME");}
	}
	
	
	public void escena4(){
		
		// Points the arrow at the mine counter, tMinas at x 400.
		eFlecha.setPosition(350, 60);
		
		if(Lenguaje==1){
			cambiar_linea(1,"ESTE INDICADOR,");
			cambiar_linea(2,"MUESTRA LA CANTIDAD");
			cambiar_linea(3,"DE MINAS QUE ME");
			cambiar_linea(4,"RODEAN EN ESE");
			cambiar_linea(5,"INSTANTE.");}
		else{
			cambiar_linea(1,"THIS INDICATOR");
			cambiar_linea(2,"SHOW THW AMOUNT");
			cambiar_linea(3,"OF MINES AROUND");
			cambiar_linea(4,"OF YOU");
			cambiar_linea(5,"");}
	
		
	}
	
	public void escena5(){
		
		// Points the arrow at the time display, tTiempo at x 620.
		eFlecha.setPosition(580, 60);
		
		if(Lenguaje==1){
			cambiar_linea(1,"AQUÍ SE MUESTRA");
			cambiar_linea(2,"LA HORA EN LA QUE");
			cambiar_linea(3,"TRANSCURRE LA FASE.");
			cambiar_linea(4,"¡ALCANZA LA SALIDA");
			cambiar_linea(5,"ANTES DE 1 HORA!");}
		else{
			cambiar_linea(1,"HERE SHOW");
			cambiar_linea(2,"THE TIME OF LEVEL");
			cambiar_linea(3,"REACH THE EXIT");
			cambiar_linea(4,"BEFORE THAT ONE");
			cambiar_linea(5,"HOUR");}
	
	}
	
	public void escena6(){
		
		// The arrow goes to the bottom of the screen at y 1150.
		eFlecha.setPosition(140, 1150);
		
		// Rotating eFlecha by 180 degrees turns the arrow to point at the buttons along the bottom.
		// Later steps set it back to 0 before pointing upward again.
		eFlecha.setRotation(180);
		
		if(Lenguaje==1){
			cambiar_linea(1,"ESTE ES EL BOTÓN");
			cambiar_linea(2,"DE MENÚ, PÚLSALO Y");
			cambiar_linea(3,"PAUSARÁS EL JUEGO");
			cambiar_linea(4,"MOSTRANDO LAS");
			cambiar_linea(5,"OPCIONES.");}
		else{
			cambiar_linea(1,"THIS IS THE MENU");
			cambiar_linea(2,"BUTTON, PRESS IT");
			cambiar_linea(3,"TO PAUSE GAME");
			cambiar_linea(4,"AND SHOW THE");
			cambiar_linea(5,"OPTIONS");}
	
	}
	
	public void escena7(){
		
		// Same bottom row and rotation as escena6, at the right end (x 750).
		eFlecha.setPosition(750, 1150);

		if(Lenguaje==1){
			cambiar_linea(1,"ESTE ES EL BOTÓN");
			cambiar_linea(2,"DE ZOOM. AL PULSARLO");
			cambiar_linea(3,"ALTERNARÁS ENTRE");
			cambiar_linea(4,"LOS 3 MODOS DE");
			cambiar_linea(5,"ZOOM EXISTENTES");}
		else{
			cambiar_linea(1,"THIS IS THE ZOOM");
			cambiar_linea(2,"BUTTON, PRESS IT");
			cambiar_linea(3,"TO CHANGE THE ZOOM");
			cambiar_linea(4,"MODE");
			cambiar_linea(5,"");}
	
	}
	
	public void escena8(){
		
		// Bottom row, centre (x 450), still rotated 180 degrees from escena6.
		eFlecha.setPosition(450, 1150);

		if(Lenguaje==1){
			cambiar_linea(1,"ESTA ES LA ZONA");
			cambiar_linea(2,"DEL INVENTARIO.");
			cambiar_linea(3,"MUESTRA LOS");
			cambiar_linea(4,"OBJETOS RECOGIDOS");
			cambiar_linea(5,"EN LA FASE");}
		else{
			cambiar_linea(1,"THIS IS THE");
			cambiar_linea(2,"INVENTORY ZONE");
			cambiar_linea(3,"SHOW THE OBJECT");
			cambiar_linea(4,"COLLECTED IN THE");
			cambiar_linea(5,"LEVEL");}
	}
	
	public void escena9(){
		
		// x -450 takes the arrow off screen while keeping its rotation.
		eFlecha.setPosition(-450, 1150);

		if(Lenguaje==1){
			cambiar_linea(1,"¡MUY BIEN!");
			cambiar_linea(2,"YA CONOCES EL");
			cambiar_linea(3,"SIGNIFICADO DE LOS");
			cambiar_linea(4,"INDICADORES.");
			cambiar_linea(5,"CONTINUEMOS");}
		else{
			cambiar_linea(1,"¡WELL!");
			cambiar_linea(2,"NOW KNOW THE");
			cambiar_linea(3,"MEANING OF THE");
			cambiar_linea(4,"INDICATORS");
			cambiar_linea(5,"GO ON");}
	}
	
	public void escena10(){

		// The rotation is restored to 0 before the arrow points at the top of the screen again.
		eFlecha.setRotation(0);
		eFlecha.setPosition(350, 100);

		if(Lenguaje==1){
			cambiar_linea(1,"EL OBJETIVO DEL");
			cambiar_linea(2,"JUEGO, ES ALCANZAR");
			cambiar_linea(3,"LA SALIDA SITUADA");
			cambiar_linea(4,"ARRIBA,");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"THE GOAL OF THE");
			cambiar_linea(2,"GAME IS TO GET");
			cambiar_linea(3,"TO THE UPPER");
			cambiar_linea(4,"EXIT");
			cambiar_linea(5,"");}
	}

	public void escena11(){

		// Flips the arrow back down to point at the bottom centre.
		eFlecha.setRotation(180);
		eFlecha.setPosition(450, 1150);
		if(Lenguaje==1){
			cambiar_linea(1,"DESDE LA ENTRADA");
			cambiar_linea(2,"SITUADA");
			cambiar_linea(3,"ABAJO");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"FROM THE ENTRANCE");
			cambiar_linea(2,"LOCATED");
			cambiar_linea(3,"DOWN");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}
	}
	
	public void escena12(){

		eFlecha.setRotation(0);
		// Parks the arrow off screen at x -350; most later steps repeat this so the arrow stays
		// hidden even when the previous button skips back.
		eFlecha.setPosition(-350, 100);
		
		if(Lenguaje==1){
			cambiar_linea(1,"VOY A EXPLICARTE");
			cambiar_linea(2,"CÓMO PUEDES");
			cambiar_linea(3,"MOVERME A TRAVÉS");
			cambiar_linea(4,"DE LA PANTALLA.");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"I WILL EXPLAIN");
			cambiar_linea(2,"HOW TOU MOVE ME");
			cambiar_linea(3,"THROUGH THE");
			cambiar_linea(4,"SCREEN");
			cambiar_linea(5,"");}
	}
	
	public void escena13(){
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		if(Lenguaje==1){
			cambiar_linea(1,"PARA MOVERME,");
			cambiar_linea(2,"DEBERÁS TOCAR LA");
			cambiar_linea(3,"PANTALLA EN LA");
			cambiar_linea(4,"DIRECCIÓN QUE");
			cambiar_linea(5,"DESEES DESPLAZARME.");}
		else{
			cambiar_linea(1,"TO MOVE ME,");
			cambiar_linea(2,"MUST TOUCH THE");
			cambiar_linea(3,"SCREEN IN THE");
			cambiar_linea(4,"DIRECTION YOU");
			cambiar_linea(5,"WANT TO MOVE");}	
	}
	
	public void escena14(){
	
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		// Shows the pulsing tap marker near the top of the screen.
		eClick.setPosition(330,50);
		
		resourcesManager.Prota3.aSprite.setPosition(360,630);		
		
		// The marker scales from 0 to 0.5 over 0.75 s and starts over, giving a repeating pulse.
		sClick.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(0.75f, 0.0f,0.5f)));
		
	    // Plays frames 12 to 15 at 200 ms each with a loop count of 1, so the walk does not loop
	    // forever. The shadow gets the same frames.
	    resourcesManager.Prota3.aSprite.animate(new long[]{200, 200, 200, 200},new int[] {12,13,14,15},1);
		resourcesManager.Prota3.asombraSprite.animate(new long[]{200, 200, 200, 200},new int[] {12,13,14,15},1);

		// Walks the player 100 pixels up over 1.5 s, from y 630 to 530; the tiles, alarm and
		// balloon move with it.
		resourcesManager.Prota3.aSprite.registerEntityModifier(new MoveModifier(1.5f, resourcesManager.Prota3.aSprite.getX(), resourcesManager.Prota3.aSprite.getX(), resourcesManager.Prota3.aSprite.getY(), resourcesManager.Prota3.aSprite.getY() - 100));
		
		if(Lenguaje==1){
			cambiar_linea(1,"PULSANDO SOBRE LA");
			cambiar_linea(2,"ZONA SUPERIOR DE");
			cambiar_linea(3,"LA PANTALLA,");
			cambiar_linea(4,"CAMINARÉ HACIA ALLÍ");
			cambiar_linea(5,"UNA CASILLA.");}
		else{
			cambiar_linea(1,"TOUCHING IN THE");
			cambiar_linea(2,"UPPER ZONE OF");
			cambiar_linea(3,"THE SCREEN,");
			cambiar_linea(4,"I WALK ONE BOX");
			cambiar_linea(5,"UP");}	
	}
	
	public void escena15(){

		resourcesManager.Prota3.aSprite.registerEntityModifier(new DelayModifier(0));
		// Sets y 530, the end point of escena14's upward walk, before walking back down.
		resourcesManager.Prota3.aSprite.setPosition(360,530);		
		
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		// The tap marker moves below the player to show a touch on the lower part of the screen.
		eClick.setPosition(330,800);

	    resourcesManager.Prota3.aSprite.animate(new long[]{200, 200, 200, 200},new int[] {8,9,10,11},1);
	    resourcesManager.Prota3.asombraSprite.animate(new long[]{200, 200, 200, 200},new int[] {8,9,10,11},1);

		// Walks down 100 pixels, from 530 back to 630.
		resourcesManager.Prota3.aSprite.registerEntityModifier(new MoveModifier(1.5f, resourcesManager.Prota3.aSprite.getX(), resourcesManager.Prota3.aSprite.getX(), resourcesManager.Prota3.aSprite.getY(), resourcesManager.Prota3.aSprite.getY() + 100));
		
		if(Lenguaje==1){
			cambiar_linea(1,"PULSANDO SOBRE LA");
			cambiar_linea(2,"ZONA INFERIOR");
			cambiar_linea(3,"CAMINARÉ ");
			cambiar_linea(4," OTRA CASILLA");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"TOUCHING IN THE");
			cambiar_linea(2,"LOWER ZONE OF");
			cambiar_linea(3,"THE SCREEN,");
			cambiar_linea(4,"I WALK ONE BOX");
			cambiar_linea(5,"DOWN");}	
	}
	
	
	public void escena16(){
		
		resourcesManager.Prota3.aSprite.registerEntityModifier(new DelayModifier(0));
		// Places the player back at (360,630) before the leftward walk.
		resourcesManager.Prota3.aSprite.setPosition(360,630);		
		
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		// The marker moves to the left of the player.
		eClick.setPosition(100,600);

	    resourcesManager.Prota3.aSprite.animate(new long[]{200, 200, 200, 200},new int[] {0,1,2,3},1);
	    resourcesManager.Prota3.asombraSprite.animate(new long[]{200, 200, 200, 200},new int[] {0,1,2,3},1);

		// Walks left 100 pixels, from x 360 to 260.
		resourcesManager.Prota3.aSprite.registerEntityModifier(new MoveModifier(1.5f, resourcesManager.Prota3.aSprite.getX(), resourcesManager.Prota3.aSprite.getX() - 100, resourcesManager.Prota3.aSprite.getY(), resourcesManager.Prota3.aSprite.getY()));
		
		
		if(Lenguaje==1){
			cambiar_linea(1,"DE IGUAL FORMA");
			cambiar_linea(2,"CAMINARÉ HACIA LA");
			cambiar_linea(3,"IZQUIERDA,");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"TOUCHING IN THE");
			cambiar_linea(2,"LEFT ZONE OF");
			cambiar_linea(3,"THE SCREEN,");
			cambiar_linea(4,"I WALK ONE BOX");
			cambiar_linea(5,"LEFT");}
	}
	
	public void escena17(){
	
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		// The marker moves to the right of the player.
		eClick.setPosition(600,600);
		
	    resourcesManager.Prota3.aSprite.animate(new long[]{200, 200, 200, 200},new int[] {4,5,6,7},1);
		resourcesManager.Prota3.asombraSprite.animate(new long[]{200, 200, 200, 200},new int[] {4,5,6,7},1);
	    
		// Walks right 100 pixels from the current x; after a completed escena16 that is 260 to
		// 360.
		resourcesManager.Prota3.aSprite.registerEntityModifier(new MoveModifier(1.5f, resourcesManager.Prota3.aSprite.getX(), resourcesManager.Prota3.aSprite.getX() + 100, resourcesManager.Prota3.aSprite.getY(), resourcesManager.Prota3.aSprite.getY()));
		
		
		if(Lenguaje==1){
			cambiar_linea(1,"O HACIA LA");
			cambiar_linea(2,"DERECHA, SIEMPRE");
			cambiar_linea(3,"UNA CASILLA POR");
			cambiar_linea(4,"TURNO.");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"TOUCHING IN THE");
			cambiar_linea(2,"RIGHT ZONE OF");
			cambiar_linea(3,"THE SCREEN,");
			cambiar_linea(4,"I WALK ONE BOX");
			cambiar_linea(5,"RIGHT");}
	}
	
	
	/**
	 * Introduces the detection tiles: the balloon rises out of the way, the player returns to its
	 * start cell and resumes idling, and the eight tiles fade in. The mine counter shows 1.
	 */
	public void escena18(){

		// Registers the move prepared in escena1.
		sGlobo.registerEntityModifier((modificador1));

		resourcesManager.Prota3.aSprite.setPosition(360,630);
		
		resourcesManager.Prota3.aSprite.animate(new long[]{150,150,150,150,150,150,150,150},new int[] {16,18,17,19,18,16,19,17},true);
		resourcesManager.Prota3.asombraSprite.animate(new long[]{150,150,150,150,150,150,150,150},new int[] {16,18,17,19,18,16,19,17},true);

		// Glides the player over 1.5 s to (360,630). The setPosition just above already places it
		// there.
		resourcesManager.Prota3.aSprite.registerEntityModifier(new MoveModifier(1.5f, resourcesManager.Prota3.aSprite.getX(), 360, resourcesManager.Prota3.aSprite.getY(), 630));
		
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		// Parks the tap marker off screen at x -600.
		eClick.setPosition(-600,600);
		
		// Fades each of the eight tiles from invisible to opaque over 0.5 s.
		sZona1.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
		sZona2.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
		sZona3.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
		sZona4.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
		sZona6.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
		sZona7.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
		sZona8.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
		sZona9.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
		
		if(Lenguaje==1){
			cambiar_linea(1,"ESTA ES LA ZONA DE");
			cambiar_linea(2,"DETECCIÓN. EXISTEN");
			cambiar_linea(3,"8 CASILLAS ALREDEDOR");
			cambiar_linea(4,"DE MÍ, QUE PUEDEN");
			cambiar_linea(5,"CONTENER UNA MINA.");}
		else{
			cambiar_linea(1,"THIS IS THE");
			cambiar_linea(2,"DETECTION ZONE.");
			cambiar_linea(3,"THERE ARE 8 BOXES");
			cambiar_linea(4,"AROUND ME, WHICH");
			cambiar_linea(5,"MAY INCLUDE MINES");}
		// After the lines above, the arrow is set to (350,60) over the mine counter, replacing the
		// off-screen position set earlier in this method.
		eFlecha.setPosition(350, 60);
		tMinas.setText("1");
		// Moves the counter up 10 pixels from its createScene position of y 5.
		tMinas.setPosition(400, -5);
		
	}
	 
	public void escena19(){

		if(Lenguaje==1){
			cambiar_linea(1,"EL NÚMERO DE MINAS");
			cambiar_linea(2,"QUE ME RODEEN EN");
			cambiar_linea(3,"ESE MOMENTO, SE");
			cambiar_linea(4,"MOSTRARÁ EN ESTE");
			cambiar_linea(5,"INDICADOR");}
		else{
			cambiar_linea(1,"THE MINES NUMBER");
			cambiar_linea(2,"SURROUND ME");
			cambiar_linea(3,"SHOWN IN THIS");
			cambiar_linea(4,"INDICATOR");
			cambiar_linea(5,"");}
		// Shows a count of 2 to illustrate the indicator.
		tMinas.setText("2");
	}

	
	public void escena20(){
		
	    // The alarm fades in over 0.2 s, holds for 2 s and fades out over 0.2 s.
	    sAlarma.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.2f, 0, 1),new DelayModifier(2),new AlphaModifier(0.2f, 1, 0)));
	    // Animates the alarm at 100 ms per frame with a loop count of 5.
	    sAlarma.animate(100,5);
		resourcesManager.Prota3.aSprite.setPosition(360,630);
		
		if(Lenguaje==1){
			cambiar_linea(1,"ADEMÁS, UNA SEÑAL");
			cambiar_linea(2,"ACÚSTICA Y GRÁFICA");
			cambiar_linea(3,"TE ADVERTIRÁ DE LA");
			cambiar_linea(4,"PRESENCIA DE MINAS");
			cambiar_linea(5,"A MI ALREDEDOR.");}
		else{
			cambiar_linea(1,"ALSO, A SOUND");
			cambiar_linea(2,"AND GRAPHIC SIGNAL");
			cambiar_linea(3,"WAR THE PRESENCE");
			cambiar_linea(4,"OF MINE");
			cambiar_linea(5,"");}
		
		tMinas.setText("2");
		
	}

	public void escena21(){
		
		// Hides the alarm at once if its fade-out has not finished, for example after a quick tap
		// of next.
		sAlarma.setAlpha(0);
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		resourcesManager.Prota3.aSprite.setPosition(360,630);
		
		if(Lenguaje==1){
			cambiar_linea(1,"COMO AYUDA, PODRÁS");
			cambiar_linea(2,"COLOCAR MARCAS");
			cambiar_linea(3,"SOBRE LAS CASILLAS,");
			cambiar_linea(4,"DONDE SUPONGAS QUE");
			cambiar_linea(5,"EXISTE UNA MINA.");}
		else{
			cambiar_linea(1,"MARKS PLACE");
			cambiar_linea(2,"AS YO CAN HELP");
			cambiar_linea(3,"OVER THE BOXES");
			cambiar_linea(4,"SURROUND ME");
			cambiar_linea(5,"");}
		
		// The counter goes back to 1 for the marking demo.
		tMinas.setText("1");
	}

	
	public void escena22(){

		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		resourcesManager.Prota3.aSprite.setPosition(360,630);
		
		if(Lenguaje==1){
			cambiar_linea(1,"HAY DOS TIPOS DE");
			cambiar_linea(2,"MARCA:");
			cambiar_linea(3,"ESTACA DE POSIBLE");
			cambiar_linea(4,"MINA Y ESTACA DE");
			cambiar_linea(5,"MINA SEGURA.");}
		else{
			cambiar_linea(1,"THERE ARE TWO");
			cambiar_linea(2,"TYPES OF MARKS:");
			cambiar_linea(3,"POSSIBLE MINE");
			cambiar_linea(4,"AND MINE SECURE");
			cambiar_linea(5,"");}
	}

	
	public void escena23(){
		
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		
		if(Lenguaje==1){
			cambiar_linea(1,"PARA COLOCAR UNA");
			cambiar_linea(2,"ESTACA, TAN SÓLO");
			cambiar_linea(3,"DEBES PULSAR SOBRE");
			cambiar_linea(4,"LA CASILLA DONDE");
			cambiar_linea(5,"DESEES COLOCARLA.");}
		else{
			cambiar_linea(1,"TO PLACE A MARK");
			cambiar_linea(2,"MUST TOUCH OVER");
			cambiar_linea(3,"THE BOX YOU WANT");
			cambiar_linea(4,"PUT THE MARK");
			cambiar_linea(5,"");}
	
	}

	
	public void escena24(){
		
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		
		// Detaching and reattaching moves eClick to the end of the scene's children. The tap marker is
		// then drawn above the player sprite, which was attached after it in escena1.
		detachChild(eClick);
		attachChild(eClick);
		
		// Places the tap marker just right of and above the player: x + 50, y - 30.
		eClick.setPosition(resourcesManager.Prota3.aSprite.getX() + 50,
				resourcesManager.Prota3.aSprite.getY() - 30);		
		
		
		if(Lenguaje==1){
			cambiar_linea(1,"CON LA PRIMERA");
			cambiar_linea(2,"PULSACIÓN, SEÑALAS");
			cambiar_linea(3,"LA POSIBLIDAD");
			cambiar_linea(4,"DE UNA MINA.");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"WITH THE FIRST");
			cambiar_linea(2,"TOUCH, PUT A");
			cambiar_linea(3,"POSSIBLE MINE");
			cambiar_linea(4,"MARK");
			cambiar_linea(5,"");}
		
		// After 2 s the marker is parked off screen and the possible-mine sprite appears 80 pixels
		// right of the player. It is attached to the scene, not to the player.
		registerUpdateHandler(new TimerHandler(2.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				eClick.setPosition(-800,0);
				sPosible.setPosition(resourcesManager.Prota3.aSprite.getX() + 80,
						resourcesManager.Prota3.aSprite.getY());		
				attachChild(sPosible);
			}}));
		
	}

	
	public void escena25(){

		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		// Same tap position as escena24, showing a second touch on the same cell.
		eClick.setPosition(resourcesManager.Prota3.aSprite.getX() + 50,
						resourcesManager.Prota3.aSprite.getY() - 30);		
		
		if(Lenguaje==1){
			cambiar_linea(1,"LA SEGUNDA");
			cambiar_linea(2,"PULSACIÓN, INDICARÁ");
			cambiar_linea(3,"UNA MINA SEGURA.");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"WITH THE SECOND");
			cambiar_linea(2,"TOUCH, PUT A");
			cambiar_linea(3,"SECURE MINE");
			cambiar_linea(4,"MARK");
			cambiar_linea(5,"");}
		
		// After 2 s the possible-mine sprite is replaced by the sure-mine sprite at the same
		// offset.
		registerUpdateHandler(new TimerHandler(2.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				eClick.setPosition(-800,0);
				sMarca.setPosition(resourcesManager.Prota3.aSprite.getX() + 80,
						resourcesManager.Prota3.aSprite.getY());		
				detachChild(sPosible);
				attachChild(sMarca);
			}}));
		
	}
	
	public void escena26(){

		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);

		// The counter drops to 0 as the mark is removed.
		tMinas.setText("0");
		
		eClick.setPosition(resourcesManager.Prota3.aSprite.getX() + 50,
						resourcesManager.Prota3.aSprite.getY() - 30);		
		

		if(Lenguaje==1){
			cambiar_linea(1,"LA TERCERA");
			cambiar_linea(2,"PULSACIÓN, QUITARÁ");
			cambiar_linea(3,"LA MARCA DE LA");
			cambiar_linea(4,"CASILLA.");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"WITH THE THIRD");
			cambiar_linea(2,"TOUCH, QUIT");
			cambiar_linea(3,"ALL MARKS");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}

		
		// After 2 s the marker hides and the sure-mine sprite is detached, leaving the cell
		// unmarked.
		registerUpdateHandler(new TimerHandler(2.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				eClick.setPosition(-800,0);
				sMarca.setPosition(resourcesManager.Prota3.aSprite.getX() + 80,
						resourcesManager.Prota3.aSprite.getY());		
				detachChild(sMarca);
			}}));
		
	}

	
	public void escena27(){

		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);


		if(Lenguaje==1){
			cambiar_linea(1,"¡MUY BIEN!");
			cambiar_linea(2,"COMPLETAREMOS EL");
			cambiar_linea(3,"TUTORIAL CON LOS");
			cambiar_linea(4,"OBJETOS Y LAS");
			cambiar_linea(5,"PUNTUACIONES.");}
		else{
			cambiar_linea(1,"¡GOOD!");
			cambiar_linea(2,"TO FINISH THIS");
			cambiar_linea(3,"TUTORIAL, LET GO");
			cambiar_linea(4,"WITH OBJECTS AND");
			cambiar_linea(5,"STARS");}
		
	}

	
	public void escena28(){

		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);


		if(Lenguaje==1){
			cambiar_linea(1,"EXISTEN VARIOS");
			cambiar_linea(2,"OBJETOS QUE PUEDES");
			cambiar_linea(3,"RECOGER A LO");
			cambiar_linea(4,"LARGO DE CADA");
			cambiar_linea(5,"FASE.");}
		else{
			cambiar_linea(1,"THERE ARE SEVERAL");
			cambiar_linea(2,"OBJECTS THAT YOU");
			cambiar_linea(3,"CAN COLLECT");
			cambiar_linea(4,"IN THE GAME");
			cambiar_linea(5,"");}
		
	}

	
	public void escena29(){
		
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);

		if(Lenguaje==1){
			cambiar_linea(1,"RECOGER MONEDAS");
			cambiar_linea(2,"INCREMENTARÁ TU");
			cambiar_linea(3,"DINERO. SU VALOR");
			cambiar_linea(4,"AUMENTA A MEDIDA");
			cambiar_linea(5,"QUE AVANZA EL JUEGO.");}
		else{
			cambiar_linea(1,"IF YOU PICK");
			cambiar_linea(2,"COINS, INCREASE");
			cambiar_linea(3,"YOUR WEALTH");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}


		// Centres the coin on x 353 of the balloon. Example: a 60-pixel-wide coin goes to 323.
		sMoneda.setPosition(353-(sMoneda.getWidth()/2), 280);
		
		sGlobo.attachChild(sMoneda);
		
	}

	
	public void escena30(){
		
		// Removes the coin added by escena29 before the key and chest are shown.
		sGlobo.detachChild(sMoneda);
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);

		if(Lenguaje==1){
			cambiar_linea(1,"LAS LLAVES TE");
			cambiar_linea(2,"PERMITIRÁN ABRIR");
			cambiar_linea(3,"COFRES Y ACCEDER");
			cambiar_linea(4,"A LAS RIQUEZAS");
			cambiar_linea(5,"QUE GUARDAN.");}
		else{
			cambiar_linea(1,"THE KEYS ALLOW");
			cambiar_linea(2,"YOY OPEN");
			cambiar_linea(3,"THE CHEST");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}


		// The key is placed 150 pixels left of the centred position and the chest just right of x
		// 363, so the two sit side by side.
		sLlave.setPosition(353-(sLlave.getWidth()/2)-150, 320);
		sCofre.setPosition((sCofre.getWidth()/2)+353+10, 260);

		sGlobo.attachChild(sLlave);
		sGlobo.attachChild(sCofre);
		
	}

	
	public void escena31(){
		
		sGlobo.detachChild(sLlave);
		sGlobo.detachChild(sCofre);

		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);


		if(Lenguaje==1){
			cambiar_linea(1,"ADEMÁS EXISTE UN");
			cambiar_linea(2,"TESORO OCULTO EN");
			cambiar_linea(3,"CADA FASE.");
			cambiar_linea(4,"¡LOCALIZA LOS 24!");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"ALSO, THERE ARE");
			cambiar_linea(2,"A HIDDEN");
			cambiar_linea(3,"TREASURE IN EACH");
			cambiar_linea(4,"LEVEL");
			cambiar_linea(5,"FIND THEM");}
	}

	
	public void escena32(){
		
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);

		if(Lenguaje==1){
			cambiar_linea(1,"NO OLVIDES RECOGER");
			cambiar_linea(2,"LAS RAMAS QUE");
			cambiar_linea(3,"APAREZCAN EN EL");
			cambiar_linea(4,"CAMINO.");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"DONT FORGET");
			cambiar_linea(2,"PICK ALL THE");
			cambiar_linea(3,"BRANCH IN THE");
			cambiar_linea(4,"GAME");
			cambiar_linea(5,"");}


		// Rotating about the sprite's centre tilts the branch 45 degrees in place, without moving
		// its midpoint.
		sRama.setRotationCenter(sRama.getWidth()/2, sRama.getHeight()/2);
		sRama.setRotation(45);
		sRama.setPosition(353-(sRama.getWidth()/2), 250);


		sGlobo.attachChild(sRama);
		
	}

	
	public void escena33(){
		
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);


		if(Lenguaje==1){
			cambiar_linea(1,"¡LOCALIZARLAS SERÁ");
			cambiar_linea(2,"IMPRESCINDIBLE");
			cambiar_linea(3,"PARA COMPLETAR");
			cambiar_linea(4,"EL JUEGO!");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"ARE ESSENTIAL");
			cambiar_linea(2,"TO FINISH THE");
			cambiar_linea(3,"GAME");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}

	}

	
	public void escena34(){
		
		// Removes the branch attached in escena32; escena33 keeps it on screen.
		sGlobo.detachChild(sRama);
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);

		if(Lenguaje==1){
			cambiar_linea(1,"VEAMOS LA");
			cambiar_linea(2,"PUNTUACIÓN DE");
			cambiar_linea(3,"CADA FASE:");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"LETS GO WITH");
			cambiar_linea(2,"THE STARS");
			cambiar_linea(3,"");
			cambiar_linea(4,"");
			cambiar_linea(5,"");}

	}

	public void escena35(){

		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);

		if(Lenguaje==1){
			cambiar_linea(1,"POR COMPLETAR LA");
			cambiar_linea(2,"FASE Y ALCANZAR LA");
			cambiar_linea(3,"SALIDA, OBTENDRÁS");
			cambiar_linea(4,"LA PRIMERA");
			cambiar_linea(5,"ESTRELLA.");}
		else{
			cambiar_linea(1,"IF YOU FINISH");
			cambiar_linea(2,"THE LEVEL");
			cambiar_linea(3,"EARN THE FIRST");
			cambiar_linea(4,"STAR");
			cambiar_linea(5,"");}


		// Each star step attaches one star centred at x 353, and the next step detaches it. Only
		// one star shows at a time.
		sEstrella1.setPosition(353-(sEstrella1.getWidth()/2), 280);

		sGlobo.attachChild(sEstrella1);
		
	}

	public void escena36(){
		
		sGlobo.detachChild(sEstrella1);
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		if(Lenguaje==1){
		cambiar_linea(1,"SI RECOGES TODAS");
		cambiar_linea(2,"LAS MONEDAS DE LA");
		cambiar_linea(3,"FASE, OBTENDRÁS");
		cambiar_linea(4,"OTRA ESTRELLA.");
		cambiar_linea(5,"");}
		else{
			cambiar_linea(1,"IF PICK ALL THE");
			cambiar_linea(2,"COINS OF THE");
			cambiar_linea(3,"LEVEL, EARN ONE");
			cambiar_linea(4,"MORE STAR");
			cambiar_linea(5,"");}
		
		
		sEstrella2.setPosition(353-(sEstrella2.getWidth()/2), 280);
		
		sGlobo.attachChild(sEstrella2);

	}

	
	public void escena37(){
		
		sGlobo.detachChild(sEstrella2);
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		if(Lenguaje==1){
		cambiar_linea(1,"UNA ESTRELLA MÁS,");
		cambiar_linea(2,"SI LOGRAS COMPLETAR");
		cambiar_linea(3,"LA FASE EN MENOS");
		cambiar_linea(4,"DE 60 MINUTOS");
		cambiar_linea(5,"DE JUEGO.");}
		else{
			cambiar_linea(1,"ONE MORE STAR,");
			cambiar_linea(2,"IF FINISH THE");
			cambiar_linea(3,"LEVEL IN LESS");
			cambiar_linea(4,"THAN 60 MINUTES");
			cambiar_linea(5,"OF GAME TIME");}
		
		sEstrella3.setPosition(353-(sEstrella3.getWidth()/2), 280);
		
		sGlobo.attachChild(sEstrella3);

	}

	
	public void escena38(){

		sGlobo.detachChild(sEstrella3);
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		if(Lenguaje==1){
		cambiar_linea(1,"SI COMPLETAS LA FASE");
		cambiar_linea(2,"EN MENOS DE 30");
		cambiar_linea(3,"MINUTOS DE JUEGO,");
		cambiar_linea(4,"GANARÁS OTRA");
		cambiar_linea(5,"ESTRELLA MÁS.");}
		else{
			cambiar_linea(1,"ONE MORE STAR,");
			cambiar_linea(2,"IF FINISH THE");
			cambiar_linea(3,"LEVEL IN LESS");
			cambiar_linea(4,"THAN 30 MINUTES");
			cambiar_linea(5,"OF GAME TIME");}
		
		sEstrella4.setPosition(353-(sEstrella4.getWidth()/2), 280);
		
		sGlobo.attachChild(sEstrella4);

	}

	
	public void escena39(){

		sGlobo.detachChild(sEstrella4);
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		if(Lenguaje==1){
		cambiar_linea(1,"Y POR ENCONTRAR EL");
		cambiar_linea(2,"TESORO OCULTO DE");
		cambiar_linea(3,"LA FASE, GANARÁS");
		cambiar_linea(4,"LA ÚLTIMA ESTRELLA,");
		cambiar_linea(5,"DE COLOR ROJO.");}
		else{
			cambiar_linea(1,"AND THE RED STAR");
			cambiar_linea(2,"IF YOU FIND");
			cambiar_linea(3,"THE HIDDEN");
			cambiar_linea(4,"LEVEL TREASURE");
			cambiar_linea(5,"");}
		
		sEstrella5.setPosition(353-(sEstrella5.getWidth()/2), 280);
		sGlobo.attachChild(sEstrella5);

	}

	public void escena40(){
				
		sGlobo.detachChild(sEstrella5);
		eFlecha.setRotation(0);
		eFlecha.setPosition(-350, 100);
		
		if(Lenguaje==1){
		cambiar_linea(1,"HAS COMPLETADO");
		cambiar_linea(2,"EL TUTORIAL.");
		cambiar_linea(3,"YA PUEDES COMENZAR");
		cambiar_linea(4,"A JUGAR.");
		cambiar_linea(5,"¡SUERTE!");}
		else{
			cambiar_linea(1,"YOU HAVE FINISH");
			cambiar_linea(2,"THE TUTORIAL");
			cambiar_linea(3,"LETS PLAY");
			cambiar_linea(4,"GOOD LUCK");
			cambiar_linea(5,"");}
		
	}
	
	/**
	 * Last step: it locks the buttons, fades to black and opens the menu after one second, the
	 * same way the back button does.
	 */
	public void escena41(){
		
		// escena40 has already detached this star; calling detachChild again with no child
		// attached has no visible effect.
		sGlobo.detachChild(sEstrella5);
		bloqBot=true;
		oscurecer();
		registerUpdateHandler(new TimerHandler(1.0f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {Gestor_Escenas.Pant_previa=Gestor_Escenas.SceneType.SCENE_TUTORIAL;Gestor_Escenas.getInstance().createMenuScene();}
		}));
		
	}
	
	public void escena42(){
		
	}
	
    /**
     * Fades the black overlay in over 0.5 s. It is attached to the HUD again first if aclarar
     * removed it.
     */
    public void oscurecer()    {
    		if(myRectangle.hasParent()!=true){myHUD.attachChild(myRectangle);}
    		myRectangle.setColor(0,0,0);      
            myRectangle.setAlpha(0);
            myRectangle.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
    }
    
    /**
     * Fades the overlay from opaque to transparent over 0.5 s, then detaches it from the HUD.
     */
    public void aclarar()    {
    		myRectangle.setColor(0,0,0);      
            myRectangle.setAlpha(1);
            myRectangle.registerEntityModifier(new AlphaModifier(0.5f, 1, 0));

            // 0.6 s is longer than the 0.5 s fade, so the rectangle is removed only after it is
            // fully transparent.
            registerUpdateHandler(new TimerHandler(0.6f, false, new ITimerCallback() {
				public void onTimePassed(final TimerHandler pTimerHandler) {myHUD.detachChild(myRectangle);}
	        }));
    }
       
	/**
	 * Sets one of the five balloon lines and centres it horizontally. Line numbers 1 to 5 map to
	 * tTutorial1 to tTutorial5 at y 30, 80, 130, 180 and 230, 50 pixels apart; other numbers do
	 * nothing.
	 */
	public void cambiar_linea(int linea, String texto){
		
		switch (linea) {
		case 1:
			tTutorial1.setText(texto);
			tTutorial1.setScaleCenter(0, 0);
			tTutorial1.setScale(0.5f);
			// The width is read after setText, so it reflects the new string at scale 0.5.
			// Example: a scaled width of 200 gives x = 351 - 100 = 251, centring the line on x 351
			// of the balloon.
			tTutorial1.setPosition(351-(tTutorial1.getWidthScaled()/2), 30);
			break;
		case 2:
			tTutorial2.setText(texto);
			tTutorial2.setScaleCenter(0, 0);
			tTutorial2.setScale(0.5f);
			tTutorial2.setPosition(351-(tTutorial2.getWidthScaled()/2), 80);
			break;
		case 3:
			tTutorial3.setText(texto);
			tTutorial3.setScaleCenter(0, 0);
			tTutorial3.setScale(0.5f);
			tTutorial3.setPosition(351-(tTutorial3.getWidthScaled()/2), 130);
			break;
		case 4:
			tTutorial4.setText(texto);
			tTutorial4.setScaleCenter(0, 0);
			tTutorial4.setScale(0.5f);
			tTutorial4.setPosition(351-(tTutorial4.getWidthScaled()/2), 180);
			break;
		case 5:
			tTutorial5.setText(texto);
			tTutorial5.setScaleCenter(0, 0);
			tTutorial5.setScale(0.5f);
			tTutorial5.setPosition(351-(tTutorial5.getWidthScaled()/2), 230);
			break;

		default:
			break;
		}
	}
	
}
