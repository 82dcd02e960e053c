/*
 * Background task that loads the exit-screen app list and fills pendingApps with those apps in
 * random order. It then reports to the activity's handler: message 0 after the shuffle, or 99 if
 * any exception is thrown.
 */
package com.ralvitix.ghost.call.prank.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

final class ShuffleTask extends AsyncTask<Void, Void, Void> {
	final Activity_Exit activity;


	protected final Void doInBackground(Void[] voids) {
		return shuffleItems();
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	private Void shuffleItems() {
		int next;
		try {
            Activity_Exit.loadExitApps(activity);
			if (activity.apps.size() > 0) {
				Random random = new Random();
                activity.pendingApps = new ArrayList(activity.apps
						.size());
                activity.drawnIndices = new ArrayList(activity.apps
						.size());
                // Rejection sampling: a random index already in drawnIndices is drawn again
                // without advancing i, so each index is used exactly once. With 3 apps, the draws
                // 2, 2, 0, 1 give pendingApps [apps[2], apps[0], apps[1]].
                for (int i = 0; i < activity.apps.size();) {
					next = random.nextInt(activity.apps.size());
					if (activity.drawnIndices.contains(next)) {
						continue;
					}
                    activity.drawnIndices.add(next);
					AppItem appItem = (AppItem) activity.apps
							.get(next);
                    activity.pendingApps.add(appItem);
					i++;
				}
			}
            // Message 0 is also sent when apps is empty, and then pendingApps keeps its earlier
            // value.
            activity.handler.sendMessage(activity.handler
                    .obtainMessage(0));
		} catch (Exception exception) {
            activity.handler.sendMessage(activity.handler
                    .obtainMessage(99));
		}
		return null;
	}

	ShuffleTask(Activity_Exit activity) {
		super();
		this.activity = activity;
	}
}
