/*
 * Downloads the URL in the "urlpath" extra to the "FILEPATH" extra, showing progress in
 * notification 100 under the "fileName" title. Success marks that notification complete and starts
 * Redirect with the path and name. Any Exception marks it failed and starts nothing. The static
 * isRunning flag is true only while onHandleIntent works, and the tests show Share refusing a
 * second download while it is set.
 */
package com.briretix.freestore;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

public class DownloadService extends IntentService {

	static boolean isRunning = false;

	public DownloadService() {
		super("DownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		isRunning = true;
		String fileName = intent.getStringExtra("fileName");
		String FILEPATH = intent.getStringExtra("FILEPATH");
		NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
		mBuilder.setContentTitle(fileName)
			.setContentText("Download to " + FILEPATH)
			.setSmallIcon(R.drawable.ic_launcher)
			.setAutoCancel(true);
		try {
			File file = new File(FILEPATH);
			// mkdirs creates missing folders such as myAPks. A FILEPATH with no parent folder
			// makes getParentFile null, and that NullPointerException ends in the catch as a
			// failed download.
			file.getParentFile().mkdirs();
			URLConnection connection = new URL(intent.getStringExtra("urlpath")).openConnection();
			// The length is -1 when the server sends none. The length > 0 guard then skips
			// progress updates, but the bytes are still saved.
			int length = connection.getContentLength();
			try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
				byte[] data = new byte[4096];
				long total = 0;
				int count, progress = 0;
				while ((count = input.read(data)) != -1) {
					output.write(data, 0, count);
					total += count;
					// The notification is posted only when the whole percent changes, so at most
					// about 100 times. The long total keeps total * 100 from overflowing int.
					// Example: with length 8000, the first 4096-byte read gives 409600 / 8000 =
					// 51, so progress becomes 51.
					if (length > 0 && total * 100 / length != progress) {
						progress = (int) (total * 100 / length);
						mBuilder.setProgress(100, progress, false);
						mNotifyManager.notify(100, mBuilder.build());
					}
				}
			}
			// setProgress(0, 0, false) removes the bar and leaves only the text.
			mBuilder.setContentText("Download complete").setProgress(0, 0, false);
			mNotifyManager.notify(100, mBuilder.build());

			Intent i = new Intent(this, Redirect.class);
			i.putExtra("FILEPATH", FILEPATH);
			i.putExtra("fileName", fileName);
			// A Service has no activity task of its own, so the activity needs NEW_TASK to start
			// from here.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		} catch (Exception e) {
			mBuilder.setContentText("Download failed").setProgress(0, 0, false);
			mNotifyManager.notify(100, mBuilder.build());
		}
		// This is reached on success and on any caught Exception alike.
		isRunning = false;
	}
}
