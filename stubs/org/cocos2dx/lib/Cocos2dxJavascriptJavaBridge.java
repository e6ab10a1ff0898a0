// Stand-in for the Cocos2d-x engine's bridge to the game's scripts: no script engine, it logs each
// script line that it is handed.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static final String TAG = "Cocos2dxJavascriptJavaBridge";

	public static void evalString(String script) {
		Log.i(TAG, script);
	}
}
