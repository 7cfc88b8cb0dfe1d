/*
 * Decides which win, if any, three reel positions make, and animates counting win and credit
 * totals into TextViews. getGold maps indices through Constants.items and classifies the symbols.
 * playSound and updateCredits each start a background thread that posts a counter every 100 ms to
 * a Handler. The no-argument Handler binds to the calling thread's Looper, so both methods must be
 * called from a thread that has one, normally the UI thread. The caller sets oldCredits before
 * updateCredits to give the count's start.
 */
package com.jalrinor.jackpotslots.gold;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.jalrinor.jackpotslots.R;
import com.jalrinor.jackpotslots.utils.Constants;
import com.jalrinor.jackpotslots.utils.Session;

public class Winnings {

	private Handler mWinHandler;
	private Runnable mWinRunnable;
	private Thread mWinThread;

	/**
	 * Starting value for the credit count animation; it is read when the credit thread runs, not
	 * when updateCredits is called.
	 */
	public int oldCredits;
	private Handler mCreditHandler;
	private Thread mCreditThread;
	private Runnable mCreditRunnable;

	public Winnings(Activity activity) {
		Session.init(activity);
	}

	/**
	 * Three identical symbols give a specific win. Otherwise any single bar gives ANY_BAR, and a
	 * mix of only sevens gives ANY_7. Anything else returns null, including three identical
	 * symbols the switch does not list. Red, blue and green sevens give ANY_7; bar, red 7 and blue
	 * 7 give ANY_BAR, because the bar check runs first.
	 */
	public GoldType getGold(int index1, int index2, int index3) {
		int slot1 = Constants.items[index1];
		int slot2 = Constants.items[index2];
		int slot3 = Constants.items[index3];

		if (slot1 == slot2 && slot1 == slot3) {
			switch (slot1) {
			case R.drawable.slot_jackpot:
				return GoldType.JACKPOT;
			case R.drawable.slot_seven_blue:
				return GoldType.BLUE_7;
			case R.drawable.slot_seven_red:
				return GoldType.RED_7;
			case R.drawable.slot_seven_green:
				return GoldType.GREEN_7;
			case R.drawable.slot_bar_single:
				return GoldType.SINGLE_BAR;
			}
		} else {
			if (isBar(slot1, slot2, slot3)) {
				return GoldType.ANY_BAR;
			} else if (is7(slot1, slot2, slot3))
				return GoldType.ANY_7;
		}
		return null;
	}

	/**
	 * True when even one reel shows the single bar.
	 */
	private boolean isBar(int slot1, int slot2, int slot3) {
		return (slot1 == R.drawable.slot_bar_single)
				|| (slot2 == R.drawable.slot_bar_single)
				|| (slot3 == R.drawable.slot_bar_single);
	}

	/**
	 * True only when all three reels show a seven of some color.
	 */
	private boolean is7(int slot1, int slot2, int slot3) {

		boolean isSlotOne7 = false, isSlotTwo7 = false, isSlotThree7 = false;
		if (slot1 == R.drawable.slot_seven_blue
				|| slot1 == R.drawable.slot_seven_red
				|| slot1 == R.drawable.slot_seven_green)
			isSlotOne7 = true;
		if (slot2 == R.drawable.slot_seven_blue
				|| slot2 == R.drawable.slot_seven_red
				|| slot2 == R.drawable.slot_seven_green)
			isSlotTwo7 = true;
		if (slot3 == R.drawable.slot_seven_blue
				|| slot3 == R.drawable.slot_seven_red
				|| slot3 == R.drawable.slot_seven_green)
			isSlotThree7 = true;

		return (isSlotOne7 && isSlotTwo7 && isSlotThree7);
	}

	@SuppressLint("HandlerLeak")
	public void playSound(final MediaPlayer player, final TextView textView) {
		// win is read once. The counter runs from 0 to win inclusive, so a win of 50 takes 51
		// steps, about 5.1 seconds.
		final int win = Session.getWinnings();
		player.start();

		mWinHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					int counter = msg.getData().getInt("i");
					textView.setText(counter + "");

					// Parses back the text just written and pauses the sound once it equals win; a
					// win of 0 pauses at the first message.
					if (win == Integer.parseInt(textView.getText().toString()))
						player.pause();
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};

		mWinRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					for (int i = 0; i <= win; i++) {
						Thread.sleep(100);
						Bundle bundle = new Bundle();
						bundle.putInt("i", i);
						Message message = mWinHandler.obtainMessage();
						message.setData(bundle);
						mWinHandler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};

		mWinThread = new Thread(mWinRunnable);
		mWinThread.start();
	}

	@SuppressLint("HandlerLeak")
	public void updateCredits(final TextView textView) {

		mCreditHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					int counter = msg.getData().getInt("i");
					textView.setText(counter + "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};

		mCreditRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Credits are re-read on each loop test, so a change during the count moves
					// the end point. If oldCredits exceeds credits, no message is sent and the
					// text stays as it was.
					for (int i = oldCredits; i <= Session.getCredits(); i++) {
						Thread.sleep(100);
						Bundle bundle = new Bundle();
						bundle.putInt("i", i);
						Message message = mCreditHandler.obtainMessage();
						message.setData(bundle);
						mCreditHandler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};

		mCreditThread = new Thread(mCreditRunnable);
		mCreditThread.start();
	}

	/**
	 * Null until playSound has run. Each playSound call replaces it, so only the latest thread is
	 * returned.
	 */
	public Thread getWinThread() {
		return mWinThread;
	}

	/**
	 * Null until updateCredits has run, then the latest credit count thread.
	 */
	public Thread getCreditThread() {
		return mCreditThread;
	}

}
