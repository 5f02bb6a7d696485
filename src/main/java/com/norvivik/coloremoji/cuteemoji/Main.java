/*
 * Theme picker screen. onCreate fills a grid from ThemeAdapter, plays a zoom-in animation on the
 * card, starts loading an interstitial ad, requests the theme list over HTTP, and installs click
 * listeners for the background and the grid items. The adapter, the response handler and both
 * listeners are each given this activity. The back key is intercepted: the first press shows or
 * reloads the ad, and a later press closes the screen.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.web.HttpHelper;

public class Main extends Activity {

	public boolean exitPressed = false;
	private GridView themeGrid;

	SharedPreferences preferences;

	String themeName, themeUrl;

	ThemeAdapter themeAdapter;

	ImageView previewImage;

	private RelativeLayout rootLayout;

	InputMethodManager inputMethodManager;
	InterstitialAd interstitial;
	/**
	 * Static, so its value is shared by every Main instance and outlives any one of them.
	 */
	public static boolean themeSelected = false;
	
	HttpHelper httpHelper;
	
	String themeTag;
	/**
	 * Matches the nine entries in themeThumbs and themeNames, which pair by index; for example,
	 * index 1 is thumb_paint with "Color paint".
	 */
	int themeCount = 9;
	int[] themeThumbs = new int[] { R.drawable.thumb, R.drawable.thumb_paint,
			R.drawable.thumb_colorfull, R.drawable.thumb_bubble,
			R.drawable.thumb_neon_blue, R.drawable.thumb_neon_pink,
			R.drawable.thumb_s6, R.drawable.thumb_galaxy, R.drawable.thumb_sony };
	String[] themeNames = new String[] { "Default", "Color paint",
			"Color Shadow", "Blue Bubble", "Neon Blue", "Neon Pink",
			"Samsung s6", "Samsung Galexy", "Sony Xperia" };
   LinearLayout cardFace;
	/**
	 * Load the themes from the response of the GET request.
	 * 
	 */

	protected void loadThemes() {
		try {
			// The response goes to ThemeResponseHandler. Any exception thrown while starting the
			// request is printed and otherwise ignored.
			httpHelper.sendRequest(this,
					"GET",
					"http://api.example/get.php?Action=get_theme&include_category=8",
					new ThemeResponseHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		themeGrid = findViewById(R.id.gridView1);
		previewImage = findViewById(R.id.imageView2);
		rootLayout = findViewById(R.id.RelativeLayout1);
		themeAdapter = new ThemeAdapter(this, this);
		themeGrid.setAdapter(themeAdapter);
		
		
		// Created before loadThemes below, which calls sendRequest on it.
		httpHelper= new HttpHelper(); 
		cardFace=findViewById(R.id.main_activity_card_face);
		Animation zoomin=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
		cardFace.startAnimation(zoomin);
		
		inputMethodManager = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Prepare an interstitial ad

		interstitial = new InterstitialAd(this);

		// Insert the Ad unit ID

		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Begin loading your interstitial

		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new MainAdListener(this));
		
		// loadThemes already catches its own exceptions, so this outer catch only adds a second,
		// silent layer.
		try {
			loadThemes();
		} catch (Exception e) {

		}
		rootLayout.setOnClickListener(new BackgroundClickListener(this));
		
		themeGrid.setOnItemClickListener(new ThemeItemClickListener(this));   
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Nothing in this class clears exitPressed, so once the first back press sets it, any
			// later back press finishes the activity.
			if (exitPressed) {
				
				this.finish();
				
			} else {
				exitPressed = true;
				if (interstitial.isLoaded())
					interstitial.show();
				else {
					// When the ad is not ready yet, a fresh request is started so it can load
					// before the next press.
					AdRequest adRequest = new AdRequest.Builder().build();

					interstitial.loadAd(adRequest);
				}
				// first back press only shows or reloads the ad
				return false;
			}
			// The closing press is reported as handled after finish(), so super.onKeyDown does not
			// see it.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		

	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
	    	}
}
