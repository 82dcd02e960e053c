/*
 * Sound button handler on the home screen. A loaded secondAd is shown, and HomeSoundAdListener
 * opens Fun_Guru_SoundList once it closes; otherwise the list opens at once. Home is not finished,
 * so Back returns to it.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.view.View;

final class HomeSoundClickListener implements View.OnClickListener {
    final Fun_Guru_HomeActivity activity;

    @Override
	public final void onClick(View view) {
		if (activity.secondAd.isLoaded()) {
            activity.secondAd.show();
		} else {
			Intent intent = new Intent(activity.getApplicationContext(),
					Fun_Guru_SoundList.class);
			activity.startActivity(intent);
		}
	}

	HomeSoundClickListener(Fun_Guru_HomeActivity activity) {
		super();
		this.activity = activity;
	}
}
