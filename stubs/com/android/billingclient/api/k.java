// Stand-in for Google Play Billing's SkuDetailsParams (its builder is k.a_2), under the name the code imports.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class k {
	final List<String> skus = new ArrayList<>();
	String type;

	public static a_2 c() {
		return new a_2();
	}

	public static class a_2 {
		private final k params = new k();

		public a_2 b(List<String> skus) {
			params.skus.addAll(skus);
			return this;
		}

		public a_2 c(String type) {
			params.type = type;
			return this;
		}

		public k a() {
			return params;
		}
	}
}
