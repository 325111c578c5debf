package com.dortavel.pacademo;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.util.debug.Debug;

/**
 * Scene that lays the map's objects over the terrain grid, reading each cell's type from
 * resourcesManager.casillas.
 */
public class Fase_001 extends Escena_Base {

    /**
     * Cell side in pixels. Cell (x, y) starts at x * 38 + OFFSET_HORIZONTAL, y * 38 +
     * OFFSET_VERTICAL, so cell (2, 3) starts at (77, 127).
     */
    private static int ANCHO_CASILLA = 38;
    /**
     * Loop bounds for ver_objetos: casillas must be at least 21 by 33, or the loops run past its
     * end.
     */
    private static int CASILLAS_HORIZONTALES = 21;
    private static int CASILLAS_VERTICALES = 33;

    private int n_arboles;
    private int nivel;

    private int tipoLlave;
    private int tipoCofre;
    private int iMoneda;

    /**
     * Shift of the whole grid from the scene origin. Every object position below adds these two
     * values.
     */
    private static int OFFSET_HORIZONTAL = 1;
    private static int OFFSET_VERTICAL = 13;

    private int zoom;

    /**
     * Alpha of tree, rock and path shadows: 0.2 leaves each shadow 20% opaque. Coin shadows use
     * their own 0.1 instead.
     */
    private static float intensidadSombra=0.2f;
    private float escala_sombras;

    /**
     * The loop counters are fields, so after ver_objetos they stay at 21 and 33.
     */
    private int i;
    private int j;

    /**
     * Walks every cell and builds or places the sprite for its type. The types are exclusive, so
     * each cell gets at most one object plus its shadow. Positions come from the cell's own x and
     * y, not from the loop indices.
     */
    public void ver_objetos() {

        for (i = 0; i < CASILLAS_HORIZONTALES; i++) {

            for (j = 0; j < CASILLAS_VERTICALES; j++) {

                /////////////////////////////////////////////
                //                 LLAVES                  //
                /////////////////////////////////////////////

                if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.LLAVE) {

                    // Only 1 selects tLlave. Any other value, including 0, selects tLlave1.
                    if (tipoLlave == 1) {
                        resourcesManager.sLlave = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tLlave, vbom);
                    } else {
                        resourcesManager.sLlave = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tLlave1, vbom);
                    }

                    // Scaling from the top-left corner keeps the sprite anchored at its cell's
                    // corner as zoom grows.
                    resourcesManager.sLlave.setScaleCenter(0, 0);
                    // zoom is an int, so zoom 1 gives scale 0.5 and zoom 2 draws the texture at
                    // its own size.
                    resourcesManager.sLlave.setScale(zoom*0.5f);
                    // sLlave holds only the last key built. Earlier keys stay attached to this
                    // scene.
                    this.attachChild(resourcesManager.sLlave);

                } /////////////////////////////////////////////
                //                 COFRES                  //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.COFRE) {

