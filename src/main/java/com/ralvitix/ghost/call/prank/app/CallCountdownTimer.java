package com.ralvitix.ghost.call.prank.app;

import android.os.CountDownTimer;

/**
 * Waits the given milliseconds and then has the service open the ringing call screen.
 */
public final class CallCountdownTimer extends CountDownTimer {
    final Fun_Guru_CallAlarmService service;

    @Override
	public final void onFinish() {
        Fun_Guru_CallAlarmService.startOutgoingCall(service);
		// Ticks every second but does nothing on them; only the end of the wait matters.
		cancel();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}

	public CallCountdownTimer(Fun_Guru_CallAlarmService service, int millisInFuture) {
		super(millisInFuture, 1000L);
	    this.service = service;
	}
}
