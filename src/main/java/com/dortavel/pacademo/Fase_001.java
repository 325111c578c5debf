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

public class Fase_001 extends Escena_Base{

	
	private static final int NivelesMax = 5;
	
	/**
	 * This is the per-scene copy of the level limit. It starts at NivelesMax, which is 5.
	 */
	private int n_max_niv = NivelesMax;  
	Variables Var;
	/**
	 * The board is 21 by 33 cells of 38 units each, so it spans 21*38 = 798 by 33*38 = 1254 before
	 * any zoom.
	 */
	private static int ANCHO_CASILLA=38;
	private static int CASILLAS_HORIZONTALES=21;
	private static int CASILLAS_VERTICALES=33;

	private static int OFFSET_HORIZONTAL = 1; 
	private static int OFFSET_VERTICAL = 13;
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
	/**
	 * This has the same value as TAG_ENTITY_ATTRIBUTE_MONEDAS, "numero". Both read one attribute.
	 */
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
	/**
	 * These three constants and the one for metereologia below all name the same XML attribute,
	 * "tipo". Animal, enemy and weather nodes read it under different names.
	 */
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
	private static float tFade = 0.5f;
		
//Aquí declaramos todas las variables de la escena
	private aStar camino;
	private ArrayList<NodoAstar> camino2;
	private NodoAstar[][] matrizcamino;
	private NodoAstar nodoini;
	private NodoAstar nodofin;
	private int pos_ini_x;
	private int pos_ini_y;
	private int zoom;
	private Sprite mina;
	private Sprite fondo2;
	private int n_rio;
	private int n_pajaros;
	private int n_mariposas;
	private int n_luciernagas;
	private int n_arboles;
	private int n_emisor;
	private int n_palos;
	private Sprite sSolLuna;
	private Sprite sRayos;
	private Sprite sRejilla;
	private Sprite sRejilla1;
	private Sprite[] ramasfinal;
	private Sprite fondo;
	public Sprite HUDfondo;
	public Sprite HUDmanecilla;
	public Sprite HUDesfera;
	public Sprite HUDcentro;
	public Sprite HUDcentros;
	public Sprite HUDbotContinuar;
	public Sprite HUDbotMenu;
	public Sprite HUDbotReinicio;
	public Sprite HUDbotRejilla;
	public Sprite HUDbotMusica;
	public Sprite HUDbotSonido;
	public Sprite HUDbotTienda;
	public Sprite HUDbotSiguiente;
	private int HUDopcion;
	private boolean HUDvisible;
	private Sprite sAlarma;
	private AnimatedSprite sAlarma2;
	private AnimatedSprite sPez;
	private Rectangle RectMovimiento;
	private int tmp;
	private float Res;
	private float velocidad;
	private Entity CapaHud;
	private Sprite sLogo;
	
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
	private Text tTesoro;
	private Text tTesoro2;
	
	private Text tIntro;

	private Text tFase;
	private Text tTutorial1;
	private Text tTutorial2;
	private Text tTutorial3;
	
	private int puntos;
	private int tiempo_estrellas;
	private float escala_sombras;
	private int tipo_tesoro;
	private int valor_monedas;
    private int monedas_cogidas;
	private TimerHandler TimerEstrellas;
	private Random aleatorio;
	
	private int bordesup;
	private int bordeinf;
    private Text tPuntos;
    private String texto_fase;
    private int nivel;
    private int user;
    private int usermod;
    private int Lenguaje;
    private int porcentaje;
    
    private int Tiempo;
    private boolean CntTiempoActivo;
    private int cntestrellas;
    private boolean bActivo;
    private int iMinas=0;
    private int iMoneda;
    
    private int res;
    boolean anima =false;
    boolean lDerecha =false;
    boolean lIzquierda =false;
    boolean lArriba =false;
    boolean lAbajo =false;
    private int hora_inicial;
	private int hora_intervalo;
    
    boolean rejillavis;
    boolean minasvis = false;
    
    private boolean t = false;
    private boolean DEBUG = false;
    
    private boolean bSonido,bMusica,bParpadeo;
	private float VolSFX = 0.5f;
	private float VolMusica = 1f; 
	
	private int minas_totales;
	private int n_minas_ent;
	private String[] tesoros;
	
	private int cnt_pasos;
	
    /**
     * These are the weather kinds. The five string values "sol", "lluvia", "nieve", "niebla" and
     * "noche" are declared for them among the tags above.
     */
    private enum Meteo {
        SOLEADO,LLUVIOSO,NEVADO,NIEBLA,NOCHE
    }
    
    private Meteo metereologia;
    
    private int tipoZoom,tipoAviso;
    
    SequenceEntityModifier seqTextoIntro;
    SequenceEntityModifier seqAguila;
    private ParallelEntityModifier modificadorrayos;
	SequenceEntityModifier modificador;

	private Rectangle myRectangle;
	private int mov=0;
	private int mov_rep=0;
	boolean eLlave= false;
	boolean eCofre= false;
	boolean eRehen1= false;
	boolean eRehen2= false;
	boolean eRehen3= false;
	boolean eRehen4= false;
	
	boolean eRama;
	
	private int tipoCofre;
	private int tipoLlave;
	int xTesoro,yTesoro,xRama,yRama;
	private boolean TesoroCogido;
	private boolean RamaCogida;
	boolean bTesoro=false;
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
 
