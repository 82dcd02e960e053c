/*
 * Ad callbacks for the home screen's call button. When the interstitial shown by
 * HomeCallClickListener closes, Fun_Guru_SetCallingActivity opens and the home screen finishes.
 * Load and failure events do nothing.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class HomeCallAdListener extends AdListener {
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
				Fun_Guru_SetCallingActivity.class);
		activity.startActivity(intent);
        activity.finish();
	}

	HomeCallAdListener(Fun_Guru_HomeActivity activity) {
		super();
		this.activity = activity;
	}
}
