// Stand-in for Google Mobile Ads' banner view; ad services are not rebuilt here. It shows no ad
// and writes to the log what it is asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd " + request);
	}
}
