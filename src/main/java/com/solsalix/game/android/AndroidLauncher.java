package com.solsalix.game.android;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.solsalix.game.GameMain;
import com.solsalix.game.IActivityRequestHandler;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

// Entry point for running the game on Android
public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {
	public AdView adView;
	public InterstitialAd fullAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Create a new Relative Layout
		RelativeLayout layout = new RelativeLayout(this);
		// Window features must be requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Initialize the GameMain
		View gameView = initializeForView(new GameMain(this));

		// Create the banner ad view
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);

		// Create fullscreen ad
		fullAdView = new InterstitialAd(this);
		fullAdView.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Request fullscreen ad
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		// The first interstitial is loaded at startup so one can be ready the first time it is
		// asked for.
		fullAdView.loadAd(interstitialAdRequest);

		// Add the libgdx view
		layout.addView(gameView);

		// Add the banner at the bottom, over the game view, and request its ad
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, adParams);
		adView.loadAd(new AdRequest.Builder().build());

		// Hook it all up
		setContentView(layout);
	}

	// Shows the interstitial on the UI thread and requests the next one
	@Override
	public void showFullScreenAd() {
		// Ad calls are run on the Android UI thread rather than the libgdx render thread.
		runOnUiThread(new Runnable() {
			public void run() {
				fullAdView.show();
				// A loaded interstitial is shown only once, so the next one is requested right
				// after showing.
				AdRequest interstitialAdRequest = new AdRequest.Builder().build();
				fullAdView.loadAd(interstitialAdRequest);
			}
		});
	}
}
