// Stand-in for Huawei HMS analytics: no analytics service, it keeps whether its log is on.
package com.huawei.hms.analytics;

public class HiAnalyticsTools {
	static boolean logEnabled = false;

	public static void enableLog() {
		logEnabled = true;
	}
}
