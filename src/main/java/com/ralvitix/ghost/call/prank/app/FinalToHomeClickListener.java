/*
 * Click handler that leaves Fun_Guru_FinalActivity for Fun_Guru_HomeActivity. It finishes the
 * final screen so Back cannot return to it.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.view.View;

final class FinalToHomeClickListener implements View.OnClickListener {
    final Fun_Guru_FinalActivity activity;

    @Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.getApplicationContext(),
				Fun_Guru_HomeActivity.class);
		activity.startActivity(intent);
        activity.finish();
	}

	FinalToHomeClickListener(Fun_Guru_FinalActivity activity) {
		super();
		this.activity = activity;
	}
}
