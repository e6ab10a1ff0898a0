package org.cocos2dx.javascript.handle;

import android.util.Log;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;

/**
 * Carries the GooglePay instance and event name of one HallBilling call into the connection
 * callback. It then passes itself to GooglePayPurchaseQueryListener so the query results reuse
 * both.
 */
class GooglePayBillingSetupListener implements c_2 {
	final GooglePay pay;
	final String evtName;

	GooglePayBillingSetupListener(GooglePay _pay, String _evtName) {
		pay = _pay;
		evtName = _evtName;
	}

	@Override
	public void a(e_2 billingResult) {
		Log.d("BillingClient", "onBillingSetupFinished billingResult:" + billingResult.b());
		// On 0 the inapp purchase query starts; both other branches send 0 under the stored
		// evtName.
		if (billingResult.b() == 0) {
			pay.mBillingClient.d("inapp", new GooglePayPurchaseQueryListener(this));
		} else if (billingResult.b() == 3) {
			Log.i("GooglePay", "补单查询回调 CANCELED.getResponseCode()：" + billingResult.b());
			Log.i("GooglePay", "补单查询回调 CANCELED.getDebugMessage()：" + billingResult.a());
			pay.mActivity.sendMsgToJs(evtName, "0");
		} else {
			Log.i("GooglePay", "补单查询回调 CANCELED.getResponseCode()：" + billingResult.b());
			Log.i("GooglePay", "补单查询回调 CANCELED.getDebugMessage()：" + billingResult.a());
			pay.mActivity.sendMsgToJs(evtName, "0");
		}
	}

	@Override
	public void b() {
		// A lost connection also answers the script with 0.
		Log.d("GooglePay", "onBillingServiceDisconnected");
		pay.mActivity.sendMsgToJs(evtName, "0");  
	}
}
