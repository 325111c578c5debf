package com.dortavel.pacademo;
import java.util.Random;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Level scene. The board is CASILLAS_HORIZONTALES by CASILLAS_VERTICALES cells, indexed as
 * casillas[k][j] with k below 21 and j below 33.
 */
public class Fase_001 extends Escena_Base {
    private static int CASILLAS_HORIZONTALES=21;
    private static int CASILLAS_VERTICALES=33;

    private Sprite fondo;
    private Sprite fondo2;

    private int n_mariposas,n_luciernagas,n_pajaros,n_rio,n_monedas;
    boolean eCofre=false;
    private boolean aMariposa,aLuciernaga,aPajaro,aRio;

    private int hora_inicial,nivel,zoom;
    /**
     * Shared loop counters. crear_Sprites_Nivel steps i and poner_culling steps j, so a method
     * that runs between iterations of another would overwrite them.
     */
    private int i,j;

    private int n_palos;
    private Sprite []ramasfinal,flechas;
    private Rectangle RectMovimiento;
    private bocadillo globo1,globo2,globo3;
    private Text tMinas2,tTutorial1,tTutorial2,tTutorial3;
    private AnimatedSprite sAlarma2;
    private Sprite sAlarma;

    private animal[] Pajaro;
    private animal[] rio;
    private SpriteParticleSystem rainSystem,snowSystem;

    private BuildableBitmapTextureAtlas CofreTextureAtlas;
    private TextureRegion Cofre_Tesoro;
    private Sprite sRejilla,sRejilla1,sCofre_Tesoro,sSolLuna;
    private Random aleatorio;

    private Meteo metereologia;
    private enum Meteo{
        SOLEADO,LLUVIOSO,NEVADO,NIEBLA,NOCHE;
    }
    
    /**
     * Builds the level's sprites. aleatorio must be set before this runs, and so must rio when
     * aRio is true. Only the arrows are attached here.
     */
    public void crear_Sprites_Nivel() {
        Random aleatorio2=new Random(System.nanoTime());
        
        //sprites de la Hud
        if(this.hora_inicial>400 && this.hora_inicial<1000)
            sSolLuna=new Sprite(560, 10, resourcesManager.Hud_Sol, vbom);
        else
            sSolLuna=new Sprite(560, 10, resourcesManager.Hud_Luna, vbom);
            
        //Poner el cofre del tesoro
        if(eCofre==true)
        {   
            this.CofreTextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256,TextureOptions.NEAREST);
            // The file name comes from the level, so nivel 3 loads "objetos/tesoro3.png".
            this.Cofre_Tesoro = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CofreTextureAtlas, activity, "objetos/tesoro"+nivel+".png");

