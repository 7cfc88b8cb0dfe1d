// Stand-in for the android-wheel library's reel, which no registry here serves: it shows its
// current item's view and turns item by item on the main thread.
package kankan.wheel.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends FrameLayout {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
	private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
	private WheelViewAdapter mAdapter;
	private int mCurrentItem;
	private boolean mCyclic;

	public WheelView(Context context) {
		super(context);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		mAdapter = adapter;
		showCurrentItem();
	}

	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	// Out of range, a cyclic reel wraps and any other one keeps its item.
	public void setCurrentItem(int index) {
		// With no adapter, or with no items on a cyclic reel, this throws, where the real reel
		// returns doing nothing.
		int count = mAdapter.getItemsCount();
		if (mCyclic) {
			index = (index % count + count) % count;
		} else if (index < 0 || index >= count) {
			return;
		}
		int old = mCurrentItem;
		if (index == old) {
			return;
		}
		mCurrentItem = index;
		showCurrentItem();
		for (OnWheelChangedListener listener : mChangingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		mScrollingListeners.add(listener);
	}

	// Turns by itemsToScroll items, one step at a time spread over time milliseconds.
	public void scroll(int itemsToScroll, final int time) {
		for (OnWheelScrollListener listener : mScrollingListeners) {
			listener.onScrollingStarted(this);
		}
		final int steps = Math.abs(itemsToScroll);
		final int step = itemsToScroll < 0 ? -1 : 1;
		final long start = SystemClock.uptimeMillis();
		for (int i = 1; i <= steps; i++) {
			final boolean last = i == steps;
			// Steps land evenly, unlike the real reel's smooth glide: 4 items over 1000 ms fire at
			// 250, 500, 750 and 1000 ms.
			mHandler.postAtTime(new Runnable() {
				@Override
				public void run() {
					setCurrentItem(mCurrentItem + step);
					if (last) {
						for (OnWheelScrollListener listener : mScrollingListeners) {
							listener.onScrollingFinished(WheelView.this);
						}
					}
				}
			}, start + (long) time * i / steps);
		}
	}

	/**
	 * Only the current item is shown, where the real reel also draws the items around it.
	 */
	private void showCurrentItem() {
		View current = getChildCount() > 0 ? getChildAt(0) : null;
		View view = mAdapter.getItem(mCurrentItem, current, this);
		if (view != current) {
			removeAllViews();
			addView(view);
		}
	}
}
