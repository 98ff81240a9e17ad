/*
 * Shows stored speed test results in a ListView and fetches them from the app database one page at
 * a time. Each LoadResultsTask reads the rows at the current offset on a worker thread. On the UI
 * thread it then appends them to the static results list, attaches or refreshes the
 * SpeedResultAdapter and advances offset by 30. The scroll listener starts another task when the
 * visible rows end at pageSize and no load is pending, raising pageSize by 30 first.
 * onActivityResult resets the paging fields and reloads from offset 0.
 */
package com.dalvetix.wifianalyzer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.internetspeed.wifidetails.R;
import com.dalvetix.wifianalyzer.databinding.SpeedResultsBinding;
import com.dalvetix.wifianalyzer.model.SpeedResult;
import com.dalvetix.wifianalyzer.util.AppSettings;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Lists the stored speed test results, loading them page by page while the list is scrolled.
 */
public class SpeedResultFragment extends Fragment {
    /**
     * Keys under which a() reads two strings from h(), when h() is non-null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance of this fragment shares one list and one adapter; the load task
     * appends each page to this list on the UI thread and the adapter reads from it.
     */
    public static ArrayList<SpeedResult> results;
    /**
     * Replaced only when a load completes at offset 0; later pages call notifyDataSetChanged on
     * this same instance.
     */
    public static SpeedResultAdapter adapter;
    SpeedResultsBinding binding;
    /**
     * Row count that must be reached on screen before the next page is asked for; set to 30 by d()
     * and onActivityResult and raised by 30 per extra page, giving 30, 60, 90 and so on.
     */
    int pageSize;
    /**
     * Database offset handed to getResults, advanced by 30 after each completed load; 0 marks the
     * first page, which shows the progress dialog and builds a new adapter.
     */
    int offset = 0;
    boolean loadingMore = false;
    /**
     * True while a load is pending; onResultsLoaded clears it, and while it is true the scroll
     * listener starts no task.
     */
    Boolean loading = true;
    /**
     * Reset to false by onActivityResult; while true the scroll listener starts no further loads.
     */
    Boolean endReached = false;
    /**
     * Asset path of the typeface loaded in d() and again for each row's text views.
     */
    String fontPath = "fonts/robotoslab_regular.ttf";
    Typeface typeface;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Formats Mbps values with at most two decimals, e.g. 1536 / 1024.0 = 1.5 is shown as 1.5.
     */
    private DecimalFormat df;

    public SpeedResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding gives typed access to the list and the load-more button that d() and the
        // load task use.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        View view = binding.d();

        df = new DecimalFormat("##.##");

