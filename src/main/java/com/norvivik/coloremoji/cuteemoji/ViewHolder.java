/*
 * Holds one theme cell's preview, label, container and indicator views, which ThemeAdapter stores
 * as the cell's tag.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	
	ImageView preview;
	TextView label;
	LinearLayout container;
	ImageView indicator;
	
	final ThemeAdapter adapter;
	
	ViewHolder(ThemeAdapter adapter){
		this.adapter=adapter;
	}
	
}
