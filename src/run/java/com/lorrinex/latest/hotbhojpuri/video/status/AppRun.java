package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import contentserver.ContentServer;

/**
 * Runs the app the way a user starts it: the content server stand-in on 127.0.0.1 (port from
 * -Dport, default 8765), the remote-config setting pointed at it, then the launcher
 * (VsSplashActivity) and the main screen it opens, each of whose tabs is shown in turn.
 * Robolectric only plays the host: it starts the activities the app asks for and runs the main
 * looper. Not part of the test run: `mvn test -Papp` starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        ContentServer server = ContentServer.start(Integer.getInteger("port", 8765));
        System.setProperty("remoteconfig.url", server.url() + "remote-config");
        try {
            Activity splash = Robolectric.buildActivity(VsSplashActivity.class).setup().get();
            show("Splash", splash, 1);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (int i = 0; next == null && i < 500; i++) {
                run(20);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            show("Splash", splash, 1);
            if (next == null) {
                System.out.println("The splash screen opened nothing.");
                return;
            }
            Activity main = Robolectric.buildActivity(MainNewVsActivity.class, next).setup().get();
            ViewPager pager = main.findViewById(R.id.viewpager);
            TabLayout tabs = main.findViewById(R.id.tabs);
            for (int tab = 0; tab < tabs.getTabCount(); tab++) {
                pager.setCurrentItem(tab, false);
                show("Main screen, tab " + tabs.getTabAt(tab).getText(), main, 3000);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the app run for about the given time, then prints every text its screen shows. */
    private static void show(String title, Activity activity, long millis) throws InterruptedException {
        run(millis);
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView(), activity.findViewById(R.id.viewpager));
    }

    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Prints shown texts; of a ViewPager only the page in view. */
    private static void print(View view, ViewPager pager) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group == pager && !isCurrentPage(pager, child)) {
                    continue;
                }
                print(child, pager);
            }
        }
    }

    private static boolean isCurrentPage(ViewPager pager, View page) {
        return page.getLeft() - pager.getScrollX() == 0;
    }
}
