/*
 * Holds the parts of one level-select button: an id, its main sprite, five unlit and five lit star
 * sprites, a lock sprite, and points and level texts.
 */
package com.dortavel.pacademo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class Boton_Nivel {

	public int id;
	public Sprite sprite;

	public Sprite sEstrella1;
	public Sprite sEstrella2;
	public Sprite sEstrella3;
	public Sprite sEstrella4;
	public Sprite sEstrella5;
	
	public Sprite sEstrella1_on;
	public Sprite sEstrella2_on;
	public Sprite sEstrella3_on;
	public Sprite sEstrella4_on;
	public Sprite sEstrella5_on;
	
	public Sprite sCandado;
	
	public Text tPuntos;
	public Text tNivel;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
}
