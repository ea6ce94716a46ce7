/*
 * Shows video categories in a RecyclerView, one row per category with its name, total count and an
 * icon loaded by Glide. Each row is inflated from one layout and filled in onBindViewHolder from
 * the list item at the same position. Taps on a row pass that row's category to the listener given
 * at construction.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.adaptervs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsCategory;

import java.util.List;

public class AdapterVsCatagories extends RecyclerView.Adapter<AdapterVsCatagories.MyViewHolder> {

    private Context mcontext;
    private List<VideoVsCategory> videoCategories;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so binding reads whatever it holds at that time.
     */
    public AdapterVsCatagories(Context context, List<VideoVsCategory> list, OnItemClickListener onItemClickListener) {
        this.mcontext = context;
        this.videoCategories = list;
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        RelativeLayout countGroup;
        TextView total;

        MyViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.categoryicon);
            this.textView = (TextView) view.findViewById(R.id.categoryname);
            this.countGroup = (RelativeLayout) view.findViewById(R.id.countgrp);
            this.total = (TextView) view.findViewById(R.id.count);
        }

        /**
         * Because onBindViewHolder sets its own click listener right after calling this, and a
         * view keeps only one, the later listener is the one that runs.
         */
        void bind(VideoVsCategory videoCategory, OnItemClickListener onItemClickListener) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(videoCategory);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(VideoVsCategory videoCategory);
    }

    /**
     * Returning the position gives every position its own view type, so a holder is only reused
     * for the same position; for example, position 3 has type 3. onCreateViewHolder ignores the
     * type and inflates the same layout each time.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.allcategory_vslist_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final VideoVsCategory videoCategory = this.videoCategories.get(i);
        myViewHolder.bind(this.videoCategories.get(i), this.onItemClickListener);
        myViewHolder.textView.setText(videoCategory.getCategoryName());
        myViewHolder.total.setText(videoCategory.getTotalVideo());
        // Glide loads the icon asynchronously into the row's image view.
        Glide.with(this.mcontext).load(videoCategory.getCategoryIcon()).into(myViewHolder.imageView);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdapterVsCatagories.this.onItemClickListener.onItemClick(videoCategory);
            }
        });
        // Every row gets the same background drawable, reapplied on each bind.
        myViewHolder.countGroup.setBackground(ContextCompat.getDrawable(this.mcontext, R.drawable.category_itemvs6));
    }

    @Override
    public int getItemCount() {
        // With an empty list no rows are shown.
        return this.videoCategories.size();
    }
}
