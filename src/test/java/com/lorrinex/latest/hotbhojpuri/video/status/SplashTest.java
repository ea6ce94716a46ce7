/*
 * Runs one online start of the splash screen: it clears the stored key and web-service URL, lets
 * the splash fetch the remote config from the mock server, and checks that both values were
 * stored, the main screen was opened and the splash is finishing.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher fetches the remote config, stores KEY and SERVERWEB_URL and opens the main screen. */
public class SplashTest extends AppTest {

    @Test
    public void onlineStartStoresRemoteConfigAndOpensMainScreen() {
        // Clearing both values first proves that what is read afterwards came from this fetch.
        Pref.setTocken(app, "");
        Pref.setVideoeWebService(app, "");
        VsSplashActivity splash = Robolectric.buildActivity(VsSplashActivity.class).setup().get();
        TextView progress = splash.findViewById(R.id.wittxt_splash_progress);
        // The starting message comes after the config has been handled, so the preferences are
        // checked only once it shows.
        waitFor("the starting message", () -> progress.getText().toString().equals("Starting application.."));
        assertEquals(server.key(), Pref.getTocken(app));
        assertEquals(server.url(), Pref.getVideoeWebService(app));
        Intent next = nextStarted();
        assertEquals(MainNewVsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
