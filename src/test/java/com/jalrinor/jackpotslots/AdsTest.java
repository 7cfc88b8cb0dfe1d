/*
 * Robolectric tests of the video offer, interstitial ads, rating prompt and sound handling. Each
 * test starts from a fresh Game.launch. The tests drive MainActivity by setting its static
 * resultCount, tapping buttons and advancing the main looper's clock. They then check Dialog's
 * static flags, the multiplier, counts of log lines under fixed tags, and the intents the activity
 * started.
 */
package com.jalrinor.jackpotslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;

import com.jalrinor.jackpotslots.utils.Constants;
import com.jalrinor.jackpotslots.utils.Dialog;
import com.jalrinor.jackpotslots.utils.Interstitial;
import com.jalrinor.jackpotslots.utils.Session;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private ActivityController<MainActivity> game = Game.launch(Game.DEVICE);
	private final MainActivity activity = game.get();

	// Spins to the fifth result, which brings the video offer.
	private AlertDialog offer() {
		// Setting 4 makes this spin's result the fifth; tap idles three seconds so the reels stop
		// before the flag is read.
		MainActivity.resultCount = 4;
		Game.tap(activity, R.id.btn_spin);
		assertTrue(Dialog.isVideoDialogAvailable);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void watchingTheVideoDoublesWinsForThreeMinutesThenOffersAgain() {
		Game.answer(offer(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(MainActivity.isWatchVideoButtonPressed);
		assertEquals(1, Game.logged("VunglePub", "playAd"));
		// Pausing and resuming mimics the video's own screen covering the game; two more seconds
		// then let the doubling show.
		game.pause().resume();
		Game.idle(2);
		assertEquals(2, activity.multiplier);
		AlertDialog watched = ShadowAlertDialog.getLatestAlertDialog();
		// 180 seconds is the three minutes of doubling. Afterwards the multiplier is back to 1,
		// and a different offer dialog is showing.
		Game.idle(180);
		assertEquals(1, activity.multiplier);
		assertNotSame(watched, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(Dialog.isVideoDialogAvailable);
	}

	@Test
	public void notNowOffersAgainAtThe26thResultAndDontOfferNeverAgain() {
		Game.answer(offer(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(Dialog.isNotNowClick);
		assertFalse(Dialog.isVideoDialogAvailable);
		// Not now leaves the count at 6. Setting 25 makes the next spin the 26th, which offers
		// again.
		assertEquals(6, MainActivity.resultCount);
		MainActivity.resultCount = 25;
		// Ends any count-up still running from the earlier spin before the next tap.
		Game.touch(activity);
		Game.tap(activity, R.id.btn_spin);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again.isShowing());

		Game.answer(again, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(Dialog.isDontOfferClick);
		// After Don't offer, the same 26th result brings no dialog.
		MainActivity.resultCount = 25;
		Game.touch(activity);
		Game.tap(activity, R.id.btn_spin);
		assertFalse(Dialog.isVideoDialogAvailable);
	}

	@Test
	public void destroyingTheGameStopsTheVideoTimerAndFreesTheSounds() throws Exception {
		Game.answer(offer(), DialogInterface.BUTTON_POSITIVE);
		game.pause().resume();
		AlertDialog watched = ShadowAlertDialog.getLatestAlertDialog();
		MediaPlayer win = Game.sound(activity, "mWinSound");
		// Destroying before three minutes pass must stop the timer. Idling 180 seconds afterwards
		// shows no new dialog, and both the old win player and the one now in the field are
		// released.
		game.pause().stop().destroy();
		Game.idle(180);
		assertSame(watched, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(State.END, shadowOf(win).getState());
		assertEquals(State.END, shadowOf(Game.sound(activity, "mWinSound")).getState());
	}

	// Wins by the symbol at the bet, ends the count-up and spins again; returns the started ad.
	private Intent winThenSpin(int symbol, int bet) {
		Session.setBet(bet);
		// Every slot holds one symbol, so all three reels show it wherever they stop, and the win
		// is certain.
		Arrays.fill(Constants.items, symbol);
		Game.touch(activity);
		Game.tap(activity, R.id.btn_spin);
		Game.touch(activity);
		// Clicked without idling, so the started intent is read right after the spin; then three
		// seconds let the reels stop.
		activity.findViewById(R.id.btn_spin).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		Game.idle(3);
		return started;
	}

	@Test
	public void theSpinAfterTheFirstAndFifthBigWinOrAJackpotOpensAnInterstitial() {
		// Each call wins twice, because the spin inside winThenSpin shows the same symbol again. A
		// blue-7 win at bet 2 pays 120 and is a big win. Only the next spin after this first big
		// win starts Interstitial, with the ad unit id as its extra.
		Intent ad = winThenSpin(R.drawable.slot_seven_blue, 2);
		assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", ad.getStringExtra("AdmobInterstitialid"));
		// Building Interstitial with that intent loads the ad; within a second it has shown and
		// finished itself, as the log count confirms.
		ActivityController<Interstitial> interstitial = Robolectric.buildActivity(Interstitial.class, ad).setup();
		Game.idle(1);
		assertTrue(interstitial.get().isFinishing());
		assertEquals(1, Game.logged("InterstitialAd", "show ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));

		// The third and fourth big wins open nothing. The next call's first win, the fifth, opens
		// the ad again, and so does a jackpot at bet 1.
		assertNull(winThenSpin(R.drawable.slot_seven_blue, 2));
		assertEquals(ad.getComponent(), winThenSpin(R.drawable.slot_seven_blue, 2).getComponent());
		assertEquals(ad.getComponent(), winThenSpin(R.drawable.slot_jackpot, 1).getComponent());
	}

	@Test
	public void theThirdLaunchAsksForARatingThatOpensTheStorePage() {
		game.pause().stop().destroy();
		// Two launches destroyed in turn make the next launch the third, which shows the rating
		// prompt.
		Game.launch(Game.DEVICE).pause().stop().destroy();
		MainActivity third = Game.launch(Game.DEVICE).get();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Would you like to rate our app?", shadowOf(rate).getMessage());
		Game.answer(rate, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(third).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.jalrinor.jackpotslots", store.getDataString());
	}

	@Test
	public void pausingStopsAndRecreatesTheSoundsAndTellsTheAds() throws Exception {
		// Clicking spin without idling leaves the spin sound playing when the pause comes.
		activity.findViewById(R.id.btn_spin).performClick();
		MediaPlayer playing = Game.sound(activity, "mSpinSound"), idle = Game.sound(activity, "mWinSound");
		assertTrue(playing.isPlaying());
		game.pause();
		// Pause releases both players and puts a new, idle spin player in the field.
		assertNotSame(playing, Game.sound(activity, "mSpinSound"));
		assertFalse(Game.sound(activity, "mSpinSound").isPlaying());
		assertEquals(State.END, shadowOf(playing).getState());
		assertEquals(State.END, shadowOf(idle).getState());
		// The counts show pause and resume reach the video ad library: one onPause, and two
		// onResume, since setup's own resume counts too.
		assertEquals(1, Game.logged("VunglePub", "onPause"));
		game.resume();
		assertEquals(2, Game.logged("VunglePub", "onResume"));
	}
}
