/*
 * Drives the on-screen motion of one animal and its shadow in an AndEngine scene using entity
 * modifiers. The caller assigns the sprites before calling any mover method, because each method
 * reads their positions and registers modifiers on them. The simpler methods register a one-shot
 * move whose start and finish flip the shared Anima flag, and they skip new moves while that flag
 * is true. The path methods instead register looping modifiers on the two carrier entities e and
 * e2 and a small looping wobble on the sprite itself. The entities' rotation is turned from path
 * listeners as each waypoint starts.
 */
package com.dortavel.pacademo;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.CubicBezierCurveMoveModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * Holds the sprites, carrier entities and modifier state for one animal; the constructor sets
 * nothing, so the sprite fields stay null until the caller fills them.
 */
public class animal 
{ 
	/**
	 * Becomes true only in mover_camino; no other shown method reads or clears it.
	 */
	public boolean bViva = false;
	/**
	 * Set and cleared by listener; the one-shot movers test it so a second move is not stacked on
	 * a sprite while one is still running.
	 */
	public boolean Anima = false;
	public PathModifier.Path path;
	/**
	 * Receives the path's coordinate arrays in mover_trayectoria_animada; nothing else shown reads
	 * them afterwards.
	 */
	private float[] xa;
	private float[] ya;
	/**
	 * Last heading in degrees computed by the waypoint listener of mover_trayectoria_animada,
	 * before it is tweened onto e.
	 */
	private float angulo;
	public TextureRegion spriteRegion;
	public Sprite sombra;
	public Sprite sprite;
	public AnimatedSprite aSprite;
	public AnimatedSprite asombraSprite;
	public float velocidad;
	public float alpha;
	public ITiledTextureRegion animaRegion;
	public int tipo;
	private Random aleatorio;
	public boolean subiendo;
	public boolean rotacion;
	BuildableBitmapTextureAtlas spriteTextureAtlas; 
	
	/**
	 * Last one-shot sequences registered on the main sprite (modificador) and on the shadow
	 * (modificador3); they are reassigned on each move.
	 */
	SequenceEntityModifier modificador;
	ParallelEntityModifier modificador2;
	SequenceEntityModifier modificador3;
	
