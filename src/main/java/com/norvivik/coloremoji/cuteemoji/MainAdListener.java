/*
 * Ad listener holding Main; its ad-loaded callback does nothing.
 */
package com.norvivik.coloremoji.cuteemoji;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	
	final Main activity;
	
	MainAdListener (Main activity){
		this.activity=activity;
	}
	
	
	@Override
	public void onAdLoaded(){}
}
