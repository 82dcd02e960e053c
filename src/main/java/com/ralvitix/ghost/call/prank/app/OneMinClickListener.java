/*
 * Selects the one-minute preset. It shows the save button, marks the one-minute button pressed
 * while restoring the other five to normal, and writes oneMinDelay (60 seconds) into the static
 * callDelaySeconds that the save listener schedules from.
 */
package com.ralvitix.ghost.call.prank.app;

import android.view.View;

final class OneMinClickListener implements View.OnClickListener {

    final Fun_Guru_SetCallingActivity activity;

    @Override
    public final void onClick(View v) {
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.oneMinButton.setBackgroundResource(R.drawable.min_1_press);
        activity.fiveSecButton.setBackgroundResource(R.drawable.sec_5);
        activity.tenSecButton.setBackgroundResource(R.drawable.sec_10);
        activity.fiveMinButton.setBackgroundResource(R.drawable.min_5);
        activity.tenMinButton.setBackgroundResource(R.drawable.min_10);
        activity.customButton.setBackgroundResource(R.drawable.custom);
        // This value is kept until another preset or the custom picker overwrites it.
        Fun_Guru_SetCallingActivity.callDelaySeconds = activity.oneMinDelay;
    }

    OneMinClickListener(Fun_Guru_SetCallingActivity activity) {
        this.activity = activity;
    }
}
