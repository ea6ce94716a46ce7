// Stand-in for Audience Network's NativeAdListener: AdListener plus the media-downloaded event
// that the app overrides.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
