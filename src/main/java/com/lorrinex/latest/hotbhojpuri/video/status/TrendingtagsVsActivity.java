/*
 * Shows the popular tags from the server in a two-column grid, with a banner ad below it. onCreate
 * sets up the toolbar and the grid, then starts GetTrending, which enqueues a Retrofit request.
 * The response callback copies each returned TrendingVsData into a TrendingVsCategory in
 * trendingCategories, the same list instance adapterTrending displays, and then refreshes the
 * adapter. The loading animation stays visible from the start of the request until either callback
 * runs. Tapping a tag opens CategoryVsVideoActivity with that tag's ID and name.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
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
import com.startapp.android.publish.ads.banner.Banner;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsLanguage;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsTrending;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageVsCategory;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.TrendingVsCategory;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.TrendingVsData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.TrendingVsResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsClient;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsInterface;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TrendingtagsVsActivity extends AppCompatActivity {
    private AdapterVsTrending adapterTrending;
    /**
     * Raw tag items from the latest response; each successful response clears it before refilling
     * it.
     */
    private List<TrendingVsData> trendingDatas = new ArrayList<>();
    private GridView gridView;
    private LinearLayoutManager linearLayoutManager;
    private AdapterVsLanguage adapterLanguage;
    private LottieAnimationView animation_view;
    private List<LanguageVsCategory> languageCategories = new ArrayList<>();
    private List<LanguageData> languageDatas = new ArrayList<>();

    /**
     * loading starts true and previousTotal starts at 1, while totalItemCount starts at 0; only
     * TrendingTagsScrollListener reads or writes these three.
     */
    private boolean loading = true;
    private int totalItemCount, previousTotal = 1;

    @Override
    public void onBackPressed() {
        TrendingtagsVsActivity.this.finish();
        super.onBackPressed();
    }

    /**
     * The adapter holds this exact list, so anything appended here shows after
     * notifyDataSetChanged.
     */
    private List<TrendingVsCategory> trendingCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_vstrending);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The up arrow set below is handled in onOptionsItemSelected, where android.R.id.home
        // finishes the activity.
        toolbar.setTitle("Popular #Tags");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview_menu_fragment);
        animation_view = findViewById(R.id.animation_view);
        RecyclerView recyclerView2 = findViewById(R.id.recyclewrview_language_list);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(TrendingtagsVsActivity.this, 2);
        // The field is typed LinearLayoutManager but holds a two-span GridLayoutManager, which is
        // a subclass; the scroll listener reads its item count.
        linearLayoutManager = new GridLayoutManager(TrendingtagsVsActivity.this, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The request only enqueues a Retrofit call. Its callback runs on the main thread after
        // onCreate has returned, so adapterTrending is assigned by the time onResponse uses it.
        new GetTrending().execute();
        adapterTrending = new AdapterVsTrending(this, trendingCategories, new TagItemClickListener());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterTrending);
        recyclerView.addOnScrollListener(new TrendingTagsScrollListener());
        // The AdView is added to adContainer at once, while the fallback Banner starts hidden and
        // is only shown if the AdView reports an error.
        final AdView adView = new AdView(getApplicationContext(), getString(R.string.ad_banner_fb), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.adview2);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.addView(adView);
        final Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner1);
        startAppBanner.hideBanner();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On a load error the empty container is collapsed so the fallback Banner takes
                // its place.
                adContainer.setVisibility(View.GONE);
                startAppBanner.showBanner();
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
        });
        // Loading starts only after the listener is attached, so an error during loading reaches
        // onError.
        adView.loadAd();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    private class GetTrending extends AsyncTask<String, Integer, String>{
        protected String doInBackground(String... arg) {
            ApiVsInterface apiVsInterface =
                    ApiVsClient.getClient(TrendingtagsVsActivity.this).create(ApiVsInterface.class);
            // The token comes from Pref, where the splash screen stores the value it reads from
            // remote config.
            Call<TrendingVsResponse> call = apiVsInterface.GetTrending(Pref.getTocken(TrendingtagsVsActivity.this));
            call.enqueue(new TrendingResponseCallback());
            return null;
        }

        /**
         * Runs on the main thread before doInBackground, so the animation shows before the request
         * is even enqueued.
         */
        protected void onPreExecute() {
            TrendingtagsVsActivity.this.animation_view.setVisibility(View.VISIBLE);
        }

        class TrendingResponseCallback implements retrofit2.Callback<TrendingVsResponse> {

            public void onResponse(@NonNull Call<TrendingVsResponse> call, @NonNull final Response<TrendingVsResponse> response) {
                TrendingtagsVsActivity.this.animation_view.setVisibility(View.GONE);

                if (trendingDatas != null) {
                    trendingDatas.clear();
                }

                // A body is used only when it exists, its success code equals 1 and it carries tag
                // data. Retrofit returns a null body for non-2xx HTTP statuses, so those cases
                // reach the toast too.
                if (response.body() != null && response.body().getSuccess() == 1 && response.body().getTagData() != null) {
                    trendingDatas.addAll(response.body().getTagData());
                    // Each TrendingVsData is copied field by field (ID, icon path, name, counter)
                    // into a new TrendingVsCategory, the type the adapter binds.
                    for (int i = 0; i < trendingDatas.size(); i++) {
                        TrendingVsCategory videoCategory = new TrendingVsCategory();
                        videoCategory.setTagID(trendingDatas.get(i).getTagID());
                        videoCategory.setIconPath(trendingDatas.get(i).getIconPath());
                        videoCategory.setTagName(trendingDatas.get(i).getTagName());
                        videoCategory.setTagCounter(trendingDatas.get(i).getTagCounter());
                        // The copy goes into trendingCategories, the list the adapter was built
                        // with, so notifyDataSetChanged displays it.
                        trendingCategories.add(videoCategory);
                    }
                    adapterTrending.notifyDataSetChanged();
                } else {
                    Toast.makeText(TrendingtagsVsActivity.this, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }
            }

            /**
             * Reached when no usable HTTP response arrives, for example on a network error or a
             * body that cannot be converted.
             */
            public void onFailure(@NonNull Call<TrendingVsResponse> call, @NonNull Throwable t) {
                Toast.makeText(TrendingtagsVsActivity.this, "Server Not Connected", Toast.LENGTH_LONG).show();
                TrendingtagsVsActivity.this.animation_view.setVisibility(View.GONE);
            }
        }
    }

    class TagItemClickListener implements AdapterVsTrending.OnItemClickListener {

        /**
         * Builds the request for the video list of the tapped tag and opens it.
         */
        public void onItemClick(TrendingVsCategory videoCategory2) {
            Intent intent = new Intent(TrendingtagsVsActivity.this, CategoryVsVideoActivity.class);
            // CategoryType is passed as the string "3". CategoryID is the tag ID as an int.
            intent.putExtra("CategoryType", "3");
            intent.putExtra("CategoryID", videoCategory2.getTagID());
            intent.putExtra("CategoryName", videoCategory2.getTagName());
            startActivity(intent);
        }
    }

    /**
     * Tracks the total item count as the grid scrolls.
     */
    class TrendingTagsScrollListener extends RecyclerView.OnScrollListener {

        TrendingTagsScrollListener() {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            TrendingtagsVsActivity.this.totalItemCount = TrendingtagsVsActivity.this.linearLayoutManager.getItemCount();
            // Example: previousTotal starts at 1, so the first scroll with 20 items loaded sets
            // loading to false and previousTotal to 20. Because loading stays false after that,
            // later scrolls only refresh totalItemCount.
            if (TrendingtagsVsActivity.this.loading && TrendingtagsVsActivity.this.totalItemCount > TrendingtagsVsActivity.this.previousTotal) {
                TrendingtagsVsActivity.this.loading = false;
                TrendingtagsVsActivity.this.previousTotal = TrendingtagsVsActivity.this.totalItemCount;
            }
        }
    }

}
