/*
 * Mutable progress record for one download, with the percent done worked out from its byte counts.
 */
package com.dalvetix.wifianalyzer.wifi.downloader;

/**
 * One download and how far it has come; speed is in bytes a second.
 */
public class Download {

	public int id;
	public String title;
	public String status = "";
	public long downloadedBytes;
	public long totalBytes;
	public long speed;
	public int state;

	/**
	 * downloadedBytes as a whole percent of totalBytes, 0 while the total is not known.
	 */
	public int getPercent() {
		if (totalBytes <= 0)
			return 0;
		// Multiplying before dividing keeps the whole percent; for example, 768 of 1024 gives
		// 76800 / 1024 = 75.
		return (int) (downloadedBytes * 100 / totalBytes);
	}
}
