package com.dortavel.pacademo;

import java.io.IOException;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

    public class Fase_001 extends Escena_Base {   
        
    private boolean aAguila, aLuciernaga, aMariposa, aPajaro, aRio;
    private int n_rio, n_pajaros, n_luciernagas, n_mariposas;
    private animal rio[];
    int xRama, yRama, xTesoro, yTesoro;
    private int tipo_tesoro;
    private Meteo metereologia;
    private enum Meteo{SOLEADO, LLUVIOSO, NEVADO, NIEBLA, NOCHE};
    private int porcentaje;
    private int bordesup, bordeinf, hora_inicial, hora_intervalo;
    private int n_minas_ent, n_monedas, valor_monedas;
    boolean eRama;
    private int n_arboles;
    private int fin;
    private LevelLoader levelLoader;
    /**
     * i and j are shared loop counters for every loader below and keep their last values after
     * each element.
     */
    private int pos_ini_x, pos_ini_y, i, j, puntos;
    private float velocidad, escala_sombras;
    private int tipoLlave;
    private int tipoCofre;
    boolean eLlave = false;
    boolean eCofre = false;
    boolean eRehen1 = false;
    /**
     * The grid is indexed casillas[column][row], with columns 0 to 20 and rows 0 to 32. Any
     * coordinate from the level file outside this range throws.
     */
    private static int CASILLAS_HORIZONTALES = 21;
    private static int CASILLAS_VERTICALES = 33;
    private SpriteParticleSystem particleSystem;       
    private CircleParticleEmitter particleEmitter;     
    private PathModifier.Path path; 

    /**
     * Elements are applied in file order, and later ones overwrite cell types set by earlier ones.
     * For example, a salida row at or below ab stays ARENA only if it comes after bordes.
     */
    public void cargar_nivel(int nivel){
        levelLoader = new LevelLoader();
        levelLoader.setAssetBasePath("niveles/");    
        
    levelLoader.registerEntityLoader("level", new IEntityLoader() {
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
         
            // The root level element maps to this scene. Every other loader returns null, so
            // nothing is attached here; the loaders only fill fields and grid cells.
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

            // Rows ar and ab become obstacles across the full width.
            for(i=0; i < CASILLAS_HORIZONTALES; i++){
                        resourcesManager.casillas[i][ar].tipo = Terreno.TipoTerreno.OBSTACULO;
                        resourcesManager.casillas[i][ab].tipo = Terreno.TipoTerreno.OBSTACULO;
                }
                // Every row from ab down to the last row is blocked, so ab acts as the lower edge
                // of the playable area.
                for(i=ab; i < CASILLAS_VERTICALES; i++){
                    for(j=0; j < CASILLAS_HORIZONTALES; j++){
                        resourcesManager.casillas[j][i].tipo = Terreno.TipoTerreno.OBSTACULO;
                    }                            
                }  
                // Columns iz and dr are blocked for the full height, including rows outside
                // ar..ab.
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
        final int hi = SAXUtils.getIntAttributeOrThrow(pAttributes, "hora_ini");
                       
            // x1 through x2 are both included: x1=8 and x2=12 open 5 cells. If x2 is less than x1,
            // no cell changes.
            for(i = x1; i < x2+1; i++){
                resourcesManager.casillas[i][y1].tipo = Terreno.TipoTerreno.ARENA;
            }
            hora_inicial = hi;
         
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
            // fin keeps the goal row.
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
               
            // The start position is kept here as well as placed on Prota.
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
         
        // dx, dy and subtipo are required on every objeto, even for types that ignore them,
        // because each read throws when the attribute is absent.
        final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, "x");
        final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, "y");
        final int dx = SAXUtils.getIntAttributeOrThrow(pAttributes, "dx");
        final int dy = SAXUtils.getIntAttributeOrThrow(pAttributes, "dy");
        final String tipo = SAXUtils.getAttributeOrThrow(pAttributes, "tipo");
        final int subtipo = SAXUtils.getIntAttributeOrThrow(pAttributes, "subtipo");        
        
            if(tipo.equals("arbol")){                             //Árbol
                // The rectangle includes both ends: dx=1 and dy=2 cover 2 by 3, which is 6 cells.
                for(i = x; i < x+dx+1; i++){
                    for(j = y; j < y+dy+1; j++){
                        resourcesManager.casillas[i][j].tipo = Terreno.TipoTerreno.OBSTACULO;
                    }
                }
                // The anchor cell is set after the rectangle so the loop does not overwrite it.
                // Only (x,y) carries ARBOL and the subtype; the other cells stay plain OBSTACULO.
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
                // Stones are counted in n_arboles together with trees.
                n_arboles++;
                resourcesManager.casillas[x][y].tipo_arbol = subtipo;
                return null;
            }            
            // Only the last llave or cofre keeps its subtype, but every one of them marks its own
            // cell.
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
                // A rama only records its position and leaves the cell type unchanged; a later
                // rama replaces the earlier one.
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
                    // Paso starts one row above its anchor, so y must be at least 1. With dx=0 and
                    // dy=0 it marks two cells, (x,y-1) and (x,y).
                    for(j = y-1; j < y+dy+1; j++){
                        resourcesManager.casillas[i][j].tipo = Terreno.TipoTerreno.PASO;
                    }
                } 
                // Only subtipo 1 turns the anchor into PASO_INI. Every subtipo is still stored in
                // tipo_arbol.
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
               
        // numero is required even for aguila, which only sets its flag. Unknown tipo values are
        // ignored.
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
            // Only this branch stores n_pajaros.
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
        // These locals hide the fields velocidad and puntos; the field velocidad is only set by
        // the metereologia element.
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

            // Each camino element takes the next slot of rio, so rio must already hold at least as
            // many entries as there are camino elements in the file.
            rio[n_rio] = new animal();                                     //Inicializar clase
            // Exactly six points are always added below, so puntos must be at least 6 or the
            // path's point arrays overflow.
            rio[n_rio].path = new PathModifier.Path(puntos);
            rio[n_rio].path.to(px1, py1).to(px2, py2).to(px3, py3).to(px4, py4).to(px5, py5).to(px6, py6);                                            //Introducir path de donde sale
            rio[n_rio].tipo = id;                                        //Nombre
            rio[n_rio].velocidad = velocidad;                            //Velocidad
            // Any rot value other than 1 means no rotation.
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
            // Sol, niebla and noche give speed 0.5, lluvia 0.75 and nieve 1. An unknown tipo
            // leaves metereologia and velocidad unchanged.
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

    // Level 3 reads niveles/Nivel3.nvl. Only IOException is caught and logged, so a missing file
    // returns normally with the grid and fields left as they were.
    try {
        levelLoader.loadLevelFromAsset(activity.getAssets(),"Nivel"+nivel+".nvl");
    } catch (final IOException e) {
        Debug.e(e);
    }
    
    }
    
    /**
     * Smoke comes from a circle of radius 5 at (x,y), emitting 50 to 80 particles per second with
     * at most 120 alive.
     */
    private void init_humo(int x, int y){
        particleEmitter = new CircleParticleEmitter(x, y, 5f); 
        particleSystem = new SpriteParticleSystem(particleEmitter, 50f, 80f, 120, resourcesManager.tHumo, vbom);
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-5, 5, 0, -25));
        particleSystem.addParticleInitializer(new RotationParticleModifier<>(0, 5, 0, 360));
        // Particles live 1 to 4 seconds while the modifiers run over 5 seconds, so a particle
        // expiring at 4 s has alpha 0.2 and scale 1.4.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(1, 4));
        particleSystem.addParticleModifier(new RotationParticleModifier<>(0, 5, 0, 360));
        particleSystem.addParticleModifier(new ScaleParticleModifier<>(1, 5, 1, 1.5f));
        particleSystem.addParticleModifier(new AlphaParticleModifier<>(0, 5, 1, 0));
        attachChild(particleSystem);
        // Detaching and reattaching moves the eagle sprite to the end of the child list, so it is
        // drawn after the smoke and appears above it.
        detachChild(resourcesManager.Aguila.sprite); attachChild(resourcesManager.Aguila.sprite);
    }
    
    
}
