/*
 * Timer task whose every tick posts a PollRunnable to the activity's UI thread.
 */
package com.norvivik.coloremoji.cuteemoji;

import java.util.TimerTask;

class PollTask extends TimerTask {
	
	final secondStepActivity activity;
	
	PollTask(secondStepActivity activity){
		this.activity=activity;
	}
	
	 public void run() {
		activity.runOnUiThread(new PollRunnable(this));
    }
}
