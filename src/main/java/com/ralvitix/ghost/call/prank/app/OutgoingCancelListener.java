/*
 * Touch handler for the end-call control of the fake call screen. A press shows the end-call
 * highlight and hides the call one; the first move event also cancels the vibration and finishes
 * the activity. Returning true claims every event for this view, so no click is delivered.
 */
package com.ralvitix.ghost.call.prank.app;

import android.view.MotionEvent;
import android.view.View;

final class OutgoingCancelListener implements View.OnTouchListener {

    final Fun_Guru_OutgoingActivity outgoingActivity;

    OutgoingCancelListener(Fun_Guru_OutgoingActivity outgoingActivity) {
        this.outgoingActivity = outgoingActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            outgoingActivity.endCallTempButton.setVisibility(View.VISIBLE);
            outgoingActivity.callTempButton.setVisibility(View.INVISIBLE);

            break;
        }
        // Any movement, however small, counts as rejecting the call.
        case MotionEvent.ACTION_MOVE: {
            outgoingActivity.endCallTempButton.setVisibility(View.VISIBLE);
            outgoingActivity.callTempButton.setVisibility(View.INVISIBLE);
            outgoingActivity.vibrator.cancel();
            outgoingActivity.finish();
            break;
        }
        default: {
            break;
        }
        }

        return true;
    }
}
