// Stand-in for Google Play services (sign-in): the signed-in account.
package com.google.android.gms.auth.api.signin;

/**
 * Unlike the real account, holds only four strings.
 */
public class GoogleSignInAccount {
	private final String id, email, name, idToken;

	GoogleSignInAccount(String id, String email, String name, String idToken) {
		this.id = id;
		this.email = email;
		this.name = name;
		this.idToken = idToken;
	}

	public String J() {
		return name;
	}

	public String F() {
		return email;
	}

	public String N() {
		return id;
	}

	public String K() {
		return idToken;
	}
}
