/*
 * Opens the watch screen with the extras the lists pass and checks what it does. Those extras are
 * the id, the title, thumbnail and clip URLs on the mock server, and the server's current view and
 * download counts. The checks cover playback and the counted view, related tags and videos,
 * liking, downloading, WhatsApp sharing, first-run prompts, the rate-or-share dialog, the back
 * path and error cases. Server counters are read before and after an action to show that each
 * request arrived exactly once. Downloaded files are looked up in a folder named after the app on
 * external storage.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsClient;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.DatabaseUtils;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.concurrent.FutureTask;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/** The watch screen, opened the way the video lists open it. */
public class WatchScreenTest extends AppTest {

    /**
     * The view and download extras are the server's counts before opening, so each later increment
     * can be compared against them.
     */
    private Intent watch(int id, String title) {
        return new Intent(app, WatchVsVideoActivity.class).putExtra("videoid", id).putExtra("videotitle", title)
                .putExtra("imagepath", server.url() + "media/thumb-" + id + ".png").putExtra("Videopath", server.url() + "media/clip-" + id + ".mp4")
                .putExtra("videoview", server.counter(id, "view")).putExtra("videodownload", server.counter(id, "download"));
    }

    private WatchVsVideoActivity open(Intent watch) {
        return Robolectric.buildActivity(WatchVsVideoActivity.class, watch).setup().get();
    }

    private WatchVsVideoActivity open(int id, String title) {
        return open(watch(id, title));
    }

