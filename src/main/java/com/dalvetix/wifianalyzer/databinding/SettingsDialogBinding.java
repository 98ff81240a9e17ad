/*
 * Exposes the views of a settings dialog layout as final fields: IP labels plus analog/digital,
 * Mbps/Kbps and OK/Cancel controls. sViewsWithIds gives each view id a slot from 1 to 13. The
 * constructor asks a() for a 14-slot array and casts every slot to its field, with slot 0 as the
 * root RelativeLayout. dirtyFlags follows the same lock-guarded cycle as the other bindings:
 * markDirty sets 1, b() sets 0 and c() tests for non-zero.
 */
package com.dalvetix.wifianalyzer.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.e;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.internetspeed.wifidetails.R;

public class SettingsDialogBinding extends ViewDataBinding {

    private static final b includes = null;
    /**
     * The constructor reads slots 1 to 13 by these numbers, so a slot changed here must also be
     * changed in the matching cast there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout btnAnalogDigital;
    public final LinearLayout btnMbpsKbps;
    public final LinearLayout btnOkCancel;
    public final LinearLayout lytInternalIp;
    public final RelativeLayout lytIps;
    public final TextView txtAnalog;
    public final TextView txtCancel;
    public final TextView txtDigital;
    public final TextView txtExternalIp;
    public final TextView txtInternalIp;
    public final TextView txtKbps;
    public final TextView txtMbps;
    public final TextView txtOk;
    private final RelativeLayout rootView;
    /**
     * -1 keeps c() true from construction until b() first runs.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.lyt_ips, 1);
        sViewsWithIds.put(R.id.txt_externalip, 2);
        sViewsWithIds.put(R.id.lyt_internalip, 3);
        sViewsWithIds.put(R.id.txt_internalip, 4);
        sViewsWithIds.put(R.id.btn_anolog_digital, 5);
        sViewsWithIds.put(R.id.txt_analog, 6);
        sViewsWithIds.put(R.id.txt_digital, 7);
        sViewsWithIds.put(R.id.btn_mbps_kbps, 8);
        sViewsWithIds.put(R.id.txt_kbps, 9);
        sViewsWithIds.put(R.id.txt_mbps, 10);
        sViewsWithIds.put(R.id.btn_ok_cancel, 11);
        sViewsWithIds.put(R.id.txt_Ok, 12);
        sViewsWithIds.put(R.id.txt_Cancel, 13);
    }

    public SettingsDialogBinding(e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // e.g. txt_Ok is put at slot 12 above, so bindings[12] becomes txtOk.
        Object[] bindings = a(bindingComponent, root, 14, includes, sViewsWithIds);
        this.btnAnalogDigital = (LinearLayout) bindings[5];


        this.btnMbpsKbps = (LinearLayout) bindings[8];

        this.btnOkCancel = (LinearLayout) bindings[11];

        this.lytInternalIp = (LinearLayout) bindings[3];

        this.lytIps = (RelativeLayout) bindings[1];

        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

        this.txtAnalog = (TextView) bindings[6];

        this.txtCancel = (TextView) bindings[13];

        this.txtDigital = (TextView) bindings[7];

        this.txtExternalIp = (TextView) bindings[2];

        this.txtInternalIp = (TextView) bindings[4];

        this.txtKbps = (TextView) bindings[9];

        this.txtMbps = (TextView) bindings[10];

        this.txtOk = (TextView) bindings[12];

        a(root);

        markDirty();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the flag is set, so c() returns true from here until b() runs.
        e();
    }


}
