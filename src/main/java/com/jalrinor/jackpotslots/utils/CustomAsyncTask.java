/*
 * Forwards each AsyncTask phase to one listener. The pre and post hooks run on the main thread.
 * The listener's doInBackground runs on the worker thread, and the string it returns is handed to
 * onPostExecuteConcluded.
 */
package com.jalrinor.jackpotslots.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.jalrinor.jackpotslots.sync.NetworkManager;

/**
 * Runs a request off the main thread and hands each of its steps to the listener.
 */
public class CustomAsyncTask extends AsyncTask<String, Void, String> {

	public interface MyAsyncTaskListener {
		void onPreExecuteConcluded();

		String doInBackground(String... flag);

		void onPostExecuteConcluded(String output);
	}

	private Context mContext;
	private MyAsyncTaskListener mListener;

	public CustomAsyncTask(Context context) {
		mContext = context;
	}

	/**
	 * Must be called before execute, because every phase calls through mListener.
	 */
	public void setListener(MyAsyncTaskListener listener) {
		mListener = listener;
	}

	/**
	 * Checks connectivity with the task's context; the task's own phases never call it.
	 */
	public boolean checkConnectivity() {
		return NetworkManager.isConnected(mContext);
	}

	@Override
	protected void onPreExecute() {
		mListener.onPreExecuteConcluded();
	}

	@Override
	protected String doInBackground(String... flag) {
		return mListener.doInBackground(flag);
	}

	@Override
	protected void onPostExecute(String output) {
		mListener.onPostExecuteConcluded(output);
	}
}
