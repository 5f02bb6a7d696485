/*
 * First setup screen for the keyboard. It skips to Main when this app's SoftKeyboard is already
 * the default input method, or to secondStepActivity once it is only enabled; otherwise it waits
 * for the button, whose listener is OpenSettingsListener. Because onResume repeats the enabled
 * check, coming back from system settings after enabling the keyboard moves on without another
 * tap.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import java.util.List;

public class FirstStepActivity extends Activity
{

	private Button nextButton;


	private void goIfKeyboardEnabled()
	{
		InputMethodManager imeManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

		List<InputMethodInfo> imiList = imeManager.getEnabledInputMethodList();
		int count = imiList.size();
		for (int i = 0; i < count; ++i)
		{
			InputMethodInfo imi = imiList.get(i);
			Log.e("IMI", "  " + imi.getId());
			// Looks for the flattened package/class id of this app's keyboard service among the
			// enabled input methods.
			if (imi.getId().equals("com.norvivik.coloremoji.cuteemoji/.SoftKeyboard"))
			{
				Intent goActivity = new Intent( this, secondStepActivity.class);
				startActivity(goActivity);
				finish();
				break;
			}
		}
	}

	public boolean isDefaultKeyboard()
	{
		// DEFAULT_INPUT_METHOD holds a flattened component name; it is rebuilt into a
		// ComponentName and compared with this app's SoftKeyboard component.
		ComponentName componentName = ComponentName.unflattenFromString(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
		return new ComponentName(this, SoftKeyboard.class).equals(componentName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // This must precede setContentView, because window features can't be requested after the
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.first_step);
		nextButton = this.findViewById(R.id.button1);
		nextButton.setOnClickListener(new OpenSettingsListener(this));
		if (isDefaultKeyboard())
		{
			Intent intent = new Intent(this, Main.class);
			startActivity(intent);
			finish();

		} else
		{
			goIfKeyboardEnabled();
		}

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		goIfKeyboardEnabled();
	}

}
