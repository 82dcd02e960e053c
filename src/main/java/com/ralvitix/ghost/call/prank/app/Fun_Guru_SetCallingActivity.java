/*
 * Screen where the user picks how long until the fake call arrives and which sound it plays.
 * onCreate wires six delay buttons to listeners that write a number of seconds into the static
 * callDelaySeconds, and wires the save button to SaveClickListener, which schedules the call from
 * that value. The sound button opens the sound list through openSoundList, which acts only after
 * callRequested has been set, either directly or once the interstitial ad is closed. The listeners
 * read the activity's package-private button fields, so those fields are filled before any
 * listener can fire.
 */
package com.ralvitix.ghost.call.prank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Fun_Guru_SetCallingActivity extends Activity {

	/**
	 * Shared across instances; it holds 5 seconds until a preset button or the time picker sets
	 * it.
	 */
	static int callDelaySeconds = 5;
	private Button soundSelectButton;
	/**
	 * Preset delays in seconds, each copied into callDelaySeconds by its click listener; for
	 * example tenMinDelay is 10 * 60 = 600.
	 */
	int fiveSecDelay = 5;
	int tenSecDelay = 10;
	int oneMinDelay = 60;
	int fiveMinDelay = 5 * 60;
	int tenMinDelay = 10 * 60;
	Button saveButton;
	/**
	 * TimeSetHandler writes the custom picker's result here along with callDelaySeconds.
	 */
	public static int lastDelaySeconds;
	/**
	 * Gate for openSoundList. The sound button or a closed interstitial sets it to true, and the
	 * back press resets it.
	 */
	boolean callRequested = false;
	Button fiveSecButton;
	Button tenSecButton;
	Button oneMinButton;
	Button fiveMinButton;
	Button tenMinButton;
	Button customButton;
	/**
	 * Holds the PendingIntent that SaveClickListener last handed to the AlarmManager.
	 */
	PendingIntent alarmIntent;
	InterstitialAd interstitialAd;
	private Animation blinkAnimation;
	/**
	 * Static reference to the most recently created instance, assigned in onCreate.
	 */
	public static Activity activeInstance;
	/**
	 * Receives the custom time picker's result and converts hours and minutes into the delay.
	 */
	TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetHandler(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back returns to the home screen explicitly and finishes this one, so the request flag is
        // cleared first.
        callRequested = false;
        startActivity(new Intent(this.getApplicationContext(), Fun_Guru_HomeActivity.class));
        finish();
    }

    protected final void loadAd() {
        // Called after each ad close, so the next tap on the sound button can show a fresh
        // interstitial.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    protected final void openSoundList() {
        if (callRequested) {
            startActivity(new Intent(this, Fun_Guru_SoundList.class));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The full-screen flag is set before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setContentView(R.layout.fun_guru_setcallactivity);

        ((AdView)this.findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());

        // The interstitial is created and its first load started here; InterstitialAdListener
        // reloads it after every close.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        activeInstance = this;

        saveButton = (Button) this.findViewById(R.id.ghost_save);

		fiveSecButton = (Button) this.findViewById(R.id.ghost_five_sec);
		fiveSecButton.setOnClickListener(new FiveSecClickListener(this));

		tenSecButton = (Button) this.findViewById(R.id.ghost_ten_sec);
		tenSecButton.setOnClickListener(new TenSecClickListener(this));

		oneMinButton = (Button) this.findViewById(R.id.ghost_one_min);
		oneMinButton.setOnClickListener(new OneMinClickListener(this));

		fiveMinButton = (Button) this.findViewById(R.id.ghost_five_min);
		fiveMinButton.setOnClickListener(new FiveMinClickListener(this));

		tenMinButton = (Button) this.findViewById(R.id.ghost_ten_min);
		tenMinButton.setOnClickListener(new TenMinClickListener(this));

		customButton = (Button) this.findViewById(R.id.ghost_custom);
		customButton.setOnClickListener(new CustomTimeClickListener(this));
		soundSelectButton = (Button) this.findViewById(R.id.ghost_sound_select);
		// Fade the buttons in and out repeatedly
		blinkAnimation = new AlphaAnimation(0, 1);
		// Each half-cycle lasts 800 ms and then reverses, so one full fade in and out takes 1.6 s.
		// Both buttons share this single instance and pulse in step.
		blinkAnimation.setDuration(800);
		blinkAnimation.setStartOffset(50);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(Animation.INFINITE);
		soundSelectButton.startAnimation(blinkAnimation);
		saveButton.startAnimation(blinkAnimation);
		soundSelectButton.setOnClickListener(new SoundSelectClickListener(this));

        saveButton.setOnClickListener(new SaveClickListener(this));
	}
}
