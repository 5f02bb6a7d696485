/*
 * Keyboard view that turns a long press on any of four particular keys into the KEYCODE_OPTIONS
 * code for the keyboard's action listener. All other long presses are left to KeyboardView.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodSubtype;

public class LatinKeyboardView extends KeyboardView
{

	/**
	 * This code is passed to onKey in place of the pressed key's own code.
	 */
	static final int KEYCODE_OPTIONS = -100;

	public LatinKeyboardView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected boolean onLongPress(Keyboard.Key key)
	{
		// Only the key's primary code, codes[0], is tested. Codes -11, -12, -10 and 10 all send
		// -100 and return true, so KeyboardView runs no default long-press handling for them.
		if (key.codes[0]==-11) 
		{
			getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
			return true;
		}
		else if (key.codes[0]==-12) 
		{
			getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
			return true;
		}
		else if (key.codes[0]==-10) 
		{
			getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
			return true;
		}
		else if (key.codes[0]==10) 
		{
			getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
			return true;
		}
		else
		{
			return super.onLongPress(key);
		}
	}

	void setSubtypeOnSpaceKey(final InputMethodSubtype subtype)
	{
		// Marks every key for redraw on the next draw pass.
		this.invalidateAllKeys();
	}

}
