/* Stand-in for the ad SDK's smart wall, which can't be had here: it shows no ads. */
package com.inapp.sdk;

import android.app.Activity;

public class AirPlay {

	public AirPlay(Activity activity, AdCallbackListener listener, boolean caching) {
	}

	public void startSmartWallAd() {
	}

	public void showCachedAd(Activity activity, AdCallbackListener.AdType type) {
	}
}
