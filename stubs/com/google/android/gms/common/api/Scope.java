// Stand-in for Google Play services (sign-in): an OAuth scope.
package com.google.android.gms.common.api;

public class Scope {
	final String uri;

	public Scope(String uri) {
		this.uri = uri;
	}

	@Override
	public String toString() {
		return uri;
	}
}
