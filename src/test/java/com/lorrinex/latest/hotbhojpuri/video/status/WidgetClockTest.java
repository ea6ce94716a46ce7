/*
 * Tests the home-screen widget and the synced clock under Robolectric. The widget test builds the
 * expected text from the database and matches it against each widget's text. The clock test binds
 * a loopback UDP socket, points the "sntp.server" system property at it, reads the time before
 * answering, then sends an SNTP reply one hour ahead and expects the time to follow. The property
 * is cleared in finally, even when an assertion fails.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import com.startapp.networkTest.data.TimeInfo;
import com.startapp.networkTest.enums.TimeSources;
import com.startapp.networkTest.f.b;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;
import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The home-screen widget and the synced clock. */
public class WidgetClockTest extends AppTest {

    @Test
    public void eachWidgetShowsFirstStatusOfACategoryWithItsName() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Two widget instances of the provider's layout, each with its own id.
        int[] ids = widgets.createWidgets(WidgetVsProvider.class, R.layout.vswidget_layout, 2);

        DataBaseHandler db = new DataBaseHandler(app);
        db.openDataBase();
        Map<String, String> firstStatus = new HashMap<>();
        for (Categoryvs category : db.getAllCategories()) {
            // Keyed by display name, looked up by name; a later category with the same display
            // name overwrites an earlier one, and a category with no statuses makes get(0) throw.
            firstStatus.put(category.getCatName(), db.getQotsByCategory(category.getName()).get(0).getQuote());
        }
        for (int id : ids) {
            String text = ((TextView) widgets.getViewFor(id).findViewById(R.id.update)).getText().toString();
            // (?s) lets the status span lines: "Hi\nthere\n - Love -" gives group 1 "Hi\nthere"
            // and group 2 "Love".
            Matcher shown = Pattern.compile("(?s)(.+)\n - (.+) -").matcher(text);
            assertTrue(text, shown.matches());
            assertEquals(firstStatus.get(shown.group(2)), shown.group(1));
        }
    }

    @Test
    public void clockTurnsFromDeviceToNtpTimeAfterSntpReply() throws Exception {
        long hour = 3_600_000L;
        // Port 0 picks a free port on the loopback address.
        try (DatagramSocket sntp = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // receive then throws after 15 s instead of hanging when no request arrives.
            sntp.setSoTimeout(15000);
            System.setProperty("sntp.server", "127.0.0.1:" + sntp.getLocalPort());
            // The first use starts the query; the responder answers only after this read.
            TimeInfo before = b.a();
            assertEquals(TimeSources.Device, before.TimeSource);
            assertEquals(System.currentTimeMillis(), before.TimestampMillis, 1000);

            // 48 bytes is the size of an NTP packet without extensions.
            DatagramPacket in = new DatagramPacket(new byte[48], 48);
            sntp.receive(in);
            NtpV3Impl request = new NtpV3Impl();
            request.setDatagramPacket(in);
            NtpV3Impl reply = new NtpV3Impl();
            reply.setMode(NtpV3Packet.MODE_SERVER);
            reply.setVersion(NtpV3Packet.VERSION_3);
            reply.setStratum(1);
            // Echoing the request's transmit time lets the reply be matched to the request.
            reply.setOriginateTimeStamp(request.getTransmitTimeStamp());
            // Receive and transmit times both one hour ahead give an offset of about +3,600,000
            // ms.
            TimeStamp ahead = TimeStamp.getNtpTime(System.currentTimeMillis() + hour);
            reply.setReceiveTimeStamp(ahead);
            reply.setTransmitTime(ahead);
            DatagramPacket out = reply.getDatagramPacket();
            out.setSocketAddress(in.getSocketAddress());
            sntp.send(out);

            waitFor("the NTP time", () -> b.a().TimeSource == TimeSources.NTP);
            // 5 s of slack covers the round trip and the waiting.
            assertEquals(System.currentTimeMillis() + hour, b.a().TimestampMillis, 5000);
            assertEquals(System.currentTimeMillis() + hour, b.b(), 5000);
        } finally {
            System.clearProperty("sntp.server");
        }
    }
}
