/* Stand-in for the ad SDK's listener, which can't be had here: the members this app calls or implements. */
package com.inapp.sdk;

public interface AdCallbackListener {

	enum AdType { smartwall }

	void onAdError(String message);

	void onSmartWallAdClosed();

	void onSmartWallAdShowing();

	void onVideoAdFinished();

	void onVideoAdShowing();

	void onSDKIntegrationError(String message);

	void onAdCached(AdType type);

	interface MraidCallbackListener {

		void onAdExpandedListner();

		void onAdLoadingListener();

		void onErrorListener(String errorCode);

		void noAdAvailableListener();

		void onAdLoadedListener();

		void onAdClickListener();

		void onCloseListener();
	}
}
