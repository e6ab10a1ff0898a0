// Stand-in for Huawei HMS: the open device id.
package com.huawei.hms.support.api.opendevice;

public class OdidResult {
	private final String id;

	public OdidResult(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
