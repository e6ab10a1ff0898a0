// Stand-in for Huawei HMS push: a message, made from the Bundle it arrives in.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
	private final Bundle bundle;

	public RemoteMessage(Bundle bundle) {
		this.bundle = bundle;
	}

	public String getMessageId() {
		return bundle.getString("messageId");
	}

	public String getMessageType() {
		return bundle.getString("messageType");
	}

	public String getData() {
		return bundle.getString("data");
	}

	public String getFrom() {
		return bundle.getString("from");
	}

	public String getToken() {
		return bundle.getString("token");
	}
}
