/*
 * Builds a screen that lists video languages in a two-column grid and video categories in a single
 * column. Each list is filled from its own server call, made through ApiVsClient with the token
 * read from Pref. onCreateView wires both RecyclerViews to adapters that hold this fragment's own
 * lists, and the Retrofit callbacks later clear and refill those same lists and notify the
 * adapters. A category tap opens CategoryVsVideoActivity at once with type "1". A language tap
 * opens it with type "3", and on some taps it first shows a full-screen ad from the application
 * object, opening the screen only once that ad closes or fails.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.lorrinex.latest.hotbhojpuri.video.status.CategoryVsVideoActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.MyVsApplication;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsCatagories;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsLanguage;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.CategoryVsData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.CategroyVsResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageVsCategory;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageVsCategoryResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsCategory;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsClient;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsInterface;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVsCatagories extends Fragment {

    /**
     * Holds a GridLayoutManager with one span, which is a subclass of LinearLayoutManager, for the
     * category list; CatagoriesScrollListener reads its item count.
     */
    private LinearLayoutManager linearLayoutManager;
    private int totalItemCount;
    /**
     * loading and previousTotal work as a latch in CatagoriesScrollListener: loading starts true
     * and previousTotal starts at 1, so the first scroll seen with two or more category rows
     * clears loading and records that row count.
     */
    private boolean loading = true;
    private int previousTotal = 1;
    private RewardedVideoAd mvsRewardedVideoAd;
    private StartAppAd startAppAd;
    private AdapterVsCatagories adapterCatagories;
    private Context context;
    private Activity activity;
    /**
     * Backing list of the category adapter, passed by reference, so rows reach the screen by
     * refilling this list in place and calling notifyDataSetChanged.
     */
    private List<VideoVsCategory> videoCategories = new ArrayList<>();
    private AdapterVsLanguage adapterLanguage;

    /**
     * Raw category items from the last server answer, copied one by one into videoCategories.
     */
    private List<CategoryVsData> categroyResponses = new ArrayList<>();

    /**
     * Backing list of the language adapter, refilled in place the same way as videoCategories.
     */
    private List<LanguageVsCategory> languageCategories = new ArrayList<>();
    private List<LanguageData> languageDatas = new ArrayList<>();
    /**
     * Application object that owns the shared ad objects; this fragment asks it to prepare ads and
     * checks whether the interstitial is ready.
     */
    private MyVsApplication admobvscatApp ;
    private static final int RESULT_SETTINGS = 1;
    /**
     * Milliseconds to wait after an ad-path tap before the progress dialog is shown.
     */
    private final int AD_DIALOG_DELAY = 100;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for building intents, adapters and toasts in onCreateView and in the server
        // callbacks, all of which run after onCreate.
        activity = getActivity();
    }
    /**
     * Starts loading the rewarded video unit whose id comes from resources into
     * mvsRewardedVideoAd, with a request that flags one test device.
     */
    private void loadRewardedVideoAd() {
        mvsRewardedVideoAd.loadAd(getResources().getString(R.string.admob_publisher_vsreward_id),
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_vsmenu, container, false);
        context = getContext();
        // Created with each view so the fallback ad in the language tap path has an ad object
        // ready.
        startAppAd = new StartAppAd(getContext());
        admobvscatApp = (MyVsApplication)activity.getApplication();
        // Both ads are requested up front so that one may already be loaded by the time a language
        // tap reaches the ad path.
        admobvscatApp.createWallAd();
        admobvscatApp.requestNewFbInterstitial();
        // Only enqueues the language request. Retrofit on Android delivers its callback on the
        // main thread, and that callback cannot run until onCreateView returns, so
        // adapterLanguage, assigned below, is set by then.
        new GetLanguageLIst().execute();
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclewrview_language_list);
        // One span makes the category list a single column, while the language list gets two.
        linearLayoutManager = new GridLayoutManager(activity,1);
        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
        adapterLanguage = new AdapterVsLanguage(activity, languageCategories, new LanguageClickListener());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterLanguage);
        // Enqueues the category request; as with languages, its callback runs on the main thread
        // after adapterCatagories below is assigned.
        new GetCategoryvs().execute();
        RecyclerView categoryView = (RecyclerView) v.findViewById(R.id.recyclerview_category_list);
        categoryView.setLayoutManager(linearLayoutManager);
        adapterCatagories = new AdapterVsCatagories(activity, videoCategories, new CategoryClickListener());
        categoryView.setAdapter(adapterCatagories);
        // Updates the loading latch as the category list scrolls; it starts no request.
        categoryView.addOnScrollListener(new CatagoriesScrollListener());

        return v;
    }

    /**
     * Handles taps in the language grid. Each route that navigates starts CategoryVsVideoActivity
     * with CategoryType "3" and the language's ID and name; which route is taken depends on the
     * tap count read back through Pref.
     */
    class LanguageClickListener implements AdapterVsLanguage.OnItemClickListener {
        public LanguageClickListener() {
        }

        @Override
        public void onItemClick(final LanguageVsCategory languageCategory) {

            // Worked example: a stored count of 5 becomes 6, and since 6 % 3 == 0 the ad route is
            // taken; counts 7 and 8 go straight to the screen.
            Pref.setHomeInterstial(getContext(),Pref.getHomeInterstial(getContext()) + 1);

            // Every third click shows an interstitial before opening the language
            if (Pref.getHomeInterstial(getContext()) % 3 == 0)
            {
                // The Handler is created on the click thread, so run() posts back to it after
                // AD_DIALOG_DELAY (100 ms).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen was left before the delay ran out.
                        if (!isAdded()) {
                            return;
                        }
                        // Shows a progress popup, sized from the popup_width and popup_height
                        // dimensions, while the ad comes up; every ad callback below that fires
                        // dismisses it.
                        final Dialog dialog = new Dialog(getContext());
                        dialog.setContentView(R.layout.custom_vsprogress);
                        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
                        int height = getResources()
                                .getDimensionPixelSize(R.dimen.popup_height);
                        dialog.getWindow().setLayout(width, height);
                        TextView txt = dialog.findViewById(R.id.tv_title);
                        txt.setText("Showing AdVs...");
                        dialog.show();

                        // Uses the Facebook interstitial when the application reports it loaded,
                        // and otherwise falls back to the StartApp ad.
                        if (admobvscatApp.isFbAdLoaded()){
                            // A separate count of Facebook interstitials shown, kept apart from
                            // the tap counter above.
                            Pref.setInterstitialCount(getContext(),Pref.getInterstitialCount(getContext()) + 1);
                            admobvscatApp.showFbInterstitial();

                            // Only onInterstitialDismissed and onError navigate. The other
                            // callbacks just close the progress dialog, so the screen opens only
                            // after the ad closes or fails.
                            admobvscatApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(activity,CategoryVsVideoActivity.class);
                                    intent.putExtra("CategoryType", "3");
                                    intent.putExtra("CategoryID", languageCategory.getLanguageID());
                                    intent.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError error) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(activity,CategoryVsVideoActivity.class);
                                    intent.putExtra("CategoryType", "3");
                                    intent.putExtra("CategoryID", languageCategory.getLanguageID());
                                    intent.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });
                        }else {
                            // In the fallback, both adHidden and adNotDisplayed navigate, so the
                            // screen opens whether the StartApp ad was closed or never appeared;
                            // each first asks the application for a fresh wall ad.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                    dialog.dismiss();
                                    admobvscatApp = (MyVsApplication)activity.getApplication();
                                    admobvscatApp.createWallAd();
                                    Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
                                    intent.putExtra("CategoryType", "3");
                                    intent.putExtra("CategoryID", languageCategory.getLanguageID());
                                    intent.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(intent);
                                }

                                @Override
                                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                    dialog.dismiss();
                                    admobvscatApp = (MyVsApplication)activity.getApplication();
                                    admobvscatApp.createWallAd();
                                    Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
                                    intent.putExtra("CategoryType", "3");
                                    intent.putExtra("CategoryID", languageCategory.getLanguageID());
                                    intent.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }, AD_DIALOG_DELAY);
            } else {
                // A tap that skips the ad also asks for a new wall ad before opening the
                // language's videos.
                admobvscatApp = (MyVsApplication)activity.getApplication();
                admobvscatApp.createWallAd();
                Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
                intent.putExtra("CategoryType", "3");
                intent.putExtra("CategoryID", languageCategory.getLanguageID());
                intent.putExtra("CategoryName", languageCategory.getLanguageName());
                startActivity(intent);
            }
        }
    }

    /**
     * Category taps open the videos at once with no ad, passing CategoryType "1" and the
     * category's ID and name.
     */
    class CategoryClickListener implements AdapterVsCatagories.OnItemClickListener {

        public CategoryClickListener() {
        }

        @Override
        public void onItemClick(VideoVsCategory videoCategory) {

            Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
            intent.putExtra("CategoryType", "1");
            intent.putExtra("CategoryID", videoCategory.getCategory());
            intent.putExtra("CategoryName", videoCategory.getCategoryName());
            startActivity(intent);
        }
    }

    class CatagoriesScrollListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
            // Counts rows through the category layout manager, whatever RecyclerView is passed in.
            totalItemCount = linearLayoutManager.getItemCount();
            if (loading && (totalItemCount > previousTotal)) {
                loading = false;
                previousTotal = totalItemCount;
            }

        }
    }

    /**
     * The AsyncTask only enqueues the Retrofit call, which returns at once. The HTTP work and the
     * callback are handled by Retrofit, so doInBackground returns null and has no result to pass
     * on.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetCategoryvs extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            ApiVsClient.getClient(activity).create(ApiVsInterface.class).GetCategory(Pref.getTocken(activity)).enqueue(new CategoryListCallback());
            return null;
        }

        class CategoryListCallback implements Callback<CategroyVsResponse> {
            @Override
            public void onFailure(@NonNull Call<CategroyVsResponse> call, @NonNull Throwable t) {
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<CategroyVsResponse> call, @NonNull Response<CategroyVsResponse> response) {
                if (response.body() == null) {
                    // A response with no body, such as one with an HTTP error status, is routed to
                    // onFailure, so the user sees the same connection toast and the status code is
                    // kept in the exception.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }

                // The old rows are cleared and the adapter is told before the body is checked, so
                // a rejected answer leaves the category list empty rather than showing old rows.
                if (videoCategories != null) {
                    videoCategories.clear();
                    adapterCatagories.notifyDataSetChanged();
                }

                categroyResponses.clear();
                // A success flag other than 1, or a missing data list, counts as a rejection by
                // the server.
                if (response.body().getSuccess() != 1 || response.body().getCategoryData() == null) {
                    Toast.makeText(activity,"Something wrong please try again later", Toast.LENGTH_LONG).show();

                } else {

                    Log.d("categorydata", "size="+categroyResponses.size());

                    categroyResponses.addAll(response.body().getCategoryData());
                    // Each raw category becomes a VideoVsCategory row; its counter is turned into
                    // a String, so a counter of 12 is stored as "12".
                    for (int i = 0; i < categroyResponses.size(); i++) {
                        VideoVsCategory videoCategory = new VideoVsCategory();
                        videoCategory.setCategory(categroyResponses.get(i).getCategoryID());
                        videoCategory.setCategoryIcon(categroyResponses.get(i).getIconPath());
                        videoCategory.setCategoryName(categroyResponses.get(i).getCategoryName());
                        videoCategory.setTotalVideo(String.valueOf(categroyResponses.get(i).getCategoryCounter()));
                        videoCategories.add(videoCategory);
                    }
                    // One notify after the loop redraws the list with all the new rows.
                    adapterCatagories.notifyDataSetChanged();
                }

            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetLanguageLIst extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Enqueues the language request the same way as the category task; the callback below
            // does the work.
            ApiVsClient.getClient(activity).create(ApiVsInterface.class).GetLanguageList(Pref.getTocken(activity)).enqueue(new LanguageListCallback());
            return null;
        }

        class LanguageListCallback implements Callback<LanguageVsCategoryResponse> {
            @Override
            public void onFailure(@NonNull Call<LanguageVsCategoryResponse> call, @NonNull Throwable t) {
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<LanguageVsCategoryResponse> call, @NonNull Response<LanguageVsCategoryResponse> response) {

                // Only successful HTTP responses are handled; any other status keeps the current
                // language rows and shows no message.
                if (response.isSuccessful()) {
                    // Clears the old rows before the flag check, so a rejected answer leaves the
                    // language grid empty.
                    if (languageCategories != null) {
                        languageCategories.clear();
                        adapterLanguage.notifyDataSetChanged();
                    }
                    languageDatas.clear();
                    if ((response.body().getSuccess() != 1) || (response.body().getLanguageData() == null)) {
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    } else {
                        languageDatas.addAll(response.body().getLanguageData());
                        for (int i = 0; i < languageDatas.size(); i++) {
                            LanguageVsCategory languageCategory = new LanguageVsCategory();
                            languageCategory.setLanguageID(languageDatas.get(i).getLanguage_Id());
                            languageCategory.setLanguagePath(languageDatas.get(i).getLanguage_icon_path());
                            languageCategory.setLanguageName(languageDatas.get(i).getLanguage_name());
                            // Unlike the category mapping, the total is copied as given, with no
                            // conversion.
                            languageCategory.setTotalVideo(languageDatas.get(i).getTotal_video());
                            languageCategories.add(languageCategory);
                        }
                        adapterLanguage.notifyDataSetChanged();

                    }
                }
            }
        }
    }

}
