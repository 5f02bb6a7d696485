/* Stand-in for the Google Mobile Ads listener, which cannot be had here. */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is here; the library's listener has more callbacks, such as onAdClosed.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
