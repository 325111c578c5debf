/*
 * Runs one level of a grid game in which the player steps a character cell by cell from a start
 * cell toward a goal row, picking up coins, a key, a chest prize, a branch and a treasure while
 * avoiding two kinds of mines. createScene must call its helpers in a fixed order. Settings come
 * from Variables, cargar_nivel parses the level file into resourcesManager.casillas, and
 * crear_cuadricula scatters coins and mines at random, repeating until A* finds every required
 * path. Sprites are then built, placed, culled and z-sorted, and timers start play. Taps on
 * RectMovimiento move the player, and every step goes through ver_casillas, which handles pickups,
 * explosions, the finish and the count of nearby mines. The cell grid, the shared loop counters i
 * and j and the step log resourcesManager.rep are state that nearly every method reads or writes.
 */
package com.dortavel.pacademo;

import java.util.ArrayList;
import java.util.Random;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.level.LevelLoader;
import com.dortavel.pacademo.Terreno.EstadoMarca;
import com.dortavel.pacademo.Terreno.TipoTerreno;
import java.io.IOException;
import java.lang.reflect.Array;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.modifier.IModifier;
import org.xml.sax.Attributes;

/**
 * Game scene for one level. The board is CASILLAS_HORIZONTALES by CASILLAS_VERTICALES cells,
 * indexed as casillas[k][j] with k below 21 and j below 33. Its 21 x 33 grid of 38 px cells, so
 * 798 x 1254 px, fits the 800 px wide world the camera bounds allow.
 * The scene lays the map's objects over the terrain grid, reading each cell's type from
 * resourcesManager.casillas, builds weather and star particle effects and sets the volume of each
 * sound.
 */
public class Fase_001 extends Escena_Base{

	
	private static final int NivelesMax = 5;
	
	private int n_max_niv = NivelesMax;  
	/**
	 * Shared settings object from Variables.getInstance(). createScene copies level, user,
	 * language, sound, music, grid and zoom from it, and the HUD buttons write changes back
	 * through its setters, so a choice made here is what createScene reads the next time it runs.
	 */
	Variables Var;
    //---------------------------------------------VARIABLES COMUNES DE CADA ESCENA---------------------------------------------

	/**
	 * Cell side in pixels. Cell (x, y) starts at x * 38 + OFFSET_HORIZONTAL, y * 38 +
	 * OFFSET_VERTICAL, so cell (2, 3) starts at (77, 127).
	 * The grid is 21x33 cells of 38 px, which is 798 x 1254 px before any zoom, inside the
	 * 800 x 1280 area covered by myRectangle.
	 */
	private static int ANCHO_CASILLA=38;
    /**
     * Loop bounds for ver_objetos: casillas must be at least 21 by 33, or the loops run past its
     * end.
     * The grid is indexed casillas[column][row], with columns 0 to 20 and rows 0 to 32. Any
     * coordinate from the level file outside this range throws.
     */
	private static int CASILLAS_HORIZONTALES=21;
	private static int CASILLAS_VERTICALES=33;

    /**
     * Shift of the whole grid from the scene origin. Every object position below adds these two
     * values.
     * Cell to pixel: cell*38 + offset. Column 11 starts at x = 11*38+1 = 419, and row 22 at y =
     * 22*38+13 = 849.
     */
	private static int OFFSET_HORIZONTAL = 1; 
	private static int OFFSET_VERTICAL = 13;
    /**
     * Alpha of the shadows of trees, rocks, paths, the character and the animals: 0.2 leaves each
     * shadow 20% opaque. Coin shadows use their own 0.1 instead.
     */
	private static float intensidadSombra = 0.2f;
	private static final String TAG_INICIO = "inicio";
	private static final String TAG_SALIDA = "salida";
	private static final String TAG_MINAS = "minas";
	private static final String TAG_MONEDAS = "monedas";
	private static final String TAG_MINAS_ENT = "minas_ent";
	private static final String TAG_BORDERS = "bordes";
	private static final String TAG_SOMBRA = "sombra";
	private static final String TAG_META = "meta";
	private static final String TAG_RAMA ="rama";
	private static final String TAG_RAMA_EXISTE ="existe";
	private static final String TAG_ANIMAL = "animal";
	private static final String TAG_ENEMIGO = "enemigo";
	private static final String TAG_CAMINO = "camino";
	private static final String TAG_ENTITY = "objeto";
	private static final String TAG_METEREOLOGIA = "metereologia";
	private static final String TAG_ENTITY_ATTRIBUTE_SOMBRA = "escala";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO = "tipo";
	private static final String TAG_ENTITY_ATTRIBUTE_SUBTIPO = "subtipo";
	private static final String TAG_ENTITY_ATTRIBUTE_DX = "dx";
	private static final String TAG_ENTITY_ATTRIBUTE_DY = "dy";
	private static final String TAG_ENTITY_ATTRIBUTE_VALOR= "valor";
	private static final String TAG_ENTITY_ATTRIBUTE_PORCENTAJE= "porc";
	private static final String TAG_ENTITY_ATTRIBUTE_MONEDAS= "numero";
	private static final String TAG_ENTITY_ATTRIBUTE_DMX= "dmx";
	private static final String TAG_ENTITY_ATTRIBUTE_DMY= "dmy";
	private static final String TAG_ENTITY_ATTRIBUTE_IZ= "iz";
	private static final String TAG_ENTITY_ATTRIBUTE_DR= "dr";
	private static final String TAG_ENTITY_ATTRIBUTE_X1= "x1";
	private static final String TAG_ENTITY_ATTRIBUTE_Y1= "y1";
	private static final String TAG_ENTITY_ATTRIBUTE_X2= "x2";
	private static final String TAG_ENTITY_ATTRIBUTE_AR= "ar";
	private static final String TAG_ENTITY_ATTRIBUTE_AB= "ab";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_NUMERO = "numero";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_PASO= "paso";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_OBSTACULO = "obstaculo";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_COFRE = "cofre";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_LLAVE = "llave";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_PIEDRA = "piedra";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_ARBOL = "arbol";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_RAMA = "rama";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_REHEN = "rehen";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_TESORO = "tesoro";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_ANIMAL = "tipo";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_AGUILA = "aguila";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_PAJARO = "pajaro";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_MARIPOSA = "mariposa";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_LUCIERNAGA = "luciernaga";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_ENEMIGO = "tipo";
	private static final String TAG_ENTITY_ATTRIBUTE_METEREOLOGIA = "tipo";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_SOLEADO = "sol";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_LLUVIOSO = "lluvia";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_NEVADO = "nieve";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_NIEBLA = "niebla";
	private static final String TAG_ENTITY_ATTRIBUTE_TIPO_NOCHE = "noche";
	private static final String TAG_ENTITY_ATTRIBUTE_HORA_INI = "hora_ini";
	private static final String TAG_ENTITY_ATTRIBUTE_HORA_INTERVALO = "intervalo";
	private static final String TAG_CAMINO_ID = "id";
	private static final String TAG_CAMINO_PX1 = "px1";
	private static final String TAG_CAMINO_PY1 = "py1";
	private static final String TAG_CAMINO_PX2 = "px2";
	private static final String TAG_CAMINO_PY2 = "py2";
	private static final String TAG_CAMINO_PX3 = "px3";
	private static final String TAG_CAMINO_PY3 = "py3";
	private static final String TAG_CAMINO_PX4 = "px4";
	private static final String TAG_CAMINO_PY4 = "py4";
	private static final String TAG_CAMINO_PX5 = "px5";
	private static final String TAG_CAMINO_PY5 = "py5";
	private static final String TAG_CAMINO_PX6 = "px6";
	private static final String TAG_CAMINO_PY6 = "py6";
	private static final String TAG_CAMINO_ROTACION = "rot";
	private static final String TAG_CAMINO_VELOCIDAD = "vel";
	private static final String TAG_CAMINO_PUNTOS = "puntos";
	/**
	 * Length in seconds of every black-cover fade. The 0.5 s timer fades myRectangle from 1 to 0
	 * over this time, and each panel button that leaves the scene fades it from 0 to 1 before its
	 * own 1 s switch timer fires, so the cover is fully black by then.
	 */
	private static float tFade = 0.5f;
		
//Aquí declaramos todas las variables de la escena
	private aStar busqueda;
	/**
	 * Cells of the last A* route found by crear_cuadricula. On levels other than 5 this is the
	 * route from cell (10, 30) to cell (10, 3). The DEBUG branch of HUDbotTienda shows or hides
	 * the sMarcado sprite of each of these cells.
	 */
	private ArrayList<NodoAstar> nodos_camino;
	/**
	 * Search grid built by crear_cuadricula and indexed like casillas, as [column][row]. Each node
	 * stores X = row and Y = column, so a node maps back to casillas[nodo.getY()][nodo.getX()].
	 */
	private NodoAstar[][] matrizcamino;
	private NodoAstar nodoini;
	private NodoAstar nodofin;
	/**
	 * Start cell read from the inicio element. ver_casillas writes it into rep[0] before the first
	 * step. The mine, finish and replay code use it to put the player sprite back at
	 * (pos_ini_x*38, pos_ini_y*38+11).
	 */
	private int pos_ini_x;
	private int pos_ini_y;
	/**
	 * zoom is an int divisor in many positions, so it must not be 0 when crear_Sprites runs.
	 */
	// Zoom
	private int zoom;
	// ---------------------------------------------

	private Sprite mina;
	private Sprite fondo2;
	/**
	 * Number of camino entries loaded into rio. Each camino element writes rio[n_rio] and then
	 * increments this count, so the 100 slots of rio bound it.
	 */
	private int n_rio;
	private int n_pajaros;
	private int n_mariposas;
	private int n_luciernagas;
	private int n_arboles;
	/**
	 * Number of coin star effects still alive. ver_casillas uses it to choose among
	 * init_estrellas1 to init_estrellas5. Each of those adds 1, and its own 6 s timer subtracts 1.
	 * With five effects alive, a new coin gets no burst.
	 */
	private int n_emisor;
	/**
	 * Number of branch sprites placed by ver_palos. ordenar_graficos sorts ramasfinal[0] to
	 * ramasfinal[n_palos-1]. The count stays 0 on levels that never call ver_palos.
	 */
	private int n_palos;
	private Sprite sSolLuna;
	private Sprite sRayos;
	private Sprite sRejilla;
	private Sprite sRejilla1;
	private Sprite[] ramasfinal;
	private Sprite fondo;
	// ---------------------------------------------
	// HUD
	// ---------------------------------------------
    //---------------------------------------------HUD COMUN DE CADA ESCENA---------------------------------------------

	// Menu y joystick
	public Sprite HUDfondo;
	public Sprite HUDmanecilla;
	public Sprite HUDesfera;
	public Sprite HUDcentro;
	public Sprite HUDcentros;
	// Sprites del menu
	// Boton de Seguir Jugando
	public Sprite HUDbotContinuar;
	// Boton de Menu Principal
	public Sprite HUDbotMenu;
	// Boton de Reinicio
	public Sprite HUDbotReinicio;
	// Boton de Rejilla
	public Sprite HUDbotRejilla;
	// Boton de Musica
	public Sprite HUDbotMusica;
	// Boton de Sonido
	public Sprite HUDbotSonido;
	// Boton de Tienda
	public Sprite HUDbotTienda;
	// Boton de Siguiente Nivel
	public Sprite HUDbotSiguiente;
	/**
	 * Which panel ver_hud builds: 0 is pause, 1 is level cleared with the star animation, 2 is
	 * level failed, and 3 is level cleared with the stars shown at once. The pause button and the
	 * replay tap both turn 1 into 3, so the animation plays only once. ocultar_hud resumes play
	 * only for 0.
	 */
	private int HUDopcion;
	/**
	 * True while CapaHud is on the HUD; ver_hud sets it and ocultar_hud clears it. The pause
	 * button uses it to choose between those two calls. ver_sonido, ver_musica and ver_rejilla
	 * change button alpha only while it is true.
	 */
	private boolean HUDvisible;
	private Sprite sAlarma;
	private AnimatedSprite sAlarma2;
	private AnimatedSprite sPez;
	private Rectangle RectMovimiento;
	/**
	 * Last random draw of the 1 s game loop. It is compared with a threshold to decide whether the
	 * eagle, the birds or a firefly start a flight in this second.
	 */
	private int sorteo;
	/**
	 * Zoom setting from Variables.getZoom(). createScene maps 1 to zoom 1 and any other value to
	 * zoom 2.
	 */
	private float Res;
	/**
	 * Set by the metereologia element: 0.5 for sol, niebla and noche, 0.75 for lluvia and 1 for
	 * nieve. RectMovimiento passes it as the first argument of every Prota.mover call for a player
	 * step.
	 */
	private float velocidad;
	//Entidades HUD
	private Entity CapaHud;
	private Sprite sLogo;
	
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

	private Text centerText;
	
	private Sprite sCofre_Tesoro;
		
	private Sprite[] flechas;
	
	private int cnt_flechas=0;

	private Text tTiempo;
	private Text tMinasTotales;
	private Text tMinas;
	private Text tMinas2;
	//Tesoro

	private Text tTesoro;
	private Text tTesoro2;
	
	private Text tIntro;

	private Text tFase;
	private Text tTutorial1;
	private Text tTutorial2;
	private Text tTutorial3;
	
	/**
	 * Money shown in tPuntos. inicializar_variables loads it with getMoney(user). Each coin adds
	 * valor_monedas and an opened chest adds more. The finish timer stores it with setMoney, so it
	 * is the user's running balance rather than a score for this level alone.
	 */
	private int puntos;
	/**
	 * Tick counter of the star animation. TimerEstrellas calls ver_mov_estrellas every 0.6 s and
	 * then adds 1. ver_mov_estrellas reveals a star when the counter is 1, 2, 3, 4 or 6, and the
	 * timer stops once it passes 9.
	 */
	private int tiempo_estrellas;
	/**
	 * Vertical scale of every cast shadow, from the escala attribute of the sombra element. Shadow
	 * offsets scale with it too: the player shadow starts 20*escala px above the sprite's bottom
	 * edge, which is 10 px for 0.5.
	 */
	private float escala_sombras;
	private int tipo_tesoro;
	/**
	 * Points per coin, from the monedas element. A chest opened with the key adds 20 times this,
	 * multiplied by tipoCofre.
	 */
	private int valor_monedas;
    /**
     * Coins taken in this attempt. It lifts each coin flying to the HUD 5 px above the one before.
     * When it equals n_monedas at the finish, it earns one star.
     */
    private int monedas_cogidas;
	/**
	 * Repeating timer that drives the star reveal. inicializar_variables gives it a value with no
	 * callback, so HUDbotContinuar and ver_hud(3) can use it before ver_hud(1) replaces it with
	 * the 0.6 s star timer.
	 */
	private TimerHandler TimerEstrellas;
	private Random aleatorio;
	
	/**
	 * Rows of the top and bottom borders, from the bordes element. crear_cuadricula puts coins and
	 * mines only in rows bordesup+2 to bordeinf-2, so ar 2 and ab 30 allow rows 4 to 28.
	 */
	private int bordesup;
	private int bordeinf;
    private Text tPuntos;
    private String texto_fase;
    /**
     * Level number read from Variables. It selects the file Nivel<n>.nvl, the tree, rock, path and
     * chest images and the treasure name tesoros[nivel-1]. Level 0 adds the tutorial texts, and
     * level 5 skips the reachability checks and lays out collected branches.
     */
    private int nivel;
    private int user;
    /**
     * user*100, added to the level number to form the database key for stars, unlocks, branches
     * and treasures, so each user keeps separate records. User 2 on level 3 uses key 203.
     */
    private int usermod;
    private int Lenguaje;
    /**
     * Mine percentage from the minas element. crear_cuadricula places porcentaje*600/100 mines, so
     * 15 gives 90.
     */
    private int porcentaje;
    
    /**
     * Game clock in game seconds since play began. The 1 s loop adds hora_intervalo each real
     * second, and updateText2 adds Tiempo/60 minutes to hora_inicial. Passing 1800 and then 3600
     * each costs one time star, and counting stops at 3600.
     */
    private int Tiempo;
    /**
     * Whether the 1 s loop still advances Tiempo. inicializar_juego sets it, and desactivar or
     * reaching 3600 clears it.
     */
    private boolean CntTiempoActivo;
    /**
     * Stars earned at the finish: 1 for clearing, plus one each for finishing by Tiempo 3600, by
     * Tiempo 1800, with every coin and with the treasure, giving 1 to 5.
     */
    private int cntestrellas;
    /**
     * True from the end of loading until desactivar runs. HUDbotTienda changes the zoom only while
     * it is true.
     */
    private boolean bActivo;
    /**
     * Mines in the 3 by 3 block around and under the player, recounted by ver_casillas on each
     * step. It is at most 9, which fits the one-character tMinas text.
     */
    private int iMinas=0;
    private int iMoneda;
    
    private int res;
    boolean anima =false;
    /**
     * Blocked flags for the four straight moves. ver_casillas and ver_casillas2 set them, and
     * RectMovimiento checks them before calling Prota.mover. true means the cell on that side is
     * an obstacle, tree, rock or marked cell.
     */
    boolean lDerecha =false;
    boolean lIzquierda =false;
    boolean lArriba =false;
    boolean lAbajo =false;
    /**
     * Start time in minutes after midnight, from the salida element, so 480 shows as 8:00. It also
     * chooses sun or moon in crear_Sprites_Nivel and turns the clock dial in ver_hud.
     */
    private int hora_inicial;
	/**
	 * Game seconds added to Tiempo per real second, from the intervalo attribute of meta. With 60,
	 * each real second advances the clock one game minute, and the 3600 limit comes after 60 real
	 * seconds.
	 */
	private int hora_intervalo;
    
    boolean rejillavis;
    /**
     * Whether the mine sprites are shown. The DEBUG branch of HUDbotTienda toggles it, and
     * ver_repeticion sets it when it reveals the mines.
     */
    boolean minasvis = false;
    
    private boolean t = false;
    private boolean DEBUG = false;
    
    private boolean bSonido,bMusica,bParpadeo;
	/**
	 * Sound-effect volume: ver_sonido sets it to 0.5 with sound on and 0 with sound off, and
	 * Volumen applies it to each effect. VolMusica works the same way for the music, with values 1
	 * or 0.
	 */
	private float VolSFX = 0.5f;
	private float VolMusica = 1f; 
	
	/**
	 * Number of normal mines placed, which equals porcentaje*600/100 once crear_cuadricula's loop
	 * ends. It is shown in tMinasTotales, and buried mines are not included.
	 */
	private int minas_totales;
	private int n_minas_ent;
	/**
	 * Treasure names by level, read as tesoros[nivel-1] when the treasure is taken.
	 * inicializar_variables fills indexes 0 to 23 from one of two lists, chosen by Lenguaje.
	 */
	private String[] tesoros;
	
	private int cnt_pasos;
	
    //---------------------------------------------VARIABLES COMUNES DE CADA ESCENA---------------------------------------------
    private enum Meteo {
        /**
         * Weather states in a fixed order. inicializar_juego switches on ordinal()+1, so
         * reordering the constants changes which state starts rain or snow.
         */
        SOLEADO,LLUVIOSO,NEVADO,NIEBLA,NOCHE
    }
    
    private Meteo metereologia;
    
    /**
     * tipoZoom is the camera zoom factor, 1, 2 or 3, cycled by the zoom button and stored with
     * Var.setRes. It also converts world positions to HUD positions when items fly to the HUD.
     * tipoAviso selects the mine warning in ver_casillas, and createScene sets it to 2.
     */
    private int tipoZoom,tipoAviso;
    
    SequenceEntityModifier seqTextoIntro;
    SequenceEntityModifier seqAguila;
	//rayos
    private ParallelEntityModifier modificadorrayos;
	SequenceEntityModifier modificador;

	/**
	 * Black 800 by 1280 cover on the HUD. It starts opaque, fades out half a second into the scene
	 * and is detached. The panel buttons attach it again and fade it in before changing scene.
	 */
	private Rectangle myRectangle;
	/**
	 * Player steps so far. Each step stores its cell in rep[mov] after the increment, so rep[0] is
	 * the start and rep[1] to rep[mov] are the path. ver_repeticion replays mov steps.
	 */
	private int mov=0;
	/**
	 * Replay position. Each tick of ver_repeticion moves from rep[mov_rep] to rep[mov_rep+1], and
	 * the position returns to 0 after reaching mov.
	 */
	private int mov_rep=0;
	boolean eLlave= false;
	boolean eCofre= false;
	boolean eRehen1= false;
	boolean eRehen2= false;
	boolean eRehen3= false;
	boolean eRehen4= false;
	
	boolean eRama;
	
	/**
	 * Chest and key subtypes from the objeto elements, 1 by default. A value of 1 selects tCofre
	 * or tLlave, and any other value the second texture. tipoCofre also multiplies the chest's
	 * points.
	 */
	private int tipoCofre;
	private int tipoLlave;
	/**
	 * Treasure and branch cells from the level file. createScene turns them into TESORO or RAMA
	 * cells only when the database reports that item as not yet taken for this level and user.
	 */
	int xTesoro,yTesoro,xRama,yRama;
	/**
	 * True once this level's treasure is taken, either now or already recorded in the database. It
	 * adds a star, unlocks the treasure record at the finish and changes how ver_mov_estrellas
	 * counts the first four stars.
	 */
	private boolean TesoroCogido;
	private boolean RamaCogida;
	boolean bTesoro=false;
	/**
	 * Set when the key cell is reached. Without it, reaching a chest only shows globo1, and the
	 * cell stays a chest.
	 */
	boolean bLlave=false;
	boolean bCofre=false;
	boolean bRehen1=false;
	boolean bRehen2=false;
	boolean bRehen3=false;
	boolean bRehen4=false;
	private boolean bSalvado;

	private boolean TesorosCog[];
	
	private Sprite Hud_Inf;
    private Sprite Hud_Sup;
    private LevelLoader levelLoader;
 
    /**
     * Smoke system of the latest explosion, created by init_humo. It is null until a mine goes
     * off, which onSceneTouchEvent checks.
     */
    private SpriteParticleSystem particleSystem;
    private SpriteParticleSystem waterSystem;
    private SpriteParticleSystem rainSystem;
    private SpriteParticleSystem snowSystem;
	/**
	 * Fields for the coin star effects, one per slot chosen by n_emisor. init_corazon and init_Z
	 * also write the 01 and 02 fields, replacing what those slots held.
	 */
	private SpriteParticleSystem estrellasSystem01;
	private SpriteParticleSystem estrellasSystem02;
	private SpriteParticleSystem estrellasSystem03;
	private SpriteParticleSystem estrellasSystem04;
	private SpriteParticleSystem estrellasSystem05;
	/**
	 * Burst systems of the result panel. init_estrellas_1 to init_estrellas_5 create them on
	 * CapaHud when the matching star appears.
	 */
	private SpriteParticleSystem estrellasSystem1;
	private SpriteParticleSystem estrellasSystem2;
	private SpriteParticleSystem estrellasSystem3;
	private SpriteParticleSystem estrellasSystem4;
	private SpriteParticleSystem estrellasSystem5;

    private RectangleParticleEmitter rainEmitter;
    private RectangleParticleEmitter snowEmitter;
    private RectangleParticleEmitter waterEmitter;
	private RectangleParticleEmitter watterEmitter;
	private CircleParticleEmitter particleEmitter;
	private CircleParticleEmitter estrellasEmitter01;
	private CircleParticleEmitter estrellasEmitter02;
	private CircleParticleEmitter estrellasEmitter03;
	private CircleParticleEmitter estrellasEmitter04;
	private CircleParticleEmitter estrellasEmitter05;
	private CircleParticleEmitter estrellasEmitter1;
	private CircleParticleEmitter estrellasEmitter2;
	private CircleParticleEmitter estrellasEmitter3;
	private CircleParticleEmitter estrellasEmitter4;
	private CircleParticleEmitter estrellasEmitter5;

	private bocadillo globo1, globo2, globo3;
	/**
	 * River and fish movers from the camino elements, filled from index 0 to n_rio-1.
	 * inicializar_variables allocates the 100 slots before the level file is read.
	 */
	private animal[] rio; 
	// ARRAY DE ANIMALES
	private animal[] Pajaro;
	private int n_pajaros1=5;
    
