/*
 * Drives the app's push service and daily reminder through Robolectric and checks where each
 * message ends up. When the app is in the foreground, pushes become local "pushNotification"
 * broadcasts with a sound. When it is in the background, data pushes become tray notifications
 * that open the main screen. A boot broadcast schedules a daily alarm, and each firing of that
 * alarm posts a reminder. Every push builds and starts a fresh service instance and then drains
 * the main looper, so work the service posts has run before the assertions. Taps are simulated by
 * sending the notification's content PendingIntent and reading the activity it starts.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

/** Push messages and the daily reminder. */
public class PushReminderTest extends AppTest {
    /**
     * Payload template for data pushes: the %s is filled with nothing or with a thumbnail URL on
     * the mock server, and tests cut the title or the timestamp out by string replacement to build
     * incomplete payloads.
     */
    private static final String DATA = "{\"title\":\"Holi\",\"message\":\"New songs\",\"is_background\":false,"
            + "\"image\":\"%s\",\"timestamp\":\"2024-03-25 10:00:00\",\"payload\":{}}";

    private void push(String key, String value) {
        // The "from" extra is always set, and the single extra key picks the kind of push: a
        // notification body key or a "data" key holding the JSON payload.
        Intent intent = new Intent(app, MyFirebaseMessagingService.class).putExtra("from", "fcm").putExtra(key, value);
        // Flags 0 and start id 1 deliver exactly one command to the newly created service.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowNotificationManager tray() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    /** The main screen the notification opens when tapped. */
    private Intent open(Notification n) throws Exception {
        // Sending the content intent stands in for a tap, so the activity it launches is the next
        // one Robolectric records as started.
        n.contentIntent.send();
        Intent next = nextStarted();
        assertEquals(MainNewVsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void foregroundPushesAreBroadcastLocallyWithSound() {
        List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("pushNotification"));
        // The app's process runs in the foreground; the sound plays where the ring volume is up.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Every data source is given empty media info, so any player the app creates can be
        // prepared and started under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<MediaPlayer> sounds = new ArrayList<>();
        // Records each MediaPlayer the app creates, so the number of played sounds can be counted
        // afterwards.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));

        push("gcm.notification.body", "Hello");
        push("data", String.format(DATA, ""));
        // A data push without a title is neither broadcast nor counted among the sounds, which
        // leaves exactly two of each.
        push("data", String.format(DATA, "").replace("\"title\":\"Holi\",", ""));

        assertEquals(List.of("Hello", "New songs"), received);
        assertEquals(2, sounds.size());
        for (MediaPlayer sound : sounds) {
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sound).getState());
        }
        // Foreground pushes go only to the local broadcast and never to the tray.
        assertEquals(0, tray().size());
    }

    @Test
    public void backgroundDataPushBecomesTrayNotificationOpeningMain() throws Exception {
        // Reports the app's own process as cached, so the service treats the app as being in the
        // background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));

        // A background payload without a timestamp posts nothing at all.
        push("data", String.format(DATA, "").replace(",\"timestamp\":\"2024-03-25 10:00:00\"", ""));
        assertEquals(0, tray().size());

        push("data", String.format(DATA, ""));
        // A push without an image is posted under id 100, while the one with an image uses id 101.
        Notification plain = tray().getNotification(100);
        assertEquals("Holi", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New songs", plain.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("New songs", open(plain).getStringExtra("message"));

        push("data", String.format(DATA, server.url() + "media/thumb-101.png"));
        // The image is fetched from the mock server off the main thread, so the notification
        // appears only after that fetch returns.
        waitFor("the notification with the image", () -> tray().getNotification(101) != null);
        Notification big = tray().getNotification(101);
        // The fetched bitmap becomes the big-picture style, which is checked here through its
        // width.
        assertEquals(160, shadowOf(big).getBigPicture().getWidth());
        open(big);
    }

    @Test
    public void bootRearmsDailyReminderThatPostsStoredOrDefaultText() throws Exception {
        // One boot broadcast must leave exactly one alarm, repeating once per day.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Clearing the tray first means that id 100 read below can only be the reminder's.
        app.getSystemService(NotificationManager.class).cancelAll();
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = tray().getNotification(100);
        // With nothing stored in the preferences, the reminder falls back to its built-in title
        // and text.
        assertEquals("Bhojpuri Video Status App", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(reminder.extras.getString(Notification.EXTRA_TEXT).contains("New Bhojpuri Video Status Updates"));

        // commit writes synchronously, so the next alarm firing already reads the stored title and
        // description.
        app.getSharedPreferences("VsclubLatestbhojpuriVideostatusApp_Pref", Context.MODE_PRIVATE).edit()
                .putString("localNotificationsTitle", "Today").putString("localNotificationsDescription", "Fresh songs").commit();
        // The repeating alarm is still scheduled after firing, so peeking returns it again.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        reminder = tray().getNotification(100);
        assertEquals("Today", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh songs", reminder.extras.getString(Notification.EXTRA_TEXT));
        open(reminder);
    }
}
