// Stand-in for the android-wheel library's listener, which no registry here serves.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
