// Stand-in for Huawei HMS's open device client: the id is made once for the app and kept in its
// file "odid"; a file that can't be read or written fails the task.
package com.huawei.hms.opendevice;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.opendevice.OdidResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class OpenDevice {
	private final Context context;

	private OpenDevice(Context context) {
		this.context = context;
	}

	public static OpenDevice getOpenDeviceClient(Context context) {
		return new OpenDevice(context);
	}

	public Task<OdidResult> getOdid() {
		File file = new File(context.getFilesDir(), "odid");
		try {
			if (!file.exists()) {
				// On the first call this makes a random UUID and keeps it in the app's files,
				// while HMS gets the id from its own service.
				Files.write(file.toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
			}
			return new Task<>(new OdidResult(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)), null);
		} catch (IOException e) {
			return new Task<>(null, e);
		}
	}
}
