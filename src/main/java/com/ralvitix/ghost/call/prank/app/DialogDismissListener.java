/*
 * Dialog button handler that closes the AlertDialog given to its constructor. It does this
 * whatever button index arrives in which.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final Activity_Exit activity;

    @Override
	public final void onClick(DialogInterface dialog, int which) {
		alertDialog.dismiss();
	}

    private final AlertDialog alertDialog;

	DialogDismissListener(Activity_Exit activity, AlertDialog alertDialog) {
		super();
		this.activity = activity;
		this.alertDialog = alertDialog;
	}
}
