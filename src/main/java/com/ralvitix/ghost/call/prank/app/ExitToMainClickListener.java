/*
 * Click handler that opens Fun_Guru_MainActivity from Activity_Exit.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.view.View;

final class ExitToMainClickListener implements View.OnClickListener {
    final Activity_Exit activity;

    @Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.getApplicationContext(),
				Fun_Guru_MainActivity.class);
		activity.startActivity(intent);
        // Finishing removes the exit screen from the back stack, so Back from the main screen does
        // not return to it.
        activity.finish();
	}

	ExitToMainClickListener(Activity_Exit activity) {
		super();
		this.activity = activity;
	}
}
