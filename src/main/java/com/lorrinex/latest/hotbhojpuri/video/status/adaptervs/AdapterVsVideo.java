/*
 * Shows a list of videos with a native ad row at positions 4, 8, 12 and so on. getItemCount and
 * getItemViewType fix that layout, and onBindViewHolder maps each video position back to its index
 * in Videomodels to fill in the title, the counts and a Glide-loaded thumbnail. Each ad row loads
 * its own Audience Network NativeAd on bind; on error it falls back to the adapter's single
 * StartAppNativeAd, and whichever ad arrives is drawn into the holder, with visibility switched
 * between the two sets of ad views. Taps on video rows go to the OnItemClickListener passed to the
 * constructor.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.adaptervs;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdScrollView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;

import java.util.ArrayList;
import java.util.List;

public class AdapterVsVideo extends RecyclerView.Adapter<AdapterVsVideo.MyViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; ad rows get 0 and video rows get 1.
     */
    private int AD_TYPE = 0, CONTENT_TYPE = 1;

    private Context mcontext;
    private List<VideoVsmodel> Videomodels;
    private OnItemClickListener onItemClickListener;
    private NativeAd nativeAd;
    /**
     * One StartApp loader, made in the constructor and shared by every ad row that falls back;
     * each fallback reloads it and then reads its first ad.
     */
    StartAppNativeAd startAppNativeAd;
    /**
     * Overwritten by each fallback in onError, so it holds the listener of the most recent row
     * whose Audience Network ad failed.
     */
    AdEventListener nativeAdListener;
    /**
     * Set by every onAdLoaded, so it holds only the layout inflated for the most recent ad row to
     * load; onAdLoaded uses it right after setting it.
     */
    private LinearLayout adView;

    public int getItemCount() {
        // Every video and the ad rows between them: 10 videos take 12 rows, with ads at 4 and 8.
        return Videomodels.size() + Math.max(Videomodels.size() - 2, 0) / 3;
    }

    /**
     * Callback for taps on video rows; ad rows never call it.
     */
    public interface OnItemClickListener {

        void onItemClick(VideoVsmodel videomodel);

    }

    public AdapterVsVideo(Context mcontext, List<VideoVsmodel> videomodels, OnItemClickListener onItemClickListener) {
        this.mcontext = mcontext;
        this.Videomodels = videomodels;
        this.onItemClickListener = onItemClickListener;

        // The StartApp loader is created here once, with the adapter's context, before any ad row
        // is bound.
        startAppNativeAd = new StartAppNativeAd(mcontext);
    }

    /**
     * Position 0 and every position not divisible by 4 is a video, and 4, 8, 12 and so on are ads.
     * Ad rows come on top of Videomodels, so a video row shows the model at its position minus
     * the ad rows before it: with 10 videos, 4 and 8 are ads and position 9 shows index 7.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == 0 || position % 4 != 0) ? CONTENT_TYPE : AD_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {

        // Branches on the same rule as getItemViewType, so each position takes the path that
        // matches the layout onCreateViewHolder inflated for it.
        if (getItemViewType(position) == CONTENT_TYPE) {
            final VideoVsmodel videomodel = Videomodels.get(position - position / 4);
            // bind sets a click listener that the one set below then replaces; both report the
            // same videomodel.
            myViewHolder.bind(videomodel, onItemClickListener);

            // Each count is turned into its string form and parsed with Long.valueOf before
            // Config.format, which throws NumberFormatException if that text is not a whole
            // number.
            String download = Config.format(Long.valueOf(String.valueOf(videomodel.getDownload())).longValue()) + " downloads";
            myViewHolder.txtdownload.setText(download);

            // The like and view texts end with a spaced bullet character as a separator; the
            // download text has none.
            String like = Config.format(Long.valueOf(String.valueOf(videomodel.getLike())).longValue()) + " likes" + " \u2022 ";
            myViewHolder.txtlike.setText(like);

            String view = Config.format(Long.valueOf(String.valueOf(videomodel.getView())).longValue()) + " views" + " \u2022 ";
            myViewHolder.txtview.setText(view);

            String videoTitle = videomodel.getVideoTitle();
            myViewHolder.videoTitle.setText(videoTitle);

            // Trims the path and turns each backslash-slash pair into a plain slash before the
            // path is handed to Glide.
            String thumbnail = videomodel.getVideoThumbnailPath().trim().replace("\\/", "/");


            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(videomodel);
                }
            });

            // The thumbnail is never written to Glide's disk cache but may stay in memory; the
            // placeholder shows while it loads and the error image shows if the load fails.
            Glide.with(mcontext)
                    .load(thumbnail + "")
                    .apply(new RequestOptions().
                            placeholder(R.drawable.ic_load_image_placeholder)
                            .error(R.drawable.ic_load_image_error)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(myViewHolder.recyclerview_item_image);
        } else {

            Log.d("ADTYPE", "type=2" + getItemViewType(position));

            AdSettings.addTestDevice("10614bea-5559-4ba3-b9c4-74afd4a65d68");
            // Each bind of an ad row makes its own ad, so every row's ad passes the identity check
            // in onAdLoaded.
            final NativeAd nativeAd = new NativeAd(mcontext, mcontext.getString(R.string.ad_native_fb));

            // The listener captures myViewHolder, so its callbacks fill that holder whenever the
            // ad or its fallback finishes.
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e("Adapterwatch", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Fall back to a StartApp native ad
                    nativeAdListener = new AdEventListener() {
                        // Runs when the StartApp ad arrives: the Audience Network views are hidden
                        // and the StartApp container is shown before the ad is checked.
                        @Override
                        public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

                            myViewHolder.scrollfbnativescroll.setVisibility(View.GONE);
                            myViewHolder.nativeAdLayout.setVisibility(View.GONE);
                            myViewHolder.native_ad_relative_container.setVisibility(View.VISIBLE);

                            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                            NativeAdDetails nativeAd = null;
                            // Only the first ad is used, since one was requested; with an empty
                            // list the method returns below, leaving the container shown as set
                            // above.
                            if (ads.size() > 0) {
                                nativeAd = ads.get(0);
                            }

                            if (nativeAd == null) {
                                return;
                            }

                            LinearLayout nativeAdView = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.native_vsstartappbanner_ad_layout, myViewHolder.native_ad_relative_container, false);
                            // Cleared first, as in onAdLoaded, so a rebound row shows one layout.
                            myViewHolder.native_ad_relative_container.removeAllViews();
                            myViewHolder.native_ad_relative_container.addView(nativeAdView);

                            TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                            TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                            TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                            TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
                            ImageView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
                            ImageView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
                            Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

                            // Set the Text.
                            nativeAdIconView.setImageBitmap(nativeAd.getImageBitmap());
                            nativeAdMedia.setImageBitmap(nativeAd.getSecondaryImageBitmap());
                            nativeAdMedia.setVisibility(View.VISIBLE);

                            // App ads get an INSTALL button; for other ads the button is hidden,
                            // so its VISIT text is never seen.
                            nativeAdCallToAction.setText(nativeAd.isApp() ? "INSTALL" : "VISIT");
                            nativeAdCallToAction.setVisibility(nativeAd.isApp() ? View.VISIBLE : View.GONE);
                            nativeAdTitle.setText(nativeAd.getTitle());
                            // The body line shows the install count rather than any body text.
                            nativeAdBody.setText("Downloads: " + nativeAd.getInstalls());
                            nativeAdSocialContext.setText(nativeAd.getDescription());
                            sponsoredLabel.setText("Sponsored");

                            // The registration below routes taps on any of these six views to the
                            // StartApp ad.
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);
                            clickableViews.add(nativeAdMedia);
                            clickableViews.add(nativeAdIconView);
                            clickableViews.add(nativeAdBody);
                            clickableViews.add(nativeAdSocialContext);

                            nativeAd.registerViewForInteraction(myViewHolder.native_ad_relative_container, clickableViews);

                            myViewHolder.native_ad_relative_container.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                            // Only the StartApp container is hidden; the Audience Network views
                            // keep whatever visibility they had.
                            myViewHolder.native_ad_relative_container.setVisibility(View.GONE);
                        }
                    };
                    // Requests one ad with its images downloaded automatically, so the bitmaps
                    // read in onReceiveAd are fetched along with the ad.
                    startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true)
                            .setPrimaryImageSize(2), nativeAdListener);

                    // The error is logged after the fallback request has started.
                    Log.e("Adapterwatch", "Native ad failed to load: " + adError.getErrorMessage());
                }

                // Called when ad is successfully loaded and ready to be displayed
                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignore callbacks for an ad other than the current one
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }

                    // A recycled row may have shown a StartApp ad: its container is hidden and the
                    // Audience Network views are shown again.
                    myViewHolder.scrollfbnativescroll.setVisibility(View.VISIBLE);
                    myViewHolder.native_ad_relative_container.setVisibility(View.GONE);
                    myViewHolder.nativeAdLayout.setVisibility(View.VISIBLE);

                    // Unregister last ad
                    nativeAd.unregisterView();

                    LayoutInflater inflater = LayoutInflater.from(mcontext);
                    // Clearing the container first keeps one ad layout in a rebound row instead of
                    // stacking a new one beside the old.
                    myViewHolder.nativeAdLayout.removeAllViews();

                    adView = (LinearLayout) inflater.inflate(R.layout.native_banner_big_ad_layout2, myViewHolder.nativeAdLayout, false);
                    myViewHolder.nativeAdLayout.addView(adView);

                    LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.adChoicesContainer);

                    // Create native UI using the ad metadata with the root view.
                    AdIconView adIconView = adView.findViewById(R.id.adIconView);
                    TextView adTitleTv = adView.findViewById(R.id.tvAdTitle);
                    MediaView adMediaView = adView.findViewById(R.id.mediaView);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView adBodyTv = adView.findViewById(R.id.tvAdBody);
                    TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.btnCTA);

                    // Set the Text.
                    adTitleTv.setText(nativeAd.getAdvertiserName());
                    adBodyTv.setText(nativeAd.getAdBodyText());
                    nativeAdCallToAction.setVisibility(View.VISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

                    // Add the AdChoices icon
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(new AdChoicesView(mcontext, nativeAd, true));

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(adMediaView);
                    clickableViews.add(adMediaView);

                    // Register the CTA button and media view to listen for clicks.
                    nativeAd.registerViewForInteraction(adView, adMediaView, adIconView, clickableViews);

                    Log.d("Adapterwatch", "Native ad is loaded and ready to be displayed!");
                }


                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("Adapterwatch", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("Adapterwatch", "Native ad impression logged!");
                }
            });

            // Starts the request; with MediaCacheFlag.NONE no media is cached in advance, and
            // onAdLoaded or onError fills the row when the request completes.
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View v;

        // viewType is AD_TYPE or CONTENT_TYPE from getItemViewType, and each picks its own row
        // layout.
        if (viewType == AD_TYPE) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_vsnative_ad, viewGroup, false);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_display_vsvideo, viewGroup, false);
        }

        return new MyViewHolder(v);

    }

    /**
     * The position doubles as the id, so when rows shift the ids follow positions rather than
     * videos.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One holder type serves both row kinds: the constructor looks up every id, and an id absent
     * from the inflated layout leaves its field null; onBindViewHolder only touches the fields of
     * the row kind it is filling.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView recyclerview_item_image;
        TextView txtview, txtdownload, txtlike, videoTitle;
        NativeAdLayout nativeAdLayout;
        NativeAdScrollView nativeAdScrollView;
        RelativeLayout native_ad_relative_container;
        ScrollView scrollfbnativescroll;

        MyViewHolder(View itemView) {

            super(itemView);
            recyclerview_item_image = itemView.findViewById(R.id.recyclerview_item_image);
            txtview = itemView.findViewById(R.id.txtvideo_view);
            videoTitle = itemView.findViewById(R.id.videoTitle);
            txtdownload = itemView.findViewById(R.id.txtvideo_download);
            txtlike = itemView.findViewById(R.id.txtvideo_like);
            nativeAdLayout = itemView.findViewById(R.id.native_ad_container);
            native_ad_relative_container = itemView.findViewById(R.id.native_banner_ad_container);
            scrollfbnativescroll = itemView.findViewById(R.id.scrollfbnativescroll);

        }


        /**
         * Sets the row listener on each bind so a recycled video row reports the video it shows
         * now.
         */
        void bind(final VideoVsmodel videomodel, final OnItemClickListener onItemClickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(videomodel);
                }
            });
        }
    }

}
