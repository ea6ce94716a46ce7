// Stand-in for Audience Network's Ad: the type the ad listeners are handed. No ad service is
// reachable here; the app calls nothing on it.
package com.facebook.ads;

public interface Ad {
}
