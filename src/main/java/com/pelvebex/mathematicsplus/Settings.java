/*
 * Holds the game's progress and options in static fields that other classes read and set directly,
 * and stores them as one slash-separated line in an external file. save writes the fields in a
 * fixed order and load parses them back in that same order, so the two formats must change
 * together. If load fails partway, the fields it has already parsed keep their new values and the
 * rest keep whatever they held before.
 */
package com.pelvebex.mathematicsplus;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	
	public static int nivel = 0;
	public static int partidasAprender = 0;
	public static int partidasJugar = 0;

	public static String urlTienda;
	
	public static int seccion0 = 1;
	public static int seccion1 = 1;
	public static int seccion2 = 1;
	public static int seccion3 = 1;
	public static int seccion4 = 1;	
	public static int seccion5 = 1;	
	
	public static String tusrecords;
	public static int recordJugador;
	
	public static int preguntasOpc = 1;
	public static int sonido = 1;
	
	/**
	 * Relative name that libGDX resolves against external storage; both load and save use it.
	 */
	public static final String file = ".mathematicsplus";
	
	public static String versionJuego = "v1.5.aclvyy";
	public static String tituloJuego;
	
	public static String urlRecords = "http://records.example/mathematicsplus.asp?v=10";
	public static String urlMarket = "market://details?id=com.pelvebex.mathematicsplus";
	public static String adMobBanner = "ADMOB_BANNER_ID";
	public static String adMobBannerRanking = "ADMOB_BANNER_RANKING_ID";

	public static String adMobIntersticial = "ADMOB_INTERSTITIAL_ID";

		
	/**
	 * Reads only the first line of the file. Any failure, such as a missing file, a short line or
	 * a non-numeric field, ends parsing silently at that point.
	 */
	public static void load() {
	   BufferedReader in = null;
	   try {
	      in = new BufferedReader(new InputStreamReader(Gdx.files.external(file).read()));
	      String datos = in.readLine();
	      
	      // Only the first character becomes nivel, so the separator scan below starts at index 1.
	      // That skips the slash that save writes right after nivel.
	      nivel = Integer.parseInt(datos.substring(0, 1));
	      
	      int barra2=0;
	      int barra3=0;
	      int barra4=0;
	      int barra5=0;
	      int barra6=0;
	      int barra7=0;	      
	      int barra8=0;
	      int barra9=0;
	      int barra10=0;	  
	      int barra11=0;
	      int barra12=0;

	      // Example: for "3/5/2/1/1/1/1/1/1/1/1/es", barra2 is 1 and barra3 is 3, which gives
	      // partidasJugar 5, partidasAprender 2 and later idioma "es".
	      barra2 = datos.indexOf('/',1);
	      barra3 = datos.indexOf('/', barra2+1);
	      barra4 = datos.indexOf('/', barra3+1);	      
	      barra5 = datos.indexOf('/', barra4+1);	      
	      barra6 = datos.indexOf('/', barra5+1);	      
	      barra7 = datos.indexOf('/', barra6+1);
	      barra8 = datos.indexOf('/', barra7+1);
	      barra9 = datos.indexOf('/', barra8+1);
	      barra10 = datos.indexOf('/', barra9+1);
	      barra11 = datos.indexOf('/', barra10+1);
	      barra12 = datos.indexOf('/', barra11+1);
	      
	      
	      partidasJugar = Integer.parseInt(datos.substring(barra2+1, barra3));	      
	      partidasAprender = Integer.parseInt(datos.substring(barra3+1, barra4));
	      seccion0 = Integer.parseInt(datos.substring(barra4+1, barra5));
	      seccion1 = Integer.parseInt(datos.substring(barra5+1, barra6));
	      seccion2 = Integer.parseInt(datos.substring(barra6+1, barra7));
	      seccion3 = Integer.parseInt(datos.substring(barra7+1, barra8));
	      seccion4 = Integer.parseInt(datos.substring(barra8+1, barra9));
	      seccion5 = Integer.parseInt(datos.substring(barra9+1, barra10));	      
	      preguntasOpc = Integer.parseInt(datos.substring(barra10+1, barra11));
	      sonido = Integer.parseInt(datos.substring(barra11+1, barra12));
	      // Everything after the twelfth slash becomes the language, so that value may itself
	      // contain slashes.
	      Assets.idioma = datos.substring(barra12+1, datos.length());
	      
	   } catch (Throwable e) {
	      // :( It's ok we have defaults
	   } finally {
	      // Closing happens in finally so the reader is released even when parsing throws.
	      if (in != null) try { in.close(); } catch (IOException e) { }
	   }
	}
	
	public static void save() {
	   BufferedWriter out = null;
	   try {
	      // write(false) replaces the file instead of appending to it, so load always reads the
	      // latest single line.
	      out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(file).write(false)));	         	      
	      // The field order here must match the indexes that load parses.
	      out.write(nivel+"/"+partidasJugar+"/"+partidasAprender+"/"+seccion0+"/"+seccion1+"/"+seccion2+"/"+seccion3+"/"+seccion4+"/"+seccion5+"/"+preguntasOpc+"/"+sonido+"/"+Assets.idioma);	      
	   } catch (Throwable e) {
	   } finally {
	      if (out != null) try { out.close(); } catch (IOException e) { }
	   }
	}
}
