/*
 * Gives AirPlay a callback listener that ignores every ad event, including errors and cache
 * notices.
 */
package com.briretix.freestore;

import com.inapp.sdk.AdCallbackListener;

public class airpushADS implements AdCallbackListener
{

	@Override
	public void onAdError(String message) {
		
	}

	@Override
	public void onSmartWallAdClosed() {
		
	}

	@Override
	public void onSmartWallAdShowing() {
		
	}

	@Override
	public void onVideoAdFinished() {
		
	}

	@Override
	public void onVideoAdShowing() {
		
	}

	@Override
	public void onSDKIntegrationError(String message) {
		
	}

	@Override
	public void onAdCached(AdType type) {
		
	}

}
