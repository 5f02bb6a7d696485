/*
 * Ad listener holding secondStepActivity; its ad-loaded callback does nothing, so a completed load
 * shows nothing by itself.
 */
package com.norvivik.coloremoji.cuteemoji;

import com.google.android.gms.ads.AdListener;

class SecondStepAdListener extends AdListener {
	
	final secondStepActivity activity;
	
	SecondStepAdListener(secondStepActivity activity){
		this.activity=activity;
	}
	
	
	@Override
	public void onAdLoaded(){}
}
