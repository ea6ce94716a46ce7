/*
 * Keeps two local SQLite tables. One maps a video id to a saved file path; the other records each
 * opened video with its counts and text, so a recent list can be rebuilt offline. SQLiteOpenHelper
 * creates both tables on first open and, on a version bump, drops and recreates them. The read and
 * check methods close the database after use, while the insert and update methods leave it open.
 * Every column of the recent table is TEXT, so numeric counts are stored as strings and parsed
 * back in GetAllVideo.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.utilvs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;
import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideopathVsGetSet;

import java.util.ArrayList;

public class DatabaseUtils extends SQLiteOpenHelper {
    /**
     * Raising this number runs onUpgrade on the next open, which wipes both tables.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "vsclublatestbhojpurivideostatus";

    /**
     * A row here marks a downloaded video; checkdownload treats any row for an id as downloaded.
     */
    private static final String TABLE_VIDEOS = "tblvideo";

    private static final String ID = "id";
    private static final String VIDEOID = "videoid";
    private static final String VIDEOPATH = "videopath";
    private static final String VIDEODOWNLOAD = "videodownload";

    private static final String TABLE_RECENT_OPEN = "tblrecentopen";

    private static final String IMAGEPATH = "imagepath";
    private static final String VIDEOLIKE = "videolike";
    private static final String VIDEOSHARE = "videoshare";
    private static final String VIDEOWSHARE = "videowshare";
    private static final String VIDEOVIEW = "videoview";
    private static final String VIDEOTAG = "videotag";
    private static final String VIDEOTITLE = "videotitle";

    public DatabaseUtils(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse a row id after
        // the highest row is deleted.
        String CREATE_VIDEOS = "CREATE TABLE " + TABLE_VIDEOS + "(" + ID + " INTEGER PRIMARY KEY," + VIDEOID + " TEXT," + VIDEOPATH + " TEXT" + ")";
        db.execSQL(CREATE_VIDEOS);

        // AUTOINCREMENT keeps ids strictly increasing, which is what lets GetAllVideo sort newest
        // first by id.
        String CREATE_RECENT_OPEN = "CREATE TABLE " + TABLE_RECENT_OPEN + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + VIDEOID + " Text,"
                + VIDEOPATH + " Text,"
                + IMAGEPATH + " Text,"
                + VIDEOLIKE + " Text,"
                + VIDEOSHARE + " Text,"
                + VIDEOWSHARE + " Text,"
                + VIDEOVIEW + " Text,"
                + VIDEOTAG + " Text,"
                + VIDEOTITLE + " Text,"
                + VIDEODOWNLOAD + " Text" + ")";
        db.execSQL(CREATE_RECENT_OPEN);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        // Both tables are dropped, so saved paths and recent history are lost rather than
        // migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECENT_OPEN);

        // Create tables again
        onCreate(db);
    }

    public ArrayList<VideopathVsGetSet> GetVideoPath(String videoid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // videoid is passed as a bound argument, so quotes in it are not parsed as SQL. No unique
        // constraint exists, so several rows can match, and all of them are returned.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_VIDEOS + " WHERE " + VIDEOID + " = ?", new String[]{String.valueOf(videoid)});

        // looping through all rows and adding to list
        ArrayList<VideopathVsGetSet> videopathVsGetSetArrayList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                // Moving before reading starts the cursor from its before-first position; the loop
                // runs exactly getCount times, so it never steps past the last row.
                cursor.moveToNext();
                VideopathVsGetSet videopathVsGetSet = new VideopathVsGetSet();

                videopathVsGetSet.setVideoPath(cursor.getString(cursor.getColumnIndex(VIDEOPATH)));
                videopathVsGetSet.setVideoId(cursor.getString(cursor.getColumnIndex(VIDEOID)));
                videopathVsGetSetArrayList.add(videopathVsGetSet);
            }
        }
        cursor.close();
        db.close();
        return videopathVsGetSetArrayList;
    }

    public boolean InsertVideoId(String videoid, String videopath) {
        boolean createSucessful = false;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOID, videoid);
        values.put(VIDEOPATH, videopath);
        // No existence check is made, so calling this twice for one id leaves two rows; insert
        // returns -1 on failure, which becomes false.
        long id = db.insert(TABLE_VIDEOS, null, values);
        if (id != -1) {
            createSucessful = true;
        }
        return createSucessful;
    }

    /**
     * Sets the path on every row with this id and returns false when no row matched, so a first
     * save needs InsertVideoId instead.
     */
    public boolean UpdateVideoPath(String videoID, String videopath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOPATH, videopath);

        // update the video record in the database
        int count = db.update(TABLE_VIDEOS, values, VIDEOID + "=?", new String[]{String.valueOf(videoID)});
        return count > 0;
    }

    public boolean InsertRecentVideoData(String videoid, String videoview, String videopath, String imagepath, String vdolike,
                                         String vdoshare, String videowshare, String videotag, String videotitle, String videodownload) {
        boolean createSucessful = false;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOID, videoid);
        values.put(VIDEOPATH, videopath);
        values.put(IMAGEPATH, imagepath);
        values.put(VIDEOLIKE, vdolike);
        values.put(VIDEOSHARE, vdoshare);
        values.put(VIDEOWSHARE, videowshare);
        values.put(VIDEOTAG, videotag);
        values.put(VIDEOVIEW, videoview);
        values.put(VIDEOTITLE, videotitle);
        values.put(VIDEODOWNLOAD, videodownload);
        // Nothing prevents a second row for the same id; CheckRecentVideo can test for one first.
        long id = db.insert(TABLE_RECENT_OPEN, null, values);
        if (id != -1) {
            createSucessful = true;
        }
        return createSucessful;
    }

    public ArrayList<VideoVsmodel> GetAllVideo() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Newest entries come first because ids only grow.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_RECENT_OPEN + " ORDER BY " + ID + " DESC ", null);

        ArrayList<VideoVsmodel> videoVsmodelsList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                VideoVsmodel videoVsmodel = new VideoVsmodel();
                // The id and counts are parsed from text, so a null or non-numeric stored value
                // throws NumberFormatException and aborts the whole read.
                videoVsmodel.setVideoID(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOID))));
                videoVsmodel.setVideoPath(cursor.getString(cursor.getColumnIndex(VIDEOPATH)));
                videoVsmodel.setVideoThumbnailPath(cursor.getString(cursor.getColumnIndex(IMAGEPATH)));
                videoVsmodel.setLike(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOLIKE))));
                videoVsmodel.setShare(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOSHARE))));
                videoVsmodel.setWShare(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOWSHARE))));
                videoVsmodel.setView(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOVIEW))));
                videoVsmodel.setVideoTag(cursor.getString(cursor.getColumnIndex(VIDEOTAG)));
                videoVsmodel.setVideoTitle(cursor.getString(cursor.getColumnIndex(VIDEOTITLE)));
                videoVsmodel.setDownload(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEODOWNLOAD))));
                videoVsmodelsList.add(videoVsmodel);
            }
        }
        cursor.close();
        db.close();
        return videoVsmodelsList;
    }

    public boolean CheckRecentVideo(String videoid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_RECENT_OPEN + "  WHERE " + VIDEOID + " = ? ", new String[]{String.valueOf(videoid)});
        // Only the row count matters; no column data is read.
        if (cursor.getCount() > 0) {
            cursor.close();
            db.close();
            return true;
        } else {
            cursor.close();
            db.close();
            return false;
        }
    }

    public boolean checkdownload(String videoid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_VIDEOS + "  WHERE " + VIDEOID + " = ? ", new String[]{String.valueOf(videoid)});
        if (cursor.getCount() > 0) {
            cursor.close();
            db.close();
            return true;
        } else {
            cursor.close();
            db.close();
            return false;
        }
    }
}
