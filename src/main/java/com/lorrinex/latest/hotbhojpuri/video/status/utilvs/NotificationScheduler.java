package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Arms the daily reminder alarm.
 */
public class NotificationScheduler {

    public static final int DAILY_REMINDER_REQUEST_CODE = 100;

    /**
     * Sets an inexact alarm that broadcasts to cls once a day, first one day from now. Calling it
     * again replaces the earlier alarm, since the PendingIntent is the same.
     */
    public static void setReminder(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }
}
