package com.ralvitix.ghost.call.prank.app;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {
	final Fun_Guru_MainActivity activity;
	
	/**
	 * Shows the ad when it loads, unless the screen is being left.
	 */
	public final void onAdLoaded() {
        if (activity.showAdOnLoad) {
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
