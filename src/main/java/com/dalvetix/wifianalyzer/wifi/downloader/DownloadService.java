/*
 * Wraps a Download together with a builder field that DownloadNotifier's showNotification fills
 * in.
 */
package com.dalvetix.wifianalyzer.wifi.downloader;

import android.support.v4.app.aa;

/**
 * Holds the request that DownloadNotifier works on. The download itself lies outside this code.
 */
public class DownloadService {

	public static class DownloadRequest {

		public Download download;
		/**
		 * The constructor leaves this null; it stays null until the request has been shown.
		 */
		public aa.c builder;

		public DownloadRequest(Download download) {
			this.download = download;
		}
	}
}
