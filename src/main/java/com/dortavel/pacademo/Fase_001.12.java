package com.dortavel.pacademo;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Level scene that builds weather and star particle effects and sets the volume of each sound.
 */
public class Fase_001 extends Escena_Base { // Clase derivada de la clase Escena
	public Sprite HUDbotSiguiente, HUDbotReinicio, HUDbotMenu;
	private HUD hud;
	private SpriteParticleSystem particleSystem, rainSystem, snowSystem, estrellasSystem01, estrellasSystem02, estrellasSystem03, estrellasSystem04, estrellasSystem05;
	private CircleParticleEmitter estrellasEmitter01, estrellasEmitter02, estrellasEmitter03, estrellasEmitter04, estrellasEmitter05;
	private RectangleParticleEmitter rainEmitter, snowEmitter;
	private int zoom, n_emisor;
	private float VolSFX = 0.5f, VolMusica = 1.0f;
	private boolean aRio;
	
	private void init_lluvia(){
		// Emisor que cubre toda la pantalla (800x1280, centrado)
		rainEmitter = new RectangleParticleEmitter(400, 640, 800, 1280);
		// Emits 50 to 100 drops per second, capped at 100 alive.
		rainSystem = new SpriteParticleSystem(this.rainEmitter, 50, 100, 100, resourcesManager.tRain, vbom);
		rainSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.3f, 0.5f));
		// Zero velocity keeps each drop where it spawned. Only the fade animates it.
		rainSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0,0,0,0));
		// Opacity falls from 1 to 0 over the first 0.5 s. Drops live 0.3 to 0.5 s, so each fades
		// out as it expires.
		rainSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0,0.5f, 1,0));
		attachChild(rainSystem);
	}
	
private void init_nieve(){
		snowEmitter = new RectangleParticleEmitter(400, 640, 800, 1280);
		snowSystem = new SpriteParticleSystem(this.snowEmitter, 40, 50, 50, resourcesManager.tHumo, vbom);
		snowSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.3f, 5f));
		snowSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-20,20,30,80));
		// Size shrinks from 1 to 0 over 5 s. Flakes that expire early vanish before reaching zero.
		snowSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,1,0));
		// A full turn takes 30 s, longer than any flake lives, so each one turns at most part of a
		// revolution.
		snowSystem.addParticleModifier(new RotationParticleModifier<Sprite>(0, 30, 0, 360));
		attachChild(snowSystem);
}

public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	if(pSceneTouchEvent.isActionDown()){

	particleSystem.setPosition(1,1);
}
	
	// Returning false leaves the touch unconsumed.
	return false;
}

/**
 * Applies VolSFX to every sound effect and VolMusica to the level music. It must run again after
 * either value changes.
 */
public void Volumen() {
	
	resourcesManager.sfxExplosion.setVolume(VolSFX);
	resourcesManager.mFase1.setVolume(VolMusica);
	
	// Mines and ambience play 0.3 below the effects volume, for example 0.5 becomes 0.2. At zero,
	// the subtraction is skipped so those two are silenced too.
	if(VolSFX != 0){
	resourcesManager.sfxMinas.setVolume(VolSFX - 0.3f);
	resourcesManager.atmos.setVolume(VolSFX - 0.3f);
		}
	else{
		resourcesManager.sfxMinas.setVolume(VolSFX);
		resourcesManager.atmos.setVolume(VolSFX);
	}
	resourcesManager.sfxEstrellas.setVolume(VolSFX);
	resourcesManager.sfxEstrellasBlanca.setVolume(VolSFX);
	resourcesManager.sfxMonedas.setVolume(VolSFX);
	resourcesManager.sfxTesoro.setVolume(VolSFX);
	resourcesManager.sfxGameOver.setVolume(VolSFX);
	resourcesManager.sfxBotonesHUD.setVolume(VolSFX);
	resourcesManager.sfxConseguido.setVolume(VolSFX);
	
	// The river sound is only adjusted while aRio is set.
	if (aRio) {
	resourcesManager.mfxRio.setVolume(VolSFX);
	}
	
}

public void init_corazon(final float x, final float y, float radio){
	
	estrellasEmitter01 = new CircleParticleEmitter(x,y, radio); 
	
	// Emits exactly 5 hearts per second, capped at 20, each living 5 s. Attached to Prota's
	// sprite, the emitter's x,y are relative to that sprite and the hearts move with it.
	estrellasSystem01 = new SpriteParticleSystem(this.estrellasEmitter01, 5, 5, 20, resourcesManager.particulaCorazon, vbom);
	estrellasSystem01.addParticleInitializer(new ExpireParticleInitializer<Sprite>(5));
	estrellasSystem01.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-20,20,-30,-20));
	estrellasSystem01.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem01.addParticleModifier(new AlphaParticleModifier<Sprite>(0,5,1,0));
	resourcesManager.Prota.aSprite.attachChild(estrellasSystem01);
	
}