    private HUD hud;
    private TextureRegion Cofre_Tesoro;
	private BuildableBitmapTextureAtlas CofreTextureAtlas;

	// Indices para recorrer la rejilla de casillas
	/**
	 * Shared loop counters. crear_Sprites_Nivel steps i and poner_culling steps j, so a method
	 * that runs between iterations of another would overwrite them.
	 * i and j are shared fields, not locals, and every loop here and in the timer callbacks reuses
	 * them. A loop on i must not call code that also loops on i. colocar_minas runs before the
	 * other loops in colocar_graficos, so they start i afresh.
	 * The loop counters are fields, so after ver_objetos they stay at 21 and 33.
	 * i and j are shared loop counters for every loader below and keep their last values after
	 * each element.
	 */
	private int i;
	private int j;
    private FPSCounter fpsCounter;
	private Sprite sFondoTesoro;
	/**
	 * Goal row from the meta element. ver_casillas ends the level when the player's row is at or
	 * above it, that is when casilla_y <= fin.
	 */
	private int fin; 
	private boolean aAguila;
	private boolean aLuciernaga;
	private boolean aMariposa;
	private boolean aPajaro;
	/**
	 * Number of player moves, counted only in the tutorial level, where nivel is 0.
	 */
	private int cnt_movs;
	private boolean aRio;
	//cronometro

	private boolean bTiempoLogrado;
	private boolean bTiempoLogrado2;
	private PathModifier.Path path;
	
	private int fase_tuto;
	/**
	 * Coin count from the monedas element. It sizes the coin, coin-shadow and arrow arrays in
	 * crear_Sprites_Nivel and is the number of coins crear_cuadricula must place.
	 */
	private int n_monedas;

	/**
	 * True while the replay after a finish or failure runs. During it, a tap on RectMovimiento
	 * opens the panel instead of moving the player.
	 */
	private boolean bRepeticion;
	
	/**
	 * Builds the whole level, and the call order matters. inicializar_variables creates the grid,
	 * HUD and random source the rest rely on, and crear_Sprites needs zoom. cargar_nivel fills
	 * cells and counts, and crear_cuadricula places coins and mines. crear_Sprites_Nivel sizes
	 * arrays from those counts, ver_objetos positions sprites in them, and inicializar_juego
	 * creates the texts that colocar_graficos attaches. Culling and z-ordering come last, once
	 * every sprite exists.
	 */
	@Override
	public void createScene(){
		
		Var = Variables.getInstance();
		
		Res = Var.getZoom();
		
		user = Var.getUsuario();
		Lenguaje=Var.getLeng();
		usermod=Var.getUsuario()*100;
		bSonido = Var.getSonido();
		bMusica = Var.getMusica();
		rejillavis= Var.getRejilla();
		tipoZoom = Var.getRes();
		// tipoAviso 2 selects the flashing, animated sAlarma2 warning in ver_casillas.
		tipoAviso=2;
		// These four run before any panel exists and while HUDvisible is false. ver_sonido and
		// ver_musica only set VolSFX and VolMusica and apply them through Volumen, ver_rejilla
		// changes nothing, and ver_Zoom has an empty body.
		ver_sonido();
		ver_musica();
		ver_Zoom();
		ver_rejilla();
		
		// zoom scales most world and HUD sprites and divides the panel coordinates, which
		// CapaHud's scale multiplies back. It is 1 only when Res is 1.
		if(Res==1)
			zoom=1;
		else
			zoom=2;

		// Must come first: it creates hud, the casillas grid, the rep log and aleatorio and reads
		// nivel, all of which crear_Sprites and cargar_nivel use.
		inicializar_variables();	

		// llamamos a la funcion de inicializacion de los Sprites
		crear_Sprites();
		
		// Reads the level file into the grid and fields: borders, start, goal, objects, counts,
		// animals and weather. crear_cuadricula and the sprite builders below depend on these
		// values.
		cargar_nivel(nivel);

		// Marcamos la rama y el tesoro si aun no se han cogido
		if (eRama && isPaloUnLocked(nivel+usermod).equals("false")){
		// Sets the branch cell only when the database says the branch of this level and user (key
		// nivel+usermod) is not yet taken, so a branch collected in an earlier run does not appear
		// again.
		resourcesManager.casillas[xRama][yRama].tipo=Terreno.TipoTerreno.RAMA;
		}
		
		// The treasure follows the same rule. When it is already recorded, TesoroCogido starts
		// true, so the treasure star is granted without the cell.
		if (isTesoroUnLocked(nivel+usermod).equals("false")){
			resourcesManager.casillas[xTesoro][yTesoro].tipo=Terreno.TipoTerreno.TESORO;
			TesoroCogido=false;
		}else
			TesoroCogido=true;
			
		//Inicializamos la cuadricula
		while( crear_cuadricula(porcentaje) == false);
		// crear_cuadricula has just been called repeatedly until it returned true, each time with
		// a fresh nanoTime seed, so the layout in use passed its path checks. Level 5 then lays
		// out the branches collected on the earlier levels.
		if (nivel==5){
				ver_palos();
			};
		
		// Indicamos que la escena ya esta operativa
		bActivo=true;
		
		// Empty body. The only sound started while loading is the river loop in iniciar_fauna.
		iniciar_sonidos();
				
		// llamamos a la funcion que calcula las posiciones iniciales de los Sprites de la escena
		posiciones_iniciales();
		
		// llamamos a la funcion que coloca los Sprites que se verán siempre
		crear_Sprites_Nivel();
	
		// ver_objetos positions the coin sprites created by crear_Sprites_Nivel, using each cell's
		// n_moneda set by crear_cuadricula, so the three must run in this order.
		ver_objetos();
		
		// Creates tMinas, tMinas2, tFase and the weather systems that colocar_graficos and
		// ordenar_graficos use.
		inicializar_juego();
		
		// Attaches the sprites to the scene and the HUD; everything it attaches must already
		// exist.
		colocar_graficos();
		
		// creamos los timers 
		temporizadores();
		
	    camera.setHUD(hud);
		
		// With binding on ACTION_DOWN, the area that took the down event also receives the rest of
		// that touch, so a release outside it still reaches the same zone.
		setTouchAreaBindingOnActionDownEnabled(true);
	
		updateText();
		
		// Runs after ver_objetos and colocar_graficos because it enables culling on sprites they
		// and crear_cuadricula created.
		poner_culling();
		
		// Gives every attached sprite its z value and sorts once.
		ordenar_graficos();

		// Starts the river movers and the river sound after every sprite is in place.
		iniciar_fauna();

	}
	
	/**
	 * Starts each river mover on its path. Fish (tipo 10) use the animated mover and every other
	 * type uses mover_trayectoria. Each mover gets the level's base speed plus 0 to 29 and two
	 * random values, 1 to 40 for fish and 1 to 20 otherwise, so movers sharing a path do not stay
	 * in step.
	 */
	public void iniciar_fauna(){
		Random random = new Random(System.nanoTime());
		
		for(i=0;i<n_rio;i++){
			if (rio[i].tipo==10){
				rio[i].mover_trayectoria_animada(rio[i].path,(rio[i].velocidad + random.nextInt(30)),random.nextInt(40)+1,random.nextInt(40)+1,rio[i].rotacion);		
			 }else
			 { rio[i].mover_trayectoria(rio[i].path,(rio[i].velocidad + random.nextInt(30)),random.nextInt(20)+1,random.nextInt(20)+1,rio[i].rotacion);					 
			 }
		}
		
		// The river sound plays only when the level file has at least one camino element.
		if(aRio)
		resourcesManager.mfxRio.play();
		
	}

    /**
     * Builds the sprites whose number or kind depends on the loaded level: sun or moon, chest
     * prize, butterflies, fireflies, coins with shadows and arrows, and river particles or fish.
     * It must run after cargar_nivel and crear_cuadricula, which set the counts and flags it
     * reads. It must also run before ver_objetos and colocar_graficos, which position and attach
     * these sprites, and every loop uses the shared counter i.
     */
    public void crear_Sprites_Nivel() {
        // aleatorio2 only sets the fireflies' starting alpha; the other random values come from
        // the field aleatorio. hora_inicial from 401 to 999 minutes (6:41 to 16:39) selects the
        // sun, so 480 gives the sun and 1200 the moon.
        Random aleatorio2=new Random(System.nanoTime());
        
        //sprites de la Hud
        if(this.hora_inicial>400 && this.hora_inicial<1000)
            sSolLuna=new Sprite(560, 10, resourcesManager.Hud_Sol, vbom);
        else
            sSolLuna=new Sprite(560, 10, resourcesManager.Hud_Luna, vbom);
            
        //Poner el cofre del tesoro
        if(eCofre==true)
        {   
            // The chest prize image is loaded per level from objetos/tesoro<nivel>.png into its
            // own atlas. The chest handler later shows it through Coger_Objeto.
            this.CofreTextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256,TextureOptions.NEAREST);
            this.Cofre_Tesoro = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CofreTextureAtlas, activity, "objetos/tesoro"+nivel+".png");

