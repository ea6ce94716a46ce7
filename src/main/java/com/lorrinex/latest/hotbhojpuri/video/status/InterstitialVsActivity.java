/*
 * Shows a full-screen ad page built entirely from Intent extras. Glide loads the banner and logo
 * images from URLs, and text views show the title, description, rating and download count. The
 * install button opens the AdLink extra with ACTION_VIEW. The isAd extra defaults to true when
 * absent.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class InterstitialVsActivity extends AppCompatActivity {
    RequestManager requestManager;
    StringBuilder stringBuilder;
    private Boolean isAd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_vsinterstitial);
        ImageView banner_app =  findViewById(R.id.banner_app);
        ImageView img_logo =  findViewById(R.id.img_logo);
        TextView txt_title =  findViewById(R.id.txt_title);
        TextView txtDisc =  findViewById(R.id.txtDisc);
        TextView txtRate =  findViewById(R.id.txtRate);
        TextView downloadCount =  findViewById(R.id.downloadCount);
        FloatingActionButton btnInstall =  findViewById(R.id.btnInstall);
        RatingBar ratingBar =  findViewById(R.id.ratingBar);
        TextView adsByAppodesk =  findViewById(R.id.adsByAppodesk);

        isAd = getIntent().getBooleanExtra("isAd", true);
        // LinkMovementMethod makes the links in the HTML from the string resource tappable once
        // Html.fromHtml has rendered the markup.
        adsByAppodesk.setMovementMethod(LinkMovementMethod.getInstance());
        adsByAppodesk.setText(Html.fromHtml(getResources().getString(R.string.adby)));
        adsByAppodesk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        Log.d("adicon","icon="+getIntent().getStringExtra("AdLogo"));
        requestManager = Glide.with(getApplicationContext());
        stringBuilder = new StringBuilder();
        // Appending a null extra adds the text "null", so a missing AdBigBanner asks Glide to load
        // "null", which fails and leaves the error drawable showing.
        stringBuilder.append(this.getIntent().getStringExtra("AdBigBanner"));
        requestManager
                .load(stringBuilder.toString())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_load_image_placeholder)
                        .error(R.drawable.ic_load_image_error)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(banner_app);

        requestManager = Glide.with(getApplicationContext());
        Log.d("adicon", "icon=" + getIntent().getStringExtra("AdLogo"));
        requestManager
                .load("" + getIntent().getStringExtra("AdLogo"))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img_logo);
        txt_title.setText(getIntent().getStringExtra("AdTitle"));
        txtDisc.setText(getIntent().getStringExtra("AdDisc"));
        // The same AdRate text feeds the label and the stars. For example, "4.5" shows "(4.5)" and
        // four and a half stars.
        txtRate.setText("(" + getIntent().getStringExtra("AdRate") + ")");
        downloadCount.setText(getIntent().getStringExtra("AdDownloadCount"));
        // A missing AdRate makes Float.parseFloat throw NullPointerException, and non-numeric text
        // throws NumberFormatException, so the activity fails to start.
        ratingBar.setRating(Float.parseFloat(getIntent().getStringExtra("AdRate")));

        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {


                // If no installed app handles the parsed link, startActivity throws
                // ActivityNotFoundException. A missing AdLink makes Uri.parse throw
                // NullPointerException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("AdLink"))));
            }
        });

    }
}
