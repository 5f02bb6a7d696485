/*
 * Theme grid click handler: shows or loads Main's interstitial, then saves the chosen theme and
 * refreshes the grid so the enabled indicator moves.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {

	final Main activity;
	
	ThemeItemClickListener(Main activity){
		this.activity=activity;
	}
	
	public void onItemClick(AdapterView parent, View v, int position, long id) {

		if(activity.interstitial.isLoaded()){
			activity.interstitial.show();
		}else{
			AdRequest adRequest = new AdRequest.Builder()
			.build();
			activity.interstitial.loadAd(adRequest);
		}
		
		// Positions are stored plus one, so grid cell 0 becomes theme 1, matching ThemeAdapter's
		// check and the numbers ThemedKeyboard reads.
		SoftKeyboard.selectedTheme=position+1;
		SharedPreferences.Editor editor=activity.preferences.edit();
		editor.putInt("keyboard", position+1);
		editor.commit();
		activity.themeAdapter.notifyDataSetChanged();
		
	}
}
