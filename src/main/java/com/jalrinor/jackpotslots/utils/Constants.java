package com.jalrinor.jackpotslots.utils;

import java.util.Random;

import com.jalrinor.jackpotslots.R;

public class Constants {

	/**
	 * The drawable ids of the reel symbols; a reel's item index selects one.
	 */
	public static int[] items = { R.drawable.slot_jackpot, R.drawable.slot_seven_blue,
			R.drawable.slot_seven_red, R.drawable.slot_seven_green, R.drawable.slot_bar_single,
			R.drawable.slot_jackpot, R.drawable.slot_seven_blue, R.drawable.slot_seven_red,
			R.drawable.slot_seven_green, R.drawable.slot_bar_single };

	// Shuffles the symbols in place, so each game orders the reels anew.
	public static void shuffleItems() {
		Random random = new Random();
		for (int i = items.length - 1; i > 0; i--) {
			// j is drawn from 0 to i inclusive, so every order of the array is equally likely.
			int j = random.nextInt(i + 1);
			int item = items[i];
			items[i] = items[j];
			items[j] = item;
		}
	}
}
