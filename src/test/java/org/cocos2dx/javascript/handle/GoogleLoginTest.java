/*
 * Checks GoogleLogin's bridge calls by answering its sign-in screen. A success sends the id token,
 * and the screen asks for a token for the app's server_client_id. Logout and RevokeAccess emit
 * only after a login, and failures emit the name of the status.
 */
package org.cocos2dx.javascript.handle;

import static org.cocos2dx.javascript.TestApp.answer;
import static org.cocos2dx.javascript.TestApp.events;
import static org.cocos2dx.javascript.TestApp.js;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.yinuo.mdagsh2.R;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleLoginTest {
	@Test
	public void loginWithServerClientIdThenLogoutAndRevoke() {
		AppActivity activity = TestApp.launch();
		GoogleLogin.Login();
		Intent signIn = answer(activity, -1, "id=7", "email=a@b.c", "name=Ann", "idToken=TOK");
		// The id token client id on the sign-in intent must equal the server_client_id string
		// resource.
		assertEquals(activity.getString(R.string.server_client_id), signIn.getStringExtra("idTokenClientId"));
		GoogleLogin.Logout();
		GoogleLogin.RevokeAccess();
		assertEquals(List.of(js("GoogleLoginSuccess", "TOK"), js("GoogleLogoutSuccess", ""), js("GoogleRevokeAccessSuccess", "")), events());
	}

	@Test
	public void failedLoginGivesStatusNameAndNothingBeforeLogin() {
		AppActivity activity = TestApp.launch();
		// Before any login, Logout and RevokeAccess emit nothing.
		GoogleLogin.Logout();
		GoogleLogin.RevokeAccess();
		GoogleLogin.Login();
		answer(activity, 0);
		GoogleLogin.Login();
		// A status extra of 12500 gives SIGN_IN_FAILED, and a result with no status gives
		// SIGN_IN_CANCELLED.
		answer(activity, 0, "status=12500");
		assertEquals(List.of(js("GoogleLoginError", "SIGN_IN_CANCELLED"), js("GoogleLoginError", "SIGN_IN_FAILED")), events());
	}
}
