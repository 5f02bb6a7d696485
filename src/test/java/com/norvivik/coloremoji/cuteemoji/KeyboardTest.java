/*
 * Drives SoftKeyboard as the host would, through AppStart's helpers. start builds the service, its
 * views and a fresh EditText connection, while startInput swaps in a new field without recreating
 * the service. Suggestions come back asynchronously, so reads of the strip poll the main looper.
 * selectedTheme is static and shared between tests, which is why setUp resets it.
 */
package com.norvivik.coloremoji.cuteemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Typing, suggestions and themes on the keyboard, as the host drives SoftKeyboard. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

	private SoftKeyboard service;
	private LatinKeyboardView view;
	private CandidateView strip;
	private EditText field;

	@Before
	public void setUp() {
		SoftKeyboard.selectedTheme = 1;
	}

	private void start(int imeOptions) {
		service = Robolectric.setupService(SoftKeyboard.class);
		view = (LatinKeyboardView) service.onCreateInputView();
		service.setInputView(view);
		strip = (CandidateView) service.onCreateCandidatesView();
		service.setCandidatesView(strip);
		startInput(imeOptions);
	}

	private void startInput(int imeOptions) {
		field = new EditText(service);
		// For UNSPECIFIED the field keeps its defaults; otherwise it becomes a plain text field
		// carrying the given options.
		if (imeOptions != EditorInfo.IME_ACTION_UNSPECIFIED) {
			field.setInputType(InputType.TYPE_CLASS_TEXT);
			field.setImeOptions(imeOptions);
		}
		EditorInfo editorInfo = new EditorInfo();
		((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(editorInfo), editorInfo);
	}

	private void type(String keys) {
		AppStart.type(service, view, keys);
	}

	private Keyboard.Key key(int code) {
		return AppStart.key(view, code);
	}

	private List words() throws Exception {
		return AppStart.words(strip);
	}

	/** The words in the strip once the query for the typed word has come back: the typed word sorts first. */
	private List suggestions(String typed) throws Exception {
		// Polls up to 300 × 10 ms until the strip holds the typed word first plus at least one
		// more entry, so that a stale or cleared list is not returned.
		for (int i = 0; i < 300 && !(words().size() > 1 && words().get(0).equals(typed)); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return words();
	}

	/** Taps the middle of the word's slot in the strip. */
	private void tap(String word) throws Exception {
		int index = words().indexOf(word);
		// Tapping at the slot's centre, read from CandidateView's private arrays: an offset of 120
		// and a width of 80 give x = 160.
		float x = slot("itemOffsets", index) + slot("itemWidths", index) / 2;
		long now = SystemClock.uptimeMillis();
		// A down followed by an up 50 ms later at the same point is the tap that CandidateView
		// turns into a pick.
		strip.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
		strip.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
	}

	private int slot(String name, int index) throws Exception {
		java.lang.reflect.Field slots = CandidateView.class.getDeclaredField(name);
		slots.setAccessible(true);
		return ((int[]) slots.get(strip))[index];
	}

	@Test
	public void lettersShiftDeleteSpaceAndEnterLandInTheField() {
		start(EditorInfo.IME_ACTION_UNSPECIFIED);
		// H (with shift), i, x, then two deletes: composing goes "Hix" → "Hi" → "H".
		type("Hix\b\b");
		assertEquals("H", field.getText().toString());
		// Space commits "Hey", and enter commits "you" and adds a newline. With nothing composing,
		// the deletes remove "\n" and then "u", and x then gives "Hey yox".
		type("ey you\n\b\bx");
		assertEquals("Hey yox", field.getText().toString());
		AppStart.press(service, view, Keyboard.KEYCODE_CANCEL);
		// Cancel commits the composing word, so no composing span is left (-1).
		assertEquals(-1, BaseInputConnection.getComposingSpanStart(field.getText()));
	}

	@Test
	public void enterKeyFollowsTheFieldsAction() {
		start(EditorInfo.IME_ACTION_GO);
		// On each new input the enter key follows the field's action: search shows an icon with no
		// label, and the no-enter-action flag falls back to the return icon.
		assertEquals("Go", key(10).label.toString());
		startInput(EditorInfo.IME_ACTION_NEXT);
		assertEquals("Next", key(10).label.toString());
		startInput(EditorInfo.IME_ACTION_SEND);
		assertEquals("Send", key(10).label.toString());
		startInput(EditorInfo.IME_ACTION_SEARCH);
		assertNull(key(10).label);
		assertEquals(R.drawable.sym_keyboard_search, shadowOf(key(10).icon).getCreatedFromResId());
		startInput(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		assertEquals(R.drawable.sym_keyboard_return, shadowOf(key(10).icon).getCreatedFromResId());
	}

	@Test
	public void longPressOnEnterOpensTheSettings() {
		start(EditorInfo.IME_ACTION_UNSPECIFIED);
		// true means the long press on enter was consumed, and it must start ImePreferences.
		assertTrue(view.onLongPress(key(10)));
		assertEquals(ImePreferences.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void prefixShowsDictionaryWordsAndATapCommitsOne() throws Exception {
		start(EditorInfo.IME_ACTION_UNSPECIFIED);
		type("hel");
		List words = suggestions("hel");
		// Every suggestion must share the prefix. The tap replaces the composing "hel" with
		// "hello", and the strip empties on commit.
		assertTrue(words.toString(), words.size() > 2 && words.contains("hello"));
		for (Object word : words) {
			assertTrue(word.toString(), word.toString().startsWith("hel"));
		}
		tap("hello");
		assertEquals("hello", field.getText().toString());
		assertTrue(words().isEmpty());
	}

	@Test
	public void tapOnTheLastWordPicksItAfterALongerList() throws Exception {
		start(EditorInfo.IME_ACTION_UNSPECIFIED);
		// A six-word list, then a two-word list with a very long first word: tapping the last word
		// must use the new list's slots, not those left from the longer list.
		service.setSuggestions(java.util.Arrays.asList("a", "b", "c", "d", "e", "f"), true, true);
		String longWord = "abcdefghijklmnopqrstuvwxyz".repeat(4);
		service.setSuggestions(java.util.Arrays.asList(longWord, "word"), true, true);
		tap("word");
		assertEquals("word", field.getText().toString());
	}

	@Test
	public void typedNewWordIsOfferedAfterwards() throws Exception {
		start(EditorInfo.IME_ACTION_UNSPECIFIED);
		// Space commits "zqx", which adds it to the dictionary, so typing "zq" must then offer it.
		type("zqx zq");
		assertTrue(suggestions("zq").contains("zqx"));
	}

	@Test
	public void dictionaryStillSuggestsAfterASecondStart() throws Exception {
		start(EditorInfo.IME_ACTION_UNSPECIFIED);
		// A second service is created and sets up the database again; the dictionary words must
		// still be found.
		start(EditorInfo.IME_ACTION_UNSPECIFIED);
		type("hel");
		assertTrue(suggestions("hel").contains("hello"));
	}

	@Test
	public void savedThemeTintsTheKeysAndAChangeRebuildsThem() {
		// Saved before start so that onCreate reads theme 5.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("keyboard", 5).commit();
		start(EditorInfo.IME_ACTION_UNSPECIFIED);
		PorterDuffColorFilter neonBlue = new PorterDuffColorFilter(Color.parseColor("#00C8FF"), PorterDuff.Mode.MULTIPLY);
		// Theme 5 must tint the shift, cancel, delete, space and enter icons with a multiply
		// filter.
		for (int code : new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_CANCEL, Keyboard.KEYCODE_DELETE, 32, 10 }) {
			assertEquals(neonBlue, key(code).icon.getColorFilter());
		}
		SoftKeyboard.selectedTheme = 1;
		// New input after changing the static theme rebuilds the keyboard, and theme 1 tints
		// white.
		startInput(EditorInfo.IME_ACTION_UNSPECIFIED);
		assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY), key(Keyboard.KEYCODE_SHIFT).icon.getColorFilter());
	}
}
