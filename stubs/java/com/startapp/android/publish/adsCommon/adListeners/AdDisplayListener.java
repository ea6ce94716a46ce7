// Stand-in for StartApp's display listener: the four outcomes of showing an ad that the app
// overrides. The stand-in StartAppAd only ever reports adNotDisplayed.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdDisplayListener {

    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
