/*
 * Checks Huawei's ODID and push events. The ODID comes back the same on repeated calls, and a
 * failure is reported with the exception's message. The push service declared in the manifest for
 * the HMS messaging action emits one script event per callback, as JSON where a callback has
 * several fields.
 */
package org.cocos2dx.javascript.handle;

import static org.cocos2dx.javascript.TestApp.events;
import static org.cocos2dx.javascript.TestApp.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.io.File;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuaweiTest {
	@Test
	public void odidIsKeptOrItsFailureReported() {
		AppActivity activity = TestApp.launch();
		Huawei.GetODID();
		// The second call emits the same ODID, so it is kept rather than made again.
		Huawei.GetODID();
		List<String> events = events();
		assertTrue(events.get(0).startsWith("cc.game.emit(\"HuaweiGetODIDSuccess\", \""));
		assertEquals(List.of(events.get(0), events.get(0)), events);

		File odid = new File(activity.getFilesDir(), "odid");
		// The delete succeeding shows that the ODID was stored in files/odid. A folder of that
		// name then makes the next call fail, and only the exception message is sent.
		assertTrue(odid.delete() && odid.mkdir());
		Huawei.GetODID();
		assertEquals(List.of(js("HuaweiGetODIDException", "Is a directory")), events());
	}

	@Test
	public void pushServiceFromTheManifestEmitsEachEvent() throws Exception {
		AppActivity activity = TestApp.launch();
		Intent intent = new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(activity.getPackageName());
		// The service class is found through the manifest's intent filter, and get(0) throws if
		// none is declared.
		String name = activity.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.name;
		HmsMessageService service = Robolectric.buildService(Class.forName(name).asSubclass(HmsMessageService.class), intent).create().get();

		Bundle message = new Bundle();
		for (String key : new String[]{"messageId", "messageType", "data", "from", "token"}) {
			// Each value is its key plus 1, for example messageId1, so the JSON below shows which
			// key fed each field, with messageId becoming id and messageType becoming type.
			message.putString(key, key + "1");
		}
		service.onNewToken("t1");
		service.onMessageReceived(new RemoteMessage(message));
		service.onDeletedMessages();
		service.onMessageSent("m1");
		service.onSendError("m2", new Exception("e2"));
		service.onMessageDelivered("m3", new Exception("e3"));
		service.onTokenError(new Exception("e4"));
		assertEquals(List.of(js("HuaweiNewToken", "t1"),
			js("HuaweiMessageReceived", "{\"id\":\"messageId1\",\"type\":\"messageType1\",\"data\":\"data1\",\"from\":\"from1\",\"token\":\"token1\"}"),
			js("HuaweiDeletedMessages", ""), js("HuaweiMessageSent", "m1"),
			js("HuaweiSendError", "{\"msg\":\"m2\",\"err\":\"e2\"}"), js("HuaweiMessageDelivered", "{\"msg\":\"m3\",\"err\":\"e3\"}"),
			js("HuaweiTokenError", "e4")), events());
	}
}
