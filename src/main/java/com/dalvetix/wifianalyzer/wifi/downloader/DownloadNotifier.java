/*
 * Builds and updates a download's notification from the fields of its DownloadRequest, and
 * broadcasts speed-test figures under the "speed_test_percent" action. showNotification creates
 * the builder and stores it on the request. updateNotification then reuses that stored builder, so
 * showNotification must run first for each request. The last formatted speed, percent and status
 * are kept in fields across calls and sent in the broadcasts. Both methods end by handing the
 * download to the listener, except in state 4.
 */
package com.dalvetix.wifianalyzer.wifi.downloader;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.aa;
import android.util.Log;

import com.internetspeed.wifidetails.R;
import com.dalvetix.wifianalyzer.util.AppSettings;
import com.dalvetix.wifianalyzer.util.Logger;

public class DownloadNotifier {

	Context context;
	NotificationManager notificationManager;
	DownloadUpdateListener listener;

	/**
	 * Kept between calls. speedText and percentText are set only when the status is empty, and
	 * statusText only when it is non-empty, so one broadcast can carry values taken from different
	 * calls.
	 */
	String statusText;String speedText;String percentText;

	public DownloadNotifier(Context context, DownloadUpdateListener listener) {
		context.getApplicationContext();
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.context = context;
		this.listener = listener;
	}

	public void onProgress(int progress) {

	}

	public DownloadService.DownloadRequest showNotification(DownloadService.DownloadRequest request) {

		Logger.log("SpeedFragment","SpeedFragment ShowNotification Called");
		aa.c notificationBuilder = new aa.c(context);

		// The builder is kept on the request because updateNotification edits this same instance
		// later instead of creating a new one.
		request.builder = notificationBuilder;
		request.builder.c(0);
		request.builder.a(request.download.title);

		// status must be non-null, since equals is called on it; an empty status falls back to the
		// app_name string.
		if (!request.download.status.equals(""))
		{request.builder.b(request.download.status);} 
		else{request.builder.b(context.getText(R.string.app_name));}
		request.builder.a(R.mipmap.ic_launcher);
		if (request.download.downloadedBytes >= 0) {
			notificationBuilder.b(0);
		}

		Intent notifyIntent = new Intent(context, DownloadManager.class);
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notifyIntent, 0);

		notificationBuilder.a(intent);

		// The listener is called only after the builder and its tap intent are in place.
		listener.onUpdate(request.download);
		return request;

	}

	/**
	 * A non-empty status is shown as-is with lastProgress. An empty one is replaced by a summary,
	 * e.g. getPercent() 42 gives "42% (<downloaded> / <total>) - <speed>/s".
	 */
	public void updateNotification(DownloadService.DownloadRequest request, int lastProgress) {

		if (!request.download.status.equals(""))
		{
			Log.i("SpeedTest","Tstatus"+request.download.status);
			request.builder.b(request.download.status);
			request.builder.a(100, lastProgress, false);
			statusText = request.download.status;
		} 
		else
		{
			// The summary is built afresh on each call while status stays empty.
			String summary = request.download.getPercent() + "% ("
					+ AppSettings.formatSize(request.download.downloadedBytes)+ " / "
					+ AppSettings.formatSize(request.download.totalBytes)+ ") - "
					+ AppSettings.formatSize(request.download.speed) + "/s";
			// Remembered so later calls in states 0, 5 and 1 can broadcast them even after the
			// status turns non-empty.
			speedText = AppSettings.formatSize(request.download.speed);
			percentText = ""+request.download.getPercent();
			request.builder.b(summary);
			request.builder.a(100, request.download.getPercent(), false);
		}

		// Example: with an empty status, percent 42 and an earlier status "Testing", states 0 and
		// 5 broadcast percent "42", the formatted speed and "Testing". Nothing is sent while speed
		// or percent is still unknown, or once statusText is "Complete".
		if (request.download.state == 0|| request.download.state == 5) 
		{
			request.builder.b(0);
			if (speedText!=null && !speedText.equals("") && percentText!=null && !percentText.equals(""))
			{
				if (!"Complete".equals(statusText)) 
				{
					Intent statsInt = new Intent("speed_test_percent");
					statsInt.putExtra("extra_speedtest_speed", speedText);
					statsInt.putExtra("extra_speedtest_percent", percentText);
					statsInt.putExtra("extra_speedtest_status", statusText);
					context.sendBroadcast(statsInt);
				}
				else
				{
					if (request.download.state == 2) {
						request.builder.a(R.drawable.ic_error);
						Intent statsInt = new Intent("speed_test_percent");
						statsInt.putExtra("extra_speedtest_status", "Error");
						context.sendBroadcast(statsInt);
					} 
				}
			}
		}
		else if (request.download.state == 1)
		{
			request.builder.a(R.drawable.ic_dled);
			request.builder.a(0, 0, false);


			Uri soundUri = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			request.builder.a(soundUri);
			request.builder.a(Color.BLUE, 500, 500);


			if (speedText!=null && !speedText.equals("") && percentText!=null && !percentText.equals(""))
			{
				Intent statsInt = new Intent("speed_test_percent");
				statsInt.putExtra("extra_speedtest_speed", speedText);
				statsInt.putExtra("extra_speedtest_percent", percentText);
				statsInt.putExtra("extra_speedtest_status", statusText);
				context.sendBroadcast(statsInt);
			}
		}
		else 
		{
			// The error broadcast carries only the status extra, so receivers get no speed or
			// percent with it.
			if (request.download.state == 2) {
				request.builder.a(R.drawable.ic_error);
				Intent statsInt = new Intent("speed_test_percent");
				statsInt.putExtra("extra_speedtest_status", "Error");
				context.sendBroadcast(statsInt);
			} 
			else if (request.download.state == 3) {
				request.builder.a(R.drawable.ic_stopped);
			} 
			else
				request.builder.a(R.drawable.ic_download);
		}  


		// The tap intent is only replaced for states other than 0 and 5
		if (request.download.state != 0 && request.download.state != 5)
		{
			Intent notifyIntent = new Intent(context, DownloadManager.class);
			notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			notifyIntent.putExtra("NotifyID", request.download.id);

			// Every download uses request code 0, so with FLAG_UPDATE_CURRENT each update
			// overwrites the extras of the one shared PendingIntent, and the last NotifyID written
			// wins.
			PendingIntent intent = PendingIntent.getActivity(context, 0,
					notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			request.builder.a(intent);
		}

		// In state 4 the builder is still updated but the listener is not told.
		if (request.download.state != 4)
			listener.onUpdate(request.download);
	}

	public void refreshNotification(DownloadService.DownloadRequest request) {
		// The 0 is used only when the status is non-empty; with an empty status the download's own
		// percent is used instead.
		updateNotification(request, 0);
	}

}
