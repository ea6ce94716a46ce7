/*
 * Shows a list of language categories as rows, each with the category's language name on a
 * background gradient picked at random from Config.gradients. The caller passes the list and an
 * OnItemClickListener to the constructor, and the adapter keeps both by reference without changing
 * the list. RecyclerView calls onCreateViewHolder to inflate a row and onBindViewHolder to fill
 * it, and bind attaches a click listener that hands the row's LanguageVsCategory back to the
 * caller.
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

import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageVsCategory;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;

import java.util.List;
import java.util.Random;

public class AdapterVsLanguage extends RecyclerView.Adapter<AdapterVsLanguage.MyViewHolder> {
    private Context mcontext;
    private List<LanguageVsCategory> languageCategories;
    private OnItemClickListener onItemClickListener;

    /**
     * Returns the position itself, so every row has its own view type and a holder is only
     * recycled into the row it was made for; onCreateViewHolder ignores the type and inflates the
     * same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return languageCategories.size();
    }

    public interface OnItemClickListener {

        void onItemClick(LanguageVsCategory videoCategory);
    }

    public AdapterVsLanguage(Context mcontext, List<LanguageVsCategory> languageCategories, OnItemClickListener onItemClickListener) {
        this.mcontext = mcontext;
        this.languageCategories = languageCategories;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final LanguageVsCategory videoCategory = languageCategories.get(position);
        holder.bind(languageCategories.get(position), onItemClickListener);

        holder.txtlanguagename.setText(videoCategory.getLanguageName());

        // A new Random picks the index on each bind, so with n gradients it falls in 0 to n - 1,
        // and a row rebound after scrolling may change colour.
        Drawable drawable = ContextCompat.getDrawable(mcontext, Config.gradients[new Random().nextInt(Config.gradients.length)]);
        holder.roul_pip.setBackground(drawable);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.artist_language_vslist_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(v);

        return viewHolder;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtlanguagename;
        ImageView img_pip;
        RelativeLayout roul_pip;

        MyViewHolder(View itemView) {
            super(itemView);
            txtlanguagename = itemView.findViewById(R.id.txt_artistname_item);
            roul_pip = itemView.findViewById(R.id.roul_pip);

        }

        /**
         * Sets the listener anew on each bind, so a recycled view reports the category it shows
         * now, not one it showed earlier.
         */
        void bind(final LanguageVsCategory languageCategory, final OnItemClickListener onItemClickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(languageCategory);
                }
            });
        }
    }

}
