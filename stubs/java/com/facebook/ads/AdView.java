// Stand-in for Audience Network's banner AdView: an empty FrameLayout the app adds to its
// layouts; there is no ad service here, so loadAd reports onError (no fill) on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports onError (no fill) on the main thread to the listener set by then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }
}
