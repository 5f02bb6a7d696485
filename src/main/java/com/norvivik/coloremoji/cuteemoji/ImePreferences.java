/*
 * Settings screen for the input method that opens straight to the LanguageSettingsActivity
 * fragment. getIntent adds the extras that name that fragment and hide the header list, and
 * isValidFragment accepts only that fragment's class name.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/*this class to initialize the fragment for the setting to access */
public class ImePreferences extends PreferenceActivity
{

	@Override
	public Intent getIntent()
	{
		// Works on a copy, so the intent that started the activity is left unchanged.
		final Intent modIntent = new Intent(super.getIntent());
		modIntent.putExtra(EXTRA_SHOW_FRAGMENT, LanguageSettingsActivity.class.getName());
		modIntent.putExtra(EXTRA_NO_HEADERS, true);
		return modIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setTitle(R.string.settings_name);
	}

	@Override
	protected boolean isValidFragment(String fragmentName)
	{
		return LanguageSettingsActivity.class.getName().equals(fragmentName);
	}

}
