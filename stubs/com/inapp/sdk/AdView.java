/* Stand-in for the ad SDK's banner view, which can't be had here: an empty view that shows no ads. */
package com.inapp.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdCallbackListener.MraidCallbackListener listener) {
	}
}
