// Stand-in for Audience Network's MediaView (where a native ad's image or video would show):
// an empty FrameLayout that inflates from layouts; with no ad service here it never gets ad
// content.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
