// Stand-in for one StartApp native ad: the getters and the click registration the app calls.
// The stand-in StartAppNativeAd never returns one, since no ad service is reachable here.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface NativeAdDetails {

    String getTitle();

    String getDescription();

    String getInstalls();

    boolean isApp();

    Bitmap getImageBitmap();

    Bitmap getSecondaryImageBitmap();

    void registerViewForInteraction(View view, List<View> clickableViews);
}
