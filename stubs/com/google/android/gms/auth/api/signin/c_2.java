// Stand-in for Google Play services' GoogleSignInClient, under the name the code imports.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.h;

public class c_2 {
	private final GoogleSignInOptions options;

	c_2(GoogleSignInOptions options) {
		this.options = options;
	}

	public Intent p() {
		return options.toIntent();
	}

	public h<Void> r() {
		return new h<>(null, null);
	}

	public h<Void> q() {
		return new h<>(null, null);
	}
}
