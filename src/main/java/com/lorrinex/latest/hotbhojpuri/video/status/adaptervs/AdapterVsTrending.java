/*
 * Shows trending tags as rows, each with the tag name on a background gradient picked at random
 * from Config.gradients. The caller passes the list of TrendingVsCategory items and an
 * OnItemClickListener to the constructor, and the adapter keeps both by reference.
 * onCreateViewHolder inflates alltrendingtag_vslist_item for each row, and onBindViewHolder fills
 * in the name and background and wires a tap on the whole row to the listener with that row's
 * item.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.adaptervs;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.TrendingVsCategory;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;

import java.util.List;
import java.util.Random;

public class AdapterVsTrending extends RecyclerView.Adapter<AdapterVsTrending.MyViewHolder> {
    private Context mcontext;
    private List<TrendingVsCategory> trendingCategories;
    private OnItemClickListener onItemClickListener;

    /**
     * Gives each position its own view type, so a holder is reused only for the row it was created
     * for; onCreateViewHolder inflates the same layout whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return trendingCategories.size();
    }

    public interface OnItemClickListener {

        void onItemClick(TrendingVsCategory videoCategory);
    }

    public AdapterVsTrending(Context mcontext, List<TrendingVsCategory> trendingCategories, OnItemClickListener onItemClickListener) {
        this.mcontext = mcontext;
        this.trendingCategories = trendingCategories;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final TrendingVsCategory videoCategory = trendingCategories.get(position);
        holder.bind(trendingCategories.get(position), onItemClickListener);

        holder. textView.setText(videoCategory.getTagName());
        Glide.with(mcontext);
        String icontag = videoCategory.getIconPath();
        // Replaces the listener that bind set just above; both pass the same item, so a tap calls
        // onItemClick once with this row's category.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(videoCategory);

            }
        });
        // The index comes from a new Random on every bind and lies in 0 to gradients.length - 1,
        // so the colour may differ each time a row is rebound.
        Drawable drawable = ContextCompat.getDrawable(mcontext, Config.gradients[new Random().nextInt(Config.gradients.length)]);
        holder.roul_pip.setBackground(drawable);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.alltrendingtag_vslist_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(v);

        return viewHolder;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView total,textView;
        RelativeLayout roul_pip;
        ImageView imageView;

        MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_artistname_item);
            roul_pip = itemView.findViewById(R.id.roul_pip);

        }

        /**
         * Attaches a listener on each bind so a recycled view reports the item it shows now.
         */
        void bind(final TrendingVsCategory videoCategory, final OnItemClickListener onItemClickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(videoCategory);
                }
            });
        }
    }

}
