/*
 * Robolectric tests of the two setup screens, each driven by the input-method state that
 * AppStart.setInputMethodState sets at the start of every test. The first screen starts the system
 * input-method settings and moves on when resumed with the keyboard enabled, or jumps straight to
 * Main when the keyboard is already default. The second screen uses up its interstitial on the
 * button click and keeps checking, so the tests wait in real time and then run the main looper
 * before looking for a started activity.
 */
package com.norvivik.coloremoji.cuteemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The two setup steps. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

	@Test
	public void firstStepOpensInputMethodSettingsAndMovesOnOnceEnabled() {
		AppStart.setInputMethodState("none");
		ActivityController<FirstStepActivity> controller = Robolectric.buildActivity(FirstStepActivity.class).setup();
		FirstStepActivity activity = controller.get();
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.findViewById(R.id.button1).performClick();
		assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
		AppStart.setInputMethodState("enabled");
		// Pausing and resuming reruns the resume-time check, which now sees the enabled state.
		controller.pause().resume();
		assertEquals(secondStepActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstStepGoesToTheGalleryWhenAlreadyDefault() {
		AppStart.setInputMethodState("default");
		FirstStepActivity activity = Robolectric.buildActivity(FirstStepActivity.class).create().get();
		assertEquals(Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void secondStepShowsThePickerAndThePollOpensMainOnceDefault() throws Exception {
		AppStart.setInputMethodState("enabled");
		secondStepActivity activity = Robolectric.buildActivity(secondStepActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		// The stub ad loads at once and posts onAdLoaded, which the idle above ran.
		assertTrue(activity.interstitialAd.isLoaded());
		activity.findViewById(R.id.button1).performClick();
		// The click used the loaded ad up.
		assertFalse(activity.interstitialAd.isLoaded());
		// Gives the check time to run while the keyboard is not default, so the null below shows
		// that nothing starts early.
		Thread.sleep(100);
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Only the system's default input method changes here, not the AppStart state, and that
		// alone is expected to open Main.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, AppStart.KEYBOARD_ID);
		Intent next = null;
		// Up to 300 tries 10 ms apart, about 3 s; if nothing starts, next stays null and the
		// assertion below throws.
		for (int i = 0; i < 300 && next == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Main.class.getName(), next.getComponent().getClassName());
		// An equality test, not a mask test: CLEAR_TOP must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pollNeverOpensMainOnceTheScreenHasFinishedOrIsDestroyed() throws Exception {
		AppStart.setInputMethodState("default");
		secondStepActivity finished = Robolectric.buildActivity(secondStepActivity.class).create().get();
		// Taking this first intent leaves the check on finished free to catch any second start.
		assertEquals(Main.class.getName(), shadowOf(finished).getNextStartedActivity().getComponent().getClassName());
		AppStart.setInputMethodState("enabled");
		ActivityController<secondStepActivity> destroyed = Robolectric.buildActivity(secondStepActivity.class).setup();
		Thread.sleep(100);
		// The second screen has had 100 ms of checking before it is torn down.
		destroyed.pause().stop().destroy();
		// Becoming default only after both screens are gone; the sleep and idle give any leftover
		// check the chance to start Main, which must not happen.
		AppStart.setInputMethodState("default");
		Thread.sleep(100);
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(finished).getNextStartedActivity());
		assertNull(shadowOf(destroyed.get()).getNextStartedActivity());
	}
}
