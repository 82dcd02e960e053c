/*
 * Shows the ghost sounds to pick from. onCreate loads a banner ad, builds nine SoundName entries
 * and binds them through SoundListAdapter in single-choice mode. On back, any sound still held by
 * the adapter's static player is stopped and released before leaving.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Fun_Guru_SoundList extends ListActivity {

	private List soundItems;

	SoundListAdapter adapter;

	private ListView listView;

    @Override
    public void onBackPressed() {
        // The player is static on the adapter and outlives this screen. Stopping, releasing and
        // nulling it here ends a preview on exit, and the adapter starts from null next time.
        if (SoundListAdapter.currentPlayer != null) {
            SoundListAdapter.currentPlayer.stop();
            SoundListAdapter.currentPlayer.release();
            SoundListAdapter.currentPlayer = null;
        }
        super.onBackPressed();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.fun_guru_soundlist);

            ((AdView) this.findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());

			// 17 is only the initial capacity; nine entries are added. Each entry's row position
			// (0 to 8) is what SoundListAdapter compares with the stored SOUND_ID, so reordering
			// changes which sound a saved id means.
			soundItems = new ArrayList(17);

			soundItems.add(new SoundName("Ghost Sound"));
			soundItems.add(new SoundName("Ghost Sound 1"));
			soundItems.add(new SoundName("Ghost Sound 2"));
			soundItems.add(new SoundName("Ghost Sound 3"));
			soundItems.add(new SoundName("Ghost Sound 4"));
			soundItems.add(new SoundName("Ghost Sound 5"));
			soundItems.add(new SoundName("Ghost Sound 6"));
			soundItems.add(new SoundName("Ghost Sound 7"));
			soundItems.add(new SoundName("Ghost Sound 8"));

			listView = getListView();
			listView.setItemsCanFocus(false);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			adapter = new SoundListAdapter(this, soundItems);

			listView.setAdapter(adapter);
		} catch (Exception e) {

			// Any setup exception is printed and swallowed, so the screen can open without a bound
			// list.
			e.printStackTrace();
		}
	}

}
