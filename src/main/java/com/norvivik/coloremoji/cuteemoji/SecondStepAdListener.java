package com.norvivik.coloremoji.cuteemoji;

import com.google.android.gms.ads.a_2;

class SecondStepAdListener extends a_2 {
	
	final secondStepActivity activity;
	
	SecondStepAdListener(secondStepActivity activity){
		this.activity=activity;
	}
	
	
	@Override
	public void a(){}
}