            try {
                    this.CofreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,1));
                    this.CofreTextureAtlas.load();
            } catch (final TextureAtlasBuilderException e) {Debug.e(e);}
            // 19*32-8 puts it at y 600. Coger_Objeto moves it onto the chest's column before it is
            // shown.
            this.sCofre_Tesoro=new Sprite(400, 19*32-8,Cofre_Tesoro, vbom);
            this.sCofre_Tesoro.setScale(0.5f);
        }

        //sprites de las mariposas
        if(aMariposa==true)
        {
            // The butterfly array, atlas and two textures are rebuilt on each scene build and
            // replace resourcesManager's previous ones. Each texture has 2 by 1 frames.
            resourcesManager.mariposa=new animal[n_mariposas];

            resourcesManager.mariposaTextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 512, 512,TextureOptions.NEAREST);
            this.resourcesManager.tMariposa = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(resourcesManager.mariposaTextureAtlas, activity, "players/mariposa.png", 2, 1);
            this.resourcesManager.tMariposa2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(resourcesManager.mariposaTextureAtlas, activity, "players/mariposa2.png", 2, 1);

            try {
                    resourcesManager.mariposaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,1));
                    resourcesManager.mariposaTextureAtlas.load();
            } catch (final TextureAtlasBuilderException e) {Debug.e(e);}

            for(i=0;i<n_mariposas;i++)
            {
                resourcesManager.mariposa[i]=new animal();
                // nextInt(100) > 50 is true for 51 to 99, so about 49 in 100 butterflies use
                // tMariposa and the rest tMariposa2. The shadow always uses tMariposa.
                if(aleatorio.nextInt(100)>50)
                	resourcesManager.mariposa[i].aSprite=new AnimatedSprite(-100, 0, resourcesManager.tMariposa, vbom);
                else
                	resourcesManager.mariposa[i].aSprite=new AnimatedSprite(-100, 0, resourcesManager.tMariposa2, vbom);
                // Scale factor from 0.25 to 0.39 (25 plus 0 to 14, over 100), multiplied by zoom.
                // The butterfly and its shadow share it.
                float esca=(25+aleatorio.nextInt(15))/100.0f;
                resourcesManager.mariposa[i].aSprite.setScale(zoom*esca);

                resourcesManager.mariposa[i].asombraSprite=new AnimatedSprite(-100, 0, resourcesManager.tMariposa, vbom);
                resourcesManager.mariposa[i].asombraSprite.setColor(0, 0, 0);
                resourcesManager.mariposa[i].asombraSprite.setAlpha(intensidadSombra);
                resourcesManager.mariposa[i].asombraSprite.setScale(zoom*esca);
            }
        }

        //animales de las luciernagas
        if(aLuciernaga==true)
        {
            // Each firefly gets its own 64 by 64 atlas holding the same image and starts off
            // screen at x -500.
            resourcesManager.luciernaga=new animal[n_luciernagas];
            for(i=0;i<n_luciernagas;i++)
            {
                resourcesManager.luciernaga[i]=new animal();
                resourcesManager.luciernaga[i].spriteTextureAtlas=new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(),64,64,TextureOptions.BILINEAR);
                resourcesManager.luciernaga[i].spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.luciernaga[i].spriteTextureAtlas, activity, "players/luciernaga.png");
                try{
                    resourcesManager.luciernaga[i].spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,1));
                    resourcesManager.luciernaga[i].spriteTextureAtlas.load();
                    } catch (final TextureAtlasBuilderException e)	{Debug.e(e);}
                resourcesManager.luciernaga[i].sprite=new Sprite(-500, 600, resourcesManager.luciernaga[i].spriteRegion, vbom);
                // A random starting alpha keeps the fireflies from pulsing together. The 0.05 s
                // loop then moves it by 0.01, turning at 0.9 and 0.1.
                resourcesManager.luciernaga[i].alpha=aleatorio2.nextFloat();
                resourcesManager.luciernaga[i].subiendo=false;
                resourcesManager.luciernaga[i].sprite.setAlpha(resourcesManager.luciernaga[i].alpha);
            }
        }

        // All three arrays are sized by n_monedas from the level file. ver_objetos writes into
        // them by n_moneda, which crear_cuadricula numbers from 0 to n_monedas-1.
        resourcesManager.sMoneda = new AnimatedSprite[n_monedas];
        resourcesManager.sSombraMoneda= new AnimatedSprite[n_monedas];
        flechas=new Sprite[n_monedas];
        
        for(i=0;i<n_monedas;i++)
        {
            resourcesManager.sMoneda[i]=new AnimatedSprite(-500, 500, resourcesManager.tMoneda, vbom);
            resourcesManager.sSombraMoneda[i]= new AnimatedSprite(-500, 500, resourcesManager.tMoneda, vbom);
            flechas[i]=new Sprite(-500, 500, resourcesManager.flecha, vbom);
            flechas[i].setRotationCenter(flechas[i].getWidth()/2.0f, flechas[i].getHeight()/2.0f);

            // Thirteen durations match the thirteen frames. Frame 5 holds for 1 to 3 s at both
            // ends, and the eleven middle frames run 100 ms each, a 1.1 s spin. Each coin draws
            // its own hold times, so the coins spin at different moments.
            long[] ciclos={aleatorio.nextInt(2000)+1000,100,100,100,100,100,100,100,100,100,100,100,aleatorio.nextInt(2000)+1000};
            int[] frames={5,0,1,2,3,4,5,4,3,2,1,0,5};
            resourcesManager.sMoneda[i].animate(ciclos,frames,true);
            
            // Only the arrows are attached here; colocar_graficos attaches the coins and their
            // shadows.
            attachChild(flechas[i]);
        }

        // River movers of tipo 1 to 4 get a still particle sprite at half scale, and tipo 10 gets
        // an animated fish. Other tipo values get no sprite.
        if(aRio==true)
        {   
            for(i=0;i<n_rio;i++)
            {
                switch(rio[i].tipo)
                {
                        case 1:
                            {
                                rio[i].sprite=new Sprite(0, 0, resourcesManager.particula1, vbom);
                                rio[i].sprite.setScale(0.5f);
                            }
                        break;
                        case 2:
                            {
                                rio[i].sprite=new Sprite(0, 0, resourcesManager.particula2, vbom);
                                rio[i].sprite.setScale(0.5f);
                            }
                        break;
                        case 3:
                            {
                                rio[i].sprite=new Sprite(0, 0, resourcesManager.particula3, vbom);
                                rio[i].sprite.setScale(0.5f);
                            }
                        break;
                        case 4:
                            {
                                rio[i].sprite=new Sprite(0, 0, resourcesManager.particula4, vbom);
                                rio[i].sprite.setScale(0.5f);
                            }
                        break;
                        case 10:
                            {   
                                rio[i].aSprite=new AnimatedSprite(0, 0,resourcesManager.tPez,vbom);
                                // The scale centre is read before scaling, so it is the frame
                                // centre. The negative offset then puts that centre on the origin
                                // of the entity the fish is attached to.
                                rio[i].aSprite.setScaleCenter(rio[i].aSprite.getWidthScaled()/2.0f, rio[i].aSprite.getHeightScaled()/2.0f);
                                rio[i].aSprite.setScale(0.5f);
                                rio[i].aSprite.setAlpha(0.8f);
                                rio[i].aSprite.animate(200);
                                rio[i].aSprite.setPosition(-rio[i].aSprite.getWidthScaled()/2.0f, -rio[i].aSprite.getHeightScaled()/2.0f);
                            }
                        break;
                }   
            }
        }
    }

    /**
     * Turns on culling for grid, coin, overlay and player sprites, so those outside the camera are
     * skipped when drawing. It reads cell types, so it must run after ver_objetos has created the
     * sprites of PASO_INI, ARBOL and PIEDRA cells. k walks the columns and the shared field j
     * walks the rows.
     */
    public void poner_culling(){
        //intentar preparar el nivel para pintar/dibujar solo los elementos que necesite y aligerar la carga
        fondo.setCullingEnabled(true);
        fondo2.setCullingEnabled(true);
        
        int k;
        for(k=0;k<CASILLAS_HORIZONTALES;k++)
	   for(j=0;j<CASILLAS_VERTICALES;j++)
	   {
		if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.PASO_INI)
		{
			resourcesManager.casillas[k][j].sombra.setCullingEnabled(true);
			resourcesManager.casillas[k][j].sprite_gen.setCullingEnabled(true);
		}
		if(resourcesManager.casillas[k][j].mina==true)
			resourcesManager.casillas[k][j].sprite.setCullingEnabled(true);
		if(resourcesManager.casillas[k][j].mina_ent==true)
			resourcesManager.casillas[k][j].smina_ent.setCullingEnabled(true);
		// Key and chest sprites have culling turned off, not on.
		if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.LLAVE)
			resourcesManager.sLlave.setCullingEnabled(false);
		if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.COFRE)
			resourcesManager.sCofre.setCullingEnabled(false);
		resourcesManager.casillas[k][j].sMarcado.setCullingEnabled(true);
		resourcesManager.casillas[k][j].sMarcaposible.setCullingEnabled(true);
	   }
         // j is reused here as the coin index.
         for(j=0;j<n_monedas;j++)
                resourcesManager.sSombraMoneda[j].setCullingEnabled(true);

         // The movement area, grid images and player sprites also skip drawing while off camera.
         RectMovimiento.setCullingEnabled(true);
         sRejilla.setCullingEnabled(true);
         sRejilla1.setCullingEnabled(true);
         resourcesManager.Prota.asombraSprite.setCullingEnabled(true);
         resourcesManager.Prota.aSprite.setCullingEnabled(true);

         for(k=0;k<CASILLAS_HORIZONTALES;k++)
	   for(j=0;j<CASILLAS_VERTICALES;j++)
	   {
		if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.ARBOL)
		{
			resourcesManager.casillas[k][j].sombra.setCullingEnabled(true);
			resourcesManager.casillas[k][j].arbol.setCullingEnabled(true);
		}
		if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.PIEDRA)
		{
			resourcesManager.casillas[k][j].sombra.setCullingEnabled(true);
			resourcesManager.casillas[k][j].roca.setCullingEnabled(true);
		}
	   }
         resourcesManager.Prota.zona7_1.setCullingEnabled(true); 
         resourcesManager.Prota.zona8_1.setCullingEnabled(true);
         resourcesManager.Prota.zona9_1.setCullingEnabled(true);
         resourcesManager.Prota.zona4_1.setCullingEnabled(true);
         resourcesManager.Prota.zona6_1.setCullingEnabled(true);
         resourcesManager.Prota.zona1_1.setCullingEnabled(true);
         resourcesManager.Prota.zona2_1.setCullingEnabled(true);
         resourcesManager.Prota.zona3_1.setCullingEnabled(true);
         resourcesManager.Prota.zona7.setCullingEnabled(true);
         resourcesManager.Prota.zona8.setCullingEnabled(true);
         resourcesManager.Prota.zona9.setCullingEnabled(true);
         resourcesManager.Prota.zona4.setCullingEnabled(true);
         resourcesManager.Prota.zona6.setCullingEnabled(true);
         resourcesManager.Prota.zona1.setCullingEnabled(true);
         resourcesManager.Prota.zona2.setCullingEnabled(true);
         resourcesManager.Prota.zona3.setCullingEnabled(true);
    }

    /**
     * Gives each attached sprite a rising z value in stacking order. The order runs from the
     * backgrounds through river, markers, coins, grid, player, trees, zones, warnings, birds and
     * eagle up to weather, and sortChildren runs once at the end. A new sprite needs its setZIndex
     * call inserted at the right point, since everything after it moves up.
     */
    public void ordenar_graficos(){
        // This local i hides the loop field, so the z counter does not disturb other loops; the j
        // used below is still the field.
        int i=1;
        int k;
		fondo.setZIndex(i++);
                fondo2.setZIndex(i++);
                
                if(aRio==true)
                    for(k=0;k<n_rio;k++)
                        rio[k].e.setZIndex(i++);

		// Per cell, in column order: path piece and shadow, mine, buried mine, key, chest, branch,
		// then the two marker sprites, so markers draw over the objects of their cell.
		for(k=0;k<CASILLAS_HORIZONTALES;k++)
			for(j=0;j<CASILLAS_VERTICALES;j++)
			{
				if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.PASO_INI)
				{
					resourcesManager.casillas[k][j].sombra.setZIndex(i++);
					resourcesManager.casillas[k][j].sprite_gen.setZIndex(i++);
				}
				if(resourcesManager.casillas[k][j].mina==true)
					resourcesManager.casillas[k][j].sprite.setZIndex(i++);
				if(resourcesManager.casillas[k][j].mina_ent==true)
				 	resourcesManager.casillas[k][j].smina_ent.setZIndex(i++);
				if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.LLAVE)
				 	resourcesManager.sLlave.setZIndex(i++);
				if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.COFRE)
				 	resourcesManager.sCofre.setZIndex(i++);
				if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.RAMA)
				 	resourcesManager.sRama.setZIndex(i++);
				resourcesManager.casillas[k][j].sMarcado.setZIndex(i++);
				resourcesManager.casillas[k][j].sMarcaposible.setZIndex(i++);
			}
		// Each coin's shadow sits just under the coin, and its arrow just over it.
		for(j=0;j<n_monedas;j++)
		{
			resourcesManager.sSombraMoneda[j].setZIndex(i++);
			resourcesManager.sMoneda[j].setZIndex(i++);
                	flechas[j].setZIndex(i++);
		}
		RectMovimiento.setZIndex(i++);

    		sRejilla.setZIndex(i++);
    		sRejilla1.setZIndex(i++);

		if(aMariposa==true)
			for(k=0;k<n_mariposas;k++)
				resourcesManager.mariposa[k].e2.setZIndex(i++);

                for(k=0;k<n_palos;k++)
                    ramasfinal[k].setZIndex(i++);
		resourcesManager.Prota.asombraSprite.setZIndex(i++);
		resourcesManager.Prota.aSprite.setZIndex(i++);

		if(aMariposa==true)
			for(k=0;k<n_mariposas;k++)
				resourcesManager.mariposa[k].e.setZIndex(i++);

		// Two passes put every tree and rock shadow below every tree and rock, so no shadow covers
		// a neighbouring tree.
		for(k=0;k<CASILLAS_HORIZONTALES;k++)
			for(j=0;j<CASILLAS_VERTICALES;j++)
			{
				if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.ARBOL)
					resourcesManager.casillas[k][j].sombra.setZIndex(i++);
				if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.PIEDRA)
					resourcesManager.casillas[k][j].sombra.setZIndex(i++);
			}
		for(k=0;k<CASILLAS_HORIZONTALES;k++)
			for(j=0;j<CASILLAS_VERTICALES;j++)
			{
				if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.ARBOL)
					resourcesManager.casillas[k][j].arbol.setZIndex(i++);
				if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.PIEDRA)
					resourcesManager.casillas[k][j].roca.setZIndex(i++);
			}
		// The sixteen touch zones come after trees and rocks, so they are drawn over them.
		resourcesManager.Aguila.sombra.setZIndex(i++);
		resourcesManager.Prota.zona7_1.setZIndex(i++); 
		resourcesManager.Prota.zona8_1.setZIndex(i++);
		resourcesManager.Prota.zona9_1.setZIndex(i++);
		resourcesManager.Prota.zona4_1.setZIndex(i++);
		resourcesManager.Prota.zona6_1.setZIndex(i++);
		resourcesManager.Prota.zona1_1.setZIndex(i++);
		resourcesManager.Prota.zona2_1.setZIndex(i++);
		resourcesManager.Prota.zona3_1.setZIndex(i++);
		resourcesManager.Prota.zona7.setZIndex(i++);
		resourcesManager.Prota.zona8.setZIndex(i++);
		resourcesManager.Prota.zona9.setZIndex(i++);
		resourcesManager.Prota.zona4.setZIndex(i++);
		resourcesManager.Prota.zona6.setZIndex(i++);
		resourcesManager.Prota.zona1.setZIndex(i++);
		resourcesManager.Prota.zona2.setZIndex(i++);
		resourcesManager.Prota.zona3.setZIndex(i++);

                sAlarma.setZIndex(i++);
                sAlarma2.setZIndex(i++);
		tMinas2.setZIndex(i++);
		globo1.fondo.setZIndex(i++);
		globo2.fondo.setZIndex(i++);
		globo3.fondo.setZIndex(i++);
		if(nivel==0)
		{
			tTutorial1.setZIndex(i++);
			tTutorial2.setZIndex(i++);
			tTutorial3.setZIndex(i++);
		}
		if(aPajaro==true)
			for(k=0;k<n_pajaros;k++)
				Pajaro[k].asombraSprite.setZIndex(i++);
		if(aLuciernaga==true)
			for(k=0;k<n_luciernagas;k++)
				resourcesManager.luciernaga[k].sprite.setZIndex(i++);
		if(aPajaro==true)
			for(k=0;k<n_pajaros;k++)
				Pajaro[k].aSprite.setZIndex(i++);
		// The eagle follows birds and fireflies, and only rain or snow draw above it.
		resourcesManager.Aguila.sprite.setZIndex(i++);
		
		if(metereologia==Meteo.LLUVIOSO)
			rainSystem.setZIndex(i++);
		if(metereologia==Meteo.NEVADO)
			snowSystem.setZIndex(i++);
		// The z values set above take effect only when sortChildren runs.
		sortChildren();
    }

	/**
	 * Attaches the prepared sprites to the scene and the HUD; attachment order sets draw order
	 * until ordenar_graficos sorts by z. It needs the texts from inicializar_juego and the sprites
	 * from crear_Sprites and crear_Sprites_Nivel.
	 */
	public void colocar_graficos(){
		attachChild(fondo);		
		attachChild(fondo2);
		// colocar_minas attaches mine and marker sprites for every cell, after the backgrounds so
		// they draw above them.
		colocar_minas();
		
		attachChild(sRejilla);
		attachChild(sRejilla1);

		
		attachChild(resourcesManager.Prota.aSprite);	    
		// The player's shadow, both warnings and tMinas2 are children of the player sprite, so
		// they move with it and their positions are relative to it.
		resourcesManager.Prota.aSprite.attachChild(resourcesManager.Prota.asombraSprite);	
	
		attachChild(resourcesManager.Prota.zona7_1);
		attachChild(resourcesManager.Prota.zona8_1);
		attachChild(resourcesManager.Prota.zona9_1);
		attachChild(resourcesManager.Prota.zona4_1);	
		attachChild(resourcesManager.Prota.zona6_1);	
		attachChild(resourcesManager.Prota.zona1_1);
		attachChild(resourcesManager.Prota.zona2_1);
		attachChild(resourcesManager.Prota.zona3_1);

		attachChild(resourcesManager.Prota.zona7);
		attachChild(resourcesManager.Prota.zona8);
		attachChild(resourcesManager.Prota.zona9);
		attachChild(resourcesManager.Prota.zona4);	
		attachChild(resourcesManager.Prota.zona6);	
		attachChild(resourcesManager.Prota.zona1);
		attachChild(resourcesManager.Prota.zona2);
		attachChild(resourcesManager.Prota.zona3);

		
		resourcesManager.Prota.aSprite.attachChild(sAlarma);
		resourcesManager.Prota.aSprite.attachChild(sAlarma2);
		resourcesManager.Prota.aSprite.attachChild(tMinas2);	

		// Animals are attached only when the level file declares them.
		if (aAguila){ 

			attachChild(resourcesManager.Aguila.sprite);
			attachChild(resourcesManager.Aguila.sombra);	
		}

		if (aPajaro){ 
			for( i=0;i<n_pajaros;i++){
				attachChild(Pajaro[i].aSprite);
				attachChild(Pajaro[i].asombraSprite);
			}
		}
		if (aLuciernaga){ 

			for( i=0;i<n_luciernagas;i++){
				attachChild(resourcesManager.luciernaga[i].sprite);
			}
		}
		
		if (aMariposa){ 

			for( i=0;i<n_mariposas;i++){
				// The sprite and its shadow share one frame duration so the wings flap together.
				int duracion_frame = aleatorio.nextInt(50)+100;
				attachChild(resourcesManager.mariposa[i].e);
				resourcesManager.mariposa[i].e.attachChild(resourcesManager.mariposa[i].aSprite);
				resourcesManager.mariposa[i].aSprite.animate(duracion_frame, true);
				// Butterflies wait at x 1500, beyond the 800 px wide world, each 100 px lower than
				// the last, until the 1 s loop starts a path. The shadow hangs on a separate
				// entity, e2.
				resourcesManager.mariposa[i].e.setPosition(1500,300+i*100);
				resourcesManager.mariposa[i].asombraSprite.animate(duracion_frame, true);
				attachChild(resourcesManager.mariposa[i].e2);	
				resourcesManager.mariposa[i].e2.attachChild(resourcesManager.mariposa[i].asombraSprite);
			}
		}
		
		// Each river mover is entity e holding entity e2, which holds the sprite.
		if (aRio){ 

			for( i=0;i<n_rio;i++){
				attachChild(rio[i].e);	
				rio[i].e.attachChild(rio[i].e2);	
				if (rio[i].tipo==10){
					rio[i].e2.attachChild(rio[i].aSprite);
				}else{
					rio[i].e2.attachChild(rio[i].sprite);
				}
			}
		}		
		
		// HUD items use screen coordinates and do not scroll with the camera.
		hud.attachChild(Hud_Inf);
		hud.attachChild(Hud_Sup);		

		// The sun or moon is a child of the top bar, so the bar's zoom scale applies to it too.
		Hud_Sup.attachChild(sSolLuna);
	
		if(nivel==0){
			hud.attachChild(tTutorial1);
			hud.attachChild(tTutorial2);
			hud.attachChild(tTutorial3);
		}

	
		for( i=0;i<n_monedas;i++){
			attachChild(resourcesManager.sSombraMoneda[i]);		
			attachChild(resourcesManager.sMoneda[i]);
		}
		
		hud.attachChild(mina);
		hud.attachChild(resourcesManager.botZoom.sprite);
		hud.attachChild(resourcesManager.botPausa.sprite);
		hud.attachChild(tMinas);
		hud.attachChild(tPuntos);	
		hud.attachChild(tFase);	
		hud.attachChild(tMinasTotales);	
		hud.attachChild(sLogo);
		hud.attachChild(tTiempo);	

		if (DEBUG) hud.attachChild(centerText);	
		// myRectangle is attached last, so its opaque cover hides everything until the 0.5 s timer
		// fades it.
		hud.attachChild(myRectangle);	
		
		  
	}

	/**
	 * Places each cell's mine sprite (hidden) and both marker sprites at the cell's corner
	 * (x*38+1, y*38+13) and attaches them. Mine sprites are attached only for mine cells, and
	 * markers for all 693 cells. The shared fields i and j are the counters.
	 */
	public void colocar_minas(){
		for(  i=0;i<CASILLAS_HORIZONTALES;i++){
		   for(  j=0;j<CASILLAS_VERTICALES;j++){
			   
			 if (resourcesManager.casillas[i][j].mina){
				 resourcesManager.casillas[i][j].sprite.setPosition(i*ANCHO_CASILLA+OFFSET_HORIZONTAL,j*ANCHO_CASILLA+OFFSET_VERTICAL);
				 resourcesManager.casillas[i][j].sprite.setVisible(false);
				 attachChild(resourcesManager.casillas[i][j].sprite);
			 }
			   resourcesManager.casillas[i][j].sMarcado.setPosition(i*ANCHO_CASILLA+OFFSET_HORIZONTAL,j*ANCHO_CASILLA+OFFSET_VERTICAL);
			 	attachChild(resourcesManager.casillas[i][j].sMarcado);
			 	resourcesManager.casillas[i][j].sMarcaposible.setPosition(i*ANCHO_CASILLA+OFFSET_HORIZONTAL,j*ANCHO_CASILLA+OFFSET_VERTICAL);
			 // sMarcaposible starts hidden; crear_cuadricula already hid sMarcado.
			 resourcesManager.casillas[i][j].sMarcaposible.setVisible(false);
			 	attachChild(resourcesManager.casillas[i][j].sMarcaposible);			   
		   }
		  }
	}

	/**
	 * Empty, so the back key does nothing during a level.
	 */
	@Override
	public void onBackKeyPressed() {

	}

	/**
	 * Identifies this scene to the scene manager. The panel buttons also store FASE001 as
	 * Pant_previa before switching.
	 */
	@Override
	public Gestor_Escenas.SceneType getSceneType() {

		return Gestor_Escenas.SceneType.FASE001;}

	/**
	 * Tears down in order: child scene, children, state, link to its parent, then dispose, and
	 * finally asks the JVM to collect garbage.
	 */
	@Override
	public void disposeScene() {

	    
		this.clearChildScene();
		this.detachChildren();
	  
		this.reset();
		this.detachSelf();
		this.dispose();
	    System.gc();		
							
	}	

	/**
	 * Starts the scene's timers. Because they run on scene updates, Pausar halts them. Times count
	 * from this call: at 0.5 s the black cover fades, at 5 s the title texts fade in and out and
	 * the 0.05 s display loop begins. At 8 s the zoom applies, input is enabled and the 1 s game
	 * loop begins; about 10 s in, the title texts are removed.
	 */
	public void temporizadores() {
		registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback(){
			public void onTimePassed(final TimerHandler pTimerHandler){
			// Every 0.05 s this refreshes the mine number, the DEBUG readout and the firefly
			// alpha.
			registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback(){
				public void onTimePassed(final TimerHandler pTimerHandler){

				// tMinas shows iMinas, which ver_casillas recomputes on each step, so the text
				// follows within 0.05 s without ver_casillas touching it.
				tMinas.setText(iMinas+"");
	
				if (DEBUG) {
					centerText.setText("CASILLA X "+ Math.abs(resourcesManager.Prota.casilla_x)+" CASILLA Y "+Math.abs(resourcesManager.Prota.casilla_y));
					centerText.setPosition(200-centerText.getWidthScaled(),100);
					}
				
				// Firefly alpha changes by 0.01 per tick and turns at 0.9 and at 0.1, so one fade
				// from 0.9 down to 0.1 takes 80 ticks, about 4 s.
				if(aLuciernaga){
					for( i=0;i<n_luciernagas;i++){
						if(resourcesManager.luciernaga[i].subiendo==true){
							resourcesManager.luciernaga[i].alpha = (float) (resourcesManager.luciernaga[i].alpha + 0.01);
							if (resourcesManager.luciernaga[i].alpha>0.9f) resourcesManager.luciernaga[i].subiendo  = false;
						}else {
							resourcesManager.luciernaga[i].alpha = (float) (resourcesManager.luciernaga[i].alpha - 0.01);
							if (resourcesManager.luciernaga[i].alpha<0.1f) resourcesManager.luciernaga[i].subiendo  = true;
						}
						resourcesManager.luciernaga[i].sprite.setAlpha(resourcesManager.luciernaga[i].alpha);
					}
				}
				}}));
			
		}}));	
		
		registerUpdateHandler(new TimerHandler(8f, false, new ITimerCallback(){
			public void onTimePassed(final TimerHandler pTimerHandler){


			// Zoom and input take effect only now, eight seconds in, after the intro texts.
			camera.setZoomFactor(tipoZoom);
				activar();	
			
				// Running ver_casillas on the start cell fills rep[0], sets the four blocked flags
				// and zone sprites, and counts nearby mines before the first move.
				ver_casillas();
			
				// The 1 s game loop advances the clock and gives each animal kind a random chance
				// to start moving.
				registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback(){
					public void onTimePassed(final TimerHandler pTimerHandler){
						 // A fresh nanoTime seed each second; this local aleatorio hides the field
						 // of the same name.
						 Random aleatorio = new Random(System.nanoTime());
						
						 if (CntTiempoActivo){
						 // Tiempo grows by hora_intervalo game seconds per real second. From 3001
						 // the clock blinks, past 3600 it stops, turns red and costs a star, and
						 // past 1800 the other time star is lost.
						 Tiempo = Tiempo + hora_intervalo;		
					
						 	// bParpadeo lets the blink modifier register only once; otherwise a
						 	// new loop would stack every second.
						 	if (Tiempo>3000 && bParpadeo==false){
						 		tTiempo.registerEntityModifier(
				                        new LoopEntityModifier(
				                        		new SequenceEntityModifier(
				                                    new AlphaModifier(.5f, 1f, 0.0f),
				                                    new AlphaModifier(.5f, 0f, 1f))));
						 		
						 		bParpadeo=true;
						 	}
						 	
						 	// Clamping to 3600 keeps the clock at hora_inicial plus 60 minutes.
						 	if (Tiempo>3600){
						 	CntTiempoActivo=false;					 	
						 	
						 		bTiempoLogrado=false;
						 	
						 	Tiempo=3600;
						 	tTiempo.setColor(1f,0,0);
						 	}
						 	if(Tiempo>1800){

						 			bTiempoLogrado2=false;
						 	}
						 }
						 // The clock text is redrawn every second, even after counting stops.
						 updateText2(hora_inicial);
						 
						 if(aAguila){						 
						 sorteo = aleatorio.nextInt(1000);					
						 // Draws from 991 to 999 pass, so the eagle starts a flight with
						 // probability 9 in 1000 each second.
						 if (sorteo>990){
							 
							 int altura_vuelo = aleatorio.nextInt(1200);
							 if(resourcesManager.Aguila.sprite.getX()<0) {
								 // It flies toward the side it is not on: from x<0 to 900,
								 // otherwise to -300. The same altura_vuelo is used for both y values, so
								 // the path is level.
								 resourcesManager.Aguila.mover_recto_coord_sombra(40+aleatorio.nextFloat()*5,resourcesManager.Aguila.sprite.getX(),900,altura_vuelo,altura_vuelo);
							 }else{
								 resourcesManager.Aguila.mover_recto_coord_sombra(40+aleatorio.nextFloat()*5,resourcesManager.Aguila.sprite.getX(),-300,altura_vuelo,altura_vuelo);					 
							 } 
						 }}

						 if(aPajaro){	
						 sorteo = aleatorio.nextInt(1000);
						 // Draws from 601 to 999 pass, about 40% of seconds, and then every bird
						 // flies together.
						 if (sorteo>600){
							 int altura_vuelo = aleatorio.nextInt(1200);							 
								for( i=0;i<n_pajaros;i++){		
									if(Pajaro[i].aSprite.getX()<0) {
										// All birds share altura_vuelo, with each one offset by i*10 px so
										// the flock spreads out.
										Pajaro[i].mover_recto_coord_sombra_anim(5+aleatorio.nextFloat()*5,Pajaro[i].aSprite.getX(),900,altura_vuelo+i*10,altura_vuelo+i*10);
									}else{
										Pajaro[i].mover_recto_coord_sombra_anim(5+aleatorio.nextFloat()*5,Pajaro[i].aSprite.getX(),-300,altura_vuelo+i*10,altura_vuelo+i*10);					 
									}
								}
						 }
						 }
						
						 if(aMariposa){	

						 for( i=0;i<n_mariposas;i++){		
							// A butterfly with bViva false starts a path with chance 19 in 1200
							// (draws 1181 to 1199) each second.
							if (resourcesManager.mariposa[i].bViva==false && aleatorio.nextInt(1200)>1180){
										resourcesManager.mariposa[i].mover_camino(900+aleatorio.nextInt(500),-100,1100,200,20); 
							}  
						}
						}
						
						if(aLuciernaga){
						 for(i=0;i<n_luciernagas;i++){
							 sorteo = aleatorio.nextInt(1000);
						 // Each firefly independently starts a new flight with chance 9 in 1000
						 // each second.
						 if (sorteo>990){
								 aleatorio.nextInt(1200);
								 if(resourcesManager.luciernaga[i].sprite.getX()<0) {
									 resourcesManager.luciernaga[i].mover_aleatorio(aleatorio.nextInt(25)+3,aleatorio.nextInt(100)+900,90,aleatorio.nextInt(1200),aleatorio.nextInt(50)+15);									 
									
								 }else{
									 resourcesManager.luciernaga[i].mover_aleatorio(aleatorio.nextInt(25)+3,aleatorio.nextInt(100)+900,90,aleatorio.nextInt(1200),aleatorio.nextInt(50)+15);									 
								 } 
							}
						}
						}						
											
					}
			}));	
			
			}}));	

			// Half a second in, the cover fades out over tFade and is detached from the HUD when
			// the fade ends, so it no longer draws.
			registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback(){
				public void onTimePassed(final TimerHandler pTimerHandler){			
		
					myRectangle.registerEntityModifier(new AlphaModifier(tFade,1.0f,0.0f, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

					}
					 @Override
				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {						             
					        hud.detachChild(myRectangle);
					 }}));				
					
				}}));			
			
			// At 5 s the title, mine total and logo each fade in over 1 s, hold for 3 s and fade
			// out over 1 s. A second 5 s timer detaches all three once that sequence has ended.
			registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback(){
				public void onTimePassed(final TimerHandler pTimerHandler){
				tFase.registerEntityModifier(
                        new SequenceEntityModifier(
                           
                                new AlphaModifier(1f, 0f, 1f),
                                new DelayModifier(3f),
                                new AlphaModifier(1f, 1f, 0f))
                              
                        );
           
				
				tMinasTotales.registerEntityModifier(
                        new SequenceEntityModifier(
                           
                                new AlphaModifier(1f, 0f, 1f),
                                new DelayModifier(3f),
                                new AlphaModifier(1f, 1f, 0f))
                              
                        );
			
				// Centres the logo on the 800 px wide HUD: x = 400 - width/2.
				sLogo.setPosition(400-sLogo.getWidth()/2,200);
				
				sLogo.registerEntityModifier(new SequenceEntityModifier(
	                           
	                                new AlphaModifier(1f, 0f, 1f),
	                                new DelayModifier(3f),
	                                new AlphaModifier(1f, 1f, 0f))
                              	                        );
			
				registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback(){
					public void onTimePassed(final TimerHandler pTimerHandler){
						hud.detachChild(tFase);
						hud.detachChild(tMinasTotales);
						hud.detachChild(sLogo);		
					}}));					
				
			}}));	
	
	}

    /**
     * Resets per-scene state and creates the containers later steps need: treasure names, the
     * score text loaded with the stored money, hud, the star timer, speech bubbles and camera
     * bounds. It also creates the 21 by 33 casillas grid of new Terreno cells, the 20000-entry
     * step log and the button holders, and reads nivel. cargar_nivel and crear_cuadricula then
     * fill the grid created here.
     */
    public void inicializar_variables() {
        tesoros = new String[25];
        // Lenguaje 1 selects the first list of names, and any other value the second.
        if (Lenguaje == 1) {
            tesoros[0] = "BOTIJO";
            tesoros[1] = "AGUJAS DE PUNTO";
            tesoros[2] = "BOINA";
            tesoros[3] = "FUELLE";
            tesoros[4] = "PLANCHA DE HIERRO";
            tesoros[5] = "RELOJ DE BOLSILLO";
            tesoros[6] = "HERRADURA DE ORO";
            tesoros[7] = "IMPERDIBLE";
            tesoros[8] = "CUBO DE MADERA";
            tesoros[9] = "ZUECOS";

            tesoros[10] = "NAVAJA";
            tesoros[11] = "CENCERRO DE ORO";
            tesoros[12] = "GARROTA";
            tesoros[13] = "MATAMOSCAS";
            tesoros[14] = "TINAJA";
            tesoros[15] = "GAFAS";
            tesoros[16] = "PORRÓN";
            tesoros[17] = "MONEDERO";
            tesoros[18] = "PALA";
            tesoros[19] = "ALPARGATAS";
            tesoros[20] = "LAPIZ DE CARPINTERO";
            tesoros[21] = "BOTA DE VINO";
            tesoros[22] = "ABANICO";
            tesoros[23] = "CAZO DE COBRE";

        } else {
            tesoros[0] = "BOTIJO";
            tesoros[1] = "POINT NEEDLES";
            tesoros[2] = "BERET";
            tesoros[3] = "BLOWER";
            tesoros[4] = "IRON PLATE";
            tesoros[5] = "POCKET CLOCK";
            tesoros[6] = "GOLD HORSESHOE";
            tesoros[7] = "SAFETY PIN";
            tesoros[8] = "WOOD CUBE";
            tesoros[9] = "ZUECOS";
            tesoros[10] = "RAZOR";
            tesoros[11] = "GOLD COWBELL";
            tesoros[12] = "CANE";
            tesoros[13] = "FLYPAPER";
            tesoros[14] = "JAR";
            tesoros[15] = "GLASSES";
            tesoros[16] = "PORRÓN";
            tesoros[17] = "PURSE";
            tesoros[18] = "SHOVEL";
            tesoros[19] = "SHOES";
            tesoros[20] = "CARPENTER PENCIL";
            tesoros[21] = "WINE BOOT";
            tesoros[22] = "FAN";
            tesoros[23] = "COPPER BUCKET";
        }
        bParpadeo = false;

        bTiempoLogrado = true;
        bTiempoLogrado2 = true;

        bRepeticion = false;
        tipoLlave = 1;
        tipoCofre = 1;
        RamaCogida = false;

        // The literal's length only sets how many characters the text can hold; the value shown is
        // set further down.
        tPuntos = new Text(20, -20, resourcesManager.bfTextoJuego, "0", "1012345ddd5555555555555555555555555555555555555555555w267890".length(), vbom);
        // The score is scaled to 0.4 about its left middle, then right-aligned so its right edge
        // stays at x 60 whatever the number of digits.
        tPuntos.setScaleCenter(0, tPuntos.getHeight() / 2);
        tPuntos.setScale(.4f);

        HUDopcion = 0;
        hud = new HUD();
        Var = Variables.getInstance();
        // The score starts from the user's stored money, so coins add to the saved balance that
        // the finish writes back.
        puntos = getMoney(user);

        tPuntos.setText("" + puntos);
        tPuntos.setPosition(60 - tPuntos.getWidthScaled(), -20);

        VolSFX = 0.5f;
        VolMusica = 1.0f;


        // A repeating 1 s handler with no callback that is not registered here. ver_hud(1)
        // replaces it with the real star timer.
        TimerEstrellas = new TimerHandler(1f, true, null);

        // globo1 and globo2 carry the key image and globo3 a star. globo1 appears when a chest is
        // reached without the key.
        globo1 = new bocadillo(resourcesManager.tBocadillo, resourcesManager.tLlave, vbom);
        globo2 = new bocadillo(resourcesManager.tBocadillo, resourcesManager.tLlave, vbom);
        globo3 = new bocadillo(resourcesManager.tBocadillo, resourcesManager.tEstrella, vbom);


        cnt_pasos = 0;
        // Background drawing is off; the fondo sprites cover the world instead.
        this.setBackgroundEnabled(false);
        CapaHud = new Entity();
        HUDvisible = false;
        aAguila = false;
        aLuciernaga = false;
        iMoneda = 0;

        aleatorio = new Random(System.nanoTime());

        // Camera limits run from -50 to 850 across and -50 to 1280 down. This matches fondo, which
        // starts at (-50, -50), and RectMovimiento's touch area.
        camera.setBounds(-50, -50, 850, 1280);
        camera.setBoundsEnabled(true);
        camera.setZoomFactor(1);
        camera.setMaxVelocity(500, 500);
        camera.setHUD(hud);
        // A new grid on each scene build; the cells of any earlier build are replaced.
        resourcesManager.casillas = new Terreno[CASILLAS_HORIZONTALES][CASILLAS_VERTICALES];
        monedas_cogidas = 0;
        // Step log for the replay, with 20000 entries.
        resourcesManager.rep = new repeticion[20000];
        resourcesManager.botRejilla = new Boton();
        resourcesManager.botMinas = new Boton();
        resourcesManager.botMenu = new Boton();
        resourcesManager.botZoom = new Boton();
        resourcesManager.botPausa = new Boton();
        // rio gets 100 slots before the level file adds camino entries.
        rio = new animal[100];
        nivel = Var.getNivel();

        // Fills rep with new entries at coordinates (0, 0), reusing the shared i as the counter.
        for (i = 0; i < 20000 - 1; i++) {

            resourcesManager.rep[i] = new repeticion();
        }
        for (i = 0; i < 20000 - 1; i++) {
            resourcesManager.rep[i].x = 0;
            resourcesManager.rep[i].y = 0;
        }
        // The loops run row by row, but the array is still indexed [column][row].
        for (j = 0; j < CASILLAS_VERTICALES; j++) {
            for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
                resourcesManager.casillas[i][j] = new Terreno();
            }
        }

    }

    /**
     * Empty body.
     */
    public void iniciar_sonidos() {

    }

    /**
     * Called by the panel buttons before a scene switch; its body is empty.
     */
    public void parar_sonidos() {

    }

    /**
     * Places the buttons, grid images, player, player shadow and sixteen touch zones for the start
     * cell. It needs the start cell from cargar_nivel, escala_sombras from the sombra element and
     * the sprites from crear_Sprites.
     */
    public void posiciones_iniciales() {

        // Both buttons sit on the bottom bar, whose lower edge is y 1232: pause at the left, zoom
        // right-aligned to 800.
        resourcesManager.botPausa.sprite.setPosition(1, 1232 - resourcesManager.botPausa.sprite.getHeightScaled());
        resourcesManager.botZoom.sprite.setPosition(800 - resourcesManager.botZoom.sprite.getWidthScaled(), 1232 - resourcesManager.botZoom.sprite.getHeightScaled());


        // sRejilla starts 2 px above the first grid row, and sRejilla1 follows it, placed by the
        // texture's unscaled height.
        sRejilla.setPosition(OFFSET_HORIZONTAL, OFFSET_VERTICAL - 2);
        sRejilla1.setPosition(OFFSET_HORIZONTAL, OFFSET_VERTICAL + sRejilla.getHeight() - 3);


        // rep[0] holds the start cell before any step.
        resourcesManager.rep[0].x = resourcesManager.Prota.casilla_x;
        resourcesManager.rep[0].y = resourcesManager.Prota.casilla_y;

        // The player uses cell*38 plus 11, without the grid offsets, so start (10, 30) puts it at
        // (380, 1151).
        resourcesManager.Prota.aSprite.setPosition(resourcesManager.Prota.casilla_x * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);
        // The shadow is the player's frames flipped vertically, black, at alpha 0.2. It is placed
        // 20*escala_sombras px above the sprite's bottom edge and squashed by escala_sombras about
        // its top; escala 0.5 gives 10 px and half height.
        resourcesManager.Prota.asombraSprite.setFlipped(false, true);
        resourcesManager.Prota.asombraSprite.setColor(0, 0, 0);
        resourcesManager.Prota.asombraSprite.setAlpha(intensidadSombra);
        resourcesManager.Prota.asombraSprite.setPosition(0, (resourcesManager.Prota.aSprite.getHeight() - (20 * escala_sombras)));
        resourcesManager.Prota.asombraSprite.setScaleCenter(0, 0);
        resourcesManager.Prota.asombraSprite.setScaleY(escala_sombras);

        // The zones are numbered like a phone keypad around the player: 7, 8 and 9 on the row
        // above, 4 and 6 beside it, 1, 2 and 3 below, each one cell from the player.
        resourcesManager.Prota.zona7.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona8.setPosition((resourcesManager.Prota.casilla_x) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona9.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);

        resourcesManager.Prota.zona4.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona6.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);

        resourcesManager.Prota.zona1.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona2.setPosition((resourcesManager.Prota.casilla_x) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona3.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);

        // The _1 zones share these positions and take a zone's place when that side is blocked.
        resourcesManager.Prota.zona7_1.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona8_1.setPosition((resourcesManager.Prota.casilla_x) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona9_1.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);

        resourcesManager.Prota.zona4_1.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona6_1.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);

        resourcesManager.Prota.zona1_1.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona2_1.setPosition((resourcesManager.Prota.casilla_x) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona3_1.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);


        // Both sets draw at alpha 0.2, tinting the neighbour cells lightly.
        resourcesManager.Prota.zona7.setAlpha(0.20f);
        resourcesManager.Prota.zona8.setAlpha(0.20f);
        resourcesManager.Prota.zona9.setAlpha(0.20f);
        resourcesManager.Prota.zona4.setAlpha(0.20f);
        resourcesManager.Prota.zona6.setAlpha(0.20f);
        resourcesManager.Prota.zona1.setAlpha(0.20f);
        resourcesManager.Prota.zona2.setAlpha(0.20f);
        resourcesManager.Prota.zona3.setAlpha(0.20f);

        resourcesManager.Prota.zona7_1.setAlpha(0.20f);
        resourcesManager.Prota.zona8_1.setAlpha(0.20f);
        resourcesManager.Prota.zona9_1.setAlpha(0.20f);
        resourcesManager.Prota.zona4_1.setAlpha(0.20f);
        resourcesManager.Prota.zona6_1.setAlpha(0.20f);
        resourcesManager.Prota.zona1_1.setAlpha(0.20f);
        resourcesManager.Prota.zona2_1.setAlpha(0.20f);
        resourcesManager.Prota.zona3_1.setAlpha(0.20f);
    }

    /**
     * Creates and places the game texts, sets grid visibility from the stored setting, shows the
     * start time, starts rain or snow, hides the blocked-zone sprites and makes the camera follow
     * the player. It must run before colocar_graficos, which attaches these texts.
     */
    public void inicializar_juego() {

        sRejilla.setVisible(false);

        // The stored setting decides whether both grid images start visible.
        if (!Var.getRejilla()) {
            sRejilla.setVisible(false);
            sRejilla1.setVisible(false);
        } else {
            sRejilla.setVisible(true);
            sRejilla1.setVisible(true);
        }


        // tMinas holds one character, which is enough because iMinas counts a 3 by 3 block and
        // never exceeds 9.
        tMinas = new Text(400, -5, resourcesManager.bfTextoJuego, "", "2".length(), new TextOptions(HorizontalAlign.LEFT), vbom);
        tMinas2 = new Text(0, 0, resourcesManager.bfTextoJuego, "", "2".length(), new TextOptions(HorizontalAlign.LEFT), vbom);

        tTiempo = new Text(600, -20, resourcesManager.bfTextoJuego, "", "10:00000000000".length(), vbom);


        // tFase and tMinasTotales share a font and position. tFase is reused later for the failed
        // and cleared messages.
        tFase = new Text(210, -45, resourcesManager.bfTextoJuego, "FASE " + nivel, "Fase 300000000000000000000".length(), new TextOptions(HorizontalAlign.LEFT), vbom);
        tMinasTotales = new Text(210, -45, resourcesManager.bfTextoJuego, "FASE " + nivel, "Fase 300000000000000000000".length(), new TextOptions(HorizontalAlign.LEFT), vbom);

        // The tutorial texts are created on every level but attached only when nivel is 0.
        tTutorial1 = new Text(20, -20, resourcesManager.bfTextoJuego, "0", "1012345ddd5555555555555555555555555555555555555555555w267890".length(), new TextOptions(HorizontalAlign.LEFT), vbom);
        tTutorial2 = new Text(20, -20, resourcesManager.bfTextoJuego, "0", "1012345ddd5555555555555555555555555555555555555555555w267890".length(), new TextOptions(HorizontalAlign.LEFT), vbom);
        tTutorial3 = new Text(20, -20, resourcesManager.bfTextoJuego, "0", "1012345ddd5555555555555555555555555555555555555555555w267890".length(), new TextOptions(HorizontalAlign.LEFT), vbom);

        if (DEBUG) {
            centerText = new Text(100, 90, resourcesManager.bfTextoJuego, "10:00", "Casilla x 23 Casilla y 321234".length(), new TextOptions(HorizontalAlign.LEFT), vbom);
            centerText.setScaleCenter(0, 0);
            centerText.setScale(.4f);
        }

        if (Lenguaje == 1) {
            tFase.setText("FASE " + nivel);
        } else {
            tFase.setText("LEVEL " + nivel);
        }

        tMinas.setScaleCenter(0, 0);
        tMinas.setScale(.6f);

        tMinas2.setScaleCenter(0, 0);
        tMinas2.setScale(.2f);

        // tMinas2 is a child of the player sprite, so (10, -5) is relative to the player.
        tMinas2.setPosition(10, -5);

        tMinas2.setColor(1, 0, 0); // Color rojo

        tTiempo.setScaleCenter(0, 0);
        tTiempo.setScale(.4f);

        // Right-aligned to 800 here; updateText2 moves its right edge to 680 on every update.
        tTiempo.setPosition(800 - tTiempo.getWidthScaled(), -20);

        if (Lenguaje == 1) tMinasTotales.setText(minas_totales + " MINAS");
        else tMinasTotales.setText(minas_totales + " MINES");
        tMinasTotales.setScaleCenter(0, 0);
        tMinasTotales.setScale(.6f);
        // Centred at x 400 using the scaled width.
        tMinasTotales.setPosition(400 - tMinasTotales.getWidthScaled() / 2, 700);


        if (nivel == 0) {
            tFase.setText("TUTORIAL");
        }

        tFase.setScaleCenter(0, 0);
        // Centred at x 400 and y 600; both texts start transparent for the 5 s fade-in.
        tFase.setPosition(400 - tFase.getWidthScaled() / 2, 600);
        tFase.setAlpha(0f);
        tMinasTotales.setAlpha(0f);

        // Shows the start time before the 1 s loop starts at 8 s.
        updateText2(hora_inicial);

        // The clock is armed now, but Tiempo grows only once the 8 s timer starts the 1 s loop.
        CntTiempoActivo = true;

        // 2: lluvia, 3: nieve
        switch (metereologia.ordinal() + 1) {
            // ordinal() counts from 0 in declaration order, so LLUVIOSO gives 2 and NEVADO gives
            // 3. The other three states add no particles, which is why ordenar_graficos touches
            // rainSystem or snowSystem only under the matching state.
            case 2:
                init_lluvia();
                break;

            case 3:
                init_nieve();
                break;

            default:
                break;
        }

        // Blocked-zone sprites start hidden; ver_casillas shows the ones whose side is blocked.
        resourcesManager.Prota.zona7_1.setVisible(false);
        resourcesManager.Prota.zona8_1.setVisible(false);
        resourcesManager.Prota.zona9_1.setVisible(false);
        resourcesManager.Prota.zona4_1.setVisible(false);
        resourcesManager.Prota.zona6_1.setVisible(false);
        resourcesManager.Prota.zona1_1.setVisible(false);
        resourcesManager.Prota.zona2_1.setVisible(false);
        resourcesManager.Prota.zona3_1.setVisible(false);


        // RectMovimiento is fully transparent and exists only to receive taps.
        RectMovimiento.setColor(0, 0, 0);
        RectMovimiento.setAlpha(0);

        // The camera follows the player from here on. A mine explosion switches it to eTemblor and
        // later to no target.
        camera.setChaseEntity(resourcesManager.Prota.aSprite);

        // The intro line slides in from x = len*25+800, rests at 400 - (len/2)*20 for 3 s and
        // leaves toward -len*25, all at y 600. For 40 characters that is 1800, then 0, then -1000,
        // with len/2 using integer division.
        texto_fase = "FASE " + nivel + " " + minas_totales + " MINAS " + n_monedas + " MONEDAS";
        seqTextoIntro = new SequenceEntityModifier(
                new MoveModifier(2, texto_fase.length() * 25 + 800, 400 - (texto_fase.length() / 2 * 20), 600, 600),
                new MoveModifier(3, 400 - (texto_fase.length() / 2 * 20), 400 - (texto_fase.length() / 2 * 20), 600, 600),
                new MoveModifier(2, 400 - (texto_fase.length() / 2 * 20), 0 - texto_fase.length() * 25, 600, 600));


    }

    /**
     * Creates and places the sprites of fixed objects by cell type: key, chest, branch, trees,
     * rocks, initial path pieces and coin positions. It relies on crear_cuadricula having set each
     * cell's x and y to its indices and on crear_Sprites_Nivel having made the coin arrays.
     * Objects sit at x*38+1, y*38+13, so cell (3, 5) starts at (115, 203), mostly scaled by
     * zoom*0.5.
     */
    public void ver_objetos() {

        for (i = 0; i < CASILLAS_HORIZONTALES; i++) {

            for (j = 0; j < CASILLAS_VERTICALES; j++) {

                /////////////////////////////////////////////
                //                 LLAVES                  //
                /////////////////////////////////////////////

                if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.LLAVE) {

                    // There is a single key sprite field, so with two key cells the one reached
                    // last in column order is kept.
                    if (tipoLlave == 1) {
                        resourcesManager.sLlave = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tLlave, vbom);
                    } else {
                        resourcesManager.sLlave = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tLlave1, vbom);
                    }

                    resourcesManager.sLlave.setScaleCenter(0, 0);
                    resourcesManager.sLlave.setScale(zoom*0.5f);
                    this.attachChild(resourcesManager.sLlave);

                } /////////////////////////////////////////////
                //                 COFRES                  //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.COFRE) {

                    // Tile 1 shows until the chest is opened with the key, when ver_casillas
                    // switches it to tile 0.
                    if (tipoCofre == 1) {
                        resourcesManager.sCofre = new TiledSprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tCofre, vbom);
                    } else {
                        resourcesManager.sCofre = new TiledSprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tCofre1, vbom);
                    }

                    resourcesManager.sCofre.setScaleCenter(0, 0);
                    resourcesManager.sCofre.setScale(zoom*0.5f);
                    resourcesManager.sCofre.setCurrentTileIndex(1);
                    this.attachChild(resourcesManager.sCofre);

                } /////////////////////////////////////////////
                //                 RAMAS                   //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.RAMA) {

                    resourcesManager.sRama = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tRama, vbom);
                    resourcesManager.sRama.setScaleCenter(0, 0);
                    resourcesManager.sRama.setScale(0.25f * zoom);
                    // The rotation centre is the middle of the scaled image.
                    resourcesManager.sRama.setRotationCenter(resourcesManager.sRama.getWidthScaled() / 2, resourcesManager.sRama.getHeightScaled() / 2);

                    // The branch is shifted 15 px right of the cell corner.
                    resourcesManager.sRama.setPosition(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + 15, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL);
                    this.attachChild(resourcesManager.sRama);

                } /////////////////////////////////////////////
                //                 ARBOLES                 //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.ARBOL) {

                    // n_arboles counts both arbol and piedra elements, so it only picks which
                    // atlas field is rebuilt. Every case loads
                    // terrenos/arbol<nivel>_<tipo_arbol>.png, so the image depends only on the
                    // level and the cell's subtype.
                    switch (n_arboles) {
                        case 1:
                            /////////////////////////////////////////////
                            //                 ARBOL 1                 //
                            /////////////////////////////////////////////

                            resourcesManager.arbol1TextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
                            resourcesManager.tArbol1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.arbol1TextureAtlas, activity, "terrenos/arbol" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                            try {
                                resourcesManager.arbol1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                                resourcesManager.arbol1TextureAtlas.load();
                            } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                                Debug.e(e);
                            }

                            resourcesManager.casillas[i][j].arbol = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tArbol1, vbom);
                            resourcesManager.casillas[i][j].arbol.setScaleCenter(0, 0);
                            resourcesManager.casillas[i][j].arbol.setScale(zoom*0.5f);

                            // The shadow starts directly below the tree, at the tree's y plus its
                            // scaled height.
                            resourcesManager.casillas[i][j].sombra = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + resourcesManager.casillas[i][j].arbol.getHeightScaled(), resourcesManager.tArbol1, vbom);
                            break;

                        case 2:
                            /////////////////////////////////////////////
                            //                 ARBOL 2                 //
                            /////////////////////////////////////////////

                            resourcesManager.arbol2TextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
                            resourcesManager.tArbol2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.arbol2TextureAtlas, activity, "terrenos/arbol" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                            try {
                                resourcesManager.arbol2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                                resourcesManager.arbol2TextureAtlas.load();
                            } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                                Debug.e(e);
                            }

                            resourcesManager.casillas[i][j].arbol = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tArbol2, vbom);
                            resourcesManager.casillas[i][j].arbol.setScaleCenter(0, 0);
                            resourcesManager.casillas[i][j].arbol.setScale(zoom*0.5f);

                            resourcesManager.casillas[i][j].sombra = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + resourcesManager.casillas[i][j].arbol.getHeightScaled(), resourcesManager.tArbol2, vbom);
                            break;

                        case 3:
                            /////////////////////////////////////////////
                            //                 ARBOL 3                 //
                            /////////////////////////////////////////////

                            resourcesManager.arbol3TextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
                            resourcesManager.tArbol3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.arbol3TextureAtlas, activity, "terrenos/arbol" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                            try {
                                resourcesManager.arbol3TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                                resourcesManager.arbol3TextureAtlas.load();
                            } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                                Debug.e(e);
                            }

                            resourcesManager.casillas[i][j].arbol = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tArbol3, vbom);
                            resourcesManager.casillas[i][j].arbol.setScaleCenter(0, 0);
                            resourcesManager.casillas[i][j].arbol.setScale(zoom*0.5f);

                            resourcesManager.casillas[i][j].sombra = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + resourcesManager.casillas[i][j].arbol.getHeightScaled(), resourcesManager.tArbol3, vbom);
                            break;

                        case 4:
                            /////////////////////////////////////////////
                            //                 ARBOL 4                 //
                            /////////////////////////////////////////////

                            resourcesManager.arbol4TextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
                            resourcesManager.tArbol4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.arbol4TextureAtlas, activity, "terrenos/arbol" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                            try {
                                resourcesManager.arbol4TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                                resourcesManager.arbol4TextureAtlas.load();
                            } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                                Debug.e(e);
                            }

                            resourcesManager.casillas[i][j].arbol = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tArbol4, vbom);
                            resourcesManager.casillas[i][j].arbol.setScaleCenter(0, 0);
                            resourcesManager.casillas[i][j].arbol.setScale(zoom*0.5f);

                            resourcesManager.casillas[i][j].sombra = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + resourcesManager.casillas[i][j].arbol.getHeightScaled(), resourcesManager.tArbol4, vbom);
                            break;

                        case 5:
                            /////////////////////////////////////////////
                            //                 ARBOL 5                 //
                            /////////////////////////////////////////////

                            resourcesManager.arbol5TextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
                            resourcesManager.tArbol5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.arbol5TextureAtlas, activity, "terrenos/arbol" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                            try {
                                resourcesManager.arbol5TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                                resourcesManager.arbol5TextureAtlas.load();
                            } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                                Debug.e(e);
                            }

                            resourcesManager.casillas[i][j].arbol = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tArbol5, vbom);
                            resourcesManager.casillas[i][j].arbol.setScaleCenter(0, 0);
                            resourcesManager.casillas[i][j].arbol.setScale(zoom*0.5f);

                            resourcesManager.casillas[i][j].sombra = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + resourcesManager.casillas[i][j].arbol.getHeightScaled(), resourcesManager.tArbol5, vbom);
                            break;

                        case 6:
                            /////////////////////////////////////////////
                            //                 ARBOL 6                 //
                            /////////////////////////////////////////////

                            resourcesManager.arbol6TextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
                            resourcesManager.tArbol6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.arbol6TextureAtlas, activity, "terrenos/arbol" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                            try {
                                resourcesManager.arbol6TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                                resourcesManager.arbol6TextureAtlas.load();
                            } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                                Debug.e(e);
                            }

                            resourcesManager.casillas[i][j].arbol = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tArbol6, vbom);
                            resourcesManager.casillas[i][j].arbol.setScaleCenter(0, 0);
                            resourcesManager.casillas[i][j].arbol.setScale(zoom*0.5f);

                            resourcesManager.casillas[i][j].sombra = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + resourcesManager.casillas[i][j].arbol.getHeightScaled(), resourcesManager.tArbol6, vbom);
                            break;
                    }

                    // The shadow is the same texture, blackened, translucent and flipped below the object
                    resourcesManager.casillas[i][j].sombra.setColor(0, 0, 0);
                    resourcesManager.casillas[i][j].sombra.setAlpha(intensidadSombra);
                    resourcesManager.casillas[i][j].sombra.setFlippedVertical(true);
                    resourcesManager.casillas[i][j].sombra.setScaleCenter(0, 0);
                    // The shadow's width matches the tree, and its height is escala_sombras of the
                    // tree's: zoom 1 with escala 0.5 gives scale 0.5 by 0.25.
                    resourcesManager.casillas[i][j].sombra.setScale(zoom*0.5f, escala_sombras * 0.5f * zoom);

                    // The tree is attached before its shadow; ordenar_graficos later puts every
                    // shadow below every tree.
                    this.attachChild(resourcesManager.casillas[i][j].arbol);
                    this.attachChild(resourcesManager.casillas[i][j].sombra);

                } /////////////////////////////////////////////
                //                 PIEDRAS                 //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.PIEDRA) {

                    /////////////////////////////////////////////
                    //                 ROCA 1                  //
                    /////////////////////////////////////////////

                    resourcesManager.roca1TextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
                    // Rocks always rebuild the roca1 atlas. The file name uses the level and the
                    // cell's subtype.
                    resourcesManager.roca1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.roca1TextureAtlas, activity, "terrenos/piedra" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                    try {
                        resourcesManager.roca1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                        resourcesManager.roca1TextureAtlas.load();
                    } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                        Debug.e(e);
                    }

                    resourcesManager.casillas[i][j].roca = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.roca1, vbom);
                    resourcesManager.casillas[i][j].roca.setScaleCenter(0, 0);
                    resourcesManager.casillas[i][j].roca.setScale(zoom*0.5f);

                    // The rock shadow starts 15*escala_sombras*zoom px above the rock's bottom
                    // edge, so it tucks under the base: 7.5 px for escala 0.5 at zoom 1.
                    resourcesManager.casillas[i][j].sombra = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + resourcesManager.casillas[i][j].roca.getHeightScaled() -15*escala_sombras*zoom, resourcesManager.roca1, vbom);
                    resourcesManager.casillas[i][j].sombra.setColor(0, 0, 0);
                    resourcesManager.casillas[i][j].sombra.setAlpha(intensidadSombra);
                    resourcesManager.casillas[i][j].sombra.setFlippedVertical(true);
                    resourcesManager.casillas[i][j].sombra.setScaleCenter(0, 0);
                    resourcesManager.casillas[i][j].sombra.setScale(zoom*0.5f, escala_sombras * 0.5f * zoom);

                    this.attachChild(resourcesManager.casillas[i][j].roca);
                    this.attachChild(resourcesManager.casillas[i][j].sombra);

                } /////////////////////////////////////////////
                //              PASO INICIAL               //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.PASO_INI) {

                    /////////////////////////////////////////////
                    //                 PASO 1                  //
                    /////////////////////////////////////////////

                    resourcesManager.paso1TextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
                    resourcesManager.tPaso1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.paso1TextureAtlas, activity, "terrenos/paso" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                    try {
                        resourcesManager.paso1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                        resourcesManager.paso1TextureAtlas.load();
                    } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                        Debug.e(e);
                    }

                    // The path piece is shifted half a cell (19 px) left of the cell corner.
                    resourcesManager.casillas[i][j].sprite_gen = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL-ANCHO_CASILLA/2, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tPaso1, vbom);
                    resourcesManager.casillas[i][j].sprite_gen.setScaleCenter(0, 0);
                    resourcesManager.casillas[i][j].sprite_gen.setScale(zoom*0.5f);

                    resourcesManager.casillas[i][j].sombra = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + resourcesManager.casillas[i][j].sprite_gen.getHeightScaled(), resourcesManager.tPaso1, vbom);
                    resourcesManager.casillas[i][j].sombra.setColor(0, 0, 0);
                    resourcesManager.casillas[i][j].sombra.setAlpha(intensidadSombra);
                    resourcesManager.casillas[i][j].sombra.setFlippedVertical(true);
                    resourcesManager.casillas[i][j].sombra.setScaleCenter(0, 0);
                    resourcesManager.casillas[i][j].sombra.setScale(zoom*0.5f, escala_sombras * 0.5f * zoom);

                    // Here the shadow is attached before the sprite, so the path piece draws over
                    // its own shadow.
                    this.attachChild(resourcesManager.casillas[i][j].sombra);
                    this.attachChild(resourcesManager.casillas[i][j].sprite_gen);
                } /////////////////////////////////////////////
                //                 MONEDAS                 //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.MONEDA) {

                    // The cell's n_moneda picks its coin. Both coin and shadow sit 4 px in from
                    // the corner, with the shadow 5 px lower and only 10% opaque.
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setScaleCenter(0, 0);
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setPosition(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + 4, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + 9);
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setScale(zoom*0.5f);
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setColor(0.0f, 0.0f, 0.0f);
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setAlpha(0.1f);

                    resourcesManager.sMoneda[resourcesManager.casillas[i][j].n_moneda].setScaleCenter(0, 0);
                    resourcesManager.sMoneda[resourcesManager.casillas[i][j].n_moneda].setPosition(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + 4, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + 4);
                    resourcesManager.sMoneda[resourcesManager.casillas[i][j].n_moneda].setScale(zoom*0.5f);

                    // Counts the coins placed on the board.
                    iMoneda++;

                }

            }
        }
    }

	/**
	 * Stops play by removing the sixteen zones from touch and from the scene and disabling the tap
	 * area, the zoom and pause buttons and the clock. It is used on an explosion or at the finish.
	 * Unlike Pausar it does not stop scene updates, so timers keep running.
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
		
		// Without RectMovimiento the player cannot move; ver_repeticion registers it again for the
		// replay.
		this.unregisterTouchArea(RectMovimiento);
		bActivo = false;
		
		//BOTONES HUD
		hud.unregisterTouchArea(resourcesManager.botZoom.sprite);
		hud.unregisterTouchArea(resourcesManager.botPausa.sprite);
		
		//CONTROL DE TIEMPO
		CntTiempoActivo = false;
	}

	/**
	 * Enables input when play starts: the eight free-side zones, the tap area and the zoom and
	 * pause buttons. Only Continuar registers the _1 zones.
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

	/**
	 * Creates the sprites that do not depend on the level file: warnings, logo, rays, the ten
	 * result stars, panel parts and buttons, backgrounds, bars, the black cover, eagle, birds,
	 * grid images, the sixteen touch zones, the player with its effects, the pause and zoom
	 * buttons and the tap area. Panel coordinates are divided by zoom because ver_hud scales
	 * CapaHud by zoom. It runs before cargar_nivel, so level values are not yet set.
	 */
	public void crear_Sprites() {

		// Warnings start transparent at (-76, -76) relative to the player they are later attached
		// to; ver_casillas flashes them.
		sAlarma = new Sprite(-76, -76, resourcesManager.tAlarma, vbom);
		sAlarma.setAlpha(0);

		sAlarma2 = new AnimatedSprite(-76, -76, resourcesManager.tAlarma2,
				vbom);
		sAlarma2.setAlpha(0);

		sLogo = new Sprite(0, 0, resourcesManager.LogoAb, vbom);
		sLogo.setAlpha(0);

		// sRayos is scaled by zoom here, and the treasure sequence rescales it from 0.
		sRayos = new Sprite(0, 240, resourcesManager.rayos, vbom);
		sRayos.setPosition(114 - sRayos.getWidth() / 2, 500
				- sRayos.getHeight() / 2);
		sRayos.setScale(zoom);

		// Integer division by zoom: at zoom 2, 81/2 = 40, which CapaHud's scale of 2 draws at 80.
		estrella1 = new Sprite(81 / zoom, 142 / zoom,
				resourcesManager.tEstrella, vbom);

		estrella1v = new Sprite(81 / zoom, 142 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		estrella2 = new Sprite(140 / zoom, 82 / zoom,
				resourcesManager.tEstrella, vbom);

		estrella2v = new Sprite(140 / zoom, 82 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		estrella3 = new Sprite(223 / zoom, 60 / zoom,
				resourcesManager.tEstrella, vbom);

		estrella3v = new Sprite(223 / zoom, 60 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		estrella4 = new Sprite(306 / zoom, 82 / zoom,
				resourcesManager.tEstrella, vbom);

		estrella4v = new Sprite(306 / zoom, 82 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		estrella5 = new Sprite(365 / zoom, 142 / zoom,
				resourcesManager.tEstrellaRoja, vbom);

		estrella5v = new Sprite(365 / zoom, 142 / zoom,
				resourcesManager.tEstrellaVacia, vbom);

		// Each star turns about its centre. The five fan from -60 to 60 degrees, and the middle
		// one stays upright.
		estrella1.setRotationCenter(estrella1.getWidthScaled() / 2,
				estrella1.getHeightScaled() / 2);

		estrella1v.setRotationCenter(estrella1v.getWidthScaled() / 2,
				estrella1v.getHeightScaled() / 2);

		estrella2.setRotationCenter(estrella2.getWidthScaled() / 2,
				estrella2.getHeightScaled() / 2);

		estrella2v.setRotationCenter(estrella2v.getWidthScaled() / 2,
				estrella2v.getHeightScaled() / 2);

		estrella3.setRotationCenter(estrella3.getWidthScaled() / 2,
				estrella3.getHeightScaled() / 2);

		estrella3v.setRotationCenter(estrella3v.getWidthScaled() / 2,
				estrella3v.getHeightScaled() / 2);

		estrella4.setRotationCenter(estrella4.getWidthScaled() / 2,
				estrella4.getHeightScaled() / 2);

		estrella4v.setRotationCenter(estrella4v.getWidthScaled() / 2,
				estrella4v.getHeightScaled() / 2);

		estrella5.setRotationCenter(estrella5.getWidthScaled() / 2,
				estrella5.getHeightScaled() / 2);

		estrella5v.setRotationCenter(estrella5v.getWidthScaled() / 2,
				estrella5v.getHeightScaled() / 2);

		estrella1.setRotation(-60);
		estrella1v.setRotation(-60);

		estrella2.setRotation(-30);
		estrella2v.setRotation(-30);

		estrella4.setRotation(30);
		estrella4v.setRotation(30);

		estrella5.setRotation(60);
		estrella5v.setRotation(60);

		// Botones HUD
		HUDbotSiguiente = new Sprite(364 / zoom, 390 / zoom,
				resourcesManager.HUDbotSiguiente, vbom) {

			// Next level: locks the three panel buttons, advances nivel and stores it, fades to
			// black and after 1 s requests createFase001. Past level 5 it resets the zoom and
			// requests the pre-final scene instead of storing the number.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// Unregistering first keeps a second tap during the fade from scheduling
					// another switch.
					desactivar_botones();

					nivel++;
					if (nivel > 5) {
						camera.setZoomFactor(1);
						Gestor_Escenas.getInstance().createprefinalScene();
					} else {
						Var.setNivel(nivel);
					}
					hud.attachChild(myRectangle);
					myRectangle.registerEntityModifier(new AlphaModifier(tFade,
							0, 1));

					registerUpdateHandler(new TimerHandler(1f, false,
							new ITimerCallback() {
								public void onTimePassed(TimerHandler pTimerHandler) {
									parar_sonidos();
									Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.FASE001;
									Gestor_Escenas.getInstance().createFase001();
								}
							}));

				}
				return true;
			};

		};

		// Restart: the same fade and switch as next level, without changing nivel.
		HUDbotReinicio = new Sprite(213 / zoom, 390 / zoom,
				resourcesManager.HUDbotReinicio, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					desactivar_botones();

					hud.attachChild(myRectangle);
					myRectangle.registerEntityModifier(new AlphaModifier(tFade,
							0, 1));

					registerUpdateHandler(new TimerHandler(1f, false,
							new ITimerCallback() {
								public void onTimePassed(TimerHandler pTimerHandler) {
									parar_sonidos();

									Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.FASE001;
									Gestor_Escenas.getInstance().createFase001();
								}
							}));

				}
				return true;
			};

		};
		// Main menu: the same fade, then the menu scene.
		HUDbotMenu = new Sprite(62 / zoom, 390 / zoom,
				resourcesManager.HUDbotMenu, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					desactivar_botones();

					hud.attachChild(myRectangle);
					myRectangle.registerEntityModifier(new AlphaModifier(tFade,
							0, 1));

					registerUpdateHandler(new TimerHandler(1f, false,
							new ITimerCallback() {
								public void onTimePassed(TimerHandler pTimerHandler) {
									parar_sonidos();
									Gestor_Escenas.Pant_previa = Gestor_Escenas.SceneType.FASE001;
									Gestor_Escenas.getInstance()
											.createMenuScene();
								}
							}));

				}
				return true;
			};
		};

		// Closes the panel. When the star timer's callback has fired, the timer is reset first.
		HUDbotContinuar = new Sprite(901 / zoom, 90 / zoom,
				resourcesManager.HUDbotContinuar, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if ((TimerEstrellas).isTimerCallbackTriggered())
						(TimerEstrellas).reset();

					ocultar_hud();

				}
				return true;
			};
		};

		// This button cycles the camera zoom through 1, 2, 3 and back to 1 while the scene is
		// active and stores it. Under DEBUG it also toggles the mine and path sprites.
		HUDbotTienda = new Sprite(37 / zoom, 525 / zoom,
				resourcesManager.HUDbotTienda,
				vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}

					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

							// bActivo is false after desactivar, so the zoom cannot change during
							// the explosion or finish sequences.
							if (bActivo) {
								if (tipoZoom == 1) {
									tipoZoom = 2;
								} else if (tipoZoom == 2) {
									tipoZoom = 3;
								} else
									tipoZoom = 1;
								resourcesManager.sfxBotonesHUD.play();
								Var.setRes(tipoZoom);
								camera.setZoomFactor(tipoZoom);
								ver_Zoom();

							}
							// En depuracion alterna la visibilidad de las minas y del camino
							if (DEBUG) {
								if (!minasvis) {
									for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
										for (j = 0; j < CASILLAS_VERTICALES; j++) {
											if (resourcesManager.casillas[i][j].mina) {
												resourcesManager.casillas[i][j].sprite
														.setVisible(true);
												// Path nodes hold X = row and Y = column, so
												// casillas[getY()][getX()] is the cell of each node.
												for (int k = 0; k < nodos_camino
														.size(); k++) {
													NodoAstar nodo = nodos_camino
															.get(k);
													resourcesManager.casillas[nodo
															.getY()][nodo
															.getX()].sMarcado
															.setVisible(true);
												}
												// minasvis flips inside the loop at the first mine
												// found. The rest of the pass keeps the branch
												// chosen before the loop.
												minasvis = true;
											}
										}
									}
								} else {
									for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
										for (j = 0; j < CASILLAS_VERTICALES; j++) {
											if (resourcesManager.casillas[i][j].mina) {
												resourcesManager.casillas[i][j].sprite
														.setVisible(false);
												for (int k = 0; k < nodos_camino
														.size(); k++) {
													NodoAstar nodo = nodos_camino
															.get(k);
													resourcesManager.casillas[nodo
															.getY()][nodo
															.getX()].sMarcado
															.setVisible(false);
												}
												minasvis = false;
											}
										}
									}
								}
							}

						}
						return true;
					}

				};

		HUDbotSonido = new Sprite(160 / zoom, 525 / zoom,
				resourcesManager.HUDbotSonido, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// Toggles sound and stores it, then ver_sonido recomputes the volumes. The
					// click plays before that, at the old volume.
					if (bSonido) {
						bSonido = false;
					} else {
						bSonido = true;
					}

					resourcesManager.sfxBotonesHUD.play();
					Var.setSonido(bSonido);

					ver_sonido();

				}
				return true;
			};
		};

		HUDbotMusica = new Sprite(283 / zoom, 525 / zoom,
				resourcesManager.HUDbotMusica, vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// Toggles music and stores it; ver_musica then sets the music volume to 1 or
					// 0.
					if (bMusica) {
						bMusica = false;
					} else {
						bMusica = true;
					}
					resourcesManager.sfxBotonesHUD.play();
					Var.setMusica(bMusica);

					ver_musica();
				}
				return true;
			};

		};

		HUDbotRejilla = new Sprite(406 / zoom, 525 / zoom,
				resourcesManager.HUDbotRejilla,
				vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}

					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							// The stored setting decides: both grid images follow it, and
							// rejillavis mirrors it for the button alpha.
							if (Var.getRejilla()) {
								Var.setRejilla(false);
								sRejilla.setVisible(false);
								sRejilla1.setVisible(false);
								rejillavis = false;
							} else {
								Var.setRejilla(true);
								sRejilla.setVisible(true);
								sRejilla1.setVisible(true);
								rejillavis = true;
							}

							resourcesManager.sfxBotonesHUD.play();
							ver_rejilla();
						}
						return true;
					}

				};
		// HUD
		HUDesfera = new Sprite(52 / zoom, 52 / zoom,
				resourcesManager.HUDesfera, vbom);

		// Clock dial parts: HUDfondo, HUDesfera, the two centre pieces and the hand, all arranged
		// around (268, 269)/zoom in CapaHud coordinates.
		HUDfondo = new Sprite(0, 0, resourcesManager.HUDfondo, vbom);

		HUDmanecilla = new Sprite(0, 0, resourcesManager.HUDmanecilla, vbom);

		HUDcentro = new Sprite(214, 214,
				resourcesManager.HUDcentro, vbom);

		HUDcentro.setPosition(
				268 / zoom - HUDcentro.getWidthScaled() / 2,
				269 / zoom - HUDcentro.getHeightScaled() / 2);

		HUDcentro.setRotationCenter(HUDcentro.getWidthScaled() / 2,
				HUDcentro.getHeightScaled() / 2);

		HUDcentros = new Sprite(214, 214,
				resourcesManager.HUDcentros, vbom);

		HUDcentros.setPosition(
				268 / zoom - HUDcentros.getWidthScaled() / 2,
				269 / zoom - HUDcentros.getHeightScaled() / 2);
		HUDcentros.setRotationCenter(HUDcentros.getWidthScaled() / 2,
				HUDcentros.getHeightScaled() / 2);

		HUDesfera.setRotationCenter(HUDesfera.getWidthScaled() / 2,
				HUDesfera.getHeightScaled() / 2 + 2);

		HUDesfera.setPosition(
				268 / zoom - HUDesfera.getWidthScaled() / 2,
				270 / zoom - HUDesfera.getHeightScaled() / 2);

		// The hand turns about a point 30/zoom px below its middle, placed so that point lands on
		// the dial centre: (268, 269) at zoom 1.
		HUDmanecilla.setRotationCenter(HUDmanecilla.getWidth() / 2,
				(int) (HUDmanecilla.getHeight() / 2) + 30 / zoom);

		HUDmanecilla.setPosition(
				268 / zoom - HUDmanecilla.getWidth() / 2,
				270 / zoom - (int) (HUDmanecilla.getHeight() / 2) - 31 / zoom);

		HUDcentro.setScale(0.8f);
		HUDcentros.setScale(0.8f);

		// fondo starts at (-50, -50), the camera's lower limits, and fondo2 starts at y 639. Both
		// scale by zoom from their corners.
		fondo = new Sprite(0 - 50, 0 - 50, resourcesManager.fondo, vbom);

		fondo2 = new Sprite(0 - 50, 809 - 170, resourcesManager.fondo2, vbom);

		fondo.setScaleCenter(0, 0);
		fondo.setScale(zoom);

		fondo2.setScaleCenter(0, 0);
		fondo2.setScale(zoom);

		Hud_Sup = new Sprite(0, 0, resourcesManager.Hud_Sup, vbom);

		// The bottom bar is centred at x 400 with its lower edge at 1232. Its position is
		// recomputed after scaling, using the scaled size.
		Hud_Inf = new Sprite(400 - resourcesManager.Hud_Inf.getWidth() / 2,
				1232 - resourcesManager.Hud_Inf.getHeight(),
				resourcesManager.Hud_Inf, vbom);

		Hud_Sup.setScaleCenter(0, 0);
		Hud_Sup.setScale(zoom);
		Hud_Inf.setScaleCenter(0, 0);
		Hud_Inf.setScale(zoom);

		Hud_Inf.setPosition(
				400 - Hud_Inf.getWidthScaled() / 2,
				1232 - Hud_Inf.getHeightScaled());

		// Opaque black over the whole 800 by 1280 HUD.
		myRectangle = new Rectangle(0, 0, 800, 1280, vbom);
		myRectangle.setColor(0, 0, 0);
		myRectangle.setAlpha(1);

		// The eagle waits at x 900, just right of the 800 px world. Its shadow is smaller (0.35
		// against 0.5 before zoom) and black at alpha 0.2.
		resourcesManager.Aguila.sprite = new Sprite(900, 600,
				resourcesManager.Aguila.spriteRegion, vbom);
		resourcesManager.Aguila.sprite.setScaleCenter(0, 0);
		resourcesManager.Aguila.sprite.setScale(0.5f * zoom);

		resourcesManager.Aguila.sombra = new Sprite(900, 600,
				resourcesManager.Aguila.spriteRegion, vbom);
		resourcesManager.Aguila.sombra.setScaleCenter(0, 0);
		resourcesManager.Aguila.sombra.setScale(0.35f * zoom);
		resourcesManager.Aguila.sombra.setColor(0, 0, 0);
		resourcesManager.Aguila.sombra.setAlpha(intensidadSombra);

		// ANIMALES
		Pajaro = new animal[10];
		// Ten birds are always built. Each gets a frame time of 70 to 89 ms, shared with its
		// shadow, and both start at (900, 600) turned -90 degrees.
		for (i = 0; i < 10; i++) {
			int duracion_frame = aleatorio.nextInt(20) + 70;

			Pajaro[i] = new animal();
			Pajaro[i].aSprite = new AnimatedSprite(900, 600,
					resourcesManager.tPajaro, vbom);
			Pajaro[i].aSprite.setScaleCenter(0, 0);
			Pajaro[i].aSprite.setScale(0.5f * zoom);
			Pajaro[i].aSprite.setRotation(-90);
			Pajaro[i].aSprite.animate(duracion_frame);

			Pajaro[i].asombraSprite = new AnimatedSprite(900, 600,
					resourcesManager.tPajaro, vbom);
			Pajaro[i].asombraSprite.setScaleCenter(0, 0);
			Pajaro[i].asombraSprite.setScale(0.4f * zoom);
			Pajaro[i].asombraSprite.setAlpha(intensidadSombra);
			Pajaro[i].asombraSprite.setRotation(-90);
			Pajaro[i].asombraSprite.animate(duracion_frame);

		}
		// ANIMALES

		mina = new Sprite(50, -250, resourcesManager.mina, vbom);
		// HUD mine icon at scale zoom, turned 45 degrees about (25, 25).
		mina.setScaleCenter(0, 0);
		mina.setScale(zoom);
		mina.setRotationCenter(25, 25);
		mina.setRotation(45);

		// Two copies of the grid image at 30% opacity; posiciones_iniciales stacks them.
		sRejilla = new Sprite(0, 0, resourcesManager.rejilla, vbom);
		sRejilla.setScaleCenter(0, 0);
		sRejilla.setScale(zoom);
		sRejilla.setAlpha(0.3f);

		sRejilla1 = new Sprite(0, 0, resourcesManager.rejilla, vbom);
		sRejilla1.setScaleCenter(0, 0);
		sRejilla1.setScale(zoom);
		sRejilla1.setAlpha(0.3f);

		// BLOQUE CON LAS ZONAS QUE SE PUEDEN TOCAR

		resourcesManager.Prota.zona7_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		// The blocked-side zones use zonaRegion2 and have no touch handler.
		resourcesManager.Prota.zona8_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona9_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona1_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona2_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona3_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona4_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);
		resourcesManager.Prota.zona6_1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion2, vbom);

		// Cada zona marca la casilla vecina si no es obstaculo, arbol ni piedra
		resourcesManager.Prota.zona7 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			// On release each zone marks its neighbour cell, unless that cell is an obstacle, tree
			// or rock, and calls ver_casillas2 so the player cannot step onto the marked cell. The
			// -1 indexes need the player at least one cell from the grid edge.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) - 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona8 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) - 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona9 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) - 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) - 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona4 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y)]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona6 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y)].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y)]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona1 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) - 1][(resourcesManager.Prota.casilla_y) + 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona2 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.PIEDRA) {
						resourcesManager.casillas[(resourcesManager.Prota.casilla_x)][(resourcesManager.Prota.casilla_y) + 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};
		resourcesManager.Prota.zona3 = new Sprite(0, 0,
				resourcesManager.Prota.zonaRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.OBSTACULO
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.ARBOL
							&& resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) + 1].tipo != Terreno.TipoTerreno.PIEDRA) {

						resourcesManager.casillas[(resourcesManager.Prota.casilla_x) + 1][(resourcesManager.Prota.casilla_y) + 1]
								.marcar();
						ver_casillas2();
					}

				}
				return true;
			};

		};

		// All sixteen zones scale by zoom from their top-left corners.
		resourcesManager.Prota.zona1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona1.setScale(zoom);

		resourcesManager.Prota.zona1_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona1_1.setScale(zoom);

		resourcesManager.Prota.zona2.setScaleCenter(0, 0);
		resourcesManager.Prota.zona2.setScale(zoom);

		resourcesManager.Prota.zona2_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona2_1.setScale(zoom);

		resourcesManager.Prota.zona3.setScaleCenter(0, 0);
		resourcesManager.Prota.zona3.setScale(zoom);

		resourcesManager.Prota.zona3_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona3_1.setScale(zoom);

		resourcesManager.Prota.zona4.setScaleCenter(0, 0);
		resourcesManager.Prota.zona4.setScale(zoom);

		resourcesManager.Prota.zona4_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona4_1.setScale(zoom);

		resourcesManager.Prota.zona6.setScaleCenter(0, 0);
		resourcesManager.Prota.zona6.setScale(zoom);

		resourcesManager.Prota.zona6_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona6_1.setScale(zoom);

		resourcesManager.Prota.zona7.setScaleCenter(0, 0);
		resourcesManager.Prota.zona7.setScale(zoom);

		resourcesManager.Prota.zona7_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona7_1.setScale(zoom);

		resourcesManager.Prota.zona8.setScaleCenter(0, 0);
		resourcesManager.Prota.zona8.setScale(zoom);

		resourcesManager.Prota.zona8_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona8_1.setScale(zoom);

		resourcesManager.Prota.zona9.setScaleCenter(0, 0);
		resourcesManager.Prota.zona9.setScale(zoom);

		resourcesManager.Prota.zona9_1.setScaleCenter(0, 0);
		resourcesManager.Prota.zona9_1.setScale(zoom);
		// FIN BLOQUE

		resourcesManager.Prota.aSprite = new AnimatedSprite(
				resourcesManager.Prota.posx, resourcesManager.Prota.posy,
				resourcesManager.Prota.animaRegion, vbom);
		resourcesManager.Prota.asombraSprite = new AnimatedSprite(
				resourcesManager.Prota.posx, resourcesManager.Prota.posy,
				resourcesManager.Prota.animaRegion, vbom);

		// The player draws at half scale; posiciones_iniciales sets its shadow's scale.
		resourcesManager.Prota.aSprite.setScaleCenter(0, 0);
		resourcesManager.Prota.aSprite.setScale(0.5f);

		resourcesManager.Prota.asombraSprite.setScaleCenter(0, 0);

		resourcesManager.Prota.aSprite.animate(
				new long[] { 100, 100, 100, 100 }, new int[] { 12, 13, 14, 15 },
				1);

		resourcesManager.Prota.asombraSprite.animate(new long[] { 100, 100,
				100, 100 }, new int[] { 12, 13, 14, 15 }, 1);

		// These positions use casilla_x and casilla_y before cargar_nivel sets them; ver_casillas
		// repositions the explosion sprites when a mine goes off.
		resourcesManager.Prota.explosionSprite = new AnimatedSprite(
				(resourcesManager.Prota.casilla_x) * ANCHO_CASILLA,
				(resourcesManager.Prota.casilla_y) * ANCHO_CASILLA,
				resourcesManager.Prota.explosionRegion, vbom);

		resourcesManager.Prota.explosionPacaSprite = new AnimatedSprite(
				(resourcesManager.Prota.casilla_x) * ANCHO_CASILLA,
				(resourcesManager.Prota.casilla_y) * ANCHO_CASILLA,
				resourcesManager.Prota.explosionPacaRegion, vbom);

		resourcesManager.Prota.sombraexplosionPacaSprite = new AnimatedSprite(
				0, 0, resourcesManager.Prota.explosionPacaRegion, vbom);

		resourcesManager.Prota.explosionPacaSprite.setScaleCenter(0, 0);
		resourcesManager.Prota.explosionPacaSprite.setScale(zoom);
		resourcesManager.Prota.explosionSprite.setScaleCenter(0, 0);
		resourcesManager.Prota.explosionSprite.setScale(zoom);

		// BOTON PAUSA
		resourcesManager.botPausa.sprite = new Sprite(0, 0,
				resourcesManager.bPausa, Gestor_Recursos.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// Opens the panel when it is hidden and closes it when shown. After a finished
					// level, HUDopcion 1 becomes 3, so reopening shows the stars without the
					// animation.
					if (!HUDvisible) {
						if (HUDopcion == 1)
							HUDopcion = 3;

						ver_hud(HUDopcion);
					} else {
						ocultar_hud();
					}

				}

				return true;
			}
		};

		// BOTON ZOOM
		resourcesManager.botZoom.sprite = new Sprite(0, 0,
				resourcesManager.bZoom, Gestor_Recursos.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Cycles 1, 2, 3, 1, stores the value with Var.setRes and applies it to the
					// camera. It does not check bActivo, but desactivar unregisters it.
					if (tipoZoom == 1) {
						tipoZoom = 2;
					} else if (tipoZoom == 2) {
						tipoZoom = 3;
					} else
						tipoZoom = 1;

					Var.setRes(tipoZoom);
					camera.setZoomFactor(tipoZoom);
					ver_Zoom();

				}

				return true;
			}
		};
		resourcesManager.botZoom.sprite.setScaleCenter(0, 0);
		resourcesManager.botZoom.sprite.setScale(zoom);

		resourcesManager.botPausa.sprite.setScaleCenter(0, 0);
		resourcesManager.botPausa.sprite.setScale(zoom);

		// final BOTON ZOOM

		// Area de toque que mueve al protagonista hacia el lado pulsado
		RectMovimiento = new Rectangle(-50, -50, 800 + 100, 1280 + 50, vbom) {
			// Moves the player one cell toward the tap. The tap is compared with the player
			// centre, the sprite corner plus 19. The larger of the two distances picks the axis,
			// with ties going vertical, and that distance must exceed two cells (76 px). The
			// blocked flag for that side and Prota.Anima must both be false.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// Counts moves only in the tutorial level.
					if (nivel == 0)
						cnt_movs++;

					float px;
					float py;

					float pxp;
					float pyp;

					float longX;
					float longY;

					px = pSceneTouchEvent.getX();
					py = pSceneTouchEvent.getY();

					// Example: a player at (380, 1151) has centre (399, 1170). A tap at (500,
					// 1180) gives longX 101 > longY 10, and 500 > 475, so the player moves right.
					// A tap at (460, 1170) is too close and does nothing.
					pxp = resourcesManager.Prota.aSprite.getX()
							+ ANCHO_CASILLA / 2;
					pyp = resourcesManager.Prota.aSprite.getY()
							+ ANCHO_CASILLA / 2;

					longX = Math.abs(pxp - px);
					longY = Math.abs(pyp - py);

					if (bRepeticion == false) {

						if (longX > longY)// Se mueve en horizontal
						{
							if (px > pxp + ANCHO_CASILLA * 2)// Mueve hacia la
																// derecha
							{
								if (!lDerecha
										&& !resourcesManager.Prota.Anima)
								{
									// mov rises before ver_casillas, which then stores the new
									// cell at rep[mov].
									resourcesManager.Prota
											.mover(velocidad, ANCHO_CASILLA, 1,
													0);
									mov++;
									ver_casillas();
								}
							}

							else if (px < pxp - ANCHO_CASILLA * 2)// Mueve hacia
																	// la
																	// izquierda
							{
								if (!lIzquierda
										&& !resourcesManager.Prota.Anima) {

									resourcesManager.Prota.mover(velocidad,
											ANCHO_CASILLA, -1, 0);
									mov++;
									ver_casillas();
								}
							}
						}

						else// Se mueve en vertical
						{
							if (py > pyp + ANCHO_CASILLA * 2)// Mueve hacia
																// abajo
							{
								if (!lAbajo
										&& !resourcesManager.Prota.Anima) {

									resourcesManager.Prota
											.mover(velocidad, ANCHO_CASILLA, 0,
													1);
									mov++;
									ver_casillas();
								}
							}

							else if (py < pyp - ANCHO_CASILLA * 2)// Mueve hacia
																	// arriba
							{
								if (!lArriba
										&& !resourcesManager.Prota.Anima) {

									resourcesManager.Prota.mover(velocidad,
											ANCHO_CASILLA, 0, -1);
									mov++;
									ver_casillas();
								}
							}
						}

					} else if (!HUDvisible) {

						// During the replay a tap reopens the result panel instead of moving the
						// player.
						if (HUDopcion == 1)
							HUDopcion = 3;

						ver_hud(HUDopcion);

					}

				}

				return true;
			}
		};

	}

	/**
	 * Freezes the scene. Ignoring updates stops the scene's own timers and modifiers, and all
	 * sixteen zones and the tap area leave touch. HUD timers keep running, which is why the
	 * treasure's resume timer is registered on hud.
	 */
	public void Pausar() {
		setIgnoreUpdate(true);
		unregisterTouchArea(resourcesManager.Prota.zona7);
		unregisterTouchArea(resourcesManager.Prota.zona8);
		unregisterTouchArea(resourcesManager.Prota.zona9);
		unregisterTouchArea(resourcesManager.Prota.zona4);
		unregisterTouchArea(resourcesManager.Prota.zona6);
		unregisterTouchArea(resourcesManager.Prota.zona1);
		unregisterTouchArea(resourcesManager.Prota.zona2);
		unregisterTouchArea(resourcesManager.Prota.zona3);

		unregisterTouchArea(resourcesManager.Prota.zona7_1);
		unregisterTouchArea(resourcesManager.Prota.zona8_1);
		unregisterTouchArea(resourcesManager.Prota.zona9_1);
		unregisterTouchArea(resourcesManager.Prota.zona4_1);
		unregisterTouchArea(resourcesManager.Prota.zona6_1);
		unregisterTouchArea(resourcesManager.Prota.zona1_1);
		unregisterTouchArea(resourcesManager.Prota.zona2_1);
		unregisterTouchArea(resourcesManager.Prota.zona3_1);
		unregisterTouchArea(RectMovimiento);

	}

	/**
	 * Reverses Pausar: scene updates run again, and the sixteen zones and the tap area accept
	 * touch.
	 */
	public void Continuar() {
		setIgnoreUpdate(false);
		registerTouchArea(resourcesManager.Prota.zona7);
		registerTouchArea(resourcesManager.Prota.zona8);
		registerTouchArea(resourcesManager.Prota.zona9);
		registerTouchArea(resourcesManager.Prota.zona4);
		registerTouchArea(resourcesManager.Prota.zona6);
		registerTouchArea(resourcesManager.Prota.zona1);
		registerTouchArea(resourcesManager.Prota.zona2);
		registerTouchArea(resourcesManager.Prota.zona3);

		registerTouchArea(resourcesManager.Prota.zona7_1);
		registerTouchArea(resourcesManager.Prota.zona8_1);
		registerTouchArea(resourcesManager.Prota.zona9_1);
		registerTouchArea(resourcesManager.Prota.zona4_1);
		registerTouchArea(resourcesManager.Prota.zona6_1);
		registerTouchArea(resourcesManager.Prota.zona1_1);
		registerTouchArea(resourcesManager.Prota.zona2_1);
		registerTouchArea(resourcesManager.Prota.zona3_1);
		registerTouchArea(RectMovimiento);

	}

	/**
	 * Lays out one random attempt and reports whether it is playable. It rebuilds every cell's
	 * mine and marker sprites, then places n_monedas coins, porcentaje*600/100 mines and
	 * n_minas_ent buried mines on free cells inside the borders. Except on level 5, it then runs
	 * A* from cell (10, 30) to every key, chest, branch and treasure cell and finally to cell (10,
	 * 3). A false result makes createScene call it again.
	 */
	public boolean crear_cuadricula(int porcentaje) {
		Random random = new Random(System.nanoTime());
		int casx, casy, c_minas = 0, c_minas_ent = 0, c_mon = 0;
		int n_minas = porcentaje * 600 / 100;

		for (j = 0; j < CASILLAS_VERTICALES; j++) {

			for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
				resourcesManager.casillas[i][j].x = i;
				resourcesManager.casillas[i][j].y = j;
				resourcesManager.casillas[i][j].mina = false;

				resourcesManager.casillas[i][j].sprite = new Sprite(0, 0,
						resourcesManager.mina, Gestor_Recursos.getInstance().engine
								.getVertexBufferObjectManager());
				resourcesManager.casillas[i][j].sprite.setScaleCenter(0, 0);
				resourcesManager.casillas[i][j].sprite.setScale(0.5f * zoom);

				resourcesManager.casillas[i][j].sMarcado = new Sprite(0, 0,
						resourcesManager.Marca, Gestor_Recursos.getInstance().engine
								.getVertexBufferObjectManager());
				resourcesManager.casillas[i][j].sMarcado.setScaleCenter(0, 0);
				resourcesManager.casillas[i][j].sMarcado.setScale(0.5f * zoom);

				resourcesManager.casillas[i][j].sMarcaposible = new Sprite(0, 0,
						resourcesManager.Marcaposible,
						Gestor_Recursos.getInstance().engine.getVertexBufferObjectManager());
				resourcesManager.casillas[i][j].sMarcaposible.setScaleCenter(0, 0);
				resourcesManager.casillas[i][j].sMarcaposible
						.setScale(0.5f * zoom);

				resourcesManager.casillas[i][j].estadomarca = EstadoMarca.NADA;

				resourcesManager.casillas[i][j].sMarcado.setVisible(false);

			}

		}
		while (c_mon < n_monedas) {
			casx = random.nextInt(20);
			casy = random.nextInt(31);
			if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.LLAVE)
				if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.COFRE)
					if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.OBSTACULO)
						if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.ARBOL)
							if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PIEDRA)
								if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO)
									if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO_INI)
										if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.RAMA)
											if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.TESORO)
												if (casx > 0 && casx < 19 && resourcesManager.casillas[casx][casy].tipo != TipoTerreno.MONEDA)
													if (casy > bordesup + 1 && casy <= bordeinf - 2) {
														resourcesManager.casillas[casx][casy].tipo = TipoTerreno.MONEDA;
														resourcesManager.casillas[casx][casy].n_moneda = c_mon;
														c_mon++;
													}
		}
		while (c_minas < n_minas) {
			casx = random.nextInt(CASILLAS_HORIZONTALES);
			casy = random.nextInt(31);
			if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.LLAVE)
				if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.COFRE)
					if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.OBSTACULO)
						if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.ARBOL)
							if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PIEDRA)
								if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.MONEDA)
									if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO)
										if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO_INI)
											if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.RAMA)
												if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.TESORO)
													if (casx > 0 && casx < 20 && !resourcesManager.casillas[casx][casy].mina)
														if (casy > bordesup + 1 && casy <= bordeinf - 2) {
															resourcesManager.casillas[casx][casy].mina = true;
															c_minas++;
														}
		}
		minas_totales = c_minas;

		while (c_minas_ent < n_minas_ent) {
			casx = random.nextInt(CASILLAS_HORIZONTALES);
			casy = random.nextInt(31);
			if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.LLAVE)
				if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.COFRE)
					if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.OBSTACULO)
						if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.ARBOL)
							if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PIEDRA)
								if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.MONEDA)
									if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO)
										if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.PASO_INI)
											if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.RAMA)
												if (resourcesManager.casillas[casx][casy].tipo != TipoTerreno.TESORO)
													if (!resourcesManager.casillas[casx][casy].mina && !resourcesManager.casillas[casx][casy].mina_ent)
														if (casx > 0 && casx < 20)
															if (casy > bordesup + 1 && casy <= bordeinf - 2) {
																resourcesManager.casillas[casx][casy].mina_ent = true;
																resourcesManager.casillas[casx][casy].smina_ent = new Sprite(
																		0,
																		0,
																		resourcesManager.minaent,
																		Gestor_Recursos.getInstance().engine
																				.getVertexBufferObjectManager());
																resourcesManager.casillas[casx][casy].smina_ent
																		.setPosition(
																				ANCHO_CASILLA
																						* casx
																						+ OFFSET_HORIZONTAL,
																				ANCHO_CASILLA
																						* casy
																						+ OFFSET_VERTICAL + 10);

																resourcesManager.casillas[casx][casy].smina_ent
																		.setScaleCenter(
																				0,
																				0);
																resourcesManager.casillas[casx][casy].smina_ent
																		.setScale(0.5f * zoom);
																resourcesManager.casillas[casx][casy].smina_ent
																		.setRotationCenter(
																				resourcesManager.casillas[casx][casy].smina_ent
																						.getWidthScaled() / 2f,
																				resourcesManager.casillas[casx][casy].smina_ent
																						.getHeightScaled() / 2f);
																resourcesManager.casillas[casx][casy].smina_ent
																		.setRotation(aleatorio.nextInt(30) - 15);
																attachChild(resourcesManager.casillas[casx][casy].smina_ent);
																c_minas_ent++;
															}
		}

		nodoini = new NodoAstar();
		nodofin = new NodoAstar();

		int dimensiones[] = { CASILLAS_HORIZONTALES, CASILLAS_VERTICALES };
		matrizcamino = (NodoAstar[][]) Array.newInstance(NodoAstar.class,
				dimensiones);

		for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
			for (j = 0; j < CASILLAS_VERTICALES; j++) {
				matrizcamino[i][j] = new NodoAstar();
				matrizcamino[i][j].setX(j);
				matrizcamino[i][j].setY(i);
				if ((resourcesManager.casillas[i][j].tipo != TipoTerreno.OBSTACULO)
						&& (!resourcesManager.casillas[i][j].mina)
						&& (!resourcesManager.casillas[i][j].mina_ent)
						&& (!(resourcesManager.casillas[i][j].tipo == TipoTerreno.ARBOL))
						&& (!(resourcesManager.casillas[i][j].tipo == TipoTerreno.PIEDRA))) // entrar
																							// si
																							// es
																							// transitable
					matrizcamino[i][j].setTransitable(true);
				else
					matrizcamino[i][j].setTransitable(false);
			}
		}
		nodoini = matrizcamino[10][30];
		if (nivel != 5) {

			// Cada objetivo (llave, cofre, rama, tesoro) debe ser alcanzable desde el inicio
			for (j = 0; j < CASILLAS_VERTICALES; j++) {
				for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
					if ((resourcesManager.casillas[i][j].tipo == TipoTerreno.LLAVE)
							|| (resourcesManager.casillas[i][j].tipo == TipoTerreno.COFRE)
							|| (resourcesManager.casillas[i][j].tipo == TipoTerreno.RAMA)
							|| (resourcesManager.casillas[i][j].tipo == TipoTerreno.TESORO)) {
						nodofin = matrizcamino[i][j];
						for (int k = 0; k < CASILLAS_HORIZONTALES; k++) {
							for (int l = 0; l < CASILLAS_VERTICALES; l++) {
								matrizcamino[k][l].setNodoFinal(nodofin);
							}
						}

						nodoini.setTransitable(true);

						nodofin.setTransitable(true);
						busqueda = new aStar(matrizcamino, nodoini, nodofin, true);
						nodos_camino = busqueda.calcularCamino();
						if (nodos_camino == null)
							return false;
					}
				}
			}

			nodofin = matrizcamino[10][3];
			for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
				for (j = 0; j < CASILLAS_VERTICALES; j++) {
					matrizcamino[i][j].setNodoFinal(nodofin);
				}
			}

			nodoini.setTransitable(true);

			nodofin.setTransitable(true);
			busqueda = new aStar(matrizcamino, nodoini, nodofin, true);
			nodos_camino = busqueda.calcularCamino();

			if (nivel == 5)
				return true;
			if (nodos_camino == null)
				return false;
			else
				return true;

		} else
			return true;
	}

	public void updateText() {
	}

	private int unLockLevel(int levelNum, String isUnLocked) {

		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.unLockLevel(levelNum, isUnLocked);
		myDB.close();
		return myReturn;

	}

	private int unLockPalo(int levelNum, String isUnLocked) {

		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.unLockPalo(levelNum, isUnLocked);
		myDB.close();
		return myReturn;

	}

	private int unLockTesoro(int levelNum, String isUnLocked) {
		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.unLockTesoro(levelNum, isUnLocked);
		myDB.close();
		return myReturn;

	}

	private String isPaloUnLocked(int levelNum) {

		myDatabase myDB = new myDatabase(activity);

		String myReturn = myDB.isPaloUnLocked(levelNum);

		myDB.close();
		return myReturn;

	}

	private String isTesoroUnLocked(int levelNum) {

		myDatabase myDB = new myDatabase(activity);

		String myReturn = myDB.isTesoroUnLocked(levelNum);

		myDB.close();
		return myReturn;

	}

	private int setMoney(int Money, int user) {

		myDatabase myDB = new myDatabase(activity);

		int myReturn = myDB.setMoney(Money, user);

		myDB.close();
		return myReturn;

	}

	private int getMoney(int user) {

		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.getMoney(user);

		myDB.close();
		return myReturn;

	}

	private int setStars(int Estrellas, int nivel) {

		myDatabase myDB = new myDatabase(activity);

		int myReturn = myDB.setStars(Estrellas, nivel);

		myDB.close();
		return myReturn;

	}

	private int getStars(int nivel) {

		myDatabase myDB = new myDatabase(Gestor_Recursos.getInstance().activity);

		int myReturn = myDB.getStars(nivel);

		myDB.close();
		return myReturn;

	}

	public void updateText2(int hora_ini) {
		int hora = ((Tiempo / 60) + hora_ini) / 60;
		int minuto = ((Tiempo / 60) + hora_ini) % 60;
		if (String.valueOf(minuto).length() == 1)
			tTiempo.setText(String.valueOf(hora) + ":0" + String.valueOf(minuto));
		else
			tTiempo.setText(String.valueOf(hora) + ":" + String.valueOf(minuto));
		tTiempo.setPosition(680 - tTiempo.getWidthScaled(), -20);
	}

	public int ver_casillas(){

		final int casillax = resourcesManager.Prota.casilla_x;   
		final int casillay = resourcesManager.Prota.casilla_y;


		if(mov>0){

			resourcesManager.rep[mov].x = casillax;
			resourcesManager.rep[mov].y = casillay;

		}
		else{

			resourcesManager.rep[0].x = pos_ini_x;
			resourcesManager.rep[0].y = pos_ini_y;

		}



		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.MONEDA){            
			resourcesManager.sfxMonedas.play();



			Texto_Valor( casillax,  casillay, valor_monedas);


			resourcesManager.casillas[casillax][casillay].tipo = Terreno.TipoTerreno.ARENA;
			puntos=puntos+valor_monedas;
			tPuntos.setText(""+puntos);
			tPuntos.setPosition(60-tPuntos.getWidthScaled(), -20);
			float px = resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getX();
			float py = resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getY() + 18;
			resourcesManager.sSombraMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].setVisible(true);

			switch(n_emisor){
			case 0:
				init_estrellas1(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);

				break;
			case 1:
				init_estrellas2(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);

				break;
			case 2:
				init_estrellas3(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);

				break;
			case 3:
				init_estrellas4(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);

				break;
			case 4:
				init_estrellas5(resourcesManager.casillas[casillax][casillay].x*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_HORIZONTAL),resourcesManager.casillas[casillax][casillay].y*ANCHO_CASILLA+(ANCHO_CASILLA/2+OFFSET_VERTICAL),15);
				break;
			}

			//la moneda pasa al HUD y vuela hasta el marcador
			detachChild(resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda]);
			hud.attachChild(resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda]);

			resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].setPosition((px+4-camera.getXMin())*tipoZoom,(py+4-camera.getYMin())*tipoZoom);
			resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(1, resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getX(), 220, resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getY(), 1162 - monedas_cogidas * 5), new ScaleModifier(1, 0.5f * tipoZoom*zoom, 1.0f*zoom)));


			resourcesManager.sMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].setVisible(true);

			monedas_cogidas++;
		}

		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.RAMA){
			resourcesManager.casillas[casillax][casillay].tipo = Terreno.TipoTerreno.ARENA;
			RamaCogida = true;


			float px = resourcesManager.sRama.getX();
			float py = resourcesManager.sRama.getY();

			resourcesManager.sRama.setVisible(true);
			resourcesManager.sfxCoger.play();



			detachChild(resourcesManager.sRama);
			hud.attachChild(resourcesManager.sRama);
			resourcesManager.sRama.setPosition((px+4-camera.getXMin())*tipoZoom,(py+4-camera.getYMin())*tipoZoom);
			resourcesManager.sRama.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(1, resourcesManager.sRama.getX(), 560, resourcesManager.sRama.getY(), 1102), new ScaleModifier(1, 0.25f * tipoZoom*zoom, 1.0f*zoom)));
			resourcesManager.sRama.setVisible(true);
		}
		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.TESORO){
			resourcesManager.sfxTesoro.play();
			sFondoTesoro  =  new Sprite (100, 400, resourcesManager.tesoro_fondo, vbom);
			resourcesManager.casillas[casillax][casillay].tipo = Terreno.TipoTerreno.ARENA;
			TesoroCogido = true;

			tTesoro2 = new Text(600, 200, resourcesManager.bfTextoJuego,"", 20, new TextOptions(HorizontalAlign.LEFT),vbom);
			if(Lenguaje ==1){
			tTesoro2.setText("NUEVO TROFEO");
			}
			else{
				tTesoro2.setText("NEW TREASURE");
			}
			tTesoro2.setScaleCenter(0, 0);
			tTesoro2.setScale(0.5f);
			tTesoro2.setPosition(sFondoTesoro.getWidth()/2-tTesoro2.getWidthScaled()/2, 0);
			
			tTesoro = new Text(600, 400, resourcesManager.bfTextoJuego,"", 20, new TextOptions(HorizontalAlign.LEFT),vbom);
			tTesoro.setText(tesoros[nivel-1]);
			tTesoro.setScaleCenter(0, 0);
			tTesoro.setScale(0.4f);

			tTesoro.setPosition(sFondoTesoro.getWidth()/2-tTesoro.getWidthScaled()/2, 100);



			sFondoTesoro.registerEntityModifier(new SequenceEntityModifier(
					new AlphaModifier(0.5f,0,1),new DelayModifier(4),new AlphaModifier(0.5f,1,0)));
			tTesoro.registerEntityModifier(new SequenceEntityModifier(
					new AlphaModifier(0.5f,0,1),new DelayModifier(4),new AlphaModifier(0.5f,1,0)));
			tTesoro2.registerEntityModifier(new SequenceEntityModifier(
					new AlphaModifier(0.5f,0,1),new DelayModifier(4),new AlphaModifier(0.5f,1,0)));

			sRayos.setPosition(150 - sRayos.getWidth() / 2, 600 - sRayos.getHeight() / 2);
			
			  float px = 380 - resourcesManager.sTesoro.getWidth() / 2;
			  float py = 620 - resourcesManager.sTesoro.getHeight() / 2;


			sFondoTesoro.setPosition(114,500);
			sFondoTesoro.setVisible(true);


			resourcesManager.sTesoro.setPosition(px, py);
			resourcesManager.sTesoro.setVisible(true);

			modificadorrayos  =   new ParallelEntityModifier( new SequenceEntityModifier(new ScaleModifier(0.2f,zoom*0,zoom*3),
					new DelayModifier(3),
					new ScaleModifier(0.2f,zoom*3,zoom*0)),new LoopEntityModifier(new RotationModifier(10,0,360)));
			hud.attachChild(sRayos);

			sRayos.registerEntityModifier(modificadorrayos);
			detachChild(resourcesManager.sTesoro);

			hud.attachChild(sFondoTesoro);
			sFondoTesoro.attachChild(tTesoro);
			sFondoTesoro.attachChild(tTesoro2);
			hud.attachChild(resourcesManager.sTesoro);
			Pausar();
			resourcesManager.sTesoro.registerEntityModifier(new ParallelEntityModifier( new MoveModifier(1, resourcesManager.sTesoro.getX(), 64, resourcesManager.sTesoro.getY(), 450),
					new ScaleModifier(1,0,1)));

			resourcesManager.Prota.explotar(50,resourcesManager.Prota.casilla_x*ANCHO_CASILLA,resourcesManager.Prota.casilla_y*ANCHO_CASILLA+11);

			// Five seconds later this resumes play, unless the pause panel is open (closing it
			// resumes), removes the rays and backdrop, and sends the treasure to (400, 1100) at
			// 0.75 scale.
			hud.registerUpdateHandler(new TimerHandler(5, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					if (!HUDvisible)
						Continuar();
					sRayos.unregisterEntityModifier(modificadorrayos);
					hud.detachChild(sRayos);
					sFondoTesoro.setVisible(false);
					hud.detachChild(sFondoTesoro);
					resourcesManager.sTesoro.registerEntityModifier(new ParallelEntityModifier( new MoveModifier(1, resourcesManager.sTesoro.getX(), 400, resourcesManager.sTesoro.getY(), 1100),
							new ScaleModifier(1,1,0.75f)));
				}
			}));

			sFondoTesoro.setVisible(true);
			resourcesManager.sTesoro.setVisible(true);

		}

		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.LLAVE){
			resourcesManager.casillas[casillax][casillay].tipo = Terreno.TipoTerreno.ARENA;
			float px = resourcesManager.sLlave.getX();
			float py = resourcesManager.sLlave.getY();

			detachChild(resourcesManager.sLlave);
			hud.attachChild(resourcesManager.sLlave);
			resourcesManager.sLlave.setPosition((px+4-camera.getXMin())*tipoZoom,(py+4-camera.getYMin())*tipoZoom);
			resourcesManager.sLlave.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(1, resourcesManager.sLlave.getX(), 300, resourcesManager.sLlave.getY(), 1170), new ScaleModifier(1, 0.5f * tipoZoom*zoom, 1.0f*zoom)));
			resourcesManager.sLlave.setVisible(true);
			resourcesManager.sfxCoger.play();
			bLlave = true;
		}

		if(resourcesManager.casillas[casillax][casillay].tipo == Terreno.TipoTerreno.COFRE){


			if(bLlave == true){   
				Coger_Objeto( casillax,  casillay-2,  sCofre_Tesoro);
				Texto_Valor( casillax,  casillay, valor_monedas*20);
				puntos=puntos+(valor_monedas*20)*tipoCofre;
				tPuntos.setText(""+puntos);
				tPuntos.setPosition(60-tPuntos.getWidthScaled(), -20);
				resourcesManager.casillas[casillax][casillay].tipo =  Terreno.TipoTerreno.ARENA;     
				resourcesManager.sCofre.setCurrentTileIndex(0); 

				resourcesManager.sfxCofre.play();



			}
			else{

				//sin llave: aviso en un bocadillo
				globo1.aparecer(1, -150, -130, resourcesManager.Prota.aSprite);

			}
		}

		if((resourcesManager.casillas[casillax][casillay].mina || resourcesManager.casillas[casillax][casillay].mina_ent)){
			final Entity eTemblor = new Entity();
			// eTemblor sits at the column centre (x*38 + 19) at y 640 and becomes the camera target,
			// so moving eTemblor shakes the view.
			eTemblor.setPosition(resourcesManager.Prota.casilla_x*ANCHO_CASILLA+(ANCHO_CASILLA/2),640);
			attachChild(eTemblor);
			desactivar();
			// eTemblor's position is read once, when the shake sequence is built, so every step is
			// relative to its starting y. Each step lasts 0.02 s and the swing narrows from ±10 to
			// 8, then 6/4, then 4/2, and the last step returns to the start.
			camera.setChaseEntity(eTemblor);
			resourcesManager.casillas[casillax][casillay].mina = false;
			//temblor de camara: la camara sigue a eTemblor mientras oscila cada vez menos
			eTemblor.registerEntityModifier(new SequenceEntityModifier(
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY(), eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 10), 
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 10, eTemblor.getY() - 10),

					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 10, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 8),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 8, eTemblor.getY() - 8),

					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 8, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 6),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 6, eTemblor.getY() - 4),

					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 4, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY() + 4),
					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() + 4, eTemblor.getY() - 2),

					new MoveModifier(0.02f, eTemblor.getX(), eTemblor.getX(), eTemblor.getY() - 2, eTemblor.getY())
					));


			resourcesManager.sfxExplosion.play();

			resourcesManager.Prota.explosionSprite.setPosition((resourcesManager.Prota.casilla_x-1)*ANCHO_CASILLA,(resourcesManager.Prota.casilla_y-1)*ANCHO_CASILLA-ANCHO_CASILLA/2);
			resourcesManager.Prota.explosionPacaSprite.setPosition(resourcesManager.Prota.casilla_x*ANCHO_CASILLA+7,resourcesManager.Prota.casilla_y*ANCHO_CASILLA);

			registerUpdateHandler(new TimerHandler(4f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					resourcesManager.sfxGameOver.play();
				}
			}));



			if(!tFase.hasParent())   
			{
				hud.attachChild(tFase);
			}
			if(Lenguaje ==1){
				tFase.setText("¡¡NIVEL FALLIDO!!");
			}
			else{tFase.setText("LEVEL FAILED!!");}
			tFase.setScaleCenter(0, 0);
			tFase.setScale(0.7f);
			tFase.setPosition(400-tFase.getWidthScaled()/2, 200);
			tFase.setAlpha(0);
			tFase.registerEntityModifier(new SequenceEntityModifier(        
					new DelayModifier(3f), new AlphaModifier(1.0f,0.0f,1.0f),
					new DelayModifier(3f),    
					new AlphaModifier(1.0f,1.0f,0.0f)));

			attachChild(resourcesManager.Prota.explosionSprite);


			resourcesManager.Prota.explotar(50,resourcesManager.Prota.casilla_x*ANCHO_CASILLA,resourcesManager.Prota.casilla_y*ANCHO_CASILLA+11); 



			registerUpdateHandler(new TimerHandler(8f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					resourcesManager.Prota.explosionPacaSprite.setVisible(false);
					resourcesManager.Prota.sombraexplosionPacaSprite.setVisible(false);
					resourcesManager.Prota.sombraexplosionPacaSprite.detachSelf();
					detachChild(resourcesManager.Prota.explosionPacaSprite);

				}
			}));



			camera.setZoomFactor(1.0f);


			registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					camera.setMaxVelocityX(100); 
					camera.setMaxVelocityY(100); 
					camera.setChaseEntity(null);
					camera.setCenter(400, 640);
					HUDopcion = 2;
					ver_hud(HUDopcion);



					resourcesManager.Prota.aSprite.setVisible(true);
					resourcesManager.Prota.asombraSprite.setVisible(true);
					detachChild(resourcesManager.Prota.aSprite);
					attachChild(resourcesManager.Prota.aSprite);

					resourcesManager.Prota.aSprite.setPosition(pos_ini_x*ANCHO_CASILLA,pos_ini_y*ANCHO_CASILLA+11);
					resourcesManager.Prota.aSprite.animate(new long[]{0}, new int[] {12}, 0);

					resourcesManager.Prota.asombraSprite.setPosition(0,resourcesManager.Prota.aSprite.getHeight() - 10 * escala_sombras);
					resourcesManager.Prota.asombraSprite.animate(new long[]{0}, new int[] {12}, 0);

					ver_repeticion(0);

				}
			}));    



			registerUpdateHandler(new TimerHandler(0.6f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					resourcesManager.Prota.aSprite.setVisible(false);
					resourcesManager.Prota.asombraSprite.setVisible(false);
				}
			}));

			registerUpdateHandler(new TimerHandler(0.6f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{



					init_humo(casillax * ANCHO_CASILLA + 20 , casillay * ANCHO_CASILLA + 30);

					attachChild(resourcesManager.Prota.explosionPacaSprite);
					resourcesManager.Prota.explosionPacaSprite.attachChild(resourcesManager.Prota.sombraexplosionPacaSprite);
					resourcesManager.Prota.sombraexplosionPacaSprite.setScaleCenter(0,0);
					resourcesManager.Prota.sombraexplosionPacaSprite.setScaleY(escala_sombras*zoom);
					resourcesManager.Prota.sombraexplosionPacaSprite.setColor(0,0,0);
					resourcesManager.Prota.sombraexplosionPacaSprite.setAlpha(intensidadSombra);
					resourcesManager.Prota.sombraexplosionPacaSprite.setFlippedVertical(true);
					resourcesManager.Prota.sombraexplosionPacaSprite.setPosition(0,38+((1 - escala_sombras)*10));
					
					detachChild(resourcesManager.Aguila.sprite);
					attachChild(resourcesManager.Aguila.sprite);
				}
			}));   


		}


		if(casillay <=fin){
			desactivar();


			if(!tFase.hasParent())   
			{
				hud.attachChild(tFase);
			}
			if(Lenguaje ==1){
				tFase.setText("¡¡NIVEL COMPLETADO!!");
			}
			else{tFase.setText("LEVEL CLEARED!!");}
			tFase.setScaleCenter(0, 0);
			tFase.setScale(0.55f);
			tFase.setPosition(400-tFase.getWidthScaled()/2, 200);
			tFase.setAlpha(0);
			tFase.registerEntityModifier(new SequenceEntityModifier(        
					new DelayModifier(3f), new AlphaModifier(1.0f,0.0f,1.0f),
					new DelayModifier(3f),    
					new AlphaModifier(1.0f,1.0f,0.0f)));




			registerUpdateHandler(new TimerHandler(4f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					resourcesManager.sfxConseguido.play();
				}
			}));




			camera.setZoomFactor(1.0f);


			registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					resourcesManager.Prota.aSprite.registerEntityModifier(new MoveModifier(3, resourcesManager.Prota.aSprite.getX(), resourcesManager.Prota.aSprite.getX(), resourcesManager.Prota.aSprite.getY(),resourcesManager.Prota.aSprite.getY()-200));
					resourcesManager.Prota.asombraSprite.animate(new long[]{48,48,48,48,48}, new int[] {12,13,14,15,12}, 8);
					resourcesManager.Prota.aSprite.animate(new long[]{48,48,48,48,48}, new int[] {12,13,14,15,12},8);


				}
			}));  


			registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback()
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					camera.setMaxVelocityX(100); 
					camera.setMaxVelocityY(100); 
					setMoney(puntos,user);


					if(Var.getNivel() + 1 < 6){
						unLockLevel(Var.getNivel() + 1 + usermod,"true");
					}
					cntestrellas = 1;

					if(bTiempoLogrado==true){
						cntestrellas=cntestrellas+1;
					}
					if(bTiempoLogrado2==true){
						cntestrellas=cntestrellas+1;
					}
					if(monedas_cogidas == n_monedas){
						cntestrellas=cntestrellas+1;
					}
					if(TesoroCogido){
						cntestrellas=cntestrellas+1;
						unLockTesoro(nivel + usermod,"true");
					}
					if(RamaCogida){
						unLockPalo(nivel + usermod,"true");
					}

					if(cntestrellas>getStars(nivel+usermod)){
						setStars(cntestrellas,nivel+usermod); 
					}



					resourcesManager.Prota.aSprite.setPosition(pos_ini_x*ANCHO_CASILLA,pos_ini_y*ANCHO_CASILLA);

					resourcesManager.Prota.asombraSprite.setPosition(0,resourcesManager.Prota.aSprite.getHeight() - escala_sombras * 20);
					HUDopcion = 1;
					ver_hud(HUDopcion);

					detachChild(resourcesManager.Prota.aSprite);
					attachChild(resourcesManager.Prota.aSprite);
					resourcesManager.Prota.asombraSprite.detachSelf();
					
					resourcesManager.Prota.aSprite.attachChild(resourcesManager.Prota.asombraSprite);
					detachChild(resourcesManager.Aguila.sprite);
					attachChild(resourcesManager.Aguila.sprite);
					
					resourcesManager.Prota.aSprite.setPosition(pos_ini_x*ANCHO_CASILLA,pos_ini_y*ANCHO_CASILLA+11);
					resourcesManager.Prota.aSprite.animate(new long[]{0}, new int[] {12}, 0);
					resourcesManager.Prota.asombraSprite.setPosition(0,resourcesManager.Prota.aSprite.getHeight() - escala_sombras * 20);
				    resourcesManager.Prota.asombraSprite.animate(new long[]{0}, new int[] {12}, 0);
					registerUpdateHandler(new TimerHandler(10f, false, new ITimerCallback()
					{
						public void onTimePassed(final TimerHandler pTimerHandler)
						{
							ver_repeticion(1);
						}
					}));
				}
			})); 


		}





		//zonas de movimiento alrededor del protagonista: libres o bloqueadas

		if(resourcesManager.casillas[casillax + 1][casillay].tipo != Terreno.TipoTerreno.OBSTACULO && resourcesManager.casillas[casillax + 1][casillay].estadomarca != Terreno.EstadoMarca.MARCADO 
				&& resourcesManager.casillas[casillax + 1][casillay].tipo != Terreno.TipoTerreno.ARBOL && resourcesManager.casillas[casillax + 1][casillay].tipo != Terreno.TipoTerreno.PIEDRA ){
			resourcesManager.Prota.zona6.setVisible(true);
			resourcesManager.Prota.zona6_1.setVisible(false);
			lDerecha = false;
		}
		else {      
			if(resourcesManager.casillas[casillax + 1][casillay].tipo == Terreno.TipoTerreno.OBSTACULO 
					|| resourcesManager.casillas[casillax + 1][casillay].tipo == Terreno.TipoTerreno.ARBOL
					|| resourcesManager.casillas[casillax + 1][casillay].tipo == Terreno.TipoTerreno.PIEDRA) {              
				resourcesManager.Prota.zona6.setVisible(false);
				resourcesManager.Prota.zona6_1.setVisible(true);
			}
			lDerecha = true;
		}




		if(resourcesManager.casillas[casillax - 1][casillay].tipo != Terreno.TipoTerreno.OBSTACULO && resourcesManager.casillas[casillax - 1][casillay].estadomarca != Terreno.EstadoMarca.MARCADO 
				&& resourcesManager.casillas[casillax - 1][casillay].tipo != Terreno.TipoTerreno.ARBOL && resourcesManager.casillas[casillax - 1][casillay].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona4.setVisible(true);
			resourcesManager.Prota.zona4_1.setVisible(false);
			lIzquierda = false;
		}
		else {
			if(resourcesManager.casillas[casillax - 1][casillay].tipo == Terreno.TipoTerreno.OBSTACULO 
					|| resourcesManager.casillas[casillax - 1][casillay].tipo == Terreno.TipoTerreno.ARBOL
					|| resourcesManager.casillas[casillax - 1][casillay].tipo == Terreno.TipoTerreno.PIEDRA) {
				resourcesManager.Prota.zona4.setVisible(false);
				resourcesManager.Prota.zona4_1.setVisible(true);    
			}
			lIzquierda = true;
		}





		if(resourcesManager.casillas[casillax][casillay-1].tipo != Terreno.TipoTerreno.OBSTACULO && resourcesManager.casillas[casillax][casillay-1].estadomarca != Terreno.EstadoMarca.MARCADO 
				&& resourcesManager.casillas[casillax][casillay-1].tipo != Terreno.TipoTerreno.ARBOL && resourcesManager.casillas[casillax][casillay-1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona8.setVisible(true);
			resourcesManager.Prota.zona8_1.setVisible(false);
			lArriba = false;
		}
		else {
			if(resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.OBSTACULO 
					|| resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.ARBOL 
					|| resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.PIEDRA) {
				resourcesManager.Prota.zona8.setVisible(false);
				resourcesManager.Prota.zona8_1.setVisible(true);
			}
			lArriba = true;
		}


		if(resourcesManager.casillas[casillax][casillay+1].tipo != Terreno.TipoTerreno.OBSTACULO && resourcesManager.casillas[casillax][casillay+1].estadomarca != Terreno.EstadoMarca.MARCADO 
				&& resourcesManager.casillas[casillax][casillay+1].tipo != Terreno.TipoTerreno.ARBOL && resourcesManager.casillas[casillax][casillay+1].tipo != Terreno.TipoTerreno.PIEDRA ){
			resourcesManager.Prota.zona2.setVisible(true);
			resourcesManager.Prota.zona2_1.setVisible(false);
			lAbajo = false;
		}
		else {
			if(resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.OBSTACULO 
					|| resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.ARBOL
					|| resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.PIEDRA){
				resourcesManager.Prota.zona2.setVisible(false);
				resourcesManager.Prota.zona2_1.setVisible(true);
			}
			lAbajo = true;
		}


		if(resourcesManager.casillas[casillax-1][casillay-1].tipo != Terreno.TipoTerreno.OBSTACULO 
				&& resourcesManager.casillas[casillax-1][casillay-1].tipo != Terreno.TipoTerreno.ARBOL
				&& resourcesManager.casillas[casillax-1][casillay-1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona7.setVisible(true);
			resourcesManager.Prota.zona7_1.setVisible(false);
		}
		else {
			resourcesManager.Prota.zona7.setVisible(false);
			resourcesManager.Prota.zona7_1.setVisible(true);
		}

		if(resourcesManager.casillas[casillax+1][casillay-1].tipo != Terreno.TipoTerreno.OBSTACULO 
				&& resourcesManager.casillas[casillax+1][casillay-1].tipo != Terreno.TipoTerreno.ARBOL
				&& resourcesManager.casillas[casillax+1][casillay-1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona9.setVisible(true);
			resourcesManager.Prota.zona9_1.setVisible(false);
		}
		else {
			resourcesManager.Prota.zona9.setVisible(false);
			resourcesManager.Prota.zona9_1.setVisible(true);
		}

		if(resourcesManager.casillas[casillax-1][casillay+1].tipo != Terreno.TipoTerreno.OBSTACULO 
				&& resourcesManager.casillas[casillax-1][casillay+1].tipo != Terreno.TipoTerreno.ARBOL
				&& resourcesManager.casillas[casillax-1][casillay+1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona1.setVisible(true);
			resourcesManager.Prota.zona1_1.setVisible(false);
		}
		else {
			resourcesManager.Prota.zona1.setVisible(false);
			resourcesManager.Prota.zona1_1.setVisible(true);
		}

		if(resourcesManager.casillas[casillax+1][casillay+1].tipo != Terreno.TipoTerreno.OBSTACULO 
				&& resourcesManager.casillas[casillax+1][casillay+1].tipo != Terreno.TipoTerreno.ARBOL
				&& resourcesManager.casillas[casillax+1][casillay+1].tipo != Terreno.TipoTerreno.PIEDRA){
			resourcesManager.Prota.zona3.setVisible(true);
			resourcesManager.Prota.zona3_1.setVisible(false);
		}
		else {
			resourcesManager.Prota.zona3.setVisible(false);
			resourcesManager.Prota.zona3_1.setVisible(true);
		}    


		//minas en las casillas vecinas (y en la propia)
		iMinas = 0;

		for(j=-1;j<2;j++){
			for(i=-1;i<2 ;i++){
				if(( i + casillax >=0)&&( i + casillax <=19)
						&&( j + casillay >=0)&&( j + casillay <=31)){
					if(resourcesManager.casillas[i+casillax][j+casillay].mina
							|| resourcesManager.casillas[i+casillax][j+casillay].mina_ent){  

						iMinas = iMinas + 1;
					}
				}
			}
		}   



		if(iMinas > 0){



			switch(tipoAviso){
			case 0:
				tMinas2.setText(""+iMinas);

				tMinas2.setScale(0.2f);
				tMinas2.setAlpha(0);
				resourcesManager.sfxMinas.play();
				tMinas2.registerEntityModifier(new SequenceEntityModifier(
						new AlphaModifier(0.2f,0.0f,1.0f),        
						new ScaleModifier(0.2f, 0.2f, 1.0f),new AlphaModifier(0.2f,1.0f,0.0f)));
				break;
			case 1:
				sAlarma.registerEntityModifier(new SequenceEntityModifier(
						new AlphaModifier(0.2f,0.0f,1.0f),
						new DelayModifier(0.2f),new AlphaModifier(0.2f,1.0f,0.0f)
						));
				resourcesManager.sfxMinas.play();
				break;
			case 2:
				sAlarma2.registerEntityModifier(new SequenceEntityModifier(
						new AlphaModifier(0.2f,0.0f,1.0f),
						new DelayModifier(0.2f),new AlphaModifier(0.2f,1.0f,0.0f)
						));
				sAlarma2.animate(50,1);
				resourcesManager.sfxMinas.play();
				break;
			}



		}



		return 0;


	}

	/**
	 * Checks which neighbouring cells are blocked for the current casilla_x/casilla_y of
	 * the player (already-marked cells, obstacles, trees and stones) and stores the
	 * result in lDerecha, lIzquierda, lArriba and lAbajo.
	 */
	public int ver_casillas2(){
		int casillax=resourcesManager.Prota.casilla_x;
		int casillay=resourcesManager.Prota.casilla_y;

		if (resourcesManager.casillas[casillax+1][casillay].estadomarca == Terreno.EstadoMarca.MARCADO  ||
				resourcesManager.casillas[casillax+1][casillay].tipo == Terreno.TipoTerreno.OBSTACULO ||
				resourcesManager.casillas[casillax+1][casillay].tipo == Terreno.TipoTerreno.ARBOL||
				resourcesManager.casillas[casillax+1][casillay].tipo == Terreno.TipoTerreno.PIEDRA)
					lDerecha=true;
		else
			lDerecha=false;

		if (resourcesManager.casillas[casillax-1][casillay].estadomarca == Terreno.EstadoMarca.MARCADO  ||
				resourcesManager.casillas[casillax-1][casillay].tipo == Terreno.TipoTerreno.OBSTACULO ||
				resourcesManager.casillas[casillax-1][casillay].tipo == Terreno.TipoTerreno.ARBOL||
				resourcesManager.casillas[casillax-1][casillay].tipo == Terreno.TipoTerreno.PIEDRA)
				lIzquierda=true;
		else
			lIzquierda=false;

		if (resourcesManager.casillas[casillax][casillay-1].estadomarca == Terreno.EstadoMarca.MARCADO  ||
				resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.OBSTACULO ||
				resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.ARBOL||
				resourcesManager.casillas[casillax][casillay-1].tipo == Terreno.TipoTerreno.PIEDRA)
					lArriba=true;
		else
			lArriba=false;

		if (resourcesManager.casillas[casillax][casillay+1].estadomarca == Terreno.EstadoMarca.MARCADO  ||
				resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.OBSTACULO ||
				resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.ARBOL||
				resourcesManager.casillas[casillax][casillay+1].tipo == Terreno.TipoTerreno.PIEDRA)
					lAbajo=true;
		else
			lAbajo=false;
		return 0;
	}

	/**
	 * Shows every mine, then replays the recorded moves ({@link com.dortavel.pacademo.ResourcesManager#rep})
	 * one step every 0.6 seconds. After the last step the player is put back at the
	 * starting cell and the replay starts over.
	 */
	public void ver_repeticion(int tipo){
		mov_rep=0;

		camera.setChaseEntity(null);
		this.bRepeticion=true;
		this.registerTouchArea(RectMovimiento);


		for (i=0;i<CASILLAS_HORIZONTALES;i++)
			for (j=0;j<CASILLAS_VERTICALES;j++)
				if (resourcesManager.casillas[i][j].mina){
					resourcesManager.casillas[i][j].sprite.setVisible(true);
					minasvis=true;
				}



		this.registerUpdateHandler(new TimerHandler(0.6f, true, new ITimerCallback()
		{

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				if (mov_rep<mov){
					int x=resourcesManager.rep[mov_rep+1].x-resourcesManager.rep[mov_rep].x;
					int y=resourcesManager.rep[mov_rep+1].y-resourcesManager.rep[mov_rep].y;
					resourcesManager.Prota.mover(0.2f,ANCHO_CASILLA,x,y);
					mov_rep++;
				}
				else{
					resourcesManager.Prota.aSprite.setPosition(pos_ini_x * ANCHO_CASILLA, pos_ini_y * ANCHO_CASILLA + 11);
					resourcesManager.Prota.aSprite.animate(new long[1], new int[]{12}, 0);
					resourcesManager.Prota.asombraSprite.setPosition(0,resourcesManager.Prota.aSprite.getHeight()-20*escala_sombras);
					resourcesManager.Prota.asombraSprite.animate(new long[1], new int[]{12}, 0);
					mov_rep=0;
				}
			}
		}));
	}

    public void cargar_nivel(int nivel){
        levelLoader = new LevelLoader();
        levelLoader.setAssetBasePath("niveles/");    
        
    levelLoader.registerEntityLoader("level", new IEntityLoader() {
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
         
            return Fase_001.this;
         
        }
    });
   
    // Bordes del mapa
    levelLoader.registerEntityLoader("bordes", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) { 
         
        final int ar = SAXUtils.getIntAttributeOrThrow(pAttributes, "ar");
        final int ab = SAXUtils.getIntAttributeOrThrow(pAttributes, "ab");
        final int iz = SAXUtils.getIntAttributeOrThrow(pAttributes, "iz");
        final int dr = SAXUtils.getIntAttributeOrThrow(pAttributes, "dr");
        
            bordesup = ar;
            bordeinf = ab;

            for(i=0; i < CASILLAS_HORIZONTALES; i++){
                        resourcesManager.casillas[i][ar].tipo = Terreno.TipoTerreno.OBSTACULO;
                        resourcesManager.casillas[i][ab].tipo = Terreno.TipoTerreno.OBSTACULO;
                }
                for(i=ab; i < CASILLAS_VERTICALES; i++){
                    for(j=0; j < CASILLAS_HORIZONTALES; j++){
                        resourcesManager.casillas[j][i].tipo = Terreno.TipoTerreno.OBSTACULO;
                    }                            
                }  
                for(i=0; i < CASILLAS_VERTICALES; i++){
                        resourcesManager.casillas[iz][i].tipo = Terreno.TipoTerreno.OBSTACULO;
                        resourcesManager.casillas[dr][i].tipo = Terreno.TipoTerreno.OBSTACULO;
                } 
         
            return null;
        }
    });

    // Salida
    levelLoader.registerEntityLoader("salida", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
       
        final int x1 = SAXUtils.getIntAttributeOrThrow(pAttributes, "x1");
        final int y1 = SAXUtils.getIntAttributeOrThrow(pAttributes, "y1");
        final int x2 = SAXUtils.getIntAttributeOrThrow(pAttributes, "x2");
        final int hora_ini = SAXUtils.getIntAttributeOrThrow(pAttributes, "hora_ini");
                       
            for(i = x1; i < x2+1; i++){
                resourcesManager.casillas[i][y1].tipo = Terreno.TipoTerreno.ARENA;
            }
            hora_inicial = hora_ini;
         
            return null;
        }
    });    
 
    //Meta
    levelLoader.registerEntityLoader("meta", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
         
        final int x1 = SAXUtils.getIntAttributeOrThrow(pAttributes, "x1");
        final int y1 = SAXUtils.getIntAttributeOrThrow(pAttributes, "y1");
        final int x2 = SAXUtils.getIntAttributeOrThrow(pAttributes, "x2");
        final int intervalo = SAXUtils.getIntAttributeOrThrow(pAttributes, "intervalo");
           
            for(i = x1; i < x2+1; i++){
                   resourcesManager.casillas[i][y1].tipo = Terreno.TipoTerreno.ARENA;
            }
            fin = y1;
            hora_intervalo = intervalo;
         
            return null;
        }
    });

    //Inicio
    levelLoader.registerEntityLoader("inicio", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
        final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, "x");
        final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, "y");
               
            pos_ini_x = x; pos_ini_y = y;
            
            //Situar Prota en coordenada especifica de nivel
                resourcesManager.Prota.casilla_x = x;
                resourcesManager.Prota.casilla_y = y;
                                          
            return null;
        }
    });  

    //Minas (porcentaje)
    levelLoader.registerEntityLoader("minas", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
         
        porcentaje = SAXUtils.getIntAttributeOrThrow(pAttributes, "porc");

        return null;
        }
    }); 
    
    //Monedas (numero y valor)
    levelLoader.registerEntityLoader("monedas", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
         
        n_monedas = SAXUtils.getIntAttributeOrThrow(pAttributes, "numero");
        valor_monedas = SAXUtils.getIntAttributeOrThrow(pAttributes, "valor");

        return null;
        }
    });
    
    //Minas enterradas (numero)
    levelLoader.registerEntityLoader("minas_ent", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
         
        n_minas_ent = SAXUtils.getIntAttributeOrThrow(pAttributes, "numero");

        return null;
        }
    }); 
    
    //Sombra
    levelLoader.registerEntityLoader("sombra", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
         
        escala_sombras = SAXUtils.getFloatAttributeOrThrow(pAttributes, "escala");

        return null;
        }
    });    

    //Objeto: árboles, piedras, llaves, cofres, ramas, tesoros, rehenes, obstaculos, pasos
    levelLoader.registerEntityLoader("objeto", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
         
        final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, "x");
        final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, "y");
        final int dx = SAXUtils.getIntAttributeOrThrow(pAttributes, "dx");
        final int dy = SAXUtils.getIntAttributeOrThrow(pAttributes, "dy");
        final String tipo = SAXUtils.getAttributeOrThrow(pAttributes, "tipo");
        final int subtipo = SAXUtils.getIntAttributeOrThrow(pAttributes, "subtipo");        
        
            if(tipo.equals("arbol")){                             //Árbol
                for(i = x; i < x+dx+1; i++){
                    for(j = y; j < y+dy+1; j++){
                        resourcesManager.casillas[i][j].tipo = Terreno.TipoTerreno.OBSTACULO;
                    }
                }
                resourcesManager.casillas[x][y].tipo = Terreno.TipoTerreno.ARBOL;
                n_arboles++;
                resourcesManager.casillas[x][y].tipo_arbol = subtipo;
                return null;
            }
            if(tipo.equals("piedra")){                             //Piedra
                for(i = x; i < x+dx+1; i++){
                    for(j = y; j < y+dy+1; j++){
                        resourcesManager.casillas[i][j].tipo = Terreno.TipoTerreno.OBSTACULO;
                    }
                }
                resourcesManager.casillas[x][y].tipo = Terreno.TipoTerreno.PIEDRA;
                n_arboles++;
                resourcesManager.casillas[x][y].tipo_arbol = subtipo;
                return null;
            }            
            if(tipo.equals("llave")){                             //Llave
                resourcesManager.casillas[x][y].tipo = Terreno.TipoTerreno.LLAVE;
                eLlave = true;
                tipoLlave = subtipo;
            }
            else if(tipo.equals("cofre")){                       //Cofre
                resourcesManager.casillas[x][y].tipo = Terreno.TipoTerreno.COFRE;
                eCofre = true;
                tipoCofre = subtipo;
            }
            else if(tipo.equals("rama")){                        //Rama
                eRama = true;
                xRama = x; yRama = y;
            }
            else if(tipo.equals("tesoro")){                        //Tesoro
                xTesoro = x; yTesoro = y; tipo_tesoro = subtipo;
            }
            else if(tipo.equals("rehen")){                        //Rehen
                resourcesManager.casillas[x][y].tipo = Terreno.TipoTerreno.REHEN;
                eRehen1 = true;
            }
                else if(tipo.equals("obstaculo")){                   //Obstaculos
                    for(i = x; i < x+dx+1; i++){
                        for(j = y; j < y+dy+1; j++){
                            resourcesManager.casillas[i][j].tipo = Terreno.TipoTerreno.OBSTACULO;
                            
                        }
                    }
                }
                else if(tipo.equals("paso")){                        //Paso
                for(i = x; i < x+dx+1; i++){
                    for(j = y-1; j < y+dy+1; j++){
                        resourcesManager.casillas[i][j].tipo = Terreno.TipoTerreno.PASO;
                    }
                } 
                if(subtipo == 1){
                    resourcesManager.casillas[x][y].tipo = Terreno.TipoTerreno.PASO_INI;
                }
                resourcesManager.casillas[x][y].tipo_arbol = subtipo;
                return null;
            }
            return null;
        }                                                                   
    });

    //Animales
    levelLoader.registerEntityLoader("animal", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
               
        final int num = SAXUtils.getIntAttributeOrThrow(pAttributes, "numero");
        final String tipo = SAXUtils.getAttributeOrThrow(pAttributes, "tipo");
            if(tipo.equals("aguila")){                           //Aguila
                aAguila = true;
            }
            if(tipo.equals("pajaro")){                           //Pajaro
                aPajaro = true;
            }
            if(tipo.equals("luciernaga")){                       //Luciernaga
                aLuciernaga = true;
                n_luciernagas = num;
            }
            if(tipo.equals("mariposa")){                       //Mariposa
                aMariposa = true;
                n_mariposas = num;
            }
            if(tipo.equals("pajaro")){                       //Pajaro
                aPajaro = true;
                n_pajaros = num;
            }            
            return null;
        }
    });    

    //Camino de Animales
    levelLoader.registerEntityLoader("camino", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
            
        final int id = SAXUtils.getIntAttributeOrThrow(pAttributes, "id");          //Nombre
        final int velocidad = SAXUtils.getIntAttributeOrThrow(pAttributes, "vel");          //Velocidad
        final int puntos = SAXUtils.getIntAttributeOrThrow(pAttributes, "puntos");  //Numero de puntos
        final int px1 = SAXUtils.getIntAttributeOrThrow(pAttributes, "px1");
        final int px2 = SAXUtils.getIntAttributeOrThrow(pAttributes, "px2");
        final int px3 = SAXUtils.getIntAttributeOrThrow(pAttributes, "px3");
        final int px4 = SAXUtils.getIntAttributeOrThrow(pAttributes, "px4");
        final int px5 = SAXUtils.getIntAttributeOrThrow(pAttributes, "px5");
        final int px6 = SAXUtils.getIntAttributeOrThrow(pAttributes, "px6");
        final int py1 = SAXUtils.getIntAttributeOrThrow(pAttributes, "py1");
        final int py2 = SAXUtils.getIntAttributeOrThrow(pAttributes, "py2");
        final int py3 = SAXUtils.getIntAttributeOrThrow(pAttributes, "py3");
        final int py4 = SAXUtils.getIntAttributeOrThrow(pAttributes, "py4");
        final int py5 = SAXUtils.getIntAttributeOrThrow(pAttributes, "py5");
        final int py6 = SAXUtils.getIntAttributeOrThrow(pAttributes, "py6");
        final int rot = SAXUtils.getIntAttributeOrThrow(pAttributes, "rot");

            rio[n_rio] = new animal();                                     //Inicializar clase
            rio[n_rio].path = new PathModifier.Path(puntos);
            rio[n_rio].path.to(px1, py1).to(px2, py2).to(px3, py3).to(px4, py4).to(px5, py5).to(px6, py6);                                            //Introducir path de donde sale
            rio[n_rio].tipo = id;                                        //Nombre
            rio[n_rio].velocidad = velocidad;                            //Velocidad
            if(rot == 1){                                                //Si debe girar sobre sí mismo-
                rio[n_rio].rotacion = true;
            }
            else{
                rio[n_rio].rotacion = false;
            }
            aRio = true;
            n_rio++;
                        
            return null;
        }
    });

    //Metereología
    levelLoader.registerEntityLoader("metereologia", new IEntityLoader() {
        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
         
        final String tipo = SAXUtils.getAttributeOrThrow(pAttributes, "tipo");
            if(tipo.equals("sol")){                   //Sol
                metereologia = Meteo.SOLEADO;
                velocidad = 0.5f;
            }
            if(tipo.equals("lluvia")){                   //Lluvia
                metereologia = Meteo.LLUVIOSO;
                velocidad = 0.75f;
            }
            if(tipo.equals("nieve")){                    //Nieve
                metereologia = Meteo.NEVADO;
                velocidad = 1f;
            }
            if(tipo.equals("niebla")){                   //Niebla
                metereologia = Meteo.NIEBLA;
                velocidad = 0.5f;
            }
            if(tipo.equals("noche")){                   //Noche
                metereologia = Meteo.NOCHE;
                velocidad = 0.5f;
            }
         
        return null;
        }
    });

    try {
        levelLoader.loadLevelFromAsset(activity.getAssets(),"Nivel"+nivel+".nvl");
    } catch (final IOException e) {
        Debug.e(e);
    }
    
    }

    private void init_humo(int x, int y){
        particleEmitter = new CircleParticleEmitter(x, y, 5f); 
        particleSystem = new SpriteParticleSystem(particleEmitter, 50f, 80f, 120, resourcesManager.tHumo, vbom);
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-5, 5, 0, -25));
        particleSystem.addParticleInitializer(new RotationParticleModifier<>(0, 5, 0, 360));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(1, 4));
        particleSystem.addParticleModifier(new RotationParticleModifier<>(0, 5, 0, 360));
        particleSystem.addParticleModifier(new ScaleParticleModifier<>(1, 5, 1, 1.5f));
        particleSystem.addParticleModifier(new AlphaParticleModifier<>(0, 5, 1, 0));
        attachChild(particleSystem);
        detachChild(resourcesManager.Aguila.sprite); attachChild(resourcesManager.Aguila.sprite);
    }

	private void init_lluvia(){
		// Emisor que cubre toda la pantalla (800x1280, centrado)
		rainEmitter = new RectangleParticleEmitter(400, 640, 800, 1280);
		rainSystem = new SpriteParticleSystem(this.rainEmitter, 50, 100, 100, resourcesManager.tRain, vbom);
		rainSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.3f, 0.5f));
		rainSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0,0,0,0));
		rainSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0,0.5f, 1,0));
		attachChild(rainSystem);
	}

