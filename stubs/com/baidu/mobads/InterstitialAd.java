// Stand-in for Baidu's mobads interstitial ad: no ad service is reached; a load succeeds when an
// app id and a place id are given, and the ad shows as a plain placeholder dialog.
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class InterstitialAd {
	private final String adPlaceId;
	private InterstitialAdListener listener;
	private boolean ready;

	public InterstitialAd(Context context, String adPlaceId) {
		this.adPlaceId = adPlaceId;
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (TextUtils.isEmpty(AdView.appSid)) {
			listener.onAdFailed("no app id");
		} else if (TextUtils.isEmpty(adPlaceId)) {
			listener.onAdFailed("no ad place id");
		} else {
			ready = true;
			listener.onAdReady();
		}
	}

	public boolean isAdReady() {
		return ready;
	}

	public void showAd(Activity activity) {
		final Dialog dialog = new Dialog(activity);
		TextView ad = new TextView(activity);
		ad.setText("Ad");
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.BLUE);
		ad.setGravity(Gravity.CENTER);
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClick(InterstitialAd.this);
			}
		});
		dialog.setContentView(ad, new ViewGroup.LayoutParams(600, 400));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onAdDismissed();
			}
		});
		ready = false;
		dialog.show();
		listener.onAdPresent();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
			}
		}, 3000);
	}
}
