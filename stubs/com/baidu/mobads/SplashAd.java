// Stand-in for Baidu's mobads splash ad: no ad service is reached; a plain placeholder fills the
// container and closes by itself after 5 seconds.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
	public enum SplashType { REAL_TIME }

	public SplashAd(Context context, ViewGroup container, final SplashAdListener listener,
			String adPlaceId, boolean canClick, SplashType type) {
		if (TextUtils.isEmpty(adPlaceId)) {
			listener.onAdFailed("no ad place id");
			return;
		}
		TextView ad = new TextView(context);
		ad.setText("Splash ad");
		ad.setTextColor(Color.BLACK);
		ad.setBackgroundColor(Color.YELLOW);
		ad.setGravity(Gravity.CENTER);
		if (canClick) {
			ad.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onAdClick();
				}
			});
		}
		container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		listener.onAdPresent();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onAdDismissed();
			}
		}, 5000);
	}
}
