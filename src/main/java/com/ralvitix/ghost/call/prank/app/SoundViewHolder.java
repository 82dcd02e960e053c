/*
 * Caches one sound-list row's container, play button, title and checkbox, plus its adapter.
 * SoundPlayClickListener swaps the play button's icon, and SoundCheckClickListener checks and tags
 * the checkbox.
 */
package com.ralvitix.ghost.call.prank.app;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SoundViewHolder {
    final SoundListAdapter list;
	public RelativeLayout container;
	public ImageView playButton;
	public TextView title;
	public CheckBox check;

	public SoundViewHolder(SoundListAdapter list) {
		this.list = list;
	}
}
