// Stand-in for the Vungle video-ad SDK's event listener; ad services are not rebuilt here.
package com.vungle.publisher;

public interface EventListener {
	void onAdEnd(boolean wasCallToActionClicked);

	void onAdStart();

	void onAdUnavailable(String reason);

	void onAdPlayableChanged(boolean isAdPlayable);

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
