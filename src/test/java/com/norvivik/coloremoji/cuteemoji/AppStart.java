/*
 * Its static helpers are shared: KeyboardTest reuses type, press, key and words to drive
 * SoftKeyboard the same way. The app run loops over activities. It launches each one, idles the
 * main looper, collects visible texts with a recursive walk, and follows the next started activity
 * until there is none. The keyboard run wires the service to an EditText's input connection by
 * hand, as the host would, before typing.
 */
package com.norvivik.coloremoji.cuteemoji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start on its host (not a test: surefire's pattern skips it; the README runs it).
 * app: launches FirstStepActivity as the launcher icon does with the host's input method state
 * given by -Dime=none|enabled|default, follows every activity the app starts and prints each screen.
 * keyboard: starts SoftKeyboard on an EditText, presses the keys of -Dkeys and prints the field and
 * the suggestion strip.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * Short flattened component id ("package/.Class") as stored in the default input method
	 * setting; it must match the app's package and SoftKeyboard's class.
	 */
	static final String KEYBOARD_ID = "com.norvivik.coloremoji.cuteemoji/.SoftKeyboard";

	/** Sets the host's enabled and default input methods as a device would have them. */
	static void setInputMethodState(String ime) {
		Context context = RuntimeEnvironment.getApplication();
		List<InputMethodInfo> enabled = new ArrayList<>();
		// Another keyboard is always enabled, so even with ime=none the default setting names a
		// real input method.
		enabled.add(new InputMethodInfo("com.android.inputmethod.latin", "com.android.inputmethod.latin.LatinIME", "Other keyboard", null));
		// "none" leaves SoftKeyboard out; "enabled" lists it but keeps the other keyboard as
		// default; "default" lists it and makes it the default.
		if (!ime.equals("none")) {
			enabled.add(new InputMethodInfo(context.getPackageName(), SoftKeyboard.class.getName(), "SoftKeyboard", ImePreferences.class.getName()));
		}
		shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(enabled);
		// enabled.get(0) is always the other keyboard.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
				ime.equals("default") ? KEYBOARD_ID : enabled.get(0).getId());
	}

	/**
	 * Walks depth-first in child order. A view that is not VISIBLE hides its whole subtree, and
	 * TextViews with empty text are skipped.
	 */
	static void texts(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void app() throws Exception {
		setInputMethodState(System.getProperty("ime", "none"));
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), FirstStepActivity.class.getName());
		Activity activity = launch(intent);
		while (activity != null) {
			// Posted work runs first so the printed screen reflects what the activity did after
			// resuming.
			ShadowLooper.idleMainLooper();
			List<String> shown = new ArrayList<>();
			texts(activity.getWindow().getDecorView(), shown);
			System.out.println("screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + ": " + shown);
			if (activity instanceof Main) {
				Main main = (Main) activity;
				// Polls up to 300 × 10 ms (about 3 s) for the featured preview, which comes from
				// the network off the main thread; the looper is idled each round so that posted
				// results are delivered.
				for (int i = 0; i < 300 && main.previewImage.getDrawable() == null; i++) {
					Thread.sleep(10);
					ShadowLooper.idleMainLooper();
				}
				System.out.println("featured theme: " + (main.previewImage.getDrawable() == null ? "none arrived"
						: main.themeName + ", preview shows the image downloaded from " + main.themeUrl));
			}
			// Only the next started activity is followed. An activity that starts none ends the
			// loop, and an intent without an explicit component is not followed either.
			Intent next = shadowOf(activity).getNextStartedActivity();
			activity = null;
			if (next != null && next.getComponent() != null) {
				activity = launch(next);
			}
		}
	}

	/** Starts the intent's activity as Android does: one that finishes in onCreate is not resumed. */
	static Activity launch(Intent intent) throws ClassNotFoundException {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
		// An activity that called finish in onCreate is returned created but not started; the loop
		// still prints it, marked as finished.
		if (!controller.get().isFinishing()) {
			controller.start().postCreate(null).resume().visible();
		}
		return controller.get();
	}

	@Test
	public void keyboard() throws Exception {
		// setupService runs onCreate, which sets up the word database and reads the saved theme.
		SoftKeyboard service = Robolectric.setupService(SoftKeyboard.class);
		EditText field = new EditText(service);
		KeyboardView view = (KeyboardView) service.onCreateInputView();
		// Installs the views with the service as the framework would after it calls the create
		// methods.
		service.setInputView(view);
		CandidateView strip = (CandidateView) service.onCreateCandidatesView();
		service.setCandidatesView(strip);
		// The EditText fills editorInfo while it creates its connection; startInput through the
		// service's InputMethod interface then reaches onStartInput as the host's call would.
		EditorInfo editorInfo = new EditorInfo();
		((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(editorInfo), editorInfo);
		type(service, view, System.getProperty("keys", "hello wor"));
		// Gives suggestion queries about one second (100 × 10 ms) to finish and post their
		// results.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		System.out.println("field: \"" + field.getText() + "\"");
		System.out.println("suggestions: " + words(strip));
	}

	/** The words in the suggestion strip. */
	static List words(CandidateView strip) throws ReflectiveOperationException {
		// Reads CandidateView's private suggestions field by reflection; renaming that field
		// breaks this helper and KeyboardTest.
		java.lang.reflect.Field words = CandidateView.class.getDeclaredField("suggestions");
		words.setAccessible(true);
		return (List) words.get(strip);
	}

	static Keyboard.Key key(KeyboardView view, int code) {
		for (Keyboard.Key key : view.getKeyboard().getKeys()) {
			// Matches the key's primary code only; type passes letters in lowercase, which is how
			// the keys are coded.
			if (key.codes[0] == code) {
				return key;
			}
		}
		throw new IllegalArgumentException("no key for " + (char) code);
	}

	/** What the keyboard view does when a key is released: hands its codes to its listener, the service. */
	static void press(SoftKeyboard service, KeyboardView view, int code) {
		// Calls onKey directly and skips onPress and onRelease, which do nothing in SoftKeyboard.
		service.onKey(code, key(view, code).codes);
	}

	/** Presses the keys for the characters, with shift for capitals; \b is delete and \n is enter. */
	static void type(SoftKeyboard service, KeyboardView view, String keys) {
		for (char c : keys.toCharArray()) {
			// Shift is pressed only when the wanted case differs from the view's state. "Hi"
			// presses shift, h, shift, i. Non-letters count as not uppercase, so shift is released
			// before them.
			if (Character.isUpperCase(c) != view.isShifted()) {
				press(service, view, Keyboard.KEYCODE_SHIFT);
			}
			// Enter is sent as code 10, the value SoftKeyboard checks; \b becomes KEYCODE_DELETE,
			// and every other character becomes its lowercase code.
			press(service, view, c == '\b' ? Keyboard.KEYCODE_DELETE : c == '\n' ? 10 : Character.toLowerCase(c));
		}
	}
}
