/*
 * Holds the state of one map cell: its grid position, terrain type, mine and coin data, and the
 * sprites drawn for it. marcar cycles a player mark through three states and switches two overlay
 * sprites, so at most one of them is visible.
 */
package com.dortavel.pacademo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class Terreno {
    public Sprite sprite;
    public Sprite sprite_gen;
    public Text texto_casilla;

    public int x;
    public int y;

    public int n_moneda;
    public boolean mina_ent;
    public Sprite smina_ent;
    public Sprite sombra;

    public Sprite sMarcado;
    public Sprite sMarcaposible;


    public enum EstadoMarca {
        NADA,
        MARCADO,
        POSIBLE
    }
    /**
     * Repeats the field defaults; estadomarca is left null here.
     */
    public Terreno() {
        x = 0;
        y = 0;
        tipo = TipoTerreno.ARENA;
        mina = false;
        mina_ent = false;
        usado = false;
        marcado = false;
        sprite = null;
    }


    public enum TipoTerreno
    {
        ARENA,
        AGUA,
        HIERBA_ALTA,
        HIERBA,
        PIEDRA,
        ALAMBRE,
        CASA,
        OBSTACULO,
        LLAVE,
        COFRE,
        REHEN,
        ARBOL,
        MONEDA,
        PASO,
        PASO_INI,
        RAMA,
        TESORO
    }
    public TipoTerreno tipo = TipoTerreno.ARENA;
    public boolean mina = false;
    public boolean usado = false;
    public boolean marcado = false;
    public int tipo_roca;
    public int tipo_arbol;
    public int tipo_agua;
    public Sprite roca;
    public Sprite arbol;
    public Sprite agua;
    public EstadoMarca estadomarca;

    public void crear_terreno()
    {

        }


    // Cycles the mark: NADA -> POSIBLE -> MARCADO -> NADA
    public void marcar() {
        // Requires sMarcado and sMarcaposible to be set first. A null estadomarca falls through to
        // the last branch and becomes MARCADO.
        if (estadomarca==EstadoMarca.NADA) {estadomarca=EstadoMarca.POSIBLE;      sMarcado.setVisible(false);sMarcaposible.setVisible(true);}
        else if (estadomarca==EstadoMarca.MARCADO) {estadomarca=EstadoMarca.NADA;  sMarcado.setVisible(false); sMarcaposible.setVisible(false);}
        else {estadomarca=EstadoMarca.MARCADO; sMarcado.setVisible(true);sMarcaposible.setVisible(false);}
    }
}
