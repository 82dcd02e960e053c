/*
 * Adapter for the sound list rows. Each row shows a trimmed name, a play icon handled by
 * SoundPlayClickListener and a checkbox handled by SoundCheckClickListener; both listeners get the
 * row position and its SoundViewHolder. Every bind re-reads SOUND_ID and SOUND_NAME from
 * SoundPrefs and checks only the row whose position equals the stored id.
 */
package com.ralvitix.ghost.call.prank.app;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public final class SoundListAdapter extends ArrayAdapter {

	/**
	 * Static so Fun_Guru_SoundList can stop it on back; that screen sets it to null after
	 * releasing it.
	 */
	public static MediaPlayer currentPlayer;

	Context context;

	public LayoutInflater inflater;

	/**
	 * The last bound checkbox whose row matched the stored SOUND_ID.
	 */
	CheckBox selectedCheckBox = null;

	ImageView selectedIcon = null;

	/**
	 * Refreshed from SoundPrefs on every getView and compared with the row position, so ids are
	 * 0-based row indexes.
	 */
	int selectedSoundId;

	String selectedSoundName;

	// flag1 to flag9 tell whether the sound of row 0 to 8 is playing.
	boolean flag1 = false;
	boolean flag2 = false;
	boolean flag3 = false;
	boolean flag4 = false;
	boolean flag5 = false;
	boolean flag6 = false;
	boolean flag7 = false;
	boolean flag8 = false;
	boolean flag9 = false;

	public SoundListAdapter(Context context, final List items) {
		// Resource id 0 is fine here because getView inflates its own layout and never defers to
		// the superclass.
		super(context, 0, items);
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {

		SoundViewHolder holder = null;

		if (convertView == null) {
			holder = new SoundViewHolder(this);

			convertView = this.inflater.inflate(R.layout.sound_item, null);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.sound_item_lay);
			holder.title = (TextView) convertView
					.findViewById(R.id.sound_item_txt_name);
			holder.playButton = (ImageView) convertView
					.findViewById(R.id.sound_item_ghost_media);
			holder.check = (CheckBox) convertView
					.findViewById(R.id.sound_item_chk);

			convertView.setTag(holder);
		} else {
			holder = (SoundViewHolder) convertView.getTag();
		}
		SoundName model = (SoundName) getItem(position);
		String titleTrimmed = model.name.trim();
		// Read for each row, so a selection saved elsewhere shows up the next time rows are bound.
		selectedSoundId = SoundPrefs.getInt("SOUND_ID", context);

		selectedSoundName = SoundPrefs.getString("SOUND_NAME", context);
		holder.title.setText(titleTrimmed);
		// Only the first bound row is taken here; afterwards it is the row last tapped, whose icon a
		// tap on another row resets.
		if (selectedIcon == null) {
			selectedIcon = holder.playButton;
		}
		// A new listener on each bind carries the current position, so a recycled view never acts
		// for its previous row.
		holder.playButton.setOnClickListener(new SoundPlayClickListener(this,position,holder));

		holder.check.setTag(position);

		// For example, a stored id of 3 checks row 3 only. Every other row is unchecked
		// explicitly, because a recycled view may still be checked from the row it showed before.
		if (selectedSoundId == position) {
			holder.check.setChecked(true);
			selectedCheckBox = holder.check;
		} else {
			holder.check.setChecked(false);
		}
		holder.check.setOnClickListener(new SoundCheckClickListener(this,model,holder,position));
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		// The ids are ArrayAdapter's default, which is the row position.
		return true;
	}

}
