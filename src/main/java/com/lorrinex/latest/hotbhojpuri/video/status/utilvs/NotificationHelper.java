/*
 * Posts a single local notification with a title, expandable text, sound, vibration, lights and
 * the launcher icon. Tapping it opens the given intent, or the main activity when none is passed.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.lorrinex.latest.hotbhojpuri.video.status.MainNewVsActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.R;

public class NotificationHelper {

    /**
     * Used as the notification id, so each new notification replaces the previous one instead of
     * stacking.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 100;

    public static void showNewNotification(Context context, Intent notificationIntent, String notificationTitle, String notificationText) {

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification.Builder builder = new Notification.Builder(context);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        // A null intent falls back to the main activity. The PendingIntent below always uses
        // request code 0 with FLAG_UPDATE_CURRENT, so a later call rewrites the extras of the
        // pending intent an earlier notification still holds.
        if (notificationIntent == null) {
            notificationIntent = new Intent(context, MainNewVsActivity.class);
        }

        //Generate the PendingIntent for handling notification clicks/gestures
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //Setup the notification
        builder.setContentTitle(notificationTitle).setContentText(notificationText)
                .setTicker(context.getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(notificationSound)
                .setLights(Color.RED, 3000, 3000)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);

        //Add the intent and text to the notification
        builder.setStyle(new Notification.BigTextStyle()
                .bigText(notificationText))
                .setContentIntent(pendingIntent);

        // notify with the same id updates the existing notification in place, and setAutoCancel
        // removes it once tapped.
        notificationManagerCompat.notify(NOTIFICATION_REQUEST_CODE, builder.build());
    }
}
