/*
 * Walks the buttons, back keys, store links and closed interstitials of each screen, checking
 * which screen or intent comes next and whether the current screen finishes. Every test runs
 * offline so no screen fetches its app lists. The helpers open a screen through its full setup and
 * read the next started intent, which the shadow hands out once, in the order started.
 * Interstitials are swapped for a subclass that counts loads, so reloading an ad after it closes
 * can be checked without a network.
 */
package com.ralvitix.ghost.call.prank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Buttons, back keys, store links and the interstitial paths between the screens. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The store details URI for this app's own package, expected from both rate buttons.
     */
    static final String STORE_PAGE = "market://details?id=com.ralvitix.ghost.call.prank.app";

    @Before
    public void offline() {
        MoreAppsTest.goOffline();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Intent next(Activity from) {
        // Removes the intent from the shadow's queue, so consecutive calls see consecutive starts.
        return shadowOf(from).getNextStartedActivity();
    }

    static void assertOpens(Class<? extends Activity> screen, Activity from) {
        assertEquals(screen.getName(), next(from).getComponent().getClassName());
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** An interstitial that counts its loads. */
    static final class CountingAd extends InterstitialAd {
        int loads;

        CountingAd(Activity activity) {
            super(activity);
        }

        @Override
        public void loadAd(AdRequest request) {
            loads++;
        }
    }

    @Test
    public void home() {
        Fun_Guru_HomeActivity home = open(Fun_Guru_HomeActivity.class);
        // Opening the sound list keeps home open, while the set-call button closes it.
        click(home, R.id.ghost_setsound);
        assertOpens(Fun_Guru_SoundList.class, home);
        assertFalse(home.isFinishing());
        click(home, R.id.ghost_setcall);
        assertOpens(Fun_Guru_SetCallingActivity.class, home);
        assertTrue(home.isFinishing());

        home = open(Fun_Guru_HomeActivity.class);
        // A fresh home screen is used so the back key is tested apart from the earlier clicks.
        home.onBackPressed();
        assertOpens(Fun_Guru_MainActivity.class, home);
    }

    @Test
    public void main() {
        Fun_Guru_MainActivity main = open(Fun_Guru_MainActivity.class);
        click(main, R.id.ghost_rate);
        assertEquals(STORE_PAGE, next(main).getDataString());
        click(main, R.id.ghost_start);
        assertOpens(Fun_Guru_HomeActivity.class, main);

        main = open(Fun_Guru_MainActivity.class);
        // Back on the main screen leads to the exit screen rather than leaving.
        main.onBackPressed();
        assertOpens(Activity_Exit.class, main);
    }

    @Test
    public void setCall() {
        Fun_Guru_SetCallingActivity setCall = open(Fun_Guru_SetCallingActivity.class);
        click(setCall, R.id.ghost_sound_select);
        assertOpens(Fun_Guru_SoundList.class, setCall);
        // Back from set-call returns to home and closes the set-call screen.
        setCall.onBackPressed();
        assertOpens(Fun_Guru_HomeActivity.class, setCall);
        assertTrue(setCall.isFinishing());
    }

    @Test
    public void finalScreen() {
        Fun_Guru_FinalActivity last = open(Fun_Guru_FinalActivity.class);
        click(last, R.id.ghost_rate_final);
        assertEquals(STORE_PAGE, next(last).getDataString());
        click(last, R.id.ghost_share_final);
        Intent chooser = next(last);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent, whose text must hold this app's web store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.ralvitix.ghost.call.prank.app"));
        click(last, R.id.ghost_more_final);
        // More opens a store search for the publisher name resource.
        assertEquals("market://search?q=pub:" + last.getString(R.string.publisher_name), next(last).getDataString());
        click(last, R.id.ghost_try_again_final);
        assertOpens(Fun_Guru_HomeActivity.class, last);

        last = open(Fun_Guru_FinalActivity.class);
        last.onBackPressed();
        assertOpens(Activity_Exit.class, last);
    }

    @Test
    public void exit() {
        Activity_Exit exit = open(Activity_Exit.class);
        // Back on the exit screen does nothing: no screen opens and it stays open.
        exit.onBackPressed();
        assertNull(next(exit));
        assertFalse(exit.isFinishing());
        click(exit, R.id.btn_no);
        assertOpens(Fun_Guru_MainActivity.class, exit);
        assertTrue(exit.isFinishing());

        exit = open(Activity_Exit.class);
        // Yes closes the exit screen without opening anything else.
        click(exit, R.id.btn_yes);
        assertNull(next(exit));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void closedInterstitialsGoWhereTheirScreenSays() {
        Fun_Guru_HomeActivity home = open(Fun_Guru_HomeActivity.class);
        CountingAd soundAd = new CountingAd(home);
        home.secondAd = soundAd;
        // Closing the sound interstitial opens the sound list and loads the next ad once.
        new HomeSoundAdListener(home).onAdClosed();
        assertOpens(Fun_Guru_SoundList.class, home);
        assertEquals(1, soundAd.loads);
        // Closing the call interstitial opens set-call and closes home.
        new HomeCallAdListener(home).onAdClosed();
        assertOpens(Fun_Guru_SetCallingActivity.class, home);
        assertTrue(home.isFinishing());

        Fun_Guru_SetCallingActivity setCall = open(Fun_Guru_SetCallingActivity.class);
        CountingAd setCallAd = new CountingAd(setCall);
        setCall.interstitialAd = setCallAd;
        new InterstitialAdListener(setCall).onAdClosed();
        assertOpens(Fun_Guru_SoundList.class, setCall);
        assertEquals(1, setCallAd.loads);

        Fun_Guru_FinalActivity last = open(Fun_Guru_FinalActivity.class);
        // Closing the final screen's ad opens the exit screen and closes the final one.
        new FinalAdListener(last).onAdClosed();
        assertOpens(Activity_Exit.class, last);
        assertTrue(last.isFinishing());
    }
}
