/*
 * Selects the ten-minute preset. It shows the save button, gives the ten-minute button its pressed
 * image and the other five their normal ones, and writes tenMinDelay (600 seconds) into the static
 * callDelaySeconds that the save listener schedules from.
 */
package com.ralvitix.ghost.call.prank.app;

import android.view.View;

final class TenMinClickListener implements View.OnClickListener {
    final Fun_Guru_SetCallingActivity activity;

    @Override
    public final void onClick(View v) {
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.tenMinButton.setBackgroundResource(R.drawable.min_10_press);
        activity.fiveSecButton.setBackgroundResource(R.drawable.sec_5);
        activity.tenSecButton.setBackgroundResource(R.drawable.sec_10);
        activity.oneMinButton.setBackgroundResource(R.drawable.min_1);
        activity.fiveMinButton.setBackgroundResource(R.drawable.min_5);
        activity.customButton.setBackgroundResource(R.drawable.custom);
        // This value stays until a different preset or the custom picker replaces it.
        Fun_Guru_SetCallingActivity.callDelaySeconds = activity.tenMinDelay;
    }

    TenMinClickListener(Fun_Guru_SetCallingActivity activity) {
        this.activity = activity;
    }
}
