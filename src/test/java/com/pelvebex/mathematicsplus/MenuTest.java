/*
 * Plays the main menu and the Learn setup by tapping and checks the settings, the saved record,
 * the Play Games events and the screens that follow. Tap positions are in the screens' own units:
 * y 400 - 42*i falls inside Learn's row i, which spans 380 - 42*i to 420 - 42*i.
 */
package com.pelvebex.mathematicsplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MenuTest extends AppHost {

	@Test
	public void levelArrowsStayWithinEasyToHard() {
		start();
		// Three taps right from level 0 stop at 2; after one left, two more show the floor at 0.
		for (int i = 0; i < 3; i++) app.tap(260, 390);
		assertEquals(2, Settings.nivel);
		app.tap(50, 390);
		assertEquals(1, Settings.nivel);
		app.tap(50, 390);
		app.tap(50, 390);
		assertEquals(0, Settings.nivel);
	}

	@Test
	public void theMenuButtonsOpenFromNoWidth() {
		start();
		Jugadores menu = (Jugadores) screen();
		List<Float> widths = new ArrayList<Float>();
		app.run(() -> {
			// Both changes are made on the render thread, so the next frame draws with them and
			// the overriding batch records each button width.
			menu.xx1 = 106;
			menu.batcher = new SpriteBatch() {
				@Override
				public void draw(TextureRegion region, float x, float y, float width, float height) {
					if (region == Assets.boton) widths.add(width);
					super.draw(region, x, y, width, height);
				}
			};
		});
		app.frames(1);
		assertEquals(Arrays.asList(26f, 0f, 0f, 0f), widths);
	}

	@Test
	public void soundAndLanguageChoices() {
		start();
		app.tap(220, 315);
		assertEquals(0, Settings.sonido);
		app.tap(100, 315);
		assertEquals(1, Settings.sonido);
		app.tap(10, 10);
		assertEquals("es", Assets.idioma);
		app.tap(50, 10);
		assertEquals("en", Assets.idioma);
	}

	@Test
	public void playCountsTheGameSendsTheEventAndOpensTheQuiz() throws Exception {
		start();
		app.activity.signIn();
		play(1);
		assertTrue(screen() instanceof Preguntas);
		assertEquals(2, Jugadores.juegoModo);
		assertEquals(1, Settings.partidasJugar);
		// The record is
		// nivel/partidasJugar/partidasAprender/seccion0..5/preguntasOpc/sonido/idioma, here level
		// 1 with one game played.
		assertEquals("1/1/0/1/1/1/1/1/1/1/1/en", new String(Files.readAllBytes(record().toPath())));
		// The event counts once because sign-in came before the tap.
		assertEquals(Integer.valueOf(1), app.activity.gamesClient.events.get("CgkIv6nP67sEEAIQHA"));
		assertEquals(4, Preguntas.vidas);
	}

	@Test
	public void learnCountsTheGameSendsTheEventAndOpensItsSetup() {
		start();
		app.activity.signIn();
		app.tap(160, 187);
		assertTrue(screen() instanceof Learn);
		assertEquals(1, Jugadores.juegoModo);
		assertEquals(1, Settings.partidasAprender);
		assertEquals(Integer.valueOf(1), app.activity.gamesClient.events.get("CgkIv6nP67sEEAIQGg"));
	}

	@Test
	public void rankingAndAchievementsOpenTheirScreens() {
		start();
		app.activity.signIn();
		app.tap(160, 127);
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", started().getAction());
		app.tap(160, 67);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", started().getAction());
	}

	/** Learn with only multiplication and division, 20 questions. */
	@Test
	public void learnAsksTheChosenCategoriesForTheChosenCount() {
		start();
		app.tap(160, 187);
		// Switches off rows 0, 1, 4 and 5, leaving Multiplication and Division.
		for (int i : new int[] {0, 1, 4, 5}) app.tap(160, 400 - 42 * i);
		// One right-arrow tap moves the count step from 1 to 2, that is 20 questions.
		app.tap(260, 131);
		app.tap(160, 60);
		assertTrue(screen() instanceof Preguntas);
		assertEquals(0, Settings.seccion0);
		assertEquals(1, Settings.seccion2);
		assertEquals(2, Settings.preguntasOpc);
		assertTrue(record().exists());
		for (int i = 0; i < 20; i++) {
			int categoria = quiz().aleatJuego;
			assertTrue(categoria == 2 || categoria == 3);
			assertEquals(0, quiz().finalPartida);
			// Alternating right and wrong over 20 questions gives 10 of each, as the totals below
			// check.
			answer(i % 2 == 0 ? right() : wrong());
		}
		assertEquals(1, quiz().finalPartida);
		assertEquals(10, quiz().bien[2] + quiz().bien[3]);
		assertEquals(10, quiz().maltot);
	}

	@Test
	public void learnRefusesNoCategoryAndCountsPastTheEnds() {
		start();
		app.tap(160, 187);
		Learn learn = (Learn) screen();
		// Switching off all six in order leaves row 5 on, since the last active row can't be
		// turned off.
		for (int i = 0; i < 6; i++) app.tap(160, 400 - 42 * i);
		assertEquals(1, learn.activas[5]);
		assertEquals(1, learn.seccionesActivas());
		// A left tap at 1 stays at 1, and five right taps from 1 stop at 5.
		app.tap(50, 131);
		assertEquals(1, Settings.preguntasOpc);
		for (int i = 0; i < 5; i++) app.tap(260, 131);
		assertEquals(5, Settings.preguntasOpc);
	}
}
