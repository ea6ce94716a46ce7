// Stand-in for the StartApp network-test library's broken-down timestamp: the int fields a..g
// that com.startapp.networkTest.f.b reads (year, month 1-12, day of month, hour 0-23, minute,
// second, millisecond).
package com.startapp.networkTest.utils.a;

public class a {

    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
}
