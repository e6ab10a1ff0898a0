// Stand-in for Google Play services' GoogleSignIn, under the name the code imports. The sign-in
// screen answers with id, email, name and idToken, or with its failure in extra status.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.tasks.h;

public class a_2 {
	/**
	 * The activity is ignored here, while the library's client is bound to it.
	 */
	public static c_2 a(Activity activity, GoogleSignInOptions options) {
		return new c_2(options);
	}

	public static h<GoogleSignInAccount> c(Intent data) {
		if (data != null && data.hasExtra("idToken")) {
			return new h<>(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"),
				data.getStringExtra("name"), data.getStringExtra("idToken")), null);
		}
		String status = data == null ? null : data.getStringExtra("status");
		return new h<>(null, new b_2(status == null ? e_2.SIGN_IN_CANCELLED : Integer.parseInt(status)));
	}
}
