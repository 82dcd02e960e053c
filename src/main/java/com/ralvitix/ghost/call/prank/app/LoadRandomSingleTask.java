/*
 * Runs on a background thread and replaces fields of the activity directly, then hands the outcome
 * to whichever thread mainHandler belongs to. The draw happens only after loadStaticApps has
 * filled staticApps. When that list is empty, giftApps and drawnIndices keep their earlier values
 * and message 1 is still sent.
 */
package com.ralvitix.ghost.call.prank.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Picks one random item from staticApps into giftApps, then posts 1 to the main handler, or 99 on
 * any exception.
 */
final class LoadRandomSingleTask extends AsyncTask {

    /**
     * The activity whose staticApps is read and whose giftApps and drawnIndices are replaced.
     */
    final Fun_Guru_MainActivity mainActivity;

    @Override
    protected final Object doInBackground(Object[] params) {
        return pickRandomItem();
    }

    private Void pickRandomItem() {
        try {
            Fun_Guru_MainActivity.loadStaticApps(mainActivity);

            // nextInt throws for a bound of 0, so this check also keeps an empty list from being
            // reported as 99.
            if (mainActivity.staticApps.size() > 0) {
                Random randomGenerator = new Random();
                mainActivity.giftApps = new ArrayList(1);
                // drawnIndices is also rewritten by LoadRandomPairTask; here it gets a fresh list,
                // so no earlier draw can block this one.
                mainActivity.drawnIndices = new ArrayList(1);

                int i = 0;
                while (i <= 0) {
                    int randomInt = randomGenerator.nextInt(mainActivity.staticApps.size());

                    // The list starts empty, so the first draw is always taken.
                    if (!mainActivity.drawnIndices.contains(randomInt)) {
                        mainActivity.drawnIndices.add(randomInt);
                        AppItem appItem = (AppItem) mainActivity.staticApps.get(randomInt);
                        mainActivity.giftApps.add(appItem);
                        i++;
                    }
                }
            }
            // Also sent when staticApps was empty, in which case giftApps still holds whatever it
            // had before.
            mainActivity.mainHandler.sendMessage(mainActivity.mainHandler.obtainMessage(1));
        } catch (Exception e) {
            // Any exception, including one thrown inside loadStaticApps, is reported as 99 instead
            // of 1.
            mainActivity.mainHandler.sendMessage(mainActivity.mainHandler.obtainMessage(99));
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    LoadRandomSingleTask(Fun_Guru_MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

}
