// Stand-in for Google Play Billing's ConsumeParams, under the name the code imports.
package com.android.billingclient.api;

public class f_2 {
	String purchaseToken;

	public static Builder b() {
		return new Builder();
	}

	public static class Builder {
		private final f_2 params = new f_2();

		public Builder b(String purchaseToken) {
			params.purchaseToken = purchaseToken;
			return this;
		}

		public f_2 a() {
			return params;
		}
	}
}
