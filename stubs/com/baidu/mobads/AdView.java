// Stand-in for Baidu's mobads SDK: keeps the app id that InterstitialAd needs to load.
package com.baidu.mobads;

import android.content.Context;

public class AdView {
	static String appSid;

	public static void setAppSid(Context context, String appSid) {
		AdView.appSid = appSid;
	}
}
