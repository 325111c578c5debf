/*
 * Keeps game settings such as sound, music, grid, tutorial, level, user, resolution, language and
 * zoom in one shared instance, read and written through plain getters and setters. Values start at
 * Java defaults (false or 0) until they are set, and nothing here saves them.
 */
package com.dortavel.pacademo;

public class Variables {

        private static Variables instance;
        private int Res;
        private boolean Sonido;
        private boolean Tutorial;
        private boolean Musica;
        private boolean Rejilla;
private int usuario;
private float zoom;
private int lenguaje;
private int nivel;
    private Variables(){}
    public  void setTutorial(boolean valor){Tutorial=valor;}
    public  boolean getTutorial(){return Tutorial;}
    public  void setSonido(boolean valor){Sonido=valor;}
    public  boolean getSonido(){return Sonido;}

    public  void setMusica(boolean valor){Musica=valor;}
    public  boolean getMusica(){return Musica;}

    public  void setRejilla(boolean valor){Rejilla=valor;}
    public  boolean getRejilla(){return Rejilla;}

    public  void setNivel(int valor){nivel=valor;}
    public  int getNivel(){return nivel;}

    public  void setUsuario(int valor){usuario=valor;}
    public  int getUsuario(){return usuario;}
    public  void setRes(int valor){Res=valor;}
    public  int getRes(){return Res;}
    public  void setLeng(int valor){lenguaje=valor;}
    public  int getLeng(){return lenguaje;}
    public  void setZoom(float valor){zoom=valor;}
    public  float getZoom(){return zoom;}
    /**
     * Creates the instance on the first call; it is synchronized so two threads cannot create two
     * copies, though the setters themselves are not synchronized.
     */
    public static synchronized Variables getInstance(){
        if(instance==null){instance=new Variables();}
        return instance;}
}
