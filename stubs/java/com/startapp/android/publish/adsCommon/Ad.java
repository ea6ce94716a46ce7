// Stand-in for StartApp's ad base type: what the ad listeners are handed. No StartApp service is
// reachable here, so it carries nothing.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
