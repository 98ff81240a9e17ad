/*
 * Sets up the main screen by adding SpeedResultFragment to the container once, and passes every
 * activity result on to whatever fragment the container holds.
 */
package com.dalvetix.wifianalyzer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.internetspeed.wifidetails.R;

/**
 * The launcher: shows the stored speed results.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second one in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new SpeedResultFragment())
                    .commit();
        }
    }

    /**
     * SpeedResultFragment starts the detail screen through this activity, so its result is handed
     * on to the fragment here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first, so the activity's own handling comes before the fragment sees
        // the result.
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        // When the container holds no fragment, the result is not passed on.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
