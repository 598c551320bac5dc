// Stand-in for Baidu's appx interstitial ad: no ad service is reached; a load succeeds when both
// ids are given.
package com.baidu.appx;

import android.content.Context;
import android.text.TextUtils;

public class BDInterstitialAd {
	public interface InterstitialAdListener {
		void onAdvertisementDataDidLoadFailure();
		void onAdvertisementDataDidLoadSuccess();
		void onAdvertisementViewDidClick();
		void onAdvertisementViewDidHide();
		void onAdvertisementViewDidShow();
		void onAdvertisementViewWillStartNewIntent();
	}

	private final String appId;
	private final String adId;
	private InterstitialAdListener listener;

	public BDInterstitialAd(Context context, String appId, String adId) {
		this.appId = appId;
		this.adId = adId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adId)) {
			listener.onAdvertisementDataDidLoadFailure();
		} else {
			listener.onAdvertisementDataDidLoadSuccess();
		}
	}
}
