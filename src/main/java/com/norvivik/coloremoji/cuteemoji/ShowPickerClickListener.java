/*
 * Button handler for secondStepActivity that shows the interstitial ad if one is already loaded
 * and otherwise starts loading one.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.AdRequest;

class ShowPickerClickListener implements View.OnClickListener {
	
	final secondStepActivity activity;
	
	ShowPickerClickListener(secondStepActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view){
		
		// The ad step never holds up the picker: the system input method picker opens right after,
		// whichever branch ran.
		if(this.activity.interstitialAd.isLoaded()){
			this.activity.interstitialAd.show();
		}else{
			AdRequest adRequest = new AdRequest.Builder()
			.build();
			this.activity.interstitialAd.loadAd(adRequest);
		}
		
		((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
	}
}
