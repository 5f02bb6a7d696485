package com.norvivik.coloremoji.cuteemoji;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

class ImformationAdListener extends a_2 {
	
	final Imformation host;
	
	ImformationAdListener (Imformation host){
		this.host=host;
	}
	
	@Override
	public void a(){
		// Both branches use host.interstitial, so that field must be set before this listener
		// fires.
		if (host.interstitial.a()){
			host.interstitial.b();
		}
		else{
			b_2 adRequest= new d_2().a();
			host.interstitial.a(adRequest);
		}
	}
}
