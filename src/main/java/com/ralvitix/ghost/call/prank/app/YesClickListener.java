package com.ralvitix.ghost.call.prank.app;

import android.view.View;

/**
 * Quits the app by closing the exit screen, the last one open.
 */
final class YesClickListener implements View.OnClickListener {
    final Activity_Exit exit;

    @Override
    public final void onClick(View view) {
        // finish() closes only this activity; the app quits only if nothing else of it is open.
        exit.finish();
    }

    YesClickListener(Activity_Exit exit) {
        this.exit = exit;
    }
}
