/*
 * Bundles one download's notifier, request and context with flags for speed, percent and error,
 * text fields and a Handler created at construction.
 */
package com.dalvetix.wifianalyzer.wifi.downloader;

import android.content.Context;
import android.os.Handler;

public class DownloadState {

	Context context;
	DownloadNotifier notifier;
	Boolean speedSent=false;
	Boolean percentSent=false;
	Boolean errorSent=false;
	DownloadService.DownloadRequest request;
	String statusMessage="";
	String title="";
	String detail="";
	String progress="0";

	  private Handler handler;


	public DownloadState(Context context, DownloadNotifier notifier,
			DownloadService.DownloadRequest request) {
		this.notifier = notifier;
		this.context = context;
		this.request = request;  
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one.
        handler = new Handler(); 
	}
}
