/*
 * Shows the information text from a string resource and starts loading an interstitial ad whose
 * events go to ImformationAdListener. It also wires the back button to BackClickListener, which is
 * given this activity.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Imformation extends Activity
{
	TextView infoText;
	Button backButton;
	InterstitialAd interstitial;

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	    
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information);
		infoText = findViewById(R.id.textView1);
		// The string resource holds HTML markup, which Html.fromHtml turns into styled text for
		// the TextView.
		infoText.setText(Html.fromHtml(getString(R.string.info)));
		
		AdRequest adRequest = new AdRequest.Builder().build();

	    // Prepare an interstitial ad

	    interstitial = new InterstitialAd(this);

	    // Insert the Ad unit ID

	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	    // Begin loading your interstitial

	    interstitial.loadAd(adRequest);
	    
	    // The listener is constructed with this activity and receives the interstitial's ad
	    // events.
	    interstitial.setAdListener(new ImformationAdListener(this));
	   
	    
	    

	    
		backButton = findViewById(R.id.button1);
		backButton.setOnClickListener(new BackClickListener(this));

	}

	
}
