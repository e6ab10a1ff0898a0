/*
 * Connects the Cocos2d-x scripts to native SDK handlers. onCreate keeps the activity in a static
 * field, starts every handler singleton and creates the Agora service. Activity results go on to
 * the Facebook and Google login handlers. Events return to the scripts as cc.game.emit calls run
 * on the GL thread. The static entry points Emit, Pay and HallBilling reach the activity or
 * handlers through singletons, so they rely on onCreate having run.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.javascript.handle.Facebook;
import org.cocos2dx.javascript.handle.GoogleLogin;
import org.cocos2dx.javascript.handle.GooglePay;
import org.cocos2dx.javascript.handle.Huawei;
import org.cocos2dx.javascript.handle.NetSignalStrength;
import org.cocos2dx.javascript.handle.Recorder;
import org.cocos2dx.javascript.service.ServiceAgora;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
	private static final String TAG = "AppActivity";
	/**
	 * Set by onCreate, and Emit dereferences it, so calling Emit before any activity is created
	 * throws NullPointerException.
	 */
	private static AppActivity mInstance = null;
	private ServiceAgora mServiceAgora = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInstance = this;

		Facebook.Instance().Init(this);
		GoogleLogin.Instance().Init(this);
		GooglePay.Instance().Init(this);
		Huawei.Instance().Init(this);
		NetSignalStrength.Instance().Init(this);
		Recorder.Instance().Init(this);

		mServiceAgora = new ServiceAgora();
		mServiceAgora.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// mServiceAgora is created in onCreate, which Android runs before onStart, so it is not
		// null here.
		mServiceAgora.onStart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both login handlers get every result unfiltered, so each also sees request codes it did
		// not start.
		Facebook.Instance().OnActivityResult(requestCode, resultCode, data);
		GoogleLogin.Instance().onActivityResult(requestCode, resultCode, data);
	}

	// Sends an event to the scripts; the data goes as a quoted string, so JSON survives.
	public static void Emit(final String event, final String data) {
		mInstance.sendMsgToJs(event, data);
	}

	public void sendMsgToJs(final String event, final String data) {
		Log.d(TAG, "sendMsgToJs " + event + " " + data);
		// The evaluation is queued with runOnGLThread, so this may be called from any thread and
		// the emit happens after it returns.
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// Example: event pay with data a"b gives cc.game.emit("pay", "a\"b"); which keeps
				// quotes inside data from breaking the script.
				Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit(" + JSONObject.quote(event) + ", " + JSONObject.quote(data) + ");");
			}
		});
	}

	// The scripts reach static methods only.
	public static void Pay(final String sku, final String evtName, final String payload) {
		GooglePay.Instance().Pay(sku, evtName, payload);
	}

	public static void HallBilling(final String evtName, final String order) {
		GooglePay.Instance().HallBilling(evtName, order);
	}
}