public void init_Z(final float x, final float y, float radio){
	
	estrellasEmitter02 = new CircleParticleEmitter(x,y, radio); 
	
	// A rate of 0.5 per second means one particle every 2 s, capped at 3 alive.
	estrellasSystem02 = new SpriteParticleSystem(this.estrellasEmitter02, 0.5f, 0.5f, 3, resourcesManager.particulaZ, vbom);
	estrellasSystem02.addParticleInitializer(new ExpireParticleInitializer<Sprite>(5));
	estrellasSystem02.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10,10,-30,-10));
	estrellasSystem02.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem02.addParticleModifier(new AlphaParticleModifier<Sprite>(0,5,1,0));

	
}

public void init_estrellas1(final float x, final float y, float radio) {
	
	estrellasEmitter01 = new CircleParticleEmitter(x,y, radio); 
	
	// Emits 3 to 10 particles per second, with at most 20 alive at once.
	estrellasSystem01 = new SpriteParticleSystem(this.estrellasEmitter01, 3, 10, 20, resourcesManager.particulaEstrellas, vbom);
	estrellasSystem01.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.3f, 4));
	estrellasSystem01.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-2,2,-20,-5));
	estrellasSystem01.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem01.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
	// With the scale center at the origin, setScale(zoom) scales the system's coordinates too, so
	// an emitter at x,y ends up at x*zoom, y*zoom in the scene.
	estrellasSystem01.setScaleCenter(0,0);
	estrellasSystem01.setScale(zoom);
	
	attachChild(estrellasSystem01);
	// n_emisor counts star systems currently attached. It goes up here and back down in the 6 s
	// timer, so each call adds exactly one and removes one.
	n_emisor += 1;
	
	// Spawning stops after 2 s, but particles already emitted live 2.3 to 4 s, so the system is
	// only detached at 6 s (2 + 4), once the last one has expired.
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem01.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	// Detaching at 6 s removes the system from the scene. The shared field still holds it until
	// the next init_estrellas1 call replaces it.
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem01.detachSelf();
	    	n_emisor -= 1;
	    } 
	}));
	
}

public void init_estrellas2(final float x, final float y, float radio){
	
	estrellasEmitter02 = new CircleParticleEmitter(x,y, radio); 
	
	estrellasSystem02 = new SpriteParticleSystem(this.estrellasEmitter02, 3, 10, 20, resourcesManager.particulaEstrellas, vbom);
	estrellasSystem02.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.3f, 4));
	estrellasSystem02.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-2,2,-20,-5));
	estrellasSystem02.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem02.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
	estrellasSystem02.setScaleCenter(0,0);
	estrellasSystem02.setScale(zoom);
	
	attachChild(estrellasSystem02);
	n_emisor += 1;
	
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem02.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem02.detachSelf();
	    	n_emisor -= 1;
	    } 
	}));
	
}

public void init_estrellas3(final float x, final float y, float radio){
    
	estrellasEmitter03 = new CircleParticleEmitter(x,y, radio); 
	
	estrellasSystem03 = new SpriteParticleSystem(this.estrellasEmitter03, 3, 10, 20, resourcesManager.particulaEstrellas, vbom);
	estrellasSystem03.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.3f, 4));
	estrellasSystem03.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-2,2,-20,-5));
	estrellasSystem03.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem03.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
	estrellasSystem03.setScaleCenter(0,0);
	estrellasSystem03.setScale(zoom);
	
	attachChild(estrellasSystem03);
	n_emisor += 1;
	
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem03.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem03.detachSelf();
	    	n_emisor -= 1;
	    } 
	}));
	
}

public void init_estrellas4(final float x, final float y, float radio){
	
	estrellasEmitter04 = new CircleParticleEmitter(x,y, radio); 
	
	estrellasSystem04 = new SpriteParticleSystem(this.estrellasEmitter04, 3, 10, 20, resourcesManager.particulaEstrellas, vbom);
	estrellasSystem04.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.3f, 4));
	estrellasSystem04.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-2,2,-20,-5));
	estrellasSystem04.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem04.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
	estrellasSystem04.setScaleCenter(0,0);
	estrellasSystem04.setScale(zoom);
	
	attachChild(estrellasSystem04);
	n_emisor += 1;
	
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem04.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem04.detachSelf();
	    	n_emisor -= 1;
	    } 
	}));
	
}

public void init_estrellas5(final float x, final float y, float radio){
	
	estrellasEmitter05 = new CircleParticleEmitter(x,y, radio); 
	
	estrellasSystem05 = new SpriteParticleSystem(this.estrellasEmitter05, 3, 10, 20, resourcesManager.particulaEstrellas, vbom);
	estrellasSystem05.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.3f, 4));
	estrellasSystem05.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-2,2,-20,-5));
	estrellasSystem05.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem05.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
	estrellasSystem05.setScaleCenter(0,0);
	estrellasSystem05.setScale(zoom);
	
	attachChild(estrellasSystem05);
	n_emisor += 1;
	
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem05.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	estrellasSystem05.detachSelf();
	    	n_emisor -= 1;
	   
	    	
	    } 
	}));
	
}


/**
 * The buttons stay visible but stop receiving touches.
 */
public void desactivar_botones() {
	//Desactivando los botones del hud.
	hud.unregisterTouchArea(HUDbotMenu);
	hud.unregisterTouchArea(HUDbotReinicio);
	hud.unregisterTouchArea(HUDbotSiguiente);
}

}
