package com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrinex.latest.hotbhojpuri.video.status.CategoryVsJokeActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.Categoryvs;
import com.lorrinex.latest.hotbhojpuri.video.status.DataBaseHandler;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.VsCategoriesListAdapter;

import java.util.ArrayList;

/**
 * Cards tab: the categories of the prebuilt local database. A tap opens that category's statuses.
 */
public class FragmnetVsCards extends Fragment {

    private Activity activity;
    private ArrayList<Categoryvs> categories = new ArrayList<Categoryvs>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vscards, container, false);
        ListView listView = (ListView) view.findViewById(R.id.listview_cards);

        // openDataBase must run before the first query, so the asset is copied in before the
        // helper creates an empty file.
        DataBaseHandler db = new DataBaseHandler(activity);
        db.openDataBase();
        categories.clear();
        categories.addAll(db.getAllCategories());

        // The adapter inflates rows through the Activity's inflater, so it gets the Activity.
        VsCategoriesListAdapter adapter = new VsCategoriesListAdapter(activity, R.layout.vscategory_list_item, categories);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CategoryClickListener());
        return view;
    }

    /**
     * Sends the category's table name as "category" and its title as "categoryname".
     */
    class CategoryClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Categoryvs categoryvs = categories.get(position);
            Intent intent = new Intent(activity, CategoryVsJokeActivity.class);
            intent.putExtra("category", categoryvs.getName());
            intent.putExtra("categoryname", categoryvs.getCatName());
            startActivity(intent);
        }
    }
}