                    // Only 1 selects tCofre. Any other value selects tCofre1.
                    if (tipoCofre == 1) {
                        resourcesManager.sCofre = new TiledSprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tCofre, vbom);
                    } else {
                        resourcesManager.sCofre = new TiledSprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tCofre1, vbom);
                    }

                    resourcesManager.sCofre.setScaleCenter(0, 0);
                    resourcesManager.sCofre.setScale(zoom*0.5f);
                    // The chest starts showing tile 1 of its tiled texture, not tile 0.
                    resourcesManager.sCofre.setCurrentTileIndex(1);
                    this.attachChild(resourcesManager.sCofre);

                } /////////////////////////////////////////////
                //                 RAMAS                   //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.RAMA) {

                    resourcesManager.sRama = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tRama, vbom);
                    resourcesManager.sRama.setScaleCenter(0, 0);
                    // Branches are drawn at half the scale of the other objects: zoom 2 gives 0.25
                    // * 2 = 0.5.
                    resourcesManager.sRama.setScale(0.25f * zoom);
                    // The rotation center is read after setScale, so it is the middle of the
                    // scaled size. Read before scaling, it would be the middle of the unscaled
                    // texture.
                    resourcesManager.sRama.setRotationCenter(resourcesManager.sRama.getWidthScaled() / 2, resourcesManager.sRama.getHeightScaled() / 2);

                    // This replaces the constructor position and moves the branch 15 px right of
                    // the cell corner.
                    resourcesManager.sRama.setPosition(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + 15, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL);
                    this.attachChild(resourcesManager.sRama);

                } /////////////////////////////////////////////
                //                 ARBOLES                 //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.ARBOL) {

                    // n_arboles only chooses which atlas and region fields in resourcesManager get
                    // filled. The image itself depends on nivel and the cell's tipo_arbol. A new
                    // atlas is built and loaded for every tree cell, even when the file name
                    // repeats.
                    switch (n_arboles) {
                        case 1:
                            /////////////////////////////////////////////
                            //                 ARBOL 1                 //
                            /////////////////////////////////////////////

                            resourcesManager.arbol1TextureAtlas = new BuildableBitmapTextureAtlas(Gestor_Recursos.getInstance().activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
                            // For example, nivel 2 and tipo_arbol 3 load "terrenos/arbol2_3.png".
                            // The image must fit in the 256x256 atlas.
                            resourcesManager.tArbol1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.arbol1TextureAtlas, activity, "terrenos/arbol" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                            try {
                                // The atlas must be built before load. The builder takes 0 px
                                // border spacing, 1 px spacing between sources and 1 px padding.
                                resourcesManager.arbol1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                                resourcesManager.arbol1TextureAtlas.load();
                            } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                                // A build failure is only logged. The sprite below is still
                                // created from this region.
                                Debug.e(e);
                            }

                            resourcesManager.casillas[i][j].arbol = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tArbol1, vbom);
                            resourcesManager.casillas[i][j].arbol.setScaleCenter(0, 0);
                            resourcesManager.casillas[i][j].arbol.setScale(zoom*0.5f);

                            // The shadow starts at the tree's scaled bottom edge. It therefore
                            // needs the tree sprite's scale to be set first, or getHeightScaled
                            // would return the unscaled height.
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
                    // Only the height is squashed, by escala_sombras. With zoom 2 and
                    // escala_sombras 0.5, the shadow is at full width and half height.
                    resourcesManager.casillas[i][j].sombra.setScale(zoom*0.5f, escala_sombras * 0.5f * zoom);

                    // Children draw in attach order, so the shadow is drawn after the tree.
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
                    // The rock image is also chosen by tipo_arbol. For example, nivel 1 and
                    // tipo_arbol 2 load "terrenos/piedra1_2.png".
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

                    // The rock shadow is raised by 15 * escala_sombras * zoom so it starts under
                    // the rock's base. With escala_sombras 0.5 and zoom 2, it rises 15 px.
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
                    // The path uses a 512x512 atlas, so its image may be larger than the tree and
                    // rock images. The file name follows the same nivel_tipo_arbol pattern.
                    resourcesManager.tPaso1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.paso1TextureAtlas, activity, "terrenos/paso" + String.valueOf(nivel) + "_" + String.valueOf(resourcesManager.casillas[i][j].tipo_arbol) + ".png");
                    try {
                        resourcesManager.paso1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
                        resourcesManager.paso1TextureAtlas.load();
                    } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                        Debug.e(e);
                    }

                    // The path sprite starts half a cell (38 / 2 = 19 px, integer division) left
                    // of the cell corner. Its shadow is not shifted.
                    resourcesManager.casillas[i][j].sprite_gen = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL-ANCHO_CASILLA/2, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL, resourcesManager.tPaso1, vbom);
                    resourcesManager.casillas[i][j].sprite_gen.setScaleCenter(0, 0);
                    resourcesManager.casillas[i][j].sprite_gen.setScale(zoom*0.5f);

                    resourcesManager.casillas[i][j].sombra = new Sprite(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + resourcesManager.casillas[i][j].sprite.getHeightScaled(), resourcesManager.tPaso1, vbom);
                    resourcesManager.casillas[i][j].sombra.setColor(0, 0, 0);
                    resourcesManager.casillas[i][j].sombra.setAlpha(intensidadSombra);
                    resourcesManager.casillas[i][j].sombra.setFlippedVertical(true);
                    resourcesManager.casillas[i][j].sombra.setScaleCenter(0, 0);
                    resourcesManager.casillas[i][j].sombra.setScale(zoom*0.5f, escala_sombras * 0.5f * zoom);

                    // The shadow is attached first here, so the path sprite draws over it.
                    this.attachChild(resourcesManager.casillas[i][j].sombra);
                    this.attachChild(resourcesManager.casillas[i][j].sprite_gen);
                } /////////////////////////////////////////////
                //                 MONEDAS                 //
                /////////////////////////////////////////////
                else if (resourcesManager.casillas[i][j].tipo == Terreno.TipoTerreno.MONEDA) {

                    // n_moneda indexes the coin and coin-shadow arrays, so it must be below their
                    // length. These sprites already exist. They are only repositioned and restyled
                    // here, not created or attached.
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setScaleCenter(0, 0);
                    // The coin shadow sits 4 px right and 9 px down from the cell corner. That is
                    // 5 px below the coin, which is at +4, +4.
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setPosition(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + 4, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + 9);
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setScale(zoom*0.5f);
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setColor(0.0f, 0.0f, 0.0f);
                    // Coin shadows are fainter than intensidadSombra: 10% opaque.
                    resourcesManager.sSombraMoneda[resourcesManager.casillas[i][j].n_moneda].setAlpha(0.1f);

                    resourcesManager.sMoneda[resourcesManager.casillas[i][j].n_moneda].setScaleCenter(0, 0);
                    resourcesManager.sMoneda[resourcesManager.casillas[i][j].n_moneda].setPosition(resourcesManager.casillas[i][j].x * ANCHO_CASILLA + OFFSET_HORIZONTAL + 4, resourcesManager.casillas[i][j].y * ANCHO_CASILLA + OFFSET_VERTICAL + 4);
                    resourcesManager.sMoneda[resourcesManager.casillas[i][j].n_moneda].setScale(zoom*0.5f);

                    // Counts coin cells. It is never reset in this method, so repeated calls keep
                    // adding to it.
                    iMoneda++;

                }

            }
        }
    }
}
