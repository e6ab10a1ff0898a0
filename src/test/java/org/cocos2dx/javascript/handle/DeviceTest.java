package org.cocos2dx.javascript.handle;

import static org.cocos2dx.javascript.Jobs.events;
import static org.cocos2dx.javascript.Jobs.js;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Jobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
	@Test
	public void wifiFromTheActiveNetworkAndRssiFromInit() {
		AppActivity activity = Jobs.launch();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
			ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		NetSignalStrength.IsWifi();
		shadowOf(cm).setActiveNetworkInfo(null);
		NetSignalStrength.IsWifi();
		NetSignalStrength.WifiRssi();
		assertEquals(List.of(js("IsWifi", "true"), js("IsWifi", "false"), js("WifiRssi", "-127")), events());
	}

	@Test
	public void phoneSignalRawWhenAskedAndDbmOnChange() {
		Jobs.signal(Jobs.launch(), -73);
		NetSignalStrength.RefreshPhoneState();
		assertEquals(List.of(js("GsmSignalStrength", "-73"), js("GsmSignalStrength", "20")), events());
	}

	// A recorder that fails to start and to stop, as one without a microphone does.
	@Implements(MediaRecorder.class)
	public static class FailingMediaRecorder extends ShadowMediaRecorder {
		@Implementation
		protected void start() {
			throw new IllegalStateException("no microphone");
		}

		@Implementation
		protected void stop() {
			throw new IllegalStateException("nothing recorded");
		}
	}

	@Test
	@Config(shadows = FailingMediaRecorder.class)
	public void recorderFailingToStartOrStop() {
		Jobs.launch();
		Recorder.Begin("a.aac");
		Recorder.End();
		assertEquals(List.of(js("OnRecordFailed", "a.aac"), js("OnRecordFailed", "")), events());
	}
}