private void init_nieve(){
		snowEmitter = new RectangleParticleEmitter(400, 640, 800, 1280);
		snowSystem = new SpriteParticleSystem(this.snowEmitter, 40, 50, 50, resourcesManager.tHumo, vbom);
		snowSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.3f, 5f));
		snowSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-20,20,30,80));
		snowSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,1,0));
		snowSystem.addParticleModifier(new RotationParticleModifier<Sprite>(0, 30, 0, 360));
		attachChild(snowSystem);
}

public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	// particleSystem exists only once init_humo has run.
	if(pSceneTouchEvent.isActionDown() && particleSystem != null){

	particleSystem.setPosition(1,1);
}
	
	return false;
}

public void Volumen() {
	
	resourcesManager.sfxExplosion.setVolume(VolSFX);
	resourcesManager.mFase1.setVolume(VolMusica);
	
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
	
	if (aRio) {
	resourcesManager.mfxRio.setVolume(VolSFX);
	}
	
}

public void init_corazon(final float x, final float y, float radio){
	
	estrellasEmitter01 = new CircleParticleEmitter(x,y, radio); 
	
	estrellasSystem01 = new SpriteParticleSystem(this.estrellasEmitter01, 5, 5, 20, resourcesManager.particulaCorazon, vbom);
	estrellasSystem01.addParticleInitializer(new ExpireParticleInitializer<Sprite>(5));
	estrellasSystem01.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-20,20,-30,-20));
	estrellasSystem01.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem01.addParticleModifier(new AlphaParticleModifier<Sprite>(0,5,1,0));
	resourcesManager.Prota.aSprite.attachChild(estrellasSystem01);
	
}

