/*
 * Binds the speed results screen, which has a title row of five header image buttons, the results
 * ListView and a load-more Button. Each view is fetched from the 9-slot array that a() builds from
 * sViewsWithIds, with slot 0 as the root RelativeLayout and slots 1 to 8 following the map. As in
 * the other bindings, dirtyFlags moves between 1 and 0 under the instance lock, and c() reports
 * whether it is non-zero.
 */
package com.dalvetix.wifianalyzer.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.e;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.internetspeed.wifidetails.R;

public class SpeedResultsBinding extends ViewDataBinding {

    private static final b includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * SpeedResultFragment shows it when the scroll listener starts a further page and hides it
     * once the page is merged.
     */
    public final Button btnLoadMore;
    public final ImageView btnSpeedresultDownload;
    public final ImageView btnSpeedresultPing;
    public final ImageView btnSpeedresultTime;
    public final ImageView btnSpeedresultType;
    public final ImageView btnSpeedresultUpload;
    /**
     * SpeedResultFragment gives it its scroll listener and adapter.
     */
    public final ListView listSpeedresults;
    public final LinearLayout llTitle;
    private final RelativeLayout rootView;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_Title, 1);
        sViewsWithIds.put(R.id.btn_speedresult_type, 2);
        sViewsWithIds.put(R.id.btn_speedresult_time, 3);
        sViewsWithIds.put(R.id.btn_speedresult_download, 4);
        sViewsWithIds.put(R.id.btn_speedresult_upload, 5);
        sViewsWithIds.put(R.id.btn_speedresult_ping, 6);
        sViewsWithIds.put(R.id.list_speedresults, 7);
        sViewsWithIds.put(R.id.btn_loadmore, 8);
    }

    public SpeedResultsBinding(e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the eight mapped slots plus slot 0 for the root.
        Object[] bindings = a(bindingComponent, root, 9, includes, sViewsWithIds);
        this.btnLoadMore = (Button) bindings[8];

        this.btnSpeedresultDownload = (ImageView) bindings[4];

        this.btnSpeedresultPing = (ImageView) bindings[6];

        this.btnSpeedresultTime = (ImageView) bindings[3];

        this.btnSpeedresultType = (ImageView) bindings[2];

        this.btnSpeedresultUpload = (ImageView) bindings[5];

        this.listSpeedresults = (ListView) bindings[7];

        this.llTitle = (LinearLayout) bindings[1];

        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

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
        e();
    }


}
