/*
 * Schedules the fake call when save is tapped. It builds a PendingIntent for
 * Fun_Guru_CallAlarmService carrying the static callDelaySeconds as the "time" extra and sets a
 * wakeup alarm that many seconds from now. It then shows a toast and finishes the home screen, if
 * one is recorded, and this screen. A delay of 0 only writes a log entry, and the screen stays
 * open.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

final class SaveClickListener implements View.OnClickListener {
    final Fun_Guru_SetCallingActivity activity;

    @Override
    public final void onClick(View v) {

        activity.saveButton.setBackgroundResource(R.drawable.save_press);
        if (Fun_Guru_SetCallingActivity.callDelaySeconds == 0) {
            Log.v(String.valueOf(Fun_Guru_SetCallingActivity.callDelaySeconds), "df");
        } else {

            Intent serviceIntent = new Intent(activity.getApplicationContext(), Fun_Guru_CallAlarmService.class);

            Bundle extras = new Bundle();

            extras.putInt("time", Fun_Guru_SetCallingActivity.callDelaySeconds);

            serviceIntent.putExtras(extras);

            // The current millis cast to int, so each save normally gets its own request code
            // rather than replacing an earlier pending call.
            int requestCode = (int)System.currentTimeMillis();

            activity.alarmIntent = PendingIntent.getService(activity.getApplicationContext(), requestCode, serviceIntent, 0);

            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // For example, at 12:00:00 with 600 seconds, the alarm time becomes 12:10:00.
            calendar.add(Calendar.SECOND, Fun_Guru_SetCallingActivity.callDelaySeconds);

            // RTC_WAKEUP takes wall-clock time and wakes the device if it is asleep.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), activity.alarmIntent);

            // The message always counts in seconds, so the five-minute preset reads "300 secs".
            Toast.makeText(activity.getApplicationContext(), "You will receive a call in " + Fun_Guru_SetCallingActivity.callDelaySeconds + " secs", Toast.LENGTH_SHORT)
                    .show();
            // The home screen's static instance may be null when it is not open.
            if (Fun_Guru_HomeActivity.currentInstance != null) {
                Fun_Guru_HomeActivity.currentInstance.finish();
            }
            activity.finish();

        }
    }

    SaveClickListener(Fun_Guru_SetCallingActivity activity) {
        this.activity = activity;
    }
}
