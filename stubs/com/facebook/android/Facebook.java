/*
 * Stand-in for the Facebook SDK's client, which is a sign-in service and is not served here as a
 * jar. It keeps only what captionActivity calls. Sign-in is an activity started for a result,
 * whose answer comes back through authorizeCallback; a dialog reaches no server and hands its
 * parameters back as posted.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Facebook {
	private static final String AUTHORIZE_ACTION = "com.facebook.android.AUTHORIZE";
	private static final int AUTHORIZE_REQUEST = 1;

	private final String appId;
	private DialogListener authorizeListener;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		authorizeListener = listener;
		Intent intent = new Intent(AUTHORIZE_ACTION);
		intent.putExtra("app_id", appId);
		intent.putExtra("scope", permissions);
		activity.startActivityForResult(intent, AUTHORIZE_REQUEST);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		if (requestCode != AUTHORIZE_REQUEST || authorizeListener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			authorizeListener.onComplete(data == null || data.getExtras() == null ? new Bundle() : data.getExtras());
		} else if (resultCode == Activity.RESULT_CANCELED) {
			authorizeListener.onCancel();
		}
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		Log.i("Facebook", action + " " + parameters);
		listener.onComplete(parameters);
	}
}