        return view;


    }

    /**
     * Runs for any request or result code: it empties the shared list and resets every paging
     * field, so the task reloads from offset 0, with the spinner dialog, into a new adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        results.clear();
        offset = 0;
        pageSize = 30;
        loadingMore = false;
        loading = true;
        endReached = false;
        new LoadResultsTask().execute();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // When h() returns null both params stay null.
        if (h() != null) {
            mParam1 = h().getString(ARG_PARAM1);
            mParam2 = h().getString(ARG_PARAM2);
        }
    }

    @Override
    public void c() {
        super.c();
        mListener = null;
    }


    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        // A new list replaces any earlier one, so an adapter built on the old list keeps reading
        // that old list.
        results = new ArrayList<SpeedResult>();
        offset = 0;
        pageSize = 30;

        new LoadResultsTask().execute();
        new SpeedResultAdapter(results).notifyDataSetChanged();

        binding.listSpeedresults.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Index just past the last visible row, e.g. rows 10 to 29 on screen give 10 + 20
                // = 30, which matches the initial pageSize and starts the second page.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                try {
                    // The last loaded row is on screen: fetch the next page
                    if ((lastInScreen == pageSize) && loading == false && endReached == false) {
                        binding.btnLoadMore.setVisibility(View.VISIBLE);
                        // Raised before the task starts, so the following load waits for the 60th
                        // row to come into view.
                        pageSize = pageSize + 30;
                        loading = true;
                        loadingMore = true;
                        new LoadResultsTask().execute();
                    }
                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }


        });


        // Reports this screen to AppSettings tracking under the analytic_speedResult string.
        AppSettings.getInstance(l()).trackScreen(a(R.string.analytic_speedResult));
        try {
            // A missing or unreadable font asset is only logged, and typeface keeps its earlier
            // value.
            typeface = Typeface.createFromAsset(l().getAssets(), fontPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one row per SpeedResult in the list it was given, and reads the AppSettings unit
     * setting again on each getView call.
     */
    public class SpeedResultAdapter extends BaseAdapter {

        ArrayList<SpeedResult> items;
        TextView dateText, timeText, downloadText, uploadText, speedText,mbkbDownloadText, mbkbUploadText;
        ImageView signalImage;
        private LayoutInflater inflater = null;
        public SpeedResultAdapter(ArrayList<SpeedResult> items) {

            this.items = items;
            inflater = (LayoutInflater) l().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {

            View rowView = inflater.inflate(R.layout.speedresult_row, null);

            signalImage = rowView.findViewById(R.id.img_signal);
            dateText = rowView.findViewById(R.id.txt_date);
            timeText = rowView.findViewById(R.id.txt_time);
            downloadText = rowView.findViewById(R.id.txt_download);
            uploadText = rowView.findViewById(R.id.txt_upload);
            speedText = rowView.findViewById(R.id.txt_speed);
            mbkbUploadText = rowView.findViewById(R.id.txt_mbkb_upload);
            mbkbDownloadText = rowView.findViewById(R.id.txt_mbkb_download);


            dateText.setText(items.get(i).getDate());
            timeText.setText(items.get(i).getTime());

            try {
                // If the font fails to load, the error is only logged and these text views keep
                // the typeface the layout gave them.
                typeface = Typeface.createFromAsset(l().getAssets(), fontPath);

                dateText.setTypeface(typeface);
                timeText.setTypeface(typeface);
                downloadText.setTypeface(typeface);
                uploadText.setTypeface(typeface);
                speedText.setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // "Type" selects the unit: 1 shows Kbps, 0 shows Mbps
            if(AppSettings.getInstance(SpeedResultFragment.this.l()).getInt("Type")==1){
                // Download and upload are stored as integer strings, and Integer.parseInt throws
                // NumberFormatException on any other text; the Kbps figure is that integer times
                // kbpsFactor.
                downloadText.setText("" + Integer.parseInt(items.get(i).getDownload()) * AppSettings.getInstance(SpeedResultFragment.this.l()).kbpsFactor);
                uploadText.setText("" + Integer.parseInt(items.get(i).getUpload()) * AppSettings.getInstance(SpeedResultFragment.this.l()).kbpsFactor);
                mbkbUploadText.setText(m().getText(R.string.str_Kbps));
                mbkbDownloadText.setText(m().getText(R.string.str_Kbps));


            }else
            if(AppSettings.getInstance(SpeedResultFragment.this.l()).getInt("Type")==0){
                df = new DecimalFormat("##.##");

                double mbpsDownload=(Integer.parseInt(items.get(i).getDownload())/1024.0);
                double mbpsUpload=(Integer.parseInt(items.get(i).getUpload())/1024.0);
                downloadText.setText(df.format(mbpsDownload));
                uploadText.setText(df.format(mbpsUpload));
                mbkbUploadText.setText(m().getText(R.string.str_Mbps));
                mbkbDownloadText.setText(m().getText(R.string.str_Mbps));

            }

            speedText.setText(items.get(i).getSpeed());

            // A network type other than WIFI or MD leaves the icon the layout defines.
            if (items.get(i).getNetworkType().equals("WIFI")) {
                signalImage.setImageResource(R.drawable.ic_wifi);
            } else if (items.get(i).getNetworkType().equals("MD")) {
                signalImage.setImageResource(R.drawable.ic_mobiledata);
            }


            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens SpeedResultActivity with the row position as the Position extra and
                    // request code 1.
                    Intent intent = new Intent(SpeedResultFragment.this.l(), SpeedResultActivity.class);
                    intent.putExtra("Position", i);
                    SpeedResultFragment.this.l().startActivityForResult(intent, 1);
                    SpeedResultFragment.this.l().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            });

            return rowView;
        }

    }

    public interface OnFragmentInteractionListener {
    }

    /**
     * Loads one page: onPreExecute prepares the dialog, doInBackground reads rows at the offset
     * current when it runs, and onPostExecute merges them on the UI thread.
     */
    private class LoadResultsTask extends AsyncTask<String, Void, Void> {
        ProgressDialog progressDialog;
        // The page is gathered here off the UI thread and joins the shared list once posted
        ArrayList<SpeedResult> page = new ArrayList<SpeedResult>();


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(l());
            progressDialog.setTitle("Loading ");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);


            // Only the first page shows the blocking dialog
            if (offset == 0)

                progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onResultsLoaded(aVoid);
            super.onPostExecute(aVoid);
        }

        /**
         * The result argument is the null returned by loadResults. The page is appended even when
         * l() is null, but rebinding and the paging updates happen only when l() is non-null.
         */
        protected void onResultsLoaded(Void result) {
            progressDialog.dismiss();
            results.addAll(page);
            if (l() != null) {
                // Later pages refresh the attached adapter, so the list keeps its scroll position.
                // With no rows a new adapter is not attached, and the ListView keeps whatever
                // adapter it already had.
                if (offset == 0)
                    adapter = new SpeedResultAdapter(results);
                // e.g. a first page of 30 rows: the new adapter differs from the one the ListView
                // holds, so it is attached; a second page: same adapter, so notifyDataSetChanged
                // runs instead.
                if (results.size() > 0 && binding.listSpeedresults.getAdapter() != adapter)
                    binding.listSpeedresults.setAdapter(adapter);
                else {
                    adapter.notifyDataSetChanged();
                }

                // Advances by 30 however many rows the page held, e.g. a page of 12 rows still
                // moves offset from 30 to 60.
                offset = offset + 30;
                binding.btnLoadMore.setVisibility(View.GONE);
                loading = false;
            }


        }

        @Override
        protected Void doInBackground(String... params) {
            return loadResults(params);
        }

        /**
         * Runs on the AsyncTask worker thread, appending a copy of each database row to the page.
         */
        protected Void loadResults(String... params) {


            SpeedResult localResult;
            // getResults receives only the offset, so it alone decides how many rows make up the
            // page.
            ArrayList<SpeedResult> localResults = AppSettings.getDatabase(SpeedResultFragment.this.l()).getResults(offset);
            for (int i = 0; i < localResults.size(); i++) {

                // Each row is copied field by field into a new SpeedResult, so the page holds none
                // of the instances getResults returned.
                localResult = new SpeedResult();

                localResult.setId(localResults.get(i).getId());
                localResult.setNetworkType(localResults.get(i).getNetworkType());
                localResult.setDate(localResults.get(i).getDate());
                localResult.setTime(localResults.get(i).getTime());
                localResult.setDownload(localResults.get(i).getDownload());
                localResult.setUpload(localResults.get(i).getUpload());
                localResult.setSpeed(localResults.get(i).getSpeed());
                localResult.setExternalIp(localResults.get(i).getExternalIp());
                localResult.setInternalIp(localResults.get(i).getInternalIp());
                page.add(localResult);
            }

            return null;
        }

    }

}
