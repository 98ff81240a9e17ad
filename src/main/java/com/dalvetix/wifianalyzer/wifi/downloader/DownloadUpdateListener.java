/*
 * A callback handed a Download each time its owner reports on it.
 */
package com.dalvetix.wifianalyzer.wifi.downloader;

public interface DownloadUpdateListener {

	void onUpdate(Download download);
}
