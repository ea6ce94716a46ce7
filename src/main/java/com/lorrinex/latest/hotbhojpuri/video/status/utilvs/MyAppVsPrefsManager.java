/*
 * Wraps one private SharedPreferences file for launch, reminder and local-notification settings.
 * Reads return a built-in default when a key was never written. Writes go through one editor made
 * in the constructor and are committed synchronously.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import android.content.Context;
import android.content.SharedPreferences;

public class MyAppVsPrefsManager {
    // All Shared Preferences Keys
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_SET_NOTI_ALARAM = "IsSetNotiAlaram";

    private static final String IS_PUSH_NOTIFICATIONS_ENABLED = "isPushNotificationsEnabled";
    private static final String IS_LOCAL_NOTIFICATIONS_ENABLED = "isLocalNotificationsEnabled";
    private static final String LOCAL_NOTIFICATIONS_TITLE = "localNotificationsTitle";
    private static final String LOCAL_NOTIFICATIONS_DESCRIPTION = "localNotificationsDescription";
    private static final String LOCAL_NOTIFICATIONS_DURATION = "localNotificationsDuration";
    // Shared preferences file name
    private static final String PREF_NAME = "VsclubLatestbhojpuriVideostatusApp_Pref";
    // Shared Preferences
    private SharedPreferences sharedPreferences;
    // Editor for Shared preferences
    private SharedPreferences.Editor prefsEditor;

    // Shared pref mode
    private int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * Constructor
     */
    public MyAppVsPrefsManager(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is reused for every setter; each commit writes whatever was put since the
        // last commit.
        this.prefsEditor = sharedPreferences.edit();
    }

    /*
     * Settings of Alarm
     */
    public void setFirstTimeLaunch(boolean IsFirstTimeLaunch) {
        prefsEditor.putBoolean(IS_FIRST_TIME_LAUNCH, IsFirstTimeLaunch);
        // commit blocks until the value is written and returns whether it succeeded; that result
        // is ignored here.
        prefsEditor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install reads as a first launch until
        // setFirstTimeLaunch(false) is stored.
        return sharedPreferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setNotiAlaram(boolean IsSetAlaram) {
        prefsEditor.putBoolean(IS_SET_NOTI_ALARAM, IsSetAlaram);
        prefsEditor.commit();
    }

    public boolean isSetNotiAlaram() {
        // Also true by default, so a reminder reads as wanted until it is explicitly turned off.
        return sharedPreferences.getBoolean(IS_SET_NOTI_ALARAM, true);
    }

    public String getLocalNotificationsTitle() {
        return sharedPreferences.getString(LOCAL_NOTIFICATIONS_TITLE, "Bhojpuri Video Status App");
    }

    public String getLocalNotificationsDuration() {
        // Stored as text, not a number; with no saved value, "day" is returned.
        return sharedPreferences.getString(LOCAL_NOTIFICATIONS_DURATION, "day");
    }

    public String getLocalNotificationsDescription() {
        // AlarmReceiver shows this title and description, so with nothing stored the notification
        // uses these defaults.
        return sharedPreferences.getString(LOCAL_NOTIFICATIONS_DESCRIPTION, "\uD83D\uDD50 New Bhojpuri Video Status Updates \uD83D\uDCB0 .\n ☞ Check now");
    }
}
