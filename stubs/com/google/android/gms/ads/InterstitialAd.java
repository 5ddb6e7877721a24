// Stand-in for the ad service's full-screen ad: it fetches and shows nothing, and logs each call
// under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial " + adUnitId + ": loadAd");
    }

    public void show() {
        // Logs even before any load, where the real ad shows only once loaded.
        Log.i("Ads", "interstitial " + adUnitId + ": show");
    }
}
