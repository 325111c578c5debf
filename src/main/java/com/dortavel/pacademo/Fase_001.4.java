package com.dortavel.pacademo;
import java.util.Random;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

/**
 * Game scene for one level. Its board is a 21 x 33 grid of 38 px cells, so 798 x 1254 px, which
 * fits the 800 px wide world the camera bounds allow.
 */
public class Fase_001 extends Escena_Base {

    private static int[] $SWITCH_TABLE$com$dortavel$pacademo$Fase_001$Meteo;

    private static float intensidadSombra = .20f;

    private static int CASILLAS_HORIZONTALES = 21;
    private static int CASILLAS_VERTICALES = 33;
    private static int OFFSET_VERTICAL = 13; // Ajuste vertical
    private static int OFFSET_HORIZONTAL = 1; // Ajuste horizontal
    private static int ANCHO_CASILLA = 38;
    private animal[] rio;
    private Rectangle RectMovimiento;

    private Sprite sRejilla, sRejilla1;
    private int i, j;
    private int minas_totales;
    private Text tPuntos;
    private int puntos;
    private int Lenguaje;
    private int nivel;

    private Text tFase;
    private float escala_sombras;

    private int hora_inicial;

    private Text centerText;

    private boolean bParpadeo;

    private boolean bTiempoLogrado;
    private boolean bTiempoLogrado2;


    private Text tMinas;
    private Text tTiempo;

    private Text tMinas2;
    private Text tMinasTotales;

    private Text tTutorial1;
    private Text tTutorial2;
    private Text tTutorial3;

    private boolean bRepeticion;
    private boolean RamaCogida;
    private Random aleatorio;
    private String[] tesoros;
    private bocadillo globo1;
    private bocadillo globo2;
    private bocadillo globo3;

    private Entity CapaHud;
    private boolean HUDvisible;
    private int HUDopcion;
    private boolean aAguila;
    private boolean aLuciernaga;
    private int monedas_cogidas;
    private int n_monedas;

    public void inicializar_variables() {
        tesoros = new String[25];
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

        // Only the length of this literal matters. It fixes how many characters the Text can hold,
        // and that capacity cannot grow after construction.
        tPuntos = new Text(20, -20, resourcesManager.bfTextoJuego, "0", "1012345ddd5555555555555555555555555555555555555555555w267890".length(), vbom);
        tPuntos.setScaleCenter(0, tPuntos.getHeight() / 2);
        tPuntos.setScale(.4f);

        HUDopcion = 0;
        // The HUD must exist before camera.setHUD below attaches it.
        hud = new HUD();
        Var = Variables.getInstance();
        puntos = getMoney(user);

        tPuntos.setText("" + puntos);
        // Must follow setText because the scaled width depends on the current text. The score's
        // right edge stays at x=60 as the number of digits changes.
        tPuntos.setPosition(60 - tPuntos.getWidthScaled(), -20);

        VolSFX = 0.5f;
        VolMusica = 1.0f;


        TimerEstrellas = new TimerHandler(1f, true, null);

        globo1 = new bocadillo(resourcesManager.tBocadillo, resourcesManager.tLlave, vbom);
        globo2 = new bocadillo(resourcesManager.tBocadillo, resourcesManager.tLlave, vbom);
        globo3 = new bocadillo(resourcesManager.tBocadillo, resourcesManager.tEstrella, vbom);


        cnt_pasos = 0;
        this.setBackgroundEnabled(false);
        CapaHud = new Entity();
        HUDvisible = false;
        aAguila = false;
        aLuciernaga = false;
        iMoneda = 0;

        // Seeded from nanoTime so each time the scene is built it gets a different random
        // sequence.
        aleatorio = new Random(System.nanoTime());

        // The world spans x -50..850 and y -50..1280, a 50 px margin around the 800 px screen
        // width. The board ends at 13+33*38=1267, so it stays inside.
        camera.setBounds(-50, -50, 850, 1280);
        camera.setBoundsEnabled(true);
        camera.setZoomFactor(1);
        camera.setMaxVelocity(500, 500);
        camera.setHUD(hud);
        resourcesManager.casillas = new Terreno[CASILLAS_HORIZONTALES][CASILLAS_VERTICALES];
        monedas_cogidas = 0;
        resourcesManager.rep = new repeticion[20000];
        resourcesManager.botRejilla = new Boton();
        resourcesManager.botMinas = new Boton();
        resourcesManager.botMenu = new Boton();
        resourcesManager.botZoom = new Boton();
        resourcesManager.botPausa = new Boton();
        rio = new animal[100];
        // Var is assigned above, so it must stay before this read.
        nivel = Var.getNivel();

        // Every repeticion is created before the next loop writes its fields, and before rep[0] is
        // set in posiciones_iniciales.
        for (i = 0; i < 20000 - 1; i++) {

            resourcesManager.rep[i] = new repeticion();
        }
        for (i = 0; i < 20000 - 1; i++) {
            resourcesManager.rep[i].x = 0;
            resourcesManager.rep[i].y = 0;
        }
        // Fills every cell of casillas[x][y] so that later lookups never meet a null Terreno
        // inside the 21 x 33 range.
        for (j = 0; j < CASILLAS_VERTICALES; j++) {
            for (i = 0; i < CASILLAS_HORIZONTALES; i++) {
                resourcesManager.casillas[i][j] = new Terreno();
            }
        }

    }

