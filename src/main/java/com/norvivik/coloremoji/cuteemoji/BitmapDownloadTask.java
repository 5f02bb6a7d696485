/*
 * Downloads one image in the background and shows it in Main's previewImage. doInBackground
 * decodes the stream named by the first parameter, and onPostExecute sets the result on the UI
 * thread; the result is null after any failure.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

class BitmapDownloadTask extends AsyncTask {

	final Main activity;
	
	BitmapDownloadTask(Main activity){
		this.activity=activity;
	}

	// Decode image in background.
	protected Bitmap downloadBitmap(String... url) {

		Bitmap bitmap=null;
		
		try (InputStream stream = new URL("http://"+url[0]).openStream()) {
			bitmap = BitmapFactory.decodeStream(stream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		

		return bitmap;
	}

	// Once complete, set the bitmap on the preview image.
	protected void showBitmap(Bitmap bitmap) {
		
		
		
		this.activity.previewImage.setImageBitmap(bitmap);
		
	}

	
	@Override
	protected Object doInBackground(Object... params) {
		return downloadBitmap((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showBitmap((Bitmap) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
