/*
 * Shows the details of an app whose store link was shared in, and starts its download. onCreate
 * takes the EXTRA_TEXT link, keeps the text after '=' and hands it to webService. webService fills
 * the static fields (AppName, info, description, downloadUrl) and writes them into the static
 * views captured here. Download then checks connectivity, the fetched URL and
 * DownloadService.isRunning before posting a progress notification and starting DownloadService.
 * Because these fields are static they outlive the activity, so onBackPressed resets the text ones
 * for the next share.
 */
package com.briretix.freestore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.ads.AdView;
import com.inapp.sdk.AdCallbackListener;
import com.inapp.sdk.AirPlay;

public class Share extends Activity implements AdCallbackListener.MraidCallbackListener {

	ProgressDialog mProgressDialog;
	AirPlay airPlay;
	String path;
	String fileName;
	String FolderName = "myAPks";
	Button btn;
	EditText ed;
	/**
	 * Start-up text; onBackPressed resets it to a similar run of newlines.
	 */
	public static String AppName="\n \n \n";
	public static String description ="";
	/**
	 * Set in onCreate. webService finds the image view through it, and showMessage uses it as the
	 * host activity for the ad.
	 */
	static Share me;
	static boolean isRunning = true; 
	public static WebView wv;
	public static String info ="\n \n";
	/**
	 * Shared across Share instances: it is built on the first onCreate and reused by every later
	 * ad call in this class.
	 */
	static AirPlay airplay;
	/**
	 * Written by webService.onPostExecute. It holds either the parsed link or the text "error",
	 * and Download rejects the latter.
	 */
	static String downloadUrl;
	static TextView msg,desc,appname;
	NotificationCompat.Builder notBuilder ;
	NotificationManager mNotifyManager;
	NotificationCompat.Builder mBuilder;

	AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		
		if (airplay == null)
		{
			airplay = new  AirPlay(Share.this, new airpushADS(), true);
		}
		// This must be set before webService runs, because its onPostExecute looks up the image
		// view through it.
		me = this;
		 
		com.inapp.sdk.AdView view2 = (com.inapp.sdk.AdView) findViewById(R.id.myAd);
		view2.setAdListener(this);
		 appname = (TextView)findViewById(R.id.appName);
		 desc = (TextView)findViewById(R.id.description);
		 wv = (WebView)findViewById(R.id.wv);
		
		
			Intent share = getIntent();
			String applinke = null;
			// If the text has no '=', indexOf gives -1 and the whole text is sent. A missing extra
			// throws and is swallowed, so no lookup runs.
			try {
				applinke = share.getExtras().getString(
						Intent.EXTRA_TEXT);
				// the package name follows the '=' of the shared store link
				applinke = applinke.substring(applinke.indexOf('=') + 1);
				webService wb = new webService(this);
				wb.execute(applinke);
			} catch (Exception e) {
			}
		
			mProgressDialog = new ProgressDialog( this);
			 mProgressDialog.setMessage("downloding ");
			        mProgressDialog.setIndeterminate(true);
			        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			        mProgressDialog.setCancelable(false);
			        // The "stop" button only dismisses the dialog.
			        mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "stop", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							mProgressDialog.dismiss();
							
						}
					});

	}

	public static void updateui()
	{
		appname.setText(AppName);
	}
	public void dev(View v) {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		airplay.showCachedAd(this, AdCallbackListener.AdType.smartwall);
	}

	@Override
	public void onBackPressed() {
		// Clears the shared texts so the next shared link does not show this app's details while
		// its own lookup is still pending.
		description ="";
		AppName ="\n \n\n";
		info = "\n\n";
		airplay.showCachedAd(this, AdCallbackListener.AdType.smartwall);
		super.onBackPressed();
	}

	public static void showMessage(String Title, String MSG, final Context c) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);

		alertDialogBuilder.setTitle(Title);
		alertDialogBuilder
				.setMessage(MSG)
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								airplay.showCachedAd(me, AdCallbackListener.AdType.smartwall);
								dialog.cancel();
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Returns true as soon as any listed network reports CONNECTED. A null manager or a null list
	 * counts as offline.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

		}
		return false;
	}

	
	public void Download(View v) {
		if (isConnectingToInternet()) {
			// A null URL means the lookup has not finished yet; "error" is what webService returns
			// on any failure.
			if (downloadUrl != null && !downloadUrl.contains("error")) {
				if(!DownloadService.isRunning)
				{
				int backindex = downloadUrl.lastIndexOf('/');
				String fileName = downloadUrl.substring(backindex + 1);
				String FILEPATH = Environment.getExternalStorageDirectory()
						.getPath() + "/" + FolderName + "/" + fileName;
				showMessage("WOW",fileName+" will be installed on your device soon.",this);
				
					// Notification id 100 starts a determinate bar at 0 of 100. The extra keys
					// "fileName" and "FILEPATH" match the ones Redirect reads.
					mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					mBuilder = new NotificationCompat.Builder(this);
					mBuilder.setContentTitle(fileName)
					    .setContentText("Download in progress")
					    .setSmallIcon(R.drawable.ic_launcher)
					    .setContentText("Download to "+FILEPATH)
					    .setTicker("Free Store :) Downloading ")
					    .setAutoCancel(true);
					
					                // Sets the progress indicator to a max value, the
					                // current completion percentage, and "determinate"
					                // state
					                mBuilder.setProgress(100, 0, false);
					                // Displays the progress bar for the first time.
					                mNotifyManager.notify(100, mBuilder.build());

					Intent intent = new Intent(this, DownloadService.class);
					intent.putExtra("fileName", fileName);
					intent.putExtra("FILEPATH", FILEPATH);
					intent.putExtra("urlpath", downloadUrl);
					startService(intent);
				
				}
				else
				{
					//cannot download 2 files at the same time
					showMessage("sorry","You can't Download 2 files At the same Time",this);
				}
			} else {

				showMessage("sorry", "this app is currently unavailable", this);
				
			}
		} else {
			showMessage("Error", "check internet connection", this);
		}
	}

	@Override
	public void onAdExpandedListner() {
		
	}

	@Override
	public void onAdLoadingListener() {
		
	}

	@Override
	public void onErrorListener(String errorCode) {
		
	}

	@Override
	public void noAdAvailableListener() {
		
	}

	@Override
	public void onAdLoadedListener() {
		
	}

	@Override
	public void onAdClickListener() {
		
	}

	@Override
	public void onCloseListener() {
		
	}

}
