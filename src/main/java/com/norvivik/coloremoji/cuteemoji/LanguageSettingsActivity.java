/*
 * Settings screen built on BaseSettingsActivity: after the base onCreate it sets the category and
 * selector titles from string resources, then adds preferences from ime_preferences.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.settings.base.BaseSettingsActivity;

public class LanguageSettingsActivity extends BaseSettingsActivity {
	
	@SuppressLint("NewApi") 
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCategoryTitle(R.string.language_selection_title);
        setSelectorTitle(R.string.select_language);
        addPreferencesFromResource(R.xml.ime_preferences);
    }
}
