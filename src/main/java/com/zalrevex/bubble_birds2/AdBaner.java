/*
 * Wraps the AdHandlerData library in static methods that store the short name, platform and key,
 * request the ad configuration, and place banners and interstitials. init must run before
 * showBanner, because the banner call passes the stored short name and platform. init also
 * registers the shared handler as the library's listener, and an interstitial is shown only when a
 * message with what == 10 arrives on that handler.
 */
package com.zalrevex.bubble_birds2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.optimizer.android.adhandler.AdHandlerData;

public class AdBaner {
	public  static String SHORT_NAME;
	public  static String PLATFORM;
	public  static String APPODEAL_KEY;
	
	public static void init(Activity activity, String short_name,
			String platform,
			String appodeal_key
			) {
		SHORT_NAME = short_name;
		PLATFORM = platform;
		APPODEAL_KEY = appodeal_key;
		
		AdHandlerData.fetchConfig(activity , SHORT_NAME, PLATFORM);
		AdHandlerData.setListener(adHandler);
		prepared_full_screen = 0;
	}
	

	public static long prepared_full_screen = 0;
	/**
	 * The no-argument Handler binds to the looper of the thread that first loads this class, so
	 * that thread must have a looper, normally the main thread.
	 */
	public static Handler adHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.d("", "msg =" + msg.toString());
			// request to show the interstitial
			if (msg.what == 10) {
				AdHandlerData.showInterstitialAd();
			}
		}
	};

	public static void showPopup(Activity activity) {
		try {
			// This only prepares the interstitial; display happens in handleMessage on message 10.
			// Any exception is logged and swallowed, so an ad failure cannot crash the caller.
			AdHandlerData.prepareInterstitialAd(activity);
		} catch (Exception e) {
			Log.w("AdBanner", "Crashed on show popup: "+e.toString());
		}
	}
	
	
	public static void showBanner(Activity activity,
			int RelativeContainerId) {
		RelativeLayout ll = (RelativeLayout) activity.findViewById(RelativeContainerId);
		showBanner(activity, ll);
	}
	
	public static void showBanner(Activity activity,
			RelativeLayout ll) {
		if ((ll == null) || (activity == null)) {
			return;
		}
		// Clear earlier children so repeated calls do not stack several banners in the container.
		ll.removeAllViews();
		
		AdHandlerData.setAdContainer(activity, SHORT_NAME, PLATFORM, ll);
        
		ll.setVisibility(View.VISIBLE);
		
        
		// The cast assumes the container's parent is a RelativeLayout; any other parent's
		// LayoutParams would throw ClassCastException.
		RelativeLayout.LayoutParams relLayoutParam = (RelativeLayout.LayoutParams) ll.getLayoutParams();
	    
		relLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    ll.setLayoutParams(relLayoutParam);
	}
	
}
