// Stand-in for the Facebook SDK (not served with its dependencies): the logged-in user's token,
// which keeps the user's fields for the Graph "me" request. Its tokens don't expire.
package com.facebook;

import android.os.Bundle;

public class AccessToken {
	private static AccessToken current = null;
	private final String token;
	final Bundle user;

	public AccessToken(String token, Bundle user) {
		this.token = token;
		this.user = user;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/**
	 * Unlike the SDK, this neither stores nor broadcasts the token.
	 */
	public static void setCurrentAccessToken(AccessToken accessToken) {
		current = accessToken;
	}

	public String getToken() {
		return token;
	}

	public boolean isExpired() {
		return false;
	}
}
