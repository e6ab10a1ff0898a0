/*
 * Checks NetSignalStrength and Recorder through their static bridge calls. It covers the wifi
 * state from the active network, the wifi RSSI, the phone signal on request and on change, and how
 * recording failures are reported. In one test FailingMediaRecorder replaces Robolectric's
 * recorder shadow, so that start and stop fail.
 */
package org.cocos2dx.javascript.handle;

import static org.cocos2dx.javascript.TestApp.events;
import static org.cocos2dx.javascript.TestApp.js;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellInfo;

import java.io.File;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestApp;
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
		AppActivity activity = TestApp.launch();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// An active network of type wifi makes IsWifi true, and with no active network it turns
		// false.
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
		AppActivity activity = TestApp.launch();
		// This first refresh comes before any signal is set. The signal changes and the later
		// refresh then give the two events asserted below.
		NetSignalStrength.RefreshPhoneState();
		TestApp.signal(activity, -73);
		NetSignalStrength.RefreshPhoneState();
		TestApp.signal(activity, CellInfo.UNAVAILABLE);
		assertEquals(List.of(js("GsmSignalStrength", "-73"), js("GsmSignalStrength", "20")), events());
	}

	// A recorder that can't start where its file's folder is missing and stops with nothing recorded;
	// like a real one, it takes an audio source only when new or reset.
	@Implements(MediaRecorder.class)
	public static class FailingMediaRecorder extends ShadowMediaRecorder {
		@Implementation
		protected void setAudioSource(int source) {
			// A state past STATE_INITIALIZED means the recorder was configured or started without
			// a reset, so a second setAudioSource throws as on a device.
			if (getState() > STATE_INITIALIZED) {
				throw new IllegalStateException("not reset");
			}
			super.setAudioSource(source);
		}

		@Implementation
		protected void start() {
			// A bare name such as a.aac has no parent of its own, so getAbsoluteFile is needed or
			// getParentFile gives null. "none/a.aac" resolves to a missing folder none, so start
			// throws.
			if (!new File(getOutputPath()).getAbsoluteFile().getParentFile().isDirectory()) {
				throw new IllegalStateException("no folder");
			}
			super.start();
		}

		@Implementation
		protected void stop() {
			// stop always throws, so every End of a started recording is reported as failed.
			throw new IllegalStateException("nothing recorded");
		}
	}

	@Test
	@Config(shadows = FailingMediaRecorder.class)
	public void recorderFailingToStartOrStop() {
		TestApp.launch();
		// If Recorder reused its recorder without a reset after this failed start, setAudioSource
		// would throw on the next Begin.
		Recorder.Begin("none/a.aac");
		Recorder.Begin("a.aac");
		Recorder.End();
		Recorder.End();
		assertEquals(List.of(js("OnRecordFailed", "none/a.aac"), js("OnRecordFailed", ""), js("OnRecordFailed", "")), events());
	}
}
