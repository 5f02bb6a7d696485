/*
 * Robolectric test of the ImePreferences screen: it sets up the activity, lets the main looper
 * run, finds the list that has an adapter by a depth-first walk of the window's views, checks the
 * entry titles in order, then clicks one entry and checks the intent it starts.
 */
package com.norvivik.coloremoji.cuteemoji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The keyboard's settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** The fragment's list: the one list on the screen that has entries (the header list has none). */
	private static ListView fragmentList(View view) {
		// A ListView with no adapter falls through to the loop below, since a ListView is a
		// ViewGroup; the first match in depth-first order wins, and null comes back when there is
		// none.
		if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView list = fragmentList(((ViewGroup) view).getChildAt(i));
			if (list != null) {
				return list;
			}
		}
		return null;
	}

	@Test
	public void showsTheLanguageEntryFollowedByTheImePreferences() {
		ImePreferences activity = Robolectric.buildActivity(ImePreferences.class).setup().get();
		// Runs work posted during setup so the list is filled before it is read.
		ShadowLooper.idleMainLooper();
		ListView list = fragmentList(activity.getWindow().getDecorView());
		ListAdapter adapter = list.getAdapter();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add(((Preference) adapter.getItem(i)).getTitle().toString());
		}
		assertEquals(Arrays.asList("Languages", "Select input languages", "Keyboard themes", "Information"), titles);
		// Position 1 is "Select input languages"; the view argument is null and the id passed is
		// 1.
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, next.getAction());
		assertEquals(AppStart.KEYBOARD_ID, next.getStringExtra(Settings.EXTRA_INPUT_METHOD_ID));
	}
}
