/*
 * Ad callbacks for Fun_Guru_FinalActivity: loading and load failure do nothing, and closing the ad
 * opens Activity_Exit.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class FinalAdListener extends AdListener {
    final Fun_Guru_FinalActivity activity;

    @Override
	public final void onAdLoaded() {
	}

	@Override
	public final void onAdFailedToLoad(int i) {
	}

	@Override
	public final void onAdClosed() {
		Intent intent = new Intent(activity.getApplicationContext(),
				Activity_Exit.class);
		activity.startActivity(intent);
        // Finishing keeps the final screen off the back stack behind the exit screen.
        activity.finish();
	}

	FinalAdListener(Fun_Guru_FinalActivity activity) {
		super();
		this.activity = activity;
	}
}
