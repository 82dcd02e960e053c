/*
 * Waits for a delay passed in the start intent, then opens the outgoing-call screen as a new task.
 * onStart reads the "time" extra into requestedTime and countdownSeconds, then starts a
 * CallCountdownTimer built with this service and that value. startOutgoingCall is static, takes
 * the service, and builds its intent from the service's application context.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

public class Fun_Guru_CallAlarmService extends Service {
    int countdownSeconds;
    /**
     * 1000 ms, one second per tick.
     */
    final int tickInterval = 1000;
    int requestedTime;
    private CountDownTimer countDownTimer;

    static void startOutgoingCall(Fun_Guru_CallAlarmService service) {
        Intent intent = new Intent(service.getApplicationContext(), Fun_Guru_OutgoingActivity.class);
        // NEW_TASK is required to start an activity from a service context. NO_HISTORY keeps the
        // call screen out of the back stack once it is left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY);
        service.startActivity(intent);
    }

    @Override // android.app.Service
    public IBinder onBind(Intent arg0) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override // android.app.Service
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A sticky restart after the process was killed hands in no intent, so there is no delay.
        if (intent == null) {
            return;
        }
        // getExtras() must not be null. A missing "time" key gives Bundle's default of 0.
        this.requestedTime = intent.getExtras().getInt("time");
        this.countdownSeconds = this.requestedTime;
        this.countDownTimer = new CallCountdownTimer(this, this.countdownSeconds);
        this.countDownTimer.start();
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
    }
}
