// Stand-in for the StartApp network-test library's SNTP client, as com.startapp.networkTest.f.b
// calls it: a(host) makes one real SNTP query (through commons-net's NTPUDPClient) and on success
// sets the field a to the NTP time at the moment the reply was handled.
// Setting: the system property "sntp.server" ("host" or "host:port") replaces the host the caller
// passes, so runs and tests can point the query at a server on this machine.
package com.startapp.networkTest.f;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;

public class a {

    static final String SERVER_PROPERTY = "sntp.server";
    private static final int NTP_PORT = 123;
    private static final Duration TIMEOUT = Duration.ofSeconds(3);

    /** NTP time in ms at the end of the last successful query. */
    public long a;

    /** @return true when the server answered and a was set; false on any failure. */
    public boolean a(String host) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            server = host;
        }
        server = server.trim();
        int port = NTP_PORT;
        int colon = server.lastIndexOf(':');
        if (colon > 0 && colon == server.indexOf(':')) {
            try {
                port = Integer.parseInt(server.substring(colon + 1));
            } catch (NumberFormatException e) {
                return false;
            }
            server = server.substring(0, colon);
        }

        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(TIMEOUT);
        try {
            client.open();
            TimeInfo reply = client.getTime(InetAddress.getByName(server), port);
            reply.computeDetails();
            NtpV3Packet message = reply.getMessage();
            if (message.getMode() != NtpV3Packet.MODE_SERVER
                    || message.getTransmitTimeStamp().ntpValue() == 0) {
                return false;
            }
            Long offset = reply.getOffset();
            if (offset == null) {
                return false;
            }
            this.a = System.currentTimeMillis() + offset;
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            client.close();
        }
    }
}
