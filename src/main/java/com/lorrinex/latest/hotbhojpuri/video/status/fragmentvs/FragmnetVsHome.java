/*
 * Shows a home screen with a horizontal strip of tags, a spinner of filter names and a vertically
 * paged list of videos fetched from the API. onCreateView resets the paging state and enqueues the
 * filter and tag requests. When the filters arrive, FilterListCallback fills the spinner and
 * starts LoadThumbnail for page 0, and InfiniteScrollListener asks for later pages by raising cnt
 * while the loading and previousTotal gate allows it. A swipe or a spinner pick goes through
 * ThumbnailRefreshListener, which empties Videomodels and asks for page 0 again. Taps on a tag or
 * a video raise one counter kept in Pref, and every third tap shows an interstitial before the
 * next screen opens.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.lorrinex.latest.hotbhojpuri.video.status.CategoryVsVideoActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.MainNewVsActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.MyVsApplication;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.WatchVsVideoActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsLanguage;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsVideo;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.FilterVs;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.FilterVsData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.FilterVsResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageVsCategory;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageVsCategoryResponse;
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
 * The host activity is captured once in onCreate and then used by the API client, the Toasts and
 * the Intents below, including inside network callbacks that run after the call that started them
 * has returned.
 */
public class FragmnetVsHome extends Fragment {

    /**
     * Null until onCreateView runs, which is why the public onsrollingup checks it before
     * scrolling.
     */
    private RecyclerView recyclerViewhomes;
    /**
     * Read by InfiniteScrollListener on each scroll event for the item count and the first and
     * last visible positions, so it must be the manager attached to recyclerViewhomes.
     */
    private LinearLayoutManager linearLayoutManager;
    private Activity activity;
    /**
     * Built once per view over languageCategories; TagListCallback fills that same list in place
     * and then notifies this adapter.
     */
    private AdapterVsLanguage adapterLanguage;
    /**
     * Hidden while the first item is fully visible and shown otherwise, as decided in
     * InfiniteScrollListener.
     */
    private FloatingActionButton floating_home_recyclerview_up;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Backs fragmentVideoAdapter. Both page callbacks append to it and a refresh clears it; it is
     * changed in place and followed by notifyDataSetChanged, never replaced by a new list.
     */
    private ArrayList<VideoVsmodel> Videomodels = new ArrayList<>();
    /**
     * Zero-based page number sent as the last argument of GetAllThumbnailDetails. It is 0 after
     * onCreateView and after each refresh, rises by one for each scroll-triggered page, and also
     * picks which loading animation LoadThumbnail shows.
     */
    private int cnt = 0;


    /**
     * Paging gate: true means a page was asked for and the list has not yet grown past
     * previousTotal, so no further page is requested.
     */
    private boolean loading = true;
    /**
     * Refreshed from the layout manager on every scroll event and compared against previousTotal
     * and visibleThreshold.
     */
    private int totalItemCount, lastVisibleItem;


    /**
     * Tag entries shown in the horizontal strip, rebuilt from languageDatas on each successful tag
     * response.
     */
    private List<LanguageVsCategory> languageCategories = new ArrayList<>();
    private List<FilterVs> Filters = new ArrayList<>();
    /**
     * Item count seen when the gate last opened. With a first page of 10 items, 10 > 1 opens the
     * gate and previousTotal becomes 10; the next page of 10 brings the count to 20 > 10 and opens
     * it again. A first page holding a single item leaves the gate closed, since 1 > 1 is false.
     */
    private int previousTotal = 1;


