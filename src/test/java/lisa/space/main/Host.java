package lisa.space.main;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a run: a device id, a MediaPlayer that plays the raw sounds, the clock, key
 * presses, and starting each activity from the intent that the app sent.
 */
final class Host {
	static final String DEVICE_ID = "356938035643809";

	private Host() {
	}

	static void prepare() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static void idle(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Moves the device clock forward to noon of the given day. */
	static void setDate(String day) {
		SystemClock.setCurrentTimeMillis(LocalDate.parse(day).atTime(12, 0)
				.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
	}

	/** Starts the activity that the given one started last, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle(0);
		return activity;
	}

	/** Starts the app from its launcher activity and lets the splash hand over. */
	static SRmainScreenActivity launch() throws InterruptedException {
		prepare();
		WelcomeImage splash = Robolectric.buildActivity(WelcomeImage.class).setup().get();
		splash.srThread.join();
		idle(2000);
		return next(splash, SRmainScreenActivity.class);
	}

	/** Touches submit on the settings screen and starts the main screen that it opens. */
	static SRmainScreenActivity submit(SnakeRingStyle style) {
		style.findViewById(R.id.srsetbtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		return next(style, SRmainScreenActivity.class);
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SnakeRing", 0);
	}

	/** Stores a setting encoded with the device id, as the settings screen does. */
	static void setting(String key, int value) {
		prefs().edit().putString(key, new SnakeRingCodePar().getEncodeValue(DEVICE_ID, value)).commit();
	}

	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The app's dialogs hold their background, message, OK and cancel, in that order. */
	static View dialogButton(boolean ok) {
		ViewGroup content = dialog().findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(ok ? 2 : 3);
	}
}
