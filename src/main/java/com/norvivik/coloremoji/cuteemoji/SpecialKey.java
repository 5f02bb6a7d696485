/*
 * Key type that ThemedKeyboard builds for every layout key; a key whose first code is
 * KEYCODE_CANCEL tests touches with y reduced by 10, so its hit area sits 10 pixels below its
 * drawn bounds.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

class SpecialKey extends Keyboard.Key{
	public SpecialKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser){
		super(res, parent, x, y, parser);
	}
	
	// The cancel key's touch area is shifted by 10 pixels.
	public boolean isInside(int inX, int inY){
		if (this.codes[0]==Keyboard.KEYCODE_CANCEL)
			return super.isInside(inX, inY-10);
		return super.isInside(inX, inY);
	}
}
