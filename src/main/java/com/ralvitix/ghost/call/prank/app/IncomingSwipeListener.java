package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for the answer control on the outgoing screen.
 */
final class IncomingSwipeListener implements View.OnTouchListener {

    final Fun_Guru_OutgoingActivity outgoingActivity;

    IncomingSwipeListener(Fun_Guru_OutgoingActivity outgoingActivity) {
        this.outgoingActivity = outgoingActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        // A press shows the call highlight and hides the end-call one.
        case MotionEvent.ACTION_DOWN: {
            outgoingActivity.callTempButton.setVisibility(View.VISIBLE);
            outgoingActivity.endCallTempButton.setVisibility(View.INVISIBLE);

            break;
        }
        // Any movement, however small, counts as answering: it opens the incoming call screen and
        // stops the ringtone and vibration. The listener is then removed, so later move events
        // open no second screen.
        case MotionEvent.ACTION_MOVE: {
            outgoingActivity.callTempButton.setVisibility(View.VISIBLE);
            outgoingActivity.endCallTempButton.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(outgoingActivity.getApplicationContext(), Fun_Guru_IncomingCallActivity.class);
            outgoingActivity.startActivity(intent);
            outgoingActivity.mediaPlayer.stop();
            outgoingActivity.vibrator.cancel();
            v.setOnTouchListener(null);

            break;
        }
        default: {
            break;
        }
        }

        // Returning true consumes every event, so no click listener on the view runs.
        return true;
    }
}
