/*
 * Home-screen widget that reads one status row from the local database on each update and shows it
 * as a quote on every placed instance. For each instance it builds RemoteViews from
 * vswidget_layout, sets the text and pushes the update.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;

public class WidgetVsProvider extends AppWidgetProvider {
    private VsQuote quote;
    private DataBaseHandler db;
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The database is opened again on every update call.
        db = new DataBaseHandler(context.getApplicationContext());
        db.openDataBase();
        ComponentName componentName = new ComponentName(context, WidgetVsProvider.class);
        // The IDs are looked up again for this provider, so every placed instance is updated, not
        // just the appWidgetIds passed in.
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int appWidgetId : allWidgetIds) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            RemoteViews updateViews = new RemoteViews(context.getPackageName(),
                    R.layout.vswidget_layout);
            // The first status of a category picked at random.
            VideoVsmodel status = db.getAllQuote(" LIMIT 1").get(0);
            quote = new VsQuote(status.getVideoTitle(), status.getLanguageID());
            // The text is the quote, a newline, then the name between " - " and " -".
            updateViews.setTextViewText(R.id.update, String.valueOf(quote.getQuote() +
                    "\n - " + quote.getName() + " -"));
            appWidgetManager.updateAppWidget(appWidgetId, updateViews);
        }

    }
}
