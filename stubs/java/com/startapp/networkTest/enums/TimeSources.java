// Stand-in for the StartApp network-test library's time-source enum: where a synced timestamp
// came from, as com.startapp.networkTest.f.b sets it.
package com.startapp.networkTest.enums;

public enum TimeSources {
    GPS,
    NTP,
    Device
}
