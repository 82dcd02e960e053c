/*
 * Checks the app lists that the main and exit screens fetch over HTTP and show, against catalogue
 * files served locally and against hand-made JSON answers. Each test starts a server on port 80
 * from stubs/moreapps and stops it afterwards, and tears down the image loader singleton so no
 * state leaks into the next test. Because fetching and icon loading run off the main thread,
 * waitUntil alternates real sleeps with main-looper runs until the views settle. Offline tests and
 * direct calls to the load methods show what happens when the network or a request fails, or an
 * entry is bad.
 */
package com.ralvitix.ghost.call.prank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main and exit screens' app lists, fetched from the more-apps stand-in in stubs/moreapps. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * This app's own package, which the exit list must leave out.
     */
    static final String OWN = "com.ralvitix.ghost.call.prank.app";
    /**
     * The apps the main grid may pick its two cells from.
     */
    static final Set<String> FRONT = Set.of("com.example.hauntedhouse", "com.example.spiritbox",
            "com.example.pumpkincarver", "com.example.zombiealarm");
    /**
     * The static answer's apps, one of which fills the gift slot.
     */
    static final Set<String> STATIC = Set.of("com.example.hauntedhouse", "com.example.pumpkincarver",
            "com.example.scarysounds");
    /**
     * Every catalogue app except this one; the exit list must show each exactly once.
     */
    static final Set<String> EXIT = Set.of("com.example.hauntedhouse", "com.example.spiritbox",
            "com.example.pumpkincarver", "com.example.zombiealarm", "com.example.scarysounds");

    /**
     * The catalogue server of the current test; started and stopped around every test.
     */
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = MoreAppsServer.start(Path.of("stubs/moreapps"), 80);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The image loader is a process-wide singleton, so it is destroyed to keep one test's
        // configuration out of the next.
        ImageLoader.getInstance().destroy();
    }

    /**
     * Fails after 10 seconds; until then sleeps 10 ms so background threads progress, then runs 10
     * ms of main looper so their posted UI updates land.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * An icon counts as loaded once its drawable is no longer the loading placeholder.
     */
    static boolean loaded(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.exit_sample_loading;
    }

    /**
     * Takes the next started intent, requires a view action and returns its data URI.
     */
    static String storePage(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Binds to port 0 so the system picks a free port, and answers every path with status 200 and
     * the given JSON.
     */
    static HttpServer serve(String json) throws Exception {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        HttpServer crafted = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        crafted.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        crafted.start();
        return crafted;
    }

    /**
     * A null active network makes the app see no connection at all.
     */
    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void mainScreenShowsTwoFrontAppsAndTheStaticGift() throws Exception {
        Fun_Guru_MainActivity main = Robolectric.buildActivity(Fun_Guru_MainActivity.class).setup().get();
        View gift = main.findViewById(R.id.top_lay);
        View links = main.findViewById(R.id.link_layout);
        // The gift area and link area only appear once the lists have been fetched.
        waitUntil(() -> gift.getVisibility() == View.VISIBLE && links.getVisibility() == View.VISIBLE);

        GridView grid = main.findViewById(R.id.bottom_gridview);
        waitUntil(() -> grid.getChildCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AppItem item = (AppItem) grid.getAdapter().getItem(i);
            shown.add(item.packageName);
            assertEquals(item.getAppName(), ((TextView) grid.getChildAt(i).findViewById(R.id.bottom_name)).getText());
        }
        assertTrue(FRONT.containsAll(shown));
        // The two cells must be two different apps, both from FRONT.
        assertEquals(2, Set.copyOf(shown).size());
        // Clicking cell 1 must open the store page of the app shown in that cell.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("market://details?id=" + shown.get(1), storePage(main));

        ImageView giftIcon = main.findViewById(R.id.top_gift);
        // The gift is clicked only after its icon has loaded.
        waitUntil(() -> loaded(giftIcon));
        gift.performClick();
        String pick = storePage(main).substring("market://details?id=".length());
        assertTrue(pick, STATIC.contains(pick));
    }

    @Test
    public void exitScreenListsEveryOtherCatalogueAppOnce() throws Exception {
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        ListView list = exit.findViewById(R.id.listView_exit);
        // The list settles once it has one row per expected app.
        waitUntil(() -> list.getChildCount() == EXIT.size());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            AppItem item = (AppItem) list.getAdapter().getItem(i);
            shown.add(item.packageName);
            View row = list.getChildAt(i);
            assertEquals(item.getAppName(), ((TextView) row.findViewById(R.id.exit_page_appname)).getText());
            // Each row's icon must finish loading, not just its name.
            waitUntil(() -> loaded(row.findViewById(R.id.exit_page_appicon)));
        }
        assertEquals(EXIT, Set.copyOf(shown));
        // Comparing set and list sizes rules out duplicates.
        assertEquals(EXIT.size(), shown.size());

        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals("market://details?id=" + shown.get(3), storePage(exit));
    }

    @Test
    public void exitScreenOfflineAlertsAndFetchesNothing() throws Exception {
        goOffline();
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage());
        // Pressing OK must close the alert.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());

        // The real sleep gives a background fetch time to run, so the empty list and missing
        // adapter show that no fetch happened.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(exit.apps.isEmpty());
        assertNull(((ListView) exit.findViewById(R.id.listView_exit)).getAdapter());
    }

    @Test
    public void mainScreenOfflineKeepsGiftAndGridHidden() throws Exception {
        goOffline();
        Fun_Guru_MainActivity main = Robolectric.buildActivity(Fun_Guru_MainActivity.class).setup().get();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.top_lay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.link_layout).getVisibility());
    }

    @Test
    public void exitListSkipsThisAppAndStopsAtAnEntryLackingAKey() throws Exception {
        // One entry template; the Own entry carries this app's package and B lacks AppIcon.
        String entry = "{\"AppName\":\"%s\",\"PkgName\":\"%s\",\"AppIcon\":\"i\",\"AppDescreption\":\"d\"}";
        HttpServer crafted = serve("{\"data\":[" + String.format(entry, "A", "com.example.a") + ","
                + String.format(entry, "Own", OWN) + ","
                + "{\"AppName\":\"B\",\"PkgName\":\"com.example.b\",\"AppDescreption\":\"d\"},"
                + String.format(entry, "C", "com.example.c") + "]}");
        try {
            // Going offline first keeps the screen's own load at setup from filling the list
            // before the direct calls.
            goOffline();
            Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
            // Port 1 has nothing listening, so this load fails and must leave the list empty.
            exit.exitUrl = "http://localhost:1/list";
            Activity_Exit.loadExitApps(exit);
            assertTrue(exit.apps.isEmpty());
            exit.exitUrl = "http://localhost:" + crafted.getAddress().getPort() + "/list";
            Activity_Exit.loadExitApps(exit);
            // Only A survives: Own is skipped, and B's missing key ends parsing, so C after it is
            // never added.
            assertEquals(1, exit.apps.size());
            assertEquals("com.example.a", ((AppItem) exit.apps.get(0)).packageName);
            // The loaded list is also what AppItem.favoriteApps holds.
            assertEquals(exit.apps, AppItem.favoriteApps);
        } finally {
            crafted.stop(0);
        }
    }

    @Test
    public void mainGridShowsTheOnlyFrontApp() throws Exception {
        HttpServer crafted = serve("{\"data\":[{\"AppName\":\"A\",\"PkgName\":\"com.example.a\",\"AppIcon\":\"i\"}]}");
        try {
            ActivityController<Fun_Guru_MainActivity> controller = Robolectric.buildActivity(Fun_Guru_MainActivity.class);
            // The URL is set on the built but not yet created activity, so the load started during
            // setup already uses the crafted server.
            controller.get().frontUrl = "http://localhost:" + crafted.getAddress().getPort() + "/front";
            Fun_Guru_MainActivity main = controller.setup().get();
            // The grid view itself may not exist yet, so it is null-checked before its cells are
            // counted.
            waitUntil(() -> main.findViewById(R.id.bottom_gridview) != null
                    && ((GridView) main.findViewById(R.id.bottom_gridview)).getChildCount() == 1);
            assertEquals("com.example.a", ((AppItem) main.linkApps.get(0)).packageName);
        } finally {
            crafted.stop(0);
        }
    }

    @Test
    public void failedFrontRequestAddsNoAppsFromTheStaticAnswer() throws Exception {
        goOffline();
        Fun_Guru_MainActivity main = Robolectric.buildActivity(Fun_Guru_MainActivity.class).setup().get();
        // Port 1 refuses the connection, so the front request fails.
        main.frontUrl = "http://localhost:1/front";
        Fun_Guru_MainActivity.loadStaticApps(main);
        // The static apps load on their own, three of them.
        assertEquals(STATIC.size(), main.staticApps.size());
        Fun_Guru_MainActivity.loadFrontApps(main);
        // A failed front request must not fall back to the static apps.
        assertTrue(main.frontApps.isEmpty());
    }
}
