package com.dortavel.pacademo;
import java.util.Random;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.IModifier;

public class Fase_001 extends Escena_Base {
	private Text tPuntos;
	private Text tMinas;
	private Text tMinasTotales;
	private Rectangle myRectangle;
	private Sprite fondo;
	private Sprite fondo2;
	private Sprite Hud_Sup;
	private Sprite Hud_Inf;
	private Sprite sRejilla;
	private Sprite sRejilla1;
	private Sprite sAlarma;
	private AnimatedSprite sAlarma2;
	private Sprite mina;
	private Sprite sLogo;
	private Text tFase;
	private boolean CntTiempoActivo; // activar el contador de tiempo
	private int Tiempo;
	private animal[] Pajaro;
	private Sprite sSolLuna;
	private int tmp;
	private boolean bParpadeo;
	private Text tTiempo;
	private boolean bTiempoLogrado;
	private boolean bTiempoLogrado2;
	private Text tTutorial1,tTutorial2,tTutorial3;

	private Text tMinas2;
	private Text centerText;
	
	private HUD hud;
	private Random aleatorio;
	
	private int tipoZoom;
	private animal[] rio;

	private static float tFade = 0.5f;
	
	private boolean DEBUG = false;

	
	private static int ANCHO_CASILLA =38;
	private static int CASILLAS_HORIZONTALES =21;
	private static int CASILLAS_VERTICALES =33;
	private static int OFFSET_HORIZONTAL=1;
	private static int OFFSET_VERTICAL=13;
	private int n_pajaros,n_luciernagas,n_mariposas,n_rio,n_monedas;
	private int iMinas=0;
	private int hora_inicial,hora_intervalo;
	private int nivel;
	private boolean aRio,aAguila,aMariposa,aLuciernaga,aPajaro;
	/**
	 * i and j are shared fields, not locals, and every loop here and in the timer callbacks reuses
	 * them. A loop on i must not call code that also loops on i. colocar_minas runs before the
	 * other loops in colocar_graficos, so they start i afresh.
	 */
	private int i,j;

