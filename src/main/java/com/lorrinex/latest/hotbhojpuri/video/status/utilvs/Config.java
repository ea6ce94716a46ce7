/*
 * Holds app-wide helpers: a check for a connected Wi-Fi or mobile network, a fixed list of
 * category background drawables, and a formatter that shortens large counts with a metric suffix.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorrinex.latest.hotbhojpuri.video.status.R;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class Config {
    private static final String key = "YOUR_API_KEY";
    /**
     * Nine entries, so any index above 8 throws ArrayIndexOutOfBoundsException.
     */
    public final static Integer[] gradients = {
            R.drawable.category_itemvs1,
            R.drawable.category_itemvs2,
            R.drawable.category_itemvs3,
            R.drawable.category_itemvs4,
            R.drawable.category_itemvs5,
            R.drawable.category_itemvs6,
            R.drawable.category_itemvs7,
            R.drawable.category_itemvs8,
            R.drawable.category_itemvs9};

    public static boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        NetworkInfo activeNetworkData = null;
        if (cm != null) {
            activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }
        if (cm != null) {
            activeNetworkData = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }
        // Wi-Fi is checked first, and mobile data only when Wi-Fi is absent or down; any other
        // network type counts as offline.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else return (activeNetworkData != null && activeNetworkData.isConnected());
    }


    /**
     * Sorted by threshold, so floorEntry finds the largest power of a thousand that is not above
     * the value.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<Long, String>();

    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public static String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // Values below 1000 returned earlier, so there is always a floor entry; for 1234 it is
        // 1000 with "k".
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // For 1234: 1234 / 100 = 12, 12 < 100 and 1.2 differs from 1, giving "1.2k". For 5000 the
        // result is 50, a whole number, giving "5k". For 123456 the result is 1234, which is not
        // below 100, giving "123k" with the fraction dropped.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }
}
