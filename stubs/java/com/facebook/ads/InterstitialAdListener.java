// Stand-in for Audience Network's InterstitialAdListener: AdListener plus the full-screen ad's
// shown/dismissed events that the app overrides.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
