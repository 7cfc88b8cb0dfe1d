// Stand-in for the android-wheel library's listener, which no registry here serves.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
