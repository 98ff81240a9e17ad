/*
 * Runs the app's main screen under Robolectric and prints to standard output the title, each
 * visible result row and whether the load-more button shows, so the first screen can be seen from
 * a test run.
 */
package com.dalvetix.wifianalyzer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.internetspeed.wifidetails.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the host here, and prints what its first screen shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpeedResultFragment fragment =
                (SpeedResultFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // Waits at most ten seconds for the fragment's loading flag to clear and then prints
        // whatever is shown, loaded or not.
        long end = System.currentTimeMillis() + 10000;
        while (fragment.loading && System.currentTimeMillis() < end) {
            // Idling applies any result the background load has posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets a load on another thread make progress between idles.
            Thread.sleep(10);
        }
        // One more idle applies a result that was posted just as the flag cleared.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(R.id.list_speedresults);
        System.out.println(activity.getTitle() + ": " + activity.getString(R.string.analytic_speedResult));
        // Only rows laid out as child views count, so an empty database prints just this note.
        if (list.getChildCount() == 0) {
            System.out.println("No speed results stored yet.");
        }
        // getChildAt walks the laid-out rows, not the adapter, so rows off screen are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(text(row, R.id.txt_date) + " " + text(row, R.id.txt_time)
                    + " | down " + text(row, R.id.txt_download) + " " + text(row, R.id.txt_mbkb_download)
                    + " | up " + text(row, R.id.txt_upload) + " " + text(row, R.id.txt_mbkb_upload)
                    + " | speed " + text(row, R.id.txt_speed));
        }
        System.out.println("Load more button: "
                + (activity.findViewById(R.id.btn_loadmore).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }
}
