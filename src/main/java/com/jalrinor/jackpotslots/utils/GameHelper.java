/*
 * Wraps one GoogleApiClient for an activity, with this object as both the connection callback and
 * the failure listener. setup must run before beginUserInitiatedSignIn, getApiClient or
 * reconnectClient, because it creates the client and stores the listener. A successful connection
 * ends in the listener's onSignInSucceeded, and a failure in onSignInFailed. Messages are logged
 * under the GameHelper tag only after enableDebugLog(true).
 */
package com.jalrinor.jackpotslots.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Drives the Play Games client and tells its listener whether sign-in worked.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private Activity mActivity;
	private int mClients;
	private boolean mDebugLog;
	private GoogleApiClient mClient;
	private GameHelperListener mListener;

	public GameHelper(Activity activity, int clients) {
		mActivity = activity;
		mClients = clients;
	}

	public void enableDebugLog(boolean enabled) {
		mDebugLog = enabled;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
		mClient = new GoogleApiClient(this, this);
		debugLog("setup for clients " + mClients + " in " + mActivity.getLocalClassName());
	}

	public void setMaxAutoSignInAttempts(int max) {
		debugLog("automatic sign-in attempts at most " + max);
	}

	public void beginUserInitiatedSignIn() {
		debugLog("sign-in asked for");
		mClient.connect();
	}

	public GoogleApiClient getApiClient() {
		return mClient;
	}

	public void reconnectClient() {
		mClient.reconnect();
	}

	/**
	 * Only logs the codes; the sign-in outcome arrives through onConnected or onConnectionFailed.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		debugLog("result " + responseCode + " for request " + requestCode);
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		debugLog("connected");
		// Runs on the client's callback and relies on the listener stored in setup.
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(int errorCode) {
		debugLog("connection failed: " + errorCode);
		mListener.onSignInFailed();
	}

	private void debugLog(String message) {
		if (mDebugLog) {
			Log.d("GameHelper", message);
		}
	}
}
