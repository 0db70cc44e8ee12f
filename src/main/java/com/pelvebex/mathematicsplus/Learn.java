/*
 * Lets the player choose which quiz categories are on and how many questions to ask, then starts
 * the quiz. The constructor copies the six Settings.seccion flags into activas. Taps in update
 * toggle those copies but move Settings.preguntasOpc directly. Only the start button writes
 * activas back to Settings, saves, and switches to Preguntas. draw reads the same activas and
 * preguntasOpc every frame, so the screen always shows the pending choice, and render runs update
 * before draw.
 */
package com.pelvebex.mathematicsplus;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Learning mode setup: which of the six categories are asked (Settings.seccion0..5, 1 = on) and
 * how many questions (10 * Settings.preguntasOpc), then the quiz in mode 1.
 */
public class Learn implements Screen {

    /**
     * Kept so the start button can switch the game to Preguntas.
     */
    Game game;

    /**
     * A fixed 320x480 view, centred by the next line, so every rectangle below is in these units
     * whatever the device's size.
     */
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle[] secciones = new Rectangle[6];
    Rectangle preguntasIzq;
    Rectangle preguntasDer;
    Rectangle empezar;
    Vector3 touchPoint;
    /**
     * Pending on/off flags, where index i matches Settings.seccion<i>. Taps change only this
     * array; Settings keeps its old flags until start is tapped.
     */
    int[] activas;

    public Learn(Game game) {
        this.game = game;

        guiCam = new OrthographicCamera(320, 480);
        guiCam.position.set(320/2, 480/2, 0);
        this.batcher = new SpriteBatch();

        // One 40-high row per category, from y 380 down to 170.
        for (int i = 0; i < 6; i++) {
            // The rows are 42 apart, leaving a 2-unit gap between them: row 0 spans y 380..420 and
            // row 5 spans 170..210.
            secciones[i] = new Rectangle(16, 380 - i*42, 288, 40);
        }
        // The left and right 108-wide ends of the band at y 106..156 are the count arrows. The
        // middle, x 108..212, only shows the count.
        preguntasIzq = new Rectangle(0, 106, 108, 50);
        preguntasDer = new Rectangle(212, 106, 108, 50);
        // The hit area spans the full width at y 30..89, wider than the button drawn at x 47..273.
        empezar = new Rectangle(0, 30, 320, 59);

        touchPoint = new Vector3();

        activas = new int[] {Settings.seccion0, Settings.seccion1, Settings.seccion2,
                Settings.seccion3, Settings.seccion4, Settings.seccion5};
    }

    /**
     * Counts the flags equal to 1; any other value counts as off. The toggle uses it to keep at
     * least one category on.
     */
    int seccionesActivas() {
        int total = 0;
        for (int i = 0; i < 6; i++) {
            if (activas[i] == 1) total++;
        }
        return total;
    }

    public void update(float deltaTime) {

        // Acts on the first frame of a touch only, so holding a finger down doesn't toggle a row
        // every frame.
        if(Gdx.input.justTouched()) {
            // Screen y grows downward; unproject maps the touch into the camera's 320x480 space
            // with y growing upward, matching the rectangles.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            for (int i = 0; i < 6; i++) {
                // Preguntas needs at least one category on, so the last one can't be switched off.
                if (OverlapTester.pointInRectangle(secciones[i], touchPoint.x, touchPoint.y)
                        && (activas[i] != 1 || seccionesActivas() > 1)) {
                    Assets.playSound(Assets.clickSound);
                    // 1 becomes 0, and any other value becomes 1. Example: with only row 5 on, a
                    // tap on row 5 fails the check because 1 > 1 is false, so no sound plays and
                    // nothing changes.
                    activas[i] = activas[i] == 1 ? 0 : 1;
                }
            }

            // Settings.preguntasOpc stays in 1..5, as the level arrows of Jugadores.
            if(OverlapTester.pointInRectangle(preguntasIzq, touchPoint.x, touchPoint.y) && Settings.preguntasOpc > 1) {
                Assets.playSound(Assets.clickSound);
                // Changes Settings at once, unlike the category flags, but is written to disk only
                // with the rest when start is tapped.
                Settings.preguntasOpc--;
            }
            if(OverlapTester.pointInRectangle(preguntasDer, touchPoint.x, touchPoint.y) && Settings.preguntasOpc < 5) {
                Assets.playSound(Assets.clickSound);
                Settings.preguntasOpc++;
            }

            // None of the rows, arrows and start area overlap, so a tap is handled by at most one
            // of them.
            if(OverlapTester.pointInRectangle(empezar, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                Settings.seccion0 = activas[0];
                Settings.seccion1 = activas[1];
                Settings.seccion2 = activas[2];
                Settings.seccion3 = activas[3];
                Settings.seccion4 = activas[4];
                Settings.seccion5 = activas[5];
                // Saving before the switch keeps the chosen categories and count for the next
                // launch, whether or not the quiz is finished.
                Settings.save();
                // draw still runs once more on this screen in this frame, and
                // MathematicsPlus.render then disposes it.
                game.setScreen(new Preguntas(game));
            }
        }
    }

