/*
 * Relays each Baidu mobads interstitial event to the game as a fixed text through
 * adInterface.SendMessage and also logs it under an empty tag. On dismissal it also calls loadAd
 * on sspInterstitialAdView, which is held by the same ADInterface, so a new ad starts loading each
 * time one closes.
 */
package com.xj.ad;

import android.util.Log;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

/**
 * SSP 插屏广告监听：每个事件以文本消息转发给 Unity
 */
public class SSPInterstitialAdListener implements InterstitialAdListener {
	private ADInterface adInterface;

	public SSPInterstitialAdListener(ADInterface adInterface) {
		this.adInterface = adInterface;
	}

	@Override
	public void onAdReady() {
		adInterface.SendMessage("load success");
		Log.e("", "load success");
	}

	@Override
	public void onAdFailed(String reason) {
		// Unity only learns that loading failed; the reason string goes to the log alone.
		adInterface.SendMessage("load failure");
		Log.e("", "load failure:" + reason);
	}

	@Override
	public void onAdClick(InterstitialAd ad) {
		adInterface.SendMessage("on click");
		Log.e("", "on click");
	}

	@Override
	public void onAdPresent() {
		adInterface.SendMessage("on show");
		Log.e("", "on show");
	}

	@Override
	public void onAdDismissed() {
		adInterface.SendMessage("on hide");
		Log.e("", "on hide");
		//加载下一个插屏广告
		adInterface.sspInterstitialAdView.loadAd();
	}
}
