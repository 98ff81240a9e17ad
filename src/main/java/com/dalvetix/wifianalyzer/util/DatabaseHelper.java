/*
 * Creates and reads the SQLite table of speed test results: SQLiteOpenHelper calls onCreate the
 * first time the database is opened, and getResults reads it in pages of 30 rows, newest first,
 * turning each row into a SpeedResult.
 */
package com.dalvetix.wifianalyzer.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvetix.wifianalyzer.model.SpeedResult;

import java.util.ArrayList;

/**
 * The stored speed test results, one row each.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * One name shared by the create statement, the query and any caller that inserts rows.
     */
    public static final String TABLE_RESULTS = "speed_results";
    private static final String DATABASE_NAME = "speedresults.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file to choose between
     * onCreate and onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Fixed page length; with 35 rows, offset 0 gives 30 rows and offset 30 gives the remaining 5.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * Package-visible so that AppSettings can tell whether its cached helper belongs to the
     * current application context.
     */
    final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but id is TEXT, so download, upload and speed come back as strings.
        db.execSQL("CREATE TABLE " + TABLE_RESULTS + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "network_type TEXT, "
                + "date TEXT, "
                + "time TEXT, "
                + "download TEXT, "
                + "upload TEXT, "
                + "speed TEXT, "
                + "external_ip TEXT, "
                + "internal_ip TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * At most one page of results from offset, newest first.
     */
    public ArrayList<SpeedResult> getResults(int offset) {
        // An empty table or an offset past the end gives an empty list, never null.
        ArrayList<SpeedResult> results = new ArrayList<SpeedResult>();
        // The offset is a bound argument while the page size is joined into the SQL; for example,
        // offset 30 over ids 1 to 35 skips 35 down to 6 and returns ids 5 down to 1.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_RESULTS
                + " ORDER BY id DESC LIMIT " + PAGE_SIZE + " OFFSET ?",
                new String[]{String.valueOf(offset)});
        try {
            while (cursor.moveToNext()) {
                SpeedResult result = new SpeedResult();
                // Columns are looked up by name, so a missing column throws instead of reading the
                // wrong one.
                result.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                result.setNetworkType(cursor.getString(cursor.getColumnIndexOrThrow("network_type")));
                result.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                result.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                result.setDownload(cursor.getString(cursor.getColumnIndexOrThrow("download")));
                result.setUpload(cursor.getString(cursor.getColumnIndexOrThrow("upload")));
                result.setSpeed(cursor.getString(cursor.getColumnIndexOrThrow("speed")));
                result.setExternalIp(cursor.getString(cursor.getColumnIndexOrThrow("external_ip")));
                result.setInternalIp(cursor.getString(cursor.getColumnIndexOrThrow("internal_ip")));
                results.add(result);
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws partway
            // through.
            cursor.close();
        }
        return results;
    }
}
