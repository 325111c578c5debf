package com.dortavel.pacademo;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;

public class Fase_001 extends Escena_Base{
	
	private HUD hud;
	
	public Sprite HUDcentro;
	public Sprite HUDcentros;
	public Sprite HUDmanecilla;
	public Sprite HUDesfera;
	public Sprite HUDfondo;
	
	// Boton de Siguiente Nivel
	public Sprite HUDbotSiguiente;
	
	// Boton de Reinicio
	public Sprite HUDbotReinicio;
	
	// Boton de Tienda
	public Sprite HUDbotTienda;
	
	// Boton de Menu Principal
	public Sprite HUDbotMenu;
	
	// Boton de Seguir Jugando
	public Sprite HUDbotContinuar;
	
	// Boton de Musica
	public Sprite HUDbotMusica;
	private boolean bMusica;
	
	// Boton de Sonido
	public Sprite HUDbotSonido;
	private boolean bSonido;
	
	// Boton de Rejilla
	public Sprite HUDbotRejilla;
	boolean rejillavis;
	
	private boolean HUDvisible;
	
	private int hora_inicial = 0;
	
	//Entidades HUD
	private Entity CapaHud;
	
	// Zoom
	private int zoom;
	
	/**
	 * Builds the end-of-level/pause panel on the HUD. caso 0 also pauses; 0 and 2 show Siguiente
	 * dimmed; 1 animates the stars; 3 shows stars already calculated. Any other value gets only
	 * the common buttons.
	 */
	public void ver_hud(int caso){
	  
		// caso=0 pausa el juego; caso=1 anima las estrellas; caso=3 muestra las estrellas ya calculadas
		
		if (caso == 0)
			Pausar();
		
		// Actualizo la transparencia de los botones
		if (bMusica == true)
			HUDbotMusica.setAlpha(1f);
		else
			HUDbotMusica.setAlpha(0.5f);
		
		if (bSonido == true)
			HUDbotSonido.setAlpha(1f);
		else
			HUDbotSonido.setAlpha(0.5f);
		
		if(rejillavis == true)
			HUDbotRejilla.setAlpha(1f);
		else
			HUDbotRejilla.setAlpha(0.5f);
		
		
		CapaHud.attachChild(HUDesfera);
		CapaHud.attachChild(HUDfondo);
		CapaHud.attachChild(HUDcentro);
		CapaHud.attachChild(HUDcentros);
	
		RotationModifier rm = new RotationModifier(5, 0, 360); 
		LoopEntityModifier la = new LoopEntityModifier(rm);
		HUDcentro.registerEntityModifier(la);
		
		// Integer division drops the remainder before rotating. For example, hora_inicial = 100
		// gives the dial 180 - 25 = 155 degrees and the hand 50 degrees; with the initial 0 they
		// get 180 and 0.
		HUDesfera.setRotation((0-hora_inicial/4)+180);
		HUDmanecilla.setRotation(hora_inicial/2);
	
		CapaHud.attachChild(HUDmanecilla);
		CapaHud.attachChild(HUDbotSiguiente);
		
		
		// Siguiente stays dimmed and gets no touch area here, so only Continuar lets the player go
		// on.
		if(caso == 0 || caso == 2){
			HUDbotSiguiente.setAlpha(0.5f);
			hud.registerTouchArea(HUDbotContinuar);}
		else if (caso == 1){
			HUDbotSiguiente.setAlpha(1f);
			hud.unregisterTouchArea(HUDbotContinuar);
			// While the stars animate, Continuar and pause get no touches; the timer below
			// registers them again.
			hud.unregisterTouchArea(resourcesManager.botPausa.sprite);
			hud.registerTouchArea(HUDbotSiguiente);
		
			tiempo_estrellas = 0;
			estrella1.setScale(0f);
			estrella2.setScale(0f);
			estrella3.setScale(0f);
			estrella4.setScale(0f);
			estrella5.setScale(0f);
			estrella1v.setScale(0f);
			estrella2v.setScale(0f);
			estrella3v.setScale(0f);
			estrella4v.setScale(0f);
			estrella5v.setScale(0f);
		
			tiempo_estrellas = 0;
			// The stars start 1 s after the panel appears, then ver_mov_estrellas runs every 0.6 s
			// until tiempo_estrellas passes 9.
			this.registerUpdateHandler(new TimerHandler(1.0f, false, new ITimerCallback() 
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
     				TimerEstrellas = new TimerHandler(0.6f, true, new ITimerCallback()																	
     				{
     					public void onTimePassed(TimerHandler pTimerHandler)
						{
     						ver_mov_estrellas(0.3f);
							tiempo_estrellas++;
							// Ten ticks of 0.6 s make about 6 s, plus the 1 s delay, so Continuar
							// and pause come back about 7 s after ver_hud(1); until then the star
							// animation cannot be cut short.
							if(tiempo_estrellas > 9)
								{
								unregisterUpdateHandler(TimerEstrellas);
								hud.registerTouchArea(HUDbotContinuar);
								hud.registerTouchArea(resourcesManager.botPausa.sprite);
								}
						}
     				});
     				registerUpdateHandler(TimerEstrellas);
     			}
			}));
		}else if(caso == 3){
			HUDbotSiguiente.setAlpha(1f);
			hud.registerTouchArea(HUDbotContinuar);
			hud.registerTouchArea(resourcesManager.botPausa.sprite);
			// Stops a star animation still running so it no longer calls ver_mov_estrellas or
			// registers the touch areas again itself.
			unregisterUpdateHandler(TimerEstrellas);
			hud.registerTouchArea(HUDbotSiguiente);
			// Stars may already be on a parent, so only the missing ones are attached.
			if(!estrella1.hasParent()) CapaHud.attachChild(estrella1);
			if(!estrella2.hasParent()) CapaHud.attachChild(estrella2);
			if(!estrella3.hasParent()) CapaHud.attachChild(estrella3);
			if(!estrella4.hasParent()) CapaHud.attachChild(estrella4);
			if(!estrella5.hasParent()) CapaHud.attachChild(estrella5);
		
			if(!estrella1v.hasParent()) CapaHud.attachChild(estrella1v);
			if(!estrella2v.hasParent()) CapaHud.attachChild(estrella2v);
			if(!estrella3v.hasParent()) CapaHud.attachChild(estrella3v);
			if(!estrella4v.hasParent()) CapaHud.attachChild(estrella4v);
			if(!estrella5v.hasParent()) CapaHud.attachChild(estrella5v);
		}
		
		CapaHud.attachChild(HUDbotReinicio);
		CapaHud.attachChild(HUDbotMenu);
		CapaHud.attachChild(HUDbotContinuar);
		CapaHud.attachChild(HUDbotTienda);
		CapaHud.attachChild(HUDbotSonido);
		CapaHud.attachChild(HUDbotMusica);
		CapaHud.attachChild(HUDbotRejilla);
		hud.registerTouchArea(HUDbotReinicio);
		hud.registerTouchArea(HUDbotMenu);
		hud.registerTouchArea(HUDbotTienda);
		hud.registerTouchArea(HUDbotSonido);
		hud.registerTouchArea(HUDbotMusica);
		hud.registerTouchArea(HUDbotRejilla);
	
		hud.attachChild(CapaHud);
	
		// Layer is placed before scaling; the scale centre at 0,0 below keeps its top-left corner
		// at 125,300 as zoom grows.
		CapaHud.setPosition(125f, 300f);
	
		HUDvisible = true;
	
		CapaHud.setScaleCenter(0f, 0f);
		// zoom is an int, so the panel scales only by whole steps.
		CapaHud.setScale(zoom);
	
	}
	
	// veamos estrellas
	
	private Sprite estrella1;
	private Sprite estrella2;
	private Sprite estrella3;
	private Sprite estrella4;
	private Sprite estrella5;

	private Sprite estrella1v;
	private Sprite estrella2v;
	private Sprite estrella3v;
	private Sprite estrella4v;
	private Sprite estrella5v;
	
	private TimerHandler TimerEstrellas;
	
	private int tiempo_estrellas;
	
	private CircleParticleEmitter  estrellasEmitter1,estrellasEmitter2,estrellasEmitter3,estrellasEmitter4,estrellasEmitter5;
	private SpriteParticleSystem estrellasSystem1,estrellasSystem2,estrellasSystem3,estrellasSystem4,estrellasSystem5;
	
	/**
	 * Burst of stars around posx,posy within radio, spawned for 1 s and removed after 5 s.
	 */
	public void init_estrellas_1(float posx, float posy, float radio) {
		estrellasEmitter1 = new CircleParticleEmitter(posx,posy,radio);
		// Emits 50 to 150 particles per second, with at most 20 alive at once.
		estrellasSystem1 = new SpriteParticleSystem(estrellasEmitter1, 50, 150, 20, resourcesManager.tEstrella, vbom);
		// Every particle lives exactly 2 s, so the last ones spawned by the 1 s mark are gone by 3
		// s, before detachSelf at 5 s.
		estrellasSystem1.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2,2));
		estrellasSystem1.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-500, 500, -500, 500));
		// Grows from 0 to 0.8 over the whole 2 s life.
		estrellasSystem1.addParticleModifier(new ScaleParticleModifier<Sprite>(0,2, 0, 0.8f));
		estrellasSystem1.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		// Fades over 3 s, longer than the 2 s life, so these particles expire still about a third
		// opaque.
		estrellasSystem1.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 3, 1, 0));
		CapaHud.attachChild(estrellasSystem1);
		
		// Stops new particles; live ones keep moving until they expire.
		this.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem1.setParticlesSpawnEnabled(false);
			}
		}));
		
		this.registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem1.detachSelf();
			}
		}));
	}
	
	/**
	 * Same burst as init_estrellas_1, but scale starts at 0.1 and the fade ends with the 2 s life.
	 */
	public void init_estrellas_2(float posx, float posy, float radio) {
		estrellasEmitter2 = new CircleParticleEmitter(posx,posy,radio);
		estrellasSystem2 = new SpriteParticleSystem(estrellasEmitter2, 50, 150, 20, resourcesManager.tEstrella, vbom);
		estrellasSystem2.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2,2));
		estrellasSystem2.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-500, 500, -500, 500));
		estrellasSystem2.addParticleModifier(new ScaleParticleModifier<Sprite>(0,2, 0.1f, 0.8f));
		estrellasSystem2.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		estrellasSystem2.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 1, 0));
		CapaHud.attachChild(estrellasSystem2);
		
		this.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem2.setParticlesSpawnEnabled(false);
			}
		}));
		
		this.registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem2.detachSelf();
			}
		}));
	}
	
	public void init_estrellas_3(float posx, float posy, float radio) {
		estrellasEmitter3 = new CircleParticleEmitter(posx,posy,radio);
		estrellasSystem3 = new SpriteParticleSystem(estrellasEmitter3, 50, 150, 20, resourcesManager.tEstrella, vbom);
		estrellasSystem3.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2,2));
		estrellasSystem3.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-500, 500, -500, 500));
		estrellasSystem3.addParticleModifier(new ScaleParticleModifier<Sprite>(0,2, 0.1f, 0.8f));
		estrellasSystem3.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		estrellasSystem3.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 1, 0));
		CapaHud.attachChild(estrellasSystem3);
		
		this.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem3.setParticlesSpawnEnabled(false);
			}
		}));
		
		this.registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem3.detachSelf();
			}
		}));
	}
	
	/**
	 * Same burst as init_estrellas_2, but scale starts at 0.
	 */
	public void init_estrellas_4(float posx, float posy, float radio) {
		estrellasEmitter4 = new CircleParticleEmitter(posx,posy,radio);
		estrellasSystem4 = new SpriteParticleSystem(estrellasEmitter4, 50, 150, 20, resourcesManager.tEstrella, vbom);
		estrellasSystem4.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2,2));
		estrellasSystem4.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-500, 500, -500, 500));
		estrellasSystem4.addParticleModifier(new ScaleParticleModifier<Sprite>(0,2, 0, 0.8f));
		estrellasSystem4.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		estrellasSystem4.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 1, 0));
		CapaHud.attachChild(estrellasSystem4);
	
		this.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem4.setParticlesSpawnEnabled(false);
			}
		}));
		
		this.registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem4.detachSelf();
			}
		}));
	}
	
	/**
	 * Same burst as init_estrellas_2, but with the red star texture.
	 */
	public void init_estrellas_5(float posx, float posy, float radio) {
		estrellasEmitter5 = new CircleParticleEmitter(posx,posy,radio);
		estrellasSystem5 = new SpriteParticleSystem(estrellasEmitter5, 50, 150, 20, resourcesManager.tEstrellaRoja, vbom);
		estrellasSystem5.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2,2));
		estrellasSystem5.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-500, 500, -500, 500));
		estrellasSystem5.addParticleModifier(new ScaleParticleModifier<Sprite>(0,2, 0.1f, 0.8f));
		estrellasSystem5.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		estrellasSystem5.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 1, 0));
		CapaHud.attachChild(estrellasSystem5);
		
		this.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem5.setParticlesSpawnEnabled(false);
			}
		}));
		
		this.registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				estrellasSystem5.detachSelf();
			}
		}));
	}
}
