package com.norvivik.coloremoji.cuteemoji;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Waits until this app's SoftKeyboard is the default input method, then opens Main. The check runs
 * in onCreate, in onResume and on each timer tick until the screen finishes or is destroyed; the timer
 * stops when the screen is destroyed, and a tick already handed to the UI thread then does nothing.
 */
public class secondStepActivity extends Activity {

	InterstitialAd interstitialAd;

	Timer pollTimer;
	TimerTask pollTask;

	

	private Button settingsButton;

	final void openMainIfDefault(){
		if (!isFinishing() && !isDestroyed() && isDefaultKeyboard()){
			// CLEAR_TOP reuses a Main already in the task instead of stacking another.
			startActivity(new Intent(this,Main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
			// Cancelling the task stops further launches after finish().
			if (pollTask!=null){
				pollTask.cancel();
			}
		}
	}

	public boolean isDefaultKeyboard() {
		// The setting holds a flattened "package/class" name. A name that does not parse gives
		// null, which compares unequal.
		String id = Settings.Secure.getString(getContentResolver(),Settings.Secure.DEFAULT_INPUT_METHOD);
		ComponentName comp = ComponentName.unflattenFromString(id);
		return new ComponentName(secondStepActivity.this,
				SoftKeyboard.class).equals(comp);

	}

	public void startPolling(){
		pollTask=new PollTask(this);
		pollTimer=new Timer();
		// First check after 2 ms, then every 50 ms at a fixed rate.
		pollTimer.scheduleAtFixedRate(pollTask,2,50);
	}


	protected void onCreate(Bundle savedInstanceState) {
		

		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_step);

		// Checked once before polling starts, so a keyboard that is already the default leaves this
		// screen at once.
		openMainIfDefault();
		startPolling();

		settingsButton = findViewById(R.id.button1);
		
		try{
			
			interstitialAd = new InterstitialAd(this);
			interstitialAd .setAdUnitId("YOUR_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd .loadAd(adRequest);
			interstitialAd .setAdListener(new SecondStepAdListener(secondStepActivity.this));
				
		}catch(Exception e){
				
		}

		

		settingsButton.setOnClickListener(new ShowPickerClickListener(this));



		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		List<InputMethodInfo> imiList = imm.getEnabledInputMethodList();

		int count = imiList.size();
		// Only logs the ids of enabled input methods and stops at this keyboard's own id.
		for (int i = 0; i < count; ++i) {
			InputMethodInfo imi = imiList.get(i);

			Log.e("IMI", "  " + imi.getId());

			if(imi.getId().equals("com.norvivik.coloremoji.cuteemoji/.SoftKeyboard")){
				break;
			}

		}

	}

	@Override
	protected void onResume() {
		// Re-checks on return from the system picker or settings.
		openMainIfDefault();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		pollTimer.cancel();
		super.onDestroy();
	}

}
