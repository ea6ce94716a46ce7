/*
 * Drives the main screen, its Home, Languages and Trending tabs, and the popular tags screen
 * against the content server. Each test builds the main activity, waits on adapter counts or
 * toasts while the looper idles, and checks the intents that row taps start. The helpers find a
 * tab's fragment view in the current activity, scroll a row into view by waiting for its view
 * holder, and call the SwipeRefreshLayout's listener directly as a finished pull would. Failing
 * answers come from a wrong key, an unknown path or a port with nothing listening, and toast
 * counts tell how many requests reported each failure.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmentVsCatagories;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmentVsTrending;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmnetVsCards;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmnetVsHome;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmnetVsJokes;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.util.List;

/** The main screen, its Home, Languages and Trending tabs, and the popular tags screen. */
public class MainScreenTest extends AppTest {

    /**
     * Set by openMain; tab() searches this activity's fragments, so openMain must run first, and a
     * second openMain switches every later lookup to the new screen.
     */
    private MainNewVsActivity main;

    private View tab(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** The row at pos, scrolled into view as the user would. */
    static View item(RecyclerView rv, int pos) {
        // Scrolling posts work to the looper, so the holder is polled rather than read at once; a
        // position the adapter does not have makes the wait time out.
        rv.scrollToPosition(pos);
        waitFor("row " + pos, () -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String title(RecyclerView rv, int pos) {
        // The row's first shown text, in view-tree order, is taken as its title.
        return texts(item(rv, pos)).get(0);
    }

    /** Taps the row and returns the screen it opened at once. */
    Intent tap(RecyclerView rv, int pos) {
        item(rv, pos).performClick();
        // Returns the next started intent not yet read, so an earlier unread start would be
        // returned instead of this tap's.
        return nextStarted();
    }

    /**
     * Missing extras read as null or 0, so each check fails rather than throws when the intent
     * lacks them.
     */
    static void assertOpens(Intent next, Class<?> screen, String type, int id, String name) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("CategoryType"));
        assertEquals(id, next.getIntExtra("CategoryID", 0));
        assertEquals(name, next.getStringExtra("CategoryName"));
    }

    /** Waits until the list's adapter reports new rows, as a fetch answered. */
    static void waitForRows(RecyclerView rv) {
        // A one-element array lets the observer set a flag that the lambda can read.
        boolean[] changed = {false};
        // The observer is added before waiting, so only a change after this call counts; only
        // onChanged sets the flag, not range notices such as item inserts.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        waitFor("new rows", () -> changed[0]);
    }

    /** What a finished pull on the list's SwipeRefreshLayout calls. */
    static void pullToRefresh(View tab) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(tab.findViewById(R.id.swipecontainer), "mListener")).onRefresh();
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainNewVsActivity.class).setup().get();
    }

    @Test
    public void mainScreenTabsSearchTagsPushAndBack() {
        openMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.viewpager);
        List<Class<?>> pages = List.of(FragmnetVsHome.class, FragmentVsCatagories.class,
                FragmentVsTrending.class, FragmnetVsJokes.class, FragmnetVsCards.class);
        String[] titles = {"Home", "Languages", "Trending", "Jokes", "Cards"};
        // Five tabs, in the order Home, Languages, Trending, Jokes, Cards.
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // A condition that holds at once still idles the looper one step, letting the
            // selection reach the pager.
            waitFor("tab " + i, () -> true);
            assertEquals(i, pager.getCurrentItem());
            // The shown page is the pager child whose menu is visible, which FragmentPagerAdapter
            // grants only to the current item.
            assertEquals(pages.get(i), main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getId() == R.id.viewpager && f.isMenuVisible()).findFirst().get().getClass());
        }

        ((EditText) main.findViewById(R.id.edt_search)).setText(" holi ");
        main.findViewById(R.id.btn_search).performClick();
        Intent search = nextStarted();
        assertEquals(CategoryVsVideoActivity.class.getName(), search.getComponent().getClassName());
        // The search is sent as CategoryType 4 with the tag trimmed of its spaces.
        assertEquals("4", search.getStringExtra("CategoryType"));
        assertEquals("holi", search.getStringExtra("SearchTag"));

        main.findViewById(R.id.txt_trending_tags).performClick();
        assertEquals(TrendingtagsVsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Sent as a local broadcast, the push message is shown by the main screen as a toast.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("pushNotification").putExtra("message", "New songs today"));
        waitFor("the push toast", () -> "New songs today".equals(ShadowToast.getTextOfLatestToast()));

        // Back on the main screen opens the exit screen and finishes the main one.
        main.onBackPressed();
        assertEquals(BackPressVsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabTagsFilterPagedVideosAndTheirScreens() {
        openMain();
        View home = tab(FragmnetVsHome.class);
        RecyclerView tags = home.findViewById(R.id.recyclewrview_language_list);
        RecyclerView videos = home.findViewById(R.id.recyclerview_home);
        MaterialSpinner filter = home.findViewById(R.id.spinner);
        waitFor("home tags and page 0", () -> count(tags) == 4 && count(videos) == 12); // ad rows at 4 and 8
        assertEquals(List.of("LATEST", "POPULAR", "MOST_DOWNLOADED"), filter.getItems());
        assertEquals("Last Bus Home", title(videos, 0));

        // Scrolling far past the end makes the list ask for the next page.
        videos.scrollBy(0, 100000);
        waitFor("page 1", () -> count(videos) == 26);
        assertEquals("Brother's Word", title(videos, 13));
        // The up button scrolls back; the first visible position is polled because the scroll runs
        // over later frames.
        home.findViewById(R.id.floating_home_recyclerview_up).performClick();
        LinearLayoutManager lm = (LinearLayoutManager) videos.getLayoutManager();
        waitFor("the top", () -> lm.findFirstVisibleItemPosition() == 0);

        filter.expand();
        filter.getListView().performItemClick(null, 0, 0); // POPULAR, the first one not selected
        // Changing the filter reloads from page 0, dropping the 26 rows.
        waitFor("page 0 of POPULAR", () -> count(videos) == 12);
        assertEquals("Chhath Sunrise Hymn", title(videos, 0));

        assertOpens(tap(tags, 2), CategoryVsVideoActivity.class, "3", 15, "Holi");
        // Tapping a video row starts a screen with the video's id in videoid.
        assertEquals(103, tap(videos, 1).getIntExtra("videoid", 0));
        // The third tap goes through the ad path, which still opens the video.
        Intent watch = tap(videos, 2);
        assertEquals(WatchVsVideoActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(105, watch.getIntExtra("videoid", 0));
        assertEquals("the filter change reloads page 0 only", 12, count(videos));
    }

    @Test
    public void homeTabShowsRetryPanelWhenServerFails() throws Exception {
        openMain();
        View home = tab(FragmnetVsHome.class);
        RecyclerView videos = home.findViewById(R.id.recyclerview_home);
        waitFor("page 0", () -> count(videos) == 12);
        int closed;
        // Opening and closing a ServerSocket on port 0 yields a port with nothing listening, so
        // the next request is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        Pref.setVideoeWebService(app, "http://127.0.0.1:" + closed + "/");
        videos.scrollBy(0, 100000);
        View panel = home.findViewById(R.id.roulNoData);
        waitFor("the retry panel", () -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Server Not Connected", ShadowToast.getTextOfLatestToast());

        // Retry finishes the main screen and starts it anew.
        home.findViewById(R.id.btn_retry).performClick();
        assertTrue(main.isFinishing());
        assertEquals(MainNewVsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongKeyAnswersShowSomethingWrongAndNoData() {
        // Set before openMain, so every request from this screen carries the wrong key.
        Pref.setTocken(app, "wrong-key");
        openMain();
        View home = tab(FragmnetVsHome.class), langs = tab(FragmentVsCatagories.class);
        // Home tags, Home filters, language grid and category list each answer success 0.
        waitFor("four answers", () -> ShadowToast.shownToastCount() == 4);
        assertTrue(ShadowToast.showedToast("Something wrong please try again later"));
        // Each list stays empty after its failed answer.
        assertEquals(0, count(home.findViewById(R.id.recyclewrview_language_list)));
        assertEquals(0, count(home.findViewById(R.id.recyclerview_home)));
        assertEquals(0, count(langs.findViewById(R.id.recyclewrview_language_list)));
        assertEquals(0, count(langs.findViewById(R.id.recyclerview_category_list)));
    }

    @Test
    public void languagesTabOpensTagAndCategoryVideos() {
        openMain();
        View langs = tab(FragmentVsCatagories.class);
        RecyclerView grid = langs.findViewById(R.id.recyclewrview_language_list);
        RecyclerView categories = langs.findViewById(R.id.recyclerview_category_list);
        waitFor("languages and categories", () -> count(grid) == 7 && count(categories) == 2);
        // A category row shows its name and then a count.
        assertEquals(List.of("Dialogue Status", "12"), texts(item(categories, 1)));
        ImageView icon = item(categories, 1).findViewById(R.id.categoryicon);
        // Glide loads the icon from the server, so its drawable is polled.
        waitFor("the category icon", () -> icon.getDrawable() instanceof BitmapDrawable);
        assertOpens(tap(grid, 3), CategoryVsVideoActivity.class, "3", 14, "Awadhi");
        assertOpens(tap(categories, 1), CategoryVsVideoActivity.class, "1", 2, "Dialogue Status");
    }

    @Test
    public void trendingTabAndPopularTagsOpenTagVideos() {
        openMain();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The always-true condition only idles the looper once, so the Trending fragment gets
        // created.
        waitFor("the Trending tab", () -> true);
        RecyclerView tab = tab(FragmentVsTrending.class).findViewById(R.id.recyclerview_menu_fragment);
        waitFor("trending tags", () -> count(tab) == 4);
        assertOpens(tap(tab, 1), CategoryVsVideoActivity.class, "3", 13, "Maithili");

        // A separate screen whose grid is filled from the server under the Popular #Tags heading.
        TrendingtagsVsActivity popular = Robolectric.buildActivity(TrendingtagsVsActivity.class).setup().get();
        RecyclerView grid = popular.findViewById(R.id.recyclerview_menu_fragment);
        waitFor("popular tags", () -> count(grid) == 4);
        assertTrue(texts(popular).contains("Popular #Tags"));
        assertOpens(tap(grid, 3), CategoryVsVideoActivity.class, "3", 16, "Chhath");
    }

    @Test
    public void httpErrorStatusesShowServerNotConnected() {
        // Set before openMain, so every request from this first screen asks for a path the server
        // does not know.
        Pref.setVideoeWebService(app, server.url() + "missing/");
        openMain();
        View home = tab(FragmnetVsHome.class);
        // Home's tags and filters and the language grid pass over an error status; the Languages
        // tab's category list reports it.
        waitFor("the category list's answer", () -> ShadowToast.showedToast("Server Not Connected"));
        pullToRefresh(home); // no filter list, so nothing to ask for
        assertEquals(0, count(home.findViewById(R.id.recyclerview_home)));
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // The Trending tab and, as its neighbour, the Jokes tab are built and ask.
        waitFor("the trending and jokes answers", () -> ShadowToast.shownToastCount() == 3);
        assertEquals("Server Not Connected", ShadowToast.getTextOfLatestToast());

        Pref.setVideoeWebService(app, server.url());
        // A second main screen with the working address replaces main, so tab() now finds its
        // fragments.
        openMain();
        View again = tab(FragmnetVsHome.class);
        RecyclerView videos = again.findViewById(R.id.recyclerview_home);
        waitFor("page 0", () -> count(videos) == 12);
        Pref.setVideoeWebService(app, server.url() + "missing/");
        videos.scrollBy(0, 100000);
        waitFor("the retry panel", () -> again.findViewById(R.id.roulNoData).getVisibility() == View.VISIBLE);
        // Four toasts in all: three from the first screen and one from this failed page.
        assertEquals(4, ShadowToast.shownToastCount());
        pullToRefresh(again);
        waitFor("the refresh answer", () -> ShadowToast.shownToastCount() == 5);
        assertEquals("Server Not Connected", ShadowToast.getTextOfLatestToast());
        // The refresh clears the list before its request, and the failed answer adds nothing.
        assertEquals(0, count(videos));
    }

    @Test
    public void tabsBuiltAgainShowTheirRowsOnce() {
        openMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        waitFor("page 0", () -> count(tab(FragmnetVsHome.class).findViewById(R.id.recyclerview_home)) == 12);
        pager.setCurrentItem(2, false); // Home's view goes, Trending's is built
        waitFor("trending tags", () -> count(tab(FragmentVsTrending.class).findViewById(R.id.recyclerview_menu_fragment)) == 4);
        pager.setCurrentItem(4, false); // Trending's view goes
        pager.setCurrentItem(2, false);
        RecyclerView trending = tab(FragmentVsTrending.class).findViewById(R.id.recyclerview_menu_fragment);
        // Waiting for a change shows the rebuilt tab fetched again; the count of 4 then shows the
        // rows were not added on top of the old ones.
        waitForRows(trending);
        assertEquals(4, count(trending));
        pager.setCurrentItem(0, false);
        View home = tab(FragmnetVsHome.class);
        RecyclerView videos = home.findViewById(R.id.recyclerview_home);
        waitForRows(videos);
        // 12 again, not 24, so the rebuilt Home tab shows page 0 once.
        assertEquals(12, count(videos));
        assertEquals("Last Bus Home", title(videos, 0));
        // The filter list is also not doubled when the tab is rebuilt.
        assertEquals(List.of("LATEST", "POPULAR", "MOST_DOWNLOADED"), ((MaterialSpinner) home.findViewById(R.id.spinner)).getItems());
    }
}
