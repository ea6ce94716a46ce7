/*
 * Manages a SQLite database that ships prebuilt as an app asset: openDataBase copies the asset
 * into the app's databases directory when the file is missing or older than DATABASE_VERSION, and
 * every query method then reads from that copy. The allcategory table names one content table per
 * category, with a thumbnail file name and a catname. The list methods read allcategory first and
 * then read id and des from each named table. For every row they look up a favourite flag in the
 * fav table, keyed by s_id and table name, which updateQute writes. Each method closes its cursors
 * and the database in finally blocks.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.util.Log;

import com.lorrinex.latest.hotbhojpuri.video.status.modelvs.VideoVsmodel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataBaseHandler extends SQLiteOpenHelper {

    /**
     * The asset and the file on the device share this name, so the copied file is the one
     * SQLiteOpenHelper opens.
     */
    private static final String DATABASE_NAME = "vsclublatestpunjabistatusvideo.db";
    /**
     * openDataBase compares this against the stored file's version. SQLiteOpenHelper calls
     * onUpgrade when the stored version is lower.
     */
    private static final int DATABASE_VERSION = 5;
    private static final String TABLE_QUOTES = "quote";

    private static final String KEY_ID = "_id";
    private static final String CAT_NAME = "NAME";
    private static final String DB_PATH_SUFFIX = "/databases/";
    /**
     * The field is static, so every instance and the static getDatabasePath use the context given
     * to the most recently built handler.
     */
    static Context myContext;


    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        myContext=context;
    }


    /**
     * Writes the asset over the target file and replaces anything already there.
     */
    public void CopyDataBaseFromAsset () throws IOException {


        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

        // Path the database is copied to
        String outFileName = getDatabasePath();


        // if the path doesn't exist first, create it
        File f = new File(myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        // FileOutputStream does not create parent directories, so the databases folder must exist
        // before the stream opens.
        if (!f.exists())
            f.mkdir();

        // Open the target db file as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer byte to inputfile to outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. For example, a 2500-byte asset is
        // written in chunks of 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer,0,length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Builds the path by hand from dataDir, while openDataBase checks the file that
     * Context.getDatabasePath returns.
     */
    private static String getDatabasePath() {
        return myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }





    /**
     * Must run before the first getWritableDatabase: if the helper opens first, it creates an
     * empty file, onCreate adds no tables, and this check then sees the file and never copies.
     * A file of an older version is replaced here too, while nothing holds it open.
     */
    public void openDataBase() throws SQLException {
        boolean dbexist = myContext.getDatabasePath(DATABASE_NAME).exists();
        if (dbexist) {
            // The existing file is opened read-only just to read its user version, and it is
            // closed before any copy. For example, a stored version of 4 gives 4 >= 5 false, so
            // the file is replaced.
            SQLiteDatabase stored = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            dbexist = stored.getVersion() >= DATABASE_VERSION;
            stored.close();
        }
        if (!dbexist) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
            } catch (IOException e) {

                // The IOException is wrapped in an unchecked exception, so callers get a
                // RuntimeException rather than the declared SQLException.
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }



    /**
     * If the helper creates the file itself, the database stays empty with no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The database is shipped prebuilt in the assets
    }

    /**
     * Runs when the stored version is below 5 and openDataBase did not replace the file first; it
     * copies the asset over the file, so rows saved in fav are lost. An IOException is only logged
     * and the version is still raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DataBaseHandler.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        try {
            CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.w(DataBaseHandler.class.getName(),
                "Data base is upgraded  ");
    }

    // return all categories
    public List<Categoryvs> getAllCategories() {
        // Each category's count is stored as text, for example "42", taken from a count query on
        // that category's own table.
        List<Categoryvs> bCat = new ArrayList<Categoryvs>();

        // Select All Query

        String selectQ = "SELECT name,file_name,catname FROM allcategory  ORDER BY RANDOM()";
        // Cursor point to a location in your results
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor c = dba.rawQuery(selectQ, null);

        try {
            // Move to first row
            if (c.moveToFirst()) {
                do {
                    // The name column is used as a table name. A row whose table does not exist
                    // makes rawQuery throw SQLiteException.
                    String selectCount = "SELECT count(*) as count FROM " + c.getString(0);
                    Cursor cs = dba.rawQuery(selectCount, null);
                    Categoryvs cate = new Categoryvs();
                    if (cs != null) {
                        if (cs.moveToFirst()) {
                            // count(*) returns one row even for an empty table, which gives "0".
                            cate.setCount(cs.getString(0));
                        } else
                            cate.setCount("10");
                        cs.close();
                    } else
                        cate.setCount("10");

                    cate.setName(c.getString(0));
                    cate.setFileName(c.getString(1));
                    cate.setCatName(c.getString(2));

                    bCat.add(cate);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
            dba.close();
        }
        return bCat;
    }


    /**
     * Returns up to 100 rows, in id order, from the table named by category. Each row gets an
     * opaque random colour and its fav flag, which costs one extra fav query per row.
     */
    public List<DataVsSwipecards> getQotsByCategory(String category) {
        List<DataVsSwipecards> qutelist = new ArrayList<DataVsSwipecards>();
        // Select All Query


        String selectQuery = "SELECT s.id,s.des,1 as fav  FROM  '" + category
                + "' as s    ORDER BY id LIMIT 100";
        Log.d("selectQuery", selectQuery);

        // Cursor point to a location in your results
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Loop through all rows and add to list
        try {
            // Move to first row
            if (cursor.moveToFirst()) {
                do {
                    DataVsSwipecards qute = new DataVsSwipecards();
                    Random rnd = new Random();
                    // Alpha is fixed at 255, and each channel is a value from 0 to 255.
                    int color = Color.argb(255, rnd.nextInt(256),
                            rnd.nextInt(256), rnd.nextInt(256));
                    qute.setColor(color);
                    // The id is read as text and parsed, so a non-numeric id throws
                    // NumberFormatException.
                    qute.setID(Integer.parseInt(cursor.getString(0)));
                    qute.setQuote(cursor.getString(1));
                    qute.setCategory(category);
                    qute.setFav(getFav(cursor.getInt(0), category));

                    qutelist.add(qute);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            db.close();
        }
        return qutelist;
    }


    /**
     * Finds the allcategory rows whose name equals names and lists every row of each matching
     * table. sortOrder is appended as-is after ORDER BY id: "DESC" gives descending order, and ""
     * keeps ascending order.
     */
    public ArrayList<VideoVsmodel> getAllQuoteBycategory(String names,
                                                         String sortOrder) {
        ArrayList<VideoVsmodel> listq = new ArrayList<VideoVsmodel>();
        String selectQ = "SELECT name,file_name,catname FROM allcategory where name=?";
        SQLiteDatabase dbs = this.getWritableDatabase();
        // A null names argument binds the text "null", because String.valueOf(Object) turns null
        // into "null".
        Cursor cs = dbs.rawQuery(selectQ, new String[]{String.valueOf(names)});
        try {

            if (cs.moveToFirst()) {
                do {
                    String selectQuery = "SELECT s.id,s.des,1 as fav  FROM  '"
                            + cs.getString(0)
                            + "' as s  ORDER BY id "
                            + sortOrder;

                    // Cursor point to a location in your results
                    SQLiteDatabase db = this.getWritableDatabase();
                    Cursor cursor = db.rawQuery(selectQuery, null);

                    // Loop through all rows and add to list
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                VideoVsmodel qute = new VideoVsmodel();
                                // VideoTag holds the table name, LanguageID catname, and the
                                // thumbnail file_name. ArtistID holds the fav flag looked up under
                                // the table name, as updateQute stores it.
                                qute.setVideoID(Integer.parseInt(cursor.getString(0)));
                                // Every item gets this same constant path.
                                qute.setVideoPath("lorrinex");
                                qute.setVideoTitle(cursor.getString(1));
                                qute.setVideoTag(cs.getString(0));
                                qute.setLanguageID(cs.getString(2));
                                qute.setArtistID(getFav(cursor.getInt(0), cs.getString(0)));
                                qute.setVideoThumbnailPath(cs.getString(1));
                                listq.add(qute);
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        cursor.close();
                        db.close();
                    }

                } while (cs.moveToNext());
            }
        } finally {
            cs.close();
            dbs.close();
        }
        return listq;
    }




    /**
     * Works like getAllQuoteBycategory but covers every category, in random order. Items from one
     * category stay together in id order.
     */
    public ArrayList<VideoVsmodel> getAllQuote(String sortOrder) {
        ArrayList<VideoVsmodel> listq = new ArrayList<VideoVsmodel>();
        String selectQ = "SELECT name,file_name,catname FROM allcategory  ORDER BY RANDOM()";
        SQLiteDatabase dbs = this.getWritableDatabase();
        Cursor cs = dbs.rawQuery(selectQ, null);
        try {

            if (cs.moveToFirst()) {
                do {
                    String selectQuery = "SELECT s.id,s.des,1 as fav  FROM  '"
                            + cs.getString(0)
                            + "' as s  ORDER BY id "
                            + sortOrder;

                    // Cursor point to a location in your results
                    SQLiteDatabase db = this.getWritableDatabase();
                    Cursor cursor = db.rawQuery(selectQuery, null);

                    // Loop through all rows and add to list
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                VideoVsmodel qute = new VideoVsmodel();
                                qute.setVideoID(Integer.parseInt(cursor.getString(0)));
                                qute.setVideoPath("lorrinex");
                                qute.setVideoTitle(cursor.getString(1));
                                qute.setVideoTag(cs.getString(0));
                                qute.setLanguageID(cs.getString(2));
                                qute.setArtistID(getFav(cursor.getInt(0), cs.getString(0)));
                                qute.setVideoThumbnailPath(cs.getString(1));
                                listq.add(qute);
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        cursor.close();
                        db.close();
                    }

                } while (cs.moveToNext());
            }
        } finally {
            cs.close();
            dbs.close();
        }
        return listq;
    }






    /**
     * If a fav row exists for this video id and tag, it sets fav to ArtistID and returns the
     * number of rows updated. Otherwise it inserts a row with fav "1", whatever ArtistID holds,
     * and returns the new row id cast to int, or -1 if the insert fails. For example, the first
     * call on an item stores "1", and later calls store ArtistID, such as "0".
     */
    public int updateQute(VideoVsmodel qte) {
        SQLiteDatabase dbs = this.getReadableDatabase();
        // The id is concatenated into the SQL and the name is bound, so the lookup matches on both
        // s_id and the table name.
        String selectQuerys = "SELECT fav FROM fav WHERE s_id = "
                + qte.getVideoID() + " and name=?";
        Cursor cs = dbs.rawQuery(selectQuerys, new String[]{String.valueOf(qte.getVideoTag())});
        try {
            if (cs != null && cs.moveToFirst()) {
                SQLiteDatabase db = this.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("fav", qte.getArtistID());
                Log.d("favupdate", "fav=" + qte.getArtistID());
                // updating row
                return db.update("fav", values, "s_id=" + qte.getVideoID()
                                + " and name=?",
                        new String[]{String.valueOf(qte.getVideoTag())});

            } else {

                SQLiteDatabase dba = this.getReadableDatabase();
                ContentValues values = new ContentValues();
                values.put("s_id", qte.getVideoID());
                values.put("fav", "1");
                values.put("name", qte.getVideoTag());
                Log.d("favupdate", "insert=" + qte.getVideoTag());
                // The row id is a long, and the cast to int keeps only its low 32 bits.
                long inId = dba.insert("fav", null, values);

                return (int) inId;
            }
        } finally {
            cs.close();
            dbs.close();
        }
    }

    /**
     * Returns the stored fav text for this id and table name, or "0" when no fav row exists. That
     * is how items never saved read as not favourite.
     */
    public String getFav(int id, String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT fav FROM fav WHERE s_id =" + id
                + " and name=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(name)});
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            } else
                return "0";
        } finally {
            cursor.close();
            db.close();
        }
    }

}