    /**
     * Raw tag entries from the last tag response, copied into languageCategories.
     */
    private List<LanguageData> languageDatas = new ArrayList<>();
    /**
     * Raw filter entries from the last filter response; their names go into filter.
     */
    private List<FilterVsData> filterDatas = new ArrayList<>();
    /**
     * Scratch list holding only the raw items of the page being handled; each page callback clears
     * it before copying its items into Videomodels.
     */
    private List<ThumbVsData> thumnailReaponses = new ArrayList<>();
    private AdapterVsVideo fragmentVideoAdapter;
    /**
     * The application object; the tap handlers check isFbAdLoaded, call showFbInterstitial and set
     * a listener on its interstitialAd field, and call createWallAd on it before leaving the
     * screen.
     */
    private MyVsApplication admobvscatApp;
    /**
     * A new page is requested once the last visible position comes within this many items of the
     * end; with 20 items that happens when the last visible position reaches 15.
     */
    private int visibleThreshold = 5;
    /**
     * Shown when a page request fails or returns no body, and hidden when a successful page
     * arrives.
     */
    private RelativeLayout roulNoData;
    private Button btn_retry;
    /**
     * animation_view covers the first page and refreshes; animation_view_bottom covers later
     * pages.
     */
    private LottieAnimationView animation_view, animation_view_bottom;
    private AdView madView;
    private RewardedVideoAd mvsRewardedVideoAd;
    /**
     * Holds the filter names. The selected name is sent as the second argument of every page
     * request, and its items stay null until FilterListCallback sets them.
     */
    MaterialSpinner spinner;
    /**
     * Names handed to spinner.setItems; rebuilt on each successful filter response.
     */
    ArrayList<String> filter = new ArrayList<String>();

    /**
     * Fallback interstitial, shown when the application reports no loaded Facebook interstitial.
     */
    private StartAppAd startAppAd;
    private static final int RESULT_SETTINGS = 1;


