/*
 * Handles alarm and boot broadcasts. A boot only re-arms the reminder with this class as its
 * target. Any other broadcast posts a local notification that opens the main activity, using the
 * title and description stored in preferences, or their defaults when none are stored.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrinex.latest.hotbhojpuri.video.status.MainNewVsActivity;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // After a reboot, re-arm the reminder through NotificationScheduler and post nothing.
        if (intent.getAction() != null && context != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            NotificationScheduler.setReminder(context, AlarmReceiver.class);
            return;
        }
        Intent notificationIntent = new Intent(context, MainNewVsActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running main activity on tap instead of stacking a
        // new copy of it.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MyAppVsPrefsManager myAppVsPrefsManager = new MyAppVsPrefsManager(context);
        NotificationHelper.showNewNotification(context, notificationIntent, myAppVsPrefsManager.getLocalNotificationsTitle(), myAppVsPrefsManager.getLocalNotificationsDescription());
    }

}
