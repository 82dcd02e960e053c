/*
 * Stop button handler for the ringing call screen. It halts the activity's callTimer and
 * mediaPlayer, then stops Fun_Guru_CallAlarmService if the system lists it as running. Finally it
 * moves on through openFinalActivity.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class IncomingStopClickListener implements View.OnClickListener {
    final Fun_Guru_IncomingCallActivity activity;

    @Override
	public final void onClick(View view) {
        activity.callTimer.stop();
        activity.mediaPlayer.stop();

        ActivityManager manager = (ActivityManager) activity
                .getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE puts no cap on how many running services are listed.
		for (ActivityManager.RunningServiceInfo serviceInfo : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			// The service is matched by its fully qualified class name.
			if (Fun_Guru_CallAlarmService.class.getName().equals(
					serviceInfo.service.getClassName())) {
				// An explicit intent for the service class tells the system which service to stop.
				activity.getApplicationContext().stopService(
                        new Intent(activity.getApplicationContext(),
								Fun_Guru_CallAlarmService.class));
			}
		}
        activity.openFinalActivity();
	}

	IncomingStopClickListener(Fun_Guru_IncomingCallActivity activity) {
		super();
		this.activity = activity;
	}
}
