package com.dortavel.pacademo;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class MainMenuScene extends Escena_Base {

    private static int NIVEL_MAX = 26;
    private boolean Musica, Sonido, Rejilla;
    private int Zoom, Lenguaje;
    private float zoom, VolSFX;
    private int i;

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    private float VolMUS;
    Variables Var;

    /**
     * Every database helper opens its own myDatabase and closes it before returning. A refresh of
     * the profile cards therefore opens one connection per lookup, nine per level.
     */
    private int setMoney(int Money, int user) {
        myDatabase myDB = new myDatabase(activity);
        int myReturn = myDB.setMoney(Money, user);
        myDB.close();
        return myReturn;
    }


    private int getMoney(int user) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.getMoney(user);
        myDB.close();
        return myReturn;
    }

    private int setScore(int score) {
        myDatabase myDB = new myDatabase(activity);
        int myReturn = myDB.setScore(score);
        myDB.close();
        return myReturn;
    }

    private int getStars(int nivel) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.getStars(nivel);
        myDB.close();
        return myReturn;
    }

    private String isLevelUnLocked(int levelNum) {
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isLevelUnLocked(levelNum);
        myDB.close();
        return myReturn;
    }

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
     * Copies the current options into Var before leaving the menu, so the level starts with the
     * same settings the menu shows.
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
        // Any Zoom value other than 1 or 2, including 0 or an unexpected stored value, is treated
        // as 3.
        if (Zoom == 1) {
            Var.setRes(1);
        } else if (Zoom == 2) {
            Var.setRes(2);
        } else {
            Var.setRes(3);
        }

        resourcesManager.sfxBotones.play();
        // The timer fires once after 0.7 s to build the first level, then removes itself from the
        // scene's update handlers.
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
     * Pausing the scene pauses the menu music, and resuming starts it again.
     */
    @Override
    public void onPauseScene() {
        resourcesManager.mFase0.pause();
    }

    @Override
    public void onResumeScene() {
        resourcesManager.mFase0.play();
    }

    private String isPaloUnLocked(int levelNum) {
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isPaloUnLocked(levelNum);
        myDB.close();
        return myReturn;
    }

    /**
     * Shows 24 trophies keyed by profile*100 + 1..24. Locked ones stay fully opaque but are tinted
     * black instead of hidden.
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
     * Persists the option flags for the current profile as the strings "true"/"false". It maps
     * each flag to volume 1 or 0 and then applies the volume.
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
     * Loads the options of the current profile. Comparing with "true".equals makes a null or any
     * other stored value read as off.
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
     * Keeps exactly one button of each ok/cancel pair, and one of the three zoom buttons, both
     * visible and registered for touch. A tap can then only reach the button that matches the
     * current state.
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

    private String isTesoroUnLocked(int levelNum) {
        myDatabase myDB = new myDatabase(activity);
        String myReturn = myDB.isTesoroUnLocked(levelNum);
        myDB.close();
        return myReturn;
    }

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

    private int isZoom(int user) {
        myDatabase myDB = new myDatabase(activity);
        int myReturn = myDB.isZoom(user);
        myDB.close();
        return myReturn;
    }

    private int Musica(int user, String isUnLocked) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.Musica(user, isUnLocked);
        myDB.close();
        return myReturn;
    }

    private int Sonido(int user, String isUnLocked) {
        myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);
        int	myReturn = myDB.Sonido(user, isUnLocked);
        myDB.close();
        return myReturn;
    }

    private int Rejilla(int user, String isUnLocked) {
        myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.Rejilla(user, isUnLocked);
        myDB.close();
        return myReturn;
    }

    private int Zoom(int user, int isUnLocked) {
        myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.Zoom(user, isUnLocked);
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

    private int unLockTodo(int usuario) {
        myDatabase	myDB	=	new	myDatabase(Gestor_Recursos.getInstance().activity);
        int myReturn = myDB.unLockTodo(usuario);
        myDB.close();
        return  myReturn;
    }

    /**
     * Resets a profile to music and sound on, grid off and zoom 1. It then resets level progress
     * and money and refreshes all three profile cards.
     */
    public void Borrar_Perfil(int usuario) {
        int user = usuario;

        int	aux_Zoom = 1;

        Musica(user, "true");
        Sonido(user, "true");
        Rejilla(user, "false");
        Zoom(user, aux_Zoom);

        // From here on, user is the *100 level key, while usuario stays the bare index that
        // unLockTodo and setMoney expect.
        user *= 100;
        unLockTodo(usuario);
        // Runs after unLockTodo, so the profile's first level flag is the last one written and
        // always ends as "true".
        unLockLevel(user + 1, "true");
        setMoney(0, usuario);

        actualizar_perfiles();
    }

    public void actualizar_perfiles() {
        int estrella1 = 0;
        int estrella2 = 0;
        int estrella3 = 0;
        float porc1;
        float porc2;
        float porc3;
        // The counters start at -1 so that they end up as unlocked levels minus one. The first
        // level is always unlocked, so the value counts completed levels, and counter + 1 is the
        // level currently reached.
        int niveles_desb1 = -1;
        int niveles_desb2 = -1;
        int niveles_desb3 = -1;
        int palos1 = 0;
        int palos2 = 0;
        int palos3 = 0;
        String isUnLocked = "true";

        // The first level of every profile is unlocked before counting, so each counter reaches at
        // least 0.
        unLockLevel(1, "true");
        unLockLevel(101, "true");
        unLockLevel(201, "true");

        // Level keys are profile*100 + level number, so profiles 0, 1 and 2 use keys 1..26,
        // 101..126 and 201..226.
        for (i = 0; i < NIVEL_MAX; i++) {
            estrella1 = estrella1 + getStars(i + 1);
            estrella2 = estrella2 + getStars(i + 101);
            estrella3 = estrella3 + getStars(i + 201);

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
        // Progress percentage is half stars and half completed levels: stars*50/125 gives up to 50
        // for 125 stars, and each completed level adds 2. For example, 10 stars with 3 levels
        // unlocked (counter 2) gives 4 + 4 = 8%.
        porc1 = ((estrella1 * 50) / 125.0f) + (niveles_desb1 * 2.0f);
        porc2 = ((estrella2 * 50) / 125.0f) + (niveles_desb2 * 2.0f);
        porc3 = ((estrella3 * 50) / 125.0f) + (niveles_desb3 * 2.0f);

        // If no level reads as unlocked, the counter stays at -1 and the level term is -2. This
        // clamp keeps the shown percentage from going negative.
        if (porc1 < 0)
            porc1 = 0;
        if (porc2 < 0)
            porc2 = 0;
        if (porc3 < 0)
            porc3 = 0;

        tPerfil1.setText("" + 1);
        tPerfil1.setScaleCenter(tPerfil1.getWidth() / 2, tPerfil1.getHeight() / 2);
        tPerfil1.setScale(0.4f / zoom);
        tPerfil1.setRotationCenter(0, 0);
        // Subtracting the scaled width right-aligns the text so that it ends at x = 90. The lines
        // at 180 below align the same way.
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

        tPerfil1Porcentaje.setText((int) porc1 + "%");
        tPerfil1Porcentaje.setScaleCenter(0, 0);
        tPerfil1Porcentaje.setScale(0.5f / zoom);
        // Centres the percentage horizontally over the width of the profile button.
        tPerfil1Porcentaje.setPosition((resourcesManager.bot_Perfil1.getWidth() / 2.0f) - (tPerfil1Porcentaje.getWidthScaled() / 2.0f), 30);

        // A counter of 25 or more (26 unlocked) shows FINAL. Otherwise the label uses "F" when
        // Lenguaje is 1 and "L" for any other value.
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
        tPerfil1Fase.setPosition(180.0f - tPerfil1Fase.getWidthScaled(), 105);

        // Money is keyed by the bare profile index 0, 1 or 2, not by the *100 level key.
        tPerfil1Dinero.setText("" + getMoney(0));
        tPerfil1Dinero.setScaleCenter(0, 0);
        tPerfil1Dinero.setScale(0.3f / zoom);
        tPerfil1Dinero.setPosition(180.0f - tPerfil1Dinero.getWidthScaled(), 145);

        // Shows the number of unlocked palos next to the fixed value 8.
        tPerfil1Palos.setText(palos1 + "  " + 8);
        tPerfil1Palos.setScaleCenter(0, 0);
        tPerfil1Palos.setScale(0.3f / zoom);
        tPerfil1Palos.setPosition(180.0f - tPerfil1Palos.getWidthScaled(), 185);

        tPerfil2Porcentaje.setText((int) porc2 + "%");
        tPerfil2Porcentaje.setScaleCenter(0, 0);
        tPerfil2Porcentaje.setScale(0.5f / zoom);
        tPerfil2Porcentaje.setPosition((resourcesManager.bot_Perfil2.getWidth() / 2.0f) - (tPerfil2Porcentaje.getWidthScaled() / 2.0f), 30);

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
        tPerfil2Fase.setPosition(180.0f - tPerfil2Fase.getWidthScaled(), 105);

        tPerfil2Dinero.setText("" + getMoney(1));
        tPerfil2Dinero.setScaleCenter(0, 0);
        tPerfil2Dinero.setScale(0.3f / zoom);
        tPerfil2Dinero.setPosition(180.0f - tPerfil2Dinero.getWidthScaled(), 145);

        tPerfil2Palos.setText(palos2 + "  " + 8);
        tPerfil2Palos.setScaleCenter(0, 0);
        tPerfil2Palos.setScale(0.3f / zoom);
        tPerfil2Palos.setPosition(180.0f - tPerfil2Palos.getWidthScaled(), 185);

        tPerfil3Porcentaje.setText((int) porc3 + "%");
        tPerfil3Porcentaje.setScaleCenter(0, 0);
        tPerfil3Porcentaje.setScale(0.5f / zoom);
        tPerfil3Porcentaje.setPosition((resourcesManager.bot_Perfil3.getWidth() / 2.0f) - (tPerfil3Porcentaje.getWidthScaled() / 2.0f), 30);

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
        tPerfil3Fase.setPosition(180.0f - tPerfil3Fase.getWidthScaled(), 105);

        tPerfil3Dinero.setText("" + getMoney(2));
        tPerfil3Dinero.setScaleCenter(0, 0);
        tPerfil3Dinero.setScale(0.3f / zoom);
        tPerfil3Dinero.setPosition(180.0f - tPerfil3Dinero.getWidthScaled(), 145);

        tPerfil3Palos.setText(palos3 + "  " + 8);
        tPerfil3Palos.setScaleCenter(0, 0);
        tPerfil3Palos.setScale(0.3f / zoom);
        tPerfil3Palos.setPosition(180.0f - tPerfil3Palos.getWidthScaled(), 185);
    }

    private TimerHandler ver_nubes;
    private HUD mHUD;
    private Sprite[] sTrofeos;
    private Sprite pantallaMusica_ok,
            pantallaMusica_cancelar,
            pantallaSonido_ok,
            pantallaSonido_cancelar,
            pantallaRejilla_ok,
            pantallaRejilla_cancelar,
            pantallaZoom_x1,
            pantallaZoom_x2,
            pantallaZoom_x3;

    private Text tPerfil1,
            tPerfil1Porcentaje,
            tPerfil1Fase,
            tPerfil1Dinero,
            tPerfil1Palos;
    private Text tPerfil2,
            tPerfil2Porcentaje,
            tPerfil2Fase,
            tPerfil2Dinero,
            tPerfil2Palos;
    private Text tPerfil3,
            tPerfil3Porcentaje,
            tPerfil3Fase,
            tPerfil3Dinero,
            tPerfil3Palos;
}
