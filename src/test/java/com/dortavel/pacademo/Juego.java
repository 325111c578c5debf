package com.dortavel.pacademo;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** Test helper: launches Motor as the host does, lets time pass on the main Looper, taps its view and reads what it shows. */
public class Juego {
	public final ActivityController<Motor> controlador;
	public final Motor motor;

	public Juego() {
		// The singletons outlive one test in Robolectric's sandbox: start each game from a fresh process state.
		Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.SCENE_SPLASH;
		poner(Variables.class, null, "instance", null);
		controlador = Robolectric.buildActivity(Motor.class).setup();
		motor = controlador.get();
		poner(Gestor_Escenas.class, Gestor_Escenas.getInstance(), "engine", motor.getEngine());
	}

	/** Starts the game and leaves it on the menu's profile screen. */
	public static Juego enMenu() {
		Juego juego = new Juego();
		juego.avanzar(6);
		juego.tocar(400, 600);
		juego.avanzar(5);
		return juego;
	}

	/** Unlocks levels 1..n for profile 1, picks that profile, taps JUGAR and level n; leaves the level just shown (before its 8 s intro). */
	public static Juego enNivel(int n) {
		myDatabase db = new myDatabase(org.robolectric.RuntimeEnvironment.getApplication());
		for (int i = 1; i <= n; i++) {
			db.unLockLevel(i, "true");
		}
		db.close();
		Juego juego = enMenu();
		juego.tocar(150, 850);
		juego.avanzar(2.5);
		juego.tocar(400, 95);
		juego.avanzar(1.5);
		juego.tocar(90 + 150 * ((n - 1) % 5), 90 + 150 * ((n - 1) / 5));
		juego.avanzar(2);
		return juego;
	}

	/** Starts level n from the menu and waits until its input is on (the scene is about 8.3 s old). */
	public static Juego jugando(int n) {
		Juego juego = enNivel(n);
		juego.avanzar(7);
		return juego;
	}

	/** Taps 80 px from the character's centre towards (dx, dy), which steps one cell that way, and lets the step end. */
	public void paso(int dx, int dy) {
		IEntity prota = Gestor_Recursos.getInstance().Prota.aSprite;
		tocarEscena(prota.getX() + 19 + 80 * dx, prota.getY() + 19 + 80 * dy);
		avanzar(1.1);
	}

	public void avanzar(double segundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (segundos * 1000)));
	}

	public Escena_Base escena() {
		return Gestor_Escenas.getInstance().getCurrentScene();
	}

	public Camera camara() {
		return motor.getEngine().getCamera();
	}

	/** Taps (down, then up) a point of the 800x1232 screen. */
	public void tocar(float x, float y) {
		View vista = ((ViewGroup) motor.findViewById(android.R.id.content)).getChildAt(0);
		float vx = x * vista.getWidth() / camara().getSurfaceWidth();
		float vy = y * vista.getHeight() / camara().getSurfaceHeight();
		long t = SystemClock.uptimeMillis();
		vista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0));
		vista.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, vx, vy, 0));
		avanzar(0.05);
	}

	/** Taps a point given in scene coordinates, through the camera as it stands. */
	public void tocarEscena(float x, float y) {
		Camera c = camara();
		tocar((x - c.getXMin()) * c.getZoomFactor(), (y - c.getYMin()) * c.getZoomFactor());
	}

	public void atras() {
		motor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The texts the current scene and its HUD show, in tree order. */
	public List<String> textos() {
		List<String> textos = new ArrayList<>();
		recoger(escena(), textos);
		if (camara().getHUD() != null) {
			recoger(camara().getHUD(), textos);
		}
		return textos;
	}

	public String todo() {
		return String.join(" | ", textos());
	}

	private static void recoger(IEntity e, List<String> textos) {
		if (!e.isVisible()) {
			return;
		}
		if (e instanceof Text && ((Text) e).getText().length() > 0) {
			textos.add(((Text) e).getText().toString());
		}
		for (int i = 0; i < e.getChildCount(); i++) {
			recoger(e.getChildByIndex(i), textos);
		}
	}

	public static Object leer(Object objeto, String campo) {
		try {
			Field f = buscar(objeto.getClass(), campo);
			return f.get(objeto);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void poner(Class<?> clase, Object objeto, String campo, Object valor) {
		try {
			buscar(clase, campo).set(objeto, valor);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field buscar(Class<?> clase, String campo) throws NoSuchFieldException {
		for (Class<?> c = clase; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(campo);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// sigue con la superclase
			}
		}
		throw new NoSuchFieldException(campo);
	}
}
