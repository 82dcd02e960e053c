/*
 * Builds a plain-text send intent carrying a web store link made from the app's package name and
 * wraps it in a chooser titled "Share via", so the user picks which app shares it.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.view.View;

/**
 * Shares this app's store link through a chooser.
 */
final class ShareClickListener implements View.OnClickListener {
    final Fun_Guru_FinalActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapping in a chooser makes the system ask every time instead of using a remembered
        // default.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    ShareClickListener(Fun_Guru_FinalActivity activity) {
        this.activity = activity;
    }
}
