/*
 * Shows an answered-call screen that keeps the display on over the lock screen, loops the chosen
 * ghost sound and runs a call timer. onCreate takes a wake lock that is not reference-counted,
 * disables the keyguard and reads the sound name from SoundPrefs. onStart then matches that name
 * against nine labels to choose a raw sound and start both the player and the Chronometer.
 * onResume and onPause acquire and release the wake lock as the screen comes and goes, and
 * onDestroy stops and frees the player and restores the keyguard. openFinalActivity moves on to
 * the final screen.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

public class Fun_Guru_IncomingCallActivity extends Activity {
    int ringCount = 0;
    int ringLimit = 6;
    Chronometer callTimer;
    /**
     * Label read from SoundPrefs under "SOUND_NAME"; onStart needs it to be non-null.
     */
    String soundName;
    MediaPlayer mediaPlayer;
    KeyguardManager keyguardManager;
    KeyguardManager.KeyguardLock keyguardLock;
    PowerManager powerManager;
    PowerManager.WakeLock wakeLock;
    private Button keypadButton;

    /**
     * Starts the final screen and finishes this one. Finishing leads to onDestroy, which stops the
     * sound and restores the keyguard.
     */
    protected final void openFinalActivity() {
        Intent finalIntent = new Intent(getApplicationContext(), Fun_Guru_FinalActivity.class);
        // Removes activities above an existing final screen.
        finalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(finalIntent);
        finish();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        // Restores the lock screen that onCreate disabled.
        this.keyguardLock.reenableKeyguard();
        finish();
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is passed on as a different key code so it does not close the screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every key is reported as handled by returning true. Back is first passed on as the
            // 1 key.
            keyCode = KeyEvent.KEYCODE_1;
        }
        super.onKeyDown(keyCode, event);
        return true;
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        // On a restart the sound from the first start is still looping, so no second player starts.
        if (this.mediaPlayer != null) {
            return;
        }
        // Nine labels map to ghost and ghost1 through ghost8. A name matching none of them, such
        // as "Ghost Sound 9", starts neither a sound nor the timer.
        if (this.soundName.equals("Ghost Sound")) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.ghost);
            this.mediaPlayer.start();
            // With looping set, the sound plays until onDestroy stops it.
            this.mediaPlayer.setLooping(true);
            // The timer starts together with the sound, so it counts from the first start.
            this.callTimer.start();
        } else if (this.soundName.equals("Ghost Sound 1")) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.ghost1);
            this.mediaPlayer.start();
            this.mediaPlayer.setLooping(true);
            this.callTimer.start();
        } else if (this.soundName.equals("Ghost Sound 2")) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.ghost2);
            this.mediaPlayer.start();
            this.mediaPlayer.setLooping(true);
            this.callTimer.start();
        } else if (this.soundName.equals("Ghost Sound 3")) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.ghost3);
            this.mediaPlayer.start();
            this.mediaPlayer.setLooping(true);
            this.callTimer.start();
        } else if (this.soundName.equals("Ghost Sound 4")) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.ghost4);
            this.mediaPlayer.start();
            this.mediaPlayer.setLooping(true);
            this.callTimer.start();
        } else if (this.soundName.equals("Ghost Sound 5")) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.ghost5);
            this.mediaPlayer.start();
            this.mediaPlayer.setLooping(true);
            this.callTimer.start();
        } else if (this.soundName.equals("Ghost Sound 6")) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.ghost6);
            this.mediaPlayer.start();
            this.mediaPlayer.setLooping(true);
            this.callTimer.start();
        } else if (this.soundName.equals("Ghost Sound 7")) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.ghost7);
            this.mediaPlayer.start();
            this.mediaPlayer.setLooping(true);
            this.callTimer.start();
        } else if (this.soundName.equals("Ghost Sound 8")) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.ghost8);
            this.mediaPlayer.start();
            this.mediaPlayer.setLooping(true);
            this.callTimer.start();
        }
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        // Frees the lock taken in onCreate and onResume; onResume takes it again.
        this.wakeLock.release();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        this.wakeLock.acquire();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("INFO", "onCreate() in DismissLock");
        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        this.keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // Disabling this lock lets the call screen show without unlocking the device.
        this.keyguardLock = this.keyguardManager.newKeyguardLock("INFO");
        // FULL_WAKE_LOCK keeps the screen and keyboard light on. ACQUIRE_CAUSES_WAKEUP turns the
        // screen on when the lock is acquired, and ON_AFTER_RELEASE keeps it lit briefly after
        // release.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "INFO");
        // Not counted, so the release in onPause frees both the acquire here and the one in
        // onResume.
        this.wakeLock.setReferenceCounted(false);
        this.wakeLock.acquire();
        this.keyguardLock.disableKeyguard();
        setContentView(R.layout.fun_guru_callerview_outgoing);
        this.soundName = SoundPrefs.getString("SOUND_NAME", this);
        this.callTimer = (Chronometer) findViewById(R.id.answer_screen_chorometer_counter);
        this.keypadButton = (Button) findViewById(R.id.answer_screen_keypad);
        // The keypad button is made visible and given a listener built with this activity.
        this.keypadButton.setVisibility(View.VISIBLE);
        this.keypadButton.setOnClickListener(new IncomingStopClickListener(this));
    }
}
