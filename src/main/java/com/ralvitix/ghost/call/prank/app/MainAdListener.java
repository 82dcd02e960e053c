package com.ralvitix.ghost.call.prank.app;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {
	final Fun_Guru_MainActivity activity;
	
	/**
	 * Shows the ad when it loads only if back has been pressed.
	 */
	public final void onAdLoaded() {
        if (activity.backPressed) {
            activity.interstitialAd.show();
		}
	}

	public final void onAdFailedToLoad(int i) {
	}

	public final void onAdClosed() {
	}
	
	MainAdListener(Fun_Guru_MainActivity activity) {
		super();
	    this.activity = activity;
	}
}
