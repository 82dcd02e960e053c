/*
 * Selects the five-minute preset. It shows the save button, gives the five-minute button its
 * pressed image and the other five buttons their normal ones, and stores fiveMinDelay (300
 * seconds) in the static callDelaySeconds, which SaveClickListener reads when scheduling.
 */
package com.ralvitix.ghost.call.prank.app;

import android.view.View;

final class FiveMinClickListener implements View.OnClickListener {
    final Fun_Guru_SetCallingActivity activity;

    @Override
    public final void onClick(View v) {
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.fiveMinButton.setBackgroundResource(R.drawable.min_5_press);
        activity.fiveSecButton.setBackgroundResource(R.drawable.sec_5);
        activity.tenSecButton.setBackgroundResource(R.drawable.sec_10);
        activity.oneMinButton.setBackgroundResource(R.drawable.min_1);
        activity.tenMinButton.setBackgroundResource(R.drawable.min_10);
        activity.customButton.setBackgroundResource(R.drawable.custom);
        // A later preset tap or time-picker result overwrites this value.
        Fun_Guru_SetCallingActivity.callDelaySeconds = activity.fiveMinDelay;
    }

    FiveMinClickListener(Fun_Guru_SetCallingActivity activity) {
        this.activity = activity;
    }
}
