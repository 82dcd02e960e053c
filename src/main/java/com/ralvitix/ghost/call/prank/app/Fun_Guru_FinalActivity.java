/*
 * Final screen after a prank call, with a banner ad, an interstitial and four buttons. Each button
 * listener and the ad listener is built with this activity. Back shows the interstitial if it has
 * loaded, and otherwise opens the exit screen and finishes this one.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Fun_Guru_FinalActivity extends Activity {
    /**
     * Static reference set in onCreate to the most recently created instance.
     */
    public static Activity currentActivity;
    Button moreButton;
    Button tryAgainButton;
    Button rateButton;
    Button shareButton;
    InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // This activity is left open while the ad is shown. Only when no ad has loaded does back
        // go straight to the exit screen.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(getApplicationContext(), Activity_Exit.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fun_guru_finalactivity);
        currentActivity = this;
        ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new FinalAdListener(this));
        // Loading starts at creation, so the ad can be ready by the time back is pressed.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        tryAgainButton = (Button) findViewById(R.id.ghost_try_again_final);
        rateButton = (Button) findViewById(R.id.ghost_rate_final);
        shareButton = (Button) findViewById(R.id.ghost_share_final);
        moreButton = (Button) findViewById(R.id.ghost_more_final);
        tryAgainButton.setOnClickListener(new FinalToHomeClickListener(this));
        rateButton.setOnClickListener(new FinalRateClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
    }
}
