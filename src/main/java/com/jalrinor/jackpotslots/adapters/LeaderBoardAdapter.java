/*
 * Feeds a list of players to a ListView as leaderboard rows. The constructor sorts the given list
 * in place by descending score and gives each player a rank, with tied players sharing the earlier
 * player's rank. It also URL-decodes each name as UTF-8. If a decoded name matches the session
 * name, ignoring case, that player's rank is written into Dialog.mTxtRank. getView then binds
 * name, US-formatted score and rank into recycled rows, alternating blue and white styling by
 * position.
 */
package com.jalrinor.jackpotslots.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrinor.jackpotslots.R;
import com.jalrinor.jackpotslots.sync.Player;
import com.jalrinor.jackpotslots.utils.Dialog;
import com.jalrinor.jackpotslots.utils.Session;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LeaderBoardAdapter extends BaseAdapter {

	private List<Player> mPlayers;

	private LayoutInflater mInflater;

	private Resources mRes;

	private NumberFormat mFormat;

	/**
	 * Works on the caller's own list, so the caller sees the new order, ranks and decoded names.
	 * Dialog.mTxtRank must already hold a view whenever some name matches the session name, or the
	 * final setText throws.
	 */
	public LeaderBoardAdapter(Activity activity, List<Player> players) {
		mPlayers = players;
		mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mRes = activity.getResources();
		mFormat = DecimalFormat.getInstance(Locale.US);

		Collections.sort(mPlayers, new Comparator<Player>() {
			@Override
			public int compare(Player lhs, Player rhs) {
				// Orders by descending score using the difference cast to int. For lhs 300 and rhs
				// 500 it returns 200, so 300 sorts after 500.
				return (int) (rhs.score - lhs.score);
			}
		});

		Player player = null;
		Player playerPrevious = null;
		int rank = 0;
		for (int i = 0; i < mPlayers.size(); i++) {
			player = mPlayers.get(i);
			// At i = 0, get(-1) throws, and the catch leaves playerPrevious null to mark the first
			// player as having no predecessor.
			try {
				playerPrevious = mPlayers.get(i - 1);
			} catch (Exception e) {
				playerPrevious = null;
			}
			// rank
			int currentScore = 0, previousScore = 0;
			// When playerPrevious is null, currentScore is set before reading its score throws,
			// and previousScore stays 0. The null check below keeps that 0 from causing a false
			// tie.
			try {
				currentScore = (int) player.score;
				previousScore = (int) playerPrevious.score;
			} catch (Exception e) {
			}
			// Ties compare int-truncated scores. A tied player copies the previous rank; any other
			// player takes its 1-based position, so scores 900, 700, 700, 500 get ranks 1, 2, 2,
			// 4.
			if (playerPrevious != null && previousScore == currentScore)
				try {
					mPlayers.get(i).rank = playerPrevious.rank;
				} catch (Exception e) {
				}
			else {
				mPlayers.get(i).rank = i + 1;
			}
			// If decoding throws UnsupportedEncodingException, the name keeps its undecoded value.
			try {
				mPlayers.get(i).name = URLDecoder.decode(mPlayers.get(i).name,
						"utf-8");
			} catch (UnsupportedEncodingException e) {
			}
			// If several names match, the last one's rank wins. If none match, rank stays 0 and
			// the dialog text is left untouched.
			if (mPlayers.get(i).name.equalsIgnoreCase(Session.getName())) {
				rank = mPlayers.get(i).rank;
			}
		}
		if (rank != 0) {
			Dialog.mTxtRank.setText(rank + "");
		}
	}

	@Override
	public int getCount() {
		return mPlayers.size();
	}

	@Override
	public Object getItem(int position) {
		return mPlayers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is passed in; otherwise the holder stored
		// in the view's tag is reused, so findViewById runs once per row view.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_player, null);
			holder = new ViewHolder();
			holder.txtName = convertView.findViewById(R.id.txt_name);
			holder.txtScore = convertView
					.findViewById(R.id.txt_score);
			holder.txtRank = convertView.findViewById(R.id.txt_rank);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Player player = mPlayers.get(position);

		holder.txtName.setText(player.name);
		holder.txtScore.setText(mFormat.format(player.score));
		holder.txtRank.setText(player.rank + "");

		// Even positions (0, 2, ...) get blue text on light blue, odd ones white on dark blue.
		// Both branches set every color because a recycled row keeps its previous styling.
		if (position % 2 == 0) {
			holder.txtName.setTextColor(mRes.getColor(R.color.blue));
			holder.txtScore.setTextColor(mRes.getColor(R.color.blue));
			holder.txtRank.setTextColor(mRes.getColor(R.color.blue));
			convertView.setBackgroundResource(R.drawable.list_lightblue);
		} else {
			holder.txtName.setTextColor(mRes.getColor(R.color.white));
			holder.txtScore.setTextColor(mRes.getColor(R.color.white));
			holder.txtRank.setTextColor(mRes.getColor(R.color.white));
			convertView.setBackgroundResource(R.drawable.list_darkblue);
		}

		return convertView;
	}

	/**
	 * Caches one row's three TextViews in its tag.
	 */
	static class ViewHolder {
		TextView txtName;
		TextView txtScore;
		TextView txtRank;
	}
}