    public void iniciar_sonidos() {

    }

    public void parar_sonidos() {

    }

    public void posiciones_iniciales() {

        // Pause and zoom buttons share a bottom edge at y=1232. Pause sits at the left and zoom is
        // right-aligned to x=800.
        resourcesManager.botPausa.sprite.setPosition(1, 1232 - resourcesManager.botPausa.sprite.getHeightScaled());
        resourcesManager.botZoom.sprite.setPosition(800 - resourcesManager.botZoom.sprite.getWidthScaled(), 1232 - resourcesManager.botZoom.sprite.getHeightScaled());


        sRejilla.setPosition(OFFSET_HORIZONTAL, OFFSET_VERTICAL - 2);
        // The second grid sprite starts at 10+h, where h is the first grid's height. The first
        // starts at 11 and ends at 11+h, so the two overlap by 1 px and leave no seam.
        sRejilla1.setPosition(OFFSET_HORIZONTAL, OFFSET_VERTICAL + sRejilla.getHeight() - 3);


        resourcesManager.rep[0].x = resourcesManager.Prota.casilla_x;
        resourcesManager.rep[0].y = resourcesManager.Prota.casilla_y;

        // Converts grid cell to pixels with 38 px per cell plus 11 px down. Cell (3,5) lands at
        // (114, 201).
        resourcesManager.Prota.aSprite.setPosition(resourcesManager.Prota.casilla_x * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);
        // The shadow is the same animation mirrored vertically, drawn black at 20% alpha. It is
        // scaled only in Y from its top-left, so it flattens below the feet.
        resourcesManager.Prota.asombraSprite.setFlipped(false, true);
        resourcesManager.Prota.asombraSprite.setColor(0, 0, 0);
        resourcesManager.Prota.asombraSprite.setAlpha(intensidadSombra);
        // Starts the shadow 20*escala_sombras px above the bottom of the character sprite, so a
        // flatter shadow sits closer to the feet.
        resourcesManager.Prota.asombraSprite.setPosition(0, (resourcesManager.Prota.aSprite.getHeight() - (20 * escala_sombras)));
        resourcesManager.Prota.asombraSprite.setScaleCenter(0, 0);
        resourcesManager.Prota.asombraSprite.setScaleY(escala_sombras);

        // The eight neighbouring cells are numbered like a numeric keypad. 7-8-9 sit on row
        // casilla_y-1, 4 and 6 on either side, and 1-2-3 on row casilla_y+1. The _1 set occupies
        // the same cells.
        resourcesManager.Prota.zona7.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona8.setPosition((resourcesManager.Prota.casilla_x) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona9.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);

        resourcesManager.Prota.zona4.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona6.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);

        resourcesManager.Prota.zona1.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona2.setPosition((resourcesManager.Prota.casilla_x) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona3.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);