public void init_Z(final float x, final float y, float radio){
	
	estrellasEmitter02 = new CircleParticleEmitter(x,y, radio); 
	
	estrellasSystem02 = new SpriteParticleSystem(this.estrellasEmitter02, 0.5f, 0.5f, 3, resourcesManager.particulaZ, vbom);
	estrellasSystem02.addParticleInitializer(new ExpireParticleInitializer<Sprite>(5));
	estrellasSystem02.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10,10,-30,-10));
	estrellasSystem02.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem02.addParticleModifier(new AlphaParticleModifier<Sprite>(0,5,1,0));
	attachChild(estrellasSystem02);
	
}

public void init_estrellas1(final float x, final float y, float radio) {
	
	estrellasEmitter01 = new CircleParticleEmitter(x,y, radio); 
	
	estrellasSystem01 = new SpriteParticleSystem(this.estrellasEmitter01, 3, 10, 20, resourcesManager.particulaEstrellas, vbom);
	estrellasSystem01.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.3f, 4));
	estrellasSystem01.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-2,2,-20,-5));
	estrellasSystem01.addParticleModifier(new ScaleParticleModifier<Sprite>(0,5,0.5f,1));
	estrellasSystem01.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
	estrellasSystem01.setScaleCenter(0,0);
	estrellasSystem01.setScale(zoom);
	
	attachChild(estrellasSystem01);
	// The timers below act on this system, not on the shared field, which a later call may replace.
	final SpriteParticleSystem sistema = estrellasSystem01;
	n_emisor += 1;
	
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.detachSelf();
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
	final SpriteParticleSystem sistema = estrellasSystem02;
	n_emisor += 1;
	
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.detachSelf();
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
	final SpriteParticleSystem sistema = estrellasSystem03;
	n_emisor += 1;
	
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.detachSelf();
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
	final SpriteParticleSystem sistema = estrellasSystem04;
	n_emisor += 1;
	
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.detachSelf();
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
	final SpriteParticleSystem sistema = estrellasSystem05;
	n_emisor += 1;
	
	this.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.setParticlesSpawnEnabled(false);
	    	
	    } 
	}));
	
	this.registerUpdateHandler(new TimerHandler(6f, false, new ITimerCallback() 
	{ 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	sistema.detachSelf();
	    	n_emisor -= 1;
	   
	    	
	    } 
	}));
	
}

