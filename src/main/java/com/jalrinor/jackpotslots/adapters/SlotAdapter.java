/*
 * Supplies a reel with one ImageView for each entry of the shared Constants.items array. The
 * reel's length and order therefore follow that array, including any shuffle done to it.
 */
package com.jalrinor.jackpotslots.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrinor.jackpotslots.utils.Constants;

import kankan.wheel.widget.WheelViewAdapter;

/**
 * A reel's items: one image a symbol of Constants.items.
 */
public class SlotAdapter implements WheelViewAdapter {

	private Context mContext;

	public SlotAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getItemsCount() {
		return Constants.items.length;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// A recycled view is reused only when it is already an ImageView; otherwise a new one is
		// made from the stored context.
		ImageView image = cachedView instanceof ImageView ? (ImageView) cachedView
				: new ImageView(mContext);
		image.setImageResource(Constants.items[index]);
		return image;
	}
}
