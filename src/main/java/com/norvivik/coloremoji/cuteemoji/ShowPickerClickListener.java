package com.norvivik.coloremoji.cuteemoji;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

class ShowPickerClickListener implements View.OnClickListener {
	
	final secondStepActivity activity;
	
	ShowPickerClickListener(secondStepActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view){
		
		if(this.activity.interstitialAd.a()){
			this.activity.interstitialAd.b();
		}else{
			b_2 adRequest9 = new d_2()
			.a();
			this.activity.interstitialAd.a(adRequest9);
		}
		
		((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
	}
}