        resourcesManager.Prota.zona7_1.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona8_1.setPosition((resourcesManager.Prota.casilla_x) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona9_1.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y - 1) * ANCHO_CASILLA + 11);

        resourcesManager.Prota.zona4_1.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona6_1.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y) * ANCHO_CASILLA + 11);

        resourcesManager.Prota.zona1_1.setPosition((resourcesManager.Prota.casilla_x - 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona2_1.setPosition((resourcesManager.Prota.casilla_x) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);
        resourcesManager.Prota.zona3_1.setPosition((resourcesManager.Prota.casilla_x + 1) * ANCHO_CASILLA, (resourcesManager.Prota.casilla_y + 1) * ANCHO_CASILLA + 11);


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

    public void inicializar_juego() {

        sRejilla.setVisible(false);

        if (!Var.getRejilla()) {
            sRejilla.setVisible(false);
            sRejilla1.setVisible(false);
        } else {
            sRejilla.setVisible(true);
            sRejilla1.setVisible(true);
        }


        tMinas = new Text(400, -5, resourcesManager.bfTextoJuego, "", "2".length(), new TextOptions(HorizontalAlign.LEFT), vbom);
        tMinas2 = new Text(0, 0, resourcesManager.bfTextoJuego, "", "2".length(), new TextOptions(HorizontalAlign.LEFT), vbom);

        tTiempo = new Text(600, -20, resourcesManager.bfTextoJuego, "", "10:00000000000".length(), vbom);


        tFase = new Text(210, -45, resourcesManager.bfTextoJuego, "FASE " + nivel, "Fase 300000000000000000000".length(), new TextOptions(HorizontalAlign.LEFT), vbom);
        tMinasTotales = new Text(210, -45, resourcesManager.bfTextoJuego, "FASE " + nivel, "Fase 300000000000000000000".length(), new TextOptions(HorizontalAlign.LEFT), vbom);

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

        tMinas2.setPosition(10, -5);

        // Red, drawn at a fifth of normal size next to the mine count.
        tMinas2.setColor(1, 0, 0); // Color rojo

        tTiempo.setScaleCenter(0, 0);
        tTiempo.setScale(.4f);

        // Right-aligns the clock to x=800. The scale must be applied first, since getWidthScaled
        // includes it.
        tTiempo.setPosition(800 - tTiempo.getWidthScaled(), -20);

        if (Lenguaje == 1) tMinasTotales.setText(minas_totales + " MINAS");
        else tMinasTotales.setText(minas_totales + " MINES");
        tMinasTotales.setScaleCenter(0, 0);
        tMinasTotales.setScale(.6f);
        // Centres on x=400 using the scaled width, so the text and scale must be set before this.
        tMinasTotales.setPosition(400 - tMinasTotales.getWidthScaled() / 2, 700);


        // Level 0 overrides the FASE/LEVEL label, so this must come before the centring below
        // measures the width.
        if (nivel == 0) {
            tFase.setText("TUTORIAL");
        }

        tFase.setScaleCenter(0, 0);
        // Centred on 400 and hidden with alpha 0, so it shows only when something raises its
        // alpha.
        tFase.setPosition(400 - tFase.getWidthScaled() / 2, 600);
        tFase.setAlpha(0f);
        tMinasTotales.setAlpha(0f);

        updateText2(hora_inicial);

        CntTiempoActivo = true;

        // 2: lluvia, 3: nieve
        switch ($SWITCH_TABLE$com$dortavel$pacademo$Fase_001$Meteo()[metereologia.ordinal()]) {
            case 2:
                init_lluvia();
                break;

            case 3:
                init_nieve();
                break;

            default:
                break;
        }

        // Only the first zone set shows at start; the _1 set is kept hidden.
        resourcesManager.Prota.zona7_1.setVisible(false);
        resourcesManager.Prota.zona8_1.setVisible(false);
        resourcesManager.Prota.zona9_1.setVisible(false);
        resourcesManager.Prota.zona4_1.setVisible(false);
        resourcesManager.Prota.zona6_1.setVisible(false);
        resourcesManager.Prota.zona1_1.setVisible(false);
        resourcesManager.Prota.zona2_1.setVisible(false);
        resourcesManager.Prota.zona3_1.setVisible(false);


        // The movement rectangle is fully transparent black. RectMovimiento, sRejilla and
        // sRejilla1 must already exist when this method runs.
        RectMovimiento.setColor(0, 0, 0);
        RectMovimiento.setAlpha(0);

        // The camera follows the character, and the bounds set earlier stop it scrolling past the
        // world edges.
        camera.setChaseEntity(resourcesManager.Prota.aSprite);

        texto_fase = "FASE " + nivel + " " + minas_totales + " MINAS " + n_monedas + " MONEDAS";
        // Slides the intro line in from the right, holds it for 3 s, then slides it out to the
        // left, 7 s in all at y=600. For a 25-character text it starts at 25*25+800=1425 and holds
        // at 400-(25/2)*20=160, using integer division. It exits at -625.
        seqTextoIntro = new SequenceEntityModifier(
                new MoveModifier(2, texto_fase.length() * 25 + 800, 400 - (texto_fase.length() / 2 * 20), 600, 600),
                new MoveModifier(3, 400 - (texto_fase.length() / 2 * 20), 400 - (texto_fase.length() / 2 * 20), 600, 600),
                new MoveModifier(2, 400 - (texto_fase.length() / 2 * 20), 0 - texto_fase.length() * 25, 600, 600));


    }


    private String texto_fase;

    private float VolSFX = 0.5f;
    private float VolMusica = 1.0f;

    private TimerHandler TimerEstrellas;

    private int tipoLlave;
    private int tipoCofre;


    private HUD hud;
    Variables Var;

    private int user;
    private int cnt_pasos;
    private boolean DEBUG = false;
    private int iMoneda;

    private boolean CntTiempoActivo;


    SequenceEntityModifier seqTextoIntro;

    private Meteo metereologia;

}
