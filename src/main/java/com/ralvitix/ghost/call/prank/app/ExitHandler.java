/*
 * Handles messages for the exit screen on the looper of the thread that created it; message 0
 * shows the pending apps when the list has entries, and any other code is ignored.
 */
package com.ralvitix.ghost.call.prank.app;

import android.os.Handler;
import android.os.Message;

final class ExitHandler extends Handler {

    final Activity_Exit exitActivity;

    ExitHandler(Activity_Exit exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public final void handleMessage(Message message) {

        switch (message.what) {

        case 0:
            if (exitActivity.pendingApps.size() > 0) {
                Activity_Exit.showExitApps(exitActivity, exitActivity.pendingApps);
            }
            break;
        }
    }
}