	public void colocar_graficos(){
		attachChild(fondo);		
		attachChild(fondo2);
		// Mines and markers are attached after the backgrounds and before the grids, so they draw
		// between them.
		colocar_minas();
		
		attachChild(sRejilla);
		attachChild(sRejilla1);

		
		attachChild(resourcesManager.Prota.aSprite);	    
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
				// The same frame time of 100 to 149 ms is used for the butterfly and its shadow,
				// so they stay in step.
				int r = aleatorio.nextInt(50)+100;
				attachChild(resourcesManager.mariposa[i].e);
				resourcesManager.mariposa[i].e.attachChild(resourcesManager.mariposa[i].aSprite);
				resourcesManager.mariposa[i].aSprite.animate(r, true);
				resourcesManager.mariposa[i].e.setPosition(1500,300+i*100);
				resourcesManager.mariposa[i].asombraSprite.animate(r, true);
				attachChild(resourcesManager.mariposa[i].e2);	
				resourcesManager.mariposa[i].e2.attachChild(resourcesManager.mariposa[i].asombraSprite);
			}
		}
		
		if (aRio){ 

			for( i=0;i<n_rio;i++){
				attachChild(rio[i].e);	
				rio[i].e.attachChild(rio[i].e2);	
				// Type 10 river items use the animated sprite. All others use the static one.
				if (rio[i].tipo==10){
					rio[i].e2.attachChild(rio[i].aSprite);
				}else{
					rio[i].e2.attachChild(rio[i].sprite);
				}
			}
		}		
		
		// Hud_Inf is attached first, so Hud_Sup draws over it.
		hud.attachChild(Hud_Inf);
		hud.attachChild(Hud_Sup);		

		Hud_Sup.attachChild(sSolLuna);
	
		// Tutorial texts are only shown on level 0.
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
		// myRectangle is attached last, so it covers the whole HUD until its fade at 0.5 s.
		hud.attachChild(myRectangle);	
		
		  
	}
	public void colocar_minas(){
		for(  i=0;i<CASILLAS_HORIZONTALES;i++){
		   for(  j=0;j<CASILLAS_VERTICALES;j++){
			   
			 if (resourcesManager.casillas[i][j].mina){
				 // Cell (i,j) is placed at i*38+1, j*38+13. For example, cell (2,3) goes to
				 // 77,127. Only mined cells attach their hidden sprite. Every cell attaches both
				 // marker sprites.
				 resourcesManager.casillas[i][j].sprite.setPosition(i*ANCHO_CASILLA+OFFSET_HORIZONTAL,j*ANCHO_CASILLA+OFFSET_VERTICAL);
				 resourcesManager.casillas[i][j].sprite.setVisible(false);
				 attachChild(resourcesManager.casillas[i][j].sprite);
			 }
			   resourcesManager.casillas[i][j].sMarcado.setPosition(i*ANCHO_CASILLA+OFFSET_HORIZONTAL,j*ANCHO_CASILLA+OFFSET_VERTICAL);
			 	attachChild(resourcesManager.casillas[i][j].sMarcado);
			 	resourcesManager.casillas[i][j].sMarcaposible.setPosition(i*ANCHO_CASILLA+OFFSET_HORIZONTAL,j*ANCHO_CASILLA+OFFSET_VERTICAL);
			 resourcesManager.casillas[i][j].sMarcaposible.setVisible(false);
			 	attachChild(resourcesManager.casillas[i][j].sMarcaposible);			   
		   }
		  }
	}

	
	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public Gestor_Escenas.SceneType getSceneType() {

		return Gestor_Escenas.SceneType.FASE001;}

	@Override
	public void disposeScene() {

	    
		// Children are detached before the scene detaches and disposes itself.
		this.clearChildScene();
		this.detachChildren();
	  
		this.reset();
		this.detachSelf();
		this.dispose();
	    System.gc();		
							
	}	

	public void temporizadores() {
		// After 5 s this starts a 0.05 s repeating handler, 20 ticks per second. A firefly alpha
		// moving 0.01 per tick takes about 80 ticks, roughly 4 s, to travel between 0.1 and 0.9.
		registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback(){
			public void onTimePassed(final TimerHandler pTimerHandler){
			registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback(){
				public void onTimePassed(final TimerHandler pTimerHandler){

				tMinas.setText(iMinas+"");
	
				if (DEBUG) {
					centerText.setText("CASILLA X "+ Math.abs(resourcesManager.Prota.casilla_x)+" CASILLA Y "+Math.abs(resourcesManager.Prota.casilla_y));
					// The debug text is right-aligned to x = 200.
					centerText.setPosition(200-centerText.getWidthScaled(),100);
					}
				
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
		
		// At 8 s the zoom, activation and cell view are applied, and then the one-second game
		// clock starts.
		registerUpdateHandler(new TimerHandler(8f, false, new ITimerCallback(){
			public void onTimePassed(final TimerHandler pTimerHandler){


			camera.setZoomFactor(tipoZoom);
				activar();	
			
				ver_casillas();
			
				registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback(){
					public void onTimePassed(final TimerHandler pTimerHandler){
						 // This local Random hides the field aleatorio. It is rebuilt every second
						 // from System.nanoTime().
						 Random aleatorio = new Random(System.nanoTime());
						
						 if (CntTiempoActivo){
						 // Tiempo grows by hora_intervalo once per second. From 0 with an interval
						 // of 60, it passes 1800 at tick 31, starts blinking past 3000 at tick 51,
						 // and is capped at 3600 at tick 61, after which the clock stops.
						 Tiempo = Tiempo + hora_intervalo;		
					
						 	// bParpadeo makes sure the looping blink modifier is registered only
						 	// once, not on every tick after 3000.
						 	if (Tiempo>3000 && bParpadeo==false){
						 		tTiempo.registerEntityModifier(
				                        new LoopEntityModifier(
				                        		new SequenceEntityModifier(
				                                    new AlphaModifier(.5f, 1f, 0.0f),
				                                    new AlphaModifier(.5f, 0f, 1f))));
						 		
						 		bParpadeo=true;
						 	}
						 	
						 	// Past 3600 the value is clamped, the counter is switched off and the
						 	// first time goal is lost. The 1800 check below still runs on this
						 	// tick.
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
						 updateText2(hora_inicial);
						 
						 if(aAguila){						 
						 tmp = aleatorio.nextInt(1000);					
						 // Only 991 to 999 pass, so the eagle starts a pass with a 9 in 1000
						 // chance per second.
						 if (tmp>990){
							 
							 int tmp2 = aleatorio.nextInt(1200);
							 if(resourcesManager.Aguila.sprite.getX()<0) {
								 // It flies toward the side it is not on: from x<0 to 900,
								 // otherwise to -300. The same tmp2 is used for both y values, so
								 // the path is level.
								 resourcesManager.Aguila.mover_recto_coord_sombra(40+aleatorio.nextFloat()*5,resourcesManager.Aguila.sprite.getX(),900,tmp2,tmp2);
							 }else{
								 resourcesManager.Aguila.mover_recto_coord_sombra(40+aleatorio.nextFloat()*5,resourcesManager.Aguila.sprite.getX(),-300,tmp2,tmp2);					 
							 } 
						 }}

						 if(aPajaro){	
						 tmp = aleatorio.nextInt(1000);
						 if (tmp>600){
							 int tmp2 = aleatorio.nextInt(1200);							 
								for( i=0;i<n_pajaros;i++){		
									if(Pajaro[i].aSprite.getX()<0) {
										// All birds share tmp2, with each one offset by i*10 px so
										// the flock spreads out.
										Pajaro[i].mover_recto_coord_sombra_anim(5+aleatorio.nextFloat()*5,Pajaro[i].aSprite.getX(),900,tmp2+i*10,tmp2+i*10);
									}else{
										Pajaro[i].mover_recto_coord_sombra_anim(5+aleatorio.nextFloat()*5,Pajaro[i].aSprite.getX(),-300,tmp2+i*10,tmp2+i*10);					 
									}
								}
						 }
						 }
						
						 if(aMariposa){	

						 for( i=0;i<n_mariposas;i++){		
							// A butterfly that is not alive starts a path with a 19 in 1200 chance
							// per second.
							if (resourcesManager.mariposa[i].bViva==false && aleatorio.nextInt(1200)>1180){
										int tmp2 = aleatorio.nextInt(500);										
										resourcesManager.mariposa[i].mover_camino(900+tmp2,-100,1100,200,20); 
							}  
						}
						}
						
						if(aLuciernaga){
						 for(i=0;i<n_luciernagas;i++){
							 tmp = aleatorio.nextInt(1000);
						 if (tmp>990){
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

			registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback(){
				public void onTimePassed(final TimerHandler pTimerHandler){			
		
					// The rectangle fades over tFade seconds and is detached once the fade ends.
					myRectangle.registerEntityModifier(new AlphaModifier(tFade,1.0f,0.0f, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

					}
					 @Override
				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {						             
					        hud.detachChild(myRectangle);
					 }}));				
					
				}}));			
			
			// Each sequence lasts 1 s in, 3 s held and 1 s out, 5 s in all. The inner 5 s timer
			// detaches the items only after they have faded.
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
			
				// This centres the logo horizontally on x = 400.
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
}
