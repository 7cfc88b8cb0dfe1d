package com.jalrinor.jackpotslots;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalrinor.jackpotslots.utils.Constants;
import com.jalrinor.jackpotslots.utils.Dialog;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The host's part in tests and in Play: starts the game as Android would. */
public class Game {
	/**
	 * Fed to the telephony shadow as the phone's device id.
	 */
	public static final String DEVICE = "000000000000001";
	/**
	 * Copied at class load, before any test fills the array.
	 */
	private static final int[] ITEMS = Constants.items.clone();

	// Grants the phone permission, gives the device an id and the sounds media info, runs
	// background tasks on the calling thread, and starts a new process's MainActivity.
	public static ActivityController<MainActivity> launch(String deviceId) {
		// The game reads the device id, which needs this permission.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				android.Manifest.permission.READ_PHONE_STATE);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setDeviceId(deviceId);
		// Every sound gets a 300 ms duration, so the shadow players can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A fresh copy each time, so a test's Arrays.fill reaches neither ITEMS nor the next
		// launch.
		Constants.items = ITEMS.clone();
		MainActivity.resultCount = 0;
		MainActivity.isWatchVideoButtonPressed = false;
		Dialog.isNotNowClick = Dialog.isDontOfferClick = Dialog.isVideoDialogAvailable = false;
		// setup runs create through resume, as a real start does.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	// Lets the clock run long enough for the reels to stop.
	public static void idle(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	// Answers a dialog as a tap on its button does.
	public static void answer(AlertDialog dialog, int which) {
		// The dismiss posted by the click runs only once the main looper idles, and onDismiss runs
		// with it.
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// How often a stand-in wrote this message to the log.
	public static long logged(String tag, String message) {
		// Only messages equal to the given one are counted, not prefixes.
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
	}

	// One of the game's sound players, by its field's name.
	public static MediaPlayer sound(MainActivity activity, String name) throws ReflectiveOperationException {
		Field field = MainActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return (MediaPlayer) field.get(activity);
	}

	// Taps the screen, which ends a count-up.
	public static void touch(MainActivity activity) {
		// A down event at (0, 0) is enough. Position and time do not matter here.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	// Taps a button and lets the reels stop.
	public static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// The reels have stopped by three seconds and are still turning at two.
		idle(3);
	}
}
