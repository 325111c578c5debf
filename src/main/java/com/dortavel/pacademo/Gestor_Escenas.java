/*
 * Keeps one instance of each screen scene, builds scenes on demand, shows them through the engine
 * and frees them afterwards. A create method loads the scene's resources from the resource
 * manager, constructs the scene, makes it current through setScene, and then disposes the scene it
 * replaces, so the new scene is showing before the old one's resources are unloaded. Several
 * create methods choose which scene to free from the static Pant_previa, so callers set it before
 * calling them. currentScene and currentSceneType track what was last handed to the engine.
 */
package com.dortavel.pacademo;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

public class Gestor_Escenas {

	//---------------------------------------------
    // SCENES
    //---------------------------------------------
    private Escena_Base splashScene;
    private Escena_Base menuScene;
    private Escena_Base gameScene;
    private Escena_Base NivelScene;
    private Escena_Base loadingScene;
    private Escena_Base Fase_001;
    private Escena_Base Fase_003;
    private Escena_Base Intro;
    private Escena_Base tutorial;
    private Escena_Base presfinal;
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private Engine engine = Gestor_Recursos.getInstance().engine;
    
	
	//añadido para pantalla anterior
	public static SceneType Pant_previa = SceneType.SCENE_SPLASH;

    /**
     * FASE002 and FASE003 have no case in setScene(SceneType), so passing them falls to its
     * default branch and leaves the shown scene unchanged.
     */
    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LEVEL,
        SCENE_LOADING,
        INTRO,
        FASE001,
        FASE002,
        FASE003,
        SCENE_TUTORIAL,
        ESCENA_FINAL
    }
    
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    private SceneType currentSceneType = SceneType.SCENE_SPLASH;

    private Escena_Base currentScene;
    
    /**
     * The engine gets the scene first, then it and the type it reports are recorded, so the
     * getters follow the last call; the scene must not be null, since its type is read.
     */
    public void setScene(Escena_Base scene)
    {
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    /**
     * Only shows a scene that already exists; it creates nothing, so the matching field must have
     * been filled by a create method first.
     */
    public void setScene(SceneType sceneType)
    {
        switch (sceneType)
        {
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_GAME:
                setScene(gameScene);
                break;
            case SCENE_LEVEL:
            	setScene(NivelScene);
                break;
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
                break;
            case INTRO:
            	setScene(Intro);
            	break;
            case FASE001:
            	setScene(Fase_001);
            	break;
            case SCENE_TUTORIAL:
            	setScene(tutorial);
            	break;
            case ESCENA_FINAL:
            	setScene(presfinal);
            	break;
            default:
                break;
        }
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------
    
    public static Gestor_Escenas getInstance() {
        return INSTANCE;
    }

    public SceneType getCurrentSceneType()
    {
        return currentSceneType;
    }

    public Escena_Base getCurrentScene()
    {
        return currentScene;
    }
    

	//---------------------------------------------
    // SCENE CREATING METHODS
    //---------------------------------------------

    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
        // Resources are loaded before the scene is constructed because the base constructor builds
        // the scene at once through createScene.
        Gestor_Recursos.getInstance().loadSplashScreen();
        splashScene = new Splash_screen();
        currentScene = splashScene;
        // The splash reaches the engine through the start-up callback instead of setScene, so
        // currentSceneType keeps its initial SCENE_SPLASH.
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    /**
     * Same order as the other dispose methods: unload the scene's resources, let the scene free
     * itself, clear the field so a later create builds a fresh one, then request a garbage
     * collection.
     */
    private void disposeSplashScene()
    {
        // Dispose of resources
    	Gestor_Recursos.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        splashScene = null;
        System.gc();
    }

    public void createIntroScene(){
    	Gestor_Recursos.getInstance().loadIntroResources();
    	Intro = new Intro();
        // The intro is shown before the previous scene is freed, so the engine is not left
        // pointing at a disposed scene.
        getInstance().setScene(Intro);
        
        // Only a splash or level-1 predecessor is freed here; any other Pant_previa value leaves
        // the old scene in place.
        switch (Pant_previa)
        {
            case SCENE_SPLASH:
            	disposeSplashScene();
            	break;
            case FASE001:
            	disposeFase001();
            	break;
            default:
            	break;
        }
    }
    private void disposeIntroScene(){
    	// Dispose of resources
    	Gestor_Recursos.getInstance().unloadIntroResources();
        Intro.disposeScene();
        Intro = null;
        System.gc();
        
    }
    public void createprefinalScene(){
    	Gestor_Recursos.getInstance().loadprefinalResources();
    	presfinal = new presfinal();
        getInstance().setScene(presfinal);
        // Level 1 is freed whatever Pant_previa holds.
        disposeFase001();
    }
    private void disposepresfinal(){
    	Gestor_Recursos.getInstance().unloadpresfinalResources();
    	presfinal.disposeScene();
    	presfinal = null;
        System.gc();
    }
    public void createtutorial(){
    	Gestor_Recursos.getInstance().loadtutorialResources();
    	tutorial = new tutorial();
        getInstance().setScene(tutorial);
        // The menu is freed whatever Pant_previa holds.
        disposeMenuScene();
    }
    private void disposetutorial(){
    	// Dispose of resources
    	Gestor_Recursos.getInstance().unloadtutorialResources();
    	tutorial.disposeScene();
    	tutorial = null;
        System.gc();
    }
    public void createMenuScene()
    {
    	Gestor_Recursos.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        getInstance().setScene(menuScene);
        
        // For example, coming back from the tutorial, Pant_previa is SCENE_TUTORIAL, so
        // disposetutorial unloads its resources once the menu is already showing.
        switch (Pant_previa)
        {
            case SCENE_SPLASH:
            	disposeSplashScene();
            	break;
            case INTRO:
            	disposeIntroScene();
            	break;
            case FASE001:
            	disposeFase001();
            	break;
            case SCENE_TUTORIAL:
            	disposetutorial();
            	break;
            case ESCENA_FINAL:
            	disposepresfinal();
            	break;
            default:
            	break;
        }
    }
    
    
    /**
     * Created when the class is first used, which also runs the engine field initializer, so the
     * resource manager's engine must be set before then.
     */
    private static final Gestor_Escenas INSTANCE = new Gestor_Escenas();

    private void disposeMenuScene()
    {
        Gestor_Recursos.getInstance().unloadMenuScene();
        menuScene.disposeScene();
        menuScene = null;
        System.gc();
    }
    
    public void createFase001()
    {
        // From the menu or the splash, the level is loaded and shown before that scene is freed.
        // On a restart (FASE001) the running level is freed first, then reloaded and rebuilt. Any
        // other value does nothing.
        switch (Pant_previa)
        {
            case SCENE_SPLASH:
            	Gestor_Recursos.getInstance().loadFase001Resources();
                Fase_001 = new Fase_001();
                getInstance().setScene(Fase_001);
            	disposeSplashScene();
            	break;
            case SCENE_MENU:
            	Gestor_Recursos.getInstance().loadFase001Resources();
                Fase_001 = new Fase_001();
                getInstance().setScene(Fase_001);
                disposeMenuScene();
                break;
            case FASE001:
            	disposeFase001();
            	Gestor_Recursos.getInstance().loadFase001Resources();
                Fase_001 = new Fase_001();
                getInstance().setScene(Fase_001);
                break;
            default:
                break;
        }

    }
    
    /**
     * Resources are unloaded before the scene is touched, so they are released even if disposing
     * the scene fails.
     */
    private void disposeFase001()
    {
    	Gestor_Recursos.getInstance().unloadFase001();
        // If Fase_001 is null or its disposeScene throws, the exception is only logged, the field
        // keeps its old value and the caller carries on.
        try{
        	Fase_001.disposeScene();
        	Fase_001 = null;
        	System.gc();
        }catch(Exception ex){
        	Debug.e(ex);
        }
        
    }

} //class
