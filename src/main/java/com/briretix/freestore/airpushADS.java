package com.briretix.freestore;

import com.inapp.sdk.AdCallbackListener;

public class airpushADS implements AdCallbackListener
{

	@Override
	public void onAdError(String arg0) {
		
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
	public void onSDKIntegrationError(String arg0) {
		
	}

	@Override
	public void onAdCached(AdType arg0) {
		
	}

}
