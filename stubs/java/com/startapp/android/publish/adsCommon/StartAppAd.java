// Stand-in for StartApp's full-screen ad: there is no ad service here, so every showAd reports
// adNotDisplayed to its listener, on the main thread as the SDK's callbacks arrive.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    /**
     * Uses nothing of the context: activities create this in a field initializer, before their
     * base context is attached.
     */
    public StartAppAd(Context context) {
    }

    public void showAd(final AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.adNotDisplayed(StartAppAd.this);
                }
            }
        });
    }
}
