/*
 * Shows a paged list of video items fetched from a remote API in a RecyclerView, with a
 * swipe-to-refresh and a scroll-to-top button. onCreateView resets the paging state and starts
 * LoadThumbnail for page 0. ScrollListener asks for the next page when the last visible row comes
 * near the end of the list. A swipe refresh empties the list and fetches page 0 directly through
 * RefreshCallback. Both callbacks turn each ThumbVsData into a VideoVsmodel and append it to
 * Videomodels. The listeners and callbacks share the fields cnt (page number), loading,
 * previousTotal and the scratch list thumnailReaponses.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrinex.latest.hotbhojpuri.video.status.JokesDetailsVsActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsJokes;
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

public class FragmnetVsJokes extends Fragment {

    /**
     * Cached in onCreate and used as the context for the API client, Pref reads, toasts and the
     * adapter, so it is null until onCreate has run.
     */
    private Activity activity;

    private RecyclerView recyclerViewhomes;
    private LottieAnimationView animation_view,animation_view_bottom;
    private RelativeLayout roulNoData;
    private FloatingActionButton floating_home_recyclerview_up;
    private LinearLayoutManager linearLayoutManager;
    private AdapterVsJokes fragmentVideoAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * All rows the adapter shows. Pages are appended here, and only a swipe refresh or a view built
     * again empties it.
     */
    private ArrayList<VideoVsmodel> Videomodels = new ArrayList<>();

    /**
     * cnt is the zero-based page number passed as the third argument of GetAllThumbnailDetails.
     * totalItemCount and lastVisibleItem only hold the values read in the latest onScrolled call.
     */
    private int cnt = 0,totalItemCount,lastVisibleItem;

    /**
     * Paging gate: while true, no further page is requested. It opens only once the adapter's item
     * count passes previousTotal.
     */
    private boolean loading = true;
    /**
     * Starting at 1 means the first page opens the gate only if it brings two or more rows. A
     * first page of zero or one row leaves the gate closed, so scrolling never asks for page 1.
     */
    private int previousTotal = 1; // The total number of items in the dataset after the last load
    /**
     * Scratch list, cleared before each response is read and refilled from its getThumbData. Its
     * rows are copied into Videomodels, which is what the adapter shows.
     */
    private List<ThumbVsData> thumnailReaponses=new ArrayList<>();
    /**
     * Example: with 20 items, the next page is requested once the last visible position reaches
     * 15, since 20 <= 15 + 5.
     */
    private int visibleThreshold = 5 ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmen_vsjokes, container, false);


        roulNoData = view.findViewById(R.id.roulNoData);
        swipeRefreshLayout = view.findViewById(R.id.swipecontainer);
        floating_home_recyclerview_up = view.findViewById(R.id.floating_home_recyclerview_up);
        recyclerViewhomes = view.findViewById(R.id.recyclerview_home);
        animation_view = view.findViewById(R.id.animation_view);
        animation_view_bottom = view.findViewById(R.id.animation_view_bottom);

        //recyclerView
        linearLayoutManager = new GridLayoutManager(activity, 1);
        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerViewhomes.setLayoutManager(linearLayoutManager);
        recyclerViewhomes.getItemAnimator().setChangeDuration(0);
        linearLayoutManager = (LinearLayoutManager) recyclerViewhomes.getLayoutManager();
        // A view built again (the tab was left and comes back) starts over with the gate closed,
        // and cnt is 0 here, so this fetches the first page.
        Videomodels.clear();
        cnt = 0;
        previousTotal = 1;
        loading = true;
        // The request is only answered later through LoadCallback, by which time the adapter below
        // has been set, so the callback's notifyDataSetChanged has an adapter to update.
        new LoadThumbnail().execute();

        // The adapter is given Videomodels, the same list that both callbacks append to and that a
        // refresh clears.
        fragmentVideoAdapter = new AdapterVsJokes(activity, Videomodels, activity);
        fragmentVideoAdapter.setHasStableIds(true);
        recyclerViewhomes.setItemAnimator(new DefaultItemAnimator());
        recyclerViewhomes.setAdapter(fragmentVideoAdapter);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener());
        recyclerViewhomes.addOnScrollListener(new ScrollListener());
        floating_home_recyclerview_up.setOnClickListener(new ScrollUpClickListener());

        return view;
    }

    /**
     * recyclerViewhomes is null until onCreateView has run, so a call before then does nothing.
     */
    public void onsrollingup() {
        if (recyclerViewhomes != null) {
            recyclerViewhomes.smoothScrollToPosition(0);
        }
    }

    class ScrollUpClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            onsrollingup();
        }
    }


    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            Log.d("pagenum", "number=" + cnt);

            // The up button is hidden only while the first row is completely visible.
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                floating_home_recyclerview_up.hide();
            } else {
                floating_home_recyclerview_up.show();
            }

            totalItemCount = linearLayoutManager.getItemCount();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            // Example: previousTotal is 10 and a page is awaited; once its rows arrive the count
            // is 20, which is greater than 10, so the gate opens and previousTotal becomes 20.
            if (loading && (totalItemCount > previousTotal)) {
                loading = false;
                previousTotal = totalItemCount;
            }

            if (!loading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                // cnt is raised before the task starts because LoadThumbnail reads cnt when it
                // builds the request.
                cnt = cnt + 1;
                if (Config.isConnected(activity)){
                    new LoadThumbnail().execute();
                }else {
                    Toast.makeText(activity,"No Internet Connection",Toast.LENGTH_LONG).show();
                    animation_view.setVisibility(View.GONE);
                    // No page was asked for, so the gate stays open and the same page is asked for
                    // on a later scroll.
                    cnt = cnt - 1;
                    return;
                }

                // Set once a request went out, so no further page is asked for until the item
                // count grows past previousTotal again.
                loading = true;
            }
        }
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            if (!Config.isConnected(activity)) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
            } else {

                // The layout sets refreshing while the user pulls. It is cleared at once so that
                // animation_view, shown below, is the only loading sign.
                if (swipeRefreshLayout.isRefreshing()) {
                    floating_home_recyclerview_up.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }

                // Resetting previousTotal here and cnt below, with the gate closed, makes the scroll
                // listener treat the refreshed first page as new data and page on from 0.
                previousTotal = 1;
                loading = true;

                // The adapter is told of the empty list before the request goes out, so no rows
                // stay on screen while it is awaited.
                Videomodels.clear();
                fragmentVideoAdapter.notifyDataSetChanged();
                animation_view.setVisibility(View.VISIBLE);

                cnt = 0;

                // The refresh calls the API itself rather than through LoadThumbnail, always for
                // page 0, and reads the result in RefreshCallback.
                ApiVsInterface apiInterface = ApiVsClient.getClient(activity).create(ApiVsInterface.class);
                Call<ThumnailVsResponse> call = apiInterface.GetAllThumbnailDetails(Pref.getTocken(activity), "ALL", cnt);
                call.enqueue(new RefreshCallback());

            }
        }

        class RefreshCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {
              animation_view.setVisibility(View.GONE);
              Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull Response<ThumnailVsResponse> responce) {
                // Retrofit gives a null body for a non-2xx response, and such a response is
                // handled exactly like a network failure.
                if (responce.body() == null) {
                    onFailure(call, new IOException("HTTP " + responce.code()));
                    return;
                }

                Log.d("pagenum", "number=" + cnt);

                int success = responce.body().getSuccess();

                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }


                // Any success value other than 1 is treated as a server-side error; no rows are
                // added and the list stays empty after the clear.
                if (success == 1) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        floating_home_recyclerview_up.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    if (responce.body().getThumbData() != null) {
                        // An empty page adds no rows and the adapter is not notified, so the list
                        // stays empty.
                        if (responce.body().getThumbData().size() > 0) {


                            thumnailReaponses.addAll(responce.body().getThumbData());
                            for (int i = 0; i < thumnailReaponses.size(); i++) {
                                VideoVsmodel Videomodel = new VideoVsmodel();

                                Videomodel.setVideoThumbnailPath(thumnailReaponses.get(i).getVideothumbpath());
                                Videomodel.setWShare(thumnailReaponses.get(i).getWvideoshare());
                                Videomodel.setView(thumnailReaponses.get(i).getVideoview());
                                Videomodel.setShare(thumnailReaponses.get(i).getVideoshare());
                                Videomodel.setVideoTitle(thumnailReaponses.get(i).getVideotitle());
                                Videomodel.setLike(thumnailReaponses.get(i).getVideolike());
                                Videomodel.setVideoID(thumnailReaponses.get(i).getVideoid());
                                Videomodel.setVideoPath(thumnailReaponses.get(i).getVideooriginalpath());
                                Videomodel.setDownload(thumnailReaponses.get(i).getVideodownload());
                                Videomodel.setVideoTag(thumnailReaponses.get(i).getVideotag());

                                Videomodels.add(Videomodel);

                            }
                            // The item count grows here from 0, and this growth is what lets
                            // ScrollListener open the gate when it next runs.
                            fragmentVideoAdapter.notifyDataSetChanged();
                        }
                    }

                    animation_view.setVisibility(View.GONE);

                } else {
                    animation_view.setVisibility(View.GONE);
                    Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    class ItemClickListener implements AdapterVsJokes.OnItemClickListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(VideoVsmodel item) {

            Intent intent = new Intent(activity,JokesDetailsVsActivity.class);
            intent.putExtra("Videopath",item.getVideoPath());
            intent.putExtra("fragmenthome",0);
            intent.putExtra("videotitle",item.getVideoTitle());
            intent.putExtra("imagepath",item.getVideoThumbnailPath());
            intent.putExtra("videoview",item.getView());
            intent.putExtra("videoid",item.getVideoID());
            intent.putExtra("videolike",item.getLike());
            intent.putExtra("videodownload",item.getDownload());
            intent.putExtra("videoshare",item.getShare());
            intent.putExtra("videowshare",item.getWShare());
            intent.putExtra("videotag",item.getVideoTag());

            intent.putExtra("title",item.getVideoTitle());
            intent.putExtra("catname",item.getVideoTag());
            intent.putExtra("message",item.getVideoTitle());
            startActivity(intent);

        }
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadThumbnail extends AsyncTask<String, Integer, String> {

        /**
         * Only builds and enqueues the call, then returns null. The page data reaches the fragment
         * through LoadCallback, and cnt is read at the moment the call is built.
         */
        @Override
        protected String doInBackground(String... params) {
            Log.d("ApiService", Pref.getVideoeWebService(activity));
            Log.d("ApiServiceToken", Pref.getTocken(activity));

            ApiVsInterface apiInterface = ApiVsClient.getClient(activity).create(ApiVsInterface.class);
            // The token comes from Pref on every call, so a token changed elsewhere is used on the
            // next page request.
            Call<ThumnailVsResponse> call = apiInterface.GetAllThumbnailDetails(Pref.getTocken(activity),"ALL",cnt);
            call.enqueue(new LoadCallback());

            return null;
        }

        @Override
        protected void onPreExecute() {

            // animation_view is shown for the first page, and the bottom animation for later pages.
            if (cnt == 0){
                animation_view.setVisibility(View.VISIBLE);
            }else {
                animation_view_bottom.setVisibility(View.VISIBLE);
            }

            super.onPreExecute();
        }

        class LoadCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {
                animation_view_bottom.setVisibility(View.GONE);
                animation_view.setVisibility(View.GONE);
                // A failed page load hides both animations and shows the no-data panel, even when
                // earlier rows are still listed. The gate opens again, so a later scroll asks for
                // the same page.
                roulNoData.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
                // Example: the request for page 3 fails, so cnt drops back to 2, and the next
                // trigger raises it to 3 and asks for page 3 again.
                cnt = cnt - 1;
                loading = false;
            }

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull Response<ThumnailVsResponse> responce) {
                // As with a refresh, a non-2xx response is handed to onFailure, so it undoes the
                // page step and opens the gate.
                if (responce.body() == null) {
                    onFailure(call, new IOException("HTTP " + responce.code()));
                    return;
                }

                Log.d("pagenum", "number=" + cnt);

                int success = responce.body().getSuccess();


                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }

                if (success == 1) {

                    // The no-data panel shown by an earlier failure is hidden again once a page
                    // loads.
                    roulNoData.setVisibility(View.GONE);
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);

                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // A page with no rows adds nothing, so the item count does not grow past
                    // previousTotal. The gate then stays closed, and no further page is requested
                    // until a refresh.
                    if (responce.body().getThumbData() != null) {
                        thumnailReaponses.addAll(responce.body().getThumbData());
                        for (int i = 0; i < thumnailReaponses.size(); i++) {

                            VideoVsmodel Videomodel = new VideoVsmodel();

                            Videomodel.setVideoThumbnailPath(thumnailReaponses.get(i).getVideothumbpath());
                            Videomodel.setWShare(thumnailReaponses.get(i).getWvideoshare());
                            Videomodel.setView(thumnailReaponses.get(i).getVideoview());
                            Videomodel.setShare(thumnailReaponses.get(i).getVideoshare());
                            Videomodel.setVideoTitle(thumnailReaponses.get(i).getVideotitle());
                            Videomodel.setLike(thumnailReaponses.get(i).getVideolike());
                            Videomodel.setVideoID(thumnailReaponses.get(i).getVideoid());
                            Videomodel.setVideoPath(thumnailReaponses.get(i).getVideooriginalpath());
                            Videomodel.setDownload(thumnailReaponses.get(i).getVideodownload());
                            Videomodel.setVideoTag(thumnailReaponses.get(i).getVideotag());
                            Videomodels.add(Videomodel);

                        }
                        // The adapter is notified for every non-null page, even an empty one.
                        fragmentVideoAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On a non-success reply only the animations are hidden. cnt keeps its
                    // advanced value and the gate stays closed, so the list stops paging until a
                    // refresh resets both.
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);

                }
            }
        }
    }
}
