/*
 * Parses a theme response for Main, copying the first result entry's name, image URL and url field
 * into the activity, then starts a BitmapDownloadTask for the image URL.
 */
package com.norvivik.coloremoji.cuteemoji;

import com.request.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ThemeResponseHandler implements ResponseCallback {
	
	final Main activity;
	
	ThemeResponseHandler(Main activity){
		this.activity=activity;
	}
	
	@Override
	public void onResponse(String response){
		if (response!=null){
			// A missing key or non-JSON text throws JSONException, which is printed; fields
			// assigned before the failing key keep their new values.
			try{
				JSONObject jsoResponse=new JSONObject(response);
				JSONArray jsoResponseResultArray=jsoResponse.getJSONArray("result");
				if (jsoResponseResultArray!=null){
					this.activity.themeName=jsoResponseResultArray.getJSONObject(0).getString("theme_name");
					this.activity.themeUrl=jsoResponseResultArray.getJSONObject(0).getString("full_image_url");
					this.activity.themeTag=jsoResponseResultArray.getJSONObject(0).getString("url");
					
				}
				if (this.activity.themeTag!=null){
					new BitmapDownloadTask(this.activity).execute(new String[]{this.activity.themeUrl});
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			catch(NullPointerException e){
				
			}
		}
	}
	
	@Override
	public void onStatus(boolean status){}
}
