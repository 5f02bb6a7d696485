/*
 * Listener an HTTP request reports to: a response body string and a boolean status.
 */
package com.request;

/**
 * Receives the outcome of a request sent through com.web.HttpHelper.
 */
public interface ResponseCallback {

	void onResponse(String response);

	void onStatus(boolean status);
}
