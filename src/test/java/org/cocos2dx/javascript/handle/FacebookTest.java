/*
 * Drives Facebook's static bridge calls against the SDK stubs and answers the login and share
 * screens with TestApp.answer. It checks login success with the user's fields, IsLogin holding
 * until Logout, cancel and missing-token errors, the extras each share type shows, and that
 * unknown types or bad JSON show nothing.
 */
package org.cocos2dx.javascript.handle;

import static org.cocos2dx.javascript.TestApp.answer;
import static org.cocos2dx.javascript.TestApp.events;
import static org.cocos2dx.javascript.TestApp.js;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	@Test
	public void loginGivesUserInfoAndStateUntilLogout() {
		AppActivity activity = TestApp.launch();
		Facebook.Login();
		// -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. The extras come back as the token and
		// the user's fields.
		answer(activity, -1, "token=T1", "id=42", "name=Ann");
		String user = js("FacebookLoginSuccess", "{\"token\":\"T1\",\"id\":\"42\",\"name\":\"Ann\"}");
		assertEquals(List.of(user), events());

		Facebook.IsLogin();
		// A second Login while logged in emits the user again and leaves a screen with request
		// code 1000 unanswered.
		Facebook.Login();
		assertEquals(List.of(js("OnIsLogin", "true"), user), events());
		assertEquals(1000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		Facebook.Logout();
		Facebook.IsLogin();
		assertEquals(List.of(js("OnIsLogin", "false")), events());
	}

	@Test
	public void loginCancelledOrWithoutTokenFails() {
		AppActivity activity = TestApp.launch();
		Facebook.Login();
		answer(activity, 0);
		Facebook.Login();
		// A result of OK without a token extra is a login error, not a success.
		answer(activity, -1, "id=42");
		assertEquals(List.of(js("FacebookLoginCancel", "Cancel"),
			js("FacebookLoginError", "com.facebook.FacebookException: Login failed: no access token")), events());
	}

	@Test
	public void shareShowsUrlTagAndQuoteOfEachType() {
		AppActivity activity = TestApp.launch();
		// Each row holds the type, the url, and the tag and quote the shown screen should carry.
		// The JSON always sends both tag and quote, so the type alone decides which go through.
		String[][] shares = {{"url", "u1", null, null}, {"tag-url", "u2", "#t", null},
			{"quote-url", "u3", null, "q"}, {"tag-quote-url", "u4", "#t", "q"}};
		for (String[] share : shares) {
			Facebook.ShareText("{\"type\":\"" + share[0] + "\",\"url\":\"" + share[1] + "\",\"tag\":\"#t\",\"quote\":\"q\"}");
			// Example: for tag-url the screen gets url u2 and tag #t but no quote, and postId Pu2
			// comes back as FacebookSharerSuccess Pu2.
			Intent shown = answer(activity, -1, "postId=P" + share[1]);
			assertEquals(share[1], shown.getStringExtra("url"));
			assertEquals(share[2], shown.getStringExtra("tag"));
			assertEquals(share[3], shown.getStringExtra("quote"));
			assertEquals(List.of(js("FacebookSharerSuccess", "P" + share[1])), events());
		}
		Facebook.ShareText("{\"type\":\"url\",\"url\":\"u\"}");
		answer(activity, 0);
		assertEquals(List.of(js("FacebookSharerCancel", "Cancel")), events());
	}

	@Test
	public void shareOfUnknownTypeOrBadJsonShowsNothing() {
		AppActivity activity = TestApp.launch();
		Facebook.ShareText("{\"type\":\"photo\",\"url\":\"u\"}");
		Facebook.ShareText("not json");
		assertEquals(List.of(), events());
		assertEquals(1000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}
}
