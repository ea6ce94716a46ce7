package com.lorrinex.latest.hotbhojpuri.video.status;

import android.app.Application;

import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * The application object. It holds the Facebook interstitial and the StartApp wall ad that every
 * screen shares.
 */
public class MyVsApplication extends Application {

    /**
     * Audience Network placement of the full-screen ad.
     */
    private static final String FB_INTERSTITIAL_ID = "YOUR_PLACEMENT_ID";

    /**
     * Callers set their own listener on it after showFbInterstitial, and destroy it when their
     * screen goes away.
     */
    public InterstitialAd interstitialAd;

    private StartAppAd startAppAd;

    /**
     * Replaces the interstitial with a new one and starts loading it.
     */
    public void requestNewFbInterstitial() {
        interstitialAd = new InterstitialAd(this, FB_INTERSTITIAL_ID);
        interstitialAd.loadAd();
    }

    public boolean isFbAdLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    /**
     * Shows the interstitial only when it has loaded; otherwise does nothing.
     */
    public void showFbInterstitial() {
        if (isFbAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Prepares a new StartApp wall ad in place of the last one.
     */
    public void createWallAd() {
        startAppAd = new StartAppAd(this);
    }
}
