/*
 * Opens, on each click, the store details page of whichever AppItem sits at index 0 of the list
 * given at construction; the clicked view is ignored.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the store page of the gift app, the first of the list.
 */
final class GiftClickListener implements View.OnClickListener {
    final Fun_Guru_MainActivity activity;
    final ArrayList list;

    @Override
    public final void onClick(View view) {
        // Index 0 is fixed, so the target changes only when the list's first element does.
        AppItem item = (AppItem) list.get(0);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)));
    }

    GiftClickListener(Fun_Guru_MainActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }
}
