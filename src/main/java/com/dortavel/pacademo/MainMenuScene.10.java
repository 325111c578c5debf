package com.dortavel.pacademo;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/**
 * Main menu scene whose options panel is built on mHUD. The Musica, Sonido, Rejilla and Zoom
 * fields hold the choices while the panel is open, and they are copied into Var only when
 * pantalla_ok is released.
 */
public class MainMenuScene extends Escena_Base {

    private Sprite pantallaSonido_ok;
    private Sprite pantallaSonido_cancelar;
    private Sprite pantallaRejilla_ok;
    private Sprite pantallaRejilla_cancelar;
    private Sprite pantallaMusica_ok;
    private Sprite pantallaMusica_cancelar;
    private Sprite pantallaZoom_x1;
    private Sprite pantallaZoom_x2;
    private Sprite pantallaZoom_x3;
    private Sprite pantalla_fondo;
    private Sprite pantalla_ok;
    private Sprite pantalla_cancelar;
    private Sprite Centro_Opciones;
    private Sprite Centro_Opciones1;
    private Text tOpcionesOpciones;
    private Text tOpcionesMusica;
    private Text tOpcionesSonido;
    private Text tOpcionesRejilla;
    private Text tOpcionesZoom;
    private int Zoom;
    private boolean Musica;
    private boolean Sonido;
    private boolean Rejilla;
    private boolean bloqBot;
    private float trans = (float) 0.4;
    private HUD mHUD;
    Variables Var;

    /**
     * Builds the options panel on mHUD, creating new sprites on every call. The Text fields are
     * reused, so detach_opciones must have run before this is called again. Otherwise attachChild
     * fails because the texts still have a parent.
     */
    public void pantalla_opciones() {   // <editor-fold defaultstate="collapsed" desc="pantalla_opciones">

        oscurecer();
        bloqBot = true; //bloqueamos botones pantalla principal

        // A scale center of 0,0 keeps the top-left corner fixed, so setPosition and getWidthScaled
        // both refer to the scaled box.
        tOpcionesOpciones.setScaleCenter(0, 0);
        tOpcionesOpciones.setScale(0.6f);
        // Right-aligns the title at x = 650. For example, a width of 200 scaled by 0.6 gives 120,
        // so x becomes 530.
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

        // Everything attached below is positioned relative to this sprite. For example,
        // pantalla_ok at (550, 650) lands at (605, 800) on the HUD.
        pantalla_fondo = new Sprite(55, 150, resourcesManager.fondo_opciones, vbom);
        pantalla_fondo.setAlpha(0.9f);
        pantalla_ok = new Sprite(550, 650, resourcesManager.boton_volver_region, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // On release the panel is applied and closed first, then the flags are copied into
                // Var. The flags are still readable after detach_opciones because they are fields,
                // not children.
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
                    // Any value other than 1 or 2 is saved as 3, including the int default of 0 if
                    // Zoom was never set.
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
                // Pressing dims the button to trans (0.4). Releasing sets it to 0.8, not back to
                // fully opaque.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    setAlpha(trans); //trans es un float que indica la transparencia

                }


                // Returns true for every action, so the touch never reaches areas underneath.
                return true;
            }
        };
        // Toggle pair: the ok and cancelar sprites share one position. Only one of them should be
        // visible and registered at a time, and ok showing means Musica is true. The handlers use
        // the sibling field assigned just below, which works because touches only arrive after
        // this method has returned.
        pantallaMusica_ok = new Sprite(575, 155, resourcesManager.pantalla_confirmacion_boton_ok_region2, vbom) {
            @Override                                                                 //macro que fija drithering en todas las texturas para evitar artefactos al a#umentar el alpha
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Visibility and touch registration are swapped together. A hidden sprite left
                // registered would still catch taps at the same spot and flip the flag back.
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
        // Same toggle pattern as the music pair: ok showing means Sonido is true.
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
        // Same toggle pattern: ok showing means Rejilla is true.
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
        // Three zoom sprites are stacked at (560, 475). Each tap cycles x1 → x2 → x3 → x1, shows
        // and registers only the next sprite, and sets Zoom to that sprite's number. Zoom must
        // stay equal to the number of the visible sprite.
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
        // Rotating around the sprite's middle makes the circle spin in place, one full turn every
        // 5 seconds, looped with no end.
        Centro_Opciones.setRotationCenter(Centro_Opciones.getWidthScaled() / 2, Centro_Opciones.getHeightScaled() / 2);
        Centro_Opciones.registerEntityModifier(new LoopEntityModifier(new RotationModifier(5, 0f, 360f)));
        // Not animated; it sits at the same spot and is attached after the spinning circle, so it
        // is drawn on top of it.
        Centro_Opciones1 = new Sprite(30, -40, resourcesManager.HUDcentro1s, vbom);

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

        // pantalla_ok is the only area registered directly in this method; none of the toggle
        // sprites is registered here.
        activar_Opciones();

        mHUD.registerTouchArea(pantalla_ok);
    }   // </editor-fold> 
    /**
     * Removes the panel's children and touch areas from mHUD. Both sprites of every toggle pair
     * are unregistered because which one is registered depends on the last taps. This must run
     * before pantalla_opciones is called again so the reused Text fields are free to be attached.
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

        // Detaching pantalla_fondo also takes the two circle sprites still attached to it off the
        // HUD.
        mHUD.detachChild(pantalla_fondo);

    }
}
