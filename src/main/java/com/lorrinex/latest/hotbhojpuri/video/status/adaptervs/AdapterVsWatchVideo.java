/*
 * Shows a list of VideoVsmodel items as RecyclerView rows, each with a title, formatted download,
 * like and view counts, and a Glide-loaded thumbnail. A tap on a row hands that row's model to the
 * OnItemClickListener given to the constructor. onCreateViewHolder picks a layout from the view
 * type, and onBindViewHolder picks its work from getItemViewType. getItemViewType returns
 * CONTENT_TYPE for every position. The bind method also holds a native-banner ad path that falls
 * back to a StartApp native ad on error, keeping its ad objects in adapter-level fields that each
 * bind overwrites.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.adaptervs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeBannerAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the caller's list by reference, so the row count and contents follow later changes to that
 * list once the RecyclerView is notified.
 */
public class AdapterVsWatchVideo extends RecyclerView.Adapter<AdapterVsWatchVideo.MyViewHolder> {

    private Context mcontext;
    private List<VideoVsmodel> Videomodels;

    private RelativeLayout nativeBannerAdContainer;
    /**
     * Adapter-wide rather than per holder, so each ad bind replaces the previous ad object, and
     * onAdLoaded compares against whichever one is current.
     */
    private NativeBannerAd nativeBannerAd;
    private LinearLayout adView;
    StartAppNativeAd startAppNativeAd;
    AdEventListener nativeAdListener;
    /**
     * View-type codes: onCreateViewHolder inflates the ad banner layout for 0 and the video list
     * item layout for anything else.
     */
    private int AD_TYPE = 0;
    private int CONTENT_TYPE = 1;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(VideoVsmodel item);
    }

    public AdapterVsWatchVideo(Context context, List<VideoVsmodel> Videomodels, OnItemClickListener listener) {
        this.mcontext = context;
        this.Videomodels = Videomodels;
        this.onItemClickListener=listener;
        // One StartApp native ad object per adapter, reused by every fallback request.
        startAppNativeAd = new StartAppNativeAd(context);

    }

    @Override
    public int getItemCount() {
        // One row per model; there are no extra rows for ads.
        return Videomodels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so every holder comes from the video list item
        // layout.
        return CONTENT_TYPE;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        if (getItemViewType(i) == CONTENT_TYPE) {

            VideoVsmodel VideoModel = Videomodels.get(i);

            // The click listener is rebound on every bind, so a recycled holder reports the model
            // it currently shows rather than an earlier one.
            myViewHolder.bind(Videomodels.get(i), onItemClickListener);
            myViewHolder.textviewvideotag.setText(VideoModel.getVideoTitle());
            // Each count is turned into a String and parsed back as a Long before formatting, so a
            // null or non-numeric value throws NumberFormatException here.
            myViewHolder.txtdownload.setText(Config.format(Long.valueOf(String.valueOf(VideoModel.getDownload())))+" downloads");
            myViewHolder.txtlike.setText(Config.format(Long.valueOf(String.valueOf(VideoModel.getLike())))+" likes • ");
            myViewHolder.txtview.setText(Config.format(Long.valueOf(String.valueOf(VideoModel.getView())))+" views ");


            // Prefixing with "" turns a null path into the string "null", so Glide always receives
            // a string, and a failed load shows the error drawable. DiskCacheStrategy.NONE keeps
            // thumbnails off disk, while the memory cache stays enabled.
            Glide.with(mcontext)
                    .load("" + VideoModel.getVideoThumbnailPath())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_load_image_placeholder)
                            .error(R.drawable.ic_load_image_error)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(myViewHolder.imageviewvideotag);
        } else {

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            nativeBannerAd = new NativeBannerAd(mcontext, mcontext.getString(R.string.ad_native_ad_banner));
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    startAppNativeAd.loadAd(new NativeAdPreferences()
                            .setAdsNumber(1)                //Load a single Native Ad
                            .setAutoBitmapDownload(true)    //Retrieve the Image Bitmap
                            .setPrimaryImageSize(2), nativeAdListener);

                    nativeAdListener = new AdEventListener() {
                        @Override
                        public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {
                            // Only the first returned ad is used; with an empty list the method
                            // returns and the container is left as it was.
                            ArrayList<NativeAdDetails> ads=startAppNativeAd.getNativeAds();
                            NativeAdDetails ad=null;
                            if (ads.size()>0){
                                ad=ads.get(0);
                            }
                            if (ad==null){
                                return;
                            }
                            LayoutInflater inflater=LayoutInflater.from(mcontext);
                            LinearLayout adView=(LinearLayout) inflater.inflate(R.layout.native_vsstartappbanner_ad_layout,myViewHolder.adContainer,false);
                            myViewHolder.adContainer.addView(adView);

                            TextView nativeAdTitle=adView.findViewById(R.id.native_ad_title);
                            TextView nativeAdSocialContext=adView.findViewById(R.id.native_ad_social_context);
                            TextView sponsoredLabel=adView.findViewById(R.id.native_ad_sponsored_label);
                            TextView nativeAdBody=adView.findViewById(R.id.native_ad_body);
                            ImageView nativeAdIcon=adView.findViewById(R.id.native_icon_view);
                            ImageView nativeAdMedia=adView.findViewById(R.id.native_ad_media);
                            Button nativeAdCallToAction=adView.findViewById(R.id.native_ad_call_to_action);

                            nativeAdIcon.setImageBitmap(ad.getImageBitmap());
                            nativeAdMedia.setImageBitmap(ad.getSecondaryImageBitmap());
                            // The secondary image is set but then hidden, although the view still
                            // stays in the clickable list.
                            nativeAdMedia.setVisibility(View.GONE);

                            // App ads show an INSTALL button; for any other ad the button is GONE,
                            // so the "VISIT" text never appears.
                            nativeAdCallToAction.setText(ad.isApp() ? "INSTALL" : "VISIT");
                            nativeAdCallToAction.setVisibility(ad.isApp() ? View.VISIBLE : View.GONE);
                            nativeAdTitle.setText(ad.getTitle());
                            nativeAdBody.setText("Downloads: " + ad.getInstalls());
                            nativeAdSocialContext.setText(ad.getDescription());
                            sponsoredLabel.setText("Sponsored");

                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);

                            clickableViews.add(nativeAdMedia);
                            clickableViews.add(nativeAdIcon);
                            clickableViews.add(nativeAdBody);
                            clickableViews.add(nativeAdSocialContext);

                            ad.registerViewForInteraction(myViewHolder.hscrollContainer, clickableViews);
                            myViewHolder.adContainer.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {
                            // A failed StartApp load collapses the slot with GONE, so the row
                            // takes no space.
                            myViewHolder.adContainer.setVisibility(View.GONE);
                        }
                    };
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Drops callbacks from any ad that is no longer the current field value, for
                    // example a load started by an earlier bind that a later bind replaced.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    myViewHolder.adContainer.setVisibility(View.VISIBLE);
                    // Unregister last ad
                    nativeBannerAd.unregisterView();
                    // Add the Ad view into the ad container.
                    nativeBannerAdContainer=myViewHolder.adContainer;
                    // The ad view is inflated with attachToRoot false and added explicitly, so the
                    // container's layout params apply without attaching it twice.
                    LayoutInflater inflater = LayoutInflater.from(mcontext);

                    // Inflate the Ad view.
                    adView = (LinearLayout) inflater.inflate(R.layout.native_vsbanner_ad_layout, nativeBannerAdContainer, false);
                    nativeBannerAdContainer.addView(adView);

                    // Add the AdChoicesView
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // The AdChoices control goes in at index 0 of its container, placing it before
                    // any existing children.
                    AdChoicesView adChoicesView = new AdChoicesView(mcontext, nativeBannerAd, true);
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text.
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space, so the banner layout
                    // does not shift when an ad has no call to action.
                    nativeAdCallToAction.setVisibility(
                            nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // You can use the following to specify the clickable areas.
                    List<View> clickableViews = new ArrayList<>();
                    // Only the title and button are passed as clickable areas; the icon view is
                    // passed to registerViewForInteraction separately.
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    nativeBannerAd.registerViewForInteraction(
                            adView,
                            nativeAdIconView,
                            clickableViews);

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

            });

            // Request an ad
            nativeBannerAd.loadAd();

        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Compares against AD_TYPE, which is 0; since getItemViewType only returns 1, the else
        // branch is the one taken.
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_vsad_banner, viewGroup, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videotag_vslist_item, viewGroup, false);
            return new MyViewHolder(view);
        }

    }



    /**
     * Serves both layouts; findViewById returns null for an id the inflated layout lacks, so which
     * fields are set depends on the layout used.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textviewvideotag, txtlike, txtview, txtdownload;
        ImageView imageviewvideotag;
        RelativeLayout adContainer;
        LinearLayout hscrollContainer;
        NativeAdScrollView nativeAdScrollView;

        MyViewHolder(View itemView) {
            super(itemView);

            imageviewvideotag = itemView.findViewById(R.id.imageviewvideotag);
            txtview = itemView.findViewById(R.id.txtvideo_view);
            textviewvideotag = itemView.findViewById(R.id.textviewvideotag);
            txtdownload = itemView.findViewById(R.id.txtvideo_download);
            txtlike = itemView.findViewById(R.id.txtvideo_like);
            adContainer = itemView.findViewById(R.id.native_banner_ad_container);

        }

        /**
         * Captures the model and listener as final values so the click handler reports this bind's
         * item even after the holder is reused.
         */
        void bind(final VideoVsmodel videomodel, final OnItemClickListener onItemClickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(videomodel);
                }
            });
        }
    }
}
