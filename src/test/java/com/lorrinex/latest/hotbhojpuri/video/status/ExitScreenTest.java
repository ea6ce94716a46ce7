/*
 * Drives the exit screen under Robolectric against the content server AppTest starts. It waits for
 * the two promo tabs to fill, opens a promo's own page from a row tap, follows its install button,
 * and checks what back, Yes and No each do. The two static helpers poll the fragment manager's
 * FragmentVsAds views and Glide's drawables. The tests reuse JokesCardsTest's row and text helpers
 * to lay out and read rows. Each test builds fresh activities, so nothing passes between tests
 * except the static server and the Pref values AppTest writes before each one.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmentVsAds;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The exit screen's promo tabs, a promo's own page, and Yes, No and back. */
public class ExitScreenTest extends AppTest {

    /** Glide has crossfaded from the placeholder to the fetched picture. */
    static boolean loaded(ImageView image) {
        // True only once the ImageView holds a TransitionDrawable whose second layer is a bitmap;
        // the placeholder alone gives false, so callers keep polling through waitFor.
        return image.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) image.getDrawable()).getDrawable(1) instanceof BitmapDrawable;
    }

    /** Each promo tab's list, once every tab lists its three promos. */
    static List<RecyclerView> promoLists(BackPressVsActivity exit) {
        // Filled inside the wait rather than once, because fragments can be attached or rebuilt
        // while the looper idles; the list outlives the lambda so the caller gets the last
        // matching pass.
        List<RecyclerView> lists = new ArrayList<>();
        waitFor("each tab's promos", () -> {
            // Cleared on each poll so a tab seen on an earlier pass is not counted twice.
            lists.clear();
            for (Fragment tab : exit.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not yet created are skipped, which keeps findViewById
                // off a null view.
                if (tab instanceof FragmentVsAds && tab.getView() != null) {
                    lists.add(tab.getView().findViewById(R.id.recycler_view));
                }
            }
            // Both tabs must be present and each adapter must report exactly three items;
            // otherwise waitFor keeps idling until its 15-second limit fails the test.
            return lists.size() == 2
                    && lists.stream().allMatch(l -> l.getAdapter() != null && l.getAdapter().getItemCount() == 3);
        });
        return lists;
    }

    @Test
    public void promoTabsListTheirPromosAgainWhenTheScreenIsBuiltAgain() {
        // setup() runs the activity to the resumed state, so the tabs start fetching at once.
        ActivityController<BackPressVsActivity> exit = Robolectric.buildActivity(BackPressVsActivity.class).setup();
        promoLists(exit.get());
        exit.recreate(); // as after a rotation
        // The lists are looked up again because recreate builds a new activity with new fragment
        // views; the lists from before belong to the destroyed screen.
        List<RecyclerView> lists = promoLists(exit.get());
        // Row 0 of each tab holds that tab's first promo, laid out through JokesCardsTest.row.
        assertEquals("Pocket Notes", JokesCardsTest.text(JokesCardsTest.row(lists.get(0), 0), R.id.txt));
        assertEquals("Block Stack", JokesCardsTest.text(JokesCardsTest.row(lists.get(1), 0), R.id.txt));
    }

    @Test
    public void promoTabsOpenPromoPagesAndYesNoAndBackDoWhatTheySay() {
        BackPressVsActivity exit = Robolectric.buildActivity(BackPressVsActivity.class).setup().get();
        TabLayout tabs = exit.findViewById(R.id.tabs);
        // The tab count is polled because the tabs are added once the answer arrives, not during
        // setup.
        waitFor("the promo tabs", () -> tabs.getTabCount() == 2);
        assertEquals("Apps", tabs.getTabAt(0).getText());
        assertEquals("Games", tabs.getTabAt(1).getText());
        List<RecyclerView> lists = new ArrayList<>();
        // The fragments are read a single time here; only their adapters are polled afterwards.
        for (Fragment tab : exit.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FragmentVsAds) {
                lists.add(tab.getView().findViewById(R.id.recycler_view));
            }
        }
        waitFor("each tab's promos", () -> lists.size() == 2
                && lists.stream().allMatch(l -> l.getAdapter() != null && l.getAdapter().getItemCount() == 3));
        assertEquals("Pocket Notes", JokesCardsTest.text(JokesCardsTest.row(lists.get(0), 0), R.id.txt));
        assertEquals("Block Stack", JokesCardsTest.text(JokesCardsTest.row(lists.get(1), 0), R.id.txt));

        Pref.setHomeInterstial(app, 1);
        Intent page = null;
        for (int tap = 2; tap <= 3; tap++) { // the third tap takes the ad path
            JokesCardsTest.row(lists.get(1), 0).findViewById(R.id.card_disc).performClick();
            page = nextStarted();
            // Both taps, whichever path each takes, must carry the promo's title in AdTitle; the
            // last intent is kept to build the page.
            assertEquals("Block Stack", page.getStringExtra("AdTitle"));
        }
        // The page is built from the intent the tap produced, so it shows what the row passed on.
        InterstitialVsActivity promo = Robolectric.buildActivity(InterstitialVsActivity.class, page).setup().get();
        // containsAll ignores order, so only the presence of the title, description, rating text
        // and download count is checked.
        assertTrue(texts(promo).containsAll(List.of("Block Stack", "Stack the blocks as high as you can.", "(4.2)", "100K+")));
        // Compared with a 0.01 tolerance because the rating is a float.
        assertEquals(4.2f, ((RatingBar) promo.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        // Both images are polled because Glide fetches them off the main thread and crossfades
        // them in.
        waitFor("the banner and logo", () -> loaded(promo.findViewById(R.id.banner_app)) && loaded(promo.findViewById(R.id.img_logo)));
        promo.findViewById(R.id.btnInstall).performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install button must open the Play Store details page for the promo's package as an
        // ACTION_VIEW intent.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=example.blockstack"), install.getData());

        // Back alone must leave the exit screen open.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        // Yes finishes the screen without starting anything.
        assertNull(shadowOf(app).getNextStartedActivity());
        // A second exit screen is built because the first one is already finishing.
        BackPressVsActivity again = Robolectric.buildActivity(BackPressVsActivity.class).setup().get();
        again.findViewById(R.id.btnNo).performClick();
        assertTrue(again.isFinishing());
        // No finishes this screen and starts the main screen.
        assertEquals(MainNewVsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
