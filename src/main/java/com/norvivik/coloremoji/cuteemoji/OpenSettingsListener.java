/*
 * Click handler that opens the system input method settings screen from FirstStepActivity through
 * startActivityForResult with request code 0.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
	
	final FirstStepActivity activity;
	
	OpenSettingsListener(FirstStepActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view){
		this.activity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),0);
	}
}
