/*
 * Gives typed access to a splash layout's title text, progress container and progress bar. They
 * are read from the 4-slot array a() returns for sViewsWithIds, with slot 0 as the root
 * RelativeLayout. dirtyFlags follows the same lock-guarded cycle as the other bindings: it is set
 * to 1 by markDirty and cleared to 0 by b().
 */
package com.dalvetix.wifianalyzer.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.e;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.internetspeed.wifidetails.R;

public class SplashBinding extends ViewDataBinding {

    private static final b includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout lytProgress;
    public final ProgressBar pbSplash;
    public final TextView txtTitleSplash;
    private final RelativeLayout rootView;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txt_title_splash, 1);
        sViewsWithIds.put(R.id.lyt_progress, 2);
        sViewsWithIds.put(R.id.pb_splash, 3);
    }

    public SplashBinding(e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 3 match the map above: title text, progress container, then progress bar.
        Object[] bindings = a(bindingComponent, root, 4, includes, sViewsWithIds);
        this.lytProgress = (LinearLayout) bindings[2];

        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

        this.pbSplash = (ProgressBar) bindings[3];

        this.txtTitleSplash = (TextView) bindings[1];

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

    /**
     * The flag is set under the lock before e() is called, so c() returns true from then until b()
     * runs.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        e();
    }


}
