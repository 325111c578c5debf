package com.dortavel.pacademo;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Rectangle;

@SuppressWarnings("unused")
public class Fase_001 extends Escena_Base {

	private HUD hud;
	private Rectangle RectMovimiento;
	private boolean bActivo;
	private boolean CntTiempoActivo;

	/**
	 * Switches off player input: both sets of movement zones are unregistered and detached, and
	 * RectMovimiento stops taking touches while staying attached.
	 */
	public void desactivar() {
		//BOTONES MOVIMIENTO DEL PERSONAJE
		this.unregisterTouchArea(resourcesManager.Prota.zona7);
		this.unregisterTouchArea(resourcesManager.Prota.zona8);
		this.unregisterTouchArea(resourcesManager.Prota.zona9);
		this.unregisterTouchArea(resourcesManager.Prota.zona4);
		this.unregisterTouchArea(resourcesManager.Prota.zona6);
		this.unregisterTouchArea(resourcesManager.Prota.zona1);
		this.unregisterTouchArea(resourcesManager.Prota.zona2);
		this.unregisterTouchArea(resourcesManager.Prota.zona3);
		
		this.detachChild(resourcesManager.Prota.zona7);
		this.detachChild(resourcesManager.Prota.zona8);
		this.detachChild(resourcesManager.Prota.zona9);
		this.detachChild(resourcesManager.Prota.zona4);
		this.detachChild(resourcesManager.Prota.zona6);
		this.detachChild(resourcesManager.Prota.zona1);
		this.detachChild(resourcesManager.Prota.zona2);
		this.detachChild(resourcesManager.Prota.zona3);
		
		this.unregisterTouchArea(resourcesManager.Prota.zona7_1);
		this.unregisterTouchArea(resourcesManager.Prota.zona8_1);
		this.unregisterTouchArea(resourcesManager.Prota.zona9_1);
		this.unregisterTouchArea(resourcesManager.Prota.zona4_1);
		this.unregisterTouchArea(resourcesManager.Prota.zona6_1);
		this.unregisterTouchArea(resourcesManager.Prota.zona1_1);
		this.unregisterTouchArea(resourcesManager.Prota.zona2_1);
		this.unregisterTouchArea(resourcesManager.Prota.zona3_1);
		
		this.detachChild(resourcesManager.Prota.zona7_1);
		this.detachChild(resourcesManager.Prota.zona8_1);
		this.detachChild(resourcesManager.Prota.zona9_1);
		this.detachChild(resourcesManager.Prota.zona4_1);
		this.detachChild(resourcesManager.Prota.zona6_1);
		this.detachChild(resourcesManager.Prota.zona1_1);
		this.detachChild(resourcesManager.Prota.zona2_1);
		this.detachChild(resourcesManager.Prota.zona3_1);
		
		this.unregisterTouchArea(RectMovimiento);
		bActivo = false;
		
		//BOTONES HUD
		hud.unregisterTouchArea(resourcesManager.botZoom.sprite);
		
		//CONTROL DE TIEMPO
		CntTiempoActivo = false;
	}

	/**
	 * Registers touch areas only; it reattaches no zones and sets neither bActivo nor
	 * CntTiempoActivo.
	 */
	public void activar() {
		//BOTONES MOVIMIENTO DEL PERSONAJE
		this.registerTouchArea(resourcesManager.Prota.zona7);
		this.registerTouchArea(resourcesManager.Prota.zona8);
		this.registerTouchArea(resourcesManager.Prota.zona9);
		this.registerTouchArea(resourcesManager.Prota.zona4);
		this.registerTouchArea(resourcesManager.Prota.zona6);
		this.registerTouchArea(resourcesManager.Prota.zona1);
		this.registerTouchArea(resourcesManager.Prota.zona2);
		this.registerTouchArea(resourcesManager.Prota.zona3);
		
		this.registerTouchArea(RectMovimiento);
		
		//BOTONES HUD
		hud.registerTouchArea(resourcesManager.botZoom.sprite);
		hud.registerTouchArea(resourcesManager.botPausa.sprite);
	}
}
