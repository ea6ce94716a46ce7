// Stand-in for Audience Network's NativeAdScrollView (a scrolling row of native ads): the app only
// declares fields of this type, so it is an empty LinearLayout that inflates from layouts.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {

    public NativeAdScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
