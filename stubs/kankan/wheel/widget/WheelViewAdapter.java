// Stand-in for the android-wheel library's adapter type, which no registry here serves.
package kankan.wheel.widget;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	int getItemsCount();

	View getItem(int index, View cachedView, ViewGroup parent);
}