public void desactivar_botones() {
	//Desactivando los botones del hud.
	hud.unregisterTouchArea(HUDbotMenu);
	hud.unregisterTouchArea(HUDbotReinicio);
	hud.unregisterTouchArea(HUDbotSiguiente);
}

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
	
		HUDcentro.registerEntityModifier(new LoopEntityModifier(new RotationModifier(5, 0, 360)));
		
		HUDesfera.setRotation((0-hora_inicial/4)+180);
		HUDmanecilla.setRotation(hora_inicial/2);
	
		CapaHud.attachChild(HUDmanecilla);
		CapaHud.attachChild(HUDbotSiguiente);
		
		
		if(caso == 0 || caso == 2){
			HUDbotSiguiente.setAlpha(0.5f);
			hud.registerTouchArea(HUDbotContinuar);}
		else if (caso == 1){
			HUDbotSiguiente.setAlpha(1f);
			hud.unregisterTouchArea(HUDbotContinuar);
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
			unregisterUpdateHandler(TimerEstrellas);
			hud.registerTouchArea(HUDbotSiguiente);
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
	
		CapaHud.setPosition(125f, 300f);
	
		HUDvisible = true;
	
		CapaHud.setScaleCenter(0f, 0f);
		CapaHud.setScale(zoom);
	
	}

	public void init_estrellas_1(float posx, float posy, float radio) {
		estrellasEmitter1 = new CircleParticleEmitter(posx,posy,radio);
		estrellasSystem1 = new SpriteParticleSystem(estrellasEmitter1, 50, 150, 20, resourcesManager.tEstrella, vbom);
		estrellasSystem1.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2,2));
		estrellasSystem1.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-500, 500, -500, 500));
		estrellasSystem1.addParticleModifier(new ScaleParticleModifier<Sprite>(0,2, 0, 0.8f));
		estrellasSystem1.addParticleModifier(new RotationParticleModifier<Sprite>(0, 5, 0, 360));
		estrellasSystem1.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 3, 1, 0));
		CapaHud.attachChild(estrellasSystem1);
		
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

    public void ver_mov_estrellas(float tiempo_est)
    {
        int Tes = 0;
        if (TesoroCogido)
        {
            Tes = 1;
        }

        // CARGAMOS EN EL HUD LAS ESTRELLAS

        if (!estrella1.hasParent())
        {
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
            estrella1.registerEntityModifier(new SequenceEntityModifier(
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
        hud.unregisterTouchArea(HUDbotSiguiente);
        hud.unregisterTouchArea(HUDbotReinicio);
        hud.unregisterTouchArea(HUDbotMenu);
        hud.unregisterTouchArea(HUDbotContinuar);
        hud.unregisterTouchArea(HUDbotTienda);
        hud.unregisterTouchArea(HUDbotSonido);
        hud.unregisterTouchArea(HUDbotMusica);
        hud.unregisterTouchArea(HUDbotRejilla);
        hud.detachChild(CapaHud);
        HUDvisible = false;
    }

    public void ver_rejilla()
    {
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
        ramasfinal = new Sprite[25];
        n_palos = 0;
        // The shared field i is the loop counter. The branches of levels 1 to 4 (keys
        // i+1+usermod for i from 0 to 3) are checked, so at most four are placed even though the
        // array holds 25.
        for (i = 0; i < 4; i++)
        {
            if (isPaloUnLocked(i + 1 + usermod).equals("true"))
            {
                ramasfinal[n_palos] = new Sprite(
                        ANCHO_CASILLA * 11 + OFFSET_HORIZONTAL,
                        ((22 - n_palos) * ANCHO_CASILLA + OFFSET_VERTICAL),
                        resourcesManager.tRama, vbom);
                ramasfinal[n_palos].setScaleCenter(0.0f, 0.0f);
                ramasfinal[n_palos].setScale(0.1f);
                ramasfinal[n_palos].setPosition(
                        ANCHO_CASILLA * 10 + OFFSET_HORIZONTAL + 15,
                        ANCHO_CASILLA * 30 + OFFSET_VERTICAL);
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
                ramasfinal[n_palos].setRotation(aleatorio.nextInt(20) + 80);
                if ((n_palos == 2) || (n_palos == 4) || (n_palos == 7))
                {
                    ramasfinal[n_palos].setFlippedVertical(true);
                }

                resourcesManager.casillas[11][22 - n_palos].tipo = Terreno.TipoTerreno.ARENA;
                this.attachChild(ramasfinal[n_palos]);
                n_palos++;
            }
        }
    }

    public void Texto_Valor(int casillax, int casillay, int valor)
    {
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
        float px1 = resourcesManager.casillas[casillax][casillay].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + ANCHO_CASILLA / 2 - resourcesManager.casillas[casillax][casillay].texto_casilla.getWidthScaled() / 2;
        float py1 = resourcesManager.casillas[casillax][casillay].y * ANCHO_CASILLA + OFFSET_VERTICAL + ANCHO_CASILLA / 2 - resourcesManager.casillas[casillax][casillay].texto_casilla.getHeightScaled() / 2;

        this.tPuntos.registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new AlphaModifier(0.2f, 1.0f, 0.0f),
                                new AlphaModifier(0.2f, 0.0f, 1.0f)),
                        6)
        );
        resourcesManager.casillas[casillax][casillay].texto_casilla.setPosition(px1, py1);

        resourcesManager.casillas[casillax][casillay].texto_casilla.registerEntityModifier(
                new ParallelEntityModifier(
                        new MoveModifier(2.0f, px1, px1, py1, py1 - 100),
                        new SequenceEntityModifier(
                                new  DelayModifier(1.0f),
                                new AlphaModifier(0.5f, 1.0f, 0.0f))
                )
        );
        this.attachChild(resourcesManager.casillas[casillax][casillay].texto_casilla);
        resourcesManager.casillas[casillax][casillay].texto_casilla.setZIndex(resourcesManager.sSombraMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getZIndex() + 1);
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

        float px1 = resourcesManager.casillas[casillax][casillay].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + ANCHO_CASILLA / 2 - objeto.getWidthScaled();
        float py1 = resourcesManager.casillas[casillax][casillay].y * ANCHO_CASILLA + OFFSET_VERTICAL + ANCHO_CASILLA / 2 - objeto.getHeightScaled() / 2 -10;
        objeto.setPosition(px1, py1);
        objeto.registerEntityModifier(
                new ParallelEntityModifier(
                        new MoveModifier(2.0f, px1, px1, py1, py1 - 100),
                        new SequenceEntityModifier(
                                new DelayModifier(5.0f),
                                new AlphaModifier(0.5f, 1.0f, 0.0f)))
        );

        this.attachChild(objeto);
        objeto.setZIndex(resourcesManager.sSombraMoneda[resourcesManager.casillas[casillax][casillay].n_moneda].getZIndex() + 1);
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
        resourcesManager.mFase1.play();
        resourcesManager.atmos.play();
        if (aRio)
        {
            resourcesManager.mfxRio.play();
        }
    }
	

}
