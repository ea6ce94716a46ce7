// Stand-in for Audience Network's AdSettings: only the test-device registration the app calls,
// which has nothing to act on here.
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
