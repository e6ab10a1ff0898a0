// Stand-in for the Facebook SDK (not served with its dependencies): starts the login screen and
// turns its answer (-1 with token, id, name; 0 cancelled) into the current token and a callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
	public static final int REQUEST_CODE = 64206;
	public static final String ACTION = "com.facebook.LOGIN";
	private static final LoginManager instance = new LoginManager();

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
		callbackManager.register(REQUEST_CODE, (resultCode, data) -> {
			String token = data == null ? null : data.getStringExtra("token");
			if (resultCode == Activity.RESULT_CANCELED) {
				callback.onCancel();
			} else if (resultCode != Activity.RESULT_OK || token == null) {
				callback.onError(new FacebookException("Login failed: no access token"));
			} else {
				AccessToken accessToken = new AccessToken(token, data.getExtras());
				AccessToken.setCurrentAccessToken(accessToken);
				callback.onSuccess(new LoginResult());
			}
		});
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		// Starts whatever activity answers com.facebook.LOGIN, rather than the SDK's own login
		// flow.
		Intent intent = new Intent(ACTION).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Clears only the current token here, while the SDK's logOut also clears the current profile.
	 */
	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
	}
}
