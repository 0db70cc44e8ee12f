/*
 * Checks the Android half of the app under Robolectric: Play Games calls gated by sign-in, banner
 * and button visibility, the market link and the app wall dialog. Each test starts the activity
 * through AppHost. It reads launched activities from the shadow activity's queue of started
 * intents, which started() takes one at a time.
 */
package com.pelvebex.mathematicsplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AndroidSideTest extends AppHost {

	@Test
	public void scoresEventsAndAchievementsReachPlayGamesOnlyWhenSignedIn() {
		// While signed out, none of the three calls may reach the client's records.
		start();
		MathematicsPlusAndroid handler = app.activity;
		handler.submitScore(500);
		handler.submitEvent("e");
		handler.unlockAchievement("a");
		assertTrue(handler.gamesClient.scores.isEmpty() && handler.gamesClient.events.isEmpty()
				&& handler.gamesClient.achievements.isEmpty());
		// performClick runs the listener set in onCreate, which signs in.
		handler.botonGoogle.performClick();
		assertTrue(handler.isSignedIn());
		handler.submitScore(500);
		handler.submitEvent("e");
		handler.unlockAchievement("a");
		assertEquals(Long.valueOf(500), handler.gamesClient.scores.get(MathematicsPlusAndroid.LEADERBOARD_ID));
		assertEquals(Integer.valueOf(1), handler.gamesClient.events.get("e"));
		assertTrue(handler.gamesClient.achievements.contains("a"));
		handler.signOut();
		assertFalse(handler.isSignedIn());
	}

	@Test
	public void screensAskForSignInFirst() {
		start();
		// The first call signs in instead of opening a screen, so no activity starts.
		app.activity.showAchievement();
		assertNull(started());
		assertTrue(app.activity.isSignedIn());
		app.activity.showAchievement();
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", started().getAction());
	}

	@Test
	public void bannerAndSignInButtonShowAndHide() {
		start();
		assertEquals(View.GONE, app.activity.adView.getVisibility());
		assertEquals(View.VISIBLE, app.activity.botonGoogle.getVisibility());
		app.activity.showAds(true);
		app.activity.showBotonGoogle(false);
		// Both visibility changes were posted to the UI thread; idle runs them before the checks.
		app.idle();
		assertEquals(View.VISIBLE, app.activity.adView.getVisibility());
		assertEquals(View.GONE, app.activity.botonGoogle.getVisibility());
	}

	@Test
	public void rateOpensTheMarket() {
		start();
		app.activity.rateGame();
		assertEquals(Settings.urlMarket, started().getDataString());
	}

	@Test
	public void theWallKeepsOwnLinksAndOpensOthersOutside() {
		start();
		app.activity.showWall(true);
		app.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The web view is nested somewhere in the dialog's view tree, so find walks that tree.
		WebView web = find(dialog.getWindow().getDecorView());
		assertEquals(Assets.url, shadowOf(web).getLastLoadedUrl());
		// A link the client keeps loads in the same web view and starts no activity; any other
		// link is handed to an outside activity.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://studio.example/more"));
		assertEquals("http://studio.example/more", shadowOf(web).getLastLoadedUrl());
		assertNull(started());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/");
		assertEquals("http://elsewhere.example/", started().getDataString());
	}

	/**
	 * Depth-first search that returns the first WebView found, or null when the tree holds none.
	 */
	static WebView find(View v) {
		if (v instanceof WebView) return (WebView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView w = find(((ViewGroup) v).getChildAt(i));
			if (w != null) return w;
		}
		return null;
	}

	@Test
	public void theWallOfflineSaysSoAndAnyFailureShowsTheError() {
		start();
		ConnectivityManager cm = (ConnectivityManager) app.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks network types 0 and 1 disconnected, so the wall finds no connection at all.
		for (int type = 0; type < 2; type++) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0,
					true, NetworkInfo.State.DISCONNECTED));
		}
		app.activity.showWall(true);
		app.idle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("NO CONEXION", shadowOf(alert).getTitle());
		// With type 1 left without info, the test expects the generic error dialog rather than the
		// offline one.
		shadowOf(cm).setNetworkInfo(1, null);
		app.activity.showWall(true);
		app.idle();
		assertEquals("Unexpected error.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
