/*
 * Turns a tap on a row of the exit screen's list into a store view intent for that row's app,
 * started from the exit screen.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped exit list app.
 */
final class ExitAppClickListener implements AdapterView.OnItemClickListener {
    final Activity_Exit exit;
    final ArrayList list;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the list given at construction, so it must hold AppItem objects in
        // row order; a position past its end throws.
        AppItem item = (AppItem) list.get(position);
        exit.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)));
    }

    ExitAppClickListener(Activity_Exit exit, ArrayList list) {
        this.exit = exit;
        this.list = list;
    }
}
