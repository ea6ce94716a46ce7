// Stand-in for Audience Network's AdIconView (where a native ad's icon would show):
// an empty FrameLayout that inflates from layouts; with no ad service here it never gets ad
// content.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
