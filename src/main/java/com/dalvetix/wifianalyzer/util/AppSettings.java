/*
 * Keeps one settings object and one DatabaseHelper per application context, reads integer
 * preferences from the default SharedPreferences, and formats byte counts for display.
 */
package com.dalvetix.wifianalyzer.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.text.DecimalFormat;

/**
 * The app's settings, read from its default SharedPreferences, and its one database.
 */
public class AppSettings {

    /**
     * Units rise by a factor of 1024 each, and GB is the largest.
     */
    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB"};
    private static AppSettings instance;
    private static DatabaseHelper database;

    /**
     * Stored speeds are Kbps; the Kbps display multiplies them by this.
     */
    public int kbpsFactor = 1;
    /**
     * Always an application context, since getInstance passes only that, so a static reference
     * here does not hold on to an activity.
     */
    private final Context context;

    private AppSettings(Context context) {
        this.context = context;
    }

    public static synchronized AppSettings getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The application context is compared, not the passed one, so calls from any activity
        // share one instance until the application context changes.
        if (instance == null || instance.context != app) {
            instance = new AppSettings(app);
        }
        return instance;
    }

    public static synchronized DatabaseHelper getDatabase(Context context) {
        Context app = context.getApplicationContext();
        // Same rule as getInstance; DatabaseHelper keeps the context it was built with, and this
        // check reads that field.
        if (database == null || database.context != app) {
            database = new DatabaseHelper(app);
        }
        return database;
    }

    /**
     * Bytes as a short readable size, e.g. 1536 gives "1.5 KB".
     */
    public static String formatSize(long bytes) {
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the largest unit is reached; for
        // example 1536 becomes 1.5 KB, and 5 × 1024⁴ bytes stops at 5120 GB.
        while (size >= 1024 && unit < SIZE_UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // The pattern keeps at most two decimals and drops trailing zeros, so 256 gives "256 B"
        // and 1536 gives "1.5 KB".
        return new DecimalFormat("#.##").format(size) + " " + SIZE_UNITS[unit];
    }

    /**
     * 0 when the key is unset.
     */
    public int getInt(String key) {
        // The default SharedPreferences are read afresh on each call, so a value committed
        // elsewhere is seen at once.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /**
     * Stand-in for the analytics service, which is not part of this code: the screen name is only
     * logged.
     */
    public void trackScreen(String screenName) {
        Logger.log("AppSettings", "Screen: " + screenName);
    }
}
