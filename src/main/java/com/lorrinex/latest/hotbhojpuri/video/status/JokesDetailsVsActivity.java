package com.lorrinex.latest.hotbhojpuri.video.status;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows one status full screen: "title" in the toolbar, "message" as the text and "bg" (1 to 6)
 * as the background the list row used.
 */
public class JokesDetailsVsActivity extends AppCompatActivity {

    private static final int[] BACKGROUNDS = {
            R.drawable.bgvs1,
            R.drawable.bgvs2,
            R.drawable.bgvs3,
            R.drawable.bgvs4,
            R.drawable.bgvs5,
            R.drawable.bgvs6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vsjokes_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        TextView txtMessage = (TextView) findViewById(R.id.txt_details_message);
        txtMessage.setText(getIntent().getStringExtra("message"));

        ImageView imgBackground = (ImageView) findViewById(R.id.img_details_bg);
        imgBackground.setImageResource(BACKGROUNDS[getBackgroundNumber() - 1]);
    }

    /**
     * The adapters send "bg" as an int; a String is read too. A missing or out-of-range value
     * gives 1, so the jokes tab, which sends none, shows the first background.
     */
    private int getBackgroundNumber() {
        Object bg = getIntent().getExtras() != null ? getIntent().getExtras().get("bg") : null;
        int number = 1;
        if (bg instanceof Integer) {
            number = (Integer) bg;
        } else if (bg instanceof String) {
            try {
                number = Integer.parseInt(((String) bg).trim());
            } catch (NumberFormatException e) {
                number = 1;
            }
        }
        return (number >= 1 && number <= BACKGROUNDS.length) ? number : 1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
