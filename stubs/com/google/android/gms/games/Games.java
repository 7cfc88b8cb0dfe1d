// Stand-in for Google Play Games' leaderboards; the Play Games service is not rebuilt here. It
// writes submitted scores to the log.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	public static final class LeaderboardsApi {
		/**
		 * The client is ignored, so scores are logged even when it is not connected, while the
		 * real API requires a connected client.
		 */
		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Log.i("Games", "submitScore " + leaderboardId + " " + score);
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra(
					"leaderboardId", leaderboardId);
		}
	}
}
