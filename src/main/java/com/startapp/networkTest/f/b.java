package com.startapp.networkTest.f;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.startapp.networkTest.c_2;
import com.startapp.networkTest.data.TimeInfo;
import com.startapp.networkTest.enums.TimeSources;
import com.startapp.networkTest.utils.c;

import java.util.TimeZone;

/**
 * Class that aims at the synchronization between the system time of the
 * device the library is being used in and the real universal time by
 * querying an ntp server.
 * It can be disabled by setting the
 * <code>NTP_SYNC_ENABLED</code> field to <b>false</b>
 */
public class b {

    /**
     * Tag string; only declared in this class and never read here.
     */
    private static final String TAG = "b";

    private boolean queryRunning = false;
    private com.startapp.networkTest.f.a ntpClient;
    private volatile boolean ntpSynced = false;
    public boolean a = false;
    /**
     * ntpElapsed is the elapsedRealtime() of the last accepted NTP reply and ntpTime the NTP time
     * at that moment. Both stay -1 until the first success. ntpSynced is set after them, so a
     * reader that sees ntpSynced sees both; all three are volatile, as the query runs on another
     * thread.
     */
    private volatile long ntpElapsed = -1;
    private volatile long ntpTime = -1;
    /**
     * GPS counterparts: b_3 is the elapsedRealtime() stamp and c_3 the reference time. They are
     * public and never written in this class.
     */
    public long b_3 = -1;
    public long c_3 = -1;
    /**
     * Elapsed time of the last failed query. It starts at 0, so requestSync() holds a query back
     * only in the first 30 s after boot or after a failure.
     */
    private long lastFailureElapsed;

    public b() {
        this.ntpClient = new com.startapp.networkTest.f.a();

        if (c_2.a.b.NTP_SYNC_ENABLED) {
            new NtpQueryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Returns an object containing the synced timestamp along with some
     * information on the actual timestamp and its origin.
     *
     * @return a {@link TimeInfo} object containing the current synchronized time and
     * some information about it.
     */
    public static TimeInfo a() {
        b clock = c_2.b();
        TimeInfo info = new TimeInfo();
        long timeMillis;
        info.IsSynced = (clock.ntpSynced || clock.a);

        // GPS is used only when its reference is newer than the last NTP reply, both measured on
        // the elapsedRealtime() clock. As ntpElapsed starts at -1, any GPS stamp of 0 or more wins
        // while NTP is unsynced.
        if (clock.a && clock.b_3 > clock.ntpElapsed) {
            // Extrapolate with the monotonic clock so changes to the device wall clock don't move
            // the result. Example: c_3=1,000,000, b_3=5,000, now 8,000 gives 1,003,000.
            timeMillis = clock.c_3 + (SystemClock.elapsedRealtime() -
                    clock.b_3);
            // A positive drift means the device clock is ahead of the reference.
            info.DeviceDriftMillis = System.currentTimeMillis() - timeMillis;
            info.MillisSinceLastSync = timeMillis -
                    clock.c_3;
            info.TimeSource = TimeSources.GPS;

            // 28800000 ms is 8 h. An older NTP reply triggers a refresh, but this call still
            // returns the extrapolated value.
            if (SystemClock.elapsedRealtime() - clock.ntpElapsed >
                    28800000L) {
                clock.requestSync();
            }
        } else if (clock.ntpSynced) {
            if (SystemClock.elapsedRealtime() - clock.ntpElapsed >
                    28800000L) {
                clock.requestSync();
            }

            timeMillis = clock.ntpTime + (SystemClock.elapsedRealtime() -
                    clock.ntpElapsed);
            info.DeviceDriftMillis = System.currentTimeMillis() - timeMillis;
            info.MillisSinceLastSync = timeMillis - clock.ntpTime;
            info.TimeSource = TimeSources.NTP;
        } else {
            // No reference yet: request a sync and fall back to the device clock. Drift and
            // MillisSinceLastSync keep their TimeInfo defaults.
            clock.requestSync();
            timeMillis = System.currentTimeMillis();
            info.TimeSource = TimeSources.Device;
        }

        info.TimestampTableau = c.a(timeMillis, true);
        info.TimestampDateTime = c.a(timeMillis, false);
        // Offset in hours. Example: 19,800,000 ms / 1000 / 60 / 60 = 5.5.
        info.TimestampOffset = TimeZone.getDefault().getOffset(timeMillis) / 1000f / 60 / 60;
        info.TimestampMillis = timeMillis;
        com.startapp.networkTest.utils.a.a fields = c.a(timeMillis);
        info.year = fields.a;
        info.month = fields.b;
        info.day = fields.c;
        info.hour = fields.d;
        info.minute = fields.e;
        info.second = fields.f;
        info.millisecond = fields.g;
        return info;
    }

    /**
     * A method that returns the current time calculated from the local
     * system time and the last GPS or NTP reference.
     * It should be more accurate than the system time.
     *
     * @return the accurate timestamp
     */
    public static long b() {
        b clock = c_2.b();
        long timeMillis;

        // Same source order and 8 h refresh rule as a(), without building a TimeInfo.
        if (clock.a && clock.b_3 > clock.ntpElapsed) {
            if (SystemClock.elapsedRealtime() - clock.ntpElapsed >
                    28800000L) {
                clock.requestSync();
            }

            timeMillis = clock.c_3 + (SystemClock.elapsedRealtime() -
                    clock.b_3);
        } else if (clock.ntpSynced) {
            if (SystemClock.elapsedRealtime() - clock.ntpElapsed >
                    28800000L) {
                clock.requestSync();
            }

            timeMillis = clock.ntpTime + (SystemClock.elapsedRealtime() -
                    clock.ntpElapsed);
        } else {
            clock.requestSync();
            timeMillis = System.currentTimeMillis();
        }

        return timeMillis;
    }

    /**
     * Starts an NTP query unless one is running or the last one failed
     * less than 30 seconds ago.
     */
    private void requestSync() {
        // queryRunning keeps at most one query in flight; it is set in onPreExecute and cleared in
        // onPostExecute.
        if (c_2.a.b.NTP_SYNC_ENABLED &&
                !this.queryRunning &&
                SystemClock.elapsedRealtime() - this.lastFailureElapsed > 30000) {
            new NtpQueryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    final class NtpQueryTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Set on the main thread before the background work starts. onPostExecute clears it
            // after success, failure or a swallowed exception.
            b.this.queryRunning = true;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if (b.this.ntpClient.a("0.de.pool.ntp.org")) {
                    long now = b.this.ntpClient.a;

                    // Replies outside these fixed bounds are dropped without recording a failure,
                    // so requestSync() may retry at once.
                    if (now > 1458564533202L && now < 3468524400000L) {
                        b.this.ntpElapsed = SystemClock.elapsedRealtime();
                        b.this.ntpTime = now;
                        b.this.ntpSynced = true;
                    }
                } else {
                    // A failed query starts the 30 s back-off checked in requestSync().
                    b.this.lastFailureElapsed = SystemClock.elapsedRealtime();
                }
            } catch (Exception ignored) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            b.this.queryRunning = false;
        }
    }
}
