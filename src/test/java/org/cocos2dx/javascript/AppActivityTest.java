/*
 * Launches the activity under Robolectric and checks its startup. It asks for storage and
 * microphone permission with code 1000, but only when they are not granted. Once started, each
 * handler answers a bridge call with the expected script event.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.TestApp.events;
import static org.cocos2dx.javascript.TestApp.js;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import java.util.List;

import org.cocos2dx.javascript.handle.Facebook;
import org.cocos2dx.javascript.handle.GoogleLogin;
import org.cocos2dx.javascript.handle.Huawei;
import org.cocos2dx.javascript.handle.NetSignalStrength;
import org.cocos2dx.javascript.handle.Recorder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startJoinsEveryHandlerAndAsksForMicrophoneAndStorage() {
		AppActivity activity = TestApp.launch();
		// getLastRequestedPermission gives null when the activity asked for nothing, which the
		// second test relies on.
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1000, request.requestCode);
		assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

		Facebook.IsLogin();
		NetSignalStrength.IsWifi();
		// The billing stub owns nothing here, so the purchase ends cancelled and payEvt gets 0.
		AppActivity.Pay("gold", "payEvt", "payload");
		// Recording into the files folder succeeds, so End gives OnRecordDone with empty data.
		Recorder.Begin(activity.getFilesDir() + "/a.aac");
		Recorder.End();
		Huawei.GetODID();
		GoogleLogin.Login();
		List<String> events = events();
		// The first four events are fixed. The Huawei ODID varies, so only its prefix is checked.
		// GoogleLogin emits nothing until its sign-in screen, started with code 9001, is answered.
		assertEquals(List.of(js("OnIsLogin", "false"), js("IsWifi", "false"), js("payEvt", "0"), js("OnRecordDone", "")), events.subList(0, 4));
		assertTrue(events.get(4).startsWith("cc.game.emit(\"HuaweiGetODIDSuccess\""));
		assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void startAsksNothingWhenAllIsGranted() {
		Application application = RuntimeEnvironment.getApplication();
		// With both permissions granted before launch, the activity requests none.
		shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
		assertNull(shadowOf(TestApp.launch()).getLastRequestedPermission());
	}
}
