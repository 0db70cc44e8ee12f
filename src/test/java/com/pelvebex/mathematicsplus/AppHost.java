/*
 * Base class for the app tests. Each test starts the real activity on a GLThread, which drives
 * frames, taps and keys, and the helpers reach into the current screen. Before every test, reset
 * puts the game's statics and the saved record back; after it, stop shuts the thread.
 */
package com.pelvebex.mathematicsplus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

import host.GLThread;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does, and plays it through taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

	GLThread<MathematicsPlusAndroid> app;

	/** The sandbox keeps the game's statics from test to test: back to a first start's. */
	@Before
	public void reset() {
		Settings.nivel = Settings.partidasJugar = Settings.partidasAprender = 0;
		Settings.seccion0 = Settings.seccion1 = Settings.seccion2 = Settings.seccion3 = Settings.seccion4 = Settings.seccion5 = 1;
		Settings.preguntasOpc = Settings.sonido = 1;
		// A null language lets the next start take the language from the device again.
		Assets.idioma = null;
		// With the record gone, Settings.load finds no file and the values above stay in force.
		record().delete();
	}

	static File record() {
		return new File(Environment.getExternalStorageDirectory(), Settings.file);
	}

	void start() {
		app = new GLThread<MathematicsPlusAndroid>(MathematicsPlusAndroid.class);
	}

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	Screen screen() {
		// The activity's listener is the MathematicsPlus game, so this reads its current screen.
		return ((Game) app.activity.getApplicationListener()).getScreen();
	}

	Preguntas quiz() {
		return (Preguntas) screen();
	}

	Intent started() {
		return shadowOf(app.activity).getNextStartedActivity();
	}

	/** From the menu: PLAY (mode 2) at the given level. */
	void play(int nivel) {
		Settings.nivel = nivel;
		app.tap(160, 247);
	}

	int right() {
		return quiz().aleatRespuesta;
	}

	int wrong() {
		// The slot after the right one, wrapping 3 to 0, so it always differs from right().
		return (quiz().aleatRespuesta + 1) % 4;
	}

	/**
	 * Taps answer slot (none when -1), lets the clock run out, takes OK where the answer waits for it
	 * and, unless the game ends, goes on to the next question.
	 */
	void answer(int slot) {
		World.tiempo = 15;
		if (slot >= 0) app.tap(160, 218 - slot * 56);
		World.tiempo = 0;
		app.frames(1);
		// A clock held at 5000 marks a wrong or missed answer waiting for OK, as QuizTest checks
		// after a wrong tap.
		if (World.tiempo == 5000) app.tap(270, 198);
		if (quiz().finalPartida == 0) {
			World.tiempo = 15.9f;
			app.frames(1);
		}
	}
}
