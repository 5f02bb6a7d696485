/*
 * Checks Main's theme grid, back-key handling and background tap under Robolectric. indicator
 * builds a grid cell through the adapter and reads which drawable resource its imageView2
 * background was created from.
 */
package com.norvivik.coloremoji.cuteemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The theme gallery. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	private static int indicator(GridView grid, int position) {
		View item = grid.getAdapter().getView(position, null, grid);
		return shadowOf(item.findViewById(R.id.imageView2).getBackground()).getCreatedFromResId();
	}

	@Test
	public void tappingAThemeSavesItAndMovesTheIndicator() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		GridView grid = main.findViewById(R.id.gridView1);
		// There are nine themes, and cell 0 is marked because the preference defaults to 1.
		// Positions are 0-based while theme numbers are 1-based, so position 4 is theme 5.
		assertEquals(9, grid.getAdapter().getCount());
		assertEquals(R.drawable.btn_enable, indicator(grid, 0));
		assertEquals(R.drawable.btn_disable, indicator(grid, 4));
		grid.performItemClick(null, 4, 0);
		// One click both saves the preference and sets SoftKeyboard.selectedTheme, which a running
		// keyboard checks before reusing its keys.
		assertEquals(5, main.preferences.getInt("keyboard", 1));
		assertEquals(5, SoftKeyboard.selectedTheme);
		assertEquals(R.drawable.btn_disable, indicator(grid, 0));
		assertEquals(R.drawable.btn_enable, indicator(grid, 4));
		assertFalse(main.interstitial.isLoaded());
	}

	@Test
	public void firstBackShowsTheAdAndASecondClosesTheGallery() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ShadowLooper.idleMainLooper();
		// The first back press returns false yet leaves Main open; only the second one finishes
		// it.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(main.isFinishing());
		assertFalse(main.interstitial.isLoaded());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void tapOnTheBackgroundHidesTheSoftKeyboard() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		View root = main.findViewById(R.id.RelativeLayout1);
		InputMethodManager manager = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first so that hiding it can be observed.
		manager.showSoftInput(root, 0);
		assertTrue(shadowOf(manager).isSoftInputVisible());
		root.performClick();
		assertFalse(shadowOf(manager).isSoftInputVisible());
	}
}
