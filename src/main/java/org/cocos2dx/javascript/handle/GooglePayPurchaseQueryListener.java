package org.cocos2dx.javascript.handle;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.i;

import java.util.List;

/**
 * Consumes every purchase returned by the inapp query of a HallBilling call, reading the GooglePay
 * instance and event name from the setup listener that created it.
 */
class GooglePayPurchaseQueryListener implements i {
	final GooglePayBillingSetupListener setupListener;

	GooglePayPurchaseQueryListener(GooglePayBillingSetupListener _setupListener) {
		setupListener = _setupListener;
	}

	@Override
	public void a(e_2 billingResult, List<Purchase> list) {
		Log.i("GooglePay", "补单查询回调 .onQueryPurchasesResponse()：" + billingResult.b() + "list : " + list);
		// Each purchase is consumed on its own, so the script may get one message per purchase; an
		// empty list sends nothing at all.
		if (billingResult.b() == 0 && list != null) {
			for (Purchase purchase : list) {
				//直接消耗查询到的订单
				setupListener.pay.handlePurchase(purchase, setupListener.evtName);
			}

		} else if (billingResult.b() == 1) {
			//            Handle an error caused by a user cancelling the purchase flow.
			Log.i("GooglePay", "补单查询回调 CANCELED.getResponseCode()：" + billingResult.b());
			Log.i("GooglePay", "补单查询回调 CANCELED.getDebugMessage()：" + billingResult.a());
			// For b() of 1, and for any other code in the branch below, the script receives 0
			// under the same event name.
			setupListener.pay.mActivity.sendMsgToJs(setupListener.evtName, "0");
		} else {
			//             Handle any other error codes.
			Log.i("GooglePay", "补单查询回调 .getResponseCode()：" + billingResult.b());
			Log.i("GooglePay", "补单查询回调 .getDebugMessage()：" + billingResult.a());
			setupListener.pay.mActivity.sendMsgToJs(setupListener.evtName, "0");
		}
    }
}
