// Stand-in for AdMob's RewardedVideoAd: the one call the app makes on it. The app never obtains
// an instance (its fields stay null), and there is no AdMob service here.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest request);
}
