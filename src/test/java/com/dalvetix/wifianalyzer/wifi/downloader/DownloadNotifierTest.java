/*
 * Drives DownloadNotifier by hand: it shows a notification for one Download, then changes the
 * download's fields and calls updateNotification, checking which progress broadcasts go out, which
 * extras they carry and how often the listener is called.
 */
package com.dalvetix.wifianalyzer.wifi.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {

	@Test
	public void reportsEachStateAndBroadcastsProgress() {
		Application app = RuntimeEnvironment.getApplication();
		// Each listener call is recorded as "state:status".
		final List<String> updates = new ArrayList<String>();
		DownloadNotifier notifier = new DownloadNotifier(app, new DownloadUpdateListener() {
			@Override
			public void onUpdate(Download download) {
				updates.add(download.state + ":" + download.status);
			}
		});
		Download download = new Download();
		download.title = "file";
		DownloadService.DownloadRequest request = notifier.showNotification(new DownloadService.DownloadRequest(download));
		assertNotNull(request.builder);
		// Built with the notifier and the request; the test keeps no reference to it.
		new DownloadState(app, notifier, request);

		download.status = "Downloading";
		// With a status set and no byte totals, no broadcast is sent.
		notifier.updateNotification(request, 10);
		assertEquals(0, shadowOf(app).getBroadcastIntents().size());

		download.status = "";
		download.downloadedBytes = 512;
		download.totalBytes = 1024;
		download.speed = 256;
		// 512 of 1024 bytes gives percent 50, and a speed of 256 bytes a second is sent as "256
		// B", the same as AppSettings.formatSize gives for 256.
		notifier.updateNotification(request, 10);
		Intent progress = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("speed_test_percent", progress.getAction());
		assertEquals("256 B", progress.getStringExtra("extra_speedtest_speed"));
		assertEquals("50", progress.getStringExtra("extra_speedtest_percent"));
		// The status field was cleared to empty above, yet the broadcast still carries the earlier
		// "Downloading".
		assertEquals("Downloading", progress.getStringExtra("extra_speedtest_status"));
		// 768 of 1024 is 75 percent, and 512 is sent as "512 B".
		download.downloadedBytes = 768;
		download.speed = 512;
		notifier.updateNotification(request, 10);
		progress = shadowOf(app).getBroadcastIntents().get(1);
		assertEquals("512 B", progress.getStringExtra("extra_speedtest_speed"));
		assertEquals("75", progress.getStringExtra("extra_speedtest_percent"));

		download.state = 1;
		notifier.updateNotification(request, 100);
		// State 1 adds exactly one broadcast, which makes three.
		assertEquals(3, shadowOf(app).getBroadcastIntents().size());

		download.state = 2;
		notifier.updateNotification(request, 100);
		// State 2 sends status "Error" with no speed extra at all.
		Intent error = shadowOf(app).getBroadcastIntents().get(3);
		assertEquals("Error", error.getStringExtra("extra_speedtest_status"));
		assertNull(error.getStringExtra("extra_speedtest_speed"));

		download.state = 4;
		notifier.updateNotification(request, 100);
		// Six updateNotification calls reach the listener six times; the first and last entries
		// are "0:" and "2:", not the status and state set on download at those calls.
		assertEquals(6, updates.size());
		assertEquals("0:", updates.get(0));
		assertEquals("2:", updates.get(5));

		// a summary before any explicit status is broadcast with no status
		DownloadNotifier fresh = new DownloadNotifier(app, new DownloadUpdateListener() {
			@Override
			public void onUpdate(Download download) {
			}
		});
		Download first = new Download();
		first.title = "first";
		first.totalBytes = 100;
		fresh.updateNotification(fresh.showNotification(new DownloadService.DownloadRequest(first)), 0);
		// Index 4 belongs to this new notifier, so the state 4 update above broadcast nothing; 0
		// of 100 bytes gives percent "0".
		assertEquals("0", shadowOf(app).getBroadcastIntents().get(4).getStringExtra("extra_speedtest_percent"));
	}
}
