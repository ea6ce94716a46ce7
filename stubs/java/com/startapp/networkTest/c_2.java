// Stand-in for the StartApp network-test library's entry class, as com.startapp.networkTest.f.b
// uses it: the one shared clock-sync instance (b()) and the switch c_2.a.b.NTP_SYNC_ENABLED.
package com.startapp.networkTest;

public final class c_2 {

    private static com.startapp.networkTest.f.b clock;

    private c_2() {
    }

    /** The shared clock-sync instance, made on first use (which starts its first NTP query). */
    public static synchronized com.startapp.networkTest.f.b b() {
        if (clock == null) {
            clock = new com.startapp.networkTest.f.b();
        }
        return clock;
    }

    /** Library settings. */
    public static final class a {

        private a() {
        }

        public static final class b {

            private b() {
            }

            /** When false, the clock never queries an NTP server and stays on device time. */
            public static volatile boolean NTP_SYNC_ENABLED = true;
        }
    }
}
