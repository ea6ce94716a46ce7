// Stand-in for Audience Network's full-screen InterstitialAd: there is no ad service here, so
// loadAd reports onError (no fill) on the main thread, isAdLoaded() stays false and show() shows
// nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports onError (no fill) on the main thread to the listener set by then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** @return false: nothing is loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
