/*
 * Home screen with buttons to set a call and to set a sound, plus a banner and two interstitials,
 * each with its own listener built with this activity. All setup runs in one try block that prints
 * and swallows any exception, so a failure part way leaves the screen partly wired. Back returns
 * to the main screen and finishes this one.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Fun_Guru_HomeActivity extends Activity {
    /**
     * Static reference to the last created instance, set in onCreate.
     */
    static Fun_Guru_HomeActivity currentInstance;
    InterstitialAd firstAd;
    InterstitialAd secondAd;
    Button setCallButton;
    Button setSoundButton;

    /**
     * Requests a fresh ad into secondAd only; no method here reloads firstAd.
     */
    protected final void loadAd() {
        this.secondAd.loadAd(new AdRequest.Builder().build());
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        startActivity(new Intent(this, Fun_Guru_MainActivity.class));
        finish();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fun_guru_homeactivity);
            currentInstance = this;
            AdView adView = (AdView) findViewById(R.id.google_ad_banner);
            adView.loadAd(new AdRequest.Builder().build());
            this.firstAd = new InterstitialAd(this);
            this.firstAd.setAdUnitId(getString(R.string.google_full_id));
            this.firstAd.setAdListener(new HomeCallAdListener(this));
            this.firstAd.loadAd(new AdRequest.Builder().build());
            this.secondAd = new InterstitialAd(this);
            this.secondAd.setAdUnitId(getString(R.string.google_full_id));
            this.secondAd.setAdListener(new HomeSoundAdListener(this));
            this.secondAd.loadAd(new AdRequest.Builder().build());
            this.setCallButton = (Button) findViewById(R.id.ghost_setcall);
            this.setSoundButton = (Button) findViewById(R.id.ghost_setsound);
            this.setCallButton.setOnClickListener(new HomeCallClickListener(this));
            this.setSoundButton.setOnClickListener(new HomeSoundClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