    /**
     * Requests a rewarded video with the ad unit id taken from the string resources and a request
     * that adds a test device entry.
     */
    private void loadRewardedVideoAd() {
        mvsRewardedVideoAd.loadAd(getResources().getString(R.string.admob_publisher_vsreward_id),
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here rather than in onCreateView so the field is set before the view and its
        // listeners are built.
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmen_vshome, container, false);

        // A local view: the tag strip is only reached through adapterLanguage afterwards.
        RecyclerView recyclerViewlanguage = (RecyclerView) view.findViewById(R.id.recyclewrview_language_list);
        // A new StartAppAd is made for each view, so a rebuilt view gets its own fallback ad
        // object.
        startAppAd = new StartAppAd(getContext());
        spinner = (MaterialSpinner) view.findViewById(R.id.spinner);

        // The video list stays empty until the filter list arrives. Each page request needs the
        // selected filter name, and FilterListCallback starts the first page load. A view built
        // again (the tab was left and comes back) starts over from page 0 with the gate closed.
        Videomodels.clear();
        cnt = 0;
        previousTotal = 1;
        loading = true;
        new GetFilterList().execute();
        // Any pick runs the same reset as a pull-to-refresh, so the list starts again at page 0
        // for the newly selected filter name.
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {


            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                new ThumbnailRefreshListener().onRefresh();
            }
        });

        // Asks the application to prepare its wall ad and a Facebook interstitial now, so one may
        // be ready by the third tap; the tap handlers check isFbAdLoaded at show time and
        // otherwise fall back to startAppAd.
        admobvscatApp = (MyVsApplication) activity.getApplication();
        admobvscatApp.createWallAd();
        admobvscatApp.requestNewFbInterstitial();
        roulNoData = (RelativeLayout) view.findViewById(R.id.roulNoData);
        btn_retry = (Button) view.findViewById(R.id.btn_retry);
        // Retry does not re-send the requests in place: it finishes the host activity and starts
        // MainNewVsActivity, which rebuilds the screen from scratch.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().finish();
                Intent inew = new Intent(getContext(), MainNewVsActivity.class);
                startActivity(inew);

            }
        });


        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipecontainer);
        floating_home_recyclerview_up = (FloatingActionButton) view.findViewById(R.id.floating_home_recyclerview_up);
        floating_home_recyclerview_up.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
        recyclerViewhomes = (RecyclerView) view.findViewById(R.id.recyclerview_home);
        animation_view = (LottieAnimationView) view.findViewById(R.id.animation_view);
        animation_view_bottom = (LottieAnimationView) view.findViewById(R.id.animation_view_bottom);

        // Only the LinearLayoutManager created next stays in the field and is attached, giving a
        // single vertical column.
        linearLayoutManager = new GridLayoutManager(activity, 1);
        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerViewhomes.setLayoutManager(linearLayoutManager);
        recyclerViewhomes.getItemAnimator().setChangeDuration(0);
        // Reads back the manager just attached, so the field and the RecyclerView share one
        // instance for the scroll checks.
        linearLayoutManager = (LinearLayoutManager) recyclerViewhomes.getLayoutManager();
        // The tag request is independent of the filter request, and their responses may arrive in
        // either order.
        new GetTagList().execute();
        recyclerViewlanguage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // OnclickTags receives the tapped LanguageVsCategory and reads its id and name for the
        // category screen.
        adapterLanguage = new AdapterVsLanguage(activity, languageCategories, new OnclickTags());

        recyclerViewlanguage.setItemAnimator(new DefaultItemAnimator());
        recyclerViewlanguage.setAdapter(adapterLanguage);


        fragmentVideoAdapter = new AdapterVsVideo(activity, Videomodels, new VideoItemClickListener());
        // Tells RecyclerView that item ids from AdapterVsVideo identify the same video across
        // notifyDataSetChanged calls.
        fragmentVideoAdapter.setHasStableIds(true);
        recyclerViewhomes.setItemAnimator(new DefaultItemAnimator());
        recyclerViewhomes.setAdapter(fragmentVideoAdapter);

        activity.setTitle("Video");

        // Swipes and spinner picks share ThumbnailRefreshListener, while scroll paging goes
        // through LoadThumbnail; both paths append to Videomodels.
        swipeRefreshLayout.setOnRefreshListener(new ThumbnailRefreshListener());
        recyclerViewhomes.addOnScrollListener(new InfiniteScrollListener());
        floating_home_recyclerview_up.setOnClickListener(new ScrollToTopClickListener());

        return view;
    }


    /**
     * Delay in milliseconds before the progress dialog and ad are shown after every third tap;
     * both tap handlers use it.
     */
    private final int AD_DIALOG_DELAY = 100;

    /**
     * Reloads page 0 for the selected filter through RefreshThumbnailCallback instead of
     * LoadThumbnail, so only the top animation is shown and the paging gate is reset here rather
     * than in the callback.
     */
    class ThumbnailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            if (Config.isConnected(activity)) {
                // Without a filter list (not loaded yet, or failed) there is no filter name to
                // ask for, so the list is kept.
                if (spinner.getItems() == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // A swipe leaves the indicator spinning; it is stopped at once and the FAB hidden,
                // because the top Lottie animation shows progress instead.
                if (swipeRefreshLayout.isRefreshing()) {
                    floating_home_recyclerview_up.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);

                }
                if (thumnailReaponses != null)
                    thumnailReaponses.clear();
                // A refresh empties the list and puts the paging baseline back to 1. The scroll
                // gate is closed, and reopens once the fresh first page brings the count above 1.
                previousTotal = 1;
                loading = true;
                Videomodels.clear();
                fragmentVideoAdapter.notifyDataSetChanged();

                animation_view.setVisibility(View.VISIBLE);

                // Reset before the call so page 0 is requested and the next scroll load asks for
                // page 1.
                cnt = 0;
                // Sends the token from Pref, the name at the selected spinner index and page 0;
                // the result is appended to the list that was just emptied.
                ApiVsClient.getClient(activity).create(ApiVsInterface.class).GetAllThumbnailDetails(Pref.getTocken(activity), String.valueOf(spinner.getItems().get(spinner.getSelectedIndex())), cnt).enqueue(new RefreshThumbnailCallback());
            } else {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * RefreshThumbnailCallback appends items only when the page is non-empty, and it only
         * hides the top animation. The bottom animation is left as it is; the no-data layout is
         * shown when the request fails and hidden when the page arrives.
         */
        class RefreshThumbnailCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {
                // The list was emptied in onRefresh, so a failure here leaves it empty with the
                // no-data layout on screen.
                animation_view.setVisibility(View.GONE);
                roulNoData.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull Response<ThumnailVsResponse> response) {
                // A response without a body, such as a 500 status, is sent to onFailure with the
                // message "HTTP 500", so it shows the no-data layout like a network error.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                Log.d("pagenum", "number=" + cnt);
                // The server marks a usable page with success 1; any other value counts as an
                // error.
                int success = response.body().getSuccess();
                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }
                if (success == 1) {
                    // The indicator may have been set again by another swipe while the request
                    // ran, so it is stopped here too.
                    if (swipeRefreshLayout.isRefreshing()) {
                        floating_home_recyclerview_up.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // An empty page adds nothing, yet still hides the animation and the no-data
                    // layout below, leaving an empty list.
                    if (response.body().getThumbData() != null && response.body().getThumbData().size() > 0) {
                        thumnailReaponses.addAll(response.body().getThumbData());
                        // Each raw item is copied field by field into a VideoVsmodel; those fields
                        // are what the adapter shows and what VideoItemClickListener later puts
                        // into the watch screen's Intent.
                        for (int i = 0; i < thumnailReaponses.size(); i++) {
                            VideoVsmodel videomodel = new VideoVsmodel();
                            videomodel.setVideoThumbnailPath(thumnailReaponses.get(i).getVideothumbpath());
                            videomodel.setWShare(thumnailReaponses.get(i).getWvideoshare());
                            videomodel.setView(thumnailReaponses.get(i).getVideoview());
                            videomodel.setShare(thumnailReaponses.get(i).getVideoshare());
                            videomodel.setVideoTitle(thumnailReaponses.get(i).getVideotitle());
                            videomodel.setLike(thumnailReaponses.get(i).getVideolike());
                            videomodel.setVideoID(thumnailReaponses.get(i).getVideoid());
                            videomodel.setVideoPath(thumnailReaponses.get(i).getVideooriginalpath());
                            videomodel.setDownload(thumnailReaponses.get(i).getVideodownload());
                            videomodel.setVideoTag(thumnailReaponses.get(i).getVideotag());
                            Videomodels.add(videomodel);
                        }
                        // One full notify after the whole page is added, rather than one per item.
                        fragmentVideoAdapter.notifyDataSetChanged();

                    }
                    animation_view.setVisibility(View.GONE);
                    roulNoData.setVisibility(View.GONE);

                } else {
                    // The list stays empty and the no-data layout keeps its current visibility;
                    // only a message is shown.
                    animation_view.setVisibility(View.GONE);
                    Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }


            }
        }
    }

    /**
     * Both this listener and outside callers go through onsrollingup.
     */
    class ScrollToTopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onsrollingup();
        }
    }

    /**
     * After the smooth scroll reaches item 0, InfiniteScrollListener sees the first item fully
     * visible and hides the FAB.
     */
    public void onsrollingup() {
        if (recyclerViewhomes != null) {
            recyclerViewhomes.smoothScrollToPosition(0);
        }
    }

    /**
     * Runs on every scroll. RecyclerView also calls onScrolled with dx and dy of 0 after a layout
     * change, so a page that arrives can open the gate and, if the list is short, ask for the next
     * page without any user scroll.
     */
    class InfiniteScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Log.d("pagenum", "number=" + cnt);
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                floating_home_recyclerview_up.hide();
            } else {
                floating_home_recyclerview_up.show();
            }
            // The count includes every item appended so far by both page paths.
            totalItemCount = linearLayoutManager.getItemCount();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // The gate opens only when the list has grown since the last request. An empty page
            // leaves the count at previousTotal, so loading stays true and no further page is
            // asked for until a refresh or a rebuilt view resets the state.
            if (loading && totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
            // With 20 items and the last visible position at 15, 20 <= 20 holds and page cnt + 1
            // is requested.
            if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                // Raised before the request because LoadThumbnail reads cnt both to choose its
                // animation and as the page number; any value above 0 selects the bottom
                // animation.
                cnt = cnt + 1;
                if (Config.isConnected(activity)) {
                    // Asks for the next page under the filter name now selected in the spinner.
                    new LoadThumbnail().execute(String.valueOf(spinner.getItems().get(spinner.getSelectedIndex())));
                } else {
                    Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
                    animation_view.setVisibility(View.GONE);
                    // No page was asked for, so the gate stays open and the same page is asked
                    // for on a later scroll.
                    cnt = cnt - 1;
                    return;
                }
                // The gate closes once a request is sent. It reopens only after the item count
                // grows past previousTotal.
                loading = true;

            }
        }
    }

    //onitemclick when select tag
    class OnclickTags implements AdapterVsLanguage.OnItemClickListener {

        @Override
        public void onItemClick(final LanguageVsCategory languageCategory) {
            // The counter is raised first and read back, so the ad falls on counts 3, 6, 9 and so
            // on.
            Pref.setHomeInterstial(getContext(), Pref.getHomeInterstial(getContext()) + 1);
            if (Pref.getHomeInterstial(getContext()) % 3 == 0) {
                // The ad is shown after a delay of AD_DIALOG_DELAY milliseconds (100).
                // Meanwhile a progress dialog titled "Showing AdVs..." is raised inside the posted
                // runnable.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The screen was left before the delay ran out.
                        if (!isAdded()) {
                            return;
                        }


                        // The dialog is sized from the popup_width and popup_height dimensions and
                        // stays up until one of the ad callbacks below dismisses it.
                        final Dialog dialog = new Dialog(getContext());
                        dialog.setContentView(R.layout.custom_vsprogress);
                        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
                        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
                        dialog.getWindow().setLayout(width, height);
                        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                        tv_title.setText("Showing AdVs...");
                        dialog.show();

                        // Only when the application reports a loaded Facebook interstitial is it
                        // used; otherwise the StartApp ad below is shown.
                        if (admobvscatApp.isFbAdLoaded()) {
                            // This counter in Pref is raised only on the Facebook path of a tag
                            // tap.
                            Pref.setInterstitialCount(getContext(), Pref.getInterstitialCount(getContext()) + 1);
                            admobvscatApp.showFbInterstitial();
                            // The listener set here decides where the user goes once the ad ends,
                            // so the navigation follows this tap's category.
                            admobvscatApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {

                                    // The category screen opens only after the interstitial is
                                    // dismissed or reports an error. The other callbacks only close
                                    // the progress dialog.
                                    dialog.dismiss();
                                    Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
                                    // Every path out of a tag tap sends CategoryType "3" with the
                                    // tapped tag's id and name.
                                    intent.putExtra("CategoryType", "3");
                                    intent.putExtra("CategoryID", languageCategory.getLanguageID());
                                    intent.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    dialog.dismiss();
                                    Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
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

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // Both adHidden and adNotDisplayed open the category screen, so the
                            // user moves on whether or not the StartApp ad appears; adDisplayed
                            // and adClicked only close the dialog.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                    dialog.dismiss();
                                    // The wall ad is prepared again before leaving, as on the path
                                    // without an ad.
                                    admobvscatApp = (MyVsApplication) activity.getApplication();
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
                                    admobvscatApp = (MyVsApplication) activity.getApplication();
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
                // On taps that are not a multiple of three, the wall ad is prepared and the
                // category screen opens at once.
                admobvscatApp = (MyVsApplication) activity.getApplication();
                admobvscatApp.createWallAd();

                Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
                intent.putExtra("CategoryType", "3");
                intent.putExtra("CategoryID", languageCategory.getLanguageID());
                intent.putExtra("CategoryName", languageCategory.getLanguageName());
                startActivity(intent);
            }
        }
    }

    //onitem ckick when click video thumbnail
    class VideoItemClickListener implements AdapterVsVideo.OnItemClickListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(final VideoVsmodel videomodel) {
            // Same shared counter as OnclickTags, so taps on either list count toward the
            // third-tap ad.
            Pref.setHomeInterstial(getContext(), Pref.getHomeInterstial(getContext()) + 1);
            if (Pref.getHomeInterstial(getContext()) % 3 == 0) {
                Log.d("setHomeInterstial", "setHomeInterstial=" + Pref.getHomeInterstial(getContext()));
                // Like the tag path, the ad waits AD_DIALOG_DELAY milliseconds and does nothing if
                // the fragment is no longer added by then.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The screen was left before the delay ran out.
                        if (!isAdded()) {
                            return;
                        }
                        // The progress dialog stays up until a Facebook ad callback dismisses it.
                        final Dialog dialog = new Dialog(getContext());
                        dialog.setContentView(R.layout.custom_vsprogress);
                        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
                        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
                        dialog.getWindow().setLayout(width, height);
                        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                        tv_title.setText("Showing AdVs...");
                        dialog.show();


                        if (admobvscatApp.isFbAdLoaded()) {
                            admobvscatApp.showFbInterstitial();
                            // Dismissal and error both open the watch screen; onAdLoaded,
                            // onAdClicked and onInterstitialDisplayed only close the dialog.
                            admobvscatApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    dialog.dismiss();
                                    admobvscatApp = (MyVsApplication) activity.getApplication();
                                    admobvscatApp.createWallAd();
                                    // Every path out of a video tap passes the same extras: video
                                    // path, fragmenthome 0, title, thumbnail path, view, like,
                                    // download, share and WhatsApp-share counts, id and tag.
                                    Intent in = new Intent(activity, WatchVsVideoActivity.class);
                                    in.putExtra("Videopath", videomodel.getVideoPath());
                                    in.putExtra("fragmenthome", 0);
                                    in.putExtra("videotitle", videomodel.getVideoTitle());
                                    in.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                    in.putExtra("videoview", videomodel.getView());
                                    in.putExtra("videoid", videomodel.getVideoID());
                                    in.putExtra("videolike", videomodel.getLike());
                                    in.putExtra("videodownload", videomodel.getDownload());
                                    in.putExtra("videoshare", videomodel.getShare());
                                    in.putExtra("videowshare", videomodel.getWShare());
                                    in.putExtra("videotag", videomodel.getVideoTag());
                                    startActivity(in);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    dialog.dismiss();
                                    Intent in = new Intent(activity, WatchVsVideoActivity.class);
                                    in.putExtra("Videopath", videomodel.getVideoPath());
                                    in.putExtra("fragmenthome", 0);
                                    in.putExtra("videotitle", videomodel.getVideoTitle());
                                    in.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                    in.putExtra("videoview", videomodel.getView());
                                    in.putExtra("videoid", videomodel.getVideoID());
                                    in.putExtra("videolike", videomodel.getLike());
                                    in.putExtra("videodownload", videomodel.getDownload());
                                    in.putExtra("videoshare", videomodel.getShare());
                                    in.putExtra("videowshare", videomodel.getWShare());
                                    in.putExtra("videotag", videomodel.getVideoTag());
                                    startActivity(in);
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

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // Here the progress dialog is dismissed before the StartApp ad is
                            // requested, so it is not on screen while that ad shows.
                            dialog.dismiss();
                            // adHidden and adNotDisplayed both open the watch screen, so it opens
                            // whether or not the StartApp ad is shown.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                    dialog.dismiss();
                                    admobvscatApp = (MyVsApplication) activity.getApplication();
                                    admobvscatApp.createWallAd();
                                    Intent in = new Intent(activity, WatchVsVideoActivity.class);
                                    in.putExtra("Videopath", videomodel.getVideoPath());
                                    in.putExtra("fragmenthome", 0);
                                    in.putExtra("videotitle", videomodel.getVideoTitle());
                                    in.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                    in.putExtra("videoview", videomodel.getView());
                                    in.putExtra("videoid", videomodel.getVideoID());
                                    in.putExtra("videolike", videomodel.getLike());
                                    in.putExtra("videodownload", videomodel.getDownload());
                                    in.putExtra("videoshare", videomodel.getShare());
                                    in.putExtra("videowshare", videomodel.getWShare());
                                    in.putExtra("videotag", videomodel.getVideoTag());
                                    startActivity(in);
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
                                    admobvscatApp = (MyVsApplication) activity.getApplication();
                                    admobvscatApp.createWallAd();
                                    Intent in = new Intent(activity, WatchVsVideoActivity.class);
                                    in.putExtra("Videopath", videomodel.getVideoPath());
                                    in.putExtra("fragmenthome", 0);
                                    in.putExtra("videotitle", videomodel.getVideoTitle());
                                    in.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                    in.putExtra("videoview", videomodel.getView());
                                    in.putExtra("videoid", videomodel.getVideoID());
                                    in.putExtra("videolike", videomodel.getLike());
                                    in.putExtra("videodownload", videomodel.getDownload());
                                    in.putExtra("videoshare", videomodel.getShare());
                                    in.putExtra("videowshare", videomodel.getWShare());
                                    in.putExtra("videotag", videomodel.getVideoTag());
                                    startActivity(in);
                                }
                            });
                        }


                    }
                }, AD_DIALOG_DELAY);
            } else {
                // Taps that are not a multiple of three open the watch screen directly after
                // preparing the wall ad.
                admobvscatApp = (MyVsApplication) activity.getApplication();
                admobvscatApp.createWallAd();
                Intent in = new Intent(activity, WatchVsVideoActivity.class);
                in.putExtra("Videopath", videomodel.getVideoPath());
                in.putExtra("fragmenthome", 0);
                in.putExtra("videotitle", videomodel.getVideoTitle());
                in.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                in.putExtra("videoview", videomodel.getView());
                in.putExtra("videoid", videomodel.getVideoID());
                in.putExtra("videolike", videomodel.getLike());
                in.putExtra("videodownload", videomodel.getDownload());
                in.putExtra("videoshare", videomodel.getShare());
                in.putExtra("videowshare", videomodel.getWShare());
                in.putExtra("videotag", videomodel.getVideoTag());
                startActivity(in);
            }


        }
    }

    /**
     * doInBackground only enqueues the Retrofit call and returns null; the result is handled in
     * TagListCallback.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetTagList extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... args) {
            // Sends the token from Pref with the tag request.
            ApiVsClient.getClient(activity).create(ApiVsInterface.class).GetHomeTagList(Pref.getTocken(activity)).enqueue(new TagListCallback());
            return null;
        }

        class TagListCallback implements Callback<LanguageVsCategoryResponse> {

            @Override
            public void onFailure(@NonNull Call<LanguageVsCategoryResponse> call, @NonNull Throwable t) {
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<LanguageVsCategoryResponse> call, @NonNull Response<LanguageVsCategoryResponse> response) {


                // Only a successful HTTP status is handled; other statuses leave the strip as it
                // is and show no message.
                if (response.isSuccessful()) {


                    // The strip is emptied before the body is checked, so a response with a
                    // success flag other than 1 leaves it empty.
                    if (languageCategories != null) {
                        languageCategories.clear();
                        adapterLanguage.notifyDataSetChanged();
                    }

                    languageDatas.clear();

                    // A success flag of 1 with a non-null list is needed; a success with a null
                    // list is treated like a failure.
                    if (response.body().getSuccess() == 1 && response.body().getLanguageData() != null) {
                        languageDatas.addAll(response.body().getLanguageData());
                        // Each raw entry becomes a LanguageVsCategory with id, icon path, name and
                        // total video count; OnclickTags later reads the id and name.
                        for (int i = 0; i < languageDatas.size(); i++) {
                            LanguageVsCategory languageCategory = new LanguageVsCategory();
                            languageCategory.setLanguageID(languageDatas.get(i).getLanguage_Id());
                            languageCategory.setLanguagePath(languageDatas.get(i).getLanguage_icon_path());
                            languageCategory.setLanguageName(languageDatas.get(i).getLanguage_name());
                            languageCategory.setTotalVideo(languageDatas.get(i).getTotal_video());
                            languageCategories.add(languageCategory);
                        }
                        adapterLanguage.notifyDataSetChanged();
                    } else {
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
    }

    /**
     * doInBackground only enqueues the filter request; the spinner and the first page load follow
     * from FilterListCallback.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetFilterList extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... args) {
            // Sends the token from Pref with the filter request.
            ApiVsClient.getClient(activity).create(ApiVsInterface.class).GetHomeFilterList(Pref.getTocken(activity)).enqueue(new FilterListCallback());
            return null;
        }

        class FilterListCallback implements Callback<FilterVsResponse> {

            @Override
            public void onFailure(@NonNull Call<FilterVsResponse> call, @NonNull Throwable t) {
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<FilterVsResponse> call, @NonNull Response<FilterVsResponse> response) {

                // Only a successful HTTP status is handled; otherwise the spinner keeps no items,
                // refreshes return early and no page is loaded.
                if (response.isSuccessful()) {

                    if (filterDatas != null) {
                        filterDatas.clear();

                    }
                    filterDatas.clear();
                    if (response.body().getSuccess() == 1 && response.body().getFilterData() != null) {
                        filterDatas.addAll(response.body().getFilterData());
                        filter.clear();
                        for (int i = 0; i < filterDatas.size(); i++) {
                            // filter is emptied above, so it holds the names of the latest
                            // successful filter response only.
                            filter.add(filterDatas.get(i).getFilterName());
                        }

                        // Index 0 is made the default selection, so its name is the one sent for
                        // the first page.
                        spinner.setItems(filter);
                        spinner.setSelectedIndex(0);

                        // This is the first page load for the default filter at index 0. cnt is 0
                        // here, as onCreateView set it.
                        new LoadThumbnail().execute(String.valueOf(spinner.getItems().get(spinner.getSelectedIndex())));
                    } else {
                        // Without a filter list no page is ever requested, so the video list stays
                        // empty.
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadThumbnail extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                Log.d("filterstring", "a=" + params[0]);
            } catch (Exception e) {
                Log.d("filterstring", "a=" + e);
            }
            // Each call builds a new client and service and enqueues the page request with the
            // token, filter name and page number.
            ApiVsClient.getClient(activity).create(ApiVsInterface.class).GetAllThumbnailDetails(Pref.getTocken(activity), params[0], cnt).enqueue(new LoadThumbnailCallback());
            return null;
        }

        @Override
        protected void onPreExecute() {
            // The top animation is shown for the first page and the bottom one for later pages. For
            // example, with cnt 0 only animation_view is visible, and with cnt 2 only
            // animation_view_bottom is.
            LottieAnimationView view = (cnt == 0) ? animation_view : animation_view_bottom;
            view.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        class LoadThumbnailCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {
                // Both animations are hidden because either one may have been shown, depending on
                // cnt.
                animation_view_bottom.setVisibility(View.GONE);
                animation_view.setVisibility(View.GONE);
                roulNoData.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull Response<ThumnailVsResponse> response) {
                // A response without a body is handled like a network failure, showing the no-data
                // layout and the "Server Not Connected" message.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                Log.d("pagenum", "number=" + cnt);
                int success = response.body().getSuccess();
                // Cleared so only this page's raw items are copied below.
                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }
                // Success hides both animations and the no-data layout whichever page this was.
                if (success == 1) {

                    roulNoData.setVisibility(View.GONE);
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);

                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }


                    // Items are appended after those already listed, so page 2 follows page 1; an
                    // empty page adds nothing, and the scroll gate then stays closed.
                    if (response.body().getThumbData() != null) {
                        thumnailReaponses.addAll(response.body().getThumbData());
                        for (int i = 0; i < thumnailReaponses.size(); i++) {
                            VideoVsmodel videomodel = new VideoVsmodel();
                            videomodel.setVideoThumbnailPath(thumnailReaponses.get(i).getVideothumbpath());
                            videomodel.setWShare(thumnailReaponses.get(i).getWvideoshare());
                            videomodel.setView(thumnailReaponses.get(i).getVideoview());
                            videomodel.setShare(thumnailReaponses.get(i).getVideoshare());
                            videomodel.setVideoTitle(thumnailReaponses.get(i).getVideotitle());
                            videomodel.setLike(thumnailReaponses.get(i).getVideolike());
                            videomodel.setVideoID(thumnailReaponses.get(i).getVideoid());
                            videomodel.setVideoPath(thumnailReaponses.get(i).getVideooriginalpath());
                            videomodel.setDownload(thumnailReaponses.get(i).getVideodownload());
                            videomodel.setVideoTag(thumnailReaponses.get(i).getVideotag());
                            // Appended to the list the adapter shows, growing the item count that
                            // InfiniteScrollListener compares with previousTotal.
                            Videomodels.add(videomodel);
                        }
                        fragmentVideoAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The list is left as it is with no message; the item count does not grow, so
                    // the gate stays closed.
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);
                }

            }
        }
    }

}
