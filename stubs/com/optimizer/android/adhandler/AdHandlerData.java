// Stand-in for the ad SDK: no network and no ads; puts a placeholder view into the ad container and reports interstitials ready to the listener.
package com.optimizer.android.adhandler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public class AdHandlerData {
	/** The listener's message for "an interstitial is ready". */
	static final int MSG_INTERSTITIAL_READY = 10;

	private static Handler sListener;
	static int sInterstitialShowRequests;

	public static void fetchConfig(final Context pContext, final String pShortName, final String pPlatform) {
	}

	public static void setListener(final Handler pListener) {
		sListener = pListener;
	}

	public static void setAdContainer(final Activity pActivity, final String pShortName, final String pPlatform, final ViewGroup pContainer) {
		pContainer.addView(new View(pActivity));
	}

	public static void prepareInterstitialAd(final Activity pActivity) {
		if (sListener != null) {
			sListener.sendEmptyMessage(MSG_INTERSTITIAL_READY);
		}
	}

	/** Shows nothing; only counts the requests. */
	public static void showInterstitialAd() {
		sInterstitialShowRequests++;
	}
}
