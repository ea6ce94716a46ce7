/*
 * Drives the Jokes and Cards tabs of the main screen. Jokes come from the content server a page at
 * a time, while the Cards tab and its category screen read statuses from the local database. The
 * tab helper builds a fresh main activity, moves the pager to a position and returns the matching
 * fragment's view. The row helper forces a phone-sized measure and layout so the scrolled-to row
 * exists and any paging that reaching it triggers runs. Offline networks, an unknown server path
 * and a rebuilt tab are each tried, to check that paging recovers and starts over.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmnetVsCards;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmnetVsJokes;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Jokes tab's server cards and the Cards tab's statuses from the local database. */
public class JokesCardsTest extends AppTest {

    /**
     * Each call builds its own main activity, so two calls in one test give two separate screens.
     */
    private View tab(int position, Class<?> type) {
        MainNewVsActivity main = Robolectric.buildActivity(MainNewVsActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(position);
        // Idling lets the pager attach the chosen page's fragment before the fragment list is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at a position, scrolled to and laid out on a phone-sized list (which may page on). */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Scrolling alone only records the target; the explicit measure and layout at 1080 by 1920
        // place the rows, because Robolectric draws no frames.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Null when the row was not laid out, in which case a caller's text lookup fails with a
        // NullPointerException.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        // The found view is cast, so the id must belong to a TextView in that row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String clipboard() {
        // Reads the first item of the primary clip, so it fails if nothing has been copied.
        return app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void jokesTabPagesRefreshesAndActsOnItsCards() {
        View tab = tab(3, FragmnetVsJokes.class);
        RecyclerView rv = tab.findViewById(R.id.recyclerview_home);
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 11); // ten jokes, an ad row at 6
        assertEquals(View.GONE, row(rv, 6).getVisibility()); // no ad comes, so the row stays hidden
        assertEquals("Mango Grove Melody", text(row(rv, 7), R.id.messageTextView)); // the seventh joke
        // Laying out row 9, near the end of the first page, makes the tab ask for the next page.
        row(rv, 9);
        // Only a lower bound is checked here; the exact count is checked in the next test.
        waitFor("the second page", () -> rv.getAdapter().getItemCount() >= 20);
        assertEquals("Bride Farewell Song", text(row(rv, 11), R.id.messageTextView));
        // What the pull gesture ends in, once its spinner animation has run (Robolectric draws no frames).
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(tab.findViewById(R.id.swipecontainer), "mListener")).onRefresh();
        // The refresh empties the adapter at once, before the new first page arrives.
        assertEquals(0, rv.getAdapter().getItemCount());
        waitFor("the first page again", () -> rv.getAdapter().getItemCount() == 11);

        View card = row(rv, 0);
        assertEquals("Morning Village Song", text(card, R.id.messageTextView));
        // Liking flips the label and stores 1 for joke 101 under Bhojpuri in the local database;
        // the second click stores 0 again.
        card.findViewById(R.id.likeMessageButton2).performClick();
        assertEquals("UnLike", text(card, R.id.likeMessage1));
        assertEquals("1", new DataBaseHandler(app).getFav(101, "Bhojpuri"));
        card.findViewById(R.id.likeMessageButton2).performClick();
        assertEquals("Like", text(card, R.id.likeMessage1));
        assertEquals("0", new DataBaseHandler(app).getFav(101, "Bhojpuri"));

        card.findViewById(R.id.copyMessageButton2).performClick();
        assertEquals("Morning Village Song", clipboard());
        card.findViewById(R.id.shareMessageButton2).performClick();
        // Sharing goes through a chooser wrapping an intent whose text starts with the joke.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Morning Village Song"));
        // Follow opens the category screen for the card's category.
        card.findViewById(R.id.followButton).performClick();
        Intent follow = nextStarted();
        assertEquals(CategoryVsJokeActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("Bhojpuri", follow.getStringExtra("category"));

        Pref.setHomeInterstial(app, 1);
        for (int tap = 2; tap <= 3; tap++) { // the third tap takes the ad path
            card.findViewById(R.id.messageTextView).performClick();
            Intent details = nextStarted();
            assertEquals(JokesDetailsVsActivity.class.getName(), details.getComponent().getClassName());
            // A details screen is built from each intent to check that it shows the joke's text.
            assertTrue(texts(Robolectric.buildActivity(JokesDetailsVsActivity.class, details).setup().get()).contains("Morning Village Song"));
        }

        // checkActivities makes startActivity throw for intents no activity handles, so the
        // WhatsApp button ends in the app's not-installed toast.
        shadowOf(app).checkActivities(true);
        card.findViewById(R.id.whatsMessageButton2).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jokesTabPagesOnAfterOfflineAndFailedPagesAndStartsOverWhenBuiltAgain() {
        View tab = tab(3, FragmnetVsJokes.class);
        RecyclerView rv = tab.findViewById(R.id.recyclerview_home);
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 11);
        // With both networks off, reaching the end shows the offline toast instead of asking the
        // server.
        setOnline(false);
        row(rv, 9);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        setOnline(true);
        // A path the server does not know gives an error status, which should show the no-data
        // panel and a toast.
        Pref.setVideoeWebService(app, server.url() + "missing/");
        // Row 0 is laid out before row 9 so that each attempt moves the list back to the end.
        row(rv, 0);
        row(rv, 9);
        waitFor("the failed page", () -> tab.findViewById(R.id.roulNoData).getVisibility() == View.VISIBLE);
        assertEquals("Server Not Connected", ShadowToast.getTextOfLatestToast());
        Pref.setVideoeWebService(app, server.url());
        row(rv, 0);
        row(rv, 9);
        // Exactly 23 rows shows that the offline and failed attempts added nothing before the
        // second page arrived.
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 23);
        assertEquals("Bride Farewell Song", text(row(rv, 11), R.id.messageTextView));

        // Away to the Home tab, which drops this tab's view, and back.
        ViewPager pager = tab.getRootView().findViewById(R.id.viewpager);
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(3, false);
        // The fragment is looked up again because the old view and list belong to the dropped
        // page.
        View built = ((MainNewVsActivity) tab.getContext()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmnetVsJokes).findFirst().get().getView();
        RecyclerView again = built.findViewById(R.id.recyclerview_home);
        // The rebuilt list must load the first page anew: 11 rows starting from the first joke,
        // not the 23 seen before.
        MainScreenTest.waitForRows(again);
        assertEquals(11, again.getAdapter().getItemCount());
        assertEquals("Morning Village Song", text(row(again, 0), R.id.messageTextView));

        Pref.setVideoeWebService(app, server.url() + "missing/");
        // The toast count is taken first so the wait below can tell when the refresh answer's
        // toast arrives.
        int toasts = ShadowToast.shownToastCount();
        MainScreenTest.pullToRefresh(built);
        waitFor("the refresh answer", () -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("Server Not Connected", ShadowToast.getTextOfLatestToast());
        // The failed refresh leaves the list empty, since the refresh cleared it before asking.
        assertEquals(0, again.getAdapter().getItemCount());
    }

    private RecyclerView statuses(Intent open) {
        // Each call builds a new category screen from the same intent, which shows whether a like
        // was kept in the database.
        return Robolectric.buildActivity(CategoryVsJokeActivity.class, open).setup().get().findViewById(R.id.recyclerview_home);
    }

    @Test
    public void cardsTabOpensACategoryPagedOnScrollWithItsLikesRemembered() {
        ListView list = tab(4, FragmnetVsCards.class).findViewById(R.id.listview_cards);
        // Three categories are listed from the local database.
        assertEquals(3, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are made straight from the adapter because the ListView is never laid out; the
            // Love Status item is clicked at its position.
            View item = list.getAdapter().getView(i, null, list);
            if (text(item, R.id.CatName).equals("Love Status")) {
                list.performItemClick(item, i, i);
            }
        }
        Intent open = nextStarted();
        // The category passed on is the lowercase key, not the shown name.
        assertEquals("love", open.getStringExtra("category"));

        RecyclerView rv = statuses(open);
        assertEquals(11, rv.getAdapter().getItemCount()); // ten statuses, an ad row at 6
        // Laying out row 9 loads the next statuses during the call, so the count of 17 below is
        // checked without waiting.
        row(rv, 9);
        assertEquals("Tumhari ek smile meri poori din ki thakaan mita deti hai.", text(row(rv, 7), R.id.messageTextView));
        assertEquals("Mera har pal tumhare naam hai.", text(row(rv, 11), R.id.messageTextView));
        assertEquals(17, rv.getAdapter().getItemCount()); // 15 statuses, ad rows at 6 and 12

        View card = row(rv, 0);
        // The label is read from newly built screens, so it must come from the database, not from
        // the old card.
        card.findViewById(R.id.likeMessageButton2).performClick();
        card = row(statuses(open), 0);
        assertEquals("UnLike", text(card, R.id.likeMessage1));
        card.findViewById(R.id.likeMessageButton2).performClick();
        card = row(statuses(open), 0);
        assertEquals("Like", text(card, R.id.likeMessage1));

        // The first status of the category, which row 0 shows.
        String status = "Tum saath ho to har din tyohar lagta hai.";
        card.findViewById(R.id.copyMessageButton2).performClick();
        assertEquals(status, clipboard());
        card.findViewById(R.id.shareMessageButton2).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        card.findViewById(R.id.messageTextView).performClick();
        // Tapping the text opens a screen that carries the status in the message extra.
        assertEquals(status, nextStarted().getStringExtra("message"));
    }
}
