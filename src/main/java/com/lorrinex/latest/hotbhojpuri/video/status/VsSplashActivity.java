/*
 * Fullscreen launch screen that checks connectivity, fetches remote config values for an update
 * flag, API token, server URL and app version, and stores the token and URL in Pref. If the remote
 * version differs from the installed one and the update flag is "yes", it shows an update dialog;
 * otherwise it waits one second and opens MainNewVsActivity. When there is no network or the fetch
 * fails, it shows a message and a retry button that runs the same check and fetch again.
 * progressDialog is shared with onDestroy, which dismisses it.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Pref;

public class VsSplashActivity extends Activity implements Runnable {
    private LottieAnimationView animation_view;
    private String appVersion;
    private Button btnRetry;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private String latestVersion = "1";

    /**
     * Names of the remote config parameters read in getvsRemoteData.
     */
    private static final String APP_UPDATE = "APP_UPDATE";
    private static final String KEY = "KEY";
    private static final String SERVERWEB_URL = "SERVERWEB_URL";
    private static final String APP_VERSION = "APP_VERSION";

    private TextView vstxtSplashProgress;

    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PackageInfo pinfo = null;
        int currentapiVersion = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vssplash);
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // appVersion is the installed version name, compared with the remote APP_VERSION value.
        appVersion = pinfo.versionName;
        // Firebase is initialized here, before getvsRemoteData asks FirebaseRemoteConfig for its
        // instance.
        FirebaseApp.initializeApp(getApplicationContext());
        // On SDK 19 and above, the listener hides the navigation again whenever the reported
        // visibility lacks the fullscreen flag, so it stays hidden after the system shows it.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            });
        }
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        vstxtSplashProgress = (TextView) findViewById(R.id.wittxt_splash_progress);
        btnRetry = (Button) findViewById(R.id.btn_retry);
        // The fetch is started before networkAvailable shows the animation; the fetch callback
        // later decides what to show next.
        if (Config.isConnected(getApplicationContext())) {
            getvsRemoteData();
            networkAvailable();
        } else {
            noNetworkConnection("No internet connection! Please connect your device with internet and retry.");
        }
        btnRetry.setOnClickListener(new RetryClickListener());
    }

    /**
     * Shows the animation and hides retry, leaving the progress text as it is.
     */
    private void networkAvailable() {
        animation_view.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
    }

    /**
     * The reverse of networkAvailable: the animation is hidden, the reason is shown, and retry
     * appears.
     */
    private void noNetworkConnection(String message) {
        animation_view.setVisibility(View.GONE);
        vstxtSplashProgress.setText(message);
        btnRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Rechecks connectivity after the links are stored and only updates the text and controls;
     * navigation is started by the caller.
     */
    private void getData() {
        if (Config.isConnected(getApplicationContext())) {
            setMessageToTextview("connecting to server..");
            networkAvailable();
            return;
        }
        noNetworkConnection("No internet connection! Please connect your device with internet and retry.");
    }

    private void navigateToMain() {
        setMessageToTextview("Starting application..");
        // A Handler made on the main thread runs LaunchDelayRunnable there after 1000 ms.
        new Handler().postDelayed(new LaunchDelayRunnable(), 1000);
    }

    class LaunchDelayRunnable implements Runnable {
        LaunchDelayRunnable() {
        }

        public void run() {
            // A splash the user has left by now opens nothing.
            if (isFinishing()) {
                return;
            }
            // Kept in a field so onDestroy can dismiss it once finish() below takes effect.
            progressDialog = new Dialog(VsSplashActivity.this);
            progressDialog.setContentView(R.layout.custom_vsprogress);
            progressDialog.getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.popup_width), getResources().getDimensionPixelSize(R.dimen.popup_height));
            TextView txt = (TextView) progressDialog.findViewById(R.id.tv_title);
            txt.setText("Starting App...");
            progressDialog.show();
            // finish() after startActivity takes the splash off the back stack, so Back from the
            // main screen does not return here.
            startActivity(new Intent(getApplicationContext(), MainNewVsActivity.class));
            finish();
        }
    }


    private void getvsRemoteData() {
        setMessageToTextview("fetching data from remote server..");
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode is switched on, so cacheExpiration below is 0 and every fetch goes to the
        // server. With developer mode off it would be 900 seconds.
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings
                .Builder()
                .setDeveloperModeEnabled(true)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(remoteConfigSettings);
        long cacheExpiration = mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 900;
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // Activating makes the fetched values the ones getString returns below.
                    mFirebaseRemoteConfig.activateFetched();
                    String APP_UPDATE1, KEY1, SERVER_URL, APP_VERSION1;
                    APP_UPDATE1 = mFirebaseRemoteConfig.getString(APP_UPDATE);
                    KEY1 = mFirebaseRemoteConfig.getString(KEY);
                    SERVER_URL = mFirebaseRemoteConfig.getString(SERVERWEB_URL);
                    APP_VERSION1 = mFirebaseRemoteConfig.getString(APP_VERSION);

                    // Connectivity is checked again because the fetch may complete after the
                    // connection has been lost.
                    if (Config.isConnected(getApplicationContext())) {

                        networkAvailable();
                        if (APP_VERSION1 != null) {
                            // Example: installed version "1.0", remote "1.1" and APP_UPDATE "YES"
                            // show the update dialog, while APP_UPDATE "no" or a matching version
                            // continues to the main screen. The comparisons ignore case.
                            if (!appVersion.equalsIgnoreCase(APP_VERSION1) && "yes".equalsIgnoreCase(APP_UPDATE1)) {
                                // The token and URL are stored before the dialog as well, so
                                // choosing No still opens the main screen with them set.
                                Pref.setTocken(getApplicationContext(), KEY1);
                                Pref.setVideoeWebService(getApplicationContext(), SERVER_URL);
                                showvsDialogs();
                            } else {
                                setvsLinks(KEY1, SERVER_URL);
                                navigateToMain();
                            }
                        }
                    } else {
                        noNetworkConnection("Connectivity issue with server please try again after some time");
                    }
                } else {
                    noNetworkConnection("Connectivity issue with server please try again after some time");
                }
            }
        });
    }

    /**
     * Stores the token and server URL in Pref, then runs the connectivity check in getData.
     */
    private void setvsLinks(String API_TOKEN1, String server_path) {
        setMessageToTextview("setting up remote server data..");
        Pref.setTocken(getApplicationContext(), API_TOKEN1);
        Pref.setVideoeWebService(getApplicationContext(), server_path);
        getData();
    }

    /**
     * The dialog cannot be cancelled, so the user has to press one of the two buttons.
     */
    private void showvsDialogs() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_vsupdate_dialog);
        dialog.setCancelable(false);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
        LottieAnimationView animationView = dialog.findViewById(R.id.animation_view);
        animationView.setAnimation("update.json");
        animationView.loop(true);
        animationView.playAnimation();
        // Yes opens the store listing for this package and leaves the splash and the dialog in
        // place.
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                VsSplashActivity.this.startActivity(intent);
            }
        });
        // No closes the splash and opens the main screen without the one-second delay.
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VsSplashActivity.this.finish();
                VsSplashActivity.this.startActivity(new Intent(VsSplashActivity.this, MainNewVsActivity.class));
            }
        });
        // The dialog window's attributes are copied, set to full width and applied once the dialog
        // is showing.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    private void setMessageToTextview(String message) {
        vstxtSplashProgress.setText(message);
    }

    public void run() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * A dialog still showing when its activity is destroyed leaks its window, so it is dismissed
     * first.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    class RetryClickListener implements View.OnClickListener {
        RetryClickListener() {
        }

        /**
         * Does the same as onCreate: it fetches when connected and otherwise shows the
         * no-connection message again.
         */
        public void onClick(View view) {
            if (Config.isConnected(getApplicationContext())) {
                getvsRemoteData();
                networkAvailable();
                return;
            }
            noNetworkConnection("No internet connection! Please connect your device with internet and retry.");
        }
    }


}
