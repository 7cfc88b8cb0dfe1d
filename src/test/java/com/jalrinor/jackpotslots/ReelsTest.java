/*
 * Robolectric tests of the reel buttons on a freshly launched game that starts at 250 credits with
 * a bet of 1. They show the bet cycling 1 to 3, a spin charging the bet before the reels stop, a
 * tap ending a big win's count-up, and a spin without credits only showing a toast.
 */
package com.jalrinor.jackpotslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.jalrinor.jackpotslots.utils.Constants;
import com.jalrinor.jackpotslots.utils.Session;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReelsTest {
	private final MainActivity activity = Game.launch(Game.DEVICE).get();

	@Test
	public void betOneCyclesTheBet() {
		for (String bet : new String[] { "2", "3", "1" }) {
			Game.tap(activity, R.id.btn_betone);
			assertEquals(bet, Game.text(activity, R.id.txt_bet));
		}
	}

	@Test
	public void spinChargesTheBetTurnsTheReelsAndPaysWhatTheyShow() {
		Arrays.fill(Constants.items, R.drawable.slot_seven_red);
		activity.findViewById(R.id.btn_spin).performClick();
		// Credits drop at once from 250 by the bet of 1; the win is paid only when the reels stop.
		assertEquals("249", Game.text(activity, R.id.txt_credits));
		// After two seconds the reels still turn and the button is disabled; by three seconds they
		// have stopped.
		Game.idle(2);
		assertFalse(activity.findViewById(R.id.btn_spin).isEnabled());
		Game.idle(1);
		assertTrue(activity.findViewById(R.id.btn_spin).isEnabled());
		// Three red 7s at bet 1 pay 50, so 249 + 50 = 299.
		assertEquals(299, Session.getCredits());
		assertEquals(50, Session.getWinnings());
		assertEquals(300, Session.getHighScore());
	}

	@Test
	public void betMaxBetsThreeAndSpins() {
		Game.tap(activity, R.id.btn_betmax);
		assertEquals("3", Game.text(activity, R.id.txt_bet));
		// Credits less winnings isolate the charge, whatever the spin won: 250 - 3 = 247.
		assertEquals(247, Session.getCredits() - Session.getWinnings());
	}

	@Test
	public void aTapDuringTheCountUpShowsTheFinalFiguresOfABigWin() throws Exception {
		Session.setBet(2);
		Arrays.fill(Constants.items, R.drawable.slot_seven_blue);
		Game.tap(activity, R.id.btn_spin);
		assertEquals(R.drawable.splash_bigwin, shadowOf(((ImageView) activity.findViewById(R.id.img_splash))
				.getDrawable()).getCreatedFromResId());
		MediaPlayer bigWin = Game.sound(activity, "mBigWinSound");
		assertTrue(bigWin.isPlaying());
		Game.touch(activity);
		assertEquals(State.END, shadowOf(bigWin).getState());
		// Blue 7s at bet 2 pay 120: 250 - 2 + 120 = 368.
		assertEquals("368", Game.text(activity, R.id.txt_credits));
		assertEquals("120", Game.text(activity, R.id.txt_winnings));
	}

	@Test
	public void spinWithNoCreditsOnlyShowsAToast() {
		Session.setCredits(0);
		Game.tap(activity, R.id.btn_spin);
		// Nothing is charged, so the credits stay at 0.
		assertEquals("You have 0 credits", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Session.getCredits());
	}
}
