/*
 * Closes the Imformation screen it was built for: any click calls finish on that activity.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final Imformation host;
	
	BackClickListener(Imformation host){
		this.host=host;
	}
	
	@Override
	public void onClick(View view){
		this.host.finish();
	}
}
