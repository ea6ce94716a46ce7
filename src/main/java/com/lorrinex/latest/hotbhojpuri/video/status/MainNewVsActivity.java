package com.lorrinex.latest.hotbhojpuri.video.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.AlarmReceiver;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.MyAppVsPrefsManager;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.NotificationScheduler;

/**
 * Main screen: the five tabs of ViewPagerVsAdapter, a search field, a way to the popular tags and
 * the exit screen on back. Push messages that arrive while it is shown are toasted.
 */
public class MainNewVsActivity extends AppCompatActivity {

    /**
     * Same order as ViewPagerVsAdapter.getItem.
     */
    private static final String[] TAB_TITLES = {"Home", "Languages", "Trending", "Jokes", "Cards"};

    private EditText edtSearch;

    /**
     * Receives the "pushNotification" broadcast of MyFirebaseMessagingService while this screen
     * is resumed and shows its "message".
     */
    private BroadcastReceiver mPushBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("pushNotification".equals(intent.getAction())) {
                String message = intent.getStringExtra("message");
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vsmain_new);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The search field takes the title's place.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerVsAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager makes one untitled tab per page, since the adapter has no page
        // titles; they are named here.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount() && i < TAB_TITLES.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(TAB_TITLES[i]);
            }
        }

        edtSearch = (EditText) findViewById(R.id.edt_search);
        ImageButton btnSearch = (ImageButton) findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        TextView txtTrendingTags = (TextView) findViewById(R.id.txt_trending_tags);
        txtTrendingTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainNewVsActivity.this, TrendingtagsVsActivity.class));
            }
        });

        // The daily reminder is armed once, on the first launch; AlarmReceiver re-arms it after a
        // reboot.
        MyAppVsPrefsManager myAppVsPrefsManager = new MyAppVsPrefsManager(this);
        if (myAppVsPrefsManager.isFirstTimeLaunch()) {
            NotificationScheduler.setReminder(getApplicationContext(), AlarmReceiver.class);
            myAppVsPrefsManager.setFirstTimeLaunch(false);
        }
    }

    /**
     * Opens the video list for the typed text (CategoryType "4"). Empty text only shows a toast.
     */
    private void search() {
        String searchText = edtSearch.getText().toString().trim();
        if (searchText.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Enter text to search", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MainNewVsActivity.this, CategoryVsVideoActivity.class);
        intent.putExtra("CategoryType", "4");
        intent.putExtra("SearchTag", searchText);
        intent.putExtra("CategoryName", searchText);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mPushBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushBroadcastReceiver);
        super.onPause();
    }

    /**
     * Back opens the exit screen, whose No starts this screen again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainNewVsActivity.this, BackPressVsActivity.class));
        finish();
    }
}
