/*
 * Shows a list of promoted items for one category, fetched from the server, and opens a detail
 * screen for the item the user taps, sometimes after a full-screen ad. The category ID travels
 * through the fragment arguments: the one-argument constructor stores it, onCreate reads it back,
 * and onCreateView sends it with the request. onCreateView also prepares a StartApp ad and asks
 * the application object to create and request its own ads before the list arrives. On a
 * successful response the items are appended to vsData and an adapter is set over that list. Its
 * click listener counts taps in preferences, and on every third tap an interstitial comes first,
 * with the detail screen opening when that ad closes or fails.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.lorrinex.latest.hotbhojpuri.video.status.InterstitialVsActivity;
import com.lorrinex.latest.hotbhojpuri.video.status.MyVsApplication;
import com.lorrinex.latest.hotbhojpuri.video.status.R;
import com.lorrinex.latest.hotbhojpuri.video.status.adaptervs.AdsVsAdepter;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.AdVs;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsClient;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsInterface;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lint check for fragments with non-default constructors is silenced because the class keeps a
 * one-argument constructor beside the empty one.
 */
@SuppressLint({"ValidFragment", "ValidFragment"})
public class FragmentVsAds extends Fragment {
    private static final int RESULT_SETTINGS = 1;
    // Set in onCreate from getActivity(); onCreateView and the failure toast use it, so onCreate
    // must run before the view is built.
    private Activity activity;
    // Created anew in each onCreateView and used on a third tap only when the application's
    // Facebook interstitial is not loaded.
    private StartAppAd startAppAd;
    private RecyclerView recyclerView;
    // Server items in the order the adapter shows them. The click listener looks items up by
    // adapter position, so this list and the adapter's data must stay the same list. addAll
    // appends, so a second response on the same instance lands after the first.
    private List<AdVs.AdData> vsData = new ArrayList();
    private ProgressBar vspbHeaderProgress;
    // Application instance looked up in onCreateView; it owns the Facebook interstitial that the
    // tap handler checks, shows and attaches a listener to.
    private MyVsApplication admobvscatApp;
    private String catagoryID;
// Milliseconds between a third tap and the progress dialog with its interstitial.
private final int AD_DIALOG_DELAY=100;

    // The system builds a restored fragment with this constructor; the category ID comes back
    // from the arguments.
    public FragmentVsAds() {
    }

