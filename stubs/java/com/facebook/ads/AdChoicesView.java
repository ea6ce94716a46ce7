// Stand-in for Audience Network's AdChoicesView (the ad-choices icon of a native ad): an empty
// FrameLayout, since no ad is ever loaded here.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
