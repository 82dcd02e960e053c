/*
 * Turns the custom picker's hours and minutes into a delay in seconds and stores it in both static
 * delay fields of the set-calling screen; for example, 1:30 gives 3600 + 1800 = 5400 seconds.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {

    final Fun_Guru_SetCallingActivity activity;

    TimeSetHandler(Fun_Guru_SetCallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hh, int mm) {
        int second = hh * 60 * 60;
        second += mm * 60;
        Fun_Guru_SetCallingActivity.callDelaySeconds = Fun_Guru_SetCallingActivity.lastDelaySeconds = second;
    }

}
