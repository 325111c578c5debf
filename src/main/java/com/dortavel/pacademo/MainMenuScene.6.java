package com.dortavel.pacademo;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * Menu scene that switches between screens by sliding shared sprites from resourcesManager with
 * one-second MoveModifiers. pantalla holds the current screen number; this class sets it to 2 and
 * 3 and tests it for 1 and 4.
 */
public class MainMenuScene extends Escena_Base {
    private LoopEntityModifier Modificador_Texto;
    /**
     * Starts at 1, so the first pantalla2 call takes the delayed slide-down path.
     */
    private int pantalla     = 1;
    private Sprite parallaxm,parallaxn,fondotrofeos;
    private Text     tTexto1;
    private Sprite sBandera0,sBandera1;
    private Sprite sPerfiln1;
    private Sprite sPerfiln2;
    private Sprite sPerfiln3;
    private int i;
    /**
     * Only NIVEL_MAX - 1 entries of resourcesManager.Bot are moved. With 26, that is indices 0 to
     * 24, or 25 sprites.
     */
    private static int NIVEL_MAX=26;

    /**
     * Shows screen 2. It comes from screen 1 by sliding down, from screen 4 by sliding left, and
     * from any other state by sliding right. Every path leaves pantalla at 2.
     */
    public void pantalla2(){
        if(pantalla==1)
        {
            // The state changes at once, not when the timer fires. A second call within that
            // second takes the final else branch.
            pantalla=2;
            // After a short delay, slide the profile screen out downwards
            registerUpdateHandler(new TimerHandler(1f , false , new ITimerCallback()
            {
                // Start positions are read when the timer fires, one second after the call.
                // Anything moved during the delay slides from where it is then.
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler)
                {
                    resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1 ,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()+700));
                    resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX(), resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()+700));
                    resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1 , resourcesManager.bot_salir.getX(),resourcesManager.bot_salir.getX(),resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()+700));
                    resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_opciones.getX(),resourcesManager.bot_salir.getX(),resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()+700));
                    resourcesManager.   bot_mercado.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_mercado.getX(), resourcesManager.  bot_mercado.getX(), resourcesManager.  bot_mercado.getY(), resourcesManager.  bot_mercado.getY()+700));
                    resourcesManager.   bot_trofeos.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_trofeos.getY(), resourcesManager.  bot_trofeos.getY()+700));
                    parallaxm.registerEntityModifier(new MoveModifier(1, parallaxm.getX(), parallaxm.getX(), parallaxm.getY(), parallaxm.getY()+100));
                    parallaxn.registerEntityModifier(new MoveModifier(1, parallaxn.getX(), parallaxn.getX(), parallaxn.getY(), parallaxn.getY()+500));
                    resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()+500));
                    // Tints from black to full colour over the same second as the slide.
                    parallaxn.registerEntityModifier(new ColorModifier(1,0,1,0,1,0,1));
                    parallaxm.registerEntityModifier(new ColorModifier(1,0,1,0,1,0,1));
                    resourcesManager.panueloSprite.registerEntityModifier(new ColorModifier(1,0,1,0,1,0,1));
                    resourcesManager. bot_Perfil1.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_Perfil1.getX(), resourcesManager. bot_Perfil1.getX(), resourcesManager. bot_Perfil1.getY(), resourcesManager. bot_Perfil1.getY()+700));
                    resourcesManager. bot_Perfil2.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_Perfil2.getX(), resourcesManager. bot_Perfil2.getX(), resourcesManager. bot_Perfil2.getY(), resourcesManager. bot_Perfil2.getY()+700));
                    resourcesManager. bot_Perfil3.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_Perfil3.getX(), resourcesManager. bot_Perfil3.getX(), resourcesManager. bot_Perfil3.getY(), resourcesManager. bot_Perfil3.getY()+700));
                    // Removes the looping text modifier before the text slides and fades.
                    // Otherwise it would keep running alongside the exit animation.
                    tTexto1.unregisterEntityModifier(Modificador_Texto);
                    tTexto1.registerEntityModifier(new MoveModifier(1, tTexto1.getX(), tTexto1.getX(), tTexto1.getY(), tTexto1.getY()+600));
                    // Fades from the current alpha rather than from 1, so a partly faded text does
                    // not jump.
                    tTexto1.registerEntityModifier(new AlphaModifier(1 , tTexto1.getAlpha() , 0));
                    sPerfiln1.registerEntityModifier(new MoveModifier(1,sPerfiln1.getX(), sPerfiln1.getX(),sPerfiln1.getY(), sPerfiln1.getY()+700));
                    sPerfiln2.registerEntityModifier(new MoveModifier(1,sPerfiln2.getX(), sPerfiln2.getX(),sPerfiln2.getY(), sPerfiln2.getY()+700));
                    sPerfiln3.registerEntityModifier(new MoveModifier(1,sPerfiln3.getX(), sPerfiln3.getX(),sPerfiln3.getY(), sPerfiln3.getY() + 700));
                    sBandera0.registerEntityModifier(new MoveModifier(1, sBandera0.getX(), sBandera0.getX(), sBandera0.getY(), sBandera0.getY() + 700));
                    sBandera1.registerEntityModifier(new MoveModifier(1, sBandera1.getX(), sBandera1.getX(), sBandera1.getY(), sBandera1.getY() + 700));
                }

            }));
        }
        else if(pantalla == 4)
        {
            // Returning from screen 4: the menu buttons move 1000 left, the parallax layers move
            // 150 and 250 left, and the trophy background and back button move 1062 left.
            pantalla=2;
            resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1 ,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
            resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX()-1000, resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()));
            resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1 , resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
            resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_opciones.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()));
            resourcesManager.   bot_mercado.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_mercado.getX(), resourcesManager.  bot_jugar.getX()-1000, resourcesManager.  bot_mercado.getY(), resourcesManager.  bot_mercado.getY()));
            resourcesManager.   bot_trofeos.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_jugar.getX()-1000, resourcesManager.  bot_trofeos.getY(), resourcesManager.  bot_trofeos.getY()));
            parallaxm.registerEntityModifier(new MoveModifier(1, parallaxm.getX(), parallaxm.getX()-150, parallaxm.getY(), parallaxm.getY()));
            parallaxn.registerEntityModifier(new MoveModifier(1, parallaxn.getX(), parallaxn.getX()-250, parallaxn.getY(), parallaxn.getY()));
            resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX()-250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
            fondotrofeos.registerEntityModifier(new MoveModifier(1,fondotrofeos.getX(),fondotrofeos.getX()-1062 ,fondotrofeos.getY(), fondotrofeos.getY()));
            resourcesManager.   bot_volver.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_volver.getX(), resourcesManager.  bot_volver.getX()-1062, resourcesManager.  bot_volver.getY(), resourcesManager.  bot_volver.getY()));
        }
        else
        {
            // Mirrors the offsets used by pantalla3: buttons +1000, parallax +150 and +250, back
            // button and level sprites +800. This returns each element to where it was before
            // pantalla3 ran.
            resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1 ,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()+1000,resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
            resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1 , resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()+1000,resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
            resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1, resourcesManager.bot_opciones.getX(), resourcesManager.bot_jugar.getX() + 1000, resourcesManager.bot_opciones.getY(), resourcesManager.bot_opciones.getY()));
            resourcesManager.   bot_mercado.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_mercado.getX(), resourcesManager.  bot_jugar.getX() + 1000, resourcesManager.  bot_mercado.getY(), resourcesManager.  bot_mercado.getY()));
            resourcesManager.   bot_trofeos.registerEntityModifier(new MoveModifier(1,resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_jugar.getX()+1000, resourcesManager.  bot_trofeos.getY(), resourcesManager.  bot_trofeos.getY()));
            parallaxm.registerEntityModifier(new MoveModifier(1, parallaxm.getX(), parallaxm.getX()+150, parallaxm.getY(), parallaxm.getY()));
            parallaxn.registerEntityModifier(new MoveModifier(1, parallaxn.getX(), parallaxn.getX()+250, parallaxn.getY(), parallaxn.getY()));
            resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX()+250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
            resourcesManager.   bot_volver.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_volver.getX(), resourcesManager.  bot_volver.getX()+800, resourcesManager.  bot_volver.getY(), resourcesManager.  bot_volver.getY()));
            resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX() + 1000, resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()));
            // Same bound as in pantalla3, so the same 25 level sprites are moved back.
            for(i=0;i<NIVEL_MAX-1;i++)
            resourcesManager.Bot[i].sprite.registerEntityModifier(new MoveModifier(1,resourcesManager.Bot[i].sprite.getX(), resourcesManager.Bot[i].sprite.getX()+800, resourcesManager.Bot[i].sprite.getY(), resourcesManager.Bot[i].sprite.getY()));

        }
        pantalla=2;

    }

    /**
     * Shows screen 3 by sliding the menu left and bringing the back button and level sprites in
     * from the right. Each offset is the negative of the matching one in pantalla2's last branch.
     */
    public void pantalla3(){
        pantalla=3;
        // This must run before the back button's modifier is built, because the MoveModifier reads
        // getX() when it is created. The button then slides from x=1440 to x=640 (1440 - 800)
        // while keeping y=850.
        resourcesManager.bot_volver.setPosition(1440, 850);
        resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1 ,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()));
        resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX()-1000, resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()));
        resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1 , resourcesManager.bot_salir.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()));
        resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_opciones.getX(),resourcesManager.bot_jugar.getX()-1000,resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()));
        resourcesManager.   bot_mercado.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_mercado.getX(), resourcesManager.  bot_jugar.getX()-1000, resourcesManager.  bot_mercado.getY(), resourcesManager.  bot_mercado.getY()));
        resourcesManager.   bot_trofeos.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_trofeos.getX(), resourcesManager.  bot_jugar.getX()-1000, resourcesManager.  bot_trofeos.getY(), resourcesManager.  bot_trofeos.getY()));
        parallaxm.registerEntityModifier(new MoveModifier(1, parallaxm.getX(), parallaxm.getX()-150, parallaxm.getY(), parallaxm.getY()));
        parallaxn.registerEntityModifier(new MoveModifier(1, parallaxn.getX(), parallaxn.getX()-250, parallaxn.getY(), parallaxn.getY()));
        resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1, resourcesManager.panueloSprite.getX(), resourcesManager.panueloSprite.getX()-250, resourcesManager.panueloSprite.getY(), resourcesManager.panueloSprite.getY()));
        resourcesManager.   bot_volver.registerEntityModifier(new MoveModifier(1, resourcesManager.  bot_volver.getX(), resourcesManager.  bot_volver.getX()-800, resourcesManager.  bot_volver.getY(), resourcesManager.  bot_volver.getY()));
        resourcesManager. bot_tutorial.registerEntityModifier(new MoveModifier(1, resourcesManager. bot_tutorial.getX(), resourcesManager.bot_tutorial.getX()-1000, resourcesManager.bot_tutorial.getY(), resourcesManager.bot_tutorial.getY()));
        // The level sprites move 800 left in step with the back button.
        for(i=0;i<NIVEL_MAX-1;i++)
        resourcesManager.Bot[i].sprite.registerEntityModifier(new MoveModifier(1,resourcesManager.Bot[i].sprite.getX(), resourcesManager.Bot[i].sprite.getX()-800, resourcesManager.Bot[i].sprite.getY(), resourcesManager.Bot[i].sprite.getY()));
    }



}
