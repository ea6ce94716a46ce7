/*
 * Plays one video passed in through Intent extras, lists related videos page by page and related
 * language categories from the server, and lets the user like, download, or download and share the
 * file. Downloads run in AsyncTask subclasses that write into a folder named after the app on
 * external storage, then record the file name through the DatabaseUtils field. Later clicks read
 * that record and check the file before choosing between the local copy and a new download.
 * VideoID, mp4videouri, DBVideoPath and video are shared by listeners and tasks, and a visible
 * download panel blocks another download.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsLanguage;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdapterVsWatchVideo;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageVsCategory;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.LanguageVsCategoryResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.ThumbVsData;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.ThumnailVsResponse;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsClient;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsInterface;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.DatabaseUtils;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Everything this screen shows comes from the starting Intent: "Videopath", "videotitle",
 * "videotag" and "imagepath" as strings, and "videoid", "videoview", "videolike", "videoshare",
 * "videowshare" and "videodownload" as ints that default to 0 when absent.
 * RelatedVideoClickListener builds exactly this set of extras when it reopens the activity for
 * another video, so the keys in both places must stay in step.
 */
public class WatchVsVideoActivity extends AppCompatActivity {

    private RelativeLayout mNativeBannerAdContainer;
    private RelativeLayout mAdChoicesContainer;
    AdChoicesView mAdChoicesView;
    /**
     * Kept in a field so onAdLoaded can compare the ad it is told about with the one this activity
     * requested and ignore any other.
     */
    NativeBannerAd mNativeBannerAd;
    private LinearLayout mAdView;

    private static final int RESULT_SETTINGS = 1;
    /**
     * Delay in milliseconds before the "Showing AdVs..." dialog and interstitial appear, used by
     * both RelatedVideoClickListener and onBackPressed through Handler.postDelayed.
     */
    private final int AD_DIALOG_DELAY = 100;
    /**
     * The field has the same name as its type. In an expression a variable name in scope wins over
     * a type name, so every DatabaseUtils.Something(...) call in this class is an instance call on
     * this field, which onCreate assigns before the first such call.
     */
    public DatabaseUtils DatabaseUtils;
    public VideoView videoView;
    private ImageView imgPlayVideo, imgDownload, imgShareWhatsapp, imgVideoThumb, imgLike;
    /**
     * File name of the local copy as stored in the database row for VideoID, joined to the
     * external storage root and the app-name folder to locate the file. A failed lookup is caught
     * and leaves the previous value in place, which is null before any lookup succeeds.
     */
    private String DBVideoPath;
    /**
     * Backing list of the related-videos adapter; each page from LoadThumbnailDetails is appended,
     * so it grows across pages and is never cleared here.
     */
    private ArrayList<VideoVsmodel> Videomodels = new ArrayList<>();
    private AdapterVsWatchVideo displayVideoAdapter;
    private RoundCornerProgressBar progressBar;
    private TextView txtViewCount, percentag, txtDownloadCount;
    private RelativeLayout download;
    private RelativeLayout details;
    private RelativeLayout roulNoData;
    private LottieAnimationView animation_view, animation_view_bottom;
    /**
     * Liked video ids as one string read from Pref; an id counts as liked when the string contains
     * it wrapped in slashes.
     */
    private String VideoLikes = "";

    /**
     * languageCategories is the list the language adapter draws; languageDatas holds the raw items
     * of the last language response before they are copied into it.
     */
    private List<LanguageVsCategory> languageCategories = new ArrayList<>();
    private List<LanguageData> languageDatas = new ArrayList<>();
    private AdapterVsLanguage adapterLanguage;
    /**
     * Application object that owns the shared interstitial; onCreate casts getApplication() to it,
     * so the manifest must declare MyVsApplication as the application class.
     */
    private MyVsApplication admobvscatApp;
    /**
     * Field named like its class; `new VideoDownload()` still resolves to the class because it is
     * in a type position. CancelDownloadClick reads this field to cancel the running task.
     */
    private VideoDownload VideoDownload;
    private LinearLayoutManager linearLayoutManager;

    /**
     * loading drives pagination. Each isX flag is set to true in the onPreExecute of its matching
     * task and is not set back to false in this class, and CancelDownloadClick only cancels a task
     * whose flag is true.
     */
    private Boolean loading = true, isWhatsapp = false, isFacebook = false, isInstagram = false, isMessanger = false, isDownloading = false, isMore = false;
    /**
     * previousTotal starts at 1 so the first page that brings more than one item clears loading;
     * progress_bar_type (0) is the progress each download task starts from; VideoID is the
     * "videoid" extra, 0 when absent.
     */
    private Integer totalItemCount, lastVisibleItem, previousTotal = 1, progress_bar_type = 0, VideoID;
    /**
     * Page index sent with each related-videos request: 0 for the first page, raised by one each
     * time the scroll listener asks for more.
     */
    private Integer cnt = 0;
    /**
     * video holds the file name picked by the most recent download task. It is written in
     * doInBackground and read in onPostExecute of the same task, so two tasks running at once
     * would share it.
     */
    private String video, videotag;

    /**
     * Scratch list for the last server answer: LoadThumbnailDetails clears and refills it, and the
     * counter callbacks replace it with their own response list.
     */
    private List<ThumbVsData> thumnailReaponses = new ArrayList<>();
    /**
     * Remote address of the video, parsed from the "Videopath" extra; every download task receives
     * it as String.valueOf(mp4videouri).
     */
    private Uri mp4videouri;
    private UpdateVideoDownload updateVideoDownload;
    /**
     * Number of items from the end of the related list at which the next page is requested.
     */
    private Integer visibleThreshold = 6;

    /**
     * Fallback interstitial, shown only when the Facebook interstitial held by the application is
     * not loaded.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private DownloadShareOnWhatsApp downloadShareOnWhatsApp;
    private DownloadShareOnFacebook downloadShareOnFacebook;
    private DownloadShareOnInstagram downloadShareOnInstagram;
    private DownloadShareOnMessanger downloadShareOnMessanger;
    private DownloadShareOnMore downloadShareOnMore;

    /**
     * Shows the rate dialog when number is 1 and the share dialog for any other value; onCreate
     * calls it with 1 or 2. Only btnNo closes it, because the dialog is not cancelable and btnYes
     * starts the store page or share sheet while leaving the dialog open.
     */
    private void showvsDialogs(final Integer number) {
        final Dialog dialog = new Dialog(this);
        if (number == 1) {
            dialog.setContentView(R.layout.layout_vsrate_dialog);
        } else {
            dialog.setContentView(R.layout.layout_vsshare_dialog);
        }
        dialog.setCancelable(false);

        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        LottieAnimationView animation_view = dialog.findViewById(R.id.animation_view);

        if (number == 1) {
            animation_view.setAnimation("5_stars.json");
        } else {
            animation_view.setAnimation("share.json");
        }
        animation_view.loop(true);
        animation_view.playAnimation();

        animation_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (number == 1) {
                    // Opens the store listing for this app's own package name, so the same code
                    // works for any build that changes the package.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(goToMarket);
                } else {

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Plain-text share through the system; no package is set, so the user picks
                    // the receiving app.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name)+" App.\n No Limit to Download Videos.\n" +
                            " just download app from link 👉🏽 http://link.example/app");
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // The dialog's current window attributes are copied so only the width changes; setting
        // them after show() stretches the visible dialog window to the full screen width.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.show();
        dialog.getWindow().setAttributes(params);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vswatch_video);
        admobvscatApp = ((MyVsApplication) getApplication());
        // An interstitial is requested as soon as the screen opens so it can already be loaded
        // when a related video is picked or back is pressed.
        admobvscatApp.requestNewFbInterstitial();
        // When either storage permission is missing, the request is made and the screen keeps
        // building without waiting for the answer; the download tasks need this permission to
        // write to external storage.
        if (!checkPermission()) {
            askPermissions();
            Toast.makeText(this, "Please Allow this Permission for Download Videos.", Toast.LENGTH_LONG).show();
        }

        videoView = findViewById(R.id.video_view);
        animation_view = findViewById(R.id.animation_view);
        animation_view_bottom = findViewById(R.id.animation_view_bottom);
        RecyclerView recyclerview_videos = findViewById(R.id.recyclerviewtagvieo);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        RecyclerView recyclewrview_language_list = findViewById(R.id.recyclewrview_language_list);