    /** Waits until the tasks the screen queued have sent their requests and every answer has reached the screen. */
    private void settle() {
        // An empty task put on the serial executor finishes only after every task queued before it
        // has run, so once it is done, the screen's earlier tasks are done too.
        FutureTask<Void> queued = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(queued);
        // Reads the dispatcher of the OkHttp client behind the app's API client, so calls still
        // running or waiting can be counted.
        Dispatcher calls = ((OkHttpClient) ApiVsClient.getClient(app).callFactory()).dispatcher();
        waitFor("the answers", () -> queued.isDone() && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Idling afterwards delivers the callbacks those answers posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File saved(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)), name);
    }

    @Test
    public void showsAndPlaysTheVideoCountsAViewAndOpensRelatedTagsAndVideos() {
        // The view count is read first because opening the screen adds one view on the server and
        // shows the new total followed by " views • ".
        int views = server.counter(109, "view");
        WatchVsVideoActivity w = open(109, "Train Window Tune");
        assertTrue(texts(w).contains("Train Window Tune"));
        assertTrue(texts(w).contains(Config.format(server.counter(109, "download")) + " downloads"));
        TextView viewCount = w.findViewById(R.id.txtViewCount);
        waitFor("the counted view", () -> viewCount.getText().toString().equals(Config.format(views + 1) + " views \u2022 "));
        assertEquals(views + 1, server.counter(109, "view"));
        // Opening also records the video as the most recent one.
        assertEquals("Train Window Tune", new DatabaseUtils(app).GetAllVideo().get(0).getVideoTitle());
        ImageView thumb = w.findViewById(R.id.imgVideoThumb);
        waitFor("the thumbnail", () -> ExitScreenTest.loaded(thumb));

        w.findViewById(R.id.imgPlayVideo).performClick();
        // The player is the first child of the video_view container, and a tap on play starts it
        // with the clip URL from the extras.
        android.widget.VideoView player = (android.widget.VideoView) ((ViewGroup) w.findViewById(R.id.video_view)).getChildAt(0);
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        assertEquals(server.url() + "media/clip-109.mp4", shadowOf(player).getVideoURIString());

        RecyclerView tags = w.findViewById(R.id.recyclewrview_language_list);
        waitFor("the related tag", () -> tags.getAdapter().getItemCount() == 1);
        JokesCardsTest.row(tags, 0).performClick();
        Intent tag = nextStarted();
        assertEquals("3", tag.getStringExtra("CategoryType"));
        // String.valueOf makes the check hold whether the CategoryID extra is an int or a string.
        assertEquals("14", String.valueOf(tag.getExtras().get("CategoryID")));

        RecyclerView related = w.findViewById(R.id.recyclerviewtagvieo);
        // The nine related videos exclude this one; binding row 8, the last, loads the next page
        // and brings the list to 14.
        waitFor("the related videos but this one", () -> related.getAdapter().getItemCount() == 9);
        JokesCardsTest.row(related, 8);
        waitFor("the next related page", () -> related.getAdapter().getItemCount() == 14);
        JokesCardsTest.row(related, 0).performClick();
        assertEquals(101, nextStarted().getIntExtra("videoid", 0));
    }

    @Test
    public void likeIsSentOnceAndRememberedOnReopening() {
        int likes = server.counter(104, "like");
        ImageView like = open(104, null).findViewById(R.id.imgLike);
        assertTrue(like.isClickable());
        like.performClick();
        // The like icon is disabled at once, before the server answers, so a second tap cannot
        // send another like.
        assertFalse(like.isClickable());
        waitFor("the like", () -> server.counter(104, "like") == likes + 1);
        // The liked id is stored in a preference string as "/104/", and reopening reads it to show
        // the liked icon and keep it disabled.
        waitFor("the remembered like", () -> Pref.getVideoID(app).contains("/104/"));
        ImageView again = open(104, null).findViewById(R.id.imgLike);
        assertFalse(again.isClickable());
        assertEquals(R.drawable.ic_liked, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadSavesStoresAndCountsTheFileOnceUntilItIsGone() {
        int downloads = server.counter(107, "download");
        WatchVsVideoActivity w = open(107, null);
        ImageView icon = w.findViewById(R.id.imgDownload);
        DatabaseUtils rows = new DatabaseUtils(app);
        icon.performClick();
        // A finished download is stored under the video id, its file is 8192 bytes, the icon
        // switches to done and the download count goes up by one.
        waitFor("the download", () -> rows.checkdownload("107"));
        File file = saved(rows.GetVideoPath("107").get(0).getVideoPath());
        assertEquals(8192, file.length());
        assertEquals(R.drawable.ic_download_video_done, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView count = w.findViewById(R.id.txtDownloadCount);
        waitFor("the counted download", () -> count.getText().toString().equals(Config.format(downloads + 1) + " downloads"));

        icon.performClick();
        assertEquals("Already Downloaded Video", ShadowToast.getTextOfLatestToast());
        // A second tap only reports the existing file. After the file is deleted, the next tap
        // downloads again under a new name and counts a second download.
        assertTrue(file.delete());
        icon.performClick();
        waitFor("the new download", () -> !rows.GetVideoPath("107").get(0).getVideoPath().equals(file.getName()));
        assertEquals(8192, saved(rows.GetVideoPath("107").get(0).getVideoPath()).length());
        waitFor("the second count", () -> server.counter(107, "download") == downloads + 2);
    }

    @Test
    public void whatsAppShareDownloadsFirstThenSendsTheFileOrSaysNoApp() throws Exception {
        int shares = server.counter(112, "wshare");
        View share = open(112, null).findViewById(R.id.imgShareWhatsAppBootom);
        // With activity checking on, starting an intent that no activity resolves fails, so the
        // screen reports that no app is available. The file is still downloaded and the share is
        // counted.
        shadowOf(app).checkActivities(true);
        share.performClick();
        waitFor("the missing app", () -> "No App Available".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved(new DatabaseUtils(app).GetVideoPath("112").get(0).getVideoPath()).exists());
        waitFor("the counted share", () -> server.counter(112, "wshare") == shares + 1);

        // Registers an activity for the "com.whatsapp" package that accepts video ACTION_SEND
        // intents, so the second tap can send the file to it.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("video/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, send);
        share.performClick();
        Intent sent = nextStarted();
        assertEquals("com.whatsapp", sent.getPackage());
        // The file goes out as a content URI under the app's provider authority, not as a file
        // path.
        assertEquals("ibalatestbhojpuri.provider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    private static MaterialTapTargetPrompt.PromptView prompt(View view) {
        // Depth-first search for the first prompt view in a view tree; it returns null when there
        // is none.
        if (view instanceof MaterialTapTargetPrompt.PromptView) {
            return (MaterialTapTargetPrompt.PromptView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MaterialTapTargetPrompt.PromptView found = prompt(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void dismiss(View decor, String text) {
        MaterialTapTargetPrompt.PromptView prompt = prompt(decor);
        assertEquals(text, prompt.getPromptOptions().getPrimaryText().toString());
        // A back key, down and then up, sent before the input method dismisses the prompt.
        prompt.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        prompt.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void firstRunPromptsThenTheRateOrShareDialogOnEverySixthOpening() {
        View decor = open(101, null).getWindow().getDecorView();
        // The first opening shows the like prompt, then the WhatsApp prompt. Each dismissal is
        // stored, and the share-rate counter ends at 1.
        dismiss(decor, "Like video");
        waitFor("the like prompt gone", () -> Pref.isLikeShowCaseShown(app));
        dismiss(decor, "Share video on whatsapp");
        waitFor("the WhatsApp prompt gone", () -> Pref.isWhatsAppShowCaseShown(app));
        assertEquals(1, Pref.getShareRateCount(app));

        // With the counter preset to 5, the next opening shows the rate-or-share dialog instead of
        // any prompt and resets the counter to 0.
        Pref.setShareRateCount(app, 5);
        assertEquals(null, prompt(open(101, null).getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, Pref.getShareRateCount(app));
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesAtOnceAndEveryThirdTimeAfterTheAdPath() {
        // With the counter preset to 1, the first back closes the screen at once, while back on
        // the next screen goes through the ad path and finishes only later.
        Pref.setHomeInterstial(app, 1);
        WatchVsVideoActivity w = open(102, null);
        w.onBackPressed();
        assertTrue(w.isFinishing());
        WatchVsVideoActivity third = open(102, null);
        third.onBackPressed();
        assertFalse(third.isFinishing());
        waitFor("the ad path", third::isFinishing);
    }
    @Test
    public void cancelStopsARunningDownloadBeforeItIsStored() {
        WatchVsVideoActivity w = open(109, null);
        DatabaseUtils rows = new DatabaseUtils(app);
        w.findViewById(R.id.imgDownload).performClick();
        assertEquals(View.VISIBLE, w.findViewById(R.id.download).getVisibility());
        // The download's end reaches the main looper, which has not run since the tap.
        w.findViewById(R.id.imgCancel).performClick();
        assertEquals(View.VISIBLE, w.findViewById(R.id.details).getVisibility());
        // Reads the screen's download task from its "VideoDownload" field, so the test can wait
        // for it to finish; nothing is stored and no completion toast appears.
        AsyncTask<?, ?, ?> task = ReflectionHelpers.getField(w, "VideoDownload");
        waitFor("the cancelled task's end", () -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(rows.checkdownload("109"));
        assertFalse(ShadowToast.showedToast("Download Complete"));
    }

    @Test
    public void opensWithoutAThumbnailAndAFailedDownloadIsNeitherStoredNorShared() {
        // A missing clip and no thumbnail extra: the screen still opens, and the download fails.
        Intent watch = watch(110, null).putExtra("Videopath", server.url() + "media/missing.mp4");
        watch.removeExtra("imagepath");
        WatchVsVideoActivity w = open(watch);
        View panel = w.findViewById(R.id.download);
        ImageView icon = w.findViewById(R.id.imgDownload);
        DatabaseUtils rows = new DatabaseUtils(app);
        icon.performClick();
        // The hidden download panel marks the failed attempt's end: an error toast, nothing stored
        // and the icon not switched to done.
        waitFor("the failed download's end", () -> panel.getVisibility() != View.VISIBLE);
        assertFalse(ShadowToast.showedToast("Download Complete"));
        assertEquals("Something wrong please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(rows.checkdownload("110"));
        assertNotEquals(R.drawable.ic_download_video_done, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Clearing the recorded starts means the null check below only sees what the share tap
        // launched.
        shadowOf(app).clearNextStartedActivities();
        w.findViewById(R.id.imgShareWhatsAppBootom).performClick();
        waitFor("the failed share's end", () -> panel.getVisibility() != View.VISIBLE);
        assertFalse(rows.checkdownload("110"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serverErrorStatusesLeaveTheScreenUpAndTheLikeUnremembered() {
        // Every request to the web service fails, so after settling the loading animation is
        // hidden and the like is not remembered.
        Pref.setVideoeWebService(app, server.url() + "missing/");
        WatchVsVideoActivity w = open(104, null);
        w.findViewById(R.id.imgLike).performClick();
        w.findViewById(R.id.imgDownload).performClick();
        settle();
        assertEquals(View.GONE, w.findViewById(R.id.animation_view).getVisibility());
        assertFalse(Pref.getVideoID(app).contains("/104/"));
        // The clip URL comes from the extras, not from the web-service base, so the download
        // itself still completes and is stored.
        assertTrue(new DatabaseUtils(app).checkdownload("104"));
    }

}
