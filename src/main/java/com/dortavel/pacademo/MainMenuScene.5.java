package com.dortavel.pacademo;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class MainMenuScene extends Escena_Base 
{
	private Sprite parallaxn,parallaxm,sPerfiln1,sPerfiln2,
			sPerfiln3,sBandera0,sBandera1;
	private Text tJugar,tOpciones,tSalir,tTrofeos,tMercado,tTrofeo,
		tOpcionesMusica,tOpcionesSonido,tOpcionesRejilla,tOpcionesZoom,
		tOpcionesOpciones,tTexto1,tTutorial;
	private int Lenguaje;
	private LoopEntityModifier Modificador_Texto;
	private float zoom;
	private int pantalla=1;
	
	/**
	 * Sets every label for the current language, then re-scales and re-positions the labels,
	 * because each position depends on the new text width. Run it again after Lenguaje or zoom
	 * changes.
	 */
	public void Actualizar_Textos()
	{
		
		// Only 1 gives Spanish; any other value falls through to English.
		if (Lenguaje==1)
		{
			tJugar.setText("JUGAR");
			tOpciones.setText("OPCIONES");
			tSalir.setText("SALIR");
			tTrofeos.setText("TROFEOS");
			tTrofeo.setText("TROFEOS");
			tMercado.setText("PERFILES");
			tOpcionesMusica.setText("MUSICA");
			tOpcionesSonido.setText("SFX");
			tOpcionesRejilla.setText("REJILLA");
			tOpcionesZoom.setText("ZOOM");
			tOpcionesOpciones.setText("OPCIONES");
			
			tTexto1.setText("ELIGE TU PERFIL PARA EMPEZAR");	
		}
		else // ingles			
		{
			tJugar.setText("PLAY");
			tOpciones.setText("OPTIONS");
			tSalir.setText("EXIT");
			tTrofeos.setText("TROPHIES");
			tTrofeo.setText("TROPHIES");
			tMercado.setText("PROFILES");
			tOpcionesMusica.setText("MUSIC");
			tOpcionesSonido.setText("SFX");
			tOpcionesRejilla.setText("GRID");
			tOpcionesZoom.setText("ZOOM");
			tOpcionesOpciones.setText("OPTIONS");
			
			tTexto1.setText("CHOOSE YOUR PROFILE");
		}
		
		// Scaling from the top-left corner keeps getX() at the left edge, so subtracting half the
		// scaled width centres the text.
		tTexto1.setScaleCenter(0, 0);
		tTexto1.setScale(0.4f);
		// Centres the text on x=400; for example, a scaled width of 200 gives x=300.
		tTexto1.setPosition(400-(tTexto1.getWidthScaled()/2), 150);
		
		tJugar.setScaleCenter(0, 0);
		// Label size and top offset shrink as zoom grows: zoom 2 gives scale 0.25 and y=15. A zoom
		// of 0 divides by zero and gives Infinity, not an exception.
		tJugar.setScale(0.5f/zoom);
		// Centres the label within the width of bot_jugar, so every button label assumes that same
		// width.
		tJugar.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tJugar.getWidthScaled()/2, 30/zoom);
		
		tOpciones.setScaleCenter(0, 0);
		tOpciones.setScale(0.5f/zoom);
		tOpciones.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tOpciones.getWidthScaled()/2, 30/zoom);
		
		tSalir.setScaleCenter(0, 0);
		tSalir.setScale(0.5f/zoom);
		tSalir.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tSalir.getWidthScaled()/2, 30/zoom);
		
		tTutorial.setScaleCenter(0, 0);
		tTutorial.setScale(0.5f/zoom);
		tTutorial.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tTutorial.getWidthScaled()/2, 30/zoom);
		
		tTrofeos.setScaleCenter(0, 0);
		tTrofeos.setScale(0.5f/zoom);
		tTrofeos.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tTrofeos.getWidthScaled()/2, 30/zoom);
		
		tMercado.setScaleCenter(0, 0);
		tMercado.setScale(0.5f/zoom);
		tMercado.setPosition(resourcesManager.bot_jugar.getWidthScaled()/2-tMercado.getWidthScaled()/2, 30/zoom);
		
		tTrofeo.setScaleCenter(0, 0);
		// tTrofeo is only scaled here and its position is left unchanged.
		tTrofeo.setScale(0.6f/zoom);
		
		
	}

	public void pantalla1()
	{
		pantalla=1;
		// Each move starts from the entity's current position, so calling pantalla1 again slides
		// everything a further 700 upward over 1 second.
		resourcesManager.bot_jugar.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getX(),resourcesManager.bot_jugar.getY(),resourcesManager.bot_jugar.getY()-700));
		resourcesManager.bot_tutorial.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_tutorial.getX(),resourcesManager.bot_tutorial.getX(),resourcesManager.bot_tutorial.getY(),resourcesManager.bot_tutorial.getY()-700));
		resourcesManager.bot_salir.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_salir.getX(),resourcesManager.bot_salir.getX(),resourcesManager.bot_salir.getY(),resourcesManager.bot_salir.getY()-700));
		resourcesManager.bot_opciones.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_opciones.getX(),resourcesManager.bot_salir.getX(),resourcesManager.bot_opciones.getY(),resourcesManager.bot_opciones.getY()-700));
		resourcesManager.bot_mercado.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_mercado.getX(),resourcesManager.bot_mercado.getX(),resourcesManager.bot_mercado.getY(),resourcesManager.bot_mercado.getY()-700));
		resourcesManager.bot_trofeos.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_trofeos.getX(),resourcesManager.bot_trofeos.getX(),resourcesManager.bot_trofeos.getY(),resourcesManager.bot_trofeos.getY()-700));
		
	// The two layers travel 100 and 500, so they shift by different amounts during the same
	// second.
	parallaxm.registerEntityModifier(new MoveModifier(1,parallaxm.getX(),parallaxm.getX(),parallaxm.getY(),parallaxm.getY()-100));
	parallaxn.registerEntityModifier(new MoveModifier(1,parallaxn.getX(),parallaxn.getX(),parallaxn.getY(),parallaxn.getY()-500));
	resourcesManager.panueloSprite.registerEntityModifier(new MoveModifier(1,resourcesManager.panueloSprite.getX(),resourcesManager.panueloSprite.getX(),resourcesManager.panueloSprite.getY(),resourcesManager.panueloSprite.getY()-500));
	// Fades red, green and blue from 1 to 0 over 1 second, tinting the sprite to black while it
	// moves.
	parallaxn.registerEntityModifier(new ColorModifier(1f,1f, 0f, 1f, 0f, 1f,0f));
	parallaxm.registerEntityModifier(new ColorModifier(1f,1f, 0f, 1f, 0f, 1f,0f));
	resourcesManager.panueloSprite.registerEntityModifier(new ColorModifier(1f,1f, 0f, 1f, 0f, 1f,0f));
		resourcesManager.bot_Perfil1.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_Perfil1.getX(),resourcesManager.bot_Perfil1.getX(),resourcesManager.bot_Perfil1.getY(),resourcesManager.bot_Perfil1.getY()-700));
		resourcesManager.bot_Perfil2.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_Perfil2.getX(),resourcesManager.bot_Perfil2.getX(),resourcesManager.bot_Perfil2.getY(),resourcesManager.bot_Perfil2.getY()-700));
		resourcesManager.bot_Perfil3.registerEntityModifier(new MoveModifier(1,resourcesManager.bot_Perfil3.getX(),resourcesManager.bot_Perfil3.getX(),resourcesManager.bot_Perfil3.getY(),resourcesManager.bot_Perfil3.getY()-700));
		sPerfiln1.registerEntityModifier(new MoveModifier(1,sPerfiln1.getX(),sPerfiln1.getX(),sPerfiln1.getY(),sPerfiln1.getY()-700));
		sPerfiln2.registerEntityModifier(new MoveModifier(1,sPerfiln2.getX(),sPerfiln2.getX(),sPerfiln2.getY(),sPerfiln2.getY()-700));
		sPerfiln3.registerEntityModifier(new MoveModifier(1,sPerfiln3.getX(),sPerfiln3.getX(),sPerfiln3.getY(),sPerfiln3.getY()-700));
		sBandera0.registerEntityModifier(new MoveModifier(1,sBandera0.getX(),sBandera0.getX(),sBandera0.getY(),sBandera0.getY()-700));
		sBandera1.registerEntityModifier(new MoveModifier(1,sBandera1.getX(),sBandera1.getX(),sBandera1.getY(),sBandera1.getY()-700));
		tTexto1.registerEntityModifier(new MoveModifier(1,tTexto1.getX(),tTexto1.getX(),tTexto1.getY(),tTexto1.getY()-600));
		// Runs alongside the move modifier instead of replacing it.
		tTexto1.registerEntityModifier(Modificador_Texto);
		

}
}