        recyclerview_videos.setHasFixedSize(true);

        // Language chips scroll horizontally; the related-videos list gets its own horizontal
        // manager further down.
        recyclewrview_language_list.setLayoutManager(new LinearLayoutManager(WatchVsVideoActivity.this, LinearLayoutManager.HORIZONTAL, false));

        progressBar = findViewById(R.id.progressbar);
        TextView txtTitle = findViewById(R.id.txtTitleSong);
        imgPlayVideo = findViewById(R.id.imgPlayVideo);
        imgVideoThumb = findViewById(R.id.imgVideoThumb);
        imgDownload = findViewById(R.id.imgDownload);
        imgLike = findViewById(R.id.imgLike);
        ImageView imgCancel = findViewById(R.id.imgCancel);
        imgShareWhatsapp = findViewById(R.id.imgShareWhatsapp);


        ImageView imgShareWhatsAppBootom = findViewById(R.id.imgShareWhatsAppBootom);
        ImageView imgShareFacebookBootom = findViewById(R.id.imgShareFacebookBootom);
        ImageView imgShareMessangerBootom = findViewById(R.id.imgShareMessangerBootom);
        ImageView imgShareInstagramBootom = findViewById(R.id.imgShareInstagramBootom);
        ImageView imgShareMoreBootom = findViewById(R.id.imgShareMoreBootom);

        percentag = findViewById(R.id.textper);
        txtViewCount = findViewById(R.id.txtViewCount);
        download = findViewById(R.id.download);
        details = findViewById(R.id.details);
        roulNoData = findViewById(R.id.roulNoData);
        txtDownloadCount = findViewById(R.id.txtDownloadCount);
        Intent intent = getIntent();

        RelativeLayout adgrp2 = findViewById(R.id.adgrp2);

        adgrp2.setVisibility(View.VISIBLE);

        // Both StartApp banners start hidden and are only shown from the onError callback of the
        // Facebook ad that would otherwise fill that slot.
        final Banner startAppBanner2 = findViewById(R.id.startAppBanner2);
        startAppBanner2.hideBanner();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        mNativeBannerAd = new NativeBannerAd(WatchVsVideoActivity.this, getApplicationContext().getString(R.string.ad_native_ad_banner));
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                startAppBanner2.showBanner();
                // Native ad failed to load
                Log.e("Adapterwatch", "mNativeBannerAd ad finished downloading all assets." + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (mNativeBannerAd == null || mNativeBannerAd != ad) {
                    // Any callback for an ad other than the current mNativeBannerAd, or after the
                    // field is cleared, stops here so a stale ad is not inflated.
                    return;
                }

                // Inflate Native Banner Ad into Container
                inflateAd(mNativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        // Loading is asynchronous: onAdLoaded inflates the ad into native_banner_ad_container, and
        // onError shows startAppBanner2 in its place.
        mNativeBannerAd.loadAd();

        RelativeLayout adgrp = findViewById(R.id.adgrp);
        adgrp.setVisibility(View.VISIBLE);
        // The banner view is added to adview2 before loading, so a successful load appears there;
        // on error adview2 is removed from layout and startAppBanner1 shows instead.
        AdView adView = new AdView(WatchVsVideoActivity.this, getString(R.string.ad_banner_fb),
                AdSize.BANNER_HEIGHT_50);

        final LinearLayout adview2 = findViewById(R.id.adview2);
        adview2.setVisibility(View.VISIBLE);
        // Add the ad view to the activity layout
        adview2.addView(adView);
        final Banner startAppBanner1 = findViewById(R.id.startAppBanner1);
        startAppBanner1.hideBanner();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adview2.setVisibility(View.GONE);
                startAppBanner1.showBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();


        // Must run before the first DatabaseUtils call below; until then the field is null and
        // every call on it would throw.
        DatabaseUtils = new DatabaseUtils(this);

        // The thumbnail is drawn only when "imagepath" is present; it is trimmed, skips the disk
        // cache but may use the memory cache, and fades in over the placeholder.
        if (getIntent().getStringExtra("imagepath") != null) {
            Glide.with(getApplicationContext())
                    .load("" + getIntent().getStringExtra("imagepath").trim())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_load_image_placeholder)
                            .error(R.drawable.ic_load_image_error)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imgVideoThumb);
        }

        CancelDownloadClick cancelDownloadClick = new CancelDownloadClick();
        imgCancel.setOnClickListener(cancelDownloadClick);

        // Int extras are turned into strings because InsertRecentVideoData stores strings. A
        // missing extra becomes "0", so for example an absent "videoview" shows Config.format(0L)
        // followed by " views".
        String videodownload = String.valueOf(intent.getIntExtra("videodownload", 0));
        String videoshare = String.valueOf(intent.getIntExtra("videoshare", 0));
        String videolike = String.valueOf(intent.getIntExtra("videolike", 0));
        String videowshare = String.valueOf(intent.getIntExtra("videowshare", 0));
        String Videopath = intent.getStringExtra("Videopath");
        Log.d("ServiceData", "Videopath=" + getIntent().getStringExtra("imagepath") + "Videopath=" + Videopath);
        VideoID = intent.getIntExtra("videoid", 0);
        videotag = intent.getStringExtra("videotag");
        String Videotitle = intent.getStringExtra("videotitle");
        // The title is set here and cleared again before setSupportActionBar, so the toolbar ends
        // up empty and the title shows only in txtTitle.
        toolbar.setTitle(Videotitle);
        String videoID = String.valueOf(VideoID);
        String videoThumbpath = intent.getStringExtra("imagepath");
        String videoview = String.valueOf(intent.getIntExtra("videoview", 0));
        txtViewCount.setText(Config.format(Long.valueOf(videoview)) + " views" + " " + "\u2022" + " ");
        txtDownloadCount.setText(Config.format(Long.valueOf(videodownload)) + " downloads");
        // The like prompt appears until Pref records it as shown; its listener then records it and
        // starts the WhatsApp share prompt.
        if (!Pref.isLikeShowCaseShown(getApplicationContext())) {
            new MaterialTapTargetPrompt.Builder(WatchVsVideoActivity.this)
                    .setTarget(imgLike)
                    .setPrimaryText("Like video")
                    .setBackButtonDismissEnabled(true)
                    .setPromptStateChangeListener(new LikeShowCaseListener())
                    .show();
        }

        // Counts screen openings from 0 to 5. Opening six runs after the count has reached 5,
        // resets it to 0 and shows one dialog: nextInt(2) returns 0 or 1, so the argument is 1
        // (rate) or 2 (share).
        if (Pref.getShareRateCount(getApplicationContext()) == 5) {
            Pref.setShareRateCount(getApplicationContext(), 0);
            showvsDialogs(new Random().nextInt(2) + 1);
        } else {
            Pref.setShareRateCount(getApplicationContext(), Pref.getShareRateCount(getApplicationContext()) + 1);
        }

