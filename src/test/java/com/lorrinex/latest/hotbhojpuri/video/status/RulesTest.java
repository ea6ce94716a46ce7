/*
 * Checks storage and formatting rules that several screens depend on, calling the helpers directly
 * without any UI. It covers the favourite flag in the shipped database, the replacement of an
 * outdated copy of that database, the download and recent-video tables, and the compact number
 * format. Each test builds its own helper instances on the app context.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.Config;
import com.lorrinex.latest.hotbhojpuri.video.status.utilvs.DatabaseUtils;

import org.junit.Test;

import java.util.List;

/** Rules the Jokes, Cards and watch screens rest on: the fav flag, the download and recent rows, the compact count. */
public class RulesTest extends AppTest {

    @Test
    public void favIsInsertedOnTheFirstLikeThenUpdatedAndReadPerCategory() {
        // openDataBase has to run before any query made through this handler.
        DataBaseHandler db = new DataBaseHandler(app);
        db.openDataBase();
        VideoVsmodel status = new VideoVsmodel();
        status.setVideoID(3);
        status.setVideoTag("love");
        status.setArtistID("1");
        // A video/category pair with no fav row reads as "0", and the flag is looked up per
        // category name.
        assertEquals("0", db.getFav(3, "love"));
        // The first like inserts a row, so only a positive result is checked; the later change
        // updates that row and returns 1 affected row.
        assertTrue(db.updateQute(status) > 0);
        assertEquals("1", db.getFav(3, "love"));
        assertEquals("0", db.getFav(3, "dosti"));
        // The second argument is appended to the query as SQL, and the artist id field of the
        // returned model carries the fav flag. Here the third "love" row is video 3.
        assertEquals("1", db.getAllQuoteBycategory("love", " LIMIT 3").get(2).getArtistID());
        status.setArtistID("0");
        assertEquals(1, db.updateQute(status));
        assertEquals("0", db.getFav(3, "love"));
    }

    @Test
    public void anOlderDatabaseWithManyLikesIsReplacedWholeByTheShippedOne() {
        new DataBaseHandler(app).openDataBase();
        String path = app.getDatabasePath("vsclublatestpunjabistatusvideo.db").getPath();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // Ids 1 to 2999 get liked rows, so without a replacement getFav(1, "love") would still
        // read "1".
        for (int id = 1; id < 3000; id++) {
            old.execSQL("INSERT INTO fav (s_id, fav, name) VALUES (?, '1', 'love')", new Object[] {id});
        }
        // Marking the copy on disk as version 4 makes it the older database, and the next open
        // replaces the whole file: all the likes are gone and "love" lists its shipped 15 rows
        // again.
        old.setVersion(4);
        old.close();
        DataBaseHandler db = new DataBaseHandler(app);
        db.openDataBase();
        assertEquals("0", db.getFav(1, "love"));
        assertEquals(15, db.getAllQuoteBycategory("love", "").size());
    }

    @Test
    public void videoRowsKeepDownloadsByIdAndListRecentOpeningsLatestFirst() {
        DatabaseUtils rows = new DatabaseUtils(app);
        // Lookups match the whole id: after "7" is stored, "70" is still absent.
        assertFalse(rows.checkdownload("7"));
        assertTrue(rows.GetVideoPath("7").isEmpty());
        assertTrue(rows.InsertVideoId("7", "a.mp4"));
        assertTrue(rows.checkdownload("7"));
        assertFalse(rows.checkdownload("70"));
        assertEquals("a.mp4", rows.GetVideoPath("7").get(0).getVideoPath());

        assertFalse(rows.CheckRecentVideo("7"));
        // Inserts "7" before "8", and GetAllVideo returns the later one first. The second argument
        // comes back as the view count, as the assertion on 10 shows.
        rows.InsertRecentVideoData("7", "10", "p7", "i7", "1", "2", "3", "Hindi", "First", "4");
        rows.InsertRecentVideoData("8", "20", "p8", "i8", "1", "2", "3", "Hindi", "Second", "4");
        assertTrue(rows.CheckRecentVideo("7"));
        List<VideoVsmodel> recent = rows.GetAllVideo();
        assertEquals("Second", recent.get(0).getVideoTitle());
        assertEquals(7, (int) recent.get(1).getVideoID());
        assertEquals(10, (int) recent.get(1).getView());
    }

    @Test
    public void formatShortensCountsWithOneTruncatedDecimalBelowTenUnits() {
        // Traces of the compact format: below 1000 the number is printed as is; 1500 gives "1.5k";
        // 1999 gives "1.9k" because the decimal is cut, not rounded; 12345 gives "12k" with no
        // decimal at ten units or more; negative values keep their sign; Long.MIN_VALUE gives
        // "-9.2E".
        assertEquals("999", Config.format(999));
        assertEquals("1k", Config.format(1000));
        assertEquals("1.5k", Config.format(1500));
        assertEquals("1.9k", Config.format(1999));
        assertEquals("12k", Config.format(12345));
        assertEquals("999k", Config.format(999_999));
        assertEquals("-1.5k", Config.format(-1500));
        assertEquals("-9.2E", Config.format(Long.MIN_VALUE));
    }
}
