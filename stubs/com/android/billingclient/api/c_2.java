// Stand-in for Google Play Billing's BillingClientStateListener, under the name the code imports.
package com.android.billingclient.api;

public interface c_2 {
	void a(e_2 billingResult);

	void b();
}
