/*
 * Holds the context passed to init for getContext, and onStart is an empty hook to override.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;

public class SDKClass {
	private Context mContext = null;

	public void init(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public void onStart() {
	}
}
