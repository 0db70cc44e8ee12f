/*
 * Runs the main menu screen: on each frame, render first applies the latest touch and then redraws
 * the whole menu. Touches are mapped through a 320 by 480 camera and tested against fixed
 * rectangles. These change the shared Settings level and sound values, switch the language in
 * Assets, open the score or achievement views through the request handler, or save a play counter
 * and start a learn or play screen. Drawing reads the same shared values back, so a change shows
 * in the same frame, and a per-frame counter widens the four buttons one after another.
 */
package com.pelvebex.mathematicsplus;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class Jugadores implements Screen {

    /**
     * Set to 1 just before switching to Learn and 2 before switching to Preguntas; being static it
     * keeps its value after this screen is replaced.
     */
    public static byte juegoModo = 1;
    /**
     * Width driver for the first button, starting at 106 and grown by 20 on every draw until it
     * reaches 626.
     */
    int xx1=106;
    Game game;

    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle aprender;
    Rectangle jugar;
    Rectangle records;
    Rectangle logros;
    Rectangle son1;
    Rectangle son0;
    Rectangle nivelIzq;
    Rectangle nivelDer;
    public Random rand;
    Rectangle idioma;
    Vector3 touchPoint;
    TextureRegion idiomasES;
    TextureRegion idiomasEN;


    public Jugadores(Game game) {
        MathematicsPlus.myRequestHandler.showAds(false);
        MathematicsPlus.myRequestHandler.showBotonGoogle(true);

        this.game = game;

        // The camera covers 320 by 480 units with its centre at the middle, so coordinates run
        // from 0 to 320 and 0 to 480 with the origin at the bottom left, whatever the window size.
        guiCam = new OrthographicCamera(320, 480);
        guiCam.position.set(320/2, 480/2, 0);
        this.batcher = new SpriteBatch();

        // Touch areas in camera units, a little larger than the drawn buttons: jugar spans y 218
        // to 277 around the button drawn from 228 to 266.
        aprender = new Rectangle(0, 158, 320, 59);
        jugar = new Rectangle(0, 218, 320, 59);
        records = new Rectangle(0, 98, 320, 59);
        logros = new Rectangle(0, 38, 320, 59);
        son1 = new Rectangle(54, 293, 112, 46);
        son0 = new Rectangle(165, 293, 112, 46);
        nivelIzq = new Rectangle(0, 369, 108, 50);
        nivelDer = new Rectangle(212, 369, 108, 50);
        rand = new Random();
        // Covers both flags drawn at the bottom left; update splits it at x = 36 to tell them
        // apart.
        idioma = new Rectangle(0, 0, 72, 34);

        touchPoint = new Vector3();

        Assets.background = Assets.loadTexture("data/round1.png");
        // A 320 by 480 window into the background texture, shifted horizontally by
        // WorldRenderer.xFondo.
        Assets.backgroundRegion = new TextureRegion(Assets.background, (int)WorldRenderer.xFondo, 0, 320, 480);
        idiomasES = new TextureRegion(Assets.idiomasES,2,12,60,40);
        idiomasEN = new TextureRegion(Assets.loadTexture("data/items.png"), 240, 0, 46, 33);

    }

    public void update(float deltaTime) {


        if(Gdx.input.justTouched()) {
            // Unprojecting turns window pixels, with y growing downward, into camera units with y
            // growing upward, so the rectangles can be tested directly.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));


            if(OverlapTester.pointInRectangle(nivelIzq, touchPoint.x, touchPoint.y)) {
                // Keeps the level within 0 to 2; a tap on the left arrow at level 0 does nothing,
                // not even the click sound.
                if(Settings.nivel!=0) {
                Assets.playSound(Assets.clickSound);
                Settings.nivel--;
                }
            }
            if(OverlapTester.pointInRectangle(nivelDer, touchPoint.x, touchPoint.y)) {
                if(Settings.nivel!=2) {
                Assets.playSound(Assets.clickSound);
                Settings.nivel++;
                }
            }

            // Guarded so tapping the option that is already selected changes nothing and stays
            // silent.
            if(Settings.sonido!=1 && OverlapTester.pointInRectangle(son1, touchPoint.x, touchPoint.y)) {
                Settings.sonido=1;
                Assets.playSound(Assets.clickSound);
            }

            if(Settings.sonido!=0 && OverlapTester.pointInRectangle(son0, touchPoint.x, touchPoint.y)) {
                // Unlike the other taps, switching sound to 0 plays no click.
                Settings.sonido=0;
            }


            if(OverlapTester.pointInRectangle(aprender, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                juegoModo=1;
                // The counter is incremented and saved before the screen changes, so the count is
                // stored even if the new screen never returns here.
                Settings.partidasAprender++;
                Settings.save();
                MathematicsPlus.myRequestHandler.submitEvent("CgkIv6nP67sEEAIQGg");
                game.setScreen(new Learn(game));
            }

            if(OverlapTester.pointInRectangle(jugar, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                juegoModo=2;
                Settings.partidasJugar++;
                Settings.save();
                MathematicsPlus.myRequestHandler.submitEvent("CgkIv6nP67sEEAIQHA");
                game.setScreen(new Preguntas(game));
            }
            if(OverlapTester.pointInRectangle(records, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                MathematicsPlus.myRequestHandler.showScore();
            }
            if(OverlapTester.pointInRectangle(logros, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                MathematicsPlus.myRequestHandler.showAchievement();
            }
            if(OverlapTester.pointInRectangle(idioma, touchPoint.x, touchPoint.y)) {

                // The left half, x up to 36, picks "es" and the rest picks "en"; a touch at x = 50
                // selects "en". Tapping the flag of the current language plays no sound.
                if(touchPoint.x<=36 && !Assets.idioma.equals("es")){
                    Assets.playSound(Assets.clickSound);
                    Assets.idioma="es";
                }
                if(touchPoint.x>36 && !Assets.idioma.equals("en")){
                    Assets.playSound(Assets.clickSound);
                    Assets.idioma="en";
                }

                // The logo region is rebuilt on any tap in the flag area, taken from the items
                // texture at y 360 for Spanish and 410 otherwise.
                if(Assets.idioma.equals("es")){
                    Assets.logo = new TextureRegion(Assets.items,0,360,509,41);
                }else{
                    Assets.logo = new TextureRegion(Assets.items,0,410,509,41);
                }

            }



        }

    }

    public void draw(float deltaTime) {
        GLCommon gl=Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        // Red shows only where the opaque background does not cover the screen.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.update();

        batcher.setProjectionMatrix(guiCam.combined);
        // The full-screen background is drawn without blending as an opaque image, then blending
        // is turned on for the translucent overlays that follow.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 320, 480);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();



        //SONIDO

        batcher.setColor(1,1,1,1);
        //izq
        batcher.draw(Assets.linea2, 64, 300, 90, 2);
        batcher.draw(Assets.linea2, 64, 300, 2, 30);
        batcher.draw(Assets.linea2, 64, 330, 90, 2);
        //dcha
        batcher.draw(Assets.linea2, 64+90, 300, 2, 32);
        //izq
        batcher.draw(Assets.linea2, 64+90 + 12, 300, 90, 2);
        batcher.draw(Assets.linea2, 64+90+12, 300, 2, 30);
        batcher.draw(Assets.linea2, 64+90+12, 330, 90, 2);
        //dcha


        batcher.draw(Assets.linea2, 64+90+12+90, 300, 2, 32);

        // Translucent blue fill over the chosen sound box: the left box when sonido is 1, the
        // right box starting at x 166 when it is 0.
        batcher.setColor(0,0,0.7f,0.3f);
        if(Settings.sonido==1) batcher.draw(Assets.linea1, 64, 300, 90, 32);
        if(Settings.sonido==0) batcher.draw(Assets.linea1, 64+90+12, 300, 90, 32);

        //texto del select
        batcher.setColor(1,1,1,1);
        // Left empty if nivel is outside 0 to 2, in which case nothing is drawn between the
        // arrows.
        String level="";
        if(Assets.idioma.equals("es")) {
            if(Settings.nivel==0) level="Fácil";
            if(Settings.nivel==1) level="Medio";
            if(Settings.nivel==2) level="Difícil";
        }else{
            if(Settings.nivel==0) level="Easy";
            if(Settings.nivel==1) level="Medium";
            if(Settings.nivel==2) level="Hard";
        }

        //izq
        batcher.draw(Assets.linea2, 16+44, 377, 2, 36);
        //dcha
        batcher.draw(Assets.linea2, 258, 377, 2, 38);
        //marco
        batcher.draw(Assets.linea2, 16, 377, 288, 2);
        batcher.draw(Assets.linea2, 16, 377, 2, 36);
        batcher.draw(Assets.linea2, 16, 413, 288, 2);
        batcher.draw(Assets.linea2, 302, 377, 2, 38);

        // The arrow is dimmed to quarter alpha at the same limit that update enforces, and the
        // colour is restored right after because the font colour is shared by later text.
        if(Settings.nivel==0){        Assets.font.setColor(1, 1, 1, 0.25f);       }
        Assets.font.draw(batcher, "<<", 26, 407);
        if(Settings.nivel==0){        Assets.font.setColor(1, 1, 1, 1);       }

        if(Settings.nivel==2){        Assets.font.setColor(1, 1, 1, 0.25f);       }
        Assets.font.draw(batcher, ">>", 268, 407);
        if(Settings.nivel==2){        Assets.font.setColor(1, 1, 1, 1);       }
        float textoAncho=Assets.font.getBounds(level).width;
        // Centred on x = 163 by subtracting half the measured width; text 60 units wide starts at
        // x 133.
        Assets.font.draw(batcher, level, 163-textoAncho/2, 407);

        batcher.draw(Assets.linea1, 0, 366, 480, 1);
        //texto del sonido
        String sonido;
        String texto;
        if(Assets.idioma.equals("es")) {
            sonido="SONIDO";
        }else{
            sonido="SOUND";
        }
        textoAncho=Assets.font.getBounds(sonido).width;
        // The same half-width centring as the level text.
        Assets.font.draw(batcher, sonido, 160-textoAncho/2+3, 360);

        //opciones de sonido
        if(Assets.idioma.equals("es")) {
            texto="Sí";
        }else{
            texto="Yes";
        }
        Assets.font.drawMultiLine(batcher, texto, 112, 326, 0, HAlignment.CENTER);
        if(Assets.idioma.equals("es")) {
            texto="No";
        }else{
            texto="No";
        }
        Assets.font.drawMultiLine(batcher, texto, 216, 326, 0, HAlignment.CENTER);

        batcher.draw(Assets.linea1, 0, 289, 480, 1);

        // Starting at 106, twenty-six steps of 20 reach exactly 626, after which it stops; at that
        // value xx5 is 226, so the last button is fully open.
        if(xx1<626) xx1=xx1+20;

        // Each button lags the previous one by 100, so they open one after another. On the first
        // frame xx1 = 126, giving widths 26, -74, -174 and -274; a width below 0 is a button that
        // has not started to open, drawn as 0.
        int xx2=xx1-100;
        int xx3=xx1-200;
        int xx4=xx1-300;
        int xx5=xx1-400;

        // Each width is capped at the full button width of 226.
        if(xx2>226) xx2=226;
        if(xx3>226) xx3=226;
        if(xx4>226) xx4=226;
        if(xx5>226) xx5=226;
        if(xx2<0) xx2=0;
        if(xx3<0) xx3=0;
        if(xx4<0) xx4=0;
        if(xx5<0) xx5=0;

        //botones
        batcher.setColor(0,1,0,0.9f);
        // x = 160 - w/2 keeps the button centred as it grows; at full width 226 it starts at x 47.
        batcher.draw(Assets.boton, 160-xx2/2, 228, xx2, 38);
        // The label appears only once the width passes 200, near the end of that button's opening.
        if(xx2>200) {
            if(Assets.idioma.equals("es")) {
                texto="JUGAR";
            }else{
                texto="PLAY";
            }
            Assets.font.drawMultiLine(batcher, texto, 160+3, 258, 0, HAlignment.CENTER);
        }

        batcher.draw(Assets.boton, 160-xx3/2, 168, xx3, 38);
        if(xx3>200) {
            if(Assets.idioma.equals("es")) {
                texto="APRENDER";
            }else{
                texto="LEARN";
            }
            Assets.font.drawMultiLine(batcher, texto, 160+3, 198, 0, HAlignment.CENTER);
        }

        batcher.setColor(0,0.5f,1f,0.9f);
        batcher.draw(Assets.boton, 160-xx4/2, 108, xx4, 38);
        if(xx4>200) {
                texto="RANKING";
            Assets.font.drawMultiLine(batcher, texto, 160+3, 138, 0, HAlignment.CENTER);
        }

        batcher.draw(Assets.boton, 160-xx5/2, 48, xx5, 38);
        if(xx5>200) {
            if(Assets.idioma.equals("es")) {
                texto="LOGROS";
            }else{
                texto="ACHIEVEMENTS";
                // The longer English word is squeezed horizontally to 0.88 of its width.
                Assets.font.setScale(0.88f, 1);
            }
            Assets.font.drawMultiLine(batcher,texto, 160+3, 78, 0, HAlignment.CENTER);
            // The scale is reset on both language branches, so later text is drawn at normal size.
            Assets.font.setScale(1);
        }

        batcher.setColor(1,1,1,1);

        batcher.draw(Assets.logo, 28, 434, 263, 34);


        batcher.draw(Assets.linea1, 0, 24, 480, 1);
        // The version string is right-aligned so that its right edge sits at x 319.
        textoAncho=Assets.font.getBounds(Settings.versionJuego).width;

        Assets.font.draw(batcher, Settings.versionJuego, 319-textoAncho, 22);
        Assets.font.setColor(1, 1, 1, 1);
                
        // Both flags lie inside the idioma rectangle, Spanish from x 4 to 34 and English from 38
        // to 68, on either side of the x = 36 split.
        batcher.draw(idiomasES, 4, 2, 30, 20);
        batcher.draw(idiomasEN, 38, 2, 30, 20);


        batcher.end();

    }

    @Override
    public void render(float delta) {
        // Update runs before draw, so a tap's effect is visible in the same frame.
        update(delta);
        draw(delta);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Releases the sprite batch created in the constructor.
        batcher.dispose();
    }
}
