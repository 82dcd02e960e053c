/*
 * Play/pause toggle for one row of the sound list. Index 0 to 8 picks one of nine raw sounds
 * (ghost, ghost1 to ghost8) and a matching adapter flag, flag1 to flag9, which is true while that
 * row's sound plays. All rows share one MediaPlayer, the static SoundListAdapter.currentPlayer,
 * and the adapter's selectedIcon, the play button tapped last. Each click first releases the
 * shared player and resets the last tapped icon. It then leaves the row stopped if its flag was
 * set, or else starts the row's sound and shows the pause icon.
 */
package com.ralvitix.ghost.call.prank.app;

import android.media.MediaPlayer;
import android.view.View;

final class SoundPlayClickListener implements View.OnClickListener {
    /**
     * Row index this listener was built for; it chooses the case below, and values outside 0 to 8
     * reach only the default branch.
     */
    private final int index;
    private final SoundViewHolder holder;
    final SoundListAdapter list;

    @Override
	public final void onClick(View view) {
        // Every case repeats case 0's steps with its own flag and sound. Trace: row 2 is playing
        // (flag3 true) and row 0 is tapped. The first block clears flag3, releases the player and
        // turns row 2's icon back to play; flag1 is false, so ghost starts and flag1 becomes true.
        // Tapping row 0 again keeps flag1 through the first block, so the row is left stopped and
        // flag1 is cleared.
        switch (index) {
            case 0:
                // selectedIcon is null only before the first row is bound; after a click it holds
                // the last row tapped, whose icon is reset to play.
                if (list.selectedIcon != null) {
                    // Every flag except this row's own is cleared, so at most one flag is true
                    // after the click. flag1 is kept because the check below reads it to choose
                    // between stop and start.
                    list.flag2 = false;
                    list.flag3 = false;
                    list.flag4 = false;
                    list.flag5 = false;
                    list.flag6 = false;
                    list.flag7 = false;
                    list.flag8 = false;
                    list.flag9 = false;
                    // Releases whatever is playing, even this row's own sound, before the old icon
                    // goes back to play.
                    stopPlayer();
                    list.selectedIcon.setImageResource(R.drawable.sound_play);
                }
                // flag1 true means this row was the one playing. Its sound was already released
                // above, so this branch only restores the play icon and records the row as
                // selected.
                if (list.flag1) {
                    stopPlayer();
                    holder.playButton.setImageResource(R.drawable.sound_play);
                    list.selectedIcon = holder.playButton;
                    list.flag1 = false;
                } else {
                    // Does nothing if the block above already ran, since the player is then null.
                    // It releases any earlier player when selectedIcon is still null.
                    stopPlayer();
                    // MediaPlayer.create prepares the raw resource before returning, so start can
                    // follow at once. The player goes into the shared static field so the next
                    // click or stopPlayer can release it.
                    list.currentPlayer = MediaPlayer.create(list.context,
                            R.raw.ghost);
                    list.currentPlayer.start();
                    // The icon mirrors the flag: pause while playing, play when stopped.
                    holder.playButton.setImageResource(R.drawable.sound_pause);
                    list.selectedIcon = holder.playButton;
                    // Marks this row as playing, so a second tap on it takes the stop branch.
                    list.flag1 = true;
                }
                break;
            // Second row: same steps as case 0, with flag2 and ghost1.
            case 1:
                if (list.selectedIcon != null) {
                    list.flag1 = false;
                    list.flag3 = false;
                    list.flag4 = false;
                    list.flag5 = false;
                    list.flag6 = false;
                    list.flag7 = false;
                    list.flag8 = false;
                    list.flag9 = false;
                    stopPlayer();
                    list.selectedIcon.setImageResource(R.drawable.sound_play);
                }
                if (list.flag2) {
                    stopPlayer();
                    holder.playButton.setImageResource(R.drawable.sound_play);
                    list.selectedIcon = holder.playButton;
                    list.flag2 = false;
                } else {
                    stopPlayer();
                    list.currentPlayer = MediaPlayer.create(list.context,
                            R.raw.ghost1);
                    list.currentPlayer.start();
                    holder.playButton.setImageResource(R.drawable.sound_pause);
                    list.selectedIcon = holder.playButton;
                    list.flag2 = true;
                }
                break;
            // Third row: flag3 and ghost2.
            case 2:
                if (list.selectedIcon != null) {
                    list.flag1 = false;
                    list.flag2 = false;
                    list.flag4 = false;
                    list.flag5 = false;
                    list.flag6 = false;
                    list.flag7 = false;
                    list.flag8 = false;
                    list.flag9 = false;
                    stopPlayer();
                    list.selectedIcon.setImageResource(R.drawable.sound_play);
                }
                if (list.flag3) {
                    stopPlayer();
                    holder.playButton.setImageResource(R.drawable.sound_play);
                    list.selectedIcon = holder.playButton;
                    list.flag3 = false;
                } else {
                    stopPlayer();
                    list.currentPlayer = MediaPlayer.create(list.context,
                            R.raw.ghost2);
                    list.currentPlayer.start();
                    holder.playButton.setImageResource(R.drawable.sound_pause);
                    list.selectedIcon = holder.playButton;
                    list.flag3 = true;
                }
                break;
            // Fourth row: flag4 and ghost3.
            case 3:
                if (list.selectedIcon != null) {
                    list.flag1 = false;
                    list.flag2 = false;
                    list.flag3 = false;
                    list.flag5 = false;
                    list.flag6 = false;
                    list.flag7 = false;
                    list.flag8 = false;
                    list.flag9 = false;
                    stopPlayer();
                    list.selectedIcon.setImageResource(R.drawable.sound_play);
                }
                if (list.flag4) {
                    stopPlayer();
                    holder.playButton.setImageResource(R.drawable.sound_play);
                    list.selectedIcon = holder.playButton;
                    list.flag4 = false;
                } else {
                    stopPlayer();
                    list.currentPlayer = MediaPlayer.create(list.context,
                            R.raw.ghost3);
                    list.currentPlayer.start();
                    holder.playButton.setImageResource(R.drawable.sound_pause);
                    list.selectedIcon = holder.playButton;
                    list.flag4 = true;
                }
                break;
            // Fifth row: flag5 and ghost4.
            case 4:
                if (list.selectedIcon != null) {
                    list.flag1 = false;
                    list.flag2 = false;
                    list.flag3 = false;
                    list.flag4 = false;
                    list.flag6 = false;
                    list.flag7 = false;
                    list.flag8 = false;
                    list.flag9 = false;
                    stopPlayer();
                    list.selectedIcon.setImageResource(R.drawable.sound_play);
                }
                if (list.flag5) {
                    stopPlayer();
                    holder.playButton.setImageResource(R.drawable.sound_play);
                    list.selectedIcon = holder.playButton;
                    list.flag5 = false;
                } else {
                    stopPlayer();
                    list.currentPlayer = MediaPlayer.create(list.context,
                            R.raw.ghost4);
                    list.currentPlayer.start();
                    holder.playButton.setImageResource(R.drawable.sound_pause);
                    list.selectedIcon = holder.playButton;
                    list.flag5 = true;
                }
                break;
            // Sixth row: flag6 and ghost5. From this case on, the start branch makes no stopPlayer
            // call of its own.
            case 5:
                if (list.selectedIcon != null) {
                    list.flag1 = false;
                    list.flag2 = false;
                    list.flag3 = false;
                    list.flag4 = false;
                    list.flag5 = false;
                    list.flag7 = false;
                    list.flag8 = false;
                    list.flag9 = false;
                    stopPlayer();
                    list.selectedIcon.setImageResource(R.drawable.sound_play);
                }
                if (list.flag6) {
                    stopPlayer();
                    holder.playButton.setImageResource(R.drawable.sound_play);
                    list.selectedIcon = holder.playButton;
                    list.flag6 = false;
                } else {
                    // Here only the block above releases an earlier player, and only when
                    // selectedIcon is set; currentPlayer is then replaced directly.
                    list.currentPlayer = MediaPlayer.create(list.context,
                            R.raw.ghost5);
                    list.currentPlayer.start();
                    holder.playButton.setImageResource(R.drawable.sound_pause);
                    list.selectedIcon = holder.playButton;
                    list.flag6 = true;
                }
                break;
            // Seventh row: flag7 and ghost6, with the start branch as in case 5.
            case 6:
                if (list.selectedIcon != null) {
                    list.flag1 = false;
                    list.flag2 = false;
                    list.flag3 = false;
                    list.flag4 = false;
                    list.flag5 = false;
                    list.flag6 = false;
                    list.flag8 = false;
                    list.flag9 = false;
                    stopPlayer();
                    list.selectedIcon.setImageResource(R.drawable.sound_play);
                }
                if (list.flag7) {
                    stopPlayer();
                    holder.playButton.setImageResource(R.drawable.sound_play);
                    list.selectedIcon = holder.playButton;
                    list.flag7 = false;
                } else {
                    list.currentPlayer = MediaPlayer.create(list.context,
                            R.raw.ghost6);
                    list.currentPlayer.start();
                    holder.playButton.setImageResource(R.drawable.sound_pause);
                    list.selectedIcon = holder.playButton;
                    list.flag7 = true;
                }
                break;
            // Eighth row: flag8 and ghost7.
            case 7:
                if (list.selectedIcon != null) {
                    list.flag1 = false;
                    list.flag2 = false;
                    list.flag3 = false;
                    list.flag4 = false;
                    list.flag5 = false;
                    list.flag6 = false;
                    list.flag7 = false;
                    list.flag9 = false;
                    stopPlayer();
                    list.selectedIcon.setImageResource(R.drawable.sound_play);
                }
                if (list.flag8) {
                    stopPlayer();
                    holder.playButton.setImageResource(R.drawable.sound_play);
                    list.selectedIcon = holder.playButton;
                    list.flag8 = false;
                } else {
                    list.currentPlayer = MediaPlayer.create(list.context,
                            R.raw.ghost7);
                    list.currentPlayer.start();
                    holder.playButton.setImageResource(R.drawable.sound_pause);
                    list.selectedIcon = holder.playButton;
                    list.flag8 = true;
                }
                break;
            // Ninth and last row: flag9 and ghost8.
            case 8:
                if (list.selectedIcon != null) {
                    list.flag1 = false;
                    list.flag2 = false;
                    list.flag3 = false;
                    list.flag4 = false;
                    list.flag5 = false;
                    list.flag6 = false;
                    list.flag7 = false;
                    list.flag8 = false;
                    stopPlayer();
                    list.selectedIcon.setImageResource(R.drawable.sound_play);
                }
                if (list.flag9) {
                    stopPlayer();
                    holder.playButton.setImageResource(R.drawable.sound_play);
                    list.selectedIcon = holder.playButton;
                    list.flag9 = false;
                } else {
                    list.currentPlayer = MediaPlayer.create(list.context,
                            R.raw.ghost8);
                    list.currentPlayer.start();
                    holder.playButton.setImageResource(R.drawable.sound_pause);
                    list.selectedIcon = holder.playButton;
                    list.flag9 = true;
                }
                break;
            // Unlike stopPlayer, this only stops the shared player: it is not released or set to
            // null, and no flag or icon changes.
            default:
                list.currentPlayer.stop();
                break;

        }
    }

    /**
     * Each row gets its own listener with its index and holder. The adapter reference gives access
     * to the flags, selectedIcon and context.
     */
    SoundPlayClickListener(SoundListAdapter list, int index,
                           SoundViewHolder holder) {
        super();
        this.list = list;
        this.index = index;
        this.holder = holder;
    }

    /**
     * Stops, releases and nulls the static shared player. Nulling makes repeat calls do nothing
     * and keeps a released player from being used again. The method is static because it touches
     * only the static field.
     */
    private static void stopPlayer() {
        if (SoundListAdapter.currentPlayer != null) {
            SoundListAdapter.currentPlayer.stop();
            SoundListAdapter.currentPlayer.release();
            SoundListAdapter.currentPlayer = null;
        }
    }
}
