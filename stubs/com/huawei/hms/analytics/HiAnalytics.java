// Stand-in for Huawei HMS analytics: no analytics service, one instance for the app.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {
	private static HiAnalytics instance = null;

	/**
	 * Ignores the context here, while HMS returns an HiAnalyticsInstance bound to it.
	 */
	public static HiAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new HiAnalytics();
		}
		return instance;
	}
}
