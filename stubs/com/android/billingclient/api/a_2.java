// Stand-in for Google Play Billing's BillingClient, under the name the code imports. It answers
// unpaid: a purchase flow ends cancelled and nothing is owned, unless a test's own call to
// markBought puts a purchase of that sku on the account; consuming removes it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class a_2 {
	public static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8;
	private static final Map<String, Purchase> owned = new LinkedHashMap<>();
	private static int orders = 0;
	private final j purchasesUpdatedListener;
	private c_2 stateListener = null;

	private a_2(j purchasesUpdatedListener) {
		this.purchasesUpdatedListener = purchasesUpdatedListener;
	}

	// For tests only: the account now owns an unconsumed purchase of sku.
	public static Purchase markBought(String sku) {
		Purchase purchase = new Purchase(sku, "GPA." + (++orders), UUID.randomUUID().toString());
		owned.put(purchase.c(), purchase);
		return purchase;
	}

	// For tests only: the connection to the store is lost.
	public void disconnect() {
		stateListener.b();
	}

	public static Builder c(Context context) {
		return new Builder();
	}

	public static class Builder {
		private j listener;

		public Builder c(j listener) {
			this.listener = listener;
			return this;
		}

		public Builder b() {
			return this;
		}

		public a_2 a() {
			return new a_2(listener);
		}
	}

	/**
	 * Calls back OK at once on this thread, whereas the library connects asynchronously.
	 */
	public void f(c_2 listener) {
		stateListener = listener;
		listener.a(new e_2(OK, ""));
	}

	/**
	 * Details come back for every sku asked for, with no check that the store has it.
	 */
	public void e(k params, l listener) {
		List<SkuDetails> details = new ArrayList<>();
		for (String sku : params.skus) {
			details.add(new SkuDetails(sku));
		}
		listener.a(new e_2(OK, ""), details);
	}

	/**
	 * Never shows a purchase screen, and the results reach the listener before this returns.
	 */
	public e_2 b(Activity activity, d_2 params) {
		for (Purchase purchase : owned.values()) {
			if (purchase.e().contains(params.skuDetails.b())) {
				purchasesUpdatedListener.a(new e_2(OK, ""), Collections.singletonList(purchase));
				return new e_2(OK, "");
			}
		}
		purchasesUpdatedListener.a(new e_2(USER_CANCELED, "User canceled"), null);
		return new e_2(OK, "");
	}

	public void a(f_2 params, g listener) {
		boolean consumed = owned.remove(params.purchaseToken) != null;
		listener.a(consumed ? new e_2(OK, "") : new e_2(ITEM_NOT_OWNED, "Item not owned"), params.purchaseToken);
	}

	/**
	 * The purchase type is ignored here.
	 */
	public void d(String type, i listener) {
		listener.a(new e_2(OK, ""), new ArrayList<>(owned.values()));
	}
}
