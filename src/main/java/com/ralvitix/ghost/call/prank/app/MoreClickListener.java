/*
 * Builds a store search query from the publisher_name string resource and starts it as a view
 * intent from the final screen, showing the store's results for that publisher.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's list of the publisher's apps.
 */
final class MoreClickListener implements View.OnClickListener {
    final Fun_Guru_FinalActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + activity.getString(R.string.publisher_name))));
    }

    MoreClickListener(Fun_Guru_FinalActivity activity) {
        this.activity = activity;
    }
}
