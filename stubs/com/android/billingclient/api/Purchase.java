// Stand-in for Google Play Billing's Purchase: what was bought, its order id and purchase token.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
	private final String sku, orderId, purchaseToken;

	/**
	 * The library builds a Purchase from JSON and a signature.
	 */
	public Purchase(String sku, String orderId, String purchaseToken) {
		this.sku = sku;
		this.orderId = orderId;
		this.purchaseToken = purchaseToken;
	}

	public List<String> e() {
		return Collections.singletonList(sku);
	}

	public String b() {
		return orderId;
	}

	public String c() {
		return purchaseToken;
	}
}
