// Stand-in for the Vungle video-ad SDK; ad services are not rebuilt here. It fetches and shows
// no ad, and writes to the log what it is asked.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
	private static final String TAG = "VunglePub";
	private static final VunglePub INSTANCE = new VunglePub();

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void init(Context context, String appId) {
		Log.i(TAG, "init " + appId);
	}

	/**
	 * Listeners are only counted, never kept, so no ad event reaches them, unlike the real SDK.
	 */
	public void setEventListeners(EventListener... listeners) {
		Log.i(TAG, "setEventListeners " + listeners.length);
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void playAd() {
		Log.i(TAG, "playAd");
	}
}
