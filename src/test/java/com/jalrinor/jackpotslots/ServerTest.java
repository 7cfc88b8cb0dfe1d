/*
 * Runs the game against an in-process HTTP server that stands in for its API. Each test starts one
 * on a free local port and makes it the JVM's HTTP proxy, so the app's requests to its API host
 * arrive here. The handler records every request URI in `requests` and answers each one with the
 * JSON in `answer`, which a test may change before launching. Tests then check the requests made,
 * the figures shown, the Play Games intent started and the scores the Games stub logged.
 */
package com.jalrinor.jackpotslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.jalrinor.jackpotslots.adapters.LeaderBoardAdapter;
import com.jalrinor.jackpotslots.sync.Player;
import com.jalrinor.jackpotslots.utils.Dialog;
import com.jalrinor.jackpotslots.utils.Session;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The game's server, played by a server in the test that the proxy settings lead to. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	private final List<String> requests = new ArrayList<>();
	/**
	 * Two entries under one name. The tests below expect 700 to show as credits on first launch
	 * and 900 to be submitted after sign-in.
	 */
	private String answer = "[{\"name\":\"Ann\",\"score\":900},{\"name\":\"Ann\",\"score\":700}]";
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and backlog 0 takes its default.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// Through a proxy, the request line carries the absolute URL, so each entry holds
			// scheme, host and port as well as the path, matching the assertions.
			requests.add(exchange.getRequestURI().toString());
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void firstLaunchRestoresCreditsAndNameFromTheServer() {
		MainActivity activity = Game.launch(Game.DEVICE).get();
		// A first launch asks exactly once, for the player keyed by the device id.
		assertEquals(Arrays.asList("http://slots-api.example:3000/api/players/" + Game.DEVICE), requests);
		assertEquals("700", Game.text(activity, R.id.txt_credits));
		assertEquals("Ann", Session.getName());
	}

	@Test
	public void withoutANetworkTheStartingCreditsStayAndNothingIsAsked() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity activity = Game.launch(Game.DEVICE).get();
		assertEquals("250", Game.text(activity, R.id.txt_credits));
		signIn(activity);
		assertEquals(0, requests.size());
	}

	// Taps high score, which with no Google account on the device asks to sign in, and signs in.
	private Intent signIn(MainActivity activity) {
		activity.findViewById(R.id.btn_highscore).performClick();
		Game.answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void signInSubmitsTheServersScoresOpensTheLeaderboardAndTellsTheServerOnReturn() {
		MainActivity activity = Game.launch("42").get();
		// Drops the launch request so that index 0 is the one that sign-in sends.
		requests.clear();
		Intent leaderboard = signIn(activity);
		assertEquals("http://slots-api.example:3000/api/players/42?revision=false", requests.get(0));
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", leaderboard.getAction());
		assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		assertEquals(1, Game.logged("Games", "submitScore jackpotslots_leaderboard 900"));
		// The login toast still shows on this path, and no video ad has been asked for yet.
		assertEquals("Please Login to Google Account first in your device", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Game.logged("VunglePub", "playAd"));

		// Returning with result code 0 makes a second request, with revision=true, and starts the
		// Interstitial activity.
		shadowOf(activity).receiveResult(leaderboard, 0, null);
		assertEquals("http://slots-api.example:3000/api/players/42?revision=true", requests.get(1));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.jalrinor.jackpotslots.utils.Interstitial", next.getComponent().getClassName());

		// With a Google account present, the high-score tap skips the sign-in dialog and submits
		// the current credits of 555 at once.
		shadowOf(AccountManager.get(activity)).addAccount(new Account("ann@example.com", "com.google"));
		Session.setCredits(555);
		activity.findViewById(R.id.btn_highscore).performClick();
		assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		assertEquals(1, Game.logged("Games", "submitScore jackpotslots_leaderboard 555"));

		shadowOf(activity).receiveResult(leaderboard, 10001, null);
		assertFalse(Session.getAgainSignIn());
	}

	@Test
	public void anErrorOrAMessageSubmitsTheCreditsAndOpensTheLeaderboard() {
		// Both an error body and a message body lead to the local credits, 321, being submitted.
		// The logged count adds up over the two launches, hence 2.
		for (String answer : new String[] { "{\"error\":\"no such player\"}", "{\"message\":\"revised\"}" }) {
			this.answer = answer;
			MainActivity activity = Game.launch(Game.DEVICE).get();
			Session.setCredits(321);
			signIn(activity);
			assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		}
		assertEquals(2, Game.logged("Games", "submitScore jackpotslots_leaderboard 321"));
	}

	@Test
	public void theLeaderboardRanksByScoreWithTiesSharingARankAndShowsThePlayersOwn() {
		MainActivity activity = Game.launch(Game.DEVICE).get();
		Session.setName("Cy Dee");
		List<Player> players = new ArrayList<>();
		// Cy%20Dee is percent-encoded. After showLeaderBoard the list is sorted by score, high
		// first, with names decoded, so index 3 holds Cy Dee and matches the session name.
		for (String entry : new String[] { "Al:500", "Bo:900", "Cy%20Dee:500", "Di:900" }) {
			Player player = new Player();
			player.name = entry.split(":")[0];
			player.score = Long.parseLong(entry.split(":")[1]);
			players.add(player);
		}
		new Dialog(activity).showLeaderBoard(players);
		LeaderBoardAdapter adapter = new LeaderBoardAdapter(activity, players);
		// Tied scores share a rank, and the next rank skips past them: the two at 900 take 1, and
		// the two at 500 take 3.
		int[] ranks = { 1, 1, 3, 3 };
		for (int i = 0; i < ranks.length; i++) {
			assertEquals(ranks[i], players.get(i).rank);
		}
		assertEquals("Cy Dee", players.get(3).name);
		// The player's own rank comes from the entry whose name equals the session name.
		assertEquals("3", Dialog.mTxtRank.getText().toString());
		for (int row = 0; row < 2; row++) {
			View view = adapter.getView(row, null, null);
			assertEquals(activity.getColor(row == 0 ? R.color.blue : R.color.white),
					((TextView) view.findViewById(R.id.txt_name)).getCurrentTextColor());
		}
	}
}
