/*
 * When an ad load completes, shows the host's interstitial if it reports loaded, otherwise sends
 * it a fresh default ad request.
 */
package com.norvivik.coloremoji.cuteemoji;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class ImformationAdListener extends AdListener {
	
	final Imformation host;
	
	ImformationAdListener (Imformation host){
		this.host=host;
	}
	
	@Override
	public void onAdLoaded(){
		if (host.interstitial.isLoaded()){
			host.interstitial.show();
		}
		else{
			AdRequest adRequest= new AdRequest.Builder().build();
			host.interstitial.loadAd(adRequest);
		}
	}
}
