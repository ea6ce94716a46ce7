/*
 * Opens the category video list in its three modes (CategoryType "1" by category, "3" by tag, "4"
 * by search) and checks rows, paging, the tap counter and failure handling. The open helper starts
 * the activity with type, id and search extras and waits for an exact row count. Counts include ad
 * rows, which fill every fourth position, so 10 videos make 12 rows. Paging is observed by
 * wrapping the AsyncTask executor, and the row helpers are shared with MainScreenTest.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static com.lorrinex.latest.hotbhojpuri.video.status.MainScreenTest.count;
import static com.lorrinex.latest.hotbhojpuri.video.status.MainScreenTest.item;
import static com.lorrinex.latest.hotbhojpuri.video.status.MainScreenTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The video list, with the paging gates and the every-third-tap rule it rests on. */
public class VideoListsTest extends AppTest {

    /**
     * CategoryID and SearchTag are passed as given; for search the id is 0 and for the other modes
     * the search tag is null.
     */
    private RecyclerView open(String type, int id, String search, int rows) {
        Intent intent = new Intent(app, CategoryVsVideoActivity.class).putExtra("CategoryType", type)
                .putExtra("CategoryID", id).putExtra("SearchTag", search);
        RecyclerView rv = Robolectric.buildActivity(CategoryVsVideoActivity.class, intent).setup().get()
                .findViewById(R.id.recyclerview_category_item);
        waitFor(rows + " rows", () -> count(rv) == rows);
        return rv;
    }

    private static List<String> titles(RecyclerView rv) {
        return List.of(title(rv, 0), title(rv, 1), title(rv, 2));
    }

    @Test
    public void listsByCategoryTagAndSearchOpenTheWatchScreen() {
        RecyclerView byCategory = open("1", 2, null, 12); // ten videos, ad rows at 4 and 8
        assertEquals(List.of("Friendship Promise", "Brother's Word", "Mother Knows Best"), titles(byCategory));
        assertEquals("Holi Joke Scene", title(byCategory, 5)); // the fifth video

        RecyclerView byTag = open("3", 16, null, 3);
        assertEquals(List.of("Chhath Sunrise Hymn", "Harvest Field Song", "Ghat Evening Talk"), titles(byTag));

        RecyclerView bySearch = open("4", 0, "holi", 3);
        assertEquals(List.of("Holi Colours Chorus", "Festival Lights", "Holi Joke Scene"), titles(bySearch));
        // Tapping the third search result starts the watch screen with that video's id and title
        // as extras.
        item(bySearch, 2).performClick();
        Intent watch = nextStarted();
        assertEquals(WatchVsVideoActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(118, watch.getIntExtra("videoid", 0));
        assertEquals("Holi Joke Scene", watch.getStringExtra("videotitle"));
    }

    @Test
    public void pagingAsksOnePageAtATimeAndStopsAtAnEmptyPage() {
        // Every page request of this screen is one AsyncTask: count them as they start.
        AtomicInteger requests = new AtomicInteger();
        // Each task start is counted and then handed to the real thread pool, so pages still load
        // while the test counts requests.
        ShadowPausedAsyncTask.overrideExecutor(r -> {
            requests.incrementAndGet();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(r);
        });
        RecyclerView rv = open("1", 1, null, 12); // 13 videos: pages of 10, 3, then none; ad rows at 4, 8, 12
        rv.scrollBy(0, 100000);
        rv.scrollBy(0, -300); // page 1 still loading: no other request
        // One request on opening plus one for page 1 makes two: scrolling back and forth while
        // page 1 is loading asks for nothing more.
        assertEquals(2, requests.get());
        // 13 videos and ad rows at 4, 8 and 12 give 16 rows.
        waitFor("page 1", () -> count(rv) == 16);

        rv.scrollBy(0, 100000); // page 2 answers success 0
        View more = ((View) rv.getParent()).findViewById(R.id.animation_view_bottom);
        waitFor("the empty page", () -> more.getVisibility() == View.GONE);
        rv.scrollBy(0, -300);
        rv.scrollBy(0, 300);
        // The empty page hides the bottom loader and stops paging, so later scrolls add no
        // third-page request and the rows stay at 16.
        assertEquals(3, requests.get());
        assertEquals(16, count(rv));
    }

    @Test
    public void everyThirdTapGoesThroughTheAdPathAndStillOpensTheVideo() {
        RecyclerView rv = open("3", 16, null, 3);
        item(rv, 0).performClick();
        assertEquals(106, shadowOf(app).getNextStartedActivity().getIntExtra("videoid", 0));
        item(rv, 1).performClick();
        assertEquals(112, shadowOf(app).getNextStartedActivity().getIntExtra("videoid", 0));

        // The third tap starts nothing at once; the watch screen opens only after the ad dialog,
        // and the tap counter stands at 3.
        item(rv, 2).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent watch = nextStarted();
        assertEquals(WatchVsVideoActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(123, watch.getIntExtra("videoid", 0));
        TextView adTitle = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("Showing AdVs...", adTitle.getText().toString());
        assertEquals(3, Pref.getHomeInterstial(app));
    }

    @Test
    public void failedOrOfflinePageKeepsTheListAndTheNextScrollAsksForItAgain() {
        // With every request failing and no rows loaded, the no-data panel is shown.
        Pref.setVideoeWebService(app, server.url() + "missing/"); // every request answers 404
        RecyclerView failed = Robolectric.buildActivity(CategoryVsVideoActivity.class, new Intent(app, CategoryVsVideoActivity.class)
                .putExtra("CategoryType", "1").putExtra("CategoryID", 1)).setup().get().findViewById(R.id.recyclerview_category_item);
        View failedNoData = ((View) failed.getParent()).findViewById(R.id.roulNoData);
        waitFor("the no-data panel", () -> failedNoData.getVisibility() == View.VISIBLE);

        Pref.setVideoeWebService(app, server.url());
        RecyclerView rv = open("1", 1, null, 12);
        View noData = ((View) rv.getParent()).findViewById(R.id.roulNoData);
        View more = ((View) rv.getParent()).findViewById(R.id.animation_view_bottom);
        // A page that fails after the list has rows only hides the loader: the no-data panel stays
        // hidden and the 12 rows are kept.
        Pref.setVideoeWebService(app, server.url() + "missing/");
        rv.scrollBy(0, 100000);
        waitFor("the failed page 1", () -> more.getVisibility() == View.GONE);
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(12, count(rv));

        Pref.setVideoeWebService(app, server.url());
        setOnline(false);
        // Scrolling away and back asks for the same page again; offline it only shows a toast, and
        // online it loads page 1, giving 16 rows.
        rv.scrollBy(0, -300);
        rv.scrollBy(0, 300);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        setOnline(true);
        rv.scrollBy(0, -300);
        rv.scrollBy(0, 300);
        waitFor("page 1", () -> count(rv) == 16);
    }
}
