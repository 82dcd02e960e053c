/*
 * Ad callbacks for the home screen's sound button. Closing the interstitial opens
 * Fun_Guru_SoundList without finishing home, then calls loadAd on the home screen.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class HomeSoundAdListener extends AdListener {
    final Fun_Guru_HomeActivity activity;

    @Override
	public final void onAdLoaded() {
	}

	@Override
	public final void onAdFailedToLoad(int i) {
	}

	@Override
	public final void onAdClosed() {
		Intent intent = new Intent(activity.getApplicationContext(),
				Fun_Guru_SoundList.class);
		activity.startActivity(intent);
        // An interstitial is shown once per load, so home requests another before the next tap.
        activity.loadAd();
	}

	HomeSoundAdListener(Fun_Guru_HomeActivity activity) {
		super();
		this.activity = activity;
	}
}
