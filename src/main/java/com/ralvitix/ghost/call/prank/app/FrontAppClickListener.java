/*
 * Maps a tap on the main screen's bottom grid to a store view intent for the AppItem at that
 * position in the list passed in.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped bottom grid app.
 */
final class FrontAppClickListener implements AdapterView.OnItemClickListener {
    final Fun_Guru_MainActivity activity;
    final ArrayList list;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, a tap on the second cell reads list.get(1) and opens the details page for
        // that item's package name.
        AppItem item = (AppItem) list.get(position);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)));
    }

    FrontAppClickListener(Fun_Guru_MainActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }
}
