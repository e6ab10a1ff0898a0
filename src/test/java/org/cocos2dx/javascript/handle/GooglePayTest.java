/*
 * Checks GooglePay against the billing stub, where purchases are owned only through markBought. A
 * bought sku is consumed and reported twice: first as GoogleBillingConsumeOK with its sku list,
 * then under the caller's event as sku, order id and token. An unpaid sku, a lost connection or a
 * failed consume gives the event 0.
 */
package org.cocos2dx.javascript.handle;

import static org.cocos2dx.javascript.TestApp.events;
import static org.cocos2dx.javascript.TestApp.js;
import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {
	private static List<String> consumed(Purchase purchase, String evtName) {
		// Example: gold with order GPA.1 and token T gives GoogleBillingConsumeOK "[gold]", then
		// evtName "gold,GPA.1,T".
		return List.of(js("GoogleBillingConsumeOK", "[" + purchase.e().get(0) + "]"),
			js(evtName, purchase.e().get(0) + "," + purchase.b() + "," + purchase.c()));
	}

	@Test
	public void payConsumesTheBoughtSkuAndUnpaidGivesZero() {
		TestApp.launch();
		Purchase gold = a_2.markBought("gold");
		AppActivity.Pay("gold", "payEvt", "payload");
		assertEquals(consumed(gold, "payEvt"), events());
		AppActivity.Pay("gold", "payEvt", "payload");
		assertEquals(List.of(js("payEvt", "0")), events());
	}

	@Test
	public void hallBillingConsumesEachOwnedPurchaseOnce() {
		TestApp.launch();
		Purchase gold = a_2.markBought("gold"), gems = a_2.markBought("gems");
		AppActivity.HallBilling("restoreEvt", "");
		AppActivity.HallBilling("restoreEvt", "");
		List<String> expected = new java.util.ArrayList<>(consumed(gold, "restoreEvt"));
		expected.addAll(consumed(gems, "restoreEvt"));
		assertEquals(expected, events());
	}

	@Test
	public void disconnectOrFailedConsumeGivesZero() {
		TestApp.launch();
		AppActivity.HallBilling("restoreEvt", "");
		// disconnect fires the stub's lost-connection callback. The stub does not own the token
		// "unknown", so consuming it gives ITEM_NOT_OWNED and payEvt gets 0.
		GooglePay.Instance().mBillingClient.disconnect();
		GooglePay.Instance().handlePurchase(new Purchase("gold", "GPA.0", "unknown"), "payEvt");
		assertEquals(List.of(js("restoreEvt", "0"), js("payEvt", "0")), events());
	}
}
