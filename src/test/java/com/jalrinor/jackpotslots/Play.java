/*
 * Runs as one JUnit test, so the game can be played from the command line. It reads the device id
 * from -Ddevice and space-separated words from -Dplay, and streams log output to standard out.
 * Each word acts on the current MainActivity, then three seconds of clock pass. show then prints
 * the bet, the credits, the winnings and the three reels' symbol names, plus any new toast, dialog
 * or started activity.
 */
package com.jalrinor.jackpotslots;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import com.jalrinor.jackpotslots.utils.Constants;
import com.jalrinor.jackpotslots.utils.Interstitial;
import com.jalrinor.jackpotslots.utils.Session;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as its host would and plays the words of -Dplay: the buttons betone, betmax,
 * spin and highscore; tap (the screen); back (from a screen opened for a result); relaunch; or
 * the word of a showing dialog's answer (watch, notnow, rate, signin).
 * After each it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private ActivityController<MainActivity> game;
	/**
	 * These remember the last toast, dialog and started intent already reported. show prints only
	 * newer ones, and answer and back act on the latest.
	 */
	private Toast toast;
	private AlertDialog dialog;
	private Intent forResult;

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		String device = System.getProperty("device", Game.DEVICE);
		game = Game.launch(device);
		show("start");
		for (String word : System.getProperty("play", "").trim().split("\\s+")) {
			MainActivity activity = game.get();
			// Counted before the word, so a rise afterwards shows this word started a video ad.
			long videos = Game.logged("VunglePub", "playAd");
			switch (word) {
			// A blank -Dplay splits into one empty string, which is skipped.
			case "": continue;
			case "betone": activity.findViewById(R.id.btn_betone).performClick(); break;
			case "betmax": activity.findViewById(R.id.btn_betmax).performClick(); break;
			case "spin": activity.findViewById(R.id.btn_spin).performClick(); break;
			case "highscore": activity.findViewById(R.id.btn_highscore).performClick(); break;
			case "tap": Game.touch(activity); break;
			// Delivers result code 0 for the last started intent, as returning from that screen
			// would.
			case "back": shadowOf(activity).receiveResult(forResult, 0, null); break;
			case "relaunch":
				game.pause().stop().destroy();
				// The new launch resets the statics and symbol order as at the start.
				game = Game.launch(device);
				break;
			default: answer(word);
			}
			Game.idle(3);
			// a video ad's own screen pauses the game while it plays
			if (Game.logged("VunglePub", "playAd") > videos) {
				game.pause().resume();
			}
			show(word);
		}
	}

	private void answer(String word) {
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
				DialogInterface.BUTTON_NEGATIVE }) {
			// Only a dialog still showing is answered, trying its positive, neutral and negative
			// buttons in turn.
			Button button = dialog == null || !dialog.isShowing() ? null : dialog.getButton(which);
			// Non-word characters are dropped and case is ignored, so notnow matches Not now.
			if (button != null && button.getText().toString().replaceAll("\\W", "").equalsIgnoreCase(word)) {
				button.performClick();
				return;
			}
		}
		System.out.println(word + ": no such button or answer");
	}

	private void show(String word) {
		MainActivity activity = game.get();
		String reels = "";
		// Views 1 to 3 are the reels. Each reel's current item indexes Constants.items, and that
		// drawable's entry name is printed.
		for (int id = 1; id <= 3; id++) {
			int item = ((WheelView) activity.findViewById(id)).getCurrentItem();
			reels += " " + activity.getResources().getResourceEntryName(Constants.items[item]);
		}
		String credits = Game.text(activity, R.id.txt_credits);
		System.out.println(word + ": bet " + Game.text(activity, R.id.txt_bet) + ", credits " + credits
				+ ", winnings " + Game.text(activity, R.id.txt_winnings) + ", reels" + reels);
		// The credits label lags Session during a count-up, so a mismatch means a count-up is
		// still running.
		if (!credits.equals("" + Session.getCredits())) {
			System.out.println("  counting up to credits " + Session.getCredits() + ", winnings "
					+ Session.getWinnings() + " (a tap ends it)");
		}
		if (ShadowToast.getLatestToast() != toast) {
			toast = ShadowToast.getLatestToast();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog is reported once, when a different one is showing.
		if (latest != dialog && latest.isShowing()) {
			dialog = latest;
			System.out.println("  dialog: " + shadowOf(latest).getTitle() + " " + shadowOf(latest).getMessage());
		}
		// Drains every started intent. An Interstitial is built and given a second to load and
		// close, and the last intent seen is kept for back.
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null;) {
			System.out.println("  started: " + next.toUri(0));
			if (next.getComponent() != null && next.getComponent().getClassName().equals(Interstitial.class.getName())) {
				ActivityController<Interstitial> ad = Robolectric.buildActivity(Interstitial.class, next).setup();
				Game.idle(1);
				System.out.println("  Interstitial closed itself: " + ad.get().isFinishing());
			}
			forResult = next;
		}
	}
}
