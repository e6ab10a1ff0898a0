// Stand-in for Google Play services (sign-in): what the sign-in asks for; its builder is a_2.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Scopes are kept as strings in a list, so adding one twice keeps both, whereas Play services'
 * builder collects scopes in a set.
 */
public class GoogleSignInOptions {
	public static final GoogleSignInOptions f = new GoogleSignInOptions();
	final ArrayList<String> scopes = new ArrayList<>();
	String serverAuthCodeClientId, idTokenClientId;
	boolean email;

	// The sign-in screen's request: these options as extras.
	Intent toIntent() {
		return new Intent("com.google.android.gms.auth.SIGN_IN").putStringArrayListExtra("scopes", scopes)
			.putExtra("serverAuthCodeClientId", serverAuthCodeClientId)
			.putExtra("idTokenClientId", idTokenClientId).putExtra("email", email);
	}

	public static class a_2 {
		private final GoogleSignInOptions options = new GoogleSignInOptions();

		public a_2(GoogleSignInOptions from) {
			options.scopes.addAll(from.scopes);
			options.serverAuthCodeClientId = from.serverAuthCodeClientId;
			options.idTokenClientId = from.idTokenClientId;
			options.email = from.email;
		}

		public a_2 f(Scope scope) {
			options.scopes.add(scope.toString());
			return this;
		}

		public a_2 g(String serverClientId) {
			options.serverAuthCodeClientId = serverClientId;
			return this;
		}

		public a_2 d(String serverClientId) {
			options.idTokenClientId = serverClientId;
			return this;
		}

		public a_2 b() {
			options.email = true;
			return this;
		}

		public GoogleSignInOptions a() {
			return options;
		}
	}
}
