package com.norvivik.coloremoji.cuteemoji;

import com.google.android.gms.ads.a_2;

class MainAdListener extends a_2 {
	
	final Main activity;
	
	MainAdListener (Main activity){
		this.activity=activity;
	}
	
	
	@Override
	public void a(){}
}
