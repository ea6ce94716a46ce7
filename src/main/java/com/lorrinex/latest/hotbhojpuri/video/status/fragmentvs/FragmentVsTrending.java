/*
 * Shows trending tags in a three-column grid, filled from one server call made with the token from
 * Pref. onCreateView starts the request and then binds the grid to an adapter that holds
 * trendingCategories. The Retrofit callback refills that list and notifies the adapter. Tapping a
 * tag opens CategoryVsVideoActivity with CategoryType "3" and the tag's ID and name, with no ad
 * step in between.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrinex.latest.hotbhojpuri.video.status.CategoryVsVideoActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVsTrending extends Fragment {

    /**
     * Three-span GridLayoutManager of the trending grid; TrendingScrollListener reads its item
     * count.
     */
    private LinearLayoutManager linearLayoutManager;
    private int totalItemCount;
    /**
     * loading and previousTotal act as a latch: the first scroll seen with two or more rows clears
     * loading and records that row count.
     */
    private boolean loading = true;
    private int previousTotal = 1;
    private Activity activity;
    /**
     * Backing list of adapterTrending, refilled in place by the callback.
     */
    private List<TrendingVsCategory> trendingCategories = new ArrayList<>();

    private AdapterVsTrending adapterTrending;
    private AdapterVsLanguage adapterLanguage;
    /**
     * Raw tag items from the last server answer, cleared at the start of each response.
     */
    private List<TrendingVsData> trendingDatas = new ArrayList<>();
    private List<LanguageVsCategory> languageCategories = new ArrayList<>();
    private List<LanguageData> languageDatas = new ArrayList<>();
    private GridView gridView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the adapter, the intents and the toasts, which all run after onCreate.
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_vstrending, container, false);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview_menu_fragment);
        RecyclerView recyclerView2 = (RecyclerView) v.findViewById(R.id.recyclewrview_language_list);
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        // Three spans lay the tags out as a grid three wide.
        linearLayoutManager = new GridLayoutManager(activity,3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The callback uses adapterTrending, which is assigned just below.
        new GetTrending().execute();

        // The adapter holds trendingCategories by reference, so the callback refills that same list
        // and then notifies.
        adapterTrending = new AdapterVsTrending(activity, trendingCategories, new TrendingClickListener());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterTrending);
        // Only updates the latch fields; it starts no request.
        recyclerView.addOnScrollListener(new TrendingScrollListener());

        return v;
    }

    /**
     * Tag taps reuse the type "3" extras of the language screen, with the tag's ID and name in
     * place of a language's.
     */
    class TrendingClickListener implements AdapterVsTrending.OnItemClickListener {

        public TrendingClickListener() {

        }

        @Override
        public void onItemClick(TrendingVsCategory vsCategory) {
            Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
            intent.putExtra("CategoryType", "3");
            intent.putExtra("CategoryID", vsCategory.getTagID());
            intent.putExtra("CategoryName", vsCategory.getTagName());
            startActivity(intent);
        }
    }
    class TrendingScrollListener extends RecyclerView.OnScrollListener{

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalItemCount = linearLayoutManager.getItemCount();
            if (loading && (totalItemCount > previousTotal)) {
                loading = false;
                previousTotal = totalItemCount;
            }

        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetTrending extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Only enqueues the Retrofit call, which returns at once; the response comes to
            // TrendingListCallback on the main thread, so doInBackground has no result.
            ApiVsClient.getClient(activity).create(ApiVsInterface.class).GetTrending(Pref.getTocken(activity)).enqueue(new TrendingListCallback());
            return null;
        }

        class TrendingListCallback implements Callback<TrendingVsResponse> {

            @Override
            public void onFailure(@NonNull Call<TrendingVsResponse> call, @NonNull Throwable t) {
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<TrendingVsResponse> call, @NonNull Response<TrendingVsResponse> response) {
                if (response.body() == null) {
                    // A response with no body, such as one with an HTTP error status, goes to
                    // onFailure, so it shows the connection toast.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }

                // Only the raw list is cleared here; trendingCategories is cleared only on
                // success, so a rejected answer keeps the rows already on screen.
                if (trendingDatas != null) {
                    trendingDatas.clear();
                }
                // A success flag other than 1, or a missing tag list, counts as a rejection by the
                // server.
                if ((response.body().getSuccess() != 1) || (response.body().getTagData() == null)) {
                    Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();

                } else {
                    // The rows shown so far (a view built again fetches anew) give way to the answer's
                    // tags. Each raw tag is mapped to a TrendingVsCategory with the same ID, icon,
                    // name and counter before the adapter is refreshed.
                    trendingCategories.clear();
                    trendingDatas.addAll(response.body().getTagData());
                    for (int i = 0; i < trendingDatas.size(); i++) {
                        TrendingVsCategory videoCategory = new TrendingVsCategory();
                        videoCategory.setTagID(trendingDatas.get(i).getTagID());
                        videoCategory.setIconPath(trendingDatas.get(i).getIconPath());
                        videoCategory.setTagName(trendingDatas.get(i).getTagName());
                        videoCategory.setTagCounter(trendingDatas.get(i).getTagCounter());
                        trendingCategories.add(videoCategory);
                    }
                    // One notify after the loop redraws the grid with every mapped tag.
                    adapterTrending.notifyDataSetChanged();
                }
            }
        }
    }
}
