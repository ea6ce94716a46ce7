// Stand-in for Audience Network's NativeBannerAd: a NativeAdBase (no fill on every load) with the
// view registration the app calls, which has no ad to bind.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, AdIconView adIconView,
                                           List<View> clickableViews) {
    }
}
