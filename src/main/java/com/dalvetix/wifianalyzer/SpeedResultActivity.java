/*
 * Shows one stored speed test result in full: it reads the list position from the starting intent,
 * takes that entry from SpeedResultFragment's shared results list and fills one text view per
 * field.
 */
package com.dalvetix.wifianalyzer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dalvetix.wifianalyzer.model.SpeedResult;
import com.internetspeed.wifidetails.R;

/**
 * Shows the result at the "Position" extra of SpeedResultFragment's list.
 */
public class SpeedResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_result);

        // With no "Position" extra, index 0 is used; the position goes to get unchecked, so it
        // must lie within the list the fragment has already loaded.
        SpeedResult result = SpeedResultFragment.results.get(getIntent().getIntExtra("Position", 0));
        ((TextView) findViewById(R.id.txt_detail_date)).setText(result.getDate());
        ((TextView) findViewById(R.id.txt_detail_time)).setText(result.getTime());
        ((TextView) findViewById(R.id.txt_detail_network)).setText(result.getNetworkType());
        ((TextView) findViewById(R.id.txt_detail_download)).setText(result.getDownload());
        ((TextView) findViewById(R.id.txt_detail_upload)).setText(result.getUpload());
        ((TextView) findViewById(R.id.txt_detail_speed)).setText(result.getSpeed());
        ((TextView) findViewById(R.id.txt_detail_externalip)).setText(result.getExternalIp());
        ((TextView) findViewById(R.id.txt_detail_internalip)).setText(result.getInternalIp());
    }
}
