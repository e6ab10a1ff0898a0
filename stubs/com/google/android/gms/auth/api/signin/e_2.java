// Stand-in for Google Play services' GoogleSignInStatusCodes, under the name the code imports.
package com.google.android.gms.auth.api.signin;

public class e_2 {
	public static final int SIGN_IN_FAILED = 12500;
	public static final int SIGN_IN_CANCELLED = 12501;
	public static final int SIGN_IN_CURRENTLY_IN_PROGRESS = 12502;

	public static String a(int statusCode) {
		switch (statusCode) {
			case SIGN_IN_FAILED:
				return "SIGN_IN_FAILED";
			case SIGN_IN_CANCELLED:
				return "SIGN_IN_CANCELLED";
			case SIGN_IN_CURRENTLY_IN_PROGRESS:
				return "SIGN_IN_CURRENTLY_IN_PROGRESS";
			default:
				return "unknown status code: " + statusCode;
		}
	}
}
