/*
 * Shows a full-screen splash image that fades in steps and then hands over to the main screen.
 * onCreate loads the layout and starts a background thread whose only job is to queue seven
 * delayed messages on mHandler. The handler runs on the main thread: it lowers the image alpha for
 * messages 1 to 6, and on message 7 it starts SRmainScreenActivity and finishes this activity.
 * onPause drops message 7, so the hand-over happens only while the splash is in front.
 */
package lisa.space.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class WelcomeImage extends Activity {
	private ImageView srMainImage;
	Thread srThread;

	/**
	 * Delays count from when run executes: alpha steps come at 800 to 1800 ms, 200 ms apart, and
	 * the hand-over comes at 1900 ms, 100 ms after the last fade step.
	 */
	private Runnable srRunnable = new Runnable() {

		public void run() {
			mHandler.sendEmptyMessageDelayed(1, 800);
			mHandler.sendEmptyMessageDelayed(2, 1000);
			mHandler.sendEmptyMessageDelayed(3, 1200);
			mHandler.sendEmptyMessageDelayed(4, 1400);
			mHandler.sendEmptyMessageDelayed(5, 1600);
			mHandler.sendEmptyMessageDelayed(6, 1800);
			mHandler.sendEmptyMessageDelayed(7, 1900);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("---space---", "run time");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Any explicit orientation other than portrait is forced to landscape; unspecified and
		// portrait are left alone.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
				&& getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(R.layout.welcomeimage);
		srMainImage = (ImageView) findViewById(R.id.srMainImage);
		// srMainImage must be assigned before the thread starts, because the handler reads it on
		// the first message.
		srThread = new Thread(srRunnable);
		srThread.start();
	}

	public Bitmap makeTheImageTransparent(Bitmap sourceImage) {
		Bitmap transBitmap = Bitmap.createBitmap(50, 50,
				Bitmap.Config.ARGB_8888);
		transBitmap.eraseColor(Color.TRANSPARENT);
		return transBitmap;
	}

	@Override
	public int getRequestedOrientation() {
		return super.getRequestedOrientation();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		super.setRequestedOrientation(requestedOrientation);
	}

	/**
	 * Created while the activity is constructed on the main thread, so it binds to the main looper
	 * and handleMessage may touch views.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Each step sets an absolute alpha on the 0-255 scale, from 230 at 800 ms down to 110
			// at 1800 ms; the order of the values follows the delays in srRunnable.
			switch (msg.what) {
			case 1:
				srMainImage.setAlpha(230);
				break;
			case 2:
				srMainImage.setAlpha(210);
				break;
			case 3:
				srMainImage.setAlpha(170);
				break;
			case 4:
				srMainImage.setAlpha(150);
				break;
			case 5:
				srMainImage.setAlpha(130);
				break;
			case 6:
				srMainImage.setAlpha(110);
				break;
			case 7:
				gotoSnakeRingMain();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Finishing after starting the next activity takes the splash off the back stack.
	 */
	public void gotoSnakeRingMain() {
		Intent intent = new Intent();
		intent.setClass(WelcomeImage.this, SRmainScreenActivity.class);
		startActivity(intent);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super skips the activity's default Back handling, so
		// Back does not leave the splash.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onPause() {
		// Only message 7 is removed; fade messages still arrive and only change alpha.
		mHandler.removeMessages(7);
		super.onPause();
	}

	/** 0: System.exit, 1: killProcess, 2: finish; on failure the activity is finished **/
	public void exitActivity(int exitMethod) {
		switch (exitMethod) {
		case 0:
			try {
				System.exit(0);
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			break;
		case 1:
			try {
				android.os.Process.killProcess(android.os.Process.myPid());
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			break;
		case 2:
			try {
				finish();
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			break;
		default:
			break;
		}
	}

}