	/**
	 * Shared by every one-shot move, so Anima follows start and finish events from any modifier it
	 * is attached to, including both the sprite and shadow sequences of the shadow movers.
	 */
	final IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener()
	{
		@Override
		public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem){
			Anima = true;
		}
		@Override
		public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem){
			Anima = false;
		}
	};

	/**
	 * Carrier entities: the path methods move and rotate e for the animal and e2 for the shadow or
	 * spin, while the sprite only gets a local wobble.
	 */
	public Entity e = new Entity();
	public Entity e2 = new Entity();
	public animal()
	{
	}
	
	/**
	 * Moves the sprite from its current spot by (x*dist, y*dist) over vel seconds; for example,
	 * from (100,200) with dist 50, x 1 and y -1 it ends at (150,150).
	 */
	public void mover_recto(float vel,int dist, int x,int y)
	{
		if (Anima == false)
		{
			modificador = new SequenceEntityModifier(listener,(new MoveModifier(vel,sprite.getX(),(x*dist+sprite.getX()),sprite.getY(),(y*dist+sprite.getY()))));
			this.sprite.registerEntityModifier(modificador);
		}
	}
	public void mover_recto_coord(float vel, float  x1,float  x2,float  y1,float  y2)
	{
		if (Anima == false)
		{
			// Picks a facing from horizontal direction alone: rotation 0 when heading left, 180
			// when heading right or when x2 equals x1.
			if (x2 < x1)
			{
				sprite.setRotation(0.0f);
			}
			else
			{
				sprite.setRotation(180.0f);
			}
			
			modificador = new SequenceEntityModifier(listener,(new MoveModifier(vel,x1,x2,y1,y2)));
			this.sprite.registerEntityModifier(modificador);
		}
	}	
	/**
	 * Same as mover_recto_coord, but it also turns the shadow and runs it on the same timing 100
	 * pixels lower, so the two stay in step.
	 */
	public void mover_recto_coord_sombra(float vel, float  x1,float  x2,float  y1,float  y2)
	{
		if (Anima == false)
		{
			if (x2 < x1)
			{
				sprite.setRotation(0.0f);
				sombra.setRotation(0.0f);
			}
			else
			{
				sprite.setRotation(180.0f);
				sombra.setRotation(180.0f);
			}
			
			modificador = new SequenceEntityModifier(listener,(new MoveModifier(vel,x1,x2,y1,y2)));
			this.sprite.registerEntityModifier(modificador);
			// This sequence uses the same listener, so Anima reflects both this and the sprite's
			// sequence.
			modificador3 = new SequenceEntityModifier(listener,(new MoveModifier(vel,x1,x2,y1+100,y2+100)));
			this.sombra.registerEntityModifier(modificador3);
		}
	}	
	
	/**
	 * Animated variant: it faces -90 when heading left and 90 otherwise, and keeps the shadow 50
	 * pixels below the animated sprite.
	 */
	public void mover_recto_coord_sombra_anim(float vel, float  x1,float  x2,float  y1,float  y2)
	{
		if (Anima == false)
		{
			if (x2 < x1)
			{
				this.aSprite.setRotation(-90.0f);
				this.asombraSprite.setRotation(-90.0f);
			}
			else
			{
				this.aSprite.setRotation(90.0f);
				this.asombraSprite.setRotation(90.0f);
			}
			
			modificador = new SequenceEntityModifier(listener,(new MoveModifier(vel,x1,x2,y1,y2)));
			this.aSprite.registerEntityModifier(modificador);
			modificador3 = new SequenceEntityModifier(listener,(new MoveModifier(vel,x1,x2,y1+50,y2+50)));
			this.asombraSprite.registerEntityModifier(modificador3);
		}
	}	
	
	/**
	 * Performs the same relative straight move as mover_recto, with Anima gating it the same way.
	 */
	public void mover_recto_saltos(float vel,int dist, int x,int y)
	{
		if (Anima == false)
		{
			modificador = new SequenceEntityModifier(listener,(new MoveModifier(vel,sprite.getX(),(x*dist+sprite.getX()),sprite.getY(),(y*dist+sprite.getY()))));
			this.sprite.registerEntityModifier(modificador);
		}
	}
	/**
	 * Performs the same relative straight move as mover_recto; no curve is built here.
	 */
	public void mover_curvo(float vel,int dist, int x,int y)
	{
		if (Anima == false)
		{
			modificador = new SequenceEntityModifier(listener,(new MoveModifier(vel,sprite.getX(),(x*dist+sprite.getX()),sprite.getY(),(y*dist+sprite.getY()))));
			this.sprite.registerEntityModifier(modificador);
		}
	}
	/**
	 * Chains four cubic Bezier segments, each vel seconds long, for 4*vel in total; each segment
	 * starts where the previous ended, so the motion is continuous.
	 */
	public void mover_aleatorio(float vel, int xini,int xfinal,int y,int ymax)
	{
		
		if (Anima == false)
		{
			// Each segment shifts x by 3*xfinal while y swings between y-ymax and y+ymax; with
			// xini 800 and xfinal 10 the segments end at x 770, 740, 710 and 680.
			CubicBezierCurveMoveModifier move = new CubicBezierCurveMoveModifier(vel, xini, y, xini-xfinal, y+ymax, xini-(xfinal*2), y, xini-(xfinal*3), y-ymax);
			CubicBezierCurveMoveModifier move2 = new CubicBezierCurveMoveModifier(vel, xini-(xfinal*3), y-ymax, xini-(xfinal*4), y, xini-(xfinal*5), y+ymax, xini-(xfinal*6), y);
			CubicBezierCurveMoveModifier move3 = new CubicBezierCurveMoveModifier(vel, xini-(xfinal*6), y, xini-(xfinal*7), y-ymax, xini-(xfinal*8), y, xini-(xfinal*9), y+ymax);
			CubicBezierCurveMoveModifier move4 = new CubicBezierCurveMoveModifier(vel, xini-(xfinal*9), y+ymax, xini-(xfinal*10), y, xini-(xfinal*11), y-ymax, xini-(xfinal*12), y);
			this.sprite.registerEntityModifier(new SequenceEntityModifier(listener,move,move2,move3,move4));
		}
	}
	/**
	 * Runs three independent loops: the path moves e, an optional spin turns e2, and the sprite
	 * wobbles around its current spot; none use listener, so Anima is left untouched.
	 */
	public void mover_trayectoria(final PathModifier.Path trayectoria,float velocidad,float desvx,float desvy,boolean rotacion)
	{
		// The wobble lasts a fixed 3 seconds whatever velocidad is, goes out by (desvx, desvy) and
		// back through the mirrored control point, and ends at its start so the loop has no jump.
		LoopEntityModifier modificador= new  LoopEntityModifier(new CubicBezierCurveMoveModifier (3, sprite.getX(),   sprite.getY(),   sprite.getX()+desvx ,   sprite.getY()+desvy ,   sprite.getX()-desvx ,   sprite.getY()-desvy ,   sprite.getX(),   sprite.getY()  ));
		LoopEntityModifier modificador2= new  LoopEntityModifier(new PathModifier(velocidad,trayectoria));
		// Each half of the spin takes velocidad/10 seconds, so a full turn and back takes
		// velocidad/5; with velocidad 20 that is 2 seconds each way.
		LoopEntityModifier modificador3 = new LoopEntityModifier(new SequenceEntityModifier((new RotationModifier(velocidad/10, 0, 360)),(new RotationModifier(velocidad/10, 360, 0))));

		e.registerEntityModifier(modificador2);
		if(rotacion)e2.registerEntityModifier(modificador3);
		sprite.registerEntityModifier(modificador);
	}
	
	/**
	 * Like mover_trayectoria, but with the wobble on aSprite and a waypoint listener that steers e
	 * toward each segment's direction.
	 */
	public void mover_trayectoria_animada(final PathModifier.Path trayectoria,float velocidad,float desvx,float desvy,boolean rotacion)
	{
		xa = new float[10];
		ya = new float[10];
		// These assignments replace the new arrays just made, so xa and ya refer to the path's own
		// coordinate arrays.
		xa = trayectoria.getCoordinatesX();
		ya = trayectoria.getCoordinatesY();
		// This local listener shadows the Anima field listener inside this method.
		PathModifier.IPathModifierListener listener = new PathModifier.IPathModifierListener()
        {

                @Override
                public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                        // Only waypoints 0 through 7 get a heading; for waypoint k it reads points
                        // k and k+1, so the path needs a point at k+1 for each case that is
                        // reached.
                        switch (pWaypointIndex) {
                        case 0:
                     			// Heading is atan(dy/dx) plus 90, tweened over 2 seconds; for
                     			// (0,0) to (100,100) that is 45 plus 90, giving 135. atan keeps
                     			// the result in -90 to 90 before the offset, and with float
                     			// coordinates a zero dx gives an infinite ratio and so 90 or -90
                     			// before the offset.
                     			angulo = (float)Math.toDegrees(Math.atan
                     			((trayectoria.getCoordinatesY()[1]-trayectoria.getCoordinatesY()[0])/
                     			(trayectoria.getCoordinatesX()[1]-(trayectoria.getCoordinatesX()[0]))));
								angulo +=90;
								e.registerEntityModifier(new RotationModifier( 2, e.getRotation() ,angulo));
                                break;
                        case 1:
                        	    angulo = (float)Math.toDegrees(Math.atan((trayectoria.getCoordinatesY()[2]-trayectoria.getCoordinatesY()[1])/(trayectoria.getCoordinatesX()[2]-(trayectoria.getCoordinatesX()[1]))));
							    angulo +=90;
								e.registerEntityModifier(new RotationModifier( 2, e.getRotation() ,angulo));
							    break;
                        case 2:
                                angulo = (float)Math.toDegrees(Math.atan((trayectoria.getCoordinatesY()[3]-trayectoria.getCoordinatesY()[2])/(trayectoria.getCoordinatesX()[3]-(trayectoria.getCoordinatesX()[2]))));
							    angulo +=90;
								e.registerEntityModifier(new RotationModifier( 2, e.getRotation() ,angulo));
                                
                                break;
                        case 3:
                        		angulo = (float)Math.toDegrees(Math.atan((trayectoria.getCoordinatesY()[4]-trayectoria.getCoordinatesY()[3])/(trayectoria.getCoordinatesX()[4]-(trayectoria.getCoordinatesX()[3]))));
							    angulo +=90;
								e.registerEntityModifier(new RotationModifier( 2, e.getRotation() ,angulo));
                                break;
                        case 4:
                        		angulo = (float)Math.toDegrees(Math.atan((trayectoria.getCoordinatesY()[5]-trayectoria.getCoordinatesY()[4])/(trayectoria.getCoordinatesX()[5]-(trayectoria.getCoordinatesX()[4]))));
							    angulo +=90;
								e.registerEntityModifier(new RotationModifier( 2, e.getRotation() ,angulo));
                        		break;
                        case 5:
                        		angulo = (float)Math.toDegrees(Math.atan((trayectoria.getCoordinatesY()[6]-trayectoria.getCoordinatesY()[5])/(trayectoria.getCoordinatesX()[6]-(trayectoria.getCoordinatesX()[5]))));
							    angulo +=90;
								e.registerEntityModifier(new RotationModifier( 2, e.getRotation() ,angulo));
                        		break;
                        case 6:
                        		angulo = (float)Math.toDegrees(Math.atan((trayectoria.getCoordinatesY()[7]-trayectoria.getCoordinatesY()[6])/(trayectoria.getCoordinatesX()[7]-(trayectoria.getCoordinatesX()[6]))));
							    angulo +=90;
								e.registerEntityModifier(new RotationModifier( 2, e.getRotation() ,angulo));
                        		break;
                        case 7:
                        		angulo = (float)Math.toDegrees(Math.atan((trayectoria.getCoordinatesY()[8]-trayectoria.getCoordinatesY()[7])/(trayectoria.getCoordinatesX()[8]-(trayectoria.getCoordinatesX()[7]))));
							    angulo +=90;
								e.registerEntityModifier(new RotationModifier( 2, e.getRotation() ,angulo));
                        		break;
                        }
                }

                @Override
                public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                        /* Nothing. */
                }

                @Override
                public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
                        /* Nothing. */
                }

                @Override
                public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
                        /* Nothing. */
                }
        };
       
		// This path modifier carries the waypoint listener; the loop around it replays the path,
		// and the listener fires again on each pass.
		PathModifier modificador4= new PathModifier(velocidad,trayectoria,null,listener);
		LoopEntityModifier modificador= new  LoopEntityModifier(new CubicBezierCurveMoveModifier (3, aSprite.getX(),   aSprite.getY(),   aSprite.getX()+desvx ,   aSprite.getY()+desvy ,   aSprite.getX()-desvx ,   aSprite.getY()-desvy ,   aSprite.getX(),   aSprite.getY()  ));
		LoopEntityModifier modificador2= new  LoopEntityModifier(modificador4);
		LoopEntityModifier modificador3 = new LoopEntityModifier(new SequenceEntityModifier((new RotationModifier(velocidad/10, 0, 360)),(new RotationModifier(velocidad/10, 360, 0))));
		e.registerEntityModifier(modificador2);
		if(rotacion)e2.registerEntityModifier(modificador3);
		aSprite.registerEntityModifier(modificador);
	}
	
	/**
	 * Builds a random eight-point path that runs from xmax toward xmin and a copy offset by
	 * distsombra for the shadow. The animal and shadow carriers follow the paths in step while
	 * both sprites wobble locally.
	 */
	public void mover_camino(int xmax,int xmin,int ymax,int ymin, int distsombra)
	{
		aleatorio = new Random(System.nanoTime());
		// The wobble period is either 0.1 or 0.2 seconds.
		final float tiempo_tick = (aleatorio.nextInt(2)+1)/10f;
		int dify = 0;
		int difx = 0;
		// The wobble amplitude on each axis is 1 to 5 pixels, and the same values are used for
		// both sprites.
		int desvx = aleatorio.nextInt(5)+1;
		int desvy = aleatorio.nextInt(5)+1;
		LoopEntityModifier modificador4= new  LoopEntityModifier(new CubicBezierCurveMoveModifier (tiempo_tick, aSprite.getX(),   aSprite.getY(),   aSprite.getX()+desvx ,   aSprite.getY()+desvy ,   aSprite.getX()-desvx ,   aSprite.getY()-desvy ,   aSprite.getX(),   aSprite.getY()  ));
		LoopEntityModifier modificador5= new  LoopEntityModifier(new CubicBezierCurveMoveModifier (tiempo_tick, asombraSprite.getX(),   asombraSprite.getY(),   asombraSprite.getX()+desvx ,   asombraSprite.getY()+desvy ,   asombraSprite.getX()-desvx ,   asombraSprite.getY()-desvy ,   asombraSprite.getX(),   asombraSprite.getY()  ));
		
		int  x[]= new int [9];
		int  y[]= new int[9];
		int  rot[]= new int[9];
		aleatorio = new Random(System.nanoTime());
		bViva = true;
		for(int i = 0;i<8;i++)
		{
			x[i]=0;
			y[i]=0;
		}
		PathModifier.Path camino = new PathModifier.Path(8);
		PathModifier.Path camino2 = new PathModifier.Path(8);		
		
		// Each step left is at least 100 pixels; r, s, t, u, v and w cover 100–249, 100–149,
		// 100–199, 100–249, 100–299 and 100–199, so x[6] lies 600 to 1244 left of xmax.
		int r = (aleatorio.nextInt(150)+100);
		int s = (aleatorio.nextInt(50)+100);
		int t = (aleatorio.nextInt(100)+100);
		int u = (aleatorio.nextInt(150)+100);
		int v = (aleatorio.nextInt(200)+100);
		int w = (aleatorio.nextInt(100)+100);
		x[0] = xmax;
		x[1] = x[0] - r;
		x[2] = x[1] - s;
		x[3] = x[2] - t;
		x[4] = x[3] - u;
		x[5] = x[4] - v;
		x[6] = x[5] - w;
		// The final x is xmin regardless of how far the random steps reached.
		x[7] = xmin;
		// Start height is in [ymin, ymax); Random.nextInt throws IllegalArgumentException unless
		// ymax is greater than ymin.
		int yini = aleatorio.nextInt(ymax-ymin)+ymin;
		// Vertical steps may go either way, by up to about 350 pixels, and nothing keeps the later
		// points inside ymin..ymax.
		r = (aleatorio.nextInt(700) - 350);
		s = (aleatorio.nextInt(500) - 250);
		t = (aleatorio.nextInt(500) - 250);
		u = (aleatorio.nextInt(700) - 350);
		v = (aleatorio.nextInt(600) - 300);
		w = (aleatorio.nextInt(500) - 250);
		y[0] = yini;
		y[1] = y[0] + r;
		y[2] = y[1] + s;
		y[3] = y[2] + t;
		y[4] = y[3] + u;
		y[5] = y[4] + v;
		y[6] = y[5] + w;

		// heading of each path segment, in degrees
		for(int i = 0;i<7;i++)
		{
			if ((x[i+1]- x[i]) == 0)
			{
				rot[i] = 0;
			}
			else
			{
				// For a leftward segment from (1000,300) to (800,400), dify/difx is 100/-200, and
				// atan gives about -26.6, stored as -26.
				dify = y[i + 1] - y[i];
				difx =  x[i + 1] - x[i];

				// The cast applies to dify before dividing, so this is floating division. The result
				// is truncated to whole degrees in -90 to 90.
				rot[i]=(int) Math.toDegrees(Math.atan((double) dify/difx));
			}

		}
		// The last waypoint keeps heading 0.
		rot[7] = 0;
		// The final point reuses y[6], so the path ends with a horizontal run to xmin.
		camino.to(x[0], y[0]).to(x[1], y[1]).to(x[2], y[2]).to(x[3], y[3]).to(x[4], y[4]).to(x[5], y[5]).to(x[6],y[6]).to(x[7],y[6]);
		camino2.to(x[0], (y[0]+ distsombra)).to(x[1], (y[1]+ distsombra)).to(x[2], (y[2]+ distsombra)).to(x[3], (y[3]+ distsombra)).to(x[4], (y[4]+ distsombra)).to(x[5], (y[5]+ distsombra)).to(x[6],(y[6]+ distsombra)).to(x[7],(y[6]+ distsombra));
		// Rotation centers come from the sprites' positions and half sizes at call time and are
		// not updated afterwards.
		e.setRotationCenter(aSprite.getX() + aSprite.getWidth()/2,aSprite.getY() + aSprite.getHeight()/2);
		e2.setRotationCenter(asombraSprite.getX() + asombraSprite.getWidth()/2 , asombraSprite.getY() + asombraSprite.getHeight()/2);
		// Both path modifiers share this listener, and each call turns e and e2 alike, so the
		// animal and its shadow keep the same heading.
		PathModifier.IPathModifierListener listener = new PathModifier.IPathModifierListener()
        {

                

				@Override
                public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex)
                {
                        switch (pWaypointIndex) 
                        {
                        // The first waypoint sets the heading at once; later ones tween from the
                        // current rotation over 0.5 seconds. Subtracting 90 turns -26 into -116,
                        // for example.
                        case 0:
                     			e.setRotation(rot[0]-90);
                     			e2.setRotation(rot[0]-90);
                     			break;

                        case 1:
                        		e.registerEntityModifier(new RotationModifier( 0.5f,  e.getRotation() ,rot[1]-90));
								e2.registerEntityModifier(new RotationModifier( 0.5f,  e2.getRotation() ,rot[1]-90));
							    break;

                        case 2:
                        		e.registerEntityModifier(new RotationModifier( 0.5f,  e.getRotation() ,rot[2]-90));
								e2.registerEntityModifier(new RotationModifier( 0.5f,  e2.getRotation() ,rot[2]-90));
                                break;
                                
                        case 3:
                        		e.registerEntityModifier(new RotationModifier( 0.5f,  e.getRotation() ,rot[3]-90));
								e2.registerEntityModifier(new RotationModifier( 0.5f,  e2.getRotation() ,rot[3]-90));
	
                                break;
                        case 4:
                        		e.registerEntityModifier(new RotationModifier( 0.5f,  e.getRotation() ,rot[4]-90));
								e2.registerEntityModifier(new RotationModifier( 0.5f,  e2.getRotation() ,rot[4]-90));
	
                        		break;
                        case 5:
                        		e.registerEntityModifier(new RotationModifier( 0.5f,  e.getRotation() ,rot[5]-90));
								e2.registerEntityModifier(new RotationModifier( 0.5f,  e2.getRotation() ,rot[5]-90));
	
                        		break;
                        case 6:
                        		e.registerEntityModifier(new RotationModifier( 0.5f,  e.getRotation() ,rot[6]-90));
								e2.registerEntityModifier(new RotationModifier( 0.5f,  e2.getRotation() ,rot[6]-90));
	
                        		break;
                        case 7:
                        		e.registerEntityModifier(new RotationModifier( 0.5f,  e.getRotation() ,rot[7]-90));
							    e2.registerEntityModifier(new RotationModifier( 0.5f,  e2.getRotation() ,rot[7]-90));
	
                        		break;
                        }
                }

                @Override
                public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                        /* Nothing. */
                }

				@Override
				public void onPathStarted(PathModifier pPathModifier,
						IEntity pEntity) {
				}

				@Override
				public void onPathFinished(PathModifier pPathModifier,
						IEntity pEntity) {
				}
        };

        // t is reused as the duration of one full path pass, 150 to 549 seconds, and both paths
        // share it so the shadow stays level with the animal.
        t = aleatorio.nextInt(400)+150;
		PathModifier modificador= new PathModifier(t,camino,null,listener);
		PathModifier modificador2 = new PathModifier(t,camino2,null,listener);
		// All four loops start together: the wobbles on the sprites and the paths on their
		// carriers.
		aSprite.registerEntityModifier(new LoopEntityModifier(modificador4));
		asombraSprite.registerEntityModifier(new LoopEntityModifier(modificador5));
        e.registerEntityModifier(new LoopEntityModifier(modificador));
		e2.registerEntityModifier(new LoopEntityModifier(modificador2));
	}
	
}
