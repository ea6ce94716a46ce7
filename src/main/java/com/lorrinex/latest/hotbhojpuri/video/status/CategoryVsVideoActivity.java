/*
 * Shows a list of videos loaded page by page from the server, in one of three modes chosen by the
 * CategoryType extra: "1" by category id, "3" by the same id through the language request, and "4"
 * by a search tag. Each mode has its own AsyncTask, which enqueues a Retrofit call carrying the
 * page number cnt. Its callback turns the returned thumbnail records into VideoVsmodel items and
 * appends them to Videomodels, the list the adapter shows. PaginationScrollListener starts each
 * later page, sharing cnt, loading and previousTotal with the callbacks, which roll them back when
 * a later page fails. A banner falls back from the Facebook view to the StartApp one, and every
 * third connected tap passes through an interstitial before WatchVsVideoActivity opens with the
 * item's fields as extras.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsVideo;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.ThumbVsData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.ThumnailVsResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsClient;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsInterface;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paging state and the item list live in fields because the scroll listener, the click listener
 * and the Retrofit callbacks are all inner classes. On Android these all run on the main thread
 * and read or change the same values.
 */
public class CategoryVsVideoActivity extends AppCompatActivity {

    /**
     * Backing list handed to the adapter in onCreate. Callbacks only append to it and then call
     * notifyDataSetChanged, so this same instance must stay in use. Whether it is empty is what
     * tells a failed first load from a failed later page.
     */
    private List<VideoVsmodel> Videomodels = new ArrayList<>();

    private AdapterVsVideo adapterVideo;

    /**
     * Application object holding the interstitial and wall ads. The cast in onCreate requires
     * MyVsApplication to be the app's application class.
     */
    private MyVsApplication admobvscatApp;

    private LottieAnimationView animation_view, animation_view_bottom;

    /**
     * Mode selector from the intent, compared case-insensitively against "1", "3" and "4" in
     * onCreate and on every page request; any other value starts no request at all.
     */
    private String CategoryType;

    /**
     * Typed as LinearLayoutManager although a one-column GridLayoutManager is installed. The grid
     * is a subclass, so the cast and findLastVisibleItemPosition both work on it.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Made visible only when a request fails while Videomodels is still empty.
     */
    private RelativeLayout roulNoData;

    /**
     * Zero-based page number sent with each request. The tasks' onPreExecute also read it: zero
     * picks the full-screen spinner, any later page the bottom one.
     */
    private int cnt = 0;

    /**
     * Gate that blocks new page requests. It starts true because onCreate has already started page
     * 0 when the listener is attached.
     */
    private boolean loading = true;
    /**
     * Item count seen when the gate last opened. Starting at 1, the first page must bring at least
     * two items to open it: 10 items give 10 > 1, so loading turns false and this becomes 10.
     */
    private int previousTotal = 1;

    private int totalItemCount, lastVisibleItem;

    /**
     * Scratch list reused by all three callbacks: cleared at each response, filled from that
     * response's thumbnail data, then copied item by item into Videomodels.
     */
    private List<ThumbVsData> thumnailReaponses = new ArrayList<>();

    private RewardedVideoAd mvsRewardedVideoAd;

    /**
     * How close to the end the last visible item must come before the next page is requested: with
     * 20 items, reaching position 14 (20 - 6) starts it.
     */
    private int visibleThreshold = 6;
    private int CategoryID;

    /**
     * Copy of CategoryID used by the category request; the language request sends CategoryID
     * itself.
     */
    private int SendCategoryId;

    /**
     * Set only in mode "4", from the SearchTag extra, and sent as the query on every search page.
     */
    private String SearchText;

    private static final int RESULT_SETTINGS = 1;

    /**
     * Milliseconds between a qualifying tap and the building of the ad dialog.
     */
    private final int AD_DIALOG_DELAY = 100;

