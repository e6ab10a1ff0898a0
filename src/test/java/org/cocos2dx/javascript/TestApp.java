// Test helper: launches AppActivity as Android does, reads the events it sends to the scripts and
// answers the screens it starts.
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.handle.Facebook;
import org.cocos2dx.javascript.handle.GoogleLogin;
import org.cocos2dx.javascript.handle.Huawei;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.SignalStrengthBuilder;

public class TestApp {
	/**
	 * Counts the bridge log entries that events() has already returned. launch resets it, so each
	 * test reads only its own entries.
	 */
	private static int read = 0;

	// The handlers are singletons that keep their first activity: each launch starts them anew.
	public static AppActivity launch() {
		Facebook.mInstance = null;
		GoogleLogin.mInstance = null;
		Huawei.mInstance = null;
		// Clears any Facebook login left from an earlier test, so IsLogin starts out false.
		AccessToken.setCurrentAccessToken(null);
		read = 0;
		// setup() runs create, start, postCreate, resume and visible, so onCreate and onStart have
		// both run when this returns.
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	// The script lines sent since the last call, once the main looper has run.
	public static List<String> events() {
		// Runs the work posted to the main looper first, so events queued there are logged before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
		List<String> lines = new ArrayList<>();
		// Example: with read at 2 and 5 entries logged, entries 2 to 4 are returned and read
		// becomes 5.
		for (ShadowLog.LogItem item : logs.subList(read, logs.size())) {
			lines.add(item.msg);
		}
		read = logs.size();
		return lines;
	}

	// Robolectric's device has no phone signal reading: this gives it one, as a change.
	public static void signal(Activity activity, int rssi) {
		TelephonyManager tm = (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		// Example: signal(activity, -73) sets one GSM cell reading with RSSI -73.
		shadowOf(tm).setSignalStrength(SignalStrengthBuilder.newBuilder()
			.setCellSignalStrengths(List.of(CellSignalStrengthGsmBuilder.newBuilder().setRssi(rssi).build())).build());
	}

	public static String js(String event, String data) {
		// Builds the same line that sendMsgToJs evaluates, so the tests can compare events as
		// exact strings.
		return "cc.game.emit(" + JSONObject.quote(event) + ", " + JSONObject.quote(data) + ");";
	}

	// Answers the screen that the app started last with resultCode and key=value extras; gives
	// that screen's request.
	public static Intent answer(Activity activity, int resultCode, String... extras) {
		ShadowActivity shadow = shadowOf(activity);
		// This consumes the first screen still waiting for a result. When none was started it
		// gives null, and started.intent then throws.
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		Intent data = new Intent();
		for (String extra : extras) {
			// The limit of 2 keeps any later '=' in the value. An extra with no '=' has no pair[1]
			// and throws ArrayIndexOutOfBoundsException.
			String[] pair = extra.split("=", 2);
			data.putExtra(pair[0], pair[1]);
		}
		// receiveResult reaches onActivityResult with the request code that the started intent was
		// given.
		shadow.receiveResult(started.intent, resultCode, data);
		return started.intent;
	}
}
