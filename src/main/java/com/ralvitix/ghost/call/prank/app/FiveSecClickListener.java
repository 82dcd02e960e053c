/*
 * Selects the five-second preset. It shows the save button, marks the five-second button pressed
 * while resetting the other five, and writes fiveSecDelay (5 seconds) into the shared static
 * callDelaySeconds that the save button later schedules from.
 */
package com.ralvitix.ghost.call.prank.app;

import android.view.View;

final class FiveSecClickListener implements View.OnClickListener {

    final Fun_Guru_SetCallingActivity activity;

    @Override
    public final void onClick(View v) {
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.fiveSecButton.setBackgroundResource(R.drawable.sec_5_press);
        activity.tenSecButton.setBackgroundResource(R.drawable.sec_10);
        activity.oneMinButton.setBackgroundResource(R.drawable.min_1);
        activity.fiveMinButton.setBackgroundResource(R.drawable.min_5);
        activity.tenMinButton.setBackgroundResource(R.drawable.min_10);
        activity.customButton.setBackgroundResource(R.drawable.custom);
        // This value stays in place until another preset or the custom picker replaces it.
        Fun_Guru_SetCallingActivity.callDelaySeconds = activity.fiveSecDelay;
    }

    FiveSecClickListener(Fun_Guru_SetCallingActivity activity) {

        this.activity = activity;
    }
}
