/*
 * Builds the opening splash scene: two image sprites, the second placed 616 pixels down, lie under
 * a full-screen black rectangle, and music starts when the scene is created. Two timers drive a
 * fade. After one second the rectangle fades to transparent and reveals the images; after 4.5
 * seconds it fades back to opaque black. Pausing and resuming the scene pauses and resumes the
 * same track, and the back key is ignored.
 */
package com.dortavel.pacademo;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class Splash_screen extends Escena_Base {
    private Sprite splash;
    private Sprite splash2;
    private AnimatedSprite Logo;
    private Rectangle myRectangle;

    @Override
    public void createScene() {
        // Covers 800 by 1280 pixels and starts opaque; it is attached after the images, so it is
        // drawn on top of them.
        myRectangle= new Rectangle(0, 0, 800, 1280, vbom);
        myRectangle.setColor(0, 0, 0);

        resourcesManager.mFase0.play();

        myRectangle.setAlpha(1);
        splash = new Sprite(0, 0, resourcesManager.splash_region, vbom) {
            // Dithering is switched on before each splash image is drawn, to soften colour
            // banding.
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        splash2 = new Sprite(0, 616, resourcesManager.splash_region2, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
       splash.setPosition(0, 0);
        attachChild(splash);
        attachChild(splash2);

        attachChild(myRectangle);


        // Fade in: the black overlay goes transparent after one second
        registerUpdateHandler(new TimerHandler(1.0f, false, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                // Repeats every 0.01 s and lowers alpha by 0.01 each time, so about 100 steps take
                // it from 1 to 0.
                registerUpdateHandler(new TimerHandler(0.01f, true,new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                if (myRectangle.getAlpha()>0.01f)
                {myRectangle.setAlpha(myRectangle.getAlpha()-0.01f);

                }
                else {
                    // Clamped to exactly 0 so the float steps cannot leave it slightly negative.
                    // The handler removed here is this repeating one, because its own parameter
                    // shadows the outer timer's.
                    myRectangle.setAlpha(0);
                    unregisterUpdateHandler(pTimerHandler);
                }
                    }}));
            }
        }));


        // Fade out: the black overlay comes back after 4.5 seconds
        registerUpdateHandler(new TimerHandler(4.5f, false, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                registerUpdateHandler(new TimerHandler(0.01f, true,new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // Raises alpha by 0.02 per tick, about 50 steps, so fading out takes
                        // roughly half as many ticks as fading in; the value is clamped to 1 at
                        // the end.
                        if (myRectangle.getAlpha()<0.99f)
                        {myRectangle.setAlpha(myRectangle.getAlpha()+0.02f);

                        }
                        else {
                            myRectangle.setAlpha(1);
                            unregisterUpdateHandler(pTimerHandler);

                        }
                    }}));
            }
        }));

    }

    /**
     * Left empty so the back key does nothing while the splash is showing.
     */
    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public Gestor_Escenas.SceneType getSceneType() {
        return Gestor_Escenas.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        // Detaches and disposes each child created in createScene before disposing the scene
        // itself.
        splash.detachSelf();
        splash.dispose();
        splash2.detachSelf();
        splash2.dispose();
        myRectangle.detachSelf();
        myRectangle.dispose();
        this.detachSelf();
        this.dispose();
    }
    @Override
    public void onPauseScene() {

        resourcesManager.mFase0.pause();
    }

    @Override
    public void onResumeScene() {
       resourcesManager.mFase0.play();
    }
}
