/*
 * Drives in-app purchases through the billing client and reports each outcome to the script layer
 * with mActivity.sendMsgToJs, where the string 0 marks every failure. Init builds mBillingClient
 * with a purchase listener. Pay connects, looks up one sku and launches the purchase flow, and
 * that listener later consumes each returned purchase through handlePurchase. HallBilling
 * reconnects through GooglePayBillingSetupListener to find and consume purchases still pending.
 * mEvtName is shared state: the latest Pay or HallBilling call decides which event the purchase
 * listener answers.
 */
package org.cocos2dx.javascript.handle;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class GooglePay {
	private static final String TAG = "GooglePay";
	private static GooglePay mInstance = null;
	public static GooglePay Instance() {
		if (mInstance == null) {
			mInstance = new GooglePay();
		}
		return mInstance;
	}

	AppActivity mActivity = null;
	a_2 mBillingClient = null;
	/**
	 * Overwritten by Pay and HallBilling and read by the purchase listener only at callback time,
	 * so overlapping calls send their results under the latest name.
	 */
	private String mEvtName = "helloIPA";

	/**
	 * Only evtName shapes the follow-up; results arrive through GooglePayBillingSetupListener and
	 * then handlePurchase.
	 */
	public void HallBilling(final String evtName, final String order) {
		mEvtName = evtName;
		Log.d(TAG, "HallBilling  event" + evtName);
		//补单
		mBillingClient.f(new GooglePayBillingSetupListener(this, evtName));
	}

	/**
	 * Must run before Pay or HallBilling, since both call into mBillingClient. There is no guard
	 * here, so a second call replaces the client.
	 */
	public  void Init(final AppActivity _activity) {
		mActivity = _activity;

		mBillingClient = a_2.c(mActivity.getBaseContext())
			.c(new j() {
				@Override
				public void a(e_2 billingResult, List<Purchase> purchases) {
					Log.i(TAG, "支付操作回调 .onPurchasesUpdated()：" + billingResult.toString());
					// When b() is 0 but purchases is null, control falls to the final else branch,
					// which also sends 0.
					if (billingResult.b() == 0 && purchases != null) {  //OK = 用户执行了支付操作并且无异常
						for (Purchase purchase : purchases) {
							handlePurchase(purchase, mEvtName); //消耗订单
						}
					} else if (billingResult.b() == 1) {
						// Handle an error caused by a user cancelling the purchase flow.
						Log.i(TAG, "支付操作回调 CANCELED.getResponseCode()：" + billingResult.b());
						Log.i(TAG, "支付操作回调 CANCELED.getDebugMessage()：" + billingResult.a());
						mActivity.sendMsgToJs(mEvtName, "0");
					} else {
						// Handle any other error codes.
						Log.i(TAG, "支付操作回调 .getResponseCode()：" + billingResult.b());
						Log.i(TAG, "支付操作回调 .getDebugMessage()：" + billingResult.a());
						mActivity.sendMsgToJs(mEvtName, "0");
					}
				}
			})
			.b().a();
		Log.i(TAG, "支付初始化成功！");
	}

	/**
	 * The payload goes into the flow parameters. Failures before the flow starts send 0 under the
	 * evtName argument, while the flow's own result reaches the purchase listener set up in Init.
	 */
	public void  Pay(final String sku, final String evtName, final String payload) {
		mEvtName = evtName;
		mBillingClient.f(new c_2() {
			public void a(e_2 billingResult) {
				Log.d(TAG, "onBillingSetupFinished: " + billingResult.b());
				Log.d(TAG, "onBillingSetupFinished: " + billingResult.a()); 
				Log.d(TAG, "onBillingSetupFinished: " + billingResult.toString());
				if (billingResult.b() == 0) {
					// Queries details for this one sku as an inapp product. The flow starts only
					// for an entry whose b() equals sku, so an unmatched sku sends nothing to the
					// script.
					List<String> skuList = new ArrayList<> ();
					skuList.add(sku);
					k.a_2 params = k.c();
					params.b(skuList).c("inapp");

					mBillingClient.e(params.a(),
						new l() {
								@Override
								public void a(e_2 billingResult,
								List<SkuDetails> skuDetailsList) {
									// Process the result.
									for (SkuDetails skudetail : skuDetailsList) {
										if (skudetail.b().equals(sku)) {
											d_2 flowParams = d_2.b()
												.c(skudetail)
												.b(payload)
												.a();
											// The returned value is only logged; the purchase
											// outcome arrives later through the listener
											// registered in Init.
											e_2 responseCode = mBillingClient.b(mActivity, flowParams);
											Log.d(TAG, "ResponseCode:" + responseCode.b() + " DebugMessage: " + responseCode.a());
										}
									}
								}
							});

				} else if (billingResult.b() == 3)
				{
					Log.d(TAG, " BILLING_UNAVAILABLE: ResponseCode:" + billingResult.b() + " DebugMessage: " + billingResult.a());
					mActivity.sendMsgToJs(evtName, "0");
				} else {
					Log.d(TAG, " Other: ResponseCode:" + billingResult.b() + " DebugMessage: " + billingResult.a());
					mActivity.sendMsgToJs(evtName, "0");
				}
			}

			public void b() {
				Log.d(TAG, "onBillingServiceDisconnected");
				mActivity.sendMsgToJs(evtName, "0");
			}
		});
	}

	/**
	 * Consumes by purchase.c(). When b() is 0, the script gets purchase.e().get(0), purchase.b()
	 * and purchase.c() joined by commas, so values p, q and r become p,q,r; otherwise it gets 0.
	 */
	void handlePurchase(final Purchase purchase, final String evtName) {
		f_2 consumeParams = f_2.b().b(purchase.c()).a();
		g listener = new g() {
			public void a(e_2 billingResult, String outToken) {
				if (billingResult.b() == 0) {
					Log.d(TAG, "endBilling  event" + evtName + purchase.e().toString());
					// Also emits GoogleBillingConsumeOK with the whole e() list as text, separate
					// from the message sent under evtName.
					AppActivity.Emit("GoogleBillingConsumeOK", purchase.e().toString());
					mActivity.sendMsgToJs(evtName, purchase.e().get(0) + "," + purchase.b() + "," + purchase.c());
				} else {
					Log.d(TAG, "onConsumeResponse  event" + evtName + purchase.e().toString());
					mActivity.sendMsgToJs(evtName, "0");
				}
			}
		};
		mBillingClient.a(consumeParams, listener);
	}
}
