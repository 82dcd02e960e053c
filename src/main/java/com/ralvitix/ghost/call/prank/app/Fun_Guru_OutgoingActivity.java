/*
 * Shows a ringing call over the lock screen. It wakes the display, disables the keyguard, pulses
 * the ghost image, plays the incoming_call sound and vibrates in a repeating pattern. The call and
 * end buttons get touch listeners built with this activity. Back cancels the vibration, and
 * onDestroy stops and frees the player, releases the wake lock and restores the keyguard.
 */
package com.ralvitix.ghost.call.prank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;

@SuppressLint("Wakelock")
public class Fun_Guru_OutgoingActivity extends Activity {
    Button endCallButton;
    Button endCallTempButton;
    Button callButton;
    Button callTempButton;
    KeyguardManager keyguardManager;
    KeyguardManager.KeyguardLock keyguardLock;
    MediaPlayer mediaPlayer;
    PowerManager powerManager;
    PowerManager.WakeLock wakeLock;
    Vibrator vibrator;
    ImageView ghostImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The pattern repeats until cancelled, so back must stop it.
        vibrator.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("INFO", "onCreate() in DismissLock");
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("INFO");
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "INFO");
        // Reference-counted by default, so this single acquire is matched by the single release in
        // onDestroy.
        wakeLock.acquire();
        keyguardLock.disableKeyguard();
        setContentView(R.layout.fun_guru_callerview_incoming);
        ghostImage = (ImageView) findViewById(R.id.ghost_img);
        // Same pulse as the main screen's gift icon: from 100% to 90% around the centre, 600 ms
        // each way, reversing without end.
        Animation anim = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        ghostImage.startAnimation(anim);
        anim.setDuration(600L);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        callButton = (Button) findViewById(R.id.ghost_btn_call);
        callTempButton = (Button) findViewById(R.id.ghost_btn_call_temp);
        endCallButton = (Button) findViewById(R.id.ghost_btn_call_end);
        endCallTempButton = (Button) findViewById(R.id.ghost_btn_call_end_temp);
        callButton.setOnTouchListener(new IncomingSwipeListener(this));
        endCallButton.setOnTouchListener(new OutgoingCancelListener(this));
        // Plays once; looping is not set.
        mediaPlayer = MediaPlayer.create(this, R.raw.incoming_call);
        mediaPlayer.start();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Wait 0 ms, vibrate 200 ms, pause 500 ms, which makes a 700 ms cycle.
        long[] pattern = {0, 200, 500};
        // Asks for a single 30-second vibration, which the patterned call on the next line then
        // takes over.
        vibrator.vibrate(30000L);
        // Repeating vibration pattern, starting again at index 0
        vibrator.vibrate(pattern, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        mediaPlayer.release();
        // Releases the lock acquired in onCreate.
        wakeLock.release();
        // Restores the lock screen that onCreate disabled.
        keyguardLock.reenableKeyguard();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
