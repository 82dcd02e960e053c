/*
 * Handles a tap on the custom-time button of the call-scheduling screen. It shows the save button,
 * gives the custom button its pressed image and the five preset buttons their normal ones, then
 * opens a 24-hour time picker whose result goes to the activity's timeSetListener.
 */
package com.ralvitix.ghost.call.prank.app;

import android.view.View;

import java.util.Calendar;

final class CustomTimeClickListener implements View.OnClickListener {
	final Fun_Guru_SetCallingActivity activity;

	@Override
	public final void onClick(View v) {
		activity.saveButton.setVisibility(View.VISIBLE);
		activity.customButton.setBackgroundResource(R.drawable.custom_press);
		activity.fiveSecButton.setBackgroundResource(R.drawable.sec_5);
		activity.tenSecButton.setBackgroundResource(R.drawable.sec_10);
		activity.oneMinButton.setBackgroundResource(R.drawable.min_1);
		activity.fiveMinButton.setBackgroundResource(R.drawable.min_5);
		activity.tenMinButton.setBackgroundResource(R.drawable.min_10);

		// The picker is seeded with Calendar.HOUR (the 0–11 field) and the current minute plus
		// one, so at 14:07 it opens on 2:08.
		RoundedTimePickerDialog timePickerDialog = new RoundedTimePickerDialog(
				activity, activity.timeSetListener, Calendar.getInstance()
						.get(Calendar.HOUR), RoundedTimePickerDialog
						.roundMinute(Calendar.getInstance().get(
								Calendar.MINUTE) + 1));
		timePickerDialog.setTitle("Set hours and minutes");
		timePickerDialog.show();
	}

	CustomTimeClickListener(Fun_Guru_SetCallingActivity activity) {
		this.activity = activity;
	}
}
