// Stand-in for Audience Network's AdOptionsView (the ad-options icon of a native ad): an empty
// FrameLayout, since no ad is ever loaded here.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
