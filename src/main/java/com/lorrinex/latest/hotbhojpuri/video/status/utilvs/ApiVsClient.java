package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for ApiVsInterface at the server address stored in Pref. One instance is kept and
 * rebuilt whenever the stored address changes.
 */
public class ApiVsClient {

    /**
     * Used while Pref holds no address yet (before the splash screen stores it); requests to it
     * simply fail.
     */
    private static final String DEFAULT_BASE_URL = "http://localhost/";

    private static Retrofit retrofit = null;
    private static String retrofitBaseUrl = null;

    public static synchronized Retrofit getClient(Context context) {
        String baseUrl = Pref.getVideoeWebService(context);
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            baseUrl = DEFAULT_BASE_URL;
        }
        baseUrl = baseUrl.trim();
        // Retrofit resolves the relative paths against the last "/" of the base URL.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks update views, so they run on the main thread, as Retrofit does by
                    // itself only where it finds the Dalvik VM.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
