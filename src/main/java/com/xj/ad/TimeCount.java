/*
 * Shows the seconds left in the splash ad as a label at the top right of ADInterface's ad
 * container. StartTimer must be called first: it stores the activity, creates the label, adds it
 * to mLayout and only then starts the countdown, all on mHandler. Each tick posts a text update
 * through the same handler.
 */
package com.xj.ad;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 倒计时控制类
 */
public class TimeCount extends CountDownTimer {

	private ADInterface adInterface;
	TextView tv;

	public TimeCount(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@SuppressLint("InlinedApi")
	public void StartTimer(final ADInterface adInterface) {
		adInterface.mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Set inside the runnable before start(), so onTick never runs without
				// adInterface.
				TimeCount.this.adInterface = adInterface;
				tv = new TextView(adInterface);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				// 30 px from the right and top edges of the container.
				lp.rightMargin = 30;
				lp.topMargin = 30;
				tv.setId(1);
				tv.setLayoutParams(lp);
				adInterface.mLayout.addView(tv);
				start();// 开始计时
			}
		});
	}

	@Override
	public void onFinish() {// 计时完毕时触发
	}

	@Override
	public void onTick(final long millisUntilFinished) {// 计时过程显示
		adInterface.mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// Integer division truncates, e.g. 5400 ms left shows 5秒.
					tv.setText((millisUntilFinished / 1000) + "秒");
				} catch (Exception e) {
					Log.e("", "倒计时错误：" + e.toString());
				}
			}
		});
	}
}
