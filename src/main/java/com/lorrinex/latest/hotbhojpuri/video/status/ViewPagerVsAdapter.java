/*
 * Supplies the five top-level pages of a ViewPager and creates a new fragment for each position
 * from 0 to 4. In order these are home, categories, trending, jokes and cards.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmentVsCatagories;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmentVsTrending;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmnetVsCards;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmnetVsHome;
import com.lorrinex.latest.hotbhojpuri.video.status.fragmentvs.FragmnetVsJokes;

public class ViewPagerVsAdapter extends FragmentPagerAdapter {

    ViewPagerVsAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getItem(int position) {
        // Positions past 4 yield null; getCount fixes the count at 5, so FragmentPagerAdapter asks
        // only for 0 to 4.
        return position == 0 ? new FragmnetVsHome() : position == 1 ? new FragmentVsCatagories() : position == 2 ? new FragmentVsTrending() : position == 3 ? new FragmnetVsJokes() : position == 4 ? new FragmnetVsCards() : null;
    }

    public int getCount() {
        return 5;
    }

}
