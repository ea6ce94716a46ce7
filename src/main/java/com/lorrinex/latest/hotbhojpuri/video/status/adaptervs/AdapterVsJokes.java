/*
 * Fills a RecyclerView with joke cards from a list of VideoVsmodel and puts a Facebook native ad
 * row at every sixth position after the first. getItemCount and getItemViewType agree on where the
 * ad slots fall, and onBindViewHolder finds each content row's list index by subtracting the ad
 * slots before it. Each card wires buttons that open a category, copy the text, share it to
 * WhatsApp or any app, and toggle a like saved through DataBaseHandler. Tapping the message opens
 * the detail screen. On every third tap this happens only after an interstitial from the
 * application object, Facebook or else StartApp, closes or fails.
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
import com.lorrinex.latest.hotbhojpuri.video.status.CategoryVsJokeActivity;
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

public class AdapterVsJokes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Application object that holds the Facebook interstitial and the wall ad. It is set in the
     * constructor and fetched again on some click paths before new ads are requested.
     */
    public MyVsApplication admobvscatApp;

    private static final int RESULT_SETTINGS = 1;
    /**
     * View type returned for ad slots, and checked by onCreateViewHolder and onBindViewHolder. It
     * must differ from CONTENT_TYPE or every row would be treated alike.
     */
    private int AD_TYPE = 0;
    /**
     * View type for joke cards. getItemViewType returns only this or AD_TYPE.
     */
    private int CONTENT_TYPE = 1;
    /**
     * Source list read by index in onBindViewHolder. Its size alone decides how many ad slots
     * getItemCount adds.
     */
    private List<VideoVsmodel> Videomodels;
    private VsRoundImage roundedImage;
    private Context mcontext;
    private NativeAd nativeAd;
    /**
     * StartApp interstitial shown as the fallback when no Facebook interstitial is loaded.
     */
    private StartAppAd startAppAd;
    private OnItemClickListener onItemClickListener;
    /**
     * Reassigned on every bind. Like-button listeners read this field when clicked, so they use
     * the handler from the most recent bind, not the one from their own bind.
     */
    private DataBaseHandler db;
    /**
     * Activity used to build the ad dialog and to start the detail screen. Its application must be
     * a MyVsApplication, because the constructor casts it.
     */
    private Activity act;
    /**
     * Milliseconds passed to postDelayed before the ad dialog is built.
     */
    private final int AD_DIALOG_DELAY = 100;
    private RewardedVideoAd mvsRewardedVideoAd;
    StartAppNativeAd startAppNativeAd;
    AdEventListener nativeAdListener;
    private LinearLayout adView;

    public interface OnItemClickListener {
        void onItemClick(VideoVsmodel item);
    }


    /**
     * Stores the inputs and starts loading ads right away, so a Facebook interstitial may be ready
     * by the third message tap. The cast fails with a ClassCastException if the activity's
     * application is not MyVsApplication.
     */
    public AdapterVsJokes(Context context, List<VideoVsmodel> Videomodels, Activity act) {
        mcontext = context;
        this.act = act;
        this.Videomodels = Videomodels;

        admobvscatApp = (MyVsApplication) act.getApplication();
        // Preloads both the wall ad and the Facebook interstitial. The StartApp objects below are
        // created here once and reused by every click.
        admobvscatApp.createWallAd();
        admobvscatApp.requestNewFbInterstitial();
        this.startAppAd = new StartAppAd(context);
        startAppNativeAd = new StartAppNativeAd(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Ad slots inflate native_vsad_unit, whose root must be a NativeAdLayout for this cast to
        // succeed. AdHolder takes that layout as its root view.
        if (viewType == AD_TYPE) {
            NativeAdLayout view = (NativeAdLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.native_vsad_unit, parent, false);
            return new AdHolder(view);
        }

        // Every other view type gets a joke card built from cards_vslayout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_vslayout, parent, false);
        return new PostHolder(view);
    }


    @Override
    public int getItemCount() {
        // Every joke and the ad rows between them: 13 jokes take 15 rows, with ads at 6 and 12.
        return Videomodels.size() + Math.max(Videomodels.size() - 2, 0) / 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Every sixth position except 0 is an ad slot, so 6, 12, 18 and so on use AD_TYPE. The
        // item count adds the ad slots, and a content row shows the model at its position minus
        // the ad slots before it. For example, a list of 14 gives ads at 6 and 12 and shows all 14.
        return (position != 0 && position % 6 == 0) ? AD_TYPE : CONTENT_TYPE;


    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A new DataBaseHandler is made on each bind, whether the row is a card or an ad.
        db = new DataBaseHandler(mcontext);


        if (getItemViewType(position) == CONTENT_TYPE) {
            PostHolder myViewHolder = (PostHolder) holder;

            // Maps the adapter position to a list index by removing the ad slots before it. For
            // example, position 7 has one ad before it (at 6), so it shows index 6, and position
            // 13 shows index 11.
            final VideoVsmodel videomodel = Videomodels.get(position - position / 6);

            // The name, hashtag and status views all show the language ID. Only the message view
            // shows the joke text from getVideoTitle.
            myViewHolder.userNameTextView.setText(videomodel.getLanguageID());
            myViewHolder.messageTextView.setText(videomodel.getVideoTitle());
            myViewHolder.hashTagTextView.setText(videomodel.getLanguageID());
            myViewHolder.userStatusTextView.setText(videomodel.getLanguageID());
            myViewHolder.userStatusTextView.setText(videomodel.getLanguageID());

            // The launcher icon is decoded on each bind and wrapped in a VsRoundImage drawable to
            // serve as the card's avatar.
            Bitmap bm = BitmapFactory.decodeResource(mcontext.getResources(), R.mipmap.ic_launcher);
            roundedImage = new VsRoundImage(bm);

            myViewHolder.userIconImageView.setImageDrawable(roundedImage);


            final Random r = new Random();
            final int low = 1;
            final int high = 7;
            // nextInt(6) + 1 gives a value from 1 to 6, so exactly one branch below sets the
            // background pair. The same number goes to the detail screen as the "bg" extra, so it
            // can show the matching background.
            final int randomNumber = r.nextInt(high - low) + low;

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

            // "0" or null means not liked and "1" means liked, as the like button reads them. Any
            // other value leaves the icon and label as they were set for this view's previous
            // binding.
            if ("0".equalsIgnoreCase(videomodel.getArtistID()) || videomodel.getArtistID() == null) {
                myViewHolder.likeMessageButton2.setImageResource(R.mipmap.like_icon);
                myViewHolder.likeMessage1.setText("Like");
            } else if ("1".equalsIgnoreCase(videomodel.getArtistID())) {
                myViewHolder.likeMessageButton2.setImageResource(R.mipmap.liked_msg);
                myViewHolder.likeMessage1.setText("UnLike");
            }


            // Opens CategoryVsJokeActivity for this joke's tag, passing the language ID as the
            // display name and "isCategory" as the mode.
            myViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent showDetail = new Intent(mcontext, CategoryVsJokeActivity.class);
                    showDetail.putExtra("category", videomodel.getVideoTag());
                    showDetail.putExtra("categoryname", videomodel.getLanguageID());
                    showDetail.putExtra("mode", "isCategory");
                    mcontext.startActivity(showDetail);

                }
            });


            // Counts message taps in Pref and opens the detail screen. When the new count divides
            // by 3, an interstitial comes first. For example, a stored count of 2 becomes 3 and
            // takes the ad path, while 3 becomes 4 and goes straight to the detail screen.
            myViewHolder.messageTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The count is stored in Pref rather than in the adapter, so it carries across
                    // rows, adapters and restarts of this screen.
                    Pref.setHomeInterstial(mcontext, Pref.getHomeInterstial(mcontext) + 1);

                    if (Pref.getHomeInterstial(mcontext) % 3 == 0) {
                        // The ad dialog is built after an AD_DIALOG_DELAY delay of 100 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // A progress dialog sized from popup_width and popup_height covers
                                // the wait while the interstitial appears. Every ad callback
                                // dismisses it.
                                final Dialog dialog = new Dialog(act);
                                dialog.setContentView(R.layout.custom_vsprogress); // Custom Dialog Layout
                                int wi = act.getResources().getDimensionPixelSize(R.dimen.popup_width);
                                int hi = act.getResources().getDimensionPixelSize(R.dimen.popup_height);
                                dialog.getWindow().setLayout(wi, hi);
                                TextView tv = (TextView) dialog.findViewById(R.id.tv_title);
                                tv.setText("Showing AdVs...");
                                dialog.show();


                                // Facebook is tried first. The StartApp fallback is used only when
                                // the application reports no Facebook interstitial loaded.
                                if (admobvscatApp.isFbAdLoaded()) {

                                    // The listener below is attached to the application's shared
                                    // interstitialAd. Each ad-path tap replaces the listener that
                                    // earlier taps set.
                                    admobvscatApp.showFbInterstitial();

                                    // On this path the detail screen is opened only from
                                    // onInterstitialDismissed or onError. The other callbacks just
                                    // dismiss the progress dialog.
                                    admobvscatApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            // Interstitial displayed callback
                                            dialog.dismiss();

                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // Interstitial dismissed callback
                                            dialog.dismiss();

                                            // Opens the detail screen with the title (language
                                            // ID), category tag, joke text and background number
                                            // once the user closes the ad.
                                            Intent showDetail = new Intent(mcontext, JokesDetailsVsActivity.class);
                                            showDetail.putExtra("title", videomodel.getLanguageID());
                                            showDetail.putExtra("catname", videomodel.getVideoTag());
                                            showDetail.putExtra("message", videomodel.getVideoTitle());
                                            showDetail.putExtra("bg", randomNumber);
                                            act.startActivity(showDetail);

                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // Ad error callback
                                            dialog.dismiss();

                                            // An ad error still opens the detail screen with the
                                            // same extras, so a failed ad does not block the user.
                                            Intent showDetail = new Intent(mcontext, JokesDetailsVsActivity.class);
                                            showDetail.putExtra("title", videomodel.getLanguageID());
                                            showDetail.putExtra("catname", videomodel.getVideoTag());
                                            showDetail.putExtra("message", videomodel.getVideoTitle());
                                            showDetail.putExtra("bg", randomNumber);
                                            act.startActivity(showDetail);

                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Interstitial loaded callback
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            // Ad clicked callback
                                            dialog.dismiss();

                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            // Ad impression logged callback
                                        }
                                    });


                                } else {
                                    // The progress dialog is dismissed before the StartApp ad is
                                    // requested. The detail screen then opens from adHidden or
                                    // adNotDisplayed.
                                    dialog.dismiss();
                                    // StartApp reports through this listener. Only adHidden and
                                    // adNotDisplayed go on to the detail screen, and the other two
                                    // callbacks just dismiss the dialog.
                                    startAppAd.showAd(new AdDisplayListener() {
                                        @Override
                                        public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                                            dialog.dismiss();

                                            // After the StartApp ad is closed, the detail screen
                                            // opens with the same four extras as on the Facebook
                                            // path.
                                            Intent showDetail = new Intent(mcontext, JokesDetailsVsActivity.class);
                                            showDetail.putExtra("title", videomodel.getLanguageID());
                                            showDetail.putExtra("catname", videomodel.getVideoTag());
                                            showDetail.putExtra("message", videomodel.getVideoTitle());
                                            showDetail.putExtra("bg", randomNumber);
                                            act.startActivity(showDetail);


                                        }

                                        @Override
                                        public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                                            dialog.dismiss();

                                        }

                                        @Override
                                        public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                                            dialog.dismiss();

                                        }

                                        @Override
                                        public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                            dialog.dismiss();
                                            // When StartApp cannot show an ad, a new Facebook
                                            // interstitial is requested so a later third tap may
                                            // use it. The detail screen then opens.
                                            admobvscatApp = (MyVsApplication) act.getApplication();
                                            admobvscatApp.requestNewFbInterstitial();
                                            Intent showDetail = new Intent(mcontext, JokesDetailsVsActivity.class);
                                            showDetail.putExtra("title", videomodel.getLanguageID());
                                            showDetail.putExtra("catname", videomodel.getVideoTag());
                                            showDetail.putExtra("message", videomodel.getVideoTitle());
                                            showDetail.putExtra("bg", randomNumber);
                                            act.startActivity(showDetail);

                                        }
                                    });


                                }


                            }
                        }, AD_DIALOG_DELAY);


                    } else {

                        // On non-ad taps, the wall ad and the Facebook interstitial are reloaded
                        // before the detail screen opens, so an ad is more likely to be ready on
                        // the next third tap.
                        admobvscatApp = (MyVsApplication) act.getApplication();
                        admobvscatApp.createWallAd();
                        admobvscatApp.requestNewFbInterstitial();
                        Intent showDetail = new Intent(mcontext, JokesDetailsVsActivity.class);
                        showDetail.putExtra("title", videomodel.getLanguageID());
                        showDetail.putExtra("catname", videomodel.getVideoTag());
                        showDetail.putExtra("message", videomodel.getVideoTitle());
                        showDetail.putExtra("bg", randomNumber);
                        act.startActivity(showDetail);


                    }

                }
            });


            // Copies the joke text to the clipboard and echoes the same text in a long toast.
            myViewHolder.copyMessageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    copyToClipBoard(videomodel.getVideoTitle());
                    Toast.makeText(mcontext, videomodel.getVideoTitle(), Toast.LENGTH_LONG).show();
                }
            });


            // setPackage limits the send intent to WhatsApp. If that app is absent, startActivity
            // throws ActivityNotFoundException, which the catch below turns into a toast.
            myViewHolder.whatsMessageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, mcontext.getString(R.string.app_name));
                    share.putExtra(android.content.Intent.EXTRA_TEXT, videomodel.getVideoTitle() + " \n\n Share Via.Download free app \uD83D\uDC49\uD83C\uDFFD http://share.example/app");
                    share.setPackage("com.whatsapp");

                    try {
                        mcontext.startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        //handle error
                        Toast.makeText(mcontext, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();

                    }

                }
            });


            // Sends the joke text and an app link through the system chooser. No target package is
            // set, so any app that accepts the intent may be picked.
            myViewHolder.shareMessageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent share = new Intent(Intent.ACTION_SEND);
                    // The type is text/html even though only plain text is placed in EXTRA_TEXT.
                    // This type decides which apps the chooser lists.
                    share.setType("text/html");
                    share.putExtra(Intent.EXTRA_SUBJECT, mcontext.getString(R.string.app_name));
                    share.putExtra(Intent.EXTRA_TEXT, videomodel.getVideoTitle() + " \n\n Share Via.Download free app \uD83D\uDC49\uD83C\uDFFD http://share.example/app");
                    mcontext.startActivity(Intent.createChooser(share, mcontext.getResources().getString(R.string.vsshare)));

                }
            });


            // Toggles the like flag held in the artist ID field: "0" or null becomes "1" and "1"
            // becomes "0". The change is written with db.updateQute, and the icon, label and toast
            // are updated in place. Any other value does nothing.
            myViewHolder.likeMessageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equalsIgnoreCase(videomodel.getArtistID()) || videomodel.getArtistID() == null) {


                        // The model is changed before it is saved, so the in-memory list and the
                        // database agree, and a later rebind shows the new state.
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

            // Result is unused; only fails when the thumbnail path is missing.
            videomodel.getVideoThumbnailPath().trim().replace("\\/", "/");


        } else {
            // Ad rows log their view type, which is always AD_TYPE (0) here.
            Log.d("ADTYPE", "type=2" + getItemViewType(position));
            final AdHolder adHolder = (AdHolder) holder;


            // Registers a fixed test-device ID with the Facebook SDK each time an ad row binds.
            AdSettings.addTestDevice("10614bea-5559-4ba3-b9c4-74afd4a65d68");

            // A new manager asking for a single native ad is created for each bind of an ad slot.
            // The listener below fills this holder once that ad loads.
            final NativeAdsManager nativeAdsManager = new NativeAdsManager(mcontext, mcontext.getString(R.string.ad_native_fb), 1);
            nativeAdsManager.loadAds();


            nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    if (nativeAdsManager.isLoaded()) {

                        // The AdChoices container is cleared before the new AdOptionsView is
                        // added, so a recycled holder does not collect several icons.
                        adHolder.adChoicesContainer.removeAllViews();
                        NativeAd ad = nativeAdsManager.nextNativeAd();
                        if (ad != null) {

                            // Create native UI using the ad metadata.
                            adHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                            adHolder.tvAdTitle.setText(ad.getAdvertiserName());
                            adHolder.tvAdBody.setText(ad.getAdBodyText());
                            adHolder.tvAdSocialContext.setText(ad.getAdSocialContext());
                            adHolder.tvAdSponsoredLabel.setText(R.string.sponsored);
                            adHolder.btnAdCallToAction.setText(ad.getAdCallToAction());
                            // The call-to-action button is hidden but keeps its space when the ad
                            // has no call to action, so the layout does not shift.
                            adHolder.btnAdCallToAction.setVisibility(
                                    ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                            // Add adChoices icon
                            AdOptionsView adOptionsView = new AdOptionsView(mcontext, ad, adHolder.nativeAdLayout);
                            adHolder.adChoicesContainer.addView(adOptionsView, 0);

                            // Register the icon, media and call-to-action views to listen for clicks.
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(adHolder.ivAdIcon);
                            clickableViews.add(adHolder.mvAdMedia);
                            clickableViews.add(adHolder.btnAdCallToAction);
                            // Lets the SDK track clicks on the icon, media and button views. The
                            // layout, media view and icon view passed here must belong to this
                            // holder.
                            ad.registerViewForInteraction(adHolder.nativeAdLayout, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);

                        }
                    }
                }

                @Override
                public void onAdError(AdError adError) {

                }
            });


        }
    }


    /**
     * Uses the android.content ClipboardManager with ClipData on Honeycomb and later, and the
     * older android.text ClipboardManager with setText before that. Both copy the plain text
     * passed in.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyToClipBoard(String text) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", text);
            clipboard.setPrimaryClip(clip);
        } else {
            ClipboardManager clipboard = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
    }

    /**
     * The ID is the adapter position, so it names a slot rather than a joke and does not follow an
     * item when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Holds the views of one joke card. They are looked up once when the card is created and
     * reused on every later bind.
     */
    public class PostHolder extends RecyclerView.ViewHolder {

        TextView userNameTextView;
        TextView userStatusTextView;
        TextView hashTagTextView;
        TextView messageTextView;
        TextView likeMessage1;
        TextView txtdownload, txtlike, txtview;
        ImageView userIconImageView;
        ImageView backImageView2;
        ImageView backImageView;
        ImageView likeMessageButton2;
        ImageView copyMessageButton2;
        ImageView whatsMessageButton2;
        ImageView shareMessageButton2;
        ScrollView scrollfbnativescroll;
        Button followButton;
        TextView videoTitle;
        ImageView recyclerview_item_image;
        NativeAdLayout nativeAdLayout;
        RelativeLayout native_ad_relative_container;
        NativeAdScrollView nativeAdScrollView;
        LinearLayout hscrollContainer;


        /**
         * Finds each card view by ID in cards_vslayout. An ID missing from that layout leaves its
         * field null, and a bind that uses that field then throws.
         */
        PostHolder(View view) {
            super(view);
            userNameTextView = (TextView) view.findViewById(R.id.userNameTextView);
            userStatusTextView = (TextView) view.findViewById(R.id.userStatusTextView);
            hashTagTextView = (TextView) view.findViewById(R.id.hashTagTextView);
            messageTextView = (TextView) view.findViewById(R.id.messageTextView);
            likeMessage1 = (TextView) view.findViewById(R.id.likeMessage1);
            userIconImageView = (ImageView) view.findViewById(R.id.userIconImageView);
            backImageView2 = (ImageView) view.findViewById(R.id.backImageView2);
            backImageView = (ImageView) view.findViewById(R.id.backImageView);
            likeMessageButton2 = (ImageView) view.findViewById(R.id.likeMessageButton2);
            copyMessageButton2 = (ImageView) view.findViewById(R.id.copyMessageButton2);
            whatsMessageButton2 = (ImageView) view.findViewById(R.id.whatsMessageButton2);
            shareMessageButton2 = (ImageView) view.findViewById(R.id.shareMessageButton2);
            scrollfbnativescroll = (ScrollView) view.findViewById(R.id.scrollfbnativescroll);
            followButton = view.findViewById(R.id.followButton);
            nativeAdLayout = view.findViewById(R.id.native_ad_container);
            native_ad_relative_container = view.findViewById(R.id.native_banner_ad_container);
        }
    }


    /**
     * Holds the views of one native ad row. It is static because it needs nothing from the
     * adapter.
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
         * The icon is a MediaView rather than an ImageView because registerViewForInteraction
         * takes it as the icon view.
         */
        MediaView ivAdIcon;

        LinearLayout adChoicesContainer;


        /**
         * The root NativeAdLayout is kept because AdOptionsView and registerViewForInteraction
         * both need it, and the child views are found inside it once.
         */
        AdHolder(NativeAdLayout v) {
            super(v);
            this.nativeAdLayout = v;

            mvAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
            tvAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
            tvAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
            tvAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
            adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);

        }
    }


}
