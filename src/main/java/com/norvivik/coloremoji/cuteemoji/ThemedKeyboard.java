/*
 * Keyboard whose special keys get icons tinted for the selected theme. The base constructor calls
 * createKeyFromXml for each layout key, which wraps it as a SpecialKey, keeps the enter, shift,
 * cancel, delete and space keys, and tints every kept key except enter through getThemeColor.
 * updateSpecialKey later sets the enter key's label or tinted icon from an editor's imeOptions.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

public class ThemedKeyboard extends Keyboard {

	/**
	 * These key fields have no initializers, so values assigned by createKeyFromXml during the
	 * super constructor are kept; an initializer such as = null would erase them once super
	 * returns.
	 */
	private Key enterKey;
	public Context context;
	private Key spaceKey;
	private Key shiftKey;
	private Key doneKey;
	private Key deleteKey;

	public ThemedKeyboard(Context context, int xmlLayoutResId) {
		super(context, xmlLayoutResId);
		
		this.context=context;
	}
	
	  /**
	   * Themes 5 and 6 map to neon_blue and neon_pink; 1 to 4, 7 and any other value fall back to
	   * default_color.
	   */
	  private String getThemeColor(Resources res){
		  
		 String theme;
		  
        if(SoftKeyboard.selectedTheme==1){
      	  theme = res.getString(R.color.default_color);
        }
        else if(SoftKeyboard.selectedTheme==2){
      	  theme = res.getString(R.color.default_color);
        }
        else if(SoftKeyboard.selectedTheme==3){
      	  theme = res.getString(R.color.default_color);
        }
        else if(SoftKeyboard.selectedTheme==4){
      	  theme = res.getString(R.color.default_color);
        }
        else if(SoftKeyboard.selectedTheme==5){
      	  theme = res.getString(R.color.neon_blue);
        
        }
        else if(SoftKeyboard.selectedTheme==6){
          theme = res.getString(R.color.neon_pink);
        }
        
        else if(SoftKeyboard.selectedTheme==7){
          theme = res.getString(R.color.default_color);
        }
        
        else {
      	  theme = res.getString(R.color.default_color);
        } 
        
		return theme;
	  }
	  
	void updateSpecialKey(Resources res, int imeOptions) {
		
		
		
		if (enterKey != null) {

			// Masking keeps the action bits and the no-enter-action flag. With the flag set, the
			// value matches no action case and the return icon is used, so IME_ACTION_SEARCH plus
			// the flag shows return, not search.
			switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
			
			case EditorInfo.IME_ACTION_GO:

				// Text labels need icon and iconPreview cleared so the label, not an earlier icon,
				// is drawn.
				enterKey.iconPreview = null;
				enterKey.icon = null;
				enterKey.label = res.getText(R.string.label_go_key);

				break;

			case EditorInfo.IME_ACTION_NEXT:

				enterKey.iconPreview = null;
				enterKey.icon = null;
				enterKey.label = res.getText(R.string.label_next_key);

				break;

			case EditorInfo.IME_ACTION_SEARCH:

				Drawable searchIcon=res.getDrawable(R.drawable.sym_keyboard_search);
				searchIcon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(getThemeColor(res)),PorterDuff.Mode.MULTIPLY));	
				
				enterKey.icon = searchIcon;
				enterKey.label = null;

				break;
				
			case EditorInfo.IME_ACTION_SEND:

				enterKey.iconPreview = null;
				enterKey.icon = null;
				enterKey.label = res.getText(R.string.label_send_key);

				break;

			// Any action without its own case, such as IME_ACTION_DONE, gets the tinted return
			// icon.
			default:

				Drawable returnIcon=res.getDrawable(R.drawable.sym_keyboard_return);
				returnIcon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(getThemeColor(res)),PorterDuff.Mode.MULTIPLY));	

				enterKey.icon = returnIcon;
				enterKey.label = null;

				break;
			}
		}
	}
	
	
	protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser){
		Key key=new SpecialKey(res, parent, x, y, parser);
		// Code 10 is the newline key; only its reference is kept here, and updateSpecialKey sets
		// its look.
		if (key.codes[0]==10)
			enterKey=key;
		else if (key.codes[0]==Keyboard.KEYCODE_SHIFT){
			
			shiftKey=key;
			
			Drawable shiftIcon=res.getDrawable(R.drawable.sym_keyboard_shift);
			// MULTIPLY multiplies each icon pixel by the theme color, so white areas take that
			// color.
			shiftIcon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(getThemeColor(res)),PorterDuff.Mode.MULTIPLY));	
			
			shiftKey.icon = shiftIcon;
		}
		else if (key.codes[0]==Keyboard.KEYCODE_CANCEL){
			
			doneKey=key;
		
			Drawable doneIcon=res.getDrawable(R.drawable.sym_keyboard_done);
			doneIcon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(getThemeColor(res)),PorterDuff.Mode.MULTIPLY));	
			
			doneKey.icon = doneIcon;
		}
		else if(key.codes[0]==Keyboard.KEYCODE_DELETE){
			
			deleteKey=key;
			
			Drawable deleteIcon=res.getDrawable(R.drawable.sym_keyboard_delete);
			deleteIcon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(getThemeColor(res)),PorterDuff.Mode.MULTIPLY));	
			
			deleteKey.icon = deleteIcon;
		}
		
		else if(key.codes[0]==32){
			
			spaceKey=key;
			
			Drawable spaceIcon=res.getDrawable(R.drawable.sym_keyboard_space);
			spaceIcon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(getThemeColor(res)),PorterDuff.Mode.MULTIPLY));	
			
			spaceKey.icon = spaceIcon;
		}
		
		return key;
	}
}
