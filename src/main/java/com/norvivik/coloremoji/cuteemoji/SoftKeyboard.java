/*
 * Input method service that turns key codes from the keyboard view into edits on the current input
 * connection. Letters build a composing word, which is shown in the field and sent to a
 * SuggestionQueryTask on every change. Any other key first commits that word, which also adds it
 * to the word database. The keyboard object is cached and rebuilt whenever the static theme number
 * changes, and onStartInput clears the composing state and relabels the enter key for each new
 * field.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.eltefen.WordSuggestions;

import java.util.List;

/**
 * The input method: a LatinKeyboardView showing a ThemedKeyboard, with a CandidateView strip of
 * dictionary words for the word being typed.
 */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

	/**
	 * 1-based theme number, the same as the "keyboard" preference that Main saves.
	 */
	static int selectedTheme = 1;

	/**
	 * Created and set up in onCreate; commitWord stores every committed word through its dbHelper,
	 * so the dictionary grows as the user types.
	 */
	WordSuggestions database;

	private LatinKeyboardView inputView;
	private CandidateView candidateView;
	private ThemedKeyboard keyboard;
	private int keyboardTheme;
	/**
	 * The word being typed; its text always mirrors the field's composing region. It is emptied on
	 * new input, on every commit and when the last character is deleted.
	 */
	private StringBuilder composing = new StringBuilder();

	@Override
	public void onCreate() {
		super.onCreate();
		database = new WordSuggestions(this);
		database.setupDatabase();
		// Read once per service creation, but selectedTheme is static and can change while the
		// service runs, so themedKeyboard compares against it on every call.
		selectedTheme = PreferenceManager.getDefaultSharedPreferences(this).getInt("keyboard", 1);
	}

	/**
	 * The keyboard for the selected theme; it is built anew when the theme has changed, since its
	 * icons are tinted while it is built.
	 */
	private ThemedKeyboard themedKeyboard() {
		// keyboardTheme records which theme the cached keyboard was built for: if it was built at
		// theme 1 and selectedTheme becomes 5, the next call builds a new keyboard.
		if (keyboard == null || keyboardTheme != selectedTheme) {
			keyboardTheme = selectedTheme;
			keyboard = new ThemedKeyboard(this, R.xml.qwerty);
		}
		return keyboard;
	}

	@Override
	public View onCreateInputView() {
		inputView = (LatinKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
		inputView.setOnKeyboardActionListener(this);
		inputView.setKeyboard(themedKeyboard());
		return inputView;
	}

	@Override
	public View onCreateCandidatesView() {
		candidateView = new CandidateView(this);
		candidateView.setService(this);
		return candidateView;
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		// A new field starts with no composing word, so a word left over from the previous field
		// is never committed into this one.
		composing.setLength(0);
		setSuggestions(null, false, false);
		// May build the keyboard first if there is none yet or the theme changed; the enter key
		// then gets its label or icon from this field's imeOptions.
		themedKeyboard().updateSpecialKey(getResources(), attribute.imeOptions);
		// Input can start before onCreateInputView has run; the view then gets the keyboard when
		// it is created.
		if (inputView != null) {
			inputView.setKeyboard(keyboard);
			inputView.setSubtypeOnSpaceKey(((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getCurrentInputMethodSubtype());
		}
	}

	@Override
	protected void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
		if (inputView != null) {
			inputView.setSubtypeOnSpaceKey(subtype);
		}
	}

	/**
	 * The order of checks matters: the special codes come before the letter test, and space (32)
	 * and enter (10) come before the catch-all that commits and sends the raw character.
	 */
	public void onKey(int primaryCode, int[] keyCodes) {
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			handleBackspace();
		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			// Shift only toggles the view's state; letters read isShifted when they are appended,
			// so the shift stays on until it is pressed again.
			inputView.setShifted(!inputView.isShifted());
		} else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			// The pending word is committed before hiding so that it stays in the field.
			commitTyped();
			requestHideSelf(0);
			inputView.closing();
		} else if (primaryCode == LatinKeyboardView.KEYCODE_OPTIONS) {
			// FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts the
			// settings screen.
			startActivity(new Intent(this, ImePreferences.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} else if (primaryCode == 32 || primaryCode == 10) {
			commitTyped();
			if (primaryCode == 10) {
				sendEnter();
			} else {
				sendKeyChar(' ');
			}
		} else if (Character.isLetter(primaryCode)) {
			char letter = (char) primaryCode;
			// With shift on, 'h' appends 'H'; newCursorPosition 1 on the next line keeps the
			// cursor after the composing text.
			composing.append(inputView.isShifted() ? Character.toUpperCase(letter) : letter);
			getCurrentInputConnection().setComposingText(composing, 1);
			querySuggestions();
		} else {
			// Digits, punctuation and other codes end the word: after typing "hi", a ',' commits
			// "hi" and then sends ','.
			commitTyped();
			sendKeyChar((char) primaryCode);
		}
	}

	/** Performs the field's editor action where it has one, else types a new line. */
	private void sendEnter() {
		EditorInfo editorInfo = getCurrentInputEditorInfo();
		// The mask keeps the action bits plus the no-enter-action flag. With the flag set, the
		// value exceeds IME_MASK_ACTION and a newline is typed instead. For example, IME_ACTION_GO
		// (2) alone performs action 2, while UNSPECIFIED (0) and NONE (1) also type a newline.
		int action = editorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		if (action > EditorInfo.IME_ACTION_NONE && action <= EditorInfo.IME_MASK_ACTION) {
			getCurrentInputConnection().performEditorAction(action);
		} else {
			getCurrentInputConnection().commitText("\n", 1);
		}
	}

	private void handleBackspace() {
		// There are three cases. With two or more characters, the word is shortened and queried
		// again. With exactly one, commitText("") replaces the composing region with nothing and
		// the strip is cleared. With an empty word, one character before the cursor is deleted.
		if (composing.length() > 1) {
			composing.deleteCharAt(composing.length() - 1);
			getCurrentInputConnection().setComposingText(composing, 1);
			querySuggestions();
		} else if (composing.length() == 1) {
			composing.setLength(0);
			getCurrentInputConnection().commitText("", 0);
			setSuggestions(null, false, false);
		} else {
			getCurrentInputConnection().deleteSurroundingText(1, 0);
		}
	}

	private void querySuggestions() {
		// Each keystroke starts a new task with a String snapshot, so later edits to composing do
		// not change a query that is already running.
		new SuggestionQueryTask(this).execute(new String[] { composing.toString() });
	}

	/** Commits the word being typed and adds it to the dictionary. */
	private void commitTyped() {
		if (composing.length() > 0) {
			commitWord(composing.toString());
		}
	}

	private void commitWord(String word) {
		getCurrentInputConnection().commitText(word, 1);
		// Every committed word, whether typed or picked, is added if it is absent; this is how a
		// new word such as "zqx" is offered later.
		database.dbHelper.addWordIfAbsent(word);
		composing.setLength(0);
		setSuggestions(null, false, false);
	}

	public void setSuggestions(List suggestions, boolean completions, boolean typedWordValid) {
		// The strip goes up with the keyboard's own window, which shows while its keys are used.
		if (suggestions != null && suggestions.size() > 0 && isInputViewShown()) {
			// The strip is only ever shown here, never hidden; clearing passes null and leaves it
			// up but empty.
			setCandidatesViewShown(true);
		}
		// The candidate view exists only once the framework has asked for it.
		if (candidateView != null) {
			candidateView.setSuggestions(suggestions, completions, typedWordValid);
		}
	}

	/** Commits the picked word in place of the word being typed. */
	public void pickSuggestion(int index, List suggestions) {
		// commitText replaces the composing region, so a partial "hel" is swapped for the picked
		// "hello" rather than followed by it.
		commitWord((String) suggestions.get(index));
	}

	public void onPress(int primaryCode) {
	}

	public void onRelease(int primaryCode) {
	}

	public void onText(CharSequence text) {
		// The pending word is committed first so that the inserted text follows it instead of
		// replacing the composing region.
		commitTyped();
		getCurrentInputConnection().commitText(text, 1);
	}

	public void swipeLeft() {
	}

	public void swipeRight() {
	}

	public void swipeDown() {
	}

	public void swipeUp() {
	}
}
