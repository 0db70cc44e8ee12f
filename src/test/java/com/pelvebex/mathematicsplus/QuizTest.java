/*
 * Plays quizzes from the menu and through Learn, and checks scoring, lives, powers, achievements,
 * the end screen and the questions themselves. AppHost's answer, right and wrong drive each
 * question. result recomputes the expected answer from the operation text shown.
 */
package com.pelvebex.mathematicsplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.badlogic.gdx.graphics.Mesh;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class QuizTest extends AppHost {

	@Test
	public void aRightAnswerScoresAndTheNextCategoryFollows() {
		start();
		play(0);
		answer(right());
		assertEquals(1, quiz().bien[0]);
		assertTrue(Preguntas.puntos >= 110);
		assertEquals(4, Preguntas.vidas);
		// Categories come in order, so category 1 follows category 0.
		assertEquals(1, quiz().aleatJuego);
		assertEquals(Preguntas.GAME_READY, Preguntas.state);
	}

	@Test
	public void aWrongAnswerCostsALifeAndStaysShownUntilOk() {
		start();
		play(0);
		World.tiempo = 15;
		// wrong() is read before the tap, while the question is still showing.
		app.tap(160, 218 - wrong() * 56);
		World.tiempo = 0;
		app.frames(5);
		// The clock holding at 5000 over five frames shows the question waits for OK instead of
		// moving on.
		assertEquals(5000, World.tiempo, 0);
		assertEquals(3, Preguntas.vidas);
		assertEquals(1, quiz().mal[0]);
		app.tap(270, 198);
		assertTrue(World.tiempo > 16 && World.tiempo < 5000);
	}

	@Test
	public void aTimedOutQuestionCountsAsAMiss() {
		start();
		play(0);
		answer(-1);
		assertEquals(1, quiz().mal[0]);
		assertEquals(3, Preguntas.vidas);
		assertEquals(1, quiz().aleatJuego);
	}

	@Test
	public void bombAndTntHideWrongAnswersAndTapsOnHiddenOnesAreIgnored() {
		start();
		play(0);
		Preguntas q = quiz();
		World.tiempo = 15;
		// Each tap at x 230 spends one bombaPower; bomba then names a wrong slot, never the right
		// one.
		app.tap(230, 395);
		assertTrue(q.bomba >= 0 && q.bomba != q.aleatRespuesta);
		app.tap(230, 395);
		assertEquals(2, q.bombaPower);
		// Picks the lowest slot that is neither the right one nor bomba.
		int hidden = 0;
		while (hidden == q.aleatRespuesta || hidden == q.bomba) hidden++;
		app.tap(160, 218 - hidden * 56);
		app.tap(280, 395);
		assertEquals(1, q.tntPower);
		app.tap(160, 218 - q.bomba * 56);
		// Taps on hidden slots must change nothing: the state is still ready and no miss is
		// counted.
		assertEquals(Preguntas.GAME_READY, Preguntas.state);
		assertEquals(0, q.maltot);
		answer(right());
		// With TNT on, a bomb is refused.
		World.tiempo = 15;
		app.tap(280, 395);
		app.tap(230, 395);
		assertEquals(-1, q.bomba);
		assertEquals(2, q.bombaPower);
		assertEquals(0, q.tntPower);
	}

	@Test
	public void streaksGivePowersAndAchievementsAndTheLevelEndsOnItsCount() {
		start();
		app.activity.signIn();
		play(0);
		Preguntas q = quiz();
		for (int i = 1; i <= 40; i++) {
			assertEquals(0, q.finalPartida);
			answer(right());
			if (i == 5) assertEquals(4, q.bombaPower);
			if (i == 12) assertEquals(3, q.tntPower);
		}
		// At level 0, forty right answers end the game.
		assertEquals(1, q.finalPartida);
		assertEquals(new HashSet<String>(Arrays.asList("CgkIv6nP67sEEAIQAg", "CgkIv6nP67sEEAIQBA", "CgkIv6nP67sEEAIQBQ",
				"CgkIv6nP67sEEAIQBg", "CgkIv6nP67sEEAIQBw", "CgkIv6nP67sEEAIQCg", "CgkIv6nP67sEEAIQHQ")),
				app.activity.gamesClient.achievements);
		assertEquals(Long.valueOf(Preguntas.puntos), app.activity.gamesClient.scores.get(MathematicsPlusAndroid.LEADERBOARD_ID));
	}

	@Test
	public void theGameEndsOnLivesAndItsEndScreenRanksSharesAndStartsAnew() {
		start();
		String meshes = Mesh.getManagedStatus();
		app.activity.signIn();
		play(0);
		Preguntas q = quiz();
		answer(right());
		for (int i = 0; i < 4; i++) answer(wrong());
		assertEquals(1, q.finalPartida);
		assertEquals(0, q.bombaBonus);
		assertArrayEquals(new int[] {1, 2, 1}, Arrays.copyOf(q.mal, 3));
		assertEquals(Long.valueOf(Preguntas.puntos), app.activity.gamesClient.scores.get(MathematicsPlusAndroid.LEADERBOARD_ID));
		app.tap(160, 154);
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", started().getAction());
		// aleator decides what the middle end-screen button does: 0.2 gives the share chooser and
		// 0.7 the store link.
		q.aleator = 0.2f;
		app.tap(160, 96);
		// One frame lets MathematicsPlus.render act on the flag the tap raised.
		app.frames(1);
		assertEquals(Intent.ACTION_CHOOSER, started().getAction());
		q.aleator = 0.7f;
		app.tap(160, 96);
		app.frames(1);
		assertEquals(Settings.urlTienda, started().getDataString());
		app.tap(160, 34);
		assertTrue(screen() instanceof Jugadores);
		// The screens left behind have let their sprite batches go.
		assertEquals(meshes, Mesh.getManagedStatus());
	}

	/** Through Learn, all six categories in turn, 50 questions at each level. */
	@Test
	public void everyCategoryAtEveryLevelHasOneRightAnswerAmongFourDistinct() {
		start();
		// Five steps make 50 questions in each Learn run.
		Settings.preguntasOpc = 5;
		for (int nivel = 0; nivel < 3; nivel++) {
			Settings.nivel = nivel;
			// From the menu into Learn, then start with all six categories on from reset.
			app.tap(160, 187);
			app.tap(160, 60);
			for (int i = 0; i < 50; i++) {
				Preguntas q = quiz();
				// With all six on, categories come round in order 0 to 5.
				assertEquals(i % 6, q.aleatJuego);
				assertEquals(4, new HashSet<String>(Arrays.asList(q.respuesta)).size());
				// respuesta[0] holds the right value, whichever slot shows it.
				assertEquals(q.operacion, result(q.operacion), Integer.parseInt(q.respuesta[0]));
				answer(right());
			}
			assertEquals(50, quiz().bientot);
			app.tap(160, 34);
		}
	}

	/**
	 * Strips brackets and percent signs and splits on spaces, so "(3 * 4) + 2" gives 3, *, 4, +, 2
	 * and 3*4+2 = 14. A division must be exact. Any other operator gives a*b/100 in integer
	 * division.
	 */
	static int result(String operacion) {
		String[] t = operacion.replaceAll("[()%]", "").trim().split("\\s+");
		int a = Integer.parseInt(t[0]), b = Integer.parseInt(t[2]);
		switch (t[1]) {
		case "+": return a + b;
		case "-": return a - b;
		case "*": return t.length > 3 ? a * b + Integer.parseInt(t[4]) : a * b;
		case "/": assertEquals(0, a % b); return a / b;
		default: return a * b / 100;
		}
	}
}
