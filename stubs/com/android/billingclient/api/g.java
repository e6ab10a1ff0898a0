// Stand-in for Google Play Billing's ConsumeResponseListener, under the name the code imports.
package com.android.billingclient.api;

public interface g {
	void a(e_2 billingResult, String purchaseToken);
}
