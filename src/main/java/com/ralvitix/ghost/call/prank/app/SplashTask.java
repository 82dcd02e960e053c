/*
 * Runnable whose run method calls the splash activity's startHomeActivity, so that step can be
 * scheduled anywhere a Runnable is accepted.
 */
package com.ralvitix.ghost.call.prank.app;

final class SplashTask implements Runnable {
    final Fun_Guru_SplashActivity activity;

    @Override
	public final void run() {
        activity.startHomeActivity();
    }

    SplashTask(Fun_Guru_SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
