/*
 * Runs the app under Robolectric against a local HTTPS CatalogServer started once on port 443,
 * which serves stubs/catalog. Most tests open Share from a shared store link. They press its
 * buttons and read the resulting alert dialog, the started services and activities, and
 * notification 100. The @Before step makes AsyncTasks run inline and resets the static
 * DownloadService.isRunning, so one test's flag cannot leak into the next. One test stops the
 * catalog and must start it again for the tests that follow.
 */
package com.briretix.freestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import catalog.CatalogServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS fails to start when Conscrypt answers for its EC parameters
public class FreeStoreTest {

	/**
	 * This is reassigned when appMissingFromTheCatalogIsUnavailable restarts the server.
	 */
	static HttpServer catalog;

	@BeforeClass
	public static void startCatalog() throws Exception {
		catalog = CatalogServer.start(443, "stubs/catalog");
	}

	@AfterClass
	public static void stopCatalog() {
		catalog.stop(0);
	}

	@Before
	public void runTasksInPlace() {
		// AsyncTask background work now runs on the calling thread. share() then idles the main
		// looper so their posted results arrive before any assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		DownloadService.isRunning = false;
	}

	static Share share(String packageName) {
		// The package id ends the shared link, and Share reads it from EXTRA_TEXT.
		Intent link = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://store.example/apps/details?id=" + packageName);
		Share share = Robolectric.buildActivity(Share.class, link).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return share;
	}

	static String download(Share share) {
		share.findViewById(R.id.DownloadFile).performClick();
		// The latest alert dialog's message is how each download attempt reports its outcome.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static Intent chooser(String path, String fileName) {
		Intent open = new Intent().putExtra("FILEPATH", path).putExtra("fileName", fileName);
		// Redirect starts its chooser while being created, so this returns that chooser, or null
		// when Redirect refuses the file.
		return shadowOf(Robolectric.buildActivity(Redirect.class, open).setup().get()).getNextStartedActivity();
	}

	static Notification notification(Context context) {
		// Id 100 is the one DownloadService and Share post under.
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
	}

	@Test
	public void launchShowsMainScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView text = (TextView) shadowOf(main).getContentView();
		assertTrue(text.getText().toString().startsWith("Share an app's store link"));
	}

	@Test
	public void sharedLinkShowsTheAppFromTheCatalog() {
		Share share = share("com.example.notes");
		assertEquals("Notes", ((TextView) share.findViewById(R.id.appName)).getText().toString());
		String info = ((TextView) share.findViewById(R.id.description)).getText().toString();
		// Fields are joined by "\n" in a fixed order, with " :" between each label and its value.
		assertEquals("ver :2.1\nauthor :Example Apps\nrating :4.5\ncat :Productivity\nPrice :Free", info);
		assertEquals("<p>Write and keep <b>notes</b>.</p>", shadowOf(Share.wv).getLastLoadData().data);
		assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.img)).getDrawable()).getBitmap());
		assertEquals("https://www.catalog.example/files/notes.apk", Share.downloadUrl);
	}

	@Test
	public void appMissingFromTheCatalogIsUnavailable() throws Exception {
		// The catalog answers 404 for a package it has no record of.
		assertEquals("this app is currently unavailable", download(share("com.example.missing")));
		// downloadUrl is static and would otherwise still hold a URL from an earlier test.
		Share.downloadUrl = null;
		assertEquals("this app is currently unavailable", download(Robolectric.buildActivity(Share.class).setup().get()));
		catalog.stop(0);
		try {
			// With the server stopped, the lookup cannot connect. The finally block restarts the
			// catalog even if this assertion fails.
			assertEquals("this app is currently unavailable", download(share("com.example.notes")));
		} finally {
			startCatalog();
		}
		// None of the three unavailable cases may start DownloadService.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void downloadSavesTheApkAndOpensItForInstall() {
		Share share = share("com.example.notes");
		assertEquals("notes.apk will be installed on your device soon.", download(share));
		Intent started = shadowOf(share).getNextStartedService();
		String path = Environment.getExternalStorageDirectory().getPath() + "/myAPks/notes.apk";
		assertEquals(path, started.getStringExtra("FILEPATH"));
		// Share posts notification 100 at 0 percent before the service has run.
		assertEquals(0, notification(share).extras.getInt(Notification.EXTRA_PROGRESS));

		DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
		// Calling onHandleIntent directly runs the whole download on the test thread.
		service.onHandleIntent(started);
		// Equal lengths show the served file was copied in full.
		assertEquals(new File("stubs/catalog/files/notes.apk").length(), new File(path).length());
		assertEquals("Download complete", notification(share).extras.getString(Notification.EXTRA_TEXT));
		assertFalse(DownloadService.isRunning);

		Intent redirect = shadowOf(service).getNextStartedActivity();
		assertEquals(Redirect.class.getName(), redirect.getComponent().getClassName());
		// The chooser carries the real VIEW intent in EXTRA_INTENT.
		Intent view = chooser(redirect.getStringExtra("FILEPATH"), redirect.getStringExtra("fileName")).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/vnd.android.package-archive", view.getType());
		assertEquals(path, view.getData().getPath());
	}

	@Test
	public void failedDownloadSaysSoAndOpensNothing() {
		// There is no gone.apk under stubs/catalog/files, so the server answers 404 and
		// getInputStream throws into the service's catch.
		Intent started = new Intent().putExtra("fileName", "gone.apk").putExtra("FILEPATH", "/tmp/gone.apk")
				.putExtra("urlpath", "https://www.catalog.example/files/gone.apk");
		DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
		service.onHandleIntent(started);
		assertEquals("Download failed", notification(service).extras.getString(Notification.EXTRA_TEXT));
		assertFalse(DownloadService.isRunning);
		assertNull(shadowOf(service).getNextStartedActivity());
	}

	@Test
	public void redirectOpensAZipAndRefusesOtherFiles() {
		Intent zip = chooser("/sdcard/myAPks/wallpapers.zip", "wallpapers.zip");
		assertEquals("Open folder", zip.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("application/zip", ((Intent) zip.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

		assertNull(chooser("/sdcard/myAPks/notes.txt", "notes.txt"));
		// A file type Redirect does not handle gives a toast and no activity.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("sry i can't open this type of files"));
	}

	@Test
	public void downloadNeedsAConnectionAndOneDownloadAtATime() {
		Share share = share("com.example.wallpapers");
		// Setting the flag by hand stands for a download already in progress.
		DownloadService.isRunning = true;
		assertEquals("You can't Download 2 files At the same Time", download(share));
		shadowOf((ConnectivityManager) share.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		// isRunning is still true here, yet the connection message wins, so Share checks
		// connectivity before the running flag.
		assertEquals("check internet connection", download(share));
		// Neither refusal may start the service.
		assertNull(shadowOf(share).getNextStartedService());
	}

	@Test
	public void homeButtonsOpenMainActivity() {
		Share share = share("com.example.notes");
		share.findViewById(R.id.devPage).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());

		Redirect redirect = Robolectric.buildActivity(Redirect.class, new Intent().putExtra("FILEPATH", "/sdcard/a.apk").putExtra("fileName", "a.apk")).setup().get();
		// This drops the chooser Redirect started on creation, so the next read gets the button's
		// activity.
		shadowOf(redirect).getNextStartedActivity();
		redirect.findViewById(R.id.button1).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(redirect).getNextStartedActivity().getComponent().getClassName());
	}
}