    // Arguments are used instead of a field so that the ID is kept when the system recreates the
    // fragment through the empty constructor.
    @SuppressLint({"ValidFragment", "ValidFragment"})
    public FragmentVsAds(String catagoryID) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putString("CatagoryID", catagoryID);
        setArguments(args);
    }

    // Runs before onCreateView, so activity and catagoryID are both set by the time the request is
    // built.
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        this.catagoryID = getArguments().getString("CatagoryID");
    }

    // Builds the list with the progress bar showing, prepares ads, and starts the request. The
    // view is returned before any data arrives, and the list has no adapter until onResponse sets
    // one.
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vsads, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        startAppAd = new StartAppAd(getContext());
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.vspbHeaderProgress = view.findViewById(R.id.pbHeaderProgress);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.vspbHeaderProgress.setVisibility(View.VISIBLE);
        admobvscatApp = (MyVsApplication) this.activity.getApplication();
        // Ads are prepared as soon as the screen opens, so a Facebook interstitial may be loaded
        // by the third tap. The tap handler checks isFbAdLoaded and otherwise falls back to
        // StartApp.
        admobvscatApp.createWallAd();
        admobvscatApp.requestNewFbInterstitial();
        // The request sends the stored token, the category ID from the arguments and this app's
        // package name. The callback fills the list.
        ApiVsClient.getClient(getActivity()).create(ApiVsInterface.class).getAds(Pref.getTocken(getActivity()), this.catagoryID, this.activity.getPackageName(), "10").enqueue(new Callback<AdVs>() {
            // The list is filled only when the body, its data and a success flag of 1 are all
            // present. In every other case no adapter is set, and the progress bar is still hidden
            // below.
            public void onResponse(@NonNull Call<AdVs> call, @NonNull Response<AdVs> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getSuccess() == 1) {
                    FragmentVsAds.this.vsData.addAll(response.body().getData());
                    // The adapter receives vsData itself, so every position passed to onItemClick
                    // indexes into this same list.
                    FragmentVsAds.this.recyclerView.setAdapter(new AdsVsAdepter(FragmentVsAds.this.getActivity(), FragmentVsAds.this.vsData, new AdsVsAdepter.OnItemClickListener() {
                        public void onItemClick(final int position) {
                            // Every third tap shows an interstitial before opening the ad page.
                            Pref.setHomeInterstial(getContext(), Pref.getHomeInterstial(getContext()) + 1);
                            // The counter is saved before the test. With a stored value of 5, a
                            // tap stores 6, and 6 % 3 == 0 shows an ad. The next two taps store 7
                            // and 8 and open the item directly, and the tap after that stores 9
                            // and shows an ad again.
                            if (Pref.getHomeInterstial(getContext()) % 3 == 0) {


                                // new Handler() binds to the looper of the calling thread, so the
                                // runnable runs on that thread after AD_DIALOG_DELAY
                                // milliseconds.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The screen was left before the delay ran out.
                                        if (!isAdded()) {
                                            return;
                                        }

                                        // getContext() is only usable while the fragment is
                                        // attached, which is why the isAdded check comes first.
                                        final Dialog dialog = new Dialog(getContext());
                                        dialog.setContentView(R.layout.custom_vsprogress);
                                        // Width and height are pixel sizes read from dimension
                                        // resources and applied to the dialog window.
                                        int width = getResources().
                                                getDimensionPixelSize(R.dimen.popup_width);
                                        int height = getResources().
                                                getDimensionPixelSize(R.dimen.popup_height);
                                        dialog.getWindow().setLayout(width, height);
                                        TextView tv_title = dialog.findViewById(R.id.tv_title);
                                        tv_title.setText("Showing AdVs...");
                                        // The dialog stays up until one of the ad callbacks below
                                        // dismisses it.
                                        dialog.show();

                                        // Uses the Facebook interstitial when the application
                                        // reports it loaded, otherwise the StartApp ad created in
                                        // onCreateView.
                                        if (admobvscatApp.isFbAdLoaded()) {
                                            admobvscatApp.showFbInterstitial();
                                            // Setting this listener replaces any listener the
                                            // shared interstitial already had, so the position of
                                            // this tap decides which item opens after dismissal or
                                            // error.
                                            admobvscatApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                                public void onInterstitialDisplayed(Ad ad) {
                                                    dialog.dismiss();
                                                }

                                                // Opens the detail screen for the tapped item once
                                                // the user closes the ad, passing the item's fields
                                                // as extras.
                                                public void onInterstitialDismissed(Ad ad) {
                                                    dialog.dismiss();
                                                    Intent i = new Intent(FragmentVsAds.this.getActivity(), InterstitialVsActivity.class);
                                                    // Integer.parseInt throws NumberFormatException if
                                                    // the ID string is not a decimal integer.
                                                    i.putExtra("AdID", Integer.parseInt(FragmentVsAds.this.vsData.get(position).getID()));
                                                    i.putExtra("AdLink", FragmentVsAds.this.vsData.get(position).getAdLink());
                                                    i.putExtra("AdTitle", FragmentVsAds.this.vsData.get(position).getAdTitle());
                                                    i.putExtra("AdDisc", FragmentVsAds.this.vsData.get(position).getAdDesc());
                                                    i.putExtra("AdBanner", FragmentVsAds.this.vsData.get(position).getAdBanner());
                                                    i.putExtra("AdLogo", FragmentVsAds.this.vsData.get(position).getAdIcon());
                                                    i.putExtra("AdDownloadCount", FragmentVsAds.this.vsData.get(position).getAdDownload());
                                                    i.putExtra("AdRate", FragmentVsAds.this.vsData.get(position).getAdStar());
                                                    i.putExtra("AdBigBanner", FragmentVsAds.this.vsData.get(position).getAdBigBanner());
                                                    FragmentVsAds.this.startActivity(i);
                                                }

                                                // On an ad error the same extras are sent, so the
                                                // tap still reaches the detail screen.
                                                public void onError(Ad ad, AdError adError) {
                                                    dialog.dismiss();
                                                    Intent i = new Intent(FragmentVsAds.this.getActivity(), InterstitialVsActivity.class);
                                                    i.putExtra("AdID", Integer.parseInt(FragmentVsAds.this.vsData.get(position).getID()));
                                                    i.putExtra("AdLink", FragmentVsAds.this.vsData.get(position).getAdLink());
                                                    i.putExtra("AdTitle", FragmentVsAds.this.vsData.get(position).getAdTitle());
                                                    i.putExtra("AdDisc", FragmentVsAds.this.vsData.get(position).getAdDesc());
                                                    i.putExtra("AdBanner", FragmentVsAds.this.vsData.get(position).getAdBanner());
                                                    i.putExtra("AdLogo", FragmentVsAds.this.vsData.get(position).getAdIcon());
                                                    i.putExtra("AdDownloadCount", FragmentVsAds.this.vsData.get(position).getAdDownload());
                                                    i.putExtra("AdRate", FragmentVsAds.this.vsData.get(position).getAdStar());
                                                    i.putExtra("AdBigBanner", FragmentVsAds.this.vsData.get(position).getAdBigBanner());
                                                    FragmentVsAds.this.startActivity(i);
                                                }

                                                // This and the next two callbacks only close the
                                                // dialog; none of them opens the detail screen.
                                                public void onAdLoaded(Ad ad) {
                                                    dialog.dismiss();
                                                }

                                                public void onAdClicked(Ad ad) {
                                                    dialog.dismiss();
                                                }

                                                public void onLoggingImpression(Ad ad) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        } else {
                                            // The dialog is closed before the StartApp ad is
                                            // requested. Each of its callbacks closes it again,
                                            // which has no effect once it is dismissed.
                                            dialog.dismiss();
                                            // adHidden and adNotDisplayed both open the detail
                                            // screen, so the tap reaches it whether or not the
                                            // StartApp ad appears.
                                            startAppAd.showAd(new AdDisplayListener() {
                                                @Override
                                                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                                    dialog.dismiss();
                                                    Intent i = new Intent(FragmentVsAds.this.getActivity(), InterstitialVsActivity.class);
                                                    i.putExtra("AdID", Integer.parseInt(FragmentVsAds.this.vsData.get(position).getID()));
                                                    i.putExtra("AdLink", FragmentVsAds.this.vsData.get(position).getAdLink());
                                                    i.putExtra("AdTitle", FragmentVsAds.this.vsData.get(position).getAdTitle());
                                                    i.putExtra("AdDisc", FragmentVsAds.this.vsData.get(position).getAdDesc());
                                                    i.putExtra("AdBanner", FragmentVsAds.this.vsData.get(position).getAdBanner());
                                                    i.putExtra("AdLogo", FragmentVsAds.this.vsData.get(position).getAdIcon());
                                                    i.putExtra("AdDownloadCount", FragmentVsAds.this.vsData.get(position).getAdDownload());
                                                    i.putExtra("AdRate", FragmentVsAds.this.vsData.get(position).getAdStar());
                                                    i.putExtra("AdBigBanner", FragmentVsAds.this.vsData.get(position).getAdBigBanner());
                                                    // Only the item at the tapped position is read, so
                                                    // the extras match what the user picked.
                                                    FragmentVsAds.this.startActivity(i);

                                                }

                                                // adDisplayed and adClicked only close the dialog
                                                // and leave navigation to adHidden.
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
                                                    // Sends the same extras as adHidden when the ad
                                                    // cannot be shown.
                                                    dialog.dismiss();
                                                    Intent i = new Intent(FragmentVsAds.this.getActivity(), InterstitialVsActivity.class);
                                                    i.putExtra("AdID", Integer.parseInt(FragmentVsAds.this.vsData.get(position).getID()));
                                                    i.putExtra("AdLink", FragmentVsAds.this.vsData.get(position).getAdLink());
                                                    i.putExtra("AdTitle", FragmentVsAds.this.vsData.get(position).getAdTitle());
                                                    i.putExtra("AdDisc", FragmentVsAds.this.vsData.get(position).getAdDesc());
                                                    i.putExtra("AdBanner", FragmentVsAds.this.vsData.get(position).getAdBanner());
                                                    i.putExtra("AdLogo", FragmentVsAds.this.vsData.get(position).getAdIcon());
                                                    i.putExtra("AdDownloadCount", FragmentVsAds.this.vsData.get(position).getAdDownload());
                                                    i.putExtra("AdRate", FragmentVsAds.this.vsData.get(position).getAdStar());
                                                    i.putExtra("AdBigBanner", FragmentVsAds.this.vsData.get(position).getAdBigBanner());
                                                    FragmentVsAds.this.startActivity(i);
                                                }
                                            });
                                        }

                                    }
                                }, AD_DIALOG_DELAY);

                            } else {
                                // Two of every three taps open the detail screen at once, with the
                                // same extras the ad callbacks send.
                                Intent i = new Intent(FragmentVsAds.this.getActivity(), InterstitialVsActivity.class);
                                i.putExtra("AdID", Integer.parseInt(FragmentVsAds.this.vsData.get(position).getID()));
                                i.putExtra("AdLink", FragmentVsAds.this.vsData.get(position).getAdLink() );
                                i.putExtra("AdTitle", FragmentVsAds.this.vsData.get(position).getAdTitle());
                                i.putExtra("AdDisc", FragmentVsAds.this.vsData.get(position).getAdDesc());
                                i.putExtra("AdBanner", FragmentVsAds.this.vsData.get(position).getAdBanner());
                                i.putExtra("AdLogo", FragmentVsAds.this.vsData.get(position).getAdIcon());
                                i.putExtra("AdDownloadCount", FragmentVsAds.this.vsData.get(position).getAdDownload());
                                i.putExtra("AdRate", FragmentVsAds.this.vsData.get(position).getAdStar());
                                i.putExtra("AdBigBanner", FragmentVsAds.this.vsData.get(position).getAdBigBanner());
                                FragmentVsAds.this.startActivity(i);
                            }
                            // Logged on every tap. In the delayed case it runs before the dialog
                            // and ad appear, because the handler has only queued the runnable.
                            Log.d("adicon", "icon=" + FragmentVsAds.this.vsData.get(position).getAdIcon());
                        }
                    }));
                }
                // Hidden whether or not the response passed the checks above.
                FragmentVsAds.this.vspbHeaderProgress.setVisibility(View.GONE);
            }

            // On failure no adapter is set; the progress bar is hidden and a toast says why.
            public void onFailure(Call<AdVs> call, Throwable t) {
                // On failure the list gets no adapter and stays empty.
                FragmentVsAds.this.vspbHeaderProgress.setVisibility(View.GONE);
                // Uses the activity cached in onCreate as the toast's context.
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        });
        // Returned before the request completes; the callbacks fill the list and hide the progress
        // bar later.
        return view;
    }

}
