// Stand-in for the Facebook SDK (not served with its dependencies): a failed login or share.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
