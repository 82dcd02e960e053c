package com.ralvitix.ghost.call.prank.app;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {
	final Fun_Guru_MainActivity activity;
	
	/**
	 * Shows the ad when it loads only if back has been pressed.
	 */
	public final void a() {
        if (activity.backPressed) {
            activity.interstitialAd.b();
		}
	}

	public final void onAdFailedToLoad(int i) {
	}

	public final void c() {
	}
	
	MainAdListener(Fun_Guru_MainActivity activity) {
		super();
	    this.activity = activity;
	}
}