            // If the build fails, load() is skipped because it is in the same try. The error is
            // only logged and the sprite is still created.
            try {
                    this.CofreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,1));
                    this.CofreTextureAtlas.load();
            } catch (final TextureAtlasBuilderException e) {Debug.e(e);}
            // y = 19*32-8 = 600.
            this.sCofre_Tesoro=new Sprite(400, 19*32-8,Cofre_Tesoro, vbom);
            this.sCofre_Tesoro.setScale(0.5f);
        }

        //sprites de las mariposas
        if(aMariposa==true)
        {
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
                // Values 51 to 99 pick tMariposa, which is 49 of the 100 values, and the rest pick
                // tMariposa2.
                if(aleatorio.nextInt(100)>50)
                	resourcesManager.mariposa[i].aSprite=new AnimatedSprite(-100, 0, resourcesManager.tMariposa, vbom);
                else
                	resourcesManager.mariposa[i].aSprite=new AnimatedSprite(-100, 0, resourcesManager.tMariposa2, vbom);
                // The scale factor is 0.25 to 0.39. With zoom 2 and a draw of 10, the scale is
                // 0.35*2 = 0.7.
                float esca=(25+aleatorio.nextInt(15))/100.0f;
                resourcesManager.mariposa[i].aSprite.setScale(zoom*esca);

                // The shadow always uses tMariposa whatever body was picked. It keeps the same
                // scale so its size matches the body.
                resourcesManager.mariposa[i].asombraSprite=new AnimatedSprite(-100, 0, resourcesManager.tMariposa, vbom);
                resourcesManager.mariposa[i].asombraSprite.setColor(0, 0, 0);
                resourcesManager.mariposa[i].asombraSprite.setAlpha(0.2f);
                resourcesManager.mariposa[i].asombraSprite.setScale(zoom*esca);
            }
        }

        //animales de las luciernagas
        if(aLuciernaga==true)
        {
            resourcesManager.luciernaga=new animal[n_luciernagas];
            for(i=0;i<n_luciernagas;i++)
            {
                resourcesManager.luciernaga[i]=new animal();
                // Each firefly gets its own 64x64 atlas, so n_luciernagas atlases are built and
                // loaded.
                resourcesManager.luciernaga[i].spriteTextureAtlas=new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(),64,64,TextureOptions.BILINEAR);
                resourcesManager.luciernaga[i].spriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.luciernaga[i].spriteTextureAtlas, activity, "players/luciernaga.png");
                try{
                    resourcesManager.luciernaga[i].spriteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,1));
                    resourcesManager.luciernaga[i].spriteTextureAtlas.load();
                    } catch (final TextureAtlasBuilderException e)	{Debug.e(e);}
                resourcesManager.luciernaga[i].sprite=new Sprite(-500, 600, resourcesManager.luciernaga[i].spriteRegion, vbom);
                // This is a random start opacity in [0,1) from the nanoTime-seeded generator. The
                // sprite is set to match on the next lines.
                resourcesManager.luciernaga[i].alpha=aleatorio2.nextFloat();
                resourcesManager.luciernaga[i].subiendo=false;
                resourcesManager.luciernaga[i].sprite.setAlpha(resourcesManager.luciernaga[i].alpha);
            }
        }

        // Coins, their shadows and the arrows share index i. All three arrays have length
        // n_monedas.
        resourcesManager.sMoneda = new AnimatedSprite[n_monedas];
        resourcesManager.sSombraMoneda= new AnimatedSprite[n_monedas];
        flechas=new Sprite[n_monedas];
        
        for(i=0;i<n_monedas;i++)
        {
            resourcesManager.sMoneda[i]=new AnimatedSprite(-500, 500, resourcesManager.tMoneda, vbom);
            resourcesManager.sSombraMoneda[i]= new AnimatedSprite(-500, 500, resourcesManager.tMoneda, vbom);
            flechas[i]=new Sprite(-500, 500, resourcesManager.flecha, vbom);
            // The arrow rotates about its middle.
            flechas[i].setRotationCenter(flechas[i].getWidth()/2.0f, flechas[i].getHeight()/2.0f);

            // There are 13 durations, one for each entry of frames, and the two arrays must stay
            // the same length. The first and last hold frame 5 for 1000 to 2999 ms each. In
            // between are 11 steps of 100 ms each.
            long[] ciclos={aleatorio.nextInt(2000)+1000,100,100,100,100,100,100,100,100,100,100,100,aleatorio.nextInt(2000)+1000};
            // The frames run 5, then 0 to 5, then back to 0, then 5 again, looping, with a random
            // pause at frame 5. Only the coin animates; its shadow does not.
            int[] frames={5,0,1,2,3,4,5,4,3,2,1,0,5};
            resourcesManager.sMoneda[i].animate(ciclos,frames,true);
            
            attachChild(flechas[i]);
        }

        if(aRio==true)
        {   
            for(i=0;i<n_rio;i++)
            {
                // Types 1 to 4 get a static particle sprite and type 10 a fish. Any other type
                // leaves both sprites unset.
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
                                // getWidthScaled is read before setScale(0.5), so this is half the
                                // full size. For width 64, the scale center is 32.
                                rio[i].aSprite.setScaleCenter(rio[i].aSprite.getWidthScaled()/2.0f, rio[i].aSprite.getHeightScaled()/2.0f);
                                rio[i].aSprite.setScale(0.5f);
                                rio[i].aSprite.setAlpha(0.8f);
                                rio[i].aSprite.animate(200);
                                // This uses the size after scaling. For width 64, the scaled width
                                // is 32, so x = -16.
                                rio[i].aSprite.setPosition(-rio[i].aSprite.getWidthScaled()/2.0f, -rio[i].aSprite.getHeightScaled()/2.0f);
                            }
                        break;
                }   
            }
        }
    }
    
    /**
     * Turns on culling for the board and actor sprites so that off-screen ones are not drawn.
     */
    public void poner_culling(){
        //intentar preparar el nivel para pintar/dibujar solo los elementos que necesite y aligerar la carga
        fondo.setCullingEnabled(true);
        fondo2.setCullingEnabled(true);
        
        int k;
        for(k=0;k<CASILLAS_HORIZONTALES;k++)
	   for(j=0;j<CASILLAS_VERTICALES;j++)
	   {
		// Only cells of these types or flags own the matching sprites, so each sprite is touched
		// only under its test.
		if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.PASO_INI)
		{
			resourcesManager.casillas[k][j].sombra.setCullingEnabled(true);
			resourcesManager.casillas[k][j].sprite_gen.setCullingEnabled(true);
		}
		if(resourcesManager.casillas[k][j].mina==true)
			resourcesManager.casillas[k][j].sprite.setCullingEnabled(true);
		if(resourcesManager.casillas[k][j].mina_ent==true)
			resourcesManager.casillas[k][j].smina_ent.setCullingEnabled(true);
		if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.LLAVE)
			resourcesManager.sLlave.setCullingEnabled(false);
		if(resourcesManager.casillas[k][j].tipo==Terreno.TipoTerreno.COFRE)
			resourcesManager.sCofre.setCullingEnabled(false);
		resourcesManager.casillas[k][j].sMarcado.setCullingEnabled(true);
		resourcesManager.casillas[k][j].sMarcaposible.setCullingEnabled(true);
	   }
         for(j=0;j<n_monedas;j++)
                resourcesManager.sSombraMoneda[j].setCullingEnabled(true);

         // RectMovimiento, the grids and Prota must already exist when this runs.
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
     * Draw order goes from back to front. Every node gets a rising z index starting at 1, so each
     * entry is drawn over all earlier ones. Reordering these blocks changes what overlaps what.
     */
    public void ordenar_graficos(){
        // This local i hides the field; j is still the shared field.
        int i=1;
        int k;
		fondo.setZIndex(i++);
                fondo2.setZIndex(i++);
                
                if(aRio==true)
                    for(k=0;k<n_rio;k++)
                        rio[k].e.setZIndex(i++);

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

		// All tree and rock shadows are numbered in a full pass before any tree or rock. This way
		// no shadow is drawn over a neighbouring tree or rock.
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

                // These go above the board and actors, under the birds and fireflies.
                sAlarma.setZIndex(i++);
                sAlarma2.setZIndex(i++);
		tMinas2.setZIndex(i++);
		globo1.fondo.setZIndex(i++);
		globo2.fondo.setZIndex(i++);
		globo3.fondo.setZIndex(i++);
		// The tutorial texts are only numbered on level 0.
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
		resourcesManager.Aguila.sprite.setZIndex(i++);
		
		// Only rain and snow have a particle system to order, and it is drawn last, over
		// everything.
		if(metereologia==Meteo.LLUVIOSO)
			rainSystem.setZIndex(i++);
		if(metereologia==Meteo.NEVADO)
			snowSystem.setZIndex(i++);
		// setZIndex alone does not reorder the children, so this call is needed for the new order
		// to apply.
		sortChildren();
    }
}
