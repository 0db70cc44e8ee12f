/*
 * Checks how the app starts and what it keeps between starts: the menu as first screen, the
 * language from the device or the record, saving and loading the record, share and store requests,
 * the back key's exit dialog, and the question clock across a pause.
 */
package com.pelvebex.mathematicsplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppHost {

	@Test
	public void startsOnTheMenuWithTheDefaultsAndTheDeviceLanguage() {
		start();
		assertTrue(screen() instanceof Jugadores);
		// Without a record, the language follows the device, which is English under the default
		// qualifiers.
		assertEquals("en", Assets.idioma);
		assertEquals("Mathematics Plus", Settings.tituloJuego);
		assertEquals(0, Settings.nivel);
		assertTrue(app.activity.botonGoogle.isShown());
	}

	@Test
	@Config(qualifiers = "es")
	public void takesSpanishFromTheDevice() {
		start();
		assertEquals("es", Assets.idioma);
		assertEquals("Matem\u00e1ticas Plus", Settings.tituloJuego);
	}

	@Test
	public void aSavedRecordIsInForceWhenTheMenuShows() throws Exception {
		try (FileWriter out = new FileWriter(record())) {
			// In save order: level 2, 7 and 3 games, six category flags, count step 4, sound 0,
			// Spanish.
			out.write("2/7/3/1/0/1/0/1/0/4/0/es");
		}
		start();
		assertEquals("es", Assets.idioma);
		assertEquals(2, Settings.nivel);
		assertEquals(7, Settings.partidasJugar);
		assertEquals(3, Settings.partidasAprender);
		assertEquals(0, Settings.seccion1);
		assertEquals(4, Settings.preguntasOpc);
		assertEquals(0, Settings.sonido);
	}

	@Test
	public void settingsSavedThenLoadedGiveTheSameRecord() throws Exception {
		start();
		Settings.nivel = 1;
		Settings.partidasJugar = 12;
		Settings.seccion5 = 0;
		Settings.preguntasOpc = 3;
		Assets.idioma = "es";
		Settings.save();
		// Level 1, 12 and 0 games, category 5 off, count step 3, sound 1, Spanish.
		assertEquals("1/12/0/1/1/1/1/1/0/3/1/es", new String(Files.readAllBytes(record().toPath())));
		Settings.nivel = Settings.partidasJugar = 0;
		Settings.seccion5 = Settings.preguntasOpc = 1;
		Assets.idioma = null;
		Settings.load();
		assertEquals(1, Settings.nivel);
		assertEquals(12, Settings.partidasJugar);
		assertEquals(0, Settings.seccion5);
		assertEquals(3, Settings.preguntasOpc);
		assertEquals("es", Assets.idioma);
	}

	@Test
	public void aMissingOrMalformedRecordKeepsWhatWasThere() throws Exception {
		start();
		Settings.partidasAprender = 6;
		// reset deleted the record, so load finds nothing and keeps 6.
		Settings.load();
		assertEquals(6, Settings.partidasAprender);
		try (FileWriter out = new FileWriter(record())) {
			out.write("2/5/x/0");
		}
		Settings.load();
		// Fields before the bad one are read, the rest keep their values.
		assertEquals(2, Settings.nivel);
		assertEquals(5, Settings.partidasJugar);
		assertEquals(6, Settings.partidasAprender);
		assertEquals(1, Settings.seccion0);
	}

	@Test
	public void shareAndMoreGamesReachTheAndroidSide() {
		start();
		MathematicsPlus.compartirInfo = true;
		app.frames(1);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("I recommend you this game: Mathematics Plus, you can download free at " + Settings.urlTienda,
				send.getStringExtra(Intent.EXTRA_TEXT));
		Assets.idioma = "es";
		MathematicsPlus.compartirInfo = true;
		// Two frames, but the request is served once, so only one chooser starts, as the null
		// check below confirms.
		app.frames(2);
		chooser = started();
		assertEquals("Compartir", chooser.getStringExtra(Intent.EXTRA_TITLE));
		send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Te recomiendo este juego: "));
		assertEquals(null, started());

		MathematicsPlus.enviarURL = true;
		app.frames(2);
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Settings.urlTienda, view.getDataString());
		assertEquals(null, started());
	}

	@Test
	public void theBackKeyAsksOnceToExit() {
		start();
		// Held over five frames, the key still opens a single dialog because atras blocks repeats.
		app.key(KeyEvent.KEYCODE_BACK, 5);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		// Below five games the rate button only cancels.
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		app.idle();
		assertEquals(null, started());
		assertTrue(!dialog.isShowing());

		// 3 + 2 makes five games, which turns the neutral button into rating.
		Settings.partidasJugar = 3;
		Settings.partidasAprender = 2;
		app.key(KeyEvent.KEYCODE_BACK, 1);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate 5 Stars", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		app.idle();
		assertEquals(Settings.urlMarket, started().getDataString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		app.idle();
		app.idle();
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void pausingDuringAQuestionHalvesItsClock() {
		start();
		play(0);
		World.tiempo = 10;
		// The clock was set to 10 and is expected to drop to half.
		app.whileDrawing(() -> app.controller.pause());
		// Frames drawn before the pause took their time off the clock.
		assertEquals(5, World.tiempo, 0.2f);
	}
}
