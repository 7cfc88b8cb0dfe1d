package com.jalrinor.jackpotslots.sync;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.jalrinor.jackpotslots.R;
import com.jalrinor.jackpotslots.utils.ServiceHandler;
import com.jalrinor.jackpotslots.utils.Session;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Restores this device's credits and name from the game's server, where it holds a record.
 */
public class RestoreAsync extends AsyncTask<Void, Void, String> {

	private Activity mActivity;

	public RestoreAsync(Activity activity) {
		mActivity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		if (!NetworkManager.isConnected(mActivity)) {
			return "";
		}
		TelephonyManager telephonyManager = (TelephonyManager) mActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return new ServiceHandler().makeServiceCall("http://slots-api.example:3000/api/players/"
					+ telephonyManager.getDeviceId(), ServiceHandler.GET);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// A record's score becomes the credits; with no record the credits stay as they are.
	@Override
	protected void onPostExecute(String output) {
		// This runs on the main thread, so the credits label can be set here.
		try {
			// An empty answer makes nextValue throw, which the catch below absorbs.
			Object json = new JSONTokener(output).nextValue();
			if (json instanceof JSONArray && ((JSONArray) json).length() > 0) {
				JSONArray records = (JSONArray) json;
				// With several records, the last one in the array wins.
				JSONObject record = records.getJSONObject(records.length() - 1);
				// The cast keeps only the low 32 bits, so a score above Integer.MAX_VALUE wraps.
				Session.setCredits((int) record.getLong("score"));
				Session.setName(record.getString("name"));
				((TextView) mActivity.findViewById(R.id.txt_credits)).setText(""
						+ Session.getCredits());
			}
		} catch (Exception e) {
			// no answer or no record: the credits stay
		}
	}
}
