package com.dortavel.pacademo;

import java.util.Random;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class Fase_001 extends Escena_Base
{

    /**
     * aRio controls whether the river sound is paused and resumed with the scene. TesoroCogido
     * records that the treasure was taken, which affects the star count.
     */
    private boolean aRio, TesoroCogido;

    private int usermod, n_palos, i, tiempo_estrellas, cntestrellas;
    private Random aleatorio;

    private Sprite sCofre_Tesoro;

    //---------------------------------------------VARIABLES COMUNES DE CADA ESCENA---------------------------------------------

    private static int ANCHO_CASILLA = 38;
    /**
     * Cell to pixel: cell*38 + offset. Column 11 starts at x = 11*38+1 = 419, and row 22 at y =
     * 22*38+13 = 849.
     */
    private static int OFFSET_HORIZONTAL = 1;
    private static int OFFSET_VERTICAL = 13;

    private HUD hud;
    private Entity CapaHud;

    private Text tPuntos;

    private boolean bMusica, bSonido;
    private Sprite[] ramasfinal;

    private Sprite estrella1, estrella1v, estrella2, estrella2v, estrella3, estrella3v, estrella4, estrella4v, estrella5, estrella5v;

    private float VolSFX = 0.5f;
    private float VolMusica = 1.0f;

    //---------------------------------------------VARIABLES COMUNES DE CADA ESCENA---------------------------------------------
    private enum Meteo
    {
        SOLEADO, LLUVIOSO, NEVADO, NIEBLA, NOCHE
    }

    //---------------------------------------------HUD COMUN DE CADA ESCENA---------------------------------------------

    public Sprite HUDcentro, HUDcentros, HUDfondo, HUDesfera, HUDbotSiguiente, HUDbotReinicio, HUDmanecilla, HUDbotMenu, HUDbotContinuar, HUDbotTienda, HUDbotSonido, HUDbotMusica, HUDbotRejilla;

    /**
     * While false, button alpha updates are skipped, but volume changes still apply.
     */
    private boolean HUDvisible;
    boolean rejillavis;
    private int HUDopcion;

    public void ver_mov_estrellas(float tiempo_est)
    {
        // Tes is 1 when the treasure was taken, and it is subtracted from cntestrellas for stars
        // two to four, so the treasure does not count toward them. For example, cntestrellas 3
        // with the treasure gives 2: star two is gold, and stars three and four are white.
        int Tes = 0;
        if (TesoroCogido)
        {
            Tes = 1;
        }

        // CARGAMOS EN EL HUD LAS ESTRELLAS

        if (!estrella1.hasParent())
        {
            // Each star is attached only when it has no parent, because AndEngine refuses to
            // attach an entity that already has one. This lets the method be called once per star
            // step without piling up children.
            CapaHud.attachChild(estrella1);
        }
        if (!estrella2.hasParent())
        {
            CapaHud.attachChild(estrella2);
        }
        if (!estrella3.hasParent())
        {
            CapaHud.attachChild(estrella3);
        }
        if (!estrella4.hasParent())
        {
            CapaHud.attachChild(estrella4);
        }
        if (!estrella5.hasParent())
        {
            CapaHud.attachChild(estrella5);
        }

        if (!estrella1v.hasParent())
        {
            CapaHud.attachChild(estrella1v);
        }
        if (!estrella2v.hasParent())
        {
            CapaHud.attachChild(estrella2v);
        }
        if (!estrella3v.hasParent())
        {
            CapaHud.attachChild(estrella3v);
        }
        if (!estrella4v.hasParent())
        {
            CapaHud.attachChild(estrella4v);
        }
        if (!estrella5v.hasParent())
        {
            CapaHud.attachChild(estrella5v);
        }

        // PRIMERA ESTRELLA, SIEMPRE NORMAL
        if (tiempo_estrellas == 1)
        {
            // Every reveal grows the star from 0 to 1.5 over tiempo_est, then settles it to 1.0
            // over half that time. With tiempo_est 1.0 the peak comes at 1.0 s and the final size
            // at 1.5 s.
            estrella1.registerEntityModifier(new SequenceEntityModifier(
                    new ScaleModifier(tiempo_est, 0.0f, 1.5f),
                    new ScaleModifier(tiempo_est / 2, 1.5f, 1.0f)));
            // The timer fires at tiempo_est, when the star reaches its 1.5 peak, so the shake, the
            // burst and the explosion sound all land on the peak. Only gold stars get this; white
            // ones just scale and play their sound at once.
            registerUpdateHandler(new TimerHandler(
                    tiempo_est,
                    false,
                    new ITimerCallback()
                    {
                        @Override
                        public void onTimePassed(final TimerHandler pTimerHandler)
                        {
                            // Shakes the HUD layer five times. Each pass drops it 10 px in 0.02 s,
                            // then moves it from +5 back to the start in 0.1 s, so the shake lasts
                            // 0.6 s. The start position is read when the timer fires, so the layer
                            // ends where it was at that moment.
                            CapaHud.registerEntityModifier(new LoopEntityModifier(
                                    new SequenceEntityModifier(
                                            new MoveModifier(
                                                    0.02f,
                                                    CapaHud.getX(),
                                                    CapaHud.getX(),
                                                    CapaHud.getY(),
                                                    CapaHud.getY() + 10
                                            ),
                                            new MoveModifier(
                                                    0.1f,
                                                    CapaHud.getX(),
                                                    CapaHud.getX(),
                                                    CapaHud.getY() + 5,
                                                    CapaHud.getY()
                                            )
                                    )
                                    , 5)); //loop
                            init_estrellas_1(
                                    estrella1.getX(),
                                    estrella1.getY(),
                                    30
                            );
                            resourcesManager.sfxExplosion.play();
                        }
                    }));
        }
        // SEGUNDA ESTRELLA: NORMAL SI HAY MAS DE UNA, SI NO BLANCA
        if (tiempo_estrellas == 2)
        {
            // Star two is gold only when at least two stars remain after removing the treasure.
            // Star three needs three, and star four needs four.
            if ((cntestrellas - Tes) > 1)
            {
                estrella2.registerEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(tiempo_est, 0.0f, 1.5f),
                        new ScaleModifier(tiempo_est / 2, 1.5f, 1.0f)));

                registerUpdateHandler(new TimerHandler(
                        tiempo_est,
                        false,
                        new ITimerCallback()
                        {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler)
                            {
                                init_estrellas_2(
                                        estrella2.getX(),
                                        estrella2.getY(),
                                        30
                                );
                                CapaHud.registerEntityModifier(
                                        new LoopEntityModifier(
                                                new SequenceEntityModifier(
                                                        new MoveModifier(
                                                                0.02f,
                                                                CapaHud.getX(),
                                                                CapaHud.getX(),
                                                                CapaHud.getY(),
                                                                CapaHud.getY() + 10
                                                        ),
                                                        new MoveModifier(
                                                                0.1f,
                                                                CapaHud.getX(),
                                                                CapaHud.getX(),
                                                                CapaHud.getY() + 5,
                                                                CapaHud.getY()
                                                        )
                                                )
                                                , 5) //loop
                                );
                                resourcesManager.sfxExplosion.play();
                            }
                        }));
            }
            else
            {
                // The white star gets only the scale animation and a sound, with no timer, shake
                // or burst.
                estrella2v.registerEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(tiempo_est, 0.0f, 1.5f),
                        new ScaleModifier(tiempo_est / 2, 1.5f, 1.0f)));
                resourcesManager.sfxEstrellasBlanca.play();
            }
        }
        // TERCERA ESTRELLA: NORMAL SI HAY MAS DE DOS, SI NO BLANCA
        if (tiempo_estrellas == 3)
        {
            if ((cntestrellas - Tes) > 2)
            {
                estrella3.registerEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(tiempo_est, 0.0f, 1.5f),
                        new ScaleModifier(tiempo_est / 2, 1.5f, 1.0f)));

                registerUpdateHandler(new TimerHandler(
                        tiempo_est,
                        false,
                        new ITimerCallback()
                        {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler)
                            {
                                CapaHud.registerEntityModifier(
                                        new LoopEntityModifier(
                                                new SequenceEntityModifier(
                                                        new MoveModifier(
                                                                0.02f,
                                                                CapaHud.getX(),
                                                                CapaHud.getX(),
                                                                CapaHud.getY(),
                                                                CapaHud.getY() + 10
                                                        ),
                                                        new MoveModifier(
                                                                0.1f,
                                                                CapaHud.getX(),
                                                                CapaHud.getX(),
                                                                CapaHud.getY() + 5,
                                                                CapaHud.getY()
                                                        )
                                                )
                                                , 5) //loop
                                );
                                init_estrellas_3(
                                        estrella3.getX(),
                                        estrella3.getY(),
                                        30
                                );
                                resourcesManager.sfxExplosion.play();
                            }
                        }));
            }
            else
            {
                resourcesManager.sfxEstrellasBlanca.play();
                estrella3v.registerEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(tiempo_est, 0.0f, 1.5f),
                        new ScaleModifier(tiempo_est / 2, 1.5f, 1.0f)));
            }
        }    // CUARTA ESTRELLA: NORMAL SI HAY MAS DE TRES, SI NO BLANCA
        if (tiempo_estrellas == 4)
        {
            if ((cntestrellas - Tes) > 3)
            {
                estrella4.registerEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(tiempo_est, 0.0f, 1.5f),
                        new ScaleModifier(tiempo_est / 2, 1.5f, 1.0f)));
                registerUpdateHandler(new TimerHandler(
                        tiempo_est,
                        false,
                        new ITimerCallback()
                        {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler)
                            {
                                CapaHud.registerEntityModifier(
                                        new LoopEntityModifier(
                                                new SequenceEntityModifier(
                                                        new MoveModifier(
                                                                0.02f,
                                                                CapaHud.getX(),
                                                                CapaHud.getX(),
                                                                CapaHud.getY(),
                                                                CapaHud.getY() + 10
                                                        ),
                                                        new MoveModifier(
                                                                0.1f,
                                                                CapaHud.getX(),
                                                                CapaHud.getX(),
                                                                CapaHud.getY() + 5,
                                                                CapaHud.getY()
                                                        )
                                                )
                                                , 5) //loop
                                );
                                init_estrellas_4(
                                        estrella4.getX(),
                                        estrella4.getY(),
                                        30
                                );
                                resourcesManager.sfxExplosion.play();
                            }
                        }));
            }
            else
            {
                resourcesManager.sfxEstrellasBlanca.play();

                estrella4v.registerEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(tiempo_est, 0.0f, 1.5f),
                        new ScaleModifier(tiempo_est / 2, 1.5f, 1.0f)));
            }
        }    // QUINTA ESTRELLA: NORMAL CON TESORO O MAS DE CUATRO, SI NO BLANCA
        // The fifth star is revealed on a tiempo_estrellas value of 6, not 5; a value of 5 matches
        // no branch here and reveals nothing. The star is gold when the treasure was taken or more
        // than four stars remain after removing it, and white otherwise.
        if (tiempo_estrellas == 6)
        {
            if (((cntestrellas - Tes) <= 4) && !TesoroCogido)
            {
                resourcesManager.sfxEstrellasBlanca.play();

                estrella5v.registerEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(tiempo_est, 0.0f, 1.5f),
                        new ScaleModifier(tiempo_est / 2, 1.5f, 1.0f)));
            }
            else
            {
                estrella5.registerEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(tiempo_est, 0.0f, 1.5f),
                        new ScaleModifier(tiempo_est / 2, 1.5f, 1.0f)));
                registerUpdateHandler(new TimerHandler(
                        tiempo_est,
                        false,
                        new ITimerCallback()
                        {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler)
                            {
                                CapaHud.registerEntityModifier(
                                        new LoopEntityModifier(
                                                new SequenceEntityModifier(
                                                        new MoveModifier(
                                                                0.02f,
                                                                CapaHud.getX(),
                                                                CapaHud.getX(),
                                                                CapaHud.getY(),
                                                                CapaHud.getY() + 10
                                                        ),
                                                        new MoveModifier(
                                                                0.1f,
                                                                CapaHud.getX(),
                                                                CapaHud.getX(),
                                                                CapaHud.getY() + 5,
                                                                CapaHud.getY()
                                                        )
                                                )
                                                , 5) //loop
                                );
                                init_estrellas_5(
                                        estrella5.getX(),
                                        estrella5.getY(),
                                        30
                                );
                                resourcesManager.sfxExplosion.play();

                            }
                        }));
            }
        }
    }

    public void ocultar_hud()
    {
        // HUDopcion 0 resumes play through Continuar before the HUD is taken down.
        if (HUDopcion == 0)
        {
            Continuar();
        }

        CapaHud.detachChild(HUDesfera);
        CapaHud.detachChild(HUDfondo);
        CapaHud.detachChild(HUDcentro);
        CapaHud.detachChild(HUDcentros);
        CapaHud.detachChild(estrella1);
        CapaHud.detachChild(estrella1v);
        CapaHud.detachChild(estrella2);
        CapaHud.detachChild(estrella2v);
        CapaHud.detachChild(estrella3);
        CapaHud.detachChild(estrella3v);
        CapaHud.detachChild(estrella4);
        CapaHud.detachChild(estrella4v);
        CapaHud.detachChild(estrella5);
        CapaHud.detachChild(estrella5v);
        CapaHud.detachChild(HUDmanecilla);
        CapaHud.detachChild(HUDbotSiguiente);
        CapaHud.detachChild(HUDbotReinicio);
        CapaHud.detachChild(HUDbotMenu);
        CapaHud.detachChild(HUDbotContinuar);
        CapaHud.detachChild(HUDbotTienda);
        CapaHud.detachChild(HUDbotSonido);
        CapaHud.detachChild(HUDbotMusica);
        CapaHud.detachChild(HUDbotRejilla);
        // Touch areas are unregistered as well as detached, so the hidden buttons no longer
        // receive taps.
        hud.unregisterTouchArea(HUDbotSiguiente);
        hud.unregisterTouchArea(HUDbotReinicio);
        hud.unregisterTouchArea(HUDbotMenu);
        hud.unregisterTouchArea(HUDbotContinuar);
        hud.unregisterTouchArea(HUDbotTienda);
        hud.unregisterTouchArea(HUDbotSonido);
        hud.unregisterTouchArea(HUDbotMusica);
        hud.unregisterTouchArea(HUDbotRejilla);
        // HUDvisible is cleared last. While it is false, the ver_rejilla, ver_sonido and
        // ver_musica methods skip the button alpha changes.
        hud.detachChild(CapaHud);
        HUDvisible = false;
    }

    public void ver_rejilla()
    {
        // A lit button (alpha 1.0) means on and a faded one (alpha 0.5) means off. Buttons change
        // only while the HUD is shown.
        if (rejillavis)
        {
            if (HUDvisible)
            {
                HUDbotRejilla.setAlpha(1.0f);
            }
        }
        else
        {
            if (HUDvisible)
            {
                HUDbotRejilla.setAlpha(0.5f);
            }
        }
    }

    public void ver_Zoom()
    {
    }

    public void ver_sonido()
    {
        if (bSonido)
        {
            if (HUDvisible)
            {
                HUDbotSonido.setAlpha(1.0f);
            }
            // Effects play at half volume when on and silent when off. Volumen() is always called,
            // so the level applies even with the HUD hidden.
            VolSFX = 0.5f;
        }
        else
        {
            if (HUDvisible)
            {
                HUDbotSonido.setAlpha(0.5f);
            }
            VolSFX = 0f;
        }
        Volumen();
    }

    public void ver_musica()
    {
        if (bMusica)
        {
            if (HUDvisible)
            {
                HUDbotMusica.setAlpha(1.0f);
            }
            // Music plays at full volume when on and silent when off. Volumen() applies it whether
            // or not the HUD is visible.
            VolMusica = 1.0f;
        }
        else
        {
            if (HUDvisible)
            {
                HUDbotMusica.setAlpha(0.5f);
            }
            VolMusica = 0f;
        }
        Volumen();
    }

    private void ver_palos()
    {
        // A new array is made on every call, and n_palos restarts at 0 so the branches stack from
        // row 22 upward.
        ramasfinal = new Sprite[25];
        String bloqueado;
        n_palos = 0;
        // The shared field i is the loop counter. Branches i+usermod for i from 0 to 3 are
        // checked, so at most four are placed even though the array holds 25.
        for (i = 0; i < 4; i++)
        {
            bloqueado = isPaloUnLocked(i + usermod);
            // isPaloUnLocked reports its result as a string, and only the exact text "true"
            // counts.
            if (bloqueado.equals("true"))
            {
                ramasfinal[n_palos] = new Sprite(
                        ANCHO_CASILLA * 11 + OFFSET_HORIZONTAL,
                        ((22 - n_palos) * ANCHO_CASILLA + OFFSET_VERTICAL),
                        resourcesManager.tRama, vbom);
                ramasfinal[n_palos].setScaleCenter(0.0f, 0.0f);
                ramasfinal[n_palos].setScale(0.1f);
                // The constructor position is replaced at once by this start point, (10*38+1+15,
                // 30*38+13) = (396, 1153).
                ramasfinal[n_palos].setPosition(
                        ANCHO_CASILLA * 10 + OFFSET_HORIZONTAL + 15,
                        ANCHO_CASILLA * 30 + OFFSET_VERTICAL);
                // Each branch waits n_palos+5 seconds, so branches appear at 5, 6, 7 and 8 s. Over
                // 1 s it then grows from 0.1 to 0.45 and moves to x = 12*38+1+7 = 464, y =
                // (22-n_palos)*38+26. For the first branch that is 862, and each later one sits 38
                // px higher.
                ramasfinal[n_palos].registerEntityModifier(
                        new SequenceEntityModifier(
                                new DelayModifier(n_palos + 5),
                                new ParallelEntityModifier(
                                        new ScaleModifier(1.0f, 0.1f, 0.45f),
                                        new MoveModifier(
                                                1.0f,
                                                ramasfinal[n_palos].getX(),
                                                (ANCHO_CASILLA * 12 + OFFSET_HORIZONTAL + 7),
                                                ramasfinal[n_palos].getY(),
                                                ((22 - n_palos) * ANCHO_CASILLA + OFFSET_VERTICAL + 13))
                                )
                        )
                );
                ramasfinal[n_palos].setRotationCenter(
                        ramasfinal[n_palos].getWidthScaled() / 2,
                        ramasfinal[n_palos].getHeightScaled() / 2
                );
                // nextInt(20) returns 0 to 19, so branches are tilted between 80 and 99 degrees.
                ramasfinal[n_palos].setRotation(aleatorio.nextInt(20) + 80);
                if ((n_palos == 2) || (n_palos == 4) || (n_palos == 7))
                {
                    ramasfinal[n_palos].setFlippedVertical(true);
                }

                // The grid cell in column 11 and the branch's target row becomes ARENA, one cell
                // per placed branch, moving upward from row 22.
                resourcesManager.casillas[11][22 - n_palos].tipo = Terreno.TipoTerreno.ARENA;
                this.attachChild(ramasfinal[n_palos]);
                n_palos++;
            }
        }
    }

    public void Texto_Valor(int casillax, int casillay, int valor)
    {
        // The Text buffer is sized by the length of this literal, which caps how many characters
        // setText can show later.
        resourcesManager.casillas[casillax][casillay].texto_casilla = new Text(
                0,
                0,
                resourcesManager.bfTextoJuego,
                "0",
                "1012345ddd5555555555555555555555555555555555555555555w267890".length(),
                new TextOptions(HorizontalAlign.RIGHT),
                vbom);
        resourcesManager.casillas[casillax][casillay].texto_casilla.setAlpha(1.0f);
        resourcesManager.casillas[casillax][casillay].texto_casilla.setText("" + valor);
        resourcesManager.casillas[casillax][casillay].texto_casilla.setScaleCenter(0.0f, 0.0f);
        resourcesManager.casillas[casillax][casillay].texto_casilla.setScale(0.2f);
        // Centers the scaled text on its cell: x*38 + 1 + 19 - width/2. ANCHO_CASILLA/2 is integer
        // division (19). For cell x = 3 this gives 134 minus half the text width.
        float px1 = resourcesManager.casillas[casillax][casillay].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + ANCHO_CASILLA / 2 - resourcesManager.casillas[casillax][casillay].texto_casilla.getWidthScaled() / 2;
        float py1 = resourcesManager.casillas[casillax][casillay].y * ANCHO_CASILLA + OFFSET_VERTICAL + ANCHO_CASILLA / 2 - resourcesManager.casillas[casillax][casillay].texto_casilla.getHeightScaled() / 2;

        // tPuntos blinks six times, 0.4 s each, for 2.4 s in total.
        this.tPuntos.registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new AlphaModifier(0.2f, 1.0f, 0.0f),
                                new AlphaModifier(0.2f, 0.0f, 1.0f)),
                        6)
        );
        resourcesManager.casillas[casillax][casillay].texto_casilla.setPosition(px1, py1);

        // The value rises 100 px over 2 s. It starts fading at 1 s and is invisible from 1.5 s.
        resourcesManager.casillas[casillax][casillay].texto_casilla.registerEntityModifier(
                new ParallelEntityModifier(
                        new MoveModifier(2.0f, px1, px1, py1, py1 - 100),
                        new SequenceEntityModifier(
                                new  DelayModifier(1.0f),
                                new AlphaModifier(0.5f, 1.0f, 0.0f))
                )
        );
        // Attached before the z-index is set, and removed again by the timer below.
        this.attachChild(resourcesManager.casillas[casillax][casillay].texto_casilla);
        // Drawn one z-level above the coin shadow that belongs to this cell.
        resourcesManager.casillas[casillax][casillay].texto_casilla.setZIndex(resourcesManager.sSombraMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getZIndex() + 1);
        // At 2 s, when the rise ends, the text is detached and the cell's reference is cleared.
        registerUpdateHandler(new TimerHandler(
                2,
                false,
                new ITimerCallback()
                {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler)
                    {
                        resourcesManager.casillas[casillax][casillay].texto_casilla.detachSelf();
                        resourcesManager.casillas[casillax][casillay].texto_casilla = null;

                    }
                }));
    }

    public void Coger_Objeto(int casillax, int casillay, Sprite objeto)
    {

        // The full scaled width is subtracted, so the object's right edge sits on the cell center.
        // Vertically it is centered and raised 10 px.
        float px1 = resourcesManager.casillas[casillax][casillay].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + ANCHO_CASILLA / 2 - objeto.getWidthScaled();
        float py1 = resourcesManager.casillas[casillax][casillay].y * ANCHO_CASILLA + OFFSET_VERTICAL + ANCHO_CASILLA / 2 - objeto.getHeightScaled() / 2 -10;
        objeto.setPosition(px1, py1);
        // The object rises 100 px over 2 s, waits until 5 s, then fades out by 5.5 s.
        objeto.registerEntityModifier(
                new ParallelEntityModifier(
                        new MoveModifier(2.0f, px1, px1, py1, py1 - 100),
                        new SequenceEntityModifier(
                                new DelayModifier(5.0f),
                                new AlphaModifier(0.5f, 1.0f, 0.0f)))
        );

        this.attachChild(objeto);
        objeto.setZIndex(resourcesManager.sSombraMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getZIndex() + 1);
        // The 8 s timer fires after that fade has finished. It detaches sCofre_Tesoro and clears
        // the field.
        registerUpdateHandler(new TimerHandler(
                8.0f,
                false,
                new ITimerCallback()
                {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler)
                    {
                        sCofre_Tesoro.detachSelf();
                        sCofre_Tesoro = null;
                    }
                }));
    }

    //------------------------------------------------------------------------------------------------------------------------
    //FUNCIONES DEL CICLO DE VIDA DE LA ESCENA
    //------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onPauseScene()
    {
        // Scene music and ambience pause with the scene. The river loop is touched only when aRio
        // is set.
        resourcesManager.mFase1.pause();
        resourcesManager.atmos.pause();
        if (aRio)
        {
            resourcesManager.mfxRio.pause();
        }
    }

    @Override
    public void onResumeScene()
    {
        // This mirrors onPauseScene, so the river loop resumes only when aRio is set.
        resourcesManager.mFase1.play();
        resourcesManager.atmos.play();
        if (aRio)
        {
            resourcesManager.mfxRio.play();
        }
    }
}
