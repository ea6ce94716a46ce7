// Stand-in for the StartApp network-test library's TimeInfo: the public fields that
// com.startapp.networkTest.f.b fills for one synced timestamp.
package com.startapp.networkTest.data;

import com.startapp.networkTest.enums.TimeSources;

public class TimeInfo {

    public boolean IsSynced;
    /** Device clock minus the reference time, in ms (positive: device ahead). */
    public long DeviceDriftMillis;
    public long MillisSinceLastSync;
    public TimeSources TimeSource;
    /** "yyyy-MM-dd HH:mm:ss", local time. */
    public String TimestampTableau;
    /** ISO 8601 date-time with milliseconds and offset, local time. */
    public String TimestampDateTime;
    /** The local time zone's offset at the timestamp, in hours. */
    public float TimestampOffset;
    public long TimestampMillis;
    /** Local calendar fields of the timestamp; month is 1 to 12. */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millisecond;
}
