/*
 * Call button handler on the home screen. If firstAd is loaded it is shown, and HomeCallAdListener
 * moves on to Fun_Guru_SetCallingActivity once the ad closes. Otherwise that screen opens at once,
 * with the same finish.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.view.View;

final class HomeCallClickListener implements View.OnClickListener {
    final Fun_Guru_HomeActivity activity;

    @Override
	public final void onClick(View view) {
		if (activity.firstAd.isLoaded()) {
            activity.firstAd.show();
		} else {
			Intent intent = new Intent(activity.getApplicationContext(),
					Fun_Guru_SetCallingActivity.class);
			activity.startActivity(intent);
            activity.finish();
		}
	}

	HomeCallClickListener(Fun_Guru_HomeActivity activity) {
		super();
		this.activity = activity;
	}
}
