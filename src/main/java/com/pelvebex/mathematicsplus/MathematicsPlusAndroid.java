/*
 * Builds the Android view and implements the handler the game calls. The libGDX game view sits
 * under an ad banner and a sign-in button. Play Games calls go through gamesClient. Scores, events
 * and achievements are dropped while signed out, and the leaderboard and achievement screens sign
 * in instead of opening. View changes asked for by the game are posted to the UI thread.
 */
package com.pelvebex.mathematicsplus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.GamesClient;

/**
 * The launcher activity: starts the game with the banner and the Google sign-in button over it,
 * and serves the game's requests on the Android side.
 */
public class MathematicsPlusAndroid extends AndroidApplication implements IActivityRequestHandler {

	/** The screen's size in pixels; AppWall sizes its dialog with them. */
	public static int anchura, altura;

	/**
	 * The leaderboard that scores are sent to and shown from.
	 */
	static final String LEADERBOARD_ID = "LEADERBOARD_ID";
	/**
	 * Request code for the Play Games screens; this class reads no result back for it.
	 */
	static final int RC_UNUSED = 5001;

	AdView adView;
	Button botonGoogle;
	/**
	 * One client for the activity's life; its sign-in state decides what the calls below do.
	 */
	GamesClient gamesClient = new GamesClient();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		anchura = metrics.widthPixels;
		altura = metrics.heightPixels;

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The game renders through the GL10 path, as Learn's clear call shows.
		config.useGL20 = false;
		ActionResolverAndroid actionResolver = new ActionResolverAndroid(this);
		View gameView = initializeForView(new MathematicsPlus(this, actionResolver), config);

		adView = new AdView(this);
		adView.setAdUnitId(Settings.adMobBanner);
		adView.setAdSize(AdSize.BANNER);
		// The ad loads now but stays hidden until the game calls showAds(true).
		adView.loadAd(new AdRequest.Builder().build());
		adView.setVisibility(View.GONE);

		botonGoogle = new Button(this);
		botonGoogle.setText("Google");
		botonGoogle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The button signs in but doesn't hide itself; hiding is left to showBotonGoogle.
				signIn();
			}
		});

		// The banner and the button sit over the logo at the top, where no control lies.
		RelativeLayout layout = new RelativeLayout(this);
		// Added first, so it lies under the banner and the button.
		layout.addView(gameView);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, adParams);
		RelativeLayout.LayoutParams botonParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		botonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		botonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(botonGoogle, botonParams);
		setContentView(layout);
	}

	// The game calls these from its render thread, so views are changed on the UI thread.
	public void showAds(final boolean show) {
		runOnUiThread(new Runnable() {
			public void run() {
				adView.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void showBotonGoogle(final boolean show) {
		runOnUiThread(new Runnable() {
			public void run() {
				botonGoogle.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void signIn() {
		gamesClient.signIn();
	}

	public void signOut() {
		gamesClient.signOut();
	}

	public boolean isSignedIn() {
		return gamesClient.isSignedIn();
	}

	public void submitScore(long highScore) {
		// Dropped while signed out; nothing here queues it for later.
		if (isSignedIn()) gamesClient.submitScore(LEADERBOARD_ID, highScore);
	}

	public void submitEvent(String eventId) {
		if (isSignedIn()) gamesClient.incrementEvent(eventId, 1);
	}

	public void unlockAchievement(String achievementId) {
		if (isSignedIn()) gamesClient.unlockAchievement(achievementId);
	}

	public void showScore() {
		if (isSignedIn()) {
			// Signed out, the call signs in instead, so the player has to ask again to see the
			// board.
			startActivityForResult(gamesClient.getLeaderboardIntent(LEADERBOARD_ID), RC_UNUSED);
		} else {
			signIn();
		}
	}

	public void showAchievement() {
		if (isSignedIn()) {
			startActivityForResult(gamesClient.getAchievementsIntent(), RC_UNUSED);
		} else {
			signIn();
		}
	}

	public void rateGame() {
		// Needs no sign-in; opens whatever handles viewing Settings.urlMarket.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.urlMarket)));
	}

	public void showWall(boolean show) {
		// false does nothing, so an open wall isn't closed from here.
		if (show) {
			runOnUiThread(new Runnable() {
				public void run() {
					// Run on the UI thread because it builds a dialog with this activity as its
					// context.
					AppWall.showWallDialog(MathematicsPlusAndroid.this);
				}
			});
		}
	}
}
