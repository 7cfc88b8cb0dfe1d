/*
 * Builds the game's alert dialogs on one activity and records the player's answers in public
 * static flags that other classes read. The video offer sets isVideoDialogAvailable when it shows
 * and clears it on any dismissal. Each of its buttons sets its own flag or runs a callback. The
 * leaderboard puts a fresh rank label in the static mTxtRank before its adapter is attached.
 */
package com.jalrinor.jackpotslots.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrinor.jackpotslots.MainActivity;
import com.jalrinor.jackpotslots.adapters.LeaderBoardAdapter;
import com.jalrinor.jackpotslots.sync.Player;

import java.util.List;

/**
 * The game's dialogs: the video offer for double wins and the leaderboard.
 */
public class Dialog {

	/**
	 * Static, so the flags outlive both the dialog and the activity; Game.launch resets all three
	 * to false.
	 */
	public static boolean isNotNowClick, isDontOfferClick, isVideoDialogAvailable;
	// The showing leaderboard's rank label, which LeaderBoardAdapter writes the player's rank to.
	public static TextView mTxtRank;

	private Activity mActivity;

	public Dialog(Activity activity) {
		mActivity = activity;
	}

	// Offers a video that doubles every win for three minutes.
	public void watchvideo(final loadAds ads, final Reinitsounds sounds) {
		isVideoDialogAvailable = true;
		// Not cancelable, so the dialog closes only through its three buttons. Each button
		// dismisses it, and the dismiss listener then clears isVideoDialogAvailable.
		new AlertDialog.Builder(mActivity).setCancelable(false).setTitle("Double wins")
				.setMessage("Watch a video to double your wins for three minutes?")
				.setPositiveButton("Watch", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MainActivity.isWatchVideoButtonPressed = true;
						// Watch sets a MainActivity flag rather than one of this class, then
						// starts the ad through the callback.
						ads.onLoadAd();
					}
				}).setNeutralButton("Not now", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						isNotNowClick = true;
						// Not now also resets the game's sounds through the callback.
						sounds.reinitialiseSounds();
					}
				}).setNegativeButton("Don't offer", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						isDontOfferClick = true;
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						isVideoDialogAvailable = false;
					}
				}).show();
	}

	// Shows the players ranked, with the player's own rank above them.
	public void showLeaderBoard(List<Player> players) {
		LinearLayout layout = new LinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The label is assigned before the adapter is created, so the adapter writes to this
		// dialog's label, not to an earlier one.
		mTxtRank = new TextView(mActivity);
		ListView list = new ListView(mActivity);
		layout.addView(mTxtRank);
		layout.addView(list);
		list.setAdapter(new LeaderBoardAdapter(mActivity, players));
		new AlertDialog.Builder(mActivity).setTitle("Leaderboard").setView(layout)
				.setPositiveButton("Close", null).show();
	}
}
