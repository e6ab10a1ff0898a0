/*
 * Runs Google sign-in for the script layer and reports outcomes through AppActivity.Emit. Init
 * stores the activity once, and every static entry point posts to that activity's UI thread. Login
 * rebuilds the sign-in client with InitGoogle before it launches the sign-in intent. The result
 * must come back through onActivityResult with request code RC_SIGN_IN, where handleSignInResult
 * emits either GoogleLoginSuccess or GoogleLoginError. Logout and RevokeAccess act only after a
 * Login has built a client.
 */
package org.cocos2dx.javascript.handle;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.auth.api.signin.c_2;
import com.google.android.gms.auth.api.signin.e_2;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.tasks.h;
import com.yinuo.mdagsh2.R;

import org.cocos2dx.javascript.AppActivity;

public class GoogleLogin {
	
	public static GoogleLogin mInstance = null;
	
	public static GoogleLogin Instance() {
		if (mInstance == null) {
			mInstance = new GoogleLogin();
		}
		return mInstance;
	}
	
	private AppActivity mActivity = null;
	private c_2 mGoogleSignInClient = null;
	/**
	 * Request code that ties startActivityForResult in signIn to the check in onActivityResult;
	 * both sides must use this same value.
	 */
	private static final int RC_SIGN_IN = 9001;

	public static void Login() {
		Instance().mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("GoogleLogin", "static Login");
				Instance().signIn();
			}
		});
	}

	public static void Logout() {
		Instance().mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Instance().signOut();
			}
		});
	}

	public static void RevokeAccess() {
		Instance().mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Instance().revokeAccess();
			}
		});
	}

	/**
	 * Only stores the activity; the client is built on each sign-in, not here. Later calls return
	 * false and keep the first activity.
	 */
	public boolean Init(AppActivity _activity) {

		if (mActivity != null)
			return false;

		mActivity = _activity;
		return true;
	}

	/**
	 * Requests the listed scope and passes the server_client_id string resource into two builder
	 * calls. Each run replaces any earlier client.
	 */
	public void InitGoogle() {

		String webclientId = mActivity.getString(R.string.server_client_id);
		GoogleSignInOptions gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.f)
				.f(new Scope("https://www.googleapis.com/auth/drive.appdata"))
				.g(webclientId)
				.d(webclientId)
				.b()
				.a();
        mGoogleSignInClient = a_2.a(mActivity, gso);
	}

	/**
	 * Results with any other request code are ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
		if (requestCode == RC_SIGN_IN) {
			// The Task returned from this call is always completed, no need to attach
			// a listener.
			h<GoogleSignInAccount> task = a_2.c(data);
			handleSignInResult(task);
		}
	}

	/**
	 * Because InitGoogle runs first, mGoogleSignInClient is never null when the intent is
	 * requested.
	 */
	private void signIn() {
		InitGoogle();
		Intent signInIntent = mGoogleSignInClient.p();
		mActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
	}
	/**
	 * Does nothing and emits nothing if no sign-in has built the client yet.
	 */
	private void signOut() {
		if (mGoogleSignInClient != null) {
			mGoogleSignInClient.r()
				.b(mActivity, new com.google.android.gms.tasks.c_2<Void>() {
					@Override
					public void onComplete(h<Void> task) {
						// TODO: 这里需要发1个空串
						AppActivity.Emit("GoogleLogoutSuccess", "");
					}
				});
		}
	}

	/**
	 * Uses the same guard as signOut, so there is no revoke event before a Login has run.
	 */
	private void revokeAccess() {
		if (mGoogleSignInClient != null) {
			mGoogleSignInClient.q()
				.b(mActivity, new com.google.android.gms.tasks.c_2<Void>() {
					@Override
					public void onComplete(h<Void> task) {
						// TODO: 这里需要发1个空串
						AppActivity.Emit("GoogleRevokeAccessSuccess", "");
					}
				});
		}
	}

	/**
	 * m(b_2.class) either returns the account or throws b_2. Success emits account.K(); failure
	 * logs e.a() and emits the value e_2.a gives for it.
	 */
	private void handleSignInResult(h<GoogleSignInAccount> task) {
		try {
			GoogleSignInAccount account = task.m(b_2.class);
			Log.i("GoogleLogin",account.J()); //display_name
			Log.i("GoogleLogin",account.F()); //email
			Log.i("GoogleLogin",account.N()); //google_id
			AppActivity.Emit("GoogleLoginSuccess", account.K());

		} catch (b_2 e) {
			Log.i("GoogleLoginError",String.valueOf(e.a()));
			AppActivity.Emit("GoogleLoginError", e_2.a(e.a()));
		}	
	}
}
