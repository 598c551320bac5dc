// Stand-in for Baidu's mobads SDK: the events of a SplashAd.
package com.baidu.mobads;

public interface SplashAdListener {
	void onAdPresent();
	void onAdDismissed();
	void onAdFailed(String reason);
	void onAdClick();
}
