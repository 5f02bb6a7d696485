/*
 * Fire-and-forget entry point: each sendRequest starts a new HttpTask for one url and returns at
 * once.
 */
package com.web;

import android.app.Activity;

import com.request.ResponseCallback;

public class HttpHelper {

	/**
	 * Runs an HttpTask for the method; its response body goes to the callback.
	 */
	public void sendRequest(Activity activity, String method, String url,
			ResponseCallback callback) {
		new HttpTask(activity, callback, method).execute(new String[] { url });
	}
}