    private SpriteParticleSystem particleSystem;
    private SpriteParticleSystem waterSystem;
    private SpriteParticleSystem rainSystem;
    private SpriteParticleSystem snowSystem;
	private SpriteParticleSystem estrellasSystem01;
	private SpriteParticleSystem estrellasSystem02;
	private SpriteParticleSystem estrellasSystem03;
	private SpriteParticleSystem estrellasSystem04;
	private SpriteParticleSystem estrellasSystem05;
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
	private animal[] rio; 
	private animal[] Pajaro;
	private int n_pajaros1=5;
    
    private HUD hud;
    private TextureRegion Cofre_Tesoro;
	private BuildableBitmapTextureAtlas CofreTextureAtlas;

	private int i;
	private int j;
    private FPSCounter fpsCounter;
	private Sprite sFondoTesoro;
	private int fin; 
	private boolean aAguila;
	private boolean aLuciernaga;
	private boolean aMariposa;
	private boolean aPajaro;
	private int cnt_movs;
	private boolean aRio;
	private boolean bTiempoLogrado;
	private boolean bTiempoLogrado2;
	private PathModifier.Path path;
	
	private int fase_tuto;
	private int n_monedas;

	private boolean bRepeticion;
	
	/**
	 * Builds the level in a fixed order. First the user settings are read, then sprites are
	 * created and the level is loaded. Next the cells of the branch and treasure are marked and
	 * the grid is built. Sprites are then placed, timers started, and the HUD attached. Fauna
	 * starts last, after everything else is in place.
	 */
	@Override
	public void createScene(){
		
		// All per-user settings (zoom, user, language, sound, music, grid, resolution) come from
		// the shared Variables instance. The ver_ calls below apply them.
		Var = Variables.getInstance();
		
		Res = Var.getZoom();
		
		user = Var.getUsuario();
		Lenguaje=Var.getLeng();
		// Progress keys are built as nivel + usermod. For user 2 and level 3 that is 200 + 3 =
		// 203. Keys stay distinct per user only while levels stay below 100, and NivelesMax is 5.
		usermod=Var.getUsuario()*100;
		bSonido = Var.getSonido();
		bMusica = Var.getMusica();
		rejillavis= Var.getRejilla();
		tipoZoom = Var.getRes();
		tipoAviso=2;
		ver_sonido();
		ver_musica();
		ver_Zoom();
		ver_rejilla();
		
		// Res is compared exactly with 1, so only a zoom of exactly 1 gives zoom 1. Any other
		// value, such as 1.5 or 2, gives zoom 2.
		if(Res==1)
			zoom=1;
		else
			zoom=2;

		inicializar_variables();	

		// llamamos a la funcion de inicializacion de los Sprites
		crear_Sprites();
		
		cargar_nivel(nivel);

		// Marcamos la rama y el tesoro si aun no se han cogido
		if (eRama && isPaloUnLocked(nivel+usermod).equals("false")){
		resourcesManager.casillas[xRama][yRama].tipo=Terreno.TipoTerreno.RAMA;
		}
		
		// The same string rule applies to the treasure. Anything other than "false" leaves the
		// cell unmarked and sets TesoroCogido to true.
		if (isTesoroUnLocked(nivel+usermod).equals("false")){
			resourcesManager.casillas[xTesoro][yTesoro].tipo=Terreno.TipoTerreno.TESORO;
			TesoroCogido=false;
		}else
			TesoroCogido=true;
			
		//Inicializamos la cuadricula
		while( crear_cuadricula(porcentaje) == false);
		// This runs only after the loop above has returned true from crear_cuadricula, which
		// repeats until the grid is accepted. The branches are shown only on level 5.
		if (nivel==5){
				ver_palos();
			};
		
		// Indicamos que la escena ya esta operativa
		bActivo=true;
		
		iniciar_sonidos();
				
		// llamamos a la funcion que calcula las posiciones iniciales de los Sprites de la escena
		posiciones_iniciales();
		
		// llamamos a la funcion que coloca los Sprites que se verán siempre
		crear_Sprites_Nivel();
	
		ver_objetos();
		
		inicializar_juego();
		
		colocar_graficos();
		
		// creamos los timers 
		temporizadores();
		
	    camera.setHUD(hud);
		
		// In AndEngine this keeps sending move and up events to the touch area that got the down
		// event, even after the finger leaves it. Drag handling relies on this.
		setTouchAreaBindingOnActionDownEnabled(true);
	
		updateText();
		
		poner_culling();
		
		ordenar_graficos();

		iniciar_fauna();

	}
	
	/**
	 * Starts every river animal on its own path. Each speed is its base plus 0 to 29. A base of
	 * 50, for example, gives 50 to 79.
	 */
	public void iniciar_fauna(){
		// The seed is taken from System.nanoTime, so speeds and offsets differ on each start.
		Random random = new Random(System.nanoTime());
		
		// The loop counter is the field i, not a local, so its value is left at n_rio afterwards.
		// With n_rio at 0 no animal moves.
		for(i=0;i<n_rio;i++){
			// Type 10 uses the animated trajectory, with both random values in 1..40. Every other
			// type uses the plain trajectory, with values in 1..20.
			if (rio[i].tipo==10){
				rio[i].mover_trayectoria_animada(rio[i].path,(rio[i].velocidad + random.nextInt(30)),random.nextInt(40)+1,random.nextInt(40)+1,rio[i].rotacion);		
			 }else
			 { rio[i].mover_trayectoria(rio[i].path,(rio[i].velocidad + random.nextInt(30)),random.nextInt(20)+1,random.nextInt(20)+1,rio[i].rotacion);					 
			 }
		}
		
		// The river sound plays only when aRio is set.
		if(aRio)
		resourcesManager.mfxRio.play();
		
	}
	

}
