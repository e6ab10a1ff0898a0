// Stand-in for Google Play Billing's PurchasesResponseListener, under the name the code imports.
package com.android.billingclient.api;

import java.util.List;

public interface i {
	void a(e_2 billingResult, List<Purchase> purchases);
}
