/*
 * Holds the game's textures, regions, font and sounds in static fields and fills them in load(),
 * which also settles the UI language and writes the localized title and store link into Settings.
 * Every region is cut from the one items.png sheet. load() needs a running libGDX context and must
 * run before code that reads idioma or these fields.
 */
package com.pelvebex.mathematicsplus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Locale;

public class Assets {    
    public static Texture items;
    public static TextureRegion boton;
    public static TextureRegion logo;
    public static TextureRegion linea1;
    public static TextureRegion linea2;
    public static TextureRegion botonRespuestas;
    public static Texture background;
    public static TextureRegion backgroundRegion;
    public static TextureRegion bomba;
    public static TextureRegion tnt;

    /**
     * Null means undecided; load() consults the device locale only while it is still null, so a
     * value set earlier is kept.
     */
    public static String idioma = null;
    /**
     * Set when this class initializes; a later reassignment of Settings.urlRecords does not change
     * it.
     */
    public static String url = Settings.urlRecords;
    public static String archivoapk;
    
    public static Texture idiomasES;
    public static Texture idiomasEN;
    
    public static BitmapFont font;
    
    public static Sound de;
    public static Sound hitSound;
    public static Sound clickSound;
    public static Sound highJumpSound;
    public static Sound acierto;
    public static Sound fallo;

    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
    }

    public static void load() {
    	if (idioma == null) {
			idioma = Locale.getDefault().getLanguage();
			// Any language but Spanish collapses to "en": a device set to "fr" ends with idioma
			// "en".
			if (!idioma.equals("es")) {
				idioma = "en";
			}
		}
		if (idioma.equals("es")) {
			Settings.tituloJuego = "Matemáticas Plus";
		}else{
			Settings.tituloJuego = "Mathematics Plus";
		}

        archivoapk = "googleplay";
        Settings.urlTienda = "https://play.google.com/store/apps/details?id=com.example.mathematicsplus";

    	items = loadTexture("data/items.png");
    	
    	idiomasES = loadTexture("data/64/es.png");
    	idiomasEN = loadTexture("data/64/gb.png");
    	
        // Regions are pixel rectangles of items.png given as x, y, width, height; these two are
        // single pixels.
        linea1 = new TextureRegion(items, 107, 38, 1, 1);
		linea2 = new TextureRegion(items, 47, 17, 1, 1);
		boton = new TextureRegion(items, 60, 192, 452, 76);
		// The two logo strips are 509 by 41 pixels and sit 50 pixels apart, at y 360 for Spanish
		// and y 410 otherwise.
		if (idioma.equals("es")) {
			logo = new TextureRegion(items, 0, 360, 509, 41);
		}else{
			logo = new TextureRegion(items, 0, 410, 509, 41);
		}
		botonRespuestas = new TextureRegion(items, 0, 478, 226, 32);
		
		bomba = new TextureRegion(items, 0, 0, 64, 64);
		tnt = new TextureRegion(items, 66, 0, 64, 64);
		
		// The false argument leaves the font unflipped, for y-up coordinates.
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"), Gdx.files.internal("data/font.png"), false);
    	
		de = Gdx.audio.newSound(Gdx.files.internal("data/de.ogg"));
		hitSound = Gdx.audio.newSound(Gdx.files.internal("data/hit.ogg"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("data/click.ogg"));
        highJumpSound = Gdx.audio.newSound(Gdx.files.internal("data/highjump.ogg"));
        acierto = Gdx.audio.newSound(Gdx.files.internal("data/acierto.ogg"));
        fallo = Gdx.audio.newSound(Gdx.files.internal("data/fallo.ogg"));
    }
    
    public static void playSound(Sound sound) {
		// Sounds play only when Settings.sonido is exactly 1, at full volume; any other value
		// mutes them.
		if (Settings.sonido==1) {
			sound.play(1);
		}
	}
}
