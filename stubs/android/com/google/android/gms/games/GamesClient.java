// Stand-in for the Google Play Games sign-in service, which can't be had here: it keeps the
// signed-in state and what it was sent, and gives the intents of its screens.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {

	public final Map<String, Long> scores = new HashMap<String, Long>();
	public final Map<String, Integer> events = new HashMap<String, Integer>();
	public final Set<String> achievements = new HashSet<String>();
	boolean signedIn;

	public void signIn() {
		signedIn = true;
	}

	public void signOut() {
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	/** A leaderboard keeps the best score it was sent. */
	public void submitScore(String leaderboardId, long score) {
		Long best = scores.get(leaderboardId);
		// The higher score always wins here, while a Play Games leaderboard can also be set to
		// keep the lowest score.
		if (best == null || score > best) scores.put(leaderboardId, score);
	}

	public void incrementEvent(String eventId, int steps) {
		Integer count = events.get(eventId);
		events.put(eventId, (count == null ? 0 : count) + steps);
	}

	public void unlockAchievement(String achievementId) {
		achievements.add(achievementId);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}
}
