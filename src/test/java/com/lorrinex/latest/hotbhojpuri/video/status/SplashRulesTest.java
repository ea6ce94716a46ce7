/*
 * Runs the splash activity against the mock remote-config server and checks each of its branches.
 * A newer version with the update flag "yes" shows an update dialog; any other combination goes
 * straight to the main screen. No connection shows a message with Retry, and a failed fetch shows
 * a server message with Retry. The server's version and flag are shared between tests, so the
 * @After hook resets them. The test that points the "remoteconfig.url" system property at a
 * failing path also points it back itself.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The splash screen's rules: the update dialog, and the offline and failed-fetch branches with Retry. */
public class SplashRulesTest extends AppTest {

    /**
     * Puts the shared server config back to version "1.0" with updates off, so the next test does
     * not inherit a forced update.
     */
    @After
    public void restoreRemoteConfig() {
        server.setAppVersion("1.0");
        server.setAppUpdate("no");
    }

    private Intent mainStarted() {
        Intent next = nextStarted();
        assertEquals(MainNewVsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void newerVersionWithUpdateOnShowsDialogYesOpensStoreNoOpensMain() {
        server.setAppVersion("2.0");
        server.setAppUpdate("yes");
        Robolectric.buildActivity(VsSplashActivity.class).setup();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Yes starts an ACTION_VIEW intent for the Play Store page of this package.
        dialog.findViewById(R.id.btnYes).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());

        // No, on the same dialog, still continues to the main screen.
        dialog.findViewById(R.id.btnNo).performClick();
        mainStarted();
    }

    @Test
    public void sameVersionOrUpdateOffGoesStraightToMain() {
        // The update flag alone, with the default version, still opens the main screen; so does a
        // newer version with the flag off.
        server.setAppUpdate("yes");
        Robolectric.buildActivity(VsSplashActivity.class).setup();
        mainStarted();
        server.setAppVersion("2.0");
        server.setAppUpdate("no");
        Robolectric.buildActivity(VsSplashActivity.class).setup();
        mainStarted();
        // No dialog shown during either start has a Yes button, so no update dialog appeared.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.btnYes));
        }
    }

    @Test
    public void offlineShowsMessageAndRetryFetchesOnceBackOnline() {
        setOnline(false);
        VsSplashActivity splash = Robolectric.buildActivity(VsSplashActivity.class).setup().get();
        TextView progress = splash.findViewById(R.id.wittxt_splash_progress);
        View retry = splash.findViewById(R.id.btn_retry);
        String offline = "No internet connection! Please connect your device with internet and retry.";
        assertEquals(offline, progress.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Retry while still offline leaves the same message in place.
        retry.performClick();
        assertEquals(offline, progress.getText().toString());

        setOnline(true);
        // Once online, Retry hides the button, fetches the config, opens the main screen and
        // finishes the splash.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        mainStarted();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedFetchShowsRetryAndLeavingDuringTheDelayOpensNothing() {
        // A path the server does not serve makes the fetch fail rather than the connection check.
        System.setProperty("remoteconfig.url", server.url() + "missing");
        VsSplashActivity splash = Robolectric.buildActivity(VsSplashActivity.class).setup().get();
        TextView progress = splash.findViewById(R.id.wittxt_splash_progress);
        View retry = splash.findViewById(R.id.btn_retry);
        waitFor("the retry button", () -> retry.getVisibility() == View.VISIBLE);
        assertEquals("Connectivity issue with server please try again after some time", progress.getText().toString());

        System.setProperty("remoteconfig.url", server.url() + "remote-config");
        retry.performClick();
        // "Starting application.." appears before the delayed launch. Pressing back in that window
        // and then running two seconds of main-looper time must start no activity.
        waitFor("the starting message", () -> progress.getText().toString().equals("Starting application.."));
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
