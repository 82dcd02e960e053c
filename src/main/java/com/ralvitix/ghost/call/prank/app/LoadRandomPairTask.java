package com.ralvitix.ghost.call.prank.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Fills mainActivity.linkApps with two distinct random picks from frontApps (one if it holds only
 * one), then posts 0 to the main handler, or 99 on any exception.
 */
final class LoadRandomPairTask extends AsyncTask {

    final Fun_Guru_MainActivity mainActivity;

    @Override
    protected final Object doInBackground(Object[] params) {
        return pickRandomItems();
    }

    private Void pickRandomItems() {
        try {
            Fun_Guru_MainActivity.loadFrontApps(mainActivity);

            if (mainActivity.frontApps.size() > 0) {
                Random randomGenerator = new Random();
                mainActivity.linkApps = new ArrayList(2);
                mainActivity.drawnIndices = new ArrayList(2);

                int i = 0;
                // Draws until two distinct indices are collected, or one if frontApps holds only
                // one item.
                while (i < Math.min(2, mainActivity.frontApps.size())) {
                    int randomInt = randomGenerator.nextInt(mainActivity.frontApps.size());

                    // An index is accepted only if it was not drawn before.
                    if (!mainActivity.drawnIndices.contains(randomInt)) {
                        mainActivity.drawnIndices.add(randomInt);
                        AppItem appItem = (AppItem) mainActivity.frontApps.get(randomInt);
                        mainActivity.linkApps.add(appItem);
                        i++;
                    }
                }
            }
            mainActivity.mainHandler.sendMessage(mainActivity.mainHandler.obtainMessage(0));
        } catch (Exception e) {
            mainActivity.mainHandler.sendMessage(mainActivity.mainHandler.obtainMessage(99));
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    LoadRandomPairTask(Fun_Guru_MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

}
