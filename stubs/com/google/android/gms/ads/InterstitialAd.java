/*
 * Stand-in for the Google Mobile Ads interstitial, which cannot be had here. It loads at once,
 * tells the listener on the main thread, and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// isLoaded is true before onAdLoaded runs; the library reports loaded only once the ad has
		// arrived.
		loaded = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Uses the loaded ad up; nothing is displayed. */
	public void show() {
		loaded = false;
	}
}
