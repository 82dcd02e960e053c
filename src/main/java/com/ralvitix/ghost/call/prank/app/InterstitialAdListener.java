/*
 * Reacts to the set-calling screen's interstitial ad. Load and load failure are ignored; closing
 * the ad marks the sound list as requested, opens it and starts loading the next ad.
 */
package com.ralvitix.ghost.call.prank.app;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {

    final Fun_Guru_SetCallingActivity activity;

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdClosed() {
        activity.callRequested = true;
        activity.openSoundList();
        activity.loadAd();
    }

    InterstitialAdListener(Fun_Guru_SetCallingActivity activity) {
        this.activity = activity;
    }
}
