/*
 * Click listener that uses the Main activity's input method manager to hide the soft keyboard; it
 * can be set on any view in Main's window.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
	
	final Main activity;
	
	/**
	 * Holds Main rather than the manager itself, so it reads the activity's inputMethodManager
	 * field at the moment of each click.
	 */
	BackgroundClickListener(Main activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view){
		// A tap on the background hides the soft keyboard from this screen's window.
		this.activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
