/*
 * Drives the results screen end to end under Robolectric: it fills the database with 35 rows,
 * queues every background load so the test decides when each one runs, checks the first page and
 * the unit display, scrolls to load the second page, opens a row's detail screen and checks that
 * coming back from it reloads the first page.
 */
package com.dalvetix.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvetix.wifianalyzer.util.AppSettings;
import com.dalvetix.wifianalyzer.util.DatabaseHelper;
import com.internetspeed.wifidetails.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SpeedResultScreenTest {

    // each load's background step waits here until the test runs it
    private final List<Runnable> background = new ArrayList<Runnable>();

    /**
     * Runs queued background steps one at a time and idles the main looper after each, so results
     * posted back to the UI are applied before the next step and before the row count is checked.
     */
    private void waitForRows(ListView list, int rows) {
        // Idling first lets any load started on the main thread reach the queue.
        shadowOf(Looper.getMainLooper()).idle();
        while (!background.isEmpty()) {
            background.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getAdapter().getCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsPagesOpensTheDetailAndReloads() {
        // Installed before the activity is built, so the first load lands in the queue instead of
        // running on its own.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                background.add(command);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = AppSettings.getDatabase(app).getWritableDatabase();
        // 35 rows is one full page of 30 plus 5, so exactly one more page exists; ids run 1 to 35,
        // and row i is WIFI when i is even.
        for (int i = 1; i <= 35; i++) {
            ContentValues row = new ContentValues();
            row.put("network_type", i % 2 == 0 ? "WIFI" : "MD");
            row.put("date", "2026-12-" + i);
            row.put("time", "10:00");
            // The test expects this to show as 2.5 with the Mbps unit by default, and as 2560 once
            // the Type preference is 1.
            row.put("download", "2560");
            row.put("upload", "1024");
            row.put("speed", "12");
            row.put("external_ip", "ext" + i);
            row.put("internal_ip", "int" + i);
            db.insert(DatabaseHelper.TABLE_RESULTS, null, row);
        }

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_speedresults);
        waitForRows(list, 30);

        View newest = list.getAdapter().getView(0, null, list);
        // Newest first, so row 0 is the row inserted last, with i = 35.
        assertEquals("2026-12-35", text(newest, R.id.txt_date));
        assertEquals("2.5", text(newest, R.id.txt_download));
        assertEquals("Mbps", text(newest, R.id.txt_mbkb_download));
        // A row view built after this commit shows Kbps, while the number stored in the row stays
        // the same.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("Type", 1).commit();
        View inKbps = list.getAdapter().getView(1, null, list);
        assertEquals("2560", text(inKbps, R.id.txt_download));
        assertEquals("Kbps", text(inKbps, R.id.txt_mbkb_upload));

        // Selecting the last row of the first page starts the next page's load, which lands in the
        // queue.
        list.setSelection(29);
        shadowOf(Looper.getMainLooper()).idle();
        // Runs only the database read; the adapter keeps 30 rows until the looper applies the
        // posted result.
        background.remove(0).run();
        // the next page is read, but the shown list changes only once it is posted
        assertEquals(30, list.getAdapter().getCount());
        waitForRows(list, 35);
        // Appending rows must not jump the list back to the top.
        assertTrue(list.getFirstVisiblePosition() > 0);

        // Row 3 in newest-first order is id 32, which the detail screen is checked against below.
        list.getAdapter().getView(3, null, list).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SpeedResultActivity.class.getName(), detail.getComponent().getClassName());
        // The list position, not the row id, is what travels in the intent.
        assertEquals(3, detail.getIntExtra("Position", -1));

        // Built from the captured intent, so it reads position 3 from the shared results list that
        // the fragment filled.
        Activity detailActivity = Robolectric.buildActivity(SpeedResultActivity.class, detail).setup().get();
        assertEquals("2026-12-32", ((TextView) detailActivity.findViewById(R.id.txt_detail_date)).getText().toString());
        assertEquals("ext32", ((TextView) detailActivity.findViewById(R.id.txt_detail_externalip)).getText().toString());

        // Even a cancelled result makes the screen load again from the start, so the list falls
        // back to one page of 30.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_CANCELED, null);
        waitForRows(list, 30);
    }
}
