/*
 * Drives the prank call under Robolectric from choosing a delay, through the alarm and the service
 * it fires, to the ringing and answered screens. Each test builds its own screens with
 * Robolectric.buildActivity and reads results through shadows: drawable resource ids, scheduled
 * alarms, started intents, media player state, vibrator pattern and keyguard lock state. The
 * helpers give clicks, drags and picked times the same shape in every test. The set-up step
 * registers every media source before any screen creates its player.
 */
package com.ralvitix.ghost.call.prank.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The prank call from the set-call screen through the ringing and call screens. */
@RunWith(RobolectricTestRunner.class)
public class CallChainTest {
    /**
     * The running test application; alarms, services and started activities are read from its
     * shadow.
     */
    Application app;

    /**
     * Runs before each test, so any sound a screen sets is known to the shadow player, with a
     * 60000 ms duration and no preparation delay.
     */
    @Before
    public void knowAllMedia() {
        app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Passes only if the player was loaded from that raw resource and is in the STARTED state.
     */
    static void assertPlaying(MediaPlayer player, int rawId) {
        assertEquals(rawId, shadowOf(player).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    /**
     * Returns the resource id a view's background drawable was created from, which is how pressed
     * and plain images are told apart.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Sends a press at x 10 then a move to x 60 on the same row, a 50 pixel horizontal drag, which
     * is what the ringing screen's buttons react to.
     */
    static void drag(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 10, 0));
    }

    /**
     * True while the keyguard lock is enabled; false means the screen has disabled the lock
     * screen.
     */
    static boolean keyguardEnabled(KeyguardManager.KeyguardLock lock) {
        return Shadow.<ShadowKeyguardManager.ShadowKeyguardLock>extract(lock).isEnabled();
    }

    /**
     * Opens the custom delay dialog, sets the picker to the given hours and minutes and presses
     * its positive button, just as a user confirming a time would.
     */
    static void pickCustomTime(Fun_Guru_SetCallingActivity screen, int hours, int minutes) {
        screen.findViewById(R.id.ghost_custom).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hours, minutes);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The ids, plain and pressed arrays line up by index, one entry per delay button.
     */
    @Test
    public void delayButtonsSetTheDelayAndShowOnlyTheirOwnPressedImage() {
        Fun_Guru_SetCallingActivity screen = Robolectric.buildActivity(Fun_Guru_SetCallingActivity.class).setup().get();
        int[] ids = {R.id.ghost_five_sec, R.id.ghost_ten_sec, R.id.ghost_one_min, R.id.ghost_five_min, R.id.ghost_ten_min, R.id.ghost_custom};
        int[] plain = {R.drawable.sec_5, R.drawable.sec_10, R.drawable.min_1, R.drawable.min_5, R.drawable.min_10, R.drawable.custom};
        int[] pressed = {R.drawable.sec_5_press, R.drawable.sec_10_press, R.drawable.min_1_press, R.drawable.min_5_press, R.drawable.min_10_press, R.drawable.custom_press};
        // Only five fixed delays exist, so the loop covers the first five buttons and the custom
        // button is tested after it.
        int[] delays = {5, 10, 60, 300, 600};
        // Save stays hidden until some delay has been chosen.
        assertEquals(View.INVISIBLE, screen.saveButton.getVisibility());
        for (int chosen = 0; chosen < delays.length; chosen++) {
            screen.findViewById(ids[chosen]).performClick();
            assertEquals(delays[chosen], Fun_Guru_SetCallingActivity.callDelaySeconds);
            for (int i = 0; i < ids.length; i++) {
                // Exactly the chosen button shows its pressed image; every other one goes back to
                // its plain image.
                assertEquals(i == chosen ? pressed[i] : plain[i], background(screen.findViewById(ids[i])));
            }
            assertEquals(View.VISIBLE, screen.saveButton.getVisibility());
        }

        // A custom pick counts as hours and minutes of delay: (1 × 60 + 30) × 60 = 5400 seconds.
        pickCustomTime(screen, 1, 30);
        assertEquals(5400, Fun_Guru_SetCallingActivity.callDelaySeconds);
        assertEquals(R.drawable.custom_press, background(screen.findViewById(R.id.ghost_custom)));
        // Picking a custom time also resets the fixed buttons, as the five-second image shows.
        assertEquals(R.drawable.sec_5, background(screen.findViewById(R.id.ghost_five_sec)));
    }

    @Test
    public void saveSchedulesTheCallServiceAndClosesSetCallAndHome() {
        // The home screen is built first so the test can see that saving closes it too.
        Fun_Guru_HomeActivity home = Robolectric.buildActivity(Fun_Guru_HomeActivity.class).setup().get();
        Fun_Guru_SetCallingActivity screen = Robolectric.buildActivity(Fun_Guru_SetCallingActivity.class).setup().get();
        screen.findViewById(R.id.ghost_ten_sec).performClick();
        // The current time is taken before the click, which bounds the alarm's trigger time from
        // below.
        long before = System.currentTimeMillis();
        screen.saveButton.performClick();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // A ten-second delay must trigger between 10000 ms after the earlier time and 10000 ms
        // after now, allowing for time spent inside the click.
        assertTrue(alarm.getTriggerAtMs() >= before + 10000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 10000);
        // The pending intent must start a service, not an activity, and carry the delay in seconds
        // under "time".
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        Intent service = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(Fun_Guru_CallAlarmService.class.getName(), service.getComponent().getClassName());
        assertEquals(10, service.getIntExtra("time", -1));
        assertEquals("You will receive a call in 10 secs", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void saveWithZeroDelaySchedulesNothingAndStays() {
        Fun_Guru_SetCallingActivity screen = Robolectric.buildActivity(Fun_Guru_SetCallingActivity.class).setup().get();
        // A custom pick of 0 hours 0 minutes gives a zero delay, which the save must refuse.
        pickCustomTime(screen, 0, 0);
        screen.saveButton.performClick();
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void callServiceCountsDownThenOpensTheRingingScreen() {
        // A five-second countdown handed to the service the way the alarm hands it.
        Intent intent = new Intent(app, Fun_Guru_CallAlarmService.class).putExtra("time", 5);
        Robolectric.buildService(Fun_Guru_CallAlarmService.class, intent).create().startCommand(0, 1);
        // Nothing opens until the main looper is allowed to run.
        assertNull(shadowOf(app).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
        Intent ringing = shadowOf(app).getNextStartedActivity();
        assertEquals(Fun_Guru_OutgoingActivity.class.getName(), ringing.getComponent().getClassName());
        // The service has no activity task of its own, so Android requires NEW_TASK for it to open
        // a screen.
        assertTrue((ringing.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A sticky restart after the process was killed hands in no intent.
        Robolectric.buildService(Fun_Guru_CallAlarmService.class).create().get().onStartCommand(null, Service.START_FLAG_RETRY, 2);
        // The null intent must be tolerated: the service neither crashes nor opens a ringing
        // screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void ringingScreenRingsAndVibratesUntilAnswered() {
        Fun_Guru_OutgoingActivity ringing = Robolectric.buildActivity(Fun_Guru_OutgoingActivity.class).setup().get();
        // The ringtone starts as soon as the screen is set up, without any touch.
        assertPlaying(ringing.mediaPlayer, R.raw.incoming_call);
        assertTrue(shadowOf(ringing.vibrator).isVibrating());
        // The pattern waits 0 ms, vibrates 200 ms and pauses 500 ms; a repeat index of 0 loops it
        // from the start until cancelled.
        assertArrayEquals(new long[] {0, 200, 500}, shadowOf(ringing.vibrator).getPattern());
        assertEquals(0, shadowOf(ringing.vibrator).getRepeat());

        // Dragging the answer button opens the call screen and silences both sound and vibration.
        drag(ringing.callButton);
        assertEquals(Fun_Guru_IncomingCallActivity.class.getName(),
                shadowOf(ringing).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(ringing.mediaPlayer).getState());
        assertFalse(shadowOf(ringing.vibrator).isVibrating());
        // A further move on the same button must not open a second call screen.
        ringing.callButton.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 90, 10, 0));
        assertNull(shadowOf(ringing).getNextStartedActivity());
    }

    @Test
    public void callScreensGiveBackTheLockScreenAndWakeLockAndKeepOneSound() {
        ActivityController<Fun_Guru_OutgoingActivity> ringing = Robolectric.buildActivity(Fun_Guru_OutgoingActivity.class).setup();
        // While ringing, the screen holds a wake lock and has the lock screen disabled.
        assertTrue(ringing.get().wakeLock.isHeld());
        assertFalse(keyguardEnabled(ringing.get().keyguardLock));
        // Taking the screen through its whole teardown must give both back.
        ringing.pause().stop().destroy();
        assertFalse(ringing.get().wakeLock.isHeld());
        assertTrue(keyguardEnabled(ringing.get().keyguardLock));

        ActivityController<Fun_Guru_IncomingCallActivity> call = Robolectric.buildActivity(Fun_Guru_IncomingCallActivity.class).setup();
        MediaPlayer sound = call.get().mediaPlayer;
        assertFalse(keyguardEnabled(call.get().keyguardLock));
        // Pausing the call screen releases its wake lock; resuming takes it again.
        call.pause();
        assertFalse(call.get().wakeLock.isHeld());
        call.stop().restart().start().resume();
        assertTrue(call.get().wakeLock.isHeld());
        // Stopping and restarting keeps the same player still playing, so returning to the screen
        // never starts a second sound.
        assertEquals(sound, call.get().mediaPlayer);
        assertPlaying(sound, R.raw.ghost);
        call.pause().stop().destroy();
        assertTrue(keyguardEnabled(call.get().keyguardLock));
    }

    @Test
    public void draggingEndStopsTheVibrationAndClosesTheRingingScreen() {
        Fun_Guru_OutgoingActivity ringing = Robolectric.buildActivity(Fun_Guru_OutgoingActivity.class).setup().get();
        // Ending also works by drag, and it closes the ringing screen without opening the call
        // screen.
        drag(ringing.endCallButton);
        assertFalse(shadowOf(ringing.vibrator).isVibrating());
        assertTrue(ringing.isFinishing());
    }

    @Test
    public void callScreenLoopsTheSoundUntilKeypadEndsIt() {
        Fun_Guru_IncomingCallActivity call = Robolectric.buildActivity(Fun_Guru_IncomingCallActivity.class).setup().get();
        assertPlaying(call.mediaPlayer, R.raw.ghost);
        assertTrue(call.mediaPlayer.isLooping());
        Chronometer timer = call.callTimer;
        // The chronometer's started state is private, so it is read by reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(timer, "mStarted"));

        // The service is listed as running so the keypad's stop path finds it to stop.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, Fun_Guru_CallAlarmService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        // The keypad ends the call: the timer stops, the sound stops, the service is stopped, the
        // final screen opens and the call screen finishes.
        call.findViewById(R.id.answer_screen_keypad).performClick();

        assertFalse(ReflectionHelpers.<Boolean>getField(timer, "mStarted"));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(call.mediaPlayer).getState());
        assertEquals(Fun_Guru_CallAlarmService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(Fun_Guru_FinalActivity.class.getName(),
                shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        assertTrue(call.isFinishing());
    }
}