    public void draw(float deltaTime) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.update();

        batcher.setProjectionMatrix(guiCam.combined);
        // The background covers the whole view, so it is drawn without blending; blending is
        // turned back on for the layered items.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 320, 480);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.logo, 28, 434, 263, 34);

        String[] nombres;
        // Names follow row order, so nombres[i] labels activas[i].
        if(Assets.idioma.equals("es")) {
            nombres = new String[] {"Suma", "Resta", "Multiplicaci\u00f3n", "Divisi\u00f3n", "Mix", "Porcentaje"};
        }else{
            nombres = new String[] {"Addition", "Subtraction", "Multiplication", "Division", "Mixed", "Percent"};
        }
        for (int i = 0; i < 6; i++) {
            Rectangle r = secciones[i];
            // A category that is on is filled, as the chosen sound option in Jugadores; one that
            // is off has its name dimmed.
            batcher.setColor(0,0,0.7f,0.3f);
            if (activas[i] == 1) batcher.draw(Assets.linea1, r.x, r.y, r.width, r.height);
            // Resets the tint so the edge lines aren't drawn with the translucent fill colour.
            batcher.setColor(1,1,1,1);
            // Two 2-high lines mark each row's bottom and top edges, on or off.
            batcher.draw(Assets.linea2, r.x, r.y, r.width, 2);
            batcher.draw(Assets.linea2, r.x, r.y + r.height - 2, r.width, 2);
            if (activas[i] != 1) Assets.font.setColor(1, 1, 1, 0.25f);
            Assets.font.draw(batcher, nombres[i], r.x + 12, r.y + 28);
            // Restored after each name so the dimming applies to that row alone.
            Assets.font.setColor(1, 1, 1, 1);
        }

        // Each arrow is dimmed at the end of the range it can no longer move past: the left one at
        // 1, the right one at 5.
        if(Settings.preguntasOpc==1){        Assets.font.setColor(1, 1, 1, 0.25f);       }
        Assets.font.draw(batcher, "<<", 26, 138);
        Assets.font.setColor(1, 1, 1, 1);
        if(Settings.preguntasOpc==5){        Assets.font.setColor(1, 1, 1, 0.25f);       }
        Assets.font.draw(batcher, ">>", 268, 138);
        Assets.font.setColor(1, 1, 1, 1);
        String texto;
        if(Assets.idioma.equals("es")) {
            // Ten questions per step, so preguntasOpc 2 reads "20 preguntas".
            texto = (Settings.preguntasOpc*10) + " preguntas";
        }else{
            texto = (Settings.preguntasOpc*10) + " questions";
        }
        // A wrap width of 0 with centre alignment centres the text on x 163.
        Assets.font.drawMultiLine(batcher, texto, 163, 138, 0, HAlignment.CENTER);

        batcher.setColor(0,1,0,0.9f);
        batcher.draw(Assets.boton, 47, 40, 226, 38);
        batcher.setColor(1,1,1,1);
        if(Assets.idioma.equals("es")) {
            texto="EMPEZAR";
        }else{
            texto="START";
        }
        Assets.font.drawMultiLine(batcher, texto, 160+3, 70, 0, HAlignment.CENTER);
        batcher.end();
    }

    @Override
    public void render(float delta) {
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
        // The batch is the one resource this screen creates; Assets' textures and fonts are not
        // disposed here.
        batcher.dispose();
    }
}
