package com.jalrinor.jackpotslots.utils;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial ad for the unit in the extra "AdmobInterstitialid", and finishes when it
 * closes or fails to load.
 */
public class Interstitial extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Final so the listener can show the same ad once it has loaded.
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getIntent().getStringExtra("AdmobInterstitialid"));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}

			@Override
			public void onAdClosed() {
				finish();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				finish();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
