/*
 * Time picker that writes each changed minute back through roundMinute. The minuteAdjusting flag
 * guards against the nested onTimeChanged that setCurrentMinute can trigger.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * 24-hour time picker dialog that passes every picked minute through {@link #roundMinute(int)}.
 */
public final class RoundedTimePickerDialog extends TimePickerDialog {

	/**
	 * True only while this dialog is setting the minute itself, so the re-entrant callback skips
	 * rounding.
	 */
	private boolean minuteAdjusting = false;

	public RoundedTimePickerDialog(Context context,
			OnTimeSetListener callback, int hourOfDay, int minute) {
		// The final true selects the 24-hour display.
		super(context, callback, hourOfDay, minute, true);
	}



	@Override
	public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
		super.onTimeChanged(timePicker, hourOfDay, minute);

		if (!minuteAdjusting) {
			int newMinute = roundMinute(minute);
			minuteAdjusting = true;
			timePicker.setCurrentMinute(newMinute);
			minuteAdjusting = false;
		}
	}

	public static int roundMinute(int minute) {
			if (minute % 1 != 0) {
				int minuteFloor = minute - (minute % 1);
				minute = minuteFloor + (minute == minuteFloor + 1 ? 1 : 0);
				if (minute == 60) minute = 0;
			}
			return minute;
	}
}
