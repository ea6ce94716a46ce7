package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static getters and setters over one preferences file: the server token and address, the tap
 * and ad counters, the liked videos and the first-run prompt flags.
 */
public class Pref {
    // Shared preferences file name
    private static final String PREF_NAME = "VsclubLatestbhojpuriVideostatus_Pref";

    // All Shared Preferences Keys
    private static final String TOCKEN = "Tocken";
    private static final String VIDEO_WEB_SERVICE = "VideoeWebService";
    private static final String HOME_INTERSTIAL = "HomeInterstial";
    private static final String INTERSTITIAL_COUNT = "InterstitialCount";
    private static final String SHARE_RATE_COUNT = "ShareRateCount";
    private static final String VIDEO_ID = "VideoID";
    private static final String LIKE_SHOW_CASE = "LikeShowCase";
    private static final String WHATSAPP_SHOW_CASE = "WhatsAppShowCase";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The key sent with every request; "" until the splash screen stores the remote value.
     */
    public static String getTocken(Context context) {
        return getPrefs(context).getString(TOCKEN, "");
    }

    public static void setTocken(Context context, String value) {
        getPrefs(context).edit().putString(TOCKEN, value).apply();
    }

    /**
     * The base address of the content server; "" until the splash screen stores it.
     */
    public static String getVideoeWebService(Context context) {
        return getPrefs(context).getString(VIDEO_WEB_SERVICE, "");
    }

    public static void setVideoeWebService(Context context, String value) {
        getPrefs(context).edit().putString(VIDEO_WEB_SERVICE, value).apply();
    }

    /**
     * Taps counted across screens and launches; callers show an ad on every third. Starts at 0.
     */
    public static int getHomeInterstial(Context context) {
        return getPrefs(context).getInt(HOME_INTERSTIAL, 0);
    }

    public static void setHomeInterstial(Context context, int value) {
        getPrefs(context).edit().putInt(HOME_INTERSTIAL, value).apply();
    }

    /**
     * Facebook interstitials shown from the tag lists. Starts at 0.
     */
    public static int getInterstitialCount(Context context) {
        return getPrefs(context).getInt(INTERSTITIAL_COUNT, 0);
    }

    public static void setInterstitialCount(Context context, int value) {
        getPrefs(context).edit().putInt(INTERSTITIAL_COUNT, value).apply();
    }

    /**
     * Watch-screen openings since the last rate or share dialog. Starts at 0.
     */
    public static int getShareRateCount(Context context) {
        return getPrefs(context).getInt(SHARE_RATE_COUNT, 0);
    }

    public static void setShareRateCount(Context context, int value) {
        getPrefs(context).edit().putInt(SHARE_RATE_COUNT, value).apply();
    }

    /**
     * The liked video ids, each as ",/ID/"; "" when nothing has been liked.
     */
    public static String getVideoID(Context context) {
        return getPrefs(context).getString(VIDEO_ID, "");
    }

    public static void setVideoID(Context context, String value) {
        getPrefs(context).edit().putString(VIDEO_ID, value).apply();
    }

    /**
     * False until the like prompt has been shown, so it appears on the first opening.
     */
    public static boolean isLikeShowCaseShown(Context context) {
        return getPrefs(context).getBoolean(LIKE_SHOW_CASE, false);
    }

    public static void setLikeShowCase(Context context, boolean value) {
        getPrefs(context).edit().putBoolean(LIKE_SHOW_CASE, value).apply();
    }

    /**
     * False until the WhatsApp prompt has been shown.
     */
    public static boolean isWhatsAppShowCaseShown(Context context) {
        return getPrefs(context).getBoolean(WHATSAPP_SHOW_CASE, false);
    }

    public static void setWhatsAppShowCase(Context context, boolean value) {
        getPrefs(context).edit().putBoolean(WHATSAPP_SHOW_CASE, value).apply();
    }
}
