/*
 * Runs on the UI thread and asks the task's activity to openMainIfDefault.
 */
package com.norvivik.coloremoji.cuteemoji;

class PollRunnable implements Runnable {
	
	final PollTask task;
	
	PollRunnable(PollTask task){
		this.task=task;
	}
	
	public void run(){
		this.task.activity.openMainIfDefault();
	}

}
