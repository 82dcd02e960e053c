package com.ralvitix.ghost.call.prank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The sound list: previews, the chosen sound, and the call that plays it. */
@RunWith(RobolectricTestRunner.class)
public class SoundListTest {
    Fun_Guru_SoundList sounds;
    ListView list;

    @Before
    public void openList() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        sounds = Robolectric.buildActivity(Fun_Guru_SoundList.class).setup().get();
        list = sounds.getListView();
        ShadowLooper.idleMainLooper();
    }

    View row(int position) {
        return list.getChildAt(position);
    }

    int icon(int position) {
        return shadowOf(((ImageView) row(position).findViewById(R.id.sound_item_ghost_media)).getDrawable()).getCreatedFromResId();
    }

    void play(int position) {
        row(position).findViewById(R.id.sound_item_ghost_media).performClick();
    }

    CheckBox check(int position) {
        return row(position).findViewById(R.id.sound_item_chk);
    }

    @Test
    public void listsNineGhostSounds() {
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("Ghost Sound", ((SoundName) list.getAdapter().getItem(0)).name);
        for (int i = 1; i < 9; i++) {
            assertEquals("Ghost Sound " + i, ((SoundName) list.getAdapter().getItem(i)).name);
        }
    }

    @Test
    public void playTogglesThePreviewAndAnotherRowStopsTheFirst() {
        play(1);
        MediaPlayer first = SoundListAdapter.currentPlayer;
        CallChainTest.assertPlaying(first, R.raw.ghost1);
        assertEquals(R.drawable.sound_pause, icon(1));
        play(1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNull(SoundListAdapter.currentPlayer);
        assertEquals(R.drawable.sound_play, icon(1));

        play(1);
        first = SoundListAdapter.currentPlayer;
        play(2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        CallChainTest.assertPlaying(SoundListAdapter.currentPlayer, R.raw.ghost2);
        assertEquals(R.drawable.sound_play, icon(1));
        assertEquals(R.drawable.sound_pause, icon(2));

        // Binding a row, as scrolling does, leaves the playing row's icon to be reset by the next tap.
        list.getAdapter().getView(5, null, list);
        play(4);
        assertEquals(R.drawable.sound_play, icon(2));
        assertEquals(R.drawable.sound_pause, icon(4));
    }

    @Test
    public void checkingARowSavesItAndALaterCallPlaysIt() {
        assertTrue(check(0).isChecked());
        check(3).performClick();
        assertEquals(3, SoundPrefs.getInt("SOUND_ID", sounds));
        assertEquals("Ghost Sound 3", SoundPrefs.getString("SOUND_NAME", sounds));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(i == 3, check(i).isChecked());
        }

        Fun_Guru_IncomingCallActivity call = Robolectric.buildActivity(Fun_Guru_IncomingCallActivity.class).setup().get();
        CallChainTest.assertPlaying(call.mediaPlayer, R.raw.ghost3);
    }

    @Test
    public void backStopsAndReleasesThePreview() {
        play(0);
        MediaPlayer preview = SoundListAdapter.currentPlayer;
        sounds.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preview).getState());
        assertNull(SoundListAdapter.currentPlayer);
        assertTrue(sounds.isFinishing());
    }
}
