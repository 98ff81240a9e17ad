/*
 * Inflates each of the four data-bound layouts through DataBindingUtil and checks that every
 * generated binding field holds the very view found under its id in the inflated tree.
 */
package com.dalvetix.wifianalyzer.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.internetspeed.wifidetails.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Inflation needs only the application context, so no activity is started.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /**
     * The field must be set and must be the same object the id lookup returns, so a field wired to
     * the wrong view fails.
     */
    private static void bound(View root, int id, View field) {
        assertNotNull(field);
        assertSame(root.findViewById(id), field);
    }

    @Test
    public void eachLayoutGivesItsBindingWithEveryView() {
        // With no parent and attachToRoot false, the binding wraps a standalone tree.
        SpeedResultsBinding results = DataBindingUtil.inflate(inflater, R.layout.fragment_main, null, false);
        View root = results.d();
        // The root's tag must hold the binding object itself.
        assertSame(results, root.getTag());
        bound(root, R.id.ll_Title, results.llTitle);
        bound(root, R.id.btn_speedresult_type, results.btnSpeedresultType);
        bound(root, R.id.btn_speedresult_time, results.btnSpeedresultTime);
        bound(root, R.id.btn_speedresult_download, results.btnSpeedresultDownload);
        bound(root, R.id.btn_speedresult_upload, results.btnSpeedresultUpload);
        bound(root, R.id.btn_speedresult_ping, results.btnSpeedresultPing);
        bound(root, R.id.list_speedresults, results.listSpeedresults);
        // Field names need not follow the ids, so btn_loadmore is checked against btnLoadMore by
        // identity.
        bound(root, R.id.btn_loadmore, results.btnLoadMore);

        SplashBinding splash = DataBindingUtil.inflate(inflater, R.layout.splash, null, false);
        root = splash.d();
        bound(root, R.id.txt_title_splash, splash.txtTitleSplash);
        // lyt_progress also appears in digital_test; each check looks it up under its own root, so
        // the two do not clash.
        bound(root, R.id.lyt_progress, splash.lytProgress);
        bound(root, R.id.pb_splash, splash.pbSplash);

        DigitalTestBinding digital = DataBindingUtil.inflate(inflater, R.layout.digital_test, null, false);
        root = digital.d();
        bound(root, R.id.btnBeginTest, digital.btnBeginTest);
        bound(root, R.id.lyt_digital, digital.lytDigital);
        bound(root, R.id.lyt_digicontent, digital.lytDigiContent);
        bound(root, R.id.txt_digi_time, digital.txtDigiTime);
        bound(root, R.id.txt_digi_mbbs, digital.txtDigiMbbs);
        bound(root, R.id.txt_digi_download, digital.txtDigiDownload);
        bound(root, R.id.txt_digi_downspeed, digital.txtDigiDownSpeed);
        bound(root, R.id.txt_digi_downstime, digital.txtDigiDownTime);
        bound(root, R.id.txt_digi_downmbbs, digital.txtDigiDownMbbs);
        bound(root, R.id.txt_digi_upload, digital.txtDigiUpload);
        bound(root, R.id.txt_digi_upspeed, digital.txtDigiUpSpeed);
        bound(root, R.id.txt_digi_uptime, digital.txtDigiUpTime);
        bound(root, R.id.txt_digi_upmbbs, digital.txtDigiUpMbbs);
        bound(root, R.id.lyt_progress, digital.lytProgress);
        // The id progress maps to progressBar, another name that differs from its id.
        bound(root, R.id.progress, digital.progressBar);

        SettingsDialogBinding settings = DataBindingUtil.inflate(inflater, R.layout.settings_dialog, null, false);
        root = settings.d();
        bound(root, R.id.lyt_ips, settings.lytIps);
        bound(root, R.id.txt_externalip, settings.txtExternalIp);
        bound(root, R.id.lyt_internalip, settings.lytInternalIp);
        bound(root, R.id.txt_internalip, settings.txtInternalIp);
        // The field btnAnalogDigital is checked against btn_anolog_digital by identity, so the
        // spelling difference does not matter.
        bound(root, R.id.btn_anolog_digital, settings.btnAnalogDigital);
        bound(root, R.id.txt_analog, settings.txtAnalog);
        bound(root, R.id.txt_digital, settings.txtDigital);
        bound(root, R.id.btn_mbps_kbps, settings.btnMbpsKbps);
        bound(root, R.id.txt_kbps, settings.txtKbps);
        bound(root, R.id.txt_mbps, settings.txtMbps);
        bound(root, R.id.btn_ok_cancel, settings.btnOkCancel);
        bound(root, R.id.txt_Ok, settings.txtOk);
        bound(root, R.id.txt_Cancel, settings.txtCancel);
    }
}
