/*
 * Shows a list of VideoVsmodel jokes in a RecyclerView, with a Facebook native ad row placed among
 * the content rows. Content rows show the joke text over a randomly picked background pair and a
 * like toggle saved through DataBaseHandler, and they offer copy, WhatsApp and share actions.
 * Tapping the message text opens JokesDetailsVsActivity. A counter in Pref goes up on each tap,
 * and when it reaches a multiple of three the tap first goes through an interstitial: FB if the
 * application reports one loaded, otherwise StartApp. The constructor asks the application to
 * prepare its ads, and each bind of an ad row loads its own native ad.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.adaptervs;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.text.ClipboardManager;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.lorrinex.latest.hotbhojpuri.video.status.DataBaseHandler;
import com.lorrinex.latest.hotbhojpuri.video.status.JokesDetailsVsActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.MyVsApplication;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.VsRoundImage;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Adapter that mixes two view types, content rows backed by Videomodels and ad rows that take no
 * list item, so list indices and adapter positions differ.
 */
public class AdapterVsCategoryJoke extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MyVsApplication admobvscatApp;
    /**
     * View type codes: getItemViewType returns one of AD_TYPE and CONTENT_TYPE, and
     * onCreateViewHolder and onBindViewHolder compare against the same values to pick the holder
     * class.
     */
    private static final int RESULT_SETTINGS = 1;
    private StartAppAd startAppAd;
    private RewardedVideoAd mvsRewardedVideoAd;
    StartAppNativeAd startAppNativeAd;
    AdEventListener nativeAdListener;
    private int AD_TYPE = 0;
    /**
     * mcontext is used for resources, toasts, intents and database access; act is used where an
     * Activity is required, namely the progress dialog, the application lookup and startActivity.
     */
    private Context mcontext;
    /**
     * Held by reference, not copied, so changes made to the caller's list show up only after the
     * caller notifies the adapter.
     */
    private List<VideoVsmodel> Videomodels;
    private VsRoundImage roundedImage;
    private NativeAd nativeAd;
    private Activity act;
    private int CONTENT_TYPE = 1;
    /**
     * Milliseconds between a qualifying tap and the progress dialog with its interstitial.
     */
    private final int AD_DIALOG_DELAY = 100;
    private LinearLayout adView;
    /**
     * Recreated on every bind; the like listeners read this field when clicked, so they use
     * whichever handler was created most recently.
     */
    private DataBaseHandler db;
    private OnItemClickListener onItemClickListener;

    /**
     * Callback type that receives the VideoVsmodel of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(VideoVsmodel videoModel);
    }

    /**
     * act.getApplication() must be a MyVsApplication or the cast throws. Calling createWallAd and
     * requestNewFbInterstitial here gives an FB interstitial time to load before the first
     * qualifying tap checks isFbAdLoaded. The StartApp objects are built once and reused by every
     * fallback tap.
     */
    public AdapterVsCategoryJoke(Context mcontext, List<VideoVsmodel> Videomodels, Activity act) {
        this.mcontext = mcontext;
        this.act = act;
        this.Videomodels = Videomodels;
        admobvscatApp = (MyVsApplication) act.getApplication();
        admobvscatApp.createWallAd();
        admobvscatApp.requestNewFbInterstitial();
        startAppAd = new StartAppAd(mcontext);
        startAppNativeAd = new StartAppNativeAd(mcontext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The native_vsad_unit layout must have a NativeAdLayout as its root, because both the
        // cast and AdHolder depend on it.
        if (viewType == AD_TYPE) {
            view = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_vsad_unit, parent, false);
            return new AdHolder((NativeAdLayout) view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cards_vslayout, parent, false);
            return new PostHolder(view);
        }
    }


    @Override
    public int getItemCount() {
        // Every joke and the ad rows between them: 13 jokes take 15 rows, with ads at 6 and 12.
        return Videomodels.size() + Math.max(Videomodels.size() - 2, 0) / 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 6, 12, 18 and so on are ad rows, and position 0 never is. Ad rows come on top
        // of the list, so a content row shows the VideoVsmodel at its position minus the ad rows
        // before it. For example, with 13 items, positions 6 and 12 are ads and all 13 appear.
        return position != 0 && position % 6 == 0 ? AD_TYPE : CONTENT_TYPE;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Always runs, including for ad rows, where the handler it creates is not used by that
        // row.
        db = new DataBaseHandler(mcontext);
        if (getItemViewType(position) == CONTENT_TYPE) {
            final PostHolder myViewHolder = (PostHolder) holder;
            // The index skips the ad rows above this position, for example position 7 reads index
            // 6 and position 13 reads index 11.
            final VideoVsmodel videomodel = Videomodels.get(position - position / 6);
            myViewHolder.userNameTextView.setText(videomodel.getLanguageID());
            myViewHolder.messageTextView.setText(videomodel.getVideoTitle());
            myViewHolder.hashTagTextView.setText(videomodel.getLanguageID());
            myViewHolder.userStatusTextView.setText(videomodel.getLanguageID());
            myViewHolder.userStatusTextView.setText(videomodel.getLanguageID());
            myViewHolder.followButton.setVisibility(View.GONE);
            // Every content bind decodes the launcher icon again and wraps it in a new
            // VsRoundImage for the avatar.
            Bitmap bm = BitmapFactory.decodeResource(mcontext.getResources(), R.mipmap.ic_launcher);
            roundedImage = new VsRoundImage(bm);
            myViewHolder.userIconImageView.setImageDrawable(roundedImage);
            Random randomGenerator = new Random();
            // Picks 1 to 6 anew on each bind, so a recycled or rebound row can change background.
            // The same number goes to the detail screen as the "bg" extra so both screens use the
            // same pair, for example 4 gives bgvs4 and svs4.
            final int randomNumber = randomGenerator.nextInt(6) + 1;

            if (randomNumber == 1) {
                myViewHolder.backImageView.setImageResource(R.drawable.bgvs1);
                myViewHolder.backImageView2.setImageResource(R.drawable.svs1);
            }

            if (randomNumber == 2) {
                myViewHolder.backImageView.setImageResource(R.drawable.bgvs2);
                myViewHolder.backImageView2.setImageResource(R.drawable.svs2);
            }

            if (randomNumber == 3) {
                myViewHolder.backImageView.setImageResource(R.drawable.bgvs3);
                myViewHolder.backImageView2.setImageResource(R.drawable.svs3);
            }

            if (randomNumber == 4) {
                myViewHolder.backImageView.setImageResource(R.drawable.bgvs4);
                myViewHolder.backImageView2.setImageResource(R.drawable.svs4);
            }

            if (randomNumber == 5) {
                myViewHolder.backImageView.setImageResource(R.drawable.bgvs5);
                myViewHolder.backImageView2.setImageResource(R.drawable.svs5);
            }

            if (randomNumber == 6) {
                myViewHolder.backImageView.setImageResource(R.drawable.bgvs6);
                myViewHolder.backImageView2.setImageResource(R.drawable.svs6);
            }

            // ArtistID holds the like state, "1" for liked and "0" for not liked. The like button
            // flips it, so the icon and label here have to match whatever the last toggle stored.
            if ("0".equalsIgnoreCase(videomodel.getArtistID())) {
                myViewHolder.likeMessageButton2.setImageResource(R.mipmap.like_icon);
                myViewHolder.likeMessage1.setText("Like");
            } else if ("1".equalsIgnoreCase(videomodel.getArtistID())) {

                myViewHolder.likeMessageButton2.setImageResource(R.mipmap.liked_msg);
                myViewHolder.likeMessage1.setText("UnLike");
            }



            // Example: if Pref holds 2, a tap stores 3, and since 3 % 3 == 0 the tap takes the
            // delayed ad path; a tap that stores 4 opens the detail screen at once.
            myViewHolder.messageTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pref.setHomeInterstial(mcontext, Pref.getHomeInterstial(mcontext) + 1);
                    if (Pref.getHomeInterstial(mcontext) % 3 == 0) {
                        // The no-argument Handler uses the looper of the calling thread, which for
                        // a click is the UI thread, so the dialog and ads are created there after
                        // AD_DIALOG_DELAY.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // A progress dialog sized from popup_width and popup_height stays
                                // on screen until one of the ad callbacks dismisses it.
                                final Dialog dialog = new Dialog(act);
                                dialog.setContentView(R.layout.custom_vsprogress);
                                int width = act.getResources().getDimensionPixelSize(R.dimen.popup_width);
                                int height = act.getResources().getDimensionPixelSize(R.dimen.popup_height);
                                dialog.getWindow().setLayout(width, height);
                                TextView infoTxt = dialog.findViewById(R.id.tv_title);
                                infoTxt.setText("Showing AdVs...");
                                dialog.show();

                                // On this path the detail screen opens only from
                                // onInterstitialDismissed or onError. Displayed, loaded and
                                // clicked events only dismiss the progress dialog.
                                if (admobvscatApp.isFbAdLoaded()) {
                                    // The FB listener is attached after showFbInterstitial is
                                    // called, and only its callbacks open the detail screen on
                                    // this path.
                                    admobvscatApp.showFbInterstitial();
                                    admobvscatApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            dialog.dismiss();
                                            // Each path builds the same four extras: "title" from
                                            // getLanguageID, "catname" from getVideoTag, "message"
                                            // from getVideoTitle and "bg" from the background
                                            // number chosen at bind time.
                                            Intent i = new Intent(mcontext, JokesDetailsVsActivity.class);
                                            i.putExtra("title", videomodel.getLanguageID());
                                            i.putExtra("catname", videomodel.getVideoTag());
                                            i.putExtra("message", videomodel.getVideoTitle());
                                            i.putExtra("bg", randomNumber);
                                            act.startActivity(i);
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            dialog.dismiss();
                                            Intent i = new Intent(mcontext, JokesDetailsVsActivity.class);
                                            i.putExtra("title", videomodel.getLanguageID());
                                            i.putExtra("catname", videomodel.getVideoTag());
                                            i.putExtra("message", videomodel.getVideoTitle());
                                            i.putExtra("bg", randomNumber);
                                            act.startActivity(i);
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
                                    });
                                } else {
                                    // The progress dialog is dismissed before the StartApp ad is
                                    // asked for. The detail screen opens only when that ad is not
                                    // displayed or is hidden. Both of those cases also ask the
                                    // application for a new FB interstitial.
                                    dialog.dismiss();
                                    {
                                        // Used whenever isFbAdLoaded is false, so a tap still gets
                                        // an ad attempt and, through adNotDisplayed, still reaches
                                        // the detail screen when nothing can be shown.
                                        startAppAd.showAd(new AdDisplayListener() {

                                            @Override
                                            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                                dialog.dismiss();
                                                // Looks up the application again before asking for a
                                                // new FB interstitial, so the next qualifying tap
                                                // has a chance of finding one loaded.
                                                admobvscatApp = (MyVsApplication) act.getApplication();
                                                admobvscatApp.requestNewFbInterstitial();
                                                Intent i = new Intent(mcontext, JokesDetailsVsActivity.class);
                                                i.putExtra("title", videomodel.getLanguageID());
                                                i.putExtra("catname", videomodel.getVideoTag());
                                                i.putExtra("message", videomodel.getVideoTitle());
                                                i.putExtra("bg", randomNumber);
                                                act.startActivity(i);
                                            }

                                            @Override
                                            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                                dialog.dismiss();
                                                admobvscatApp = (MyVsApplication) act.getApplication();
                                                admobvscatApp.requestNewFbInterstitial();
                                                Intent i = new Intent(mcontext, JokesDetailsVsActivity.class);
                                                i.putExtra("title", videomodel.getLanguageID());
                                                i.putExtra("catname", videomodel.getVideoTag());
                                                i.putExtra("message", videomodel.getVideoTitle());
                                                i.putExtra("bg", randomNumber);
                                                act.startActivity(i);
                                            }

                                            @Override
                                            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            }
                        }, AD_DIALOG_DELAY);

                    } else {
                        // Taps that do not qualify also refresh the wall ad and the FB
                        // interstitial, then open the detail screen with no dialog and no delay.
                        admobvscatApp = (MyVsApplication) act.getApplication();
                        admobvscatApp.createWallAd();
                        admobvscatApp.requestNewFbInterstitial();
                        Intent ia = new Intent(act, JokesDetailsVsActivity.class);
                        ia.putExtra("title", videomodel.getLanguageID());
                        ia.putExtra("catname", videomodel.getVideoTag());
                        ia.putExtra("message", videomodel.getVideoTitle());
                        ia.putExtra("bg", randomNumber);
                        act.startActivity(ia);
                    }


                }
            });
            // Copies the joke text and echoes the full text in a long toast as confirmation.
            myViewHolder.copyMessageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipBoard(videomodel.getVideoTitle());
                    Toast.makeText(mcontext, videomodel.getVideoTitle(), Toast.LENGTH_LONG).show();
                }
            });

            myViewHolder.whatsMessageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setPackage sends the text only to WhatsApp. If that app is missing,
                    // startActivity throws ActivityNotFoundException, which becomes a toast
                    // instead of a crash.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, act.getString(R.string.app_name));
                    // The shared text is the joke followed by a fixed promotional line.
                    intent.putExtra(Intent.EXTRA_TEXT, videomodel.getVideoTitle() + " \n\n Share Via.Download free app 👉🏽 http://link.example/app");
                    intent.setPackage("com.whatsapp");

                    try {
                        act.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(mcontext, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                    }
                }
            });


            myViewHolder.shareMessageButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Unlike the WhatsApp action, this one goes through a system chooser titled
                    // with R.string.vsshare, so any app that accepts the type can receive the
                    // text.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/html");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mcontext.getString(R.string.app_name));
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, videomodel.getVideoTitle() + " \n\n Share Via.Download free app 👉🏽 http://link.example/app");
                    act.startActivity(Intent.createChooser(sharingIntent, mcontext.getResources().getString(R.string.vsshare)));
                }
            });

            myViewHolder.likeMessageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A null ArtistID counts as not liked, so the first tap on such a row stores
                    // "1". Each branch writes the new state with updateQute before it updates the
                    // icon, toast and label.
                    if ("0".equalsIgnoreCase(videomodel.getArtistID()) || videomodel.getArtistID() == null) {
                        videomodel.setArtistID("1");
                        db.updateQute(videomodel);
                        myViewHolder.likeMessageButton2.setImageResource(R.mipmap.liked_msg);
                        Toast.makeText(mcontext, "Like", Toast.LENGTH_SHORT).show();
                        myViewHolder.likeMessage1.setText("UnLike");
                    } else if ("1".equalsIgnoreCase(videomodel.getArtistID())) {
                        videomodel.setArtistID("0");
                        db.updateQute(videomodel);
                        myViewHolder.likeMessageButton2.setImageResource(R.mipmap.like_icon);
                        Toast.makeText(mcontext, "UnLike", Toast.LENGTH_SHORT).show();
                        myViewHolder.likeMessage1.setText("Like");
                    }

                }

            });

            videomodel.getVideoThumbnailPath().trim().replace("\\/", "/");

        } else {
            Log.d("ADTYPE", "type=2" + getItemViewType(position));
            final AdHolder adHolder = (AdHolder) holder;
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            // A new manager is built for every bind of an ad row and asked for a single ad from
            // the ad_native_fb placement, so scrolling an ad row back into view starts another
            // request.
            final NativeAdsManager nativeAdsManager = new NativeAdsManager(mcontext, mcontext.getString(R.string.ad_native_fb), 1);
            nativeAdsManager.loadAds();
            nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {

                    if(nativeAdsManager.isLoaded()){

                        // Clearing the container first keeps rebinds from piling up AdOptionsView
                        // instances.
                        adHolder.adChoicesContainer.removeAllViews();

                        // nextNativeAd can return null even after loading, and in that case the
                        // row keeps the look it was inflated with.
                        NativeAd ad = nativeAdsManager.nextNativeAd();

                        if(ad != null){

                            adHolder.nativeAdLayout.setVisibility(View.VISIBLE);

                            // Setting the Text
                            adHolder.tvAdTitle.setText(ad.getAdvertiserName());
                            adHolder.tvAdBody.setText(ad.getAdBodyText());
                            adHolder.tvAdSocialContext.setText(ad.getAdSocialContext());
                            adHolder.tvAdSponsoredLabel.setText(R.string.sponsored);
                            adHolder.btnAdCallToAction.setText(ad.getAdCallToAction());
                            // INVISIBLE rather than GONE keeps the button's space, so the row
                            // layout does not shift when an ad has no call to action.
                            adHolder.btnAdCallToAction.setVisibility(
                                    ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                            // The options view is tied to the same NativeAdLayout that
                            // registerViewForInteraction receives below.
                            AdOptionsView adOptionsView =
                                    new AdOptionsView(mcontext, ad, adHolder.nativeAdLayout);
                            adHolder.adChoicesContainer.addView(adOptionsView, 0);

                            // Only the icon, the media view and the call-to-action button respond
                            // to taps; the title, body and labels do not.
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(adHolder.ivAdIcon);
                            clickableViews.add(adHolder.mvAdMedia);
                            clickableViews.add(adHolder.btnAdCallToAction);

                            // Registering the view for interaction
                            ad.registerViewForInteraction(
                                    adHolder.nativeAdLayout, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);
                        }
                    }
                }

                @Override
                public void onAdError(AdError adError) {

                }
            });
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyToClipBoard(final String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) mcontext.getSystemService(mcontext.CLIPBOARD_SERVICE);
            clipboard.setText(text);

        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mcontext.getSystemService(mcontext.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * IDs are just adapter positions, so an ID describes a slot rather than a particular joke and
     * shifts when items are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Looks up the card views once per holder so each bind only sets content and listeners; inner,
     * not static, like the rest of the adapter's members that it shares.
     */
    public class PostHolder extends RecyclerView.ViewHolder {
        LinearLayout hscrollContainer;
        NativeAdScrollView nativeAdScrollView;
        ScrollView scrollfbnativescroll;
        TextView userNameTextView;
        TextView userStatusTextView;
        TextView hashTagTextView;
        TextView messageTextView;
        TextView likeMessage1;
        TextView txtdownload;
        TextView txtview;
        TextView videoTitle;
        TextView txtlike;
        ImageView userIconImageView;
        ImageView backImageView2;
        ImageView recyclerview_item_image;
        ImageView backImageView;
        ImageView likeMessageButton2;
        ImageView copyMessageButton2;
        ImageView whatsMessageButton2;
        ImageView shareMessageButton2;
        Button followButton;
        NativeAdLayout nativeAdLayout;
        RelativeLayout native_ad_relative_container;

        PostHolder(View itemView) {
            super(itemView);
            userNameTextView = itemView.findViewById(R.id.userNameTextView);
            userStatusTextView = itemView.findViewById(R.id.userStatusTextView);
            hashTagTextView = itemView.findViewById(R.id.hashTagTextView);
            messageTextView = itemView.findViewById(R.id.messageTextView);
            likeMessage1 = itemView.findViewById(R.id.likeMessage1);
            userIconImageView = itemView.findViewById(R.id.userIconImageView);
            backImageView2 = itemView.findViewById(R.id.backImageView2);
            backImageView = itemView.findViewById(R.id.backImageView);
            likeMessageButton2 = itemView.findViewById(R.id.likeMessageButton2);
            copyMessageButton2 = itemView.findViewById(R.id.copyMessageButton2);
            whatsMessageButton2 = itemView.findViewById(R.id.whatsMessageButton2);
            shareMessageButton2 = itemView.findViewById(R.id.shareMessageButton2);
            scrollfbnativescroll = itemView.findViewById(R.id.scrollfbnativescroll);
            followButton = itemView.findViewById(R.id.followButton);
            nativeAdLayout = itemView.findViewById(R.id.native_ad_container);
            native_ad_relative_container = itemView.findViewById(R.id.native_banner_ad_container);
        }
    }


    /**
     * Static holder for native_vsad_unit; its root view is the NativeAdLayout that the bind code
     * registers with the Facebook SDK.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {

        NativeAdLayout nativeAdLayout;
        MediaView mvAdMedia;
        TextView tvAdTitle;
        TextView tvAdBody;
        TextView tvAdSocialContext;
        TextView tvAdSponsoredLabel;
        Button btnAdCallToAction;
        /**
         * The icon is a MediaView because registerViewForInteraction takes MediaView arguments for
         * both the media and the icon.
         */
        MediaView ivAdIcon;
        LinearLayout adChoicesContainer;

        AdHolder(NativeAdLayout itemView) {
            super(itemView);
            nativeAdLayout = itemView;
            mvAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
            tvAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
            tvAdBody =  nativeAdLayout.findViewById(R.id.native_ad_body);
            tvAdSocialContext =  nativeAdLayout.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon =  nativeAdLayout.findViewById(R.id.native_ad_icon);
            adChoicesContainer =  nativeAdLayout.findViewById(R.id.ad_choices_container);
        }
    }
}
