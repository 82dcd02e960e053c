/*
 * Caches the icon, name and rating views of one exit-list row, so AppListAdapter skips
 * findViewById when a view is reused.
 */
package com.ralvitix.ghost.call.prank.app;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
	ImageView icon;
	TextView name;
	TextView rating;
}
