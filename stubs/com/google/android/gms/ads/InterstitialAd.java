// Stand-in for Google Mobile Ads' interstitial; ad services are not rebuilt here. It shows no ad:
// a load with a unit id reports loaded, one without fails, and a show closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	private static final String TAG = "InterstitialAd";

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private AdListener mAdListener = new AdListener() {
	};

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	/**
	 * Unlike the real SDK, which throws when loadAd comes before a unit id is set, this stub
	 * reports a failed load.
	 */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd " + mAdUnitId);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mAdUnitId == null) {
					mAdListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
				} else {
					mAdListener.onAdLoaded();
				}
			}
		});
	}

	/**
	 * This closes even if no load succeeded, while the real ad does nothing when shown before
	 * loading.
	 */
	public void show() {
		Log.i(TAG, "show " + mAdUnitId);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mAdListener.onAdClosed();
			}
		});
	}
}
