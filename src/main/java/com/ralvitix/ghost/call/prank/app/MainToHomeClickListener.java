/*
 * Click handler that moves from Fun_Guru_MainActivity to Fun_Guru_HomeActivity and finishes the
 * main screen.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.view.View;

final class MainToHomeClickListener implements View.OnClickListener {
    final Fun_Guru_MainActivity activity;

    @Override
	public final void onClick(View view) {
        // Cleared first because MainAdListener shows the interstitial on load only while this is
        // true, so a late load cannot appear over the home screen.
        activity.showAdOnLoad = false;
        Intent intent = new Intent(activity.getApplicationContext(),
                Fun_Guru_HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}

	MainToHomeClickListener(Fun_Guru_MainActivity activity) {
		super();
		this.activity = activity;
	}
}
