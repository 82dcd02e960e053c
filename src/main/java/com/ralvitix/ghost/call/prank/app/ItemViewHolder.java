/*
 * Caches a row's icon and name views so MainItemAdapter can rebind recycled rows.
 */
package com.ralvitix.ghost.call.prank.app;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {

        ImageView icon;

        TextView nameView;
}
