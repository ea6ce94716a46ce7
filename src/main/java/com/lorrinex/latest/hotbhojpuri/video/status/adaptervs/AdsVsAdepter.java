/*
 * Shows a list of AdVs.AdData entries, one row each, with title, star rating, download count and
 * description as text and an icon loaded through Glide. The RecyclerView creates every row from
 * the same item layout. Each bind fills the row and attaches a click handler to the card. That
 * handler reports the bound position to the OnItemClickListener given to the constructor.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.adaptervs;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.AdVs;

import java.util.List;

/**
 * Keeps the caller's list by reference; getItemCount and bind read it directly, so changes made by
 * the caller show up after a notify call.
 */
public class AdsVsAdepter extends RecyclerView.Adapter<AdsVsAdepter.MyViewHolder> {

    private final Context context;
    private List<AdVs.AdData> Ads;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AdsVsAdepter(Context context, List<AdVs.AdData> Ads, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.Ads = Ads;
        // Logs the list reference when the adapter is built; it does not change any state.
        Log.d("backpresstesting","in1=adadapter=paramList="+Ads);


    }

    @Override
    public int getItemCount() {
        return Ads.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position is passed by value, so the click handler reports the index as it was at
        // bind time.
        holder.bind(listener, position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vsads, viewGroup, false));

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, disc, downloadCount, txtRate;
        ImageView imageView;
        CardView card_disc;

        MyViewHolder(View view) {
            super(view);
            txtTitle = (TextView) view.findViewById(R.id.txt);
            card_disc = view.findViewById(R.id.card_disc);
            imageView = (ImageView) view.findViewById(R.id.img);
            disc = view.findViewById(R.id.Disc);
            downloadCount = view.findViewById(R.id.downloadCount);
            txtRate = view.findViewById(R.id.txtRate);
        }

        /**
         * Glide helper objects are per-holder fields that each bind overwrites; they carry no
         * state between rows.
         */
        RequestBuilder requestBuilder;
        StringBuilder stringBuilder;
        RequestOptions requestOptions;
        RequestManager requestManager;

        void bind(final OnItemClickListener clickListener, int position) {
            txtTitle.setText(Ads.get(position).getAdTitle());
            txtRate.setText(Ads.get(position).getAdStar());
            downloadCount.setText(Ads.get(position).getAdDownload());
            disc.setText(Ads.get(position).getAdDesc());

            requestManager = Glide.with(context);
            stringBuilder = new StringBuilder();
            // StringBuilder.append turns a null icon into the text "null", so Glide always gets a
            // string and shows the error drawable when that load fails.
            stringBuilder.append(Ads.get(position).getAdIcon());
            requestBuilder = requestManager.load(stringBuilder.toString());

            requestOptions = new RequestOptions();
            // Icons skip the disk cache but may be served from memory; the placeholder shows until
            // the load finishes.
            requestBuilder.apply(requestOptions
                    .placeholder(R.drawable.ic_load_image_placeholder)
                    .error(R.drawable.ic_load_image_error)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

            // Only the card_disc view is clickable, not the whole row, so taps elsewhere in the
            // row do nothing.
            card_disc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position);
                }
            });
        }
    }
}
