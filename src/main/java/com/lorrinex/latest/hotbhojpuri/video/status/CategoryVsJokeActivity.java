/*
 * Lists the items of one category from a local database, paged ten rows at a time. The category
 * key and the title come from the intent extras "category" and "categoryname". onCreate opens the
 * database, loads the first ten rows into vsimageArry, and sets up a vertical RecyclerView. A
 * scroll listener appends the next ten rows as the end nears, using the current list size as the
 * offset. onDestroy closes the database. A Facebook banner with a StartApp fallback is shown at
 * the top.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.startapp.android.publish.ads.banner.Banner;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsCategoryJoke;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.ThumbVsData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;

import java.util.ArrayList;
import java.util.List;

public class CategoryVsJokeActivity extends AppCompatActivity {
    private static final int RESULT_SETTINGS = 1;
    private Activity activity;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerViewhomes;
    private AdapterVsCategoryJoke fragmentVideoAdapter;
    private List<VideoVsmodel> Videomodels = new ArrayList<>();
    private int cnt = 0;
    private boolean loading = true;
    private int previousTotal = 1;
    private int totalItemCount, lastVisibleItem;
    private List<ThumbVsData> thumnailReaponses = new ArrayList<>();
    /**
     * How many items before the end of the list the scroll listener starts loading the next page.
     */
    private int visibleThreshold = 6;
    private LottieAnimationView animation_view, animation_view_bottom;
    private final int AD_DIALOG_DELAY = 100;


    private MyVsApplication admobvscatApp;

    private RewardedVideoAd mvsRewardedVideoAd;
    private AdView madView;

    /**
     * Backing list shared with the adapter. Rows are only ever appended to it, and its size is the
     * OFFSET for the next page query.
     */
    private ArrayList<VideoVsmodel> vsimageArry = new ArrayList<>();
    private int count = 0;
    private SwipeRefreshLayout swipeRefreshLayout;

    private FloatingActionButton floating_home_recyclerview_up;

    private DataBaseHandler db;
    ArrayList<String> stringArrayList = new ArrayList<String>();

    MaterialSpinner spinner;
    private RelativeLayout roulNoData;

    private ArrayList<Categoryvs> imageArry = new ArrayList<Categoryvs>();


    /**
     * Closes this activity when the back key is pressed.
     */
    @Override
    public void onBackPressed() {

        finish();


        super.onBackPressed();

    }

    /**
     * Requests a rewarded video under the reward unit id from resources. mvsRewardedVideoAd must
     * already be assigned before this is called.
     */
    private void loadRewardedVideoAd() {

        mvsRewardedVideoAd.loadAd(getResources().getString(R.string.admob_publisher_vsreward_id),
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vscatagory_joke);


        getIntent();

        // The database stays open for the life of the activity, because the scroll listener
        // queries it on every paging step. It is closed in onDestroy.
        db = new DataBaseHandler(getApplicationContext());
        db.openDataBase();


        admobvscatApp = (MyVsApplication) this.getApplication();
        // Asks the application object to prepare its wall ad and a Facebook interstitial for later
        // use.
        admobvscatApp.createWallAd();
        admobvscatApp.requestNewFbInterstitial();

        roulNoData = (RelativeLayout) findViewById(R.id.roulNoData);

        // getExtras() must be non-null, so this activity has to be started with both extras set.
        String categoryname = getIntent().getExtras().getString("categoryname");
        String category = getIntent().getExtras().getString("category");
        // The string is appended to the category query, so the first page holds at most ten rows.
        // An empty result shows the no-data layout instead.
        ArrayList<VideoVsmodel> quotesCat = db.getAllQuoteBycategory(category, " LIMIT 10");
        if (quotesCat.size() > 0) {
            for (VideoVsmodel keyValue : quotesCat) {
                vsimageArry.add(keyValue);
            }
        } else {
            roulNoData.setVisibility(View.VISIBLE);
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(categoryname);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        recyclerViewhomes = (RecyclerView) findViewById(R.id.recyclerview_home);
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        animation_view_bottom = (LottieAnimationView) findViewById(R.id.animation_view_bottom);

        com.facebook.ads.AdView adView2 = new com.facebook.ads.AdView(getApplicationContext(), getString(R.string.ad_banner_fb), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adview2);
        (adContainer).setVisibility(View.VISIBLE);
        (adContainer).addView(adView2);


        com.startapp.android.publish.ads.banner.Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner1);

        startAppBanner.hideBanner();

        adView2.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                (adContainer).setVisibility(View.GONE);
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


        adView2.loadAd();


        linearLayoutManager = new GridLayoutManager(activity, 1);
        linearLayoutManager = new LinearLayoutManager(activity);
        // A vertical list. The field keeps the manager so the scroll listener can read item counts
        // and positions from it.
        recyclerViewhomes.setLayoutManager(linearLayoutManager);

        recyclerViewhomes.getItemAnimator().setChangeDuration(0);

        linearLayoutManager = (LinearLayoutManager) recyclerViewhomes.getLayoutManager();


        fragmentVideoAdapter = new AdapterVsCategoryJoke(getApplicationContext(), vsimageArry, this);
        // Stable ids must be set before setAdapter, because RecyclerView rejects the change once
        // the adapter has observers.
        fragmentVideoAdapter.setHasStableIds(true);
        recyclerViewhomes.setItemAnimator(new DefaultItemAnimator());
        recyclerViewhomes.setAdapter(fragmentVideoAdapter);


        recyclerViewhomes.addOnScrollListener(new VideoScrollListener());



    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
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

    /**
     * Runs on every scroll event. It loads the next page once the last visible position is within
     * six of the item count. For example, with 10 items and item 4 last visible, 10 <= 4 + 6
     * triggers a query for rows 10 to 19.
     */
    class VideoScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);

            totalItemCount = linearLayoutManager.getItemCount();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                // Paging is skipped when there is no network connection, even though the rows come
                // from the local database. In that case a toast is shown and the animation is
                // hidden.
                if (Config.isConnected(CategoryVsJokeActivity.this)) {
                    count = count + 50;



                    String category = getIntent().getExtras().getString("category");


                    // The offset is the list's current size, so repeated triggers near the end
                    // never fetch the same rows twice. Once the category runs out, the query
                    // returns nothing and the list stays as it is.
                    ArrayList<VideoVsmodel> quotesCatitem = db.getAllQuoteBycategory(category, " LIMIT 10 OFFSET " + vsimageArry.size());
                    if (quotesCatitem.size() > 0) {
                        for (VideoVsmodel keyValueitem : quotesCatitem) {
                            vsimageArry.add(keyValueitem);
                        }

                    }


                    // The adapter is notified after every trigger, even when no rows were added.
                    fragmentVideoAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CategoryVsJokeActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                    animation_view.setVisibility(View.GONE);
                }

                loading = true;
            }
        }
    }
}
