package com.ralvitix.ghost.call.prank.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen: shows the splash image for three seconds, then opens the home screen.
 */
public class Fun_Guru_SplashActivity extends Activity {

    /**
     * finish() removes the splash from the back stack, so Back from home does not return to it.
     */
    void startHomeActivity() {
        startActivity(new Intent(this, Fun_Guru_HomeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fun_guru_splash);
        // The task is posted on the main looper and runs after 3000 ms; AppStart idles three
        // seconds for this.
        new Handler().postDelayed(new SplashTask(this), 3000L);
    }
}
