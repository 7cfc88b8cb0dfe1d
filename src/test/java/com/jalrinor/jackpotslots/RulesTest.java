/*
 * Tests the payout rules on a bare activity, away from the game screen. getGold classifies three
 * reel symbols, Item's setters pay by bet and multiplier, and Credits charges the bet. Each
 * getGold case swaps Constants.items for a three-entry array, so indexes 0, 1 and 2 are the three
 * reels. The After method puts the original array back.
 */
package com.jalrinor.jackpotslots;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalrinor.jackpotslots.gold.Credits;
import com.jalrinor.jackpotslots.gold.GoldType;
import com.jalrinor.jackpotslots.gold.Item;
import com.jalrinor.jackpotslots.gold.Winnings;
import com.jalrinor.jackpotslots.utils.Constants;
import com.jalrinor.jackpotslots.utils.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
	/**
	 * Holds the original array itself, so restoreItems undoes every swap made by gold.
	 */
	private final int[] items = Constants.items;

	@After
	public void restoreItems() {
		Constants.items = items;
	}

	private GoldType gold(int first, int second, int third) {
		Constants.items = new int[] { first, second, third };
		return new Winnings(activity).getGold(0, 1, 2);
	}

	@Test
	public void getGoldPaysThreeOfAKindAnyBarAndMixedSevensOnly() {
		int[] symbols = { R.drawable.slot_jackpot, R.drawable.slot_seven_blue, R.drawable.slot_seven_red,
				R.drawable.slot_seven_green, R.drawable.slot_bar_single };
		GoldType[] golds = { GoldType.JACKPOT, GoldType.BLUE_7, GoldType.RED_7, GoldType.GREEN_7,
				GoldType.SINGLE_BAR };
		for (int i = 0; i < symbols.length; i++) {
			assertEquals(golds[i], gold(symbols[i], symbols[i], symbols[i]));
		}
		// A mix of jackpot, red 7 and one bar counts as ANY_BAR.
		assertEquals(GoldType.ANY_BAR, gold(R.drawable.slot_jackpot, R.drawable.slot_seven_red,
				R.drawable.slot_bar_single));
		assertEquals(GoldType.ANY_7, gold(R.drawable.slot_seven_blue, R.drawable.slot_seven_red,
				R.drawable.slot_seven_green));
		// Two jackpots and a red 7 pay nothing, so getGold returns null.
		assertEquals(null, gold(R.drawable.slot_jackpot, R.drawable.slot_jackpot, R.drawable.slot_seven_red));
	}

	@Test
	public void itemPaysByBetAndMultiplier() {
		Item item = new Item(activity);
		// Rows follow the order of the setters below, and columns are bets 1 to 3. For example, a
		// blue 7 at bet 2 with multiplier 2 pays 120 * 2 = 240.
		int[][] pays = { { 300, 1000, 5000 }, { 60, 120, 180 }, { 50, 100, 150 }, { 40, 80, 120 },
				{ 25, 50, 75 }, { 10, 20, 30 }, { 2, 4, 6 } };
		for (int multiplier = 1; multiplier <= 2; multiplier++) {
			for (int bet = 1; bet <= 3; bet++) {
				Session.setBet(bet);
				for (int kind = 0; kind < pays.length; kind++) {
					// Credits reset to 100 before each payout, so the credits check sees this one
					// win only.
					Session.setCredits(100);
					// The loop variable is copied because a lambda can capture only an effectively
					// final local.
					int m = multiplier;
					Runnable[] pay = { () -> item.setJackpot(m), () -> item.setBlue7(m), () -> item.setRed7(m),
							() -> item.setGreen7(m), () -> item.setAny7(m), () -> item.setSingleBar(m),
							() -> item.setAnyBar(m) };
					pay[kind].run();
					assertEquals(pays[kind][bet - 1] * m, Session.getWinnings());
					assertEquals(100 + pays[kind][bet - 1] * m, Session.getCredits());
				}
			}
		}
	}

	@Test
	public void reduceCreditsTakesTheBetWithNoFloor() {
		Credits credits = new Credits(activity);
		Session.setBet(3);
		Session.setCredits(1);
		// Bet 3 taken from 1 credit leaves -2, returned as a string.
		assertEquals("-2", credits.reduceCredits());
	}
}
