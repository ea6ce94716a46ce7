/*
 * Shows an exit screen where the user confirms leaving, with ads around it. onCreate adds a
 * Facebook banner that falls back to a StartApp banner if it fails to load. When online, onCreate
 * also fetches a list of ad types through Retrofit. The fields TypeID and TypeName hold the ids
 * and titles from that list, index by index, and the ViewPager adapter and tab strip read them.
 * The Yes button closes the screen. The No button closes it and opens MainNewVsActivity. The back
 * key does nothing here.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.tabs.TabLayout;
import com.startapp.android.publish.ads.banner.Banner;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmentVsAds;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.AdVsType;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsClient;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.ApiVsInterface;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BackPressVsActivity extends AppCompatActivity {
    private RelativeLayout nativeBannerAdContainer;
    private LinearLayout adView;
    private ViewPager viewPager;
    private List<AdVsType.AdTypeData> adTypeData = new ArrayList<>();
    /**
     * Parallel arrays: TypeID[i] picks the fragment content and TypeName[i] is the tab title for
     * page i. Both stay null until a successful response fills them.
     */
    private String[] TypeID, TypeName;
    private TabLayout tabs;
    private ProgressBar pbHeaderProgress;
    private LinearLayout hscrollContainer;
    private RelativeLayout nativefb;

    private NativeBannerAd nativeBannerAd;

    /**
     * Must run only after TypeID is filled, because both the offscreen limit and the adapter's
     * getCount read its length.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive. For example, with 4 types all 4
        // fragments stay attached while swiping instead of being rebuilt.
        viewPager.setOffscreenPageLimit(TypeID.length);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vsback_press);

        viewPager = (ViewPager) findViewById(R.id.pager);
        pbHeaderProgress = (ProgressBar) findViewById(R.id.pbHeaderProgress);


        TextView adsByAppodesk = (TextView) findViewById(R.id.adsByAppodesk);
        tabs = (TabLayout) findViewById(R.id.tabs);

        Button btnYes = (Button) findViewById(R.id.btnYes);
        Button btnNo = (Button) findViewById(R.id.btnNo);
        // LinkMovementMethod is what lets the links inside the HTML string respond to taps.
        adsByAppodesk.setMovementMethod(LinkMovementMethod.getInstance());
        adsByAppodesk.setText(Html.fromHtml(getResources()
                .getString(R.string.adby)));


        adsByAppodesk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });


        AdView adView2 = new AdView(getApplicationContext(), getString(R.string.ad_banner_fb), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adview2);
        (adContainer).setVisibility(View.VISIBLE);
        (adContainer).addView(adView2);


        // The StartApp banner is hidden first, so only one banner shows. It is revealed only from
        // the Facebook onError callback.
        Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner1);

        startAppBanner.hideBanner();

        adView2.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                (adContainer).setVisibility(View.GONE);
                startAppBanner.showBanner();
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


        adView2.loadAd();

        // Offline, no request is sent and no adapter is set, so the pager and tabs stay empty and
        // no "No Data" message appears.
        if (Config.isConnected(getApplicationContext())) {
            pbHeaderProgress.setVisibility(View.VISIBLE);

            Retrofit retrofit = ApiVsClient.getClient(getApplicationContext());
            ApiVsInterface api = retrofit.create(ApiVsInterface.class);
            Call<AdVsType> call = api.GetAdsType(Pref.getTocken(getApplicationContext()),
                    getPackageName());
            call.enqueue(new Callback<AdVsType>() {
                @Override
                public void onResponse(Call<AdVsType> call, Response<AdVsType> response) {
                    // A response counts as usable only with a body, a non-null data list and
                    // success equal to 1. Anything else is treated like a failure.
                    if (response.body() != null && response.body().getData() != null
                            && response.body().getSuccess() == 1) {
                        if (adTypeData != null) {
                            adTypeData.clear();
                        }

                        // Both arrays are sized from the server's count field and then filled from
                        // the data list in order.
                        TypeID = new String[response.body().getCount()];
                        TypeName = new String[response.body().getCount()];


                        adTypeData.addAll(response.body().getData());
                        for (int i = 0; i < adTypeData.size(); i++) {

                            TypeID[i] = adTypeData.get(i).getTypeID();
                            TypeName[i] = adTypeData.get(i).getTypeName();

                        }
                        // The adapter is attached only now that the arrays exist.
                        // tabs.setupWithViewPager then builds one tab per page, titled by
                        // getPageTitle.
                        setupViewPager(viewPager);

                        tabs.setupWithViewPager(viewPager);

                        pbHeaderProgress.setVisibility(View.GONE);

                    } else {
                        pbHeaderProgress.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "No Data", Toast.LENGTH_LONG).show();
                    }
                }

                // A failure ends like an answer without data.
                @Override
                public void onFailure(Call<AdVsType> call, Throwable t) {
                    pbHeaderProgress.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "No Data", Toast.LENGTH_LONG).show();
                }
            });

        }


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen only, returning to whatever activity is beneath it.
                finish();

            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish() does not end this method, so the intent below is still started. The
                // user lands on MainNewVsActivity with this screen removed.
                finish();
                Intent i = new Intent(getApplicationContext(), MainNewVsActivity.class);

                startActivity(i);

            }

        });

    }

    /**
     * Because super is not called, the system back key neither finishes nor navigates. The Yes and
     * No buttons are the only ways out.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * FragmentPagerAdapter calls getItem only when the page's fragment is not already held by the
     * fragment manager. Each page is a FragmentVsAds built from the type id at the same index.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {

            FragmentVsAds fragment = new FragmentVsAds(TypeID[position]);
            return fragment;
        }

        @Override
        public int getCount() {
            return TypeID.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return TypeName[position];
        }
    }

    /**
     * Builds a native banner view from a loaded NativeBannerAd and places it in
     * native_banner_ad_container. Each call inflates and appends a fresh layout to that container.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Detaches any views the ad was registered with before, so the ad can be bound to the new
        // layout.
        nativeBannerAd.unregisterView();

        nativeBannerAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);


        LayoutInflater inflater = LayoutInflater.from(BackPressVsActivity.this);
        // Inflated with attachToRoot false so the container's layout params are applied, then
        // attached explicitly by addView.
        adView = (LinearLayout) inflater.inflate(R.layout.native_vsbanner_ad_layout, nativeBannerAdContainer, false);
        nativeBannerAdContainer.addView(adView);


        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(BackPressVsActivity.this, nativeBannerAd, true);
        // The AdChoices view goes in at index 0 of its container.
        adChoicesContainer.addView(adChoicesView, 0);


        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());


        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and call-to-action button are made clickable; the icon view is passed as
        // the ad's icon.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

    }
}
