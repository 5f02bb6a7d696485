/*
 * Runs one HTTP GET or POST on an AsyncTask background thread with Apache HttpClient and reports
 * the outcome on the UI thread. doInBackground hands the String arguments to doRequest. doRequest
 * picks getRequest or postRequest from the method given to the constructor and stores the body in
 * responseBody. The errorCode it returns reaches handleResult through onPostExecute. errorCode and
 * responseBody are fields written on the background thread and read afterwards on the UI thread.
 */
package com.web;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.request.ResponseCallback;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpTask extends AsyncTask {

	private ResponseCallback listener;

	/**
	 * The body of this task's request, which notifyListener passes on.
	 */
	public String responseBody;

	private List formParams = new ArrayList();

	public HttpTask(Activity activity, ResponseCallback listener,
			String method) {
		
		super();

		this.activity = activity;

		this.listener = listener;

		this.method = method;

	}

	BufferedReader reader = null;

	private String method;

	/**
	 * 0 means success; it stays 0 unless a non-200 status or an exception in doRequest sets it.
	 */
	int errorCode = 0;

	/**
	 * uri[0] is the URL, and a POST also needs the body in uri[1] (null sends an empty form). A
	 * shorter array ends in errorCode 1040. Returns 0 only when the server answered 200, and 1010
	 * for another status.
	 */
	protected Integer doRequest(String... uri) {

		// A task cancelled before this point skips the request and returns 0. AsyncTask then calls
		// onCancelled instead of onPostExecute, so the listener is not notified.
		if (!isCancelled()) {

			HttpParams httpParams = new BasicHttpParams();

			// Each request gets a new client built from these params: UTF-8 for content and header
			// elements, and HTTP/1.1.
			HttpProtocolParams.setContentCharset(httpParams, "UTF-8");

			HttpProtocolParams.setHttpElementCharset(httpParams, "UTF-8");

			httpParams.setParameter(CoreProtocolPNames.PROTOCOL_VERSION,

			HttpVersion.HTTP_1_1);

			try {

				// The comparison ignores case, so "post" also posts. Any other method, "GET"
				// included, is sent as a GET.
				if (method.equalsIgnoreCase("POST")) {

					responseBody = postRequest(uri[0], uri[1], httpParams);

				} else {

					responseBody = getRequest(uri[0], httpParams);

				}

				if (responseBody != null && responseBody != ""

				) {

					Log.e("result",responseBody);

				}

			} catch (ClientProtocolException e)

			{

				// ClientProtocolException extends IOException, so it has to be caught first to get
				// its own code.
				errorCode = 1020;

			} catch (IOException e) {

				errorCode = 1030;

			} catch (Exception e) {

				e.printStackTrace();

				// Runtime errors land here too. A URL containing a space makes HttpGet throw
				// IllegalArgumentException, which ends as 1040.
				errorCode = 1040;

			}

		}

		return errorCode;

	}

	public String postRequest(String url, String data, HttpParams httpParams) throws IOException {
		String responseBody = null;
		HttpClient httpclient = new DefaultHttpClient(httpParams);
		HttpPost httppost = new HttpPost(url);

		if (data != null) {
			httppost.setEntity(new StringEntity(data));
		} else {
			httppost.setEntity(new UrlEncodedFormEntity(formParams));

		}

		HttpResponse response = httpclient.execute(httppost);
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			HttpEntity responseEntity = response.getEntity();
			if (responseEntity != null) {
				responseBody = EntityUtils.toString(responseEntity);
			}
		} else {
			// A non-200 status has no body and ends the task with 1010.
			errorCode = 1010;
		}
		return responseBody;
	}

	public String getRequest(String url, HttpParams httpParams) throws IOException {
		String responseBody = null;
		try {
			HttpClient httpclient = new DefaultHttpClient(httpParams);
			HttpGet httpget = new HttpGet(url);
			// Every GET asks for a JSON response.
			httpget.setHeader("Accept", "application/json");
			httpget.setHeader("Content-Type",
					"application/json; charset=utf-8");
			HttpResponse response = httpclient.execute(httpget);
			// A non-200 status yields null and 1010, and an exception goes on to doRequest.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity responseEntity = response.getEntity();
				if (responseEntity != null) {
					responseBody = EntityUtils.toString(responseEntity);
				}
			} else {
				errorCode = 1010;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown after printing, so doRequest still maps it to 1020, 1030 or 1040.
			throw e;
		}
		return responseBody;
	}

	protected void onCancelled() {

		super.onCancelled();

	}

	protected void handleResult(Integer errorCode) {

		// Only code 0 calls the listener. Codes 1010, 1020, 1030 and any unknown code go to
		// handleFailure, and 1050 goes to handleAbort; both have empty bodies, so the callback
		// receives nothing on failure.
		super.onPostExecute(errorCode);

		if (errorCode == 0) {

			notifyListener();

		} else if (errorCode == 1010) {

			handleFailure();

		} else if (errorCode == 1020) {

			handleFailure();

		} else if (errorCode == 1030) {

			handleFailure();

		} else if (errorCode == 1050) {

			handleAbort();

		} else {

			handleFailure();

		}

	}

	protected void handleProgress(Void... progress) {

	}

	Activity activity = null;

	@Override
	protected Object doInBackground(Object... params) {

		// The cast succeeds only when the array passed to execute is a String[] at runtime.
		return doRequest((String[]) params);

	}

	@Override
	protected void onPostExecute(Object result) {

		// Runs on the UI thread with the Integer that doInBackground returned.
		handleResult((Integer) result);

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

	}

	@Override
	protected void onProgressUpdate(Object... result) {

		handleProgress((Void[]) result);

	}

	private void handleAbort() {

	}

	/**
	 * pass the response body of the finished call to the listener
	 */

	private void notifyListener() {

		// responseBody can still be null here if the 200 response had no entity.
		listener.onResponse(responseBody);

	}

	private void handleFailure() {

	}

}
