/*
 * Opens a downloaded file that arrives in the "FILEPATH" and "fileName" extras. It first starts a
 * smartwall ad, then picks a MIME type from the ending of the file name and offers the file
 * through a chooser. Only names ending in "apk" or "zip" reach the chooser; anything else just
 * gets a toast with the location. The AirPlay object made in onCreate is the one onBackPressed
 * later uses to show a cached ad.
 */
package com.briretix.freestore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.inapp.sdk.AdCallbackListener;
import com.inapp.sdk.AirPlay;

import java.io.File;

public class Redirect extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redirect);

		Intent intent = new Intent();

		String location = (String) getIntent().getExtras().get("FILEPATH");
		String fileName = (String) getIntent().getExtras().get("fileName");
		// The AirPlay instance is made once per activity object and reused for the cached-ad call
		// in onBackPressed.
		if (airPlay == null)
		{
			airPlay = new AirPlay(Redirect.this, new airpushADS(), true);
		}
		airPlay.startSmartWallAd();
		Log.e("redirect", location);
		Log.e("redirect", fileName);
		intent.setAction(android.content.Intent.ACTION_VIEW);

		Toast.makeText(this, "location " + location, Toast.LENGTH_LONG).show();
		File file = new File(location);

		// The check ignores case and looks only at the ending, so "Game.APK" is handled as a
		// package archive.
		if (fileName.toLowerCase().endsWith("apk")) {
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
		} else if (fileName.toLowerCase().endsWith("zip")) {
			intent.setDataAndType(Uri.fromFile(file), "application/zip");

		} else {
			Toast.makeText(
					this,
					"sry i can't open this type of files,, you can check \n"
							+ location, Toast.LENGTH_LONG).show();
			// Returning here skips the chooser and leaves the activity on its own layout.
			return;

		}
		startActivity(Intent.createChooser(intent, "Open folder"));

	}

	AirPlay airPlay;
	public void gohome(View v)
	{
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}
	@Override
	public void onBackPressed() {
		airPlay.showCachedAd(Redirect.this, AdCallbackListener.AdType.smartwall);
		super.onBackPressed();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.redirect, menu);
		return true;
	}

}
