// Stand-in for the StartApp network-test library's time formatting helpers, as
// com.startapp.networkTest.f.b calls them: a timestamp as text and as calendar fields, both in
// the device's local time zone.
package com.startapp.networkTest.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class c {

    private c() {
    }

    /**
     * @param tableau true: "yyyy-MM-dd HH:mm:ss" (the form Tableau reads);
     *                false: ISO 8601 "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
     */
    public static String a(long millis, boolean tableau) {
        String pattern = tableau ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static com.startapp.networkTest.utils.a.a a(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        com.startapp.networkTest.utils.a.a fields = new com.startapp.networkTest.utils.a.a();
        fields.a = calendar.get(Calendar.YEAR);
        fields.b = calendar.get(Calendar.MONTH) + 1;
        fields.c = calendar.get(Calendar.DAY_OF_MONTH);
        fields.d = calendar.get(Calendar.HOUR_OF_DAY);
        fields.e = calendar.get(Calendar.MINUTE);
        fields.f = calendar.get(Calendar.SECOND);
        fields.g = calendar.get(Calendar.MILLISECOND);
        return fields;
    }
}
