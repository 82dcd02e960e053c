/*
 * Message handler for Fun_Guru_MainActivity. A message with what 0 shows the front apps from
 * linkApps, and what 1 shows the gift app from giftApps, each only if its list is non-empty. Any
 * other code is ignored.
 */
package com.ralvitix.ghost.call.prank.app;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
	final Fun_Guru_MainActivity activity;

    @Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 0:
			if (activity.linkApps.size() > 0) {
                Fun_Guru_MainActivity.showFrontApps(activity, activity.linkApps);
			}
			break;
		case 1:
			if (activity.giftApps.size() > 0) {
                Fun_Guru_MainActivity.showGiftApp(activity, activity.giftApps);
			}
			break;
		}
	}

	MainHandler(Fun_Guru_MainActivity activity) {
		super();
		this.activity = activity;
	}
}
