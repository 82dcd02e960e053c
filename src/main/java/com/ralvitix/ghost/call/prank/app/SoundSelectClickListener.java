/*
 * Opens the sound list from the set-calling screen. If the interstitial has loaded it is shown
 * first, and InterstitialAdListener opens the list when it closes; otherwise the list opens at
 * once.
 */
package com.ralvitix.ghost.call.prank.app;

import android.view.View;

final class SoundSelectClickListener implements View.OnClickListener {

    final Fun_Guru_SetCallingActivity activity;

    @Override
    public final void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.callRequested = true;
            activity.openSoundList();
        }
    }

    SoundSelectClickListener(Fun_Guru_SetCallingActivity activity) {

        this.activity = activity;
    }
}
