/*
 * Builds its preference screen in code during onCreate. Subclasses must therefore call
 * super.onCreate before setCategoryTitle or setSelectorTitle, because both fields are null until
 * then. The selector's intent carries this package's input method id, looked up through the
 * PackageManager, so the system language screen opens for this keyboard.
 */
package com.settings.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.inputmethod.InputMethod;

import java.util.List;

/**
 * Settings fragment of an input method: its screen starts with a category holding the entry that
 * opens the system's language (subtype) settings for this package's input method. Subclasses add
 * their own entries after it.
 */
public abstract class BaseSettingsActivity extends PreferenceFragment {

	private PreferenceCategory category;
	private Preference selector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getActivity();
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
		setPreferenceScreen(screen);
		category = new PreferenceCategory(context);
		screen.addPreference(category);
		selector = new Preference(context);
		// CLEAR_TOP together with NEW_TASK lets the system screen be started from this fragment's
		// activity as a task of its own.
		selector.setIntent(new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS)
				.putExtra(Settings.EXTRA_INPUT_METHOD_ID, inputMethodId(context))
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
		category.addPreference(selector);
	}

	/** The id ("package/.Class") of the input method service that this package declares. */
	private static String inputMethodId(Context context) {
		List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
				new Intent(InputMethod.SERVICE_INTERFACE).setPackage(context.getPackageName()), 0);
		// Takes the first input method service that the package declares; if it declares none,
		// get(0) throws. For package p with service p.SoftKeyboard, the result is
		// "p/.SoftKeyboard".
		return new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name).flattenToShortString();
	}

	public void setCategoryTitle(int resId) {
		category.setTitle(resId);
	}

	public void setSelectorTitle(int resId) {
		selector.setTitle(resId);
	}
}