    /**
     * Built with the activity as its context while fields are initialised. It is shown as the
     * interstitial when the Facebook one is not loaded.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Releases the application's shared Facebook interstitial when this screen is destroyed. The
     * null check covers the case where none was ever created.
     */
    @Override
    protected void onDestroy() {
        if (admobvscatApp.interstitialAd != null) {
            admobvscatApp.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    private void loadRewardedVideoAd() {
        mvsRewardedVideoAd.loadAd(getResources().getString(R.string.admob_publisher_vsreward_id), new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    /**
     * Reads the extras, sets up the ads, toolbar and list, then starts page 0 for the chosen mode.
     * CategoryType is a required extra, since the mode switch below calls a method on it. A
     * missing CategoryID reads as 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vscatagory_video);
        Intent intent = getIntent();
        CategoryType = intent.getStringExtra("CategoryType");
        CategoryID = intent.getIntExtra("CategoryID", 0);


        admobvscatApp = (MyVsApplication) getApplication();
        // Asks the application to prepare its ads now. The tap handler later checks isFbAdLoaded
        // and uses the StartApp ad when it returns false.
        admobvscatApp.createWallAd();
        admobvscatApp.requestNewFbInterstitial();
        // The Facebook banner is shown first; the StartApp banner is hidden until this one reports
        // an error.
        AdView adView = new AdView(getApplicationContext(), getString(R.string.ad_banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adview2);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.addView(adView);

        final Banner banner = (Banner) findViewById(R.id.startAppBanner1);
        banner.hideBanner();


        // On a banner error the Facebook container collapses and the StartApp banner takes its
        // place. The other callbacks need no action.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adContainer.setVisibility(View.GONE);
                banner.showBanner();

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        adView.setAdListener(adListener);
        adView.loadAd();

        // Copied after the extras are read, so category requests carry the same id that language
        // requests send.
        SendCategoryId = CategoryID;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(intent.getStringExtra("CategoryName"));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_category_item);

        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        animation_view_bottom = (LottieAnimationView) findViewById(R.id.animation_view_bottom);
        roulNoData = findViewById(R.id.roulNoData);

        // A one-column grid lays items out as a vertical list. Reading the manager back from the
        // RecyclerView gives the same object, typed for the scroll listener.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // The adapter is given Videomodels itself, so the callbacks only need to append and then
        // call notifyDataSetChanged.
        adapterVideo = new AdapterVsVideo(getApplicationContext(), Videomodels, new VideoItemClickListener());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterVideo);

        // Starts page 0 for the chosen mode. In mode "4", SearchText is set before execute because
        // the search task reads it when it builds the call.
        if (CategoryType.equalsIgnoreCase("1")) {
            new GetAllCategoryThumbnail().execute();
        } else if (CategoryType.equalsIgnoreCase("4")) {
            SearchText = intent.getStringExtra("SearchTag");
            setTitle(SearchText);
            new GetSearchListThumnail().execute();
        } else if (CategoryType.equalsIgnoreCase("3")) {
            new GetLanguageListThumnail().execute();
        }

        // Attached after the first request starts; that request's result is what first opens the
        // gate.
        recyclerView.addOnScrollListener(new PaginationScrollListener());
    }

    /**
     * Starts the next page as the user nears the end of the list. Later pages go through the same
     * task classes as the first, with cnt as the page index.
     */
    class PaginationScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Both values are read fresh on every scroll event, so the checks below see the list
            // as it stands after the last appended page.
            totalItemCount = linearLayoutManager.getItemCount();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            // This gate reopens when the adapter holds more items than at the last request, or
            // when a request fails. So a page that adds nothing keeps further requests blocked.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // Trace: previousTotal is 10, there are 10 items and position 4 is the last visible;
            // 10 - 6 = 4 <= 4, so page cnt + 1 is requested.
            if (!loading && (totalItemCount - visibleThreshold) <= lastVisibleItem) {
                // Offline, nothing is sent and both spinners are hidden in case one is still
                // showing.
                if (!Config.isConnected(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);
                } else {
                    // cnt is raised before execute because doInBackground reads it when it builds
                    // the call.
                    cnt = cnt + 1;
                    if (CategoryType.equalsIgnoreCase("1")) {
                        new GetAllCategoryThumbnail().execute();
                    } else if (CategoryType.equalsIgnoreCase("4")) {
                        new GetSearchListThumnail().execute();
                    } else if (CategoryType.equalsIgnoreCase("3")) {
                        new GetLanguageListThumnail().execute();
                    }
                    // Only a sent request uses up a page number and closes the gate; an offline
                    // scroll leaves both, so the same page is asked for once back online.
                    loading = true;
                }
            }
        }
    }

    /**
     * Opens the tapped video, passing through an interstitial on every third connected tap. A tap
     * while offline does nothing.
     */
    class VideoItemClickListener implements AdapterVsVideo.OnItemClickListener {
        @Override
        public void onItemClick(final VideoVsmodel videomodel) {
            if (Config.isConnected(getApplicationContext())) {
                // The tap counter is read and written through Pref rather than kept in a field. A
                // stored 5 becomes 6, and 6 % 3 == 0 shows an ad; 7 and 8 then open the video
                // directly.
                Pref.setHomeInterstial(getApplicationContext(), Pref.getHomeInterstial(getApplicationContext()) + 1);
                if (Pref.getHomeInterstial(getApplicationContext()) % 3 == 0) {

                    // The dialog and ad are posted through a Handler with AD_DIALOG_DELAY rather
                    // than shown inside the click callback. The Runnable runs on the looper of the
                    // thread that handled the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The progress dialog covers the screen while the ad opens. Every ad
                            // callback dismisses it, and dismissing a dialog that is already gone
                            // has no effect.
                            final Dialog dialog = new Dialog(CategoryVsVideoActivity.this);
                            dialog.setContentView(R.layout.custom_vsprogress);
                            int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
                            int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
                            dialog.getWindow().setLayout(width, height);
                            TextView tvTitle = dialog.findViewById(R.id.tv_title);
                            tvTitle.setText("Showing AdVs...");
                            dialog.show();
                            // Facebook path: the video opens only once the ad is dismissed or
                            // reports an error, so leaving the ad leads straight into the player.
                            if (admobvscatApp.isFbAdLoaded() == true) {
                                admobvscatApp.showFbInterstitial();
                                // The listener is set on the application's shared interstitial and
                                // replaces any listener set there earlier.
                                admobvscatApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        dialog.dismiss();
                                        // The same ten extras are put at each of the four launch
                                        // sites in this listener, so a new extra must be added at
                                        // all four.
                                        Intent intentWatch = new Intent(getApplicationContext(), WatchVsVideoActivity.class);
                                        intentWatch.putExtra("Videopath", videomodel.getVideoPath());
                                        intentWatch.putExtra("videolike", videomodel.getLike());
                                        intentWatch.putExtra("videodownload", videomodel.getDownload());
                                        intentWatch.putExtra("videoshare", videomodel.getShare());
                                        intentWatch.putExtra("videowshare", videomodel.getWShare());
                                        intentWatch.putExtra("videotitle", videomodel.getVideoTitle());
                                        intentWatch.putExtra("videoid", videomodel.getVideoID());
                                        intentWatch.putExtra("videotag", videomodel.getVideoTag());
                                        intentWatch.putExtra("videoview", videomodel.getView());
                                        intentWatch.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                        startActivity(intentWatch);
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // On error the application is asked for a fresh wall ad,
                                        // and the video still opens.
                                        dialog.dismiss();
                                        admobvscatApp = (MyVsApplication) getApplication();
                                        admobvscatApp.createWallAd();
                                        Intent intentWatch = new Intent(getApplicationContext(), WatchVsVideoActivity.class);
                                        intentWatch.putExtra("Videopath", videomodel.getVideoPath());
                                        intentWatch.putExtra("videolike", videomodel.getLike());
                                        intentWatch.putExtra("videodownload", videomodel.getDownload());
                                        intentWatch.putExtra("videoshare", videomodel.getShare());
                                        intentWatch.putExtra("videowshare", videomodel.getWShare());
                                        intentWatch.putExtra("videotitle", videomodel.getVideoTitle());
                                        intentWatch.putExtra("videoid", videomodel.getVideoID());
                                        intentWatch.putExtra("videotag", videomodel.getVideoTag());
                                        intentWatch.putExtra("videoview", videomodel.getView());
                                        intentWatch.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                        startActivity(intentWatch);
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
                            } else {
                                // StartApp path: the progress dialog goes at once, and the video
                                // opens when the ad is hidden or could not be shown.
                                dialog.dismiss();
                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                        dialog.dismiss();
                                        admobvscatApp = (MyVsApplication) getApplication();
                                        admobvscatApp.createWallAd();
                                        Intent intentWatch = new Intent(getApplicationContext(), WatchVsVideoActivity.class);
                                        intentWatch.putExtra("Videopath", videomodel.getVideoPath());
                                        intentWatch.putExtra("videolike", videomodel.getLike());
                                        intentWatch.putExtra("videodownload", videomodel.getDownload());
                                        intentWatch.putExtra("videoshare", videomodel.getShare());
                                        intentWatch.putExtra("videowshare", videomodel.getWShare());
                                        intentWatch.putExtra("videotitle", videomodel.getVideoTitle());
                                        intentWatch.putExtra("videoid", videomodel.getVideoID());
                                        intentWatch.putExtra("videotag", videomodel.getVideoTag());
                                        intentWatch.putExtra("videoview", videomodel.getView());
                                        intentWatch.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                        startActivity(intentWatch);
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
                                        admobvscatApp = (MyVsApplication) getApplication();
                                        admobvscatApp.createWallAd();
                                        Intent intentWatch = new Intent(getApplicationContext(), WatchVsVideoActivity.class);
                                        intentWatch.putExtra("Videopath", videomodel.getVideoPath());
                                        intentWatch.putExtra("videolike", videomodel.getLike());
                                        intentWatch.putExtra("videodownload", videomodel.getDownload());
                                        intentWatch.putExtra("videoshare", videomodel.getShare());
                                        intentWatch.putExtra("videowshare", videomodel.getWShare());
                                        intentWatch.putExtra("videotitle", videomodel.getVideoTitle());
                                        intentWatch.putExtra("videoid", videomodel.getVideoID());
                                        intentWatch.putExtra("videotag", videomodel.getVideoTag());
                                        intentWatch.putExtra("videoview", videomodel.getView());
                                        intentWatch.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                        startActivity(intentWatch);
                                    }
                                });
                            }
                        }
                    }, AD_DIALOG_DELAY);
                } else {
                    // A tap that does not land on a multiple of three refreshes the wall ad and
                    // opens the video without any ad.
                    admobvscatApp = (MyVsApplication) getApplication();
                    admobvscatApp.createWallAd();
                    Intent intentWatch = new Intent(getApplicationContext(), WatchVsVideoActivity.class);
                    intentWatch.putExtra("Videopath", videomodel.getVideoPath());
                    intentWatch.putExtra("videolike", videomodel.getLike());
                    intentWatch.putExtra("videodownload", videomodel.getDownload());
                    intentWatch.putExtra("videoshare", videomodel.getShare());
                    intentWatch.putExtra("videowshare", videomodel.getWShare());
                    intentWatch.putExtra("videotitle", videomodel.getVideoTitle());
                    intentWatch.putExtra("videoid", videomodel.getVideoID());
                    intentWatch.putExtra("videoview", videomodel.getView());
                    intentWatch.putExtra("videotag", videomodel.getVideoTag());
                    intentWatch.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                    startActivity(intentWatch);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity; every item still goes on to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Category-mode task. It leaves the main thread only to enqueue a Retrofit call, which returns
     * at once. The result arrives later through CategoryThumbnailCallback, after the task itself
     * has finished.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetAllCategoryThumbnail extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            ApiVsInterface apiInterface = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class);
            // Request kind "CAT", with the token from Pref, the page cnt as read at this moment,
            // and SendCategoryId.
            Call<ThumnailVsResponse> call = apiInterface.GetCategoryWiseVideo(Pref.getTocken(getApplicationContext()), "CAT", cnt, SendCategoryId);
            call.enqueue(new CategoryThumbnailCallback());
            // Nothing is returned: the result is handled by the callback, not by onPostExecute.
            return null;
        }

        /**
         * Runs on the main thread before the request: page 0 shows the full-screen spinner and
         * later pages show the bottom one.
         */
        @Override
        protected void onPreExecute() {
            if (cnt == 0) {
                animation_view.setVisibility(View.VISIBLE);
            } else {
                animation_view_bottom.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        class CategoryThumbnailCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {
                // Both spinners are hidden, whichever page failed.
                animation_view.setVisibility(View.GONE);
                animation_view_bottom.setVisibility(View.GONE);
                // A failed first load shows the no-data view and leaves cnt and loading unchanged,
                // so the gate stays closed.
                if (Videomodels.isEmpty()) {
                    roulNoData.setVisibility(View.VISIBLE);
                } else {
                    // A later page failed: the list stays, and the next scroll asks for it again.
                    cnt = cnt - 1;
                    loading = false;
                }
            }

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull Response<ThumnailVsResponse> response) {
                // Retrofit gives a null body for a non-2xx response. Routing it into onFailure
                // with the status code rolls a failed page back the same way as a network error.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                int success = response.body().getSuccess();
                // Cleared so that each response is copied in on its own; Videomodels keeps the
                // earlier pages.
                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }
                // With success 1 and data present, one VideoVsmodel is appended per record, in
                // server order. With success 1 and no data, a toast shows. Any other value only
                // hides the spinners.
                if (success == 1) {
                    if (response.body().getThumbData() != null) {
                        thumnailReaponses.addAll(response.body().getThumbData());
                        roulNoData.setVisibility(View.GONE);
                        animation_view.setVisibility(View.GONE);
                        animation_view_bottom.setVisibility(View.GONE);
                        // Each server record becomes one list model, with its ten fields copied
                        // across, including the paths and counters the tap handler later passes as
                        // extras.
                        for (int i = 0; i < thumnailReaponses.size(); i++) {
                            VideoVsmodel videomodel = new VideoVsmodel();
                            videomodel.setVideoThumbnailPath(thumnailReaponses.get(i).getVideothumbpath());
                            videomodel.setWShare(thumnailReaponses.get(i).getWvideoshare());
                            videomodel.setView(thumnailReaponses.get(i).getVideoview());
                            videomodel.setShare(thumnailReaponses.get(i).getVideoshare());
                            videomodel.setLike(thumnailReaponses.get(i).getVideolike());
                            videomodel.setVideoID(thumnailReaponses.get(i).getVideoid());
                            videomodel.setVideoPath(thumnailReaponses.get(i).getVideooriginalpath());
                            videomodel.setDownload(thumnailReaponses.get(i).getVideodownload());
                            videomodel.setVideoTag(thumnailReaponses.get(i).getVideotag());
                            videomodel.setVideoTitle(thumnailReaponses.get(i).getVideotitle());
                            Videomodels.add(videomodel);
                        }
                        // The whole adapter is refreshed once per page rather than once per
                        // appended item.
                        adapterVideo.notifyDataSetChanged();
                    } else {
                        animation_view.setVisibility(View.GONE);
                        animation_view_bottom.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (thumnailReaponses != null) {
                        if (thumnailReaponses.size() == 0 && cnt == 0) {
                        }
                    }
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Language-mode task. It follows the same flow as the category task but sends request kind
     * "TAG" with CategoryID to GetLanguageVideo.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetLanguageListThumnail extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            ApiVsInterface apiInterface = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class);
            Call<ThumnailVsResponse> call = apiInterface.GetLanguageVideo(Pref.getTocken(getApplicationContext()), "TAG", cnt, CategoryID);
            call.enqueue(new LanguageThumbnailCallback());
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Page 0 shows the full-screen spinner and later pages show the bottom one.
            if (cnt == 0) {
                animation_view.setVisibility(View.VISIBLE);
            } else {
                animation_view_bottom.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        class LanguageThumbnailCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {
                animation_view.setVisibility(View.GONE);
                animation_view_bottom.setVisibility(View.GONE);
                // A failed first load shows the no-data view; cnt and loading stay as they are.
                if (Videomodels.isEmpty()) {
                    roulNoData.setVisibility(View.VISIBLE);
                } else {
                    // A later page failed: the list stays, and the next scroll asks for it again.
                    cnt = cnt - 1;
                    loading = false;
                }
            }

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull Response<ThumnailVsResponse> response) {
                // A null body, as for a non-2xx response, is handled as a failure carrying the
                // status code.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                int success = response.body().getSuccess();
                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }
                // Records are appended in server order and the adapter is refreshed once. A
                // missing data list shows a toast instead.
                if (success == 1) {
                    if (response.body().getThumbData() != null) {
                        thumnailReaponses.addAll(response.body().getThumbData());
                        animation_view.setVisibility(View.GONE);
                        animation_view_bottom.setVisibility(View.GONE);
                        for (int i = 0; i < thumnailReaponses.size(); i++) {
                            VideoVsmodel videomodel = new VideoVsmodel();
                            videomodel.setVideoThumbnailPath(thumnailReaponses.get(i).getVideothumbpath());
                            videomodel.setWShare(thumnailReaponses.get(i).getWvideoshare());
                            videomodel.setView(thumnailReaponses.get(i).getVideoview());
                            videomodel.setShare(thumnailReaponses.get(i).getVideoshare());
                            videomodel.setLike(thumnailReaponses.get(i).getVideolike());
                            videomodel.setVideoID(thumnailReaponses.get(i).getVideoid());
                            videomodel.setVideoPath(thumnailReaponses.get(i).getVideooriginalpath());
                            videomodel.setDownload(thumnailReaponses.get(i).getVideodownload());
                            videomodel.setVideoTag(thumnailReaponses.get(i).getVideotag());
                            videomodel.setVideoTitle(thumnailReaponses.get(i).getVideotitle());
                            Videomodels.add(videomodel);
                        }
                        adapterVideo.notifyDataSetChanged();
                    } else {
                        animation_view.setVisibility(View.GONE);
                        animation_view_bottom.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }
                } else {
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Search-mode task. It sends request kind "SEARCH" with SearchText, which onCreate set from
     * the SearchTag extra before page 0 started.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetSearchListThumnail extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            ApiVsInterface apiInterface = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class);
            // The token from Pref, the current page cnt and the search text make up the call.
            Call<ThumnailVsResponse> call = apiInterface.GetsearchVideo(Pref.getTocken(getApplicationContext()), "SEARCH", cnt, SearchText);
            call.enqueue(new SearchThumbnailCallback());
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Page 0 shows the full-screen spinner and later pages show the bottom one.
            if (cnt == 0) {
                animation_view.setVisibility(View.VISIBLE);
            } else {
                animation_view_bottom.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        class SearchThumbnailCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {
                animation_view.setVisibility(View.GONE);
                animation_view_bottom.setVisibility(View.GONE);
                // A failed first search shows the no-data view; cnt and loading stay as they are.
                if (Videomodels.isEmpty()) {
                    roulNoData.setVisibility(View.VISIBLE);
                } else {
                    // A later page failed: the list stays, and the next scroll asks for it again.
                    cnt = cnt - 1;
                    loading = false;
                }
            }

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull Response<ThumnailVsResponse> response) {
                // A null body, as for a non-2xx response, is handled as a failure carrying the
                // status code.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                int success = response.body().getSuccess();
                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }
                // Records are appended in server order and the adapter is refreshed once. A
                // missing data list shows a toast instead.
                if (success == 1) {
                    if (response.body().getThumbData() != null) {
                        thumnailReaponses.addAll(response.body().getThumbData());
                        animation_view.setVisibility(View.GONE);
                        animation_view_bottom.setVisibility(View.GONE);
                        for (int i = 0; i < thumnailReaponses.size(); i++) {
                            VideoVsmodel videomodel = new VideoVsmodel();
                            videomodel.setVideoThumbnailPath(thumnailReaponses.get(i).getVideothumbpath());
                            videomodel.setWShare(thumnailReaponses.get(i).getWvideoshare());
                            videomodel.setView(thumnailReaponses.get(i).getVideoview());
                            videomodel.setShare(thumnailReaponses.get(i).getVideoshare());
                            videomodel.setLike(thumnailReaponses.get(i).getVideolike());
                            videomodel.setVideoID(thumnailReaponses.get(i).getVideoid());
                            videomodel.setVideoPath(thumnailReaponses.get(i).getVideooriginalpath());
                            videomodel.setDownload(thumnailReaponses.get(i).getVideodownload());
                            videomodel.setVideoTag(thumnailReaponses.get(i).getVideotag());
                            videomodel.setVideoTitle(thumnailReaponses.get(i).getVideotitle());
                            Videomodels.add(videomodel);
                        }
                        adapterVideo.notifyDataSetChanged();
                    } else {
                        animation_view.setVisibility(View.GONE);
                        animation_view_bottom.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A result other than 1 adds nothing and only hides the spinners.
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);
                }
            }
        }
    }
}
