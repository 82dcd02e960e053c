/*
 * Checkbox handler for the sound list that makes the tapped row the chosen sound. It reloads the
 * saved SOUND_ID and SOUND_NAME into the adapter and unchecks the previously selected box if it
 * differs from this one. It then saves this row's id and trimmed name through SoundPrefs. The
 * adapter's selectedCheckBox tracks the single selected box across rows.
 */
package com.ralvitix.ghost.call.prank.app;

import android.view.View;
import android.widget.CheckBox;

final class SoundCheckClickListener implements View.OnClickListener {
    private final SoundName soundInfo;

    private final SoundViewHolder holder;
    final SoundListAdapter list;

    private final int soundId;

    @Override
	public final void onClick(View view) {
		list.selectedSoundId = SoundPrefs.getInt
                ("SOUND_ID", list.context);
		list.selectedSoundName = SoundPrefs.getString
                ("SOUND_NAME", list.context);

        String soundname = soundInfo.name.trim();
        CheckBox checkBox = holder.check;
        if (list.selectedCheckBox != null) {
            if (checkBox == list.selectedCheckBox) {
                list.selectedCheckBox = holder.check;
            } else {
                list.selectedCheckBox.setChecked(false);
                holder.check.setChecked(true);
            }
        }
        // Both branches save this row and mark its box as selected; only the else branch, where
        // the saved id differed, also checks the box. Example: saved id 3, tap row 5: the box is
        // checked and 5 is stored.
        if (list.selectedSoundId == soundId) {
            list.selectedCheckBox = checkBox;
            SoundPrefs.putInt("SOUND_ID",
                    soundId, list.context);
            SoundPrefs.putString("SOUND_NAME",
                    soundname, list.context);
        } else {
            holder.check.setChecked(true);
            list.selectedCheckBox = checkBox;
            SoundPrefs.putInt("SOUND_ID",
                    soundId, list.context);
            SoundPrefs.putString("SOUND_NAME",
                    soundname, list.context);
        }
        checkBox.setTag(soundId);
    }

    SoundCheckClickListener(SoundListAdapter list, SoundName soundInfo,
                            SoundViewHolder holder, int soundId) {
        super();
        this.list = list;
        this.soundInfo = soundInfo;
        this.holder = holder;
        this.soundId = soundId;
    }
}
