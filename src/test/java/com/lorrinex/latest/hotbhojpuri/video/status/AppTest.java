package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * Base of the app's tests: the content server stand-in runs on a free loopback port for the whole
 * run, and the app is set up as the splash screen leaves it (KEY and server address in Pref).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ContentServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ContentServer.start(0);
        }
        System.setProperty("remoteconfig.url", server.url() + "remote-config");
        app = RuntimeEnvironment.getApplication();
        Pref.setTocken(app, server.key());
        Pref.setVideoeWebService(app, server.url());
    }

    /** Runs the main looper until the condition holds, as the device would while the network answers. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The app's clock moves on with the wall clock, so delayed posts run in their time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, waiting for it; the ad path reaches it through posted callbacks. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Turns Wi-Fi and mobile data on or off together, as the device's connectivity settings would. */
    protected void setOnline(boolean on) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Every shown text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
