/*
 * Launches the game on the test device and checks the first-launch credits, bet, winnings and
 * three reels. It then sets credits to 120 and launches again to see them kept.
 */
package com.jalrinor.jackpotslots;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.jalrinor.jackpotslots.utils.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstLaunchShowsTheStartingFiguresAndALaterOneKeepsTheCredits() {
		ActivityController<MainActivity> game = Game.launch(Game.DEVICE);
		MainActivity activity = game.get();
		assertEquals("250", Game.text(activity, R.id.txt_credits));
		assertEquals("1", Game.text(activity, R.id.txt_bet));
		assertEquals("0", Game.text(activity, R.id.txt_winnings));
		assertEquals(3, ((LinearLayout) activity.findViewById(R.id.layout_slot)).getChildCount());

		Session.setCredits(120);
		// The first activity goes through pause, stop and destroy before the new launch, so the
		// 120 must come from state held outside it.
		game.pause().stop().destroy();
		assertEquals("120", Game.text(Game.launch(Game.DEVICE).get(), R.id.txt_credits));
	}
}
