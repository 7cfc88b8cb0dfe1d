/*
 * Holds one activity and builds alert dialogs on it.
 */
package com.jalrinor.jackpotslots.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class Alerts {

	private Activity mActivity;

	public Alerts(Activity activity) {
		mActivity = activity;
	}

	// Asks for a rating; the rate answer opens the game's store page.
	public void showRateAlert(String message) {
		new AlertDialog.Builder(mActivity).setMessage(message)
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + mActivity.getPackageName())));
					}
				}).setNegativeButton("Later", null).show();
	}
}
