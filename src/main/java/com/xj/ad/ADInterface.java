/*
 * Shows a Baidu splash ad over the Unity view at startup, and loads and shows interstitial ads of
 * two kinds, APPX and SSP, reporting ad events back to Unity as plain strings. onCreate creates
 * mHandler and then builds the splash. AddAdData and showSpot post their work to mHandler, so ad
 * objects are created and shown on the thread that ran onCreate. mHandler and mLayout are shared
 * with TimeCount, which adds its countdown label to mLayout and posts its updates through
 * mHandler.
 */
package com.xj.ad;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.baidu.appx.BDInterstitialAd;
import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class ADInterface extends UnityPlayerActivity {
    /**
     * Created in onCreate on the main thread, so runnables posted to it run on the UI thread;
     * TimeCount also posts through it.
     */
    public Handler mHandler;

    //广告主容器
    public RelativeLayout mLayout;
	//百度 appx 插屏广告对象
	private BDInterstitialAd appxInterstitialAdView;
	//百度 ssp 插屏广告对象
	public InterstitialAd sspInterstitialAdView;
	//APPX 广告类型
	private String appxTypeName = "APPX";
	//SSP 广告类型
	private String sspTypeName = "SSP";
	
    //-------------------------------------公用API------------------------------------------------//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before SplashAd(), because onAdPresent starts a TimeCount that posts to
		// mHandler.
		mHandler = new Handler();
		SplashAd();
	}
	
    /**
     * Puts a wrap-content container at the top centre over the Unity content and hands it to the
     * splash SDK, with the ad id read from the manifest meta-data entry BaiduMobAd_AD_ID. The
     * listener empties the container on dismiss, failure or click, which removes the ad and any
     * countdown label.
     */
    @SuppressLint("InlinedApi")
	private void SplashAd() { 
    		Log.e("", "SplashAd1");
        Log.e("", "SplashAd2");
        Log.e("", "SplashAd3");
    	   // 广告容器
    	    mLayout = new RelativeLayout(this);
    	    RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
    	            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	    mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	    mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	    addContentView(mLayout, mLayoutParams);

    	    // 设置开屏的广告请求事件监听
    	    SplashAdListener listener = new SplashAdListener() {
    	        @Override
    	        public void onAdDismissed() {
    	        	Log.e("", "onAdDismissed");
    	            mLayout.removeAllViews();
    	        }

    	        @Override
    	        public void onAdFailed(String reason) {
    	        	Log.e("", "onAdFailed:" + reason);
    	            mLayout.removeAllViews();
    	        }

    	        @Override
    	        public void onAdPresent() { 
    	        	Log.e("", "onAdPresent");
    	        	// Counts down 6000 ms, ticking every 1000 ms; the label goes into mLayout, so
    	        	// the removeAllViews calls in the other callbacks also clear it.
    	        	new TimeCount(6000, 1000).StartTimer(ADInterface.this);
    	        }

    	        @Override
    	        public void onAdClick() {
    	        	Log.e("", "onAdClick");
    	            mLayout.removeAllViews();
    	         }
    	    };
    	    
			Log.e("", "SplashAd4");
    	    // The SplashAd object is not kept; results arrive only through the listener.
    	    new SplashAd(this, mLayout, listener, GetMetaData("BaiduMobAd_AD_ID"),
    	            true, SplashAd.SplashType.REAL_TIME);
			Log.e("", "SplashAd5");
    }
    
	//向 Unity 发送消息
	public void SendMessage(String msg){
		// Calls the method DoJMessage on the Unity GameObject ClientRoot with msg; every ad event
		// report goes through here.
		UnityPlayer.UnitySendMessage("ClientRoot", "DoJMessage", msg);
	}
	
	//添加广告数据
	public void AddAdData(final String adType, final String appId, final String adId){
		// A type matching neither "APPX" nor "SSP" is ignored; a repeated call replaces the
		// earlier ad object of that type.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (adType.equals(appxTypeName)){
					InitAppxAd(appId, adId);
				}else if(adType.equals(sspTypeName)){
					InitSSPAd(appId, adId);
				}
			}
		});
	}
	
	//显示插屏 优先显示指定类型，失败时显示另一类型
	public void showSpot(final String mainAdType){
		// showSpot("APPX") gets false from ShowAppxSpot and falls back to SSP; showSpot("SSP")
		// that fails falls back to APPX, which also returns false, so nothing is shown; any other
		// type does nothing.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mainAdType.equals(appxTypeName)){
					if (!ShowAppxSpot()){
						ShowSSPSpot();
					}
				}else if(mainAdType.equals(sspTypeName)){
					if (!ShowSSPSpot()){
						ShowAppxSpot();
					}
				}
			}
		});
	}
	
	//-------------------------------------APPX广告------------------------------------------------//
	
	//初始化APPX 广告接入	
	private void InitAppxAd(final String appId, final String adId){
		appxInterstitialAdView = new BDInterstitialAd(this, appId, adId);
		// Each event is forwarded to Unity as a short fixed string and logged.
		appxInterstitialAdView.setAdListener(new BDInterstitialAd.InterstitialAdListener() {
			@Override
			public void onAdvertisementDataDidLoadFailure() {
				SendMessage("load failure");
				Log.e("", "load failure");
			}

			@Override
			public void onAdvertisementDataDidLoadSuccess() {
				SendMessage("load success");
				Log.e("", "load success");
			}

			@Override
			public void onAdvertisementViewDidClick() {
				SendMessage("on click");
				Log.e("", "on click");
			}

			@Override
			public void onAdvertisementViewDidHide() {
				SendMessage("on hide");
				Log.e("", "on hide");
			}

			@Override
			public void onAdvertisementViewDidShow() {
				SendMessage("on show");
				Log.e("", "on show");
				
			}

			@Override
			public void onAdvertisementViewWillStartNewIntent() {
				SendMessage("on leave");
				Log.e("", "leave");
				
			}
		});
		// Loading starts right after creation; its outcome arrives through the listener.
		appxInterstitialAdView.loadAd(); 
	}
	 
    //显示插屏（APPX 插屏暂不显示）
	private Boolean ShowAppxSpot(){
		// Always false, so APPX is never shown and showSpot always ends on the SSP path.
		return false;
	}

	//-------------------------------------ssp广告------------------------------------------------//
	
	//初始化SSP 广告接入	
	private void InitSSPAd(final String appId, final String adId){
		//设置应用 ID
        AdView.setAppSid(this, appId);

        //创建插屏广告实例
        sspInterstitialAdView = new InterstitialAd(this, adId); 
		//设置插屏监听器
        sspInterstitialAdView.setListener(new SSPInterstitialAdListener(this));
        //加载插屏广告数据
        sspInterstitialAdView.loadAd();
	}
	
	 //显示插屏
	private Boolean ShowSSPSpot(){
		// Until "SSP" data is added there is no ad object, so this call reports failure.
		if (sspInterstitialAdView == null){
			return false;
		}
		// Reports readiness to Unity first, e.g. "showSpot=false".
		SendMessage("showSpot=" + sspInterstitialAdView.isAdReady());
		if (sspInterstitialAdView.isAdReady()){ 
			sspInterstitialAdView.showAd(this);
			return true;
		}else{
			// Starts another load so a later call can succeed; this call still returns false,
			// which lets showSpot try the other type.
			sspInterstitialAdView.loadAd();
			return false;
		}
	}
	//--------------------------------------------------------------------------------------------//
	
	//获得Manifest内容
	public String GetManifest(){
		// Stays null if the package lookup fails.
		String ret = null;
		PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(getApplication().getPackageName(),0);
			// Joined with semicolons, as "packageName;versionName;versionCode".
			ret = packageInfo.packageName + ";" + packageInfo.versionName + ";" + 	packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
   public  String GetMetaData(String name){
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getApplication().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // GET_META_DATA is what makes metaData filled; returns the string stored under name in the
        // application's manifest meta-data.
        return appInfo.metaData.getString(name);
    }
}
