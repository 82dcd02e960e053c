/*
 * Builds a store details URI from the main screen's own package name and starts it as a view
 * intent, so each click opens this app's listing.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own store page.
 */
final class MainRateClickListener implements View.OnClickListener {
    final Fun_Guru_MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    MainRateClickListener(Fun_Guru_MainActivity activity) {
        this.activity = activity;
    }
}
