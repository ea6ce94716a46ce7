/*
 * Turns a push message into a tray notification on one channel, either as expandable text or as a
 * big picture. showNotificationMessage wraps the tap intent in a PendingIntent and then posts at
 * once, or first downloads the image on a new thread and posts from there. Both paths build
 * through newBuilder, which creates the channel before each notification is built. Apart from
 * that, it plays the default notification sound and reports whether any foreground process lists
 * this app's package.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorrinex.latest.hotbhojpuri.video.status.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Posts the tray notifications of push messages, plays the notification sound and tells whether
 * the app is in the background.
 */
public class NotificationUtils {

    private static final String TAG = NotificationUtils.class.getSimpleName();

    /**
     * The channel is registered under this id on Android O and later; the name is its label in the
     * system settings.
     */
    private static final String CHANNEL_ID = "vs_push_messages";
    private static final String CHANNEL_NAME = "Push messages";

    // A message with an image replaces the previous one of its kind, and so does a plain one.
    private static final int NOTIFICATION_ID = 100;
    private static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    /**
     * Used for the PendingIntent, the system services and every notify call, including those made
     * from the download thread.
     */
    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Plain notification; an empty message shows nothing.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * With an image URL the image is downloaded on a worker thread and shown as a big picture. If
     * the download fails, the plain notification is shown instead.
     */
    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent, final String imageUrl) {
        // Check for empty push message
        if (TextUtils.isEmpty(message))
            return;

        // With request code 0 every call maps intents that differ only in extras to one
        // PendingIntent, and FLAG_UPDATE_CURRENT writes the newest extras into it; FLAG_IMMUTABLE
        // gives the mutability flag Android 12 and later require.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Without an image the notification is posted on the calling thread.
        if (TextUtils.isEmpty(imageUrl)) {
            showSmallNotification(title, message, timeStamp, resultPendingIntent);
            return;
        }

        // The download blocks on the network, which Android refuses on the main thread, so it runs
        // here and the notification is posted from this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapFromURL(imageUrl);
                if (bitmap != null) {
                    showBigNotification(bitmap, title, message, timeStamp, resultPendingIntent);
                } else {
                    showSmallNotification(title, message, timeStamp, resultPendingIntent);
                }
            }
        }).start();
    }

    private NotificationCompat.Builder newBuilder(String title, String message, String timeStamp, PendingIntent resultPendingIntent) {
        // On Android O and later notify shows nothing on a channel that does not exist, so the
        // channel is created before every build.
        createChannel();
        // setWhen uses the parsed push time; setSound takes effect only below Android O, where
        // there are no channels, since from O the channel's sound is used.
        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(getTimeMilliSec(timeStamp))
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    }

    private void showSmallNotification(String title, String message, String timeStamp, PendingIntent resultPendingIntent) {
        // BigTextStyle lets a message longer than one line be expanded in full.
        NotificationCompat.Builder builder = newBuilder(title, message, timeStamp, resultPendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        NotificationManagerCompat.from(mContext).notify(NOTIFICATION_ID, builder.build());
    }

    private void showBigNotification(Bitmap bitmap, String title, String message, String timeStamp, PendingIntent resultPendingIntent) {
        // Collapsed, this shows title and message; expanded, it shows the picture with the message
        // as summary under the title.
        NotificationCompat.Builder builder = newBuilder(title, message, timeStamp, resultPendingIntent)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .setBigContentTitle(title)
                        .setSummaryText(message)
                        .bigPicture(bitmap));
        NotificationManagerCompat.from(mContext).notify(NOTIFICATION_ID_BIG_IMAGE, builder.build());
    }

    /**
     * From Android O a notification shows only on an existing channel; creating it again is a
     * no-op.
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    /**
     * Downloads the image; null when it cannot be fetched or decoded. Must not run on the main
     * thread.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            // A URL whose scheme is not HTTP or HTTPS yields another connection type, so this cast
            // throws and the catch below returns null.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                // decodeStream returns null when the bytes are not a decodable image, which also
                // leads to the plain notification.
                return BitmapFactory.decodeStream(input);
            } finally {
                // Runs even when decoding throws, so the stream and connection are released on
                // every path after connecting.
                input.close();
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including an HTTP error status raised by getInputStream, is logged and
            // reported to the caller as null.
            Log.e(TAG, "Image download failed: " + e.getMessage());
            return null;
        }
    }

    // Playing notification sound
    public void playNotificationSound() {
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(mContext, alarmSound);
            // getRingtone returns null when the sound URI cannot be resolved, so the null check
            // skips playing.
            if (r != null) {
                r.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True unless a foreground process of this app is running.
     */
    public static boolean isAppIsInBackground(Context context) {
        // Starts as true, so a missing ActivityManager or process list counts as background.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return isInBackground;
        }
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null) {
            return isInBackground;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            // Only IMPORTANCE_FOREGROUND counts; a process that is merely visible or running a
            // service leaves the result true.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.pkgList != null) {
                for (String activeProcess : processInfo.pkgList) {
                    // Each package name of the process is compared with this app's own; one match
                    // is enough to return false.
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }

    /**
     * The push timestamp as "yyyy-MM-dd HH:mm:ss"; the current time when it is missing or in
     * another format.
     */
    private static long getTimeMilliSec(String timeStamp) {
        if (timeStamp != null) {
            // Locale.US keeps month and digit parsing independent of the device language; the text
            // is read in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            try {
                Date date = format.parse(timeStamp);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException e) {
                // A parse failure is only logged, and the method falls through to the current
                // time.
                e.printStackTrace();
            }
        }
        return System.currentTimeMillis();
    }
}
