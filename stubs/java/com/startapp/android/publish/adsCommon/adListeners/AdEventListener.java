// Stand-in for StartApp's load listener: the two outcomes of loading an ad. The stand-in
// StartAppNativeAd only ever reports onFailedToReceiveAd.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdEventListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
