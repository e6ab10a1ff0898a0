// Stand-in for Google Play Billing's BillingFlowParams, under the name the code imports.
package com.android.billingclient.api;

public class d_2 {
	SkuDetails skuDetails;
	String payload;

	public static Builder b() {
		return new Builder();
	}

	public static class Builder {
		private final d_2 params = new d_2();

		public Builder c(SkuDetails skuDetails) {
			params.skuDetails = skuDetails;
			return this;
		}

		public Builder b(String payload) {
			params.payload = payload;
			return this;
		}

		public d_2 a() {
			return params;
		}
	}
}