        // The recent-videos table gets one row per id; opening the same video again does not
        // insert a second row.
        if (!DatabaseUtils.CheckRecentVideo(videoID)) {
            DatabaseUtils.InsertRecentVideoData(videoID, videoview, Videopath, videoThumbpath, videolike, videoshare, videowshare, videotag, Videotitle, videodownload);
        }
        toolbar.setTitle("");
        txtTitle.setText(Videotitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The back arrow drawable is tinted white with SRC_ATOP before it replaces the default up
        // indicator.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_action_navigation_arrow_back);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        // The language request only enqueues a Retrofit call; its callback fills
        // languageCategories and calls notifyDataSetChanged on adapterLanguage, which is created
        // on the next line.
        new GetLanguageLIst().execute();
        adapterLanguage = new AdapterVsLanguage(getApplicationContext(), languageCategories, new LanguageItemClickListener());
        recyclewrview_language_list.setItemAnimator(new DefaultItemAnimator());
        recyclewrview_language_list.setAdapter(adapterLanguage);
        // Each opening of the screen sends one "View" increment; its callback replaces the view
        // count shown from the extra with the server's value.
        new CounterIncreament().execute("View");
        // Loads page 0 of related videos; later pages are requested by PaginationScrollListener.
        new LoadThumbnailDetails().execute();
        displayVideoAdapter = new AdapterVsWatchVideo(getApplicationContext(), Videomodels, new RelatedVideoClickListener());
        recyclerview_videos.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(WatchVsVideoActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_videos.setLayoutManager(linearLayoutManager);
        // Reads back the manager just set, so linearLayoutManager, which the scroll listener uses,
        // is the one attached to this RecyclerView.
        linearLayoutManager = (LinearLayoutManager) recyclerview_videos.getLayoutManager();
        recyclerview_videos.setItemAnimator(new DefaultItemAnimator());
        recyclerview_videos.setAdapter(displayVideoAdapter);
        recyclerview_videos.addOnScrollListener(new PaginationScrollListener());
        // Prefixing "" turns a missing "Videopath" extra into the string "null" rather than a null
        // reference.
        mp4videouri = Uri.parse("" + Videopath);
        Log.d("checkdownload", "start1");

        // Picks the playback source: no download record plays the remote address, a record with
        // the file present plays the local file through a content URI whose authority is the
        // package name plus ".external_files", and a record whose file is gone falls back to the
        // remote address.
        try {

            String id = (String.valueOf(VideoID));
            DBVideoPath = DatabaseUtils.GetVideoPath(id).get(0).getVideoPath();

            // Local copies live at external storage root / app name / stored file name; the
            // download tasks write into the same folder.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + DBVideoPath);
            if (!DatabaseUtils.checkdownload(id)) {

                videoView.setVideoURI(mp4videouri);

            } else {
                if (file.exists()) {


                    videoView.setVideoURI(FileProvider
                            .getUriForFile(getApplicationContext(),
                                    "" + getPackageName() + ".external_files", file));


                } else {

                    videoView.setVideoURI(mp4videouri);

                }
            }


        } catch (Exception e) {
            // No row for this id: the video plays from its remote address.
            e.printStackTrace();
            videoView.setVideoURI(mp4videouri);
        }

        PlayVideoClickListener playVideoClickListener = new PlayVideoClickListener();
        imgPlayVideo.setOnClickListener(playVideoClickListener);

        try {
            // The download icon shows as done only when the database has a record and the file it
            // names still exists.
            boolean Checkdownload = DatabaseUtils.checkdownload(String.valueOf(VideoID));
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + DBVideoPath);

            if (Checkdownload) {
                if (file.exists()) {
                    imgDownload.setImageResource(R.drawable.ic_download_video_done);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each social button has its own listener class; both WhatsApp buttons share one.
        imgDownload.setOnClickListener(new DownloadVideo());
        imgShareFacebookBootom.setOnClickListener(new FacebookBottom());
        imgShareInstagramBootom.setOnClickListener(new InstaBottom());
        imgShareMessangerBootom.setOnClickListener(new MessangerBottom());
        imgShareWhatsAppBootom.setOnClickListener(new WhatsappBottom());
        imgShareWhatsapp.setOnClickListener(new WhatsappBottom());

        // Same decision as the other share buttons, except that an existing local file goes to a
        // system chooser with no fixed package, and no counter request is sent.
        imgShareMoreBootom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download panel is visible for the whole life of any download task, so its
                // visibility is the check that stops a second download starting.
                if (download.getVisibility() != View.VISIBLE) {

                    try {
                        // Read again on each click because a finished download task may have
                        // written a new file name for this id.
                        DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String id = (String.valueOf(VideoID));

                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + DBVideoPath);
                    if (!DatabaseUtils.checkdownload(id)) {
                        downloadShareOnMore = new DownloadShareOnMore();
                        downloadShareOnMore.execute(String.valueOf(mp4videouri));
                    } else {
                        if (file.exists()) {
                            Uri videoURI = FileProvider
                                    .getUriForFile(getApplicationContext(),
                                            "ibalatestbhojpuri.provider", file);

                            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                            sendIntent.setType("video/*");
                            sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                            // Grants the receiving app read access to the content URI for this
                            // single send.
                            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                                    " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());
                            startActivity(Intent.createChooser(sendIntent, "Share via"));

                        } else {
                            downloadShareOnMore = new DownloadShareOnMore();
                            downloadShareOnMore.execute(String.valueOf(mp4videouri));
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The icon changes and the button is disabled at once, before the server answers; the
        // liked id is only persisted later by LikeCountCallback.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CounterIncreament().execute("Like");
                imgLike.setImageResource(R.drawable.ic_liked);
                imgLike.setClickable(false);
            }
        });

        try {
            // Ids are matched with slashes on both sides so that, for example, id 1 does not match
            // a stored "/12/" entry.
            VideoLikes = Pref.getVideoID(getApplicationContext());

            //Check Like Status
            if (VideoLikes.contains("/" + VideoID + "/")) {
                imgLike.setImageResource(R.drawable.ic_liked);
                imgLike.setClickable(false);
            } else {
                imgLike.setImageResource(R.drawable.ic_like);
                imgLike.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the WhatsApp share prompt once: pressing its target or dismissing it sets the Pref
     * flag that stops it appearing again. It is only started from the like prompt's listener.
     */
    private void AddShowCaseForWhatsApp() {
        if (!Pref.isWhatsAppShowCaseShown(getApplicationContext())) {
            new MaterialTapTargetPrompt.Builder(WatchVsVideoActivity.this)
                    .setTarget(imgShareWhatsapp)
                    .setPrimaryText("Share video on whatsapp")
                    .setBackButtonDismissEnabled(true)
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                            if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {

                                Pref.setWhatsAppShowCase(getApplicationContext(), true);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Shares the video to the WhatsApp package. Without a download record, or when the recorded
     * file is gone, it downloads first through DownloadShareOnWhatsApp, which shares when done,
     * and sends a "WShare" counter; an existing local file is shared straight away with no
     * counter.
     */
    class WhatsappBottom implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (download.getVisibility() != View.VISIBLE) {

                try {
                    DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String id = (String.valueOf(VideoID));
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + DBVideoPath);
                if (!DatabaseUtils.checkdownload(id)) {
                    downloadShareOnWhatsApp = new DownloadShareOnWhatsApp();
                    downloadShareOnWhatsApp.execute(String.valueOf(mp4videouri));
                    new CounterIncreament().execute("WShare");
                } else {
                    if (file.exists()) {
                        Uri videoURI = FileProvider
                                .getUriForFile(getApplicationContext(),
                                        "ibalatestbhojpuri.provider", file);

                        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sendIntent.setType("video/*");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                                " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());

                        // setPackage limits the send to that one app; when it is not installed,
                        // startActivity throws ActivityNotFoundException and a toast appears
                        // instead.
                        sendIntent.setPackage("com.whatsapp");
                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException exception) {
                            Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        downloadShareOnWhatsApp = new DownloadShareOnWhatsApp();
                        downloadShareOnWhatsApp.execute(String.valueOf(mp4videouri));
                        new CounterIncreament().execute("WShare");
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Same record-and-file decision as WhatsappBottom, but for the Messenger package and without
     * any counter request.
     */
    class MessangerBottom implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (download.getVisibility() != View.VISIBLE) {
                try {
                    DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String id = (String.valueOf(VideoID));
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + DBVideoPath);
                if (!DatabaseUtils.checkdownload(id)) {
                    downloadShareOnMessanger = new DownloadShareOnMessanger();
                    downloadShareOnMessanger.execute(String.valueOf(mp4videouri));

                } else {
                    if (file.exists()) {
                        Uri videoURI = FileProvider
                                .getUriForFile(getApplicationContext(),
                                        "ibalatestbhojpuri.provider", file);

                        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sendIntent.setType("video/*");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                                " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());

                        sendIntent.setPackage("com.facebook.orca");
                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException exception) {
                            Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        downloadShareOnMessanger = new DownloadShareOnMessanger();
                        downloadShareOnMessanger.execute(String.valueOf(mp4videouri));

                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Same record-and-file decision as WhatsappBottom, but for the Instagram package and without
     * any counter request.
     */
    class InstaBottom implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (download.getVisibility() != View.VISIBLE) {

                try {
                    DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String id = (String.valueOf(VideoID));
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + DBVideoPath);
                if (!DatabaseUtils.checkdownload(id)) {
                    downloadShareOnInstagram = new DownloadShareOnInstagram();
                    downloadShareOnInstagram.execute(String.valueOf(mp4videouri));

                } else {
                    if (file.exists()) {
                        Uri videoURI = FileProvider
                                .getUriForFile(getApplicationContext(),
                                        "ibalatestbhojpuri.provider", file);

                        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sendIntent.setType("video/*");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                                " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());

                        sendIntent.setPackage("com.instagram.android");
                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException exception) {
                            Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        downloadShareOnInstagram = new DownloadShareOnInstagram();
                        downloadShareOnInstagram.execute(String.valueOf(mp4videouri));

                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Same record-and-file decision as WhatsappBottom, but for the Facebook app package and
     * without any counter request.
     */
    class FacebookBottom implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (download.getVisibility() != View.VISIBLE) {

                try {
                    DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String id = (String.valueOf(VideoID));
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + DBVideoPath);
                if (!DatabaseUtils.checkdownload(id)) {
                    downloadShareOnFacebook = new DownloadShareOnFacebook();
                    downloadShareOnFacebook.execute(String.valueOf(mp4videouri));
                } else {
                    if (file.exists()) {
                        Uri videoURI = FileProvider
                                .getUriForFile(getApplicationContext(),
                                        "ibalatestbhojpuri.provider", file);

                        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sendIntent.setType("video/*");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                                " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());
                        sendIntent.setPackage("com.facebook.katana");
                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException exception) {
                            Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        downloadShareOnFacebook = new DownloadShareOnFacebook();
                        downloadShareOnFacebook.execute(String.valueOf(mp4videouri));
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Without a record it runs VideoDownload, which inserts a new row; with a record whose file is
     * gone it runs UpdateVideoDownload, which rewrites that row's file name; with both present it
     * only shows a toast. Both download paths send one "Download" counter.
     */
    class DownloadVideo implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (download.getVisibility() != View.VISIBLE) {
                isDownloading = true;
                try {
                    DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String id = (String.valueOf(VideoID));
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + DBVideoPath);
                if (!DatabaseUtils.checkdownload(id)) {
                    VideoDownload = new VideoDownload();
                    VideoDownload.execute(String.valueOf(mp4videouri));
                    new CounterIncreament().execute("Download");
                } else {
                    if (file.exists()) {
                        Toast.makeText(getApplicationContext(), "Already Downloaded Video", Toast.LENGTH_LONG).show();
                    } else {
                        updateVideoDownload = new UpdateVideoDownload();
                        updateVideoDownload.execute(String.valueOf(mp4videouri));
                        new CounterIncreament().execute("Download");
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * The video view sits hidden behind the thumbnail and play button until this first tap; its
     * source was already set in onCreate.
     */
    class PlayVideoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            videoView.setVisibility(View.VISIBLE);
            imgPlayVideo.setVisibility(View.INVISIBLE);
            imgVideoThumb.setVisibility(View.INVISIBLE);
            videoView.start();
        }
    }

    /**
     * Opens another video in a new instance of this activity and finishes this one. Without a
     * connection only a toast appears. The shared interstitial counter is raised on each pick, and
     * when the result is a multiple of 3 the move waits for an ad: counter 5 becomes 6, 6 % 3 is
     * 0, so the ad path runs; 7 goes straight on.
     */
    class RelatedVideoClickListener implements AdapterVsWatchVideo.OnItemClickListener {
        @Override
        public void onItemClick(final VideoVsmodel videomodel) {
            if (Config.isConnected(getApplicationContext())) {

                Pref.setHomeInterstial(getApplicationContext(), Pref.getHomeInterstial(getApplicationContext()) + 1);
                if (Pref.getHomeInterstial(getApplicationContext()) % 3 == 0) {
                    // new Handler() binds to this thread's looper, so run() executes on the UI
                    // thread after AD_DIALOG_DELAY milliseconds.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            final Dialog dialog = new Dialog(WatchVsVideoActivity.this);
                            dialog.setContentView(R.layout.custom_vsprogress);
                            int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
                            int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
                            dialog.getWindow().setLayout(width, height);
                            TextView tv_title = dialog.findViewById(R.id.tv_title);
                            tv_title.setText("Showing AdVs...");
                            dialog.show();
                            // When the Facebook interstitial is loaded it is shown and the move to
                            // the next video waits for its dismissed or error callback; otherwise
                            // the StartApp ad is used, and its hidden or not-displayed callback
                            // moves on.
                            if (admobvscatApp.isFbAdLoaded()) {
                                admobvscatApp.showFbInterstitial();
                                admobvscatApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        dialog.hide();
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        dialog.hide();
                                        // The extras copy every field of the chosen model under
                                        // the same keys onCreate reads, so the new instance shows
                                        // and records that video.
                                        startActivity(new Intent(getApplicationContext(), WatchVsVideoActivity.class).putExtra("Videopath", videomodel.getVideoPath()).putExtra("videotitle", videomodel.getVideoTitle()).
                                                putExtra("videolike", videomodel.getLike()).putExtra("videodownload", videomodel.getDownload()).putExtra("videoshare", videomodel.getShare()).
                                                putExtra("videowshare", videomodel.getWShare()).putExtra("videoid", videomodel.getVideoID()).putExtra("imagepath", videomodel.getVideoThumbnailPath()).
                                                putExtra("videoview", videomodel.getView()).putExtra("videotag", videomodel.getVideoTag()));
                                        finish();
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        dialog.hide();
                                        startActivity(new Intent(getApplicationContext(), WatchVsVideoActivity.class).putExtra("Videopath", videomodel.getVideoPath()).putExtra("videotitle", videomodel.getVideoTitle()).
                                                putExtra("videolike", videomodel.getLike()).putExtra("videodownload", videomodel.getDownload()).putExtra("videoshare", videomodel.getShare()).
                                                putExtra("videowshare", videomodel.getWShare()).putExtra("videoid", videomodel.getVideoID()).putExtra("imagepath", videomodel.getVideoThumbnailPath()).
                                                putExtra("videoview", videomodel.getView()).putExtra("videotag", videomodel.getVideoTag()));
                                        finish();
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        dialog.hide();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        dialog.hide();
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {

                                    }


                                });
                            } else {
                                // The progress dialog is hidden before the StartApp ad is
                                // requested, since that ad reports through its own listener.
                                dialog.hide();
                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                        dialog.hide();
                                        admobvscatApp = ((MyVsApplication) getApplication());
                                        startActivity(new Intent(getApplicationContext(), WatchVsVideoActivity.class).putExtra("Videopath", videomodel.getVideoPath()).putExtra("videotitle", videomodel.getVideoTitle()).
                                                putExtra("videolike", videomodel.getLike()).putExtra("videodownload", videomodel.getDownload()).putExtra("videoshare", videomodel.getShare()).
                                                putExtra("videowshare", videomodel.getWShare()).putExtra("videoid", videomodel.getVideoID()).putExtra("imagepath", videomodel.getVideoThumbnailPath()).
                                                putExtra("videoview", videomodel.getView()).putExtra("videotag", videomodel.getVideoTag()));

                                        finish();
                                    }

                                    @Override
                                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                        dialog.hide();
                                    }

                                    @Override
                                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                                        dialog.hide();

                                    }

                                    @Override
                                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                        dialog.hide();
                                        admobvscatApp = ((MyVsApplication) getApplication());
                                        startActivity(new Intent(getApplicationContext(), WatchVsVideoActivity.class).putExtra("Videopath", videomodel.getVideoPath()).putExtra("videotitle", videomodel.getVideoTitle()).
                                                putExtra("videolike", videomodel.getLike()).putExtra("videodownload", videomodel.getDownload()).putExtra("videoshare", videomodel.getShare()).
                                                putExtra("videowshare", videomodel.getWShare()).putExtra("videoid", videomodel.getVideoID()).putExtra("imagepath", videomodel.getVideoThumbnailPath()).
                                                putExtra("videoview", videomodel.getView()).putExtra("videotag", videomodel.getVideoTag()));

                                        finish();
                                    }
                                });
                            }
                        }
                    }, AD_DIALOG_DELAY);

                } else {
                    admobvscatApp = ((MyVsApplication) getApplication());
                    // Without an ad the next video opens at once with the same extras as the ad
                    // paths.
                    startActivity(new Intent(getApplicationContext(), WatchVsVideoActivity.class).putExtra("Videopath", videomodel.getVideoPath()).putExtra("videotitle", videomodel.getVideoTitle()).
                            putExtra("videolike", videomodel.getLike()).putExtra("videodownload", videomodel.getDownload()).putExtra("videoshare", videomodel.getShare()).
                            putExtra("videowshare", videomodel.getWShare()).putExtra("videoid", videomodel.getVideoID()).putExtra("imagepath", videomodel.getVideoThumbnailPath()).
                            putExtra("videoview", videomodel.getView()).putExtra("videotag", videomodel.getVideoTag()));

                    finish();
                }

            } else {
                Toast.makeText(getApplicationContext(), "Please connect internet", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * doInBackground only builds and enqueues a Retrofit call, so the request itself runs on
     * Retrofit's thread and each callback below handles the answer. The argument picks the action,
     * case-insensitively: "Download", "Share", "Like", "WShare" and "View" map to the server
     * actions VideoDownload, VideoShare, VideoLike, WVideoShare and VideoView, each with "plus";
     * any other string sends nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private class CounterIncreament extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            Call<ThumnailVsResponse> call;
            Callback<ThumnailVsResponse> callback;
            if (strings[0].equalsIgnoreCase("Download")) {
                call = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class).VideoAction(Pref.getTocken(getApplicationContext()), VideoID, "VideoDownload", "plus");
                callback = new CounterIncreament.DownloadCountCallback();
            } else if (strings[0].equalsIgnoreCase("Share")) {
                call = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class).VideoAction(Pref.getTocken(getApplicationContext()), VideoID, "VideoShare", "plus");
                callback = new CounterIncreament.ShareCountCallback();
            } else if (strings[0].equalsIgnoreCase("Like")) {
                call = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class).VideoAction(Pref.getTocken(getApplicationContext()), VideoID, "VideoLike", "plus");
                callback = new CounterIncreament.LikeCountCallback();
            } else if (strings[0].equalsIgnoreCase("WShare")) {
                call = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class).VideoAction(Pref.getTocken(getApplicationContext()), VideoID, "WVideoShare", "plus");
                callback = new CounterIncreament.WhatsappShareCountCallback();
            } else if (strings[0].equalsIgnoreCase("View")) {
                call = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class).VideoAction(Pref.getTocken(getApplicationContext()), VideoID, "VideoView", "plus");
                callback = new CounterIncreament.ViewCountCallback();
            } else {
                return null;
            }

            // enqueue returns at once, so the task finishes before the answer arrives and the
            // result string stays null.
            call.enqueue(callback);

            return null;
        }

        class DownloadCountCallback implements Callback<ThumnailVsResponse> {

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull retrofit2.Response<ThumnailVsResponse> response) {

                // Retrofit leaves body() null for an error status, so such answers go to the empty
                // onFailure and nothing on screen changes.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (response.body().getThumbData() != null) {
                    thumnailReaponses = response.body().getThumbData();
                    // The first item carries the updated total; it is turned into a string and
                    // then a Long before formatting, so a total of 1500 is passed to Config.format
                    // as 1500L.
                    txtDownloadCount.setText(Config.format(Long.valueOf(String.valueOf(thumnailReaponses.get(0).getVideodownload()))) + " downloads");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {

            }
        }

        /**
         * The share answer only replaces thumnailReaponses; nothing on screen shows a share count.
         */
        class ShareCountCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull retrofit2.Response<ThumnailVsResponse> response) {

                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (response.body().getThumbData() != null) {
                    thumnailReaponses = response.body().getThumbData();
                }

            }

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {

            }
        }

        class LikeCountCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull retrofit2.Response<ThumnailVsResponse> response) {

                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (response.body().getThumbData() != null) {
                    thumnailReaponses = response.body().getThumbData();
                }
                // Each liked id is appended as ",/ID/", so liking 12 then 345 appends
                // ",/12/,/345/". The string is stored only when the server answers with a body;
                // onFailure, which an error status also reaches, stores nothing.
                VideoLikes = VideoLikes + ",/" + String.valueOf(VideoID) + "/";
                Pref.setVideoID(getApplicationContext(), VideoLikes);
            }

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {

            }
        }

        /**
         * The WhatsApp-share answer only replaces thumnailReaponses; nothing on screen shows this
         * count.
         */
        class WhatsappShareCountCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull retrofit2.Response<ThumnailVsResponse> response) {

                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (response.body().getThumbData() != null) {
                    thumnailReaponses = response.body().getThumbData();
                }

            }

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {

            }
        }

        /**
         * Replaces the view count that onCreate took from the extra with the first item's value
         * from the server.
         */
        class ViewCountCallback implements Callback<ThumnailVsResponse> {

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull retrofit2.Response<ThumnailVsResponse> response) {

                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (response.body().getThumbData() != null) {
                    thumnailReaponses = response.body().getThumbData();
                    txtViewCount.setText(Config.format(Long.valueOf(thumnailReaponses.get(0).getVideoview())) + " views" + " " + "\u2022" + " ");
                }

            }

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {

            }
        }
    }

    /**
     * Download for a video with no database row: it streams the remote file into the app folder
     * under a new name, shows progress in the download panel, and on success inserts a row linking
     * VideoID to that name.
     */
    @SuppressLint("StaticFieldLeak")
    private class VideoDownload extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Marks a plain download as running, so CancelDownloadClick will cancel this task and
            // UpdateVideoDownload through their fields.
            isDownloading = true;
            super.onPreExecute();

            download.setVisibility(View.VISIBLE);
            percentag.setVisibility(View.VISIBLE);
            details.setVisibility(View.GONE);
            progressBar.setProgress(progress_bar_type);

        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The declared length is the divisor for every progress value published below.
                int length = connection.getContentLength();
                File downloadDirectory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs();
                }
                // The name holds the current time in milliseconds, so a time of 1000 gives
                // "videoshare_video_1000.mp4" and later downloads do not reuse an earlier name.
                String s = "share_video_" + System.currentTimeMillis();
                video = "video" + s + ".mp4";
                File file1 = new File(downloadDirectory, video);
                if (file1.exists()) {
                    file1.delete();
                }
                // The data is read through a second stream opened on the same URL, buffered 8192
                // bytes, and copied 1024 bytes at a time.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file1);
                byte[] data = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    Log.d("progress", "read=" + total);
                    // Percent in float then truncated: after 1,999,999 of 2,000,000 bytes,
                    // 1,999,999 × 100 / 2,000,000 is 99.99995, published as "99".
                    publishProgress("" + (int) (total * 100.0F / length));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(e);
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // The percent arrives as a string, so it is parsed back to an int for the bar and the
            // label.
            progressBar.setProgress(Integer.parseInt(progress[0]));
            String percent = String.valueOf(Integer.parseInt(progress[0]));
            // In a format string "%%" prints one percent sign, so "42%%" becomes "42%".
            String progress1 = String.format("" + percent + "%%");
            percentag.setText(progress1);
        }

        @Override
        protected void onPostExecute(String error) {
            // doInBackground returns its error when the download failed; then nothing is recorded
            // or shared.
            if (error != null) {
                downloadFailed();
                return;
            }
            Toast.makeText(getApplicationContext(), "Download Complete", Toast.LENGTH_LONG).show();
            percentag.setVisibility(View.GONE);
            imgDownload.setImageResource(R.drawable.ic_download_video_done);
            download.setVisibility(View.GONE);
            details.setVisibility(View.VISIBLE);
            // After this row exists, checkdownload(id) is true and the other listeners look for
            // the file under this name.
            DatabaseUtils.InsertVideoId(String.valueOf(VideoID), video);
            super.onPostExecute(error);
        }

    }

    /**
     * What every download task does when its download failed: the panels are reset as the cancel
     * button does, and a toast says so.
     */
    private void downloadFailed() {
        download.setVisibility(View.GONE);
        details.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), "Something wrong please try again later", Toast.LENGTH_LONG).show();
    }

    /**
     * cancel(true) interrupts the worker and stops onPostExecute from running, so a cancelled
     * download writes no database row and shares nothing. The panels are then reset whether or not
     * any task was running.
     */
    class CancelDownloadClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            progressBar.setProgress(0);

            if (isDownloading) {
                if (updateVideoDownload != null) {
                    updateVideoDownload.cancel(true);
                }
                if (VideoDownload != null) {
                    VideoDownload.cancel(true);
                }
            }
            if (isWhatsapp) {
                if (downloadShareOnWhatsApp != null) {
                    downloadShareOnWhatsApp.cancel(true);
                }
            }
            if (isFacebook) {
                if (downloadShareOnFacebook != null) {
                    downloadShareOnFacebook.cancel(true);
                }
            }
            if (isInstagram) {
                if (downloadShareOnInstagram != null) {
                    downloadShareOnInstagram.cancel(true);
                }
            }
            if (isMessanger) {
                if (downloadShareOnMessanger != null) {
                    downloadShareOnMessanger.cancel(true);
                }
            }
            if (isMore) {
                if (downloadShareOnMore != null) {
                    downloadShareOnMore.cancel(true);
                }
            }


            // Hiding the download panel is also what lets the download and share buttons start a
            // new task.
            download.setVisibility(View.GONE);
            details.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same preference counter as RelatedVideoClickListener, so opening a video and going
     * back share one count. When the raised count is a multiple of 3, closing waits for an
     * interstitial; otherwise the screen closes at once.
     */
    @Override
    public void onBackPressed() {
        Pref.setHomeInterstial(getApplicationContext(), Pref.getHomeInterstial(getApplicationContext()) + 1);
        if (Pref.getHomeInterstial(getApplicationContext()) % 3 == 0) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    final Dialog dialog = new Dialog(WatchVsVideoActivity.this);
                    dialog.setContentView(R.layout.custom_vsprogress);
                    int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
                    int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
                    dialog.getWindow().setLayout(width, height);
                    TextView tv_title = dialog.findViewById(R.id.tv_title);
                    tv_title.setText("Showing AdVs...");
                    dialog.show();
                    if (admobvscatApp.isFbAdLoaded()) {
                        admobvscatApp.showFbInterstitial();
                        admobvscatApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                dialog.hide();
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                dialog.hide();
                                finish();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                dialog.hide();
                                finish();
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                dialog.hide();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                dialog.hide();
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }


                        });
                    } else {
                        dialog.hide();
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                dialog.hide();
                                finish();
                            }

                            @Override
                            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                dialog.hide();
                            }

                            @Override
                            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                                dialog.hide();

                            }

                            @Override
                            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                dialog.hide();
                                finish();
                            }
                        });
                    }
                }
            }, AD_DIALOG_DELAY);

        } else {
            // Preloads an interstitial when the next count will be a multiple of 3: a count of 5
            // gives (5 + 1) % 3 = 0, so the ad is requested now for the sixth time.
            if ((Pref.getHomeInterstial(getApplicationContext()) + 1) % 3 == 0) {
                admobvscatApp = ((MyVsApplication) getApplication());
                admobvscatApp.requestNewFbInterstitial();

            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Sets the system UI flags back to visible before the window goes away.
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
        // The interstitial belongs to the application object, not to this activity; it is
        // destroyed here when this screen is destroyed.
        if (admobvscatApp.interstitialAd != null) {
            admobvscatApp.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * requestPermissions exists on activities only from API 23, hence the target annotation; both
     * storage permissions are requested together with request code 200.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void askPermissions() {
        String[] permissions = {
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
        };
        int requestCode = 200;
        requestPermissions(permissions, requestCode);
    }

    /**
     * True only when both write and read external storage are granted; one missing permission is
     * enough to trigger the request in onCreate.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the screen is not in front; nothing here resumes it, the user taps
        // play again.
        videoView.pause();
    }

    /**
     * Opens the category screen for a tapped language, passing "3" as CategoryType together with
     * that language's id and name.
     */
    class LanguageItemClickListener implements AdapterVsLanguage.OnItemClickListener {
        @Override
        public void onItemClick(LanguageVsCategory item) {
            Intent intent = new Intent(WatchVsVideoActivity.this, CategoryVsVideoActivity.class);
            intent.putExtra("CategoryType", "3");
            intent.putExtra("CategoryID", item.getLanguageID());
            intent.putExtra("CategoryName", item.getLanguageName());
            startActivity(intent);
        }
    }

    /**
     * Fetches language categories related to VideoID; as in CounterIncreament, doInBackground only
     * enqueues the call and the callback does the work.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetLanguageLIst extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            Call<LanguageVsCategoryResponse> call;
            call = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class).GetrelatedTags(Pref.getTocken(getApplicationContext()), VideoID);
            call.enqueue(new LanguageListCallback());

            return null;
        }

        class LanguageListCallback implements Callback<LanguageVsCategoryResponse> {

            @Override
            public void onFailure(@NonNull Call<LanguageVsCategoryResponse> call, @NonNull Throwable t) {
                Toast.makeText(getApplicationContext(), "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<LanguageVsCategoryResponse> call, @NonNull retrofit2.Response<LanguageVsCategoryResponse> response) {
                // A failed HTTP status is ignored without a message; only transport failures reach
                // onFailure and its toast.
                if (response.isSuccessful()) {

                    if (languageDatas != null) {
                        languageDatas.clear();
                    }
                    // The list is used only when the success flag is 1 and data is present; any
                    // other answer shows a toast and leaves the chips as they were.
                    if (response.body().getSuccess() == 1 && response.body().getLanguageData() != null) {
                        languageDatas.addAll(response.body().getLanguageData());

                        // Each raw item is copied field by field into the LanguageVsCategory type
                        // the adapter draws.
                        for (int i = 0; i < languageDatas.size(); i++) {

                            LanguageVsCategory languageVsCategory = new LanguageVsCategory();
                            languageVsCategory.setLanguageID(languageDatas.get(i).getLanguage_Id());
                            languageVsCategory.setLanguagePath(languageDatas.get(i).getLanguage_icon_path());
                            languageVsCategory.setLanguageName(languageDatas.get(i).getLanguage_name());
                            languageVsCategory.setTotalVideo(languageDatas.get(i).getTotal_video());
                            languageCategories.add(languageVsCategory);
                        }
                        adapterLanguage.notifyDataSetChanged();

                    } else {
                        Toast.makeText(getApplicationContext(), "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }
                }

            }
        }
    }

    /**
     * Builds the native banner: the old registration is removed, the layout is inflated into the
     * container, the AdChoices icon is added at the front of its container, the texts are filled
     * in, and only the title and call-to-action button are registered as clickable, with the icon
     * view as the ad's media.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        mNativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(WatchVsVideoActivity.this);
        // Inflate the Ad view.
        mAdView = (LinearLayout) inflater.inflate(R.layout.native_vsbanner_ad_layout, mNativeBannerAdContainer, false);
        mNativeBannerAdContainer.setVisibility(View.VISIBLE);
        mNativeBannerAdContainer.addView(mAdView);

        // Add the AdChoices icon
        RelativeLayout mAdChoicesContainer = mAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        mAdChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdTitle = mAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = mAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = mAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = mAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = mAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                mAdView,
                nativeAdIconView,
                clickableViews);


    }

    class LikeShowCaseListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

        @Override
        public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

            // Both states mark the like prompt as done. The WhatsApp prompt is started only
            // from here, after the like prompt.
            if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                Pref.setLikeShowCase(getApplicationContext(), true);
                AddShowCaseForWhatsApp();
            }

        }


    }

    /**
     * Requests the next page of related videos. After each request, loading stays true until the
     * item count grows past previousTotal. With previousTotal at 1 and a first page of 10 items,
     * loading clears and previousTotal becomes 10.
     */
    class PaginationScrollListener extends RecyclerView.OnScrollListener {


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            totalItemCount = linearLayoutManager.getItemCount();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // Worked example: with 20 items and a threshold of 6, the next page (cnt + 1) is
            // requested once the last visible position reaches 14.
            if (!loading && (totalItemCount - visibleThreshold) <= lastVisibleItem) {
                cnt++;
                new LoadThumbnailDetails().execute();
                // Set right after starting the request so further scroll events do not request the
                // same page again before the count grows.
                loading = true;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadThumbnailDetails extends AsyncTask<String, Integer, String> {

        /**
         * The top animation marks the first load; later pages use the bottom animation so the list
         * already shown stays in view.
         */
        @Override
        protected void onPreExecute() {
            if (cnt == 0) {
                animation_view.setVisibility(View.VISIBLE);
            } else {
                animation_view_bottom.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            Call<ThumnailVsResponse> call;
            // The page number cnt and the current VideoID go with the "RELATED" request, so each
            // page is chosen by the server for this video.
            call = ApiVsClient.getClient(getApplicationContext()).create(ApiVsInterface.class).GetrelatedVideo(Pref.getTocken(getApplicationContext()), "RELATED", cnt, VideoID);
            call.enqueue(new ThumbnailListCallback());

            return null;
        }

        class ThumbnailListCallback implements Callback<ThumnailVsResponse> {

            @Override
            public void onFailure(@NonNull Call<ThumnailVsResponse> call, @NonNull Throwable t) {
                animation_view.setVisibility(View.GONE);
                animation_view_bottom.setVisibility(View.GONE);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<ThumnailVsResponse> call, @NonNull retrofit2.Response<ThumnailVsResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                int success = response.body().getSuccess();

                // The shared list is emptied before refilling, so only this page's items are
                // converted below.
                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }
                if (success == 1) {
                    roulNoData.setVisibility(View.GONE);
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);
                    if (response.body().getThumbData() != null) {
                        thumnailReaponses.addAll(response.body().getThumbData());
                        for (int i = 0; i < thumnailReaponses.size(); i++) {

                            VideoVsmodel videomodel = new VideoVsmodel();
                            videomodel.setVideoThumbnailPath(thumnailReaponses.get(i).getVideothumbpath());
                            videomodel.setWShare(thumnailReaponses.get(i).getWvideoshare());
                            videomodel.setView(thumnailReaponses.get(i).getVideoview());
                            videomodel.setShare(thumnailReaponses.get(i).getVideoshare());
                            videomodel.setLike(thumnailReaponses.get(i).getVideolike());
                            videomodel.setVideoID(thumnailReaponses.get(i).getVideoid());
                            videomodel.setVideoTitle(thumnailReaponses.get(i).getVideotitle());
                            videomodel.setVideoPath(thumnailReaponses.get(i).getVideooriginalpath());
                            videomodel.setDownload(thumnailReaponses.get(i).getVideodownload());
                            videomodel.setVideoTag(thumnailReaponses.get(i).getVideotag());
                            // The video on screen is left out, so a page that contains it adds one
                            // item fewer to the list.
                            if (thumnailReaponses.get(i).getVideoid() != VideoID.intValue()) {
                                Videomodels.add(videomodel);
                            }


                        }
                    }
                    // notifyDataSetChanged redraws the whole list after the page has been appended
                    // to Videomodels.
                    displayVideoAdapter.notifyDataSetChanged();
                } else {
                    if (thumnailReaponses != null) {
                        // The no-data view appears only when the first page fails and nothing is
                        // loaded; a later failed page just hides the animations.
                        if (thumnailReaponses.size() == 0 && cnt == 0) {
                            roulNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Download for a video whose row exists but whose file is gone: it saves under a new name and
     * updates the row's file name instead of inserting another row.
     */
    @SuppressLint("StaticFieldLeak")
    private class UpdateVideoDownload extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            isDownloading = true;
            download.setVisibility(View.VISIBLE);
            percentag.setVisibility(View.VISIBLE);
            details.setVisibility(View.GONE);
            progressBar.setProgress(progress_bar_type);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int length = connection.getContentLength();
                File downloadDirectory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs();
                }
                Random random = new Random();
                int n = random.nextInt();
                // The name comes from a random int, which can be negative, giving for example
                // "video-42.mp4".
                video = "video" + n + ".mp4";
                File file1 = new File(downloadDirectory, video);
                if (file1.exists()) {
                    file1.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file1);
                byte[] data = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Long arithmetic here, so the percent is truncated by integer division:
                    // 500,000 × 100 / 2,000,000 gives 25.
                    publishProgress("" + (int) ((total * 100) / length));
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(e);
            }

            return null;
        }

        protected void onProgressUpdate(final String... progress) {
            super.onProgressUpdate(progress);
            progressBar.setProgress(Integer.parseInt(progress[0]));
            final String percent = String.valueOf(Integer.parseInt(progress[0]));
            String progress1 = String.format("" + percent + "%%");
            percentag.setText(progress1);
        }

        protected void onPostExecute(final String error) {

            if (error != null) {
                downloadFailed();
                return;
            }
            final String id = (String.valueOf(VideoID));
            download.setVisibility(View.GONE);
            details.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "Download Complete", Toast.LENGTH_LONG).show();
            percentag.setVisibility(View.GONE);
            imgDownload.setImageResource(R.drawable.ic_download_video_done);
            // Points the existing row at the new file so later playback and sharing find it.
            DatabaseUtils.UpdateVideoPath(id, video);
            super.onPostExecute(error);
        }

    }

    /**
     * Downloads and then shares through a system chooser. It marks the video as downloaded only
     * when no row exists yet, and its panels use INVISIBLE where the other tasks use GONE.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadShareOnMore extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isMore = true;
            download.setVisibility(View.VISIBLE);
            percentag.setVisibility(View.VISIBLE);
            details.setVisibility(View.INVISIBLE);
            progressBar.setProgress(0);

        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                Log.d("progress", "j=" + urls[0]);
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                int length = connection.getContentLength();
                File downloadDirectory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs();
                }
                String s = "share_video_" + System.currentTimeMillis();
                video = "video" + s + ".mp4";
                File file1 = new File(downloadDirectory, video);
                if (file1.exists()) {
                    file1.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file1);
                byte[] data = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    Log.d("progress", "read=" + total);
                    publishProgress("" + (int) (total * 100.0F / length));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(e);
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            progressBar.setProgress(Integer.parseInt(progress[0]));
            String percent = String.valueOf(Integer.parseInt(progress[0]));
            // Plain concatenation with a single "%" gives the same label as the format-based
            // tasks.
            String percentText = "" + percent + "%";
            Log.d("stringBuilder", percentText);
            percentag.setText(percentText);
        }

        @Override
        protected void onPostExecute(String error) {
            if (error != null) {
                downloadFailed();
                return;
            }
            try {

                DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String id = (String.valueOf(VideoID));
            // A row is inserted only when none exists for this id; the icon turns to done only
            // when that insert reports success.
            if (!DatabaseUtils.checkdownload(id)) {
                Boolean b = DatabaseUtils.InsertVideoId(id, video);
                if (b) {
                    imgDownload.setImageResource(R.drawable.ic_download_video_done);
                }
            }
            // INVISIBLE is also not VISIBLE, so the buttons accept a new task once this one ends.
            download.setVisibility(View.INVISIBLE);
            details.setVisibility(View.VISIBLE);
            DatabaseUtils.InsertVideoId(String.valueOf(VideoID), video);


            // The share uses the file just written, named by video, not the name stored in
            // DBVideoPath.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + video);
            Uri videoURI = FileProvider
                    .getUriForFile(getApplicationContext(),
                            "ibalatestbhojpuri.provider", file);

            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                    " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share via"));

            super.onPostExecute(error);
        }
    }

    /**
     * Downloads the video and then sends it straight to the WhatsApp package. The database marking
     * and panel reset match DownloadShareOnMore.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadShareOnWhatsApp extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Marks this kind of task as running so CancelDownloadClick will cancel it.
            isWhatsapp = true;
            download.setVisibility(View.VISIBLE);
            percentag.setVisibility(View.VISIBLE);
            details.setVisibility(View.GONE);
            progressBar.setProgress(progress_bar_type);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                int length = connection.getContentLength();
                File downloadDirectory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs();
                }
                String s = "share_video_" + System.currentTimeMillis();
                // Same naming rule as VideoDownload: the current time in milliseconds after
                // "videoshare_video_".
                video = "video" + s + ".mp4";
                File file1 = new File(downloadDirectory, video);
                if (file1.exists()) {
                    file1.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file1);
                byte[] data = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    Log.d("progress", "read=" + total);
                    publishProgress("" + (int) (total * 100.0F / length));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(e);
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            progressBar.setProgress(Integer.parseInt(progress[0]));
            String percent = String.valueOf(Integer.parseInt(progress[0]));
            String progress1 = String.format("" + percent + "%%");
            percentag.setText(progress1);
        }

        @Override
        protected void onPostExecute(String error) {

            if (error != null) {
                downloadFailed();
                return;
            }
            try {
                DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String id = (String.valueOf(VideoID));
            // The done icon appears only when this task created the row; an existing row leaves
            // the icon as it was.
            if (!DatabaseUtils.checkdownload(id)) {
                Boolean b = DatabaseUtils.InsertVideoId(id, video);
                if (b) {
                    imgDownload.setImageResource(R.drawable.ic_download_video_done);

                }
            }
            download.setVisibility(View.INVISIBLE);
            details.setVisibility(View.VISIBLE);
            DatabaseUtils.InsertVideoId(String.valueOf(VideoID), video);


            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + video);
            Uri videoURI = FileProvider
                    .getUriForFile(getApplicationContext(),
                            "ibalatestbhojpuri.provider", file);

            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                    " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());

            // As in WhatsappBottom, a missing app is reported with a toast instead of failing.
            sendIntent.setPackage("com.whatsapp");
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
            }


            super.onPostExecute(error);
        }
    }

    /**
     * Downloads the video and then sends it to the Facebook app package. It records and resets the
     * panels like DownloadShareOnWhatsApp.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadShareOnFacebook extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Marks this kind of task as running so CancelDownloadClick will cancel it.
            isFacebook = true;
            download.setVisibility(View.VISIBLE);
            percentag.setVisibility(View.VISIBLE);
            details.setVisibility(View.GONE);
            progressBar.setProgress(progress_bar_type);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                int length = connection.getContentLength();
                File downloadDirectory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs();
                }
                String s = "share_video_" + System.currentTimeMillis();
                video = "video" + s + ".mp4";
                File file1 = new File(downloadDirectory, video);
                if (file1.exists()) {
                    file1.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file1);
                byte[] data = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    Log.d("progress", "read=" + total);
                    // Same float percent as the other share tasks: 750 of 1,000 bytes gives "75".
                    publishProgress("" + (int) (total * 100.0F / length));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(e);
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            progressBar.setProgress(Integer.parseInt(progress[0]));
            String percent = String.valueOf(Integer.parseInt(progress[0]));
            String progress1 = String.format("" + percent + "%%");
            percentag.setText(progress1);
        }

        @Override
        protected void onPostExecute(String error) {
            if (error != null) {
                downloadFailed();
                return;
            }
            try {
                DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String id = (String.valueOf(VideoID));
            // The done icon appears only when this task created the row; an existing row leaves
            // the icon as it was.
            if (!DatabaseUtils.checkdownload(id)) {
                Boolean b = DatabaseUtils.InsertVideoId(id, video);
                if (b) {
                    imgDownload.setImageResource(R.drawable.ic_download_video_done);

                }
            }
            download.setVisibility(View.INVISIBLE);
            details.setVisibility(View.VISIBLE);
            DatabaseUtils.InsertVideoId(String.valueOf(VideoID), video);


            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + video);
            Uri videoURI = FileProvider
                    .getUriForFile(getApplicationContext(),
                            "ibalatestbhojpuri.provider", file);

            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                    " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());
            // A missing Facebook app is reported with a toast instead of failing.
            sendIntent.setPackage("com.facebook.katana");
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(error);
        }
    }

    /**
     * Downloads the video and then sends it to the Instagram package. It records and resets the
     * panels like DownloadShareOnWhatsApp.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadShareOnInstagram extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Marks this kind of task as running so CancelDownloadClick will cancel it.
            isInstagram = true;
            download.setVisibility(View.VISIBLE);
            percentag.setVisibility(View.VISIBLE);
            details.setVisibility(View.GONE);
            progressBar.setProgress(progress_bar_type);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                int length = connection.getContentLength();
                File downloadDirectory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs();
                }
                String s = "share_video_" + System.currentTimeMillis();
                video = "video" + s + ".mp4";
                File file1 = new File(downloadDirectory, video);
                if (file1.exists()) {
                    file1.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file1);
                byte[] data = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    Log.d("progress", "read=" + total);
                    publishProgress("" + (int) (total * 100.0F / length));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(e);
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            progressBar.setProgress(Integer.parseInt(progress[0]));
            String percent = String.valueOf(Integer.parseInt(progress[0]));
            String progress1 = String.format("" + percent + "%%");
            percentag.setText(progress1);
        }

        @Override
        protected void onPostExecute(String error) {
            if (error != null) {
                downloadFailed();
                return;
            }
            try {

                DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String id = (String.valueOf(VideoID));
            // The done icon appears only when this task created the row; an existing row leaves
            // the icon as it was.
            if (!DatabaseUtils.checkdownload(id)) {
                Boolean b = DatabaseUtils.InsertVideoId(id, video);
                if (b) {
                    imgDownload.setImageResource(R.drawable.ic_download_video_done);

                }
            }
            download.setVisibility(View.INVISIBLE);
            details.setVisibility(View.VISIBLE);
            DatabaseUtils.InsertVideoId(String.valueOf(VideoID), video);


            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + video);
            Uri videoURI = FileProvider
                    .getUriForFile(getApplicationContext(),
                            "ibalatestbhojpuri.provider", file);

            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                    " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());

            // A missing Instagram app is reported with a toast instead of failing.
            sendIntent.setPackage("com.instagram.android");
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(error);
        }
    }

    /**
     * Downloads the video and then sends it to the Messenger package. It records and resets the
     * panels like DownloadShareOnWhatsApp.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadShareOnMessanger extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Marks this kind of task as running so CancelDownloadClick will cancel it.
            isMessanger = true;
            download.setVisibility(View.VISIBLE);
            percentag.setVisibility(View.VISIBLE);
            details.setVisibility(View.GONE);
            progressBar.setProgress(progress_bar_type);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                int length = connection.getContentLength();
                File downloadDirectory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs();
                }
                String s = "share_video_" + System.currentTimeMillis();
                video = "video" + s + ".mp4";
                File file1 = new File(downloadDirectory, video);
                if (file1.exists()) {
                    file1.delete();
                }
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file1);
                byte[] data = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    Log.d("progress", "read=" + total);
                    publishProgress("" + (int) (total * 100.0F / length));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(e);
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            progressBar.setProgress(Integer.parseInt(progress[0]));
            String percent = String.valueOf(Integer.parseInt(progress[0]));
            String progress1 = String.format("" + percent + "%%");
            percentag.setText(progress1);
        }

        @Override
        protected void onPostExecute(String error) {
            if (error != null) {
                downloadFailed();
                return;
            }
            try {

                DBVideoPath = DatabaseUtils.GetVideoPath(String.valueOf(VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String id = (String.valueOf(VideoID));
            // The done icon appears only when this task created the row; an existing row leaves
            // the icon as it was.
            if (!DatabaseUtils.checkdownload(id)) {
                Boolean b = DatabaseUtils.InsertVideoId(id, video);
                if (b) {
                    imgDownload.setImageResource(R.drawable.ic_download_video_done);

                }
            }
            download.setVisibility(View.INVISIBLE);
            details.setVisibility(View.VISIBLE);
            DatabaseUtils.InsertVideoId(String.valueOf(VideoID), video);


            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + video);
            Uri videoURI = FileProvider
                    .getUriForFile(getApplicationContext(),
                            "ibalatestbhojpuri.provider", file);

            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + ",\n" +
                    " the free app for download video status.\n" + "  just download app from link 👉🏽  https://play.google.com/store/apps/details?id=" + getPackageName());

            // A missing Messenger app is reported with a toast instead of failing.
            sendIntent.setPackage("com.facebook.orca");
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(error);
        }
    }

}
