/*
 * Holds typed references to the views of a speed test layout, each found at the slot its resource
 * id is given in sViewsWithIds. The constructor passes that map and a size of 16 to a(), then
 * casts each slot of the returned array to its field's type, with slot 0 as the root FrameLayout.
 * dirtyFlags starts at -1, markDirty sets it to 1, b() clears it to 0, and c() reports whether it
 * is non-zero. Each access to the flag is made under the instance lock.
 */
package com.dalvetix.wifianalyzer.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.e;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.internetspeed.wifidetails.R;

public class DigitalTestBinding extends ViewDataBinding {

    private static final b includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 15 are listed here and slot
     * 0 belongs to the root, which is why 16 is passed to a().
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView btnBeginTest;
    public final LinearLayout lytDigiContent;
    public final RelativeLayout lytDigital;
    public final LinearLayout lytProgress;
    public final ProgressBar progressBar;
    public final TextView txtDigiDownload;
    public final TextView txtDigiDownMbbs;
    public final TextView txtDigiDownSpeed;
    public final TextView txtDigiDownTime;
    public final TextView txtDigiMbbs;
    public final TextView txtDigiTime;
    public final TextView txtDigiUpload;
    public final TextView txtDigiUpMbbs;
    public final TextView txtDigiUpSpeed;
    public final TextView txtDigiUpTime;
    private final FrameLayout rootView;
    /**
     * Any non-zero value counts as pending, so the initial -1 already makes c() return true.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btnBeginTest, 1);
        sViewsWithIds.put(R.id.lyt_digital, 2);
        sViewsWithIds.put(R.id.lyt_digicontent, 3);
        sViewsWithIds.put(R.id.txt_digi_time, 4);
        sViewsWithIds.put(R.id.txt_digi_mbbs, 5);
        sViewsWithIds.put(R.id.txt_digi_download, 6);
        sViewsWithIds.put(R.id.txt_digi_downspeed, 7);
        sViewsWithIds.put(R.id.txt_digi_downstime, 8);
        sViewsWithIds.put(R.id.txt_digi_downmbbs, 9);
        sViewsWithIds.put(R.id.txt_digi_upload, 10);
        sViewsWithIds.put(R.id.txt_digi_upspeed, 11);
        sViewsWithIds.put(R.id.txt_digi_uptime, 12);
        sViewsWithIds.put(R.id.txt_digi_upmbbs, 13);
        sViewsWithIds.put(R.id.lyt_progress, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }

    public DigitalTestBinding(e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below expect the layout's views to have these types; a mismatch throws
        // ClassCastException.
        Object[] bindings = a(bindingComponent, root, 16, includes, sViewsWithIds);
        this.btnBeginTest = (ImageView) bindings[1];

        this.lytDigiContent = (LinearLayout) bindings[3];

        this.lytDigital = (RelativeLayout) bindings[2];

        this.lytProgress = (LinearLayout) bindings[14];

        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);

        this.progressBar = (ProgressBar) bindings[15];

        this.txtDigiDownload = (TextView) bindings[6];

        this.txtDigiDownMbbs = (TextView) bindings[9];

        this.txtDigiDownSpeed = (TextView) bindings[7];

        this.txtDigiDownTime = (TextView) bindings[8];

        this.txtDigiMbbs = (TextView) bindings[5];

        this.txtDigiTime = (TextView) bindings[4];

        this.txtDigiUpload = (TextView) bindings[10];

        this.txtDigiUpMbbs = (TextView) bindings[13];

        this.txtDigiUpSpeed = (TextView) bindings[11];

        this.txtDigiUpTime = (TextView) bindings[12];

        a(root);


        // Called last, so e() runs only after every final field has been assigned.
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

    /**
     * Sets the flag under the lock and calls e() after the lock is released.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        e();
    }


}
