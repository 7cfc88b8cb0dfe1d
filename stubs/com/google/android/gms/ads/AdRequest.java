// Stand-in for Google Mobile Ads' ad request; ad services are not rebuilt here.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	/**
	 * This stub keeps only test-device ids, whereas a Google Mobile Ads request also holds
	 * keywords, targeting and network extras.
	 */
	private final List<String> mTestDevices;

	private AdRequest(List<String> testDevices) {
		mTestDevices = testDevices;
	}

	@Override
	public String toString() {
		return "AdRequest test devices " + mTestDevices;
	}

	public static class Builder {
		private final List<String> mTestDevices = new ArrayList<>();

		public Builder addTestDevice(String deviceId) {
			mTestDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(mTestDevices);
		}
	}
}
