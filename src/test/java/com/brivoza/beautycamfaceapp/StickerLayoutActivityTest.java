/*
 * Runs StickerLayoutActivity against a local HTTP server serving files under
 * stubs/server/stickers. It covers the first fetch, the cache in preferences, HTTP and connection
 * failures, and having no network. Each test points Constants.BASE_URL at the server before
 * building an activity, because BaseActivity reads it at construction. Replies come through the
 * main looper, so the tests poll with idleUntil.
 */
package com.brivoza.beautycamfaceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivoza.beautycamfaceapp.utils.Constants;
import com.brivoza.beautycamfaceapp.utils.Utils;
import com.brivoza.beautycamfaceapp.utils.config;
import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.StickerServer;

@RunWith(RobolectricTestRunner.class)
public class StickerLayoutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StickerServer.start(0, new File("stubs/server/stickers"));
        Constants.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
        // Clears Glide's singleton so image requests from one test cannot reach the next test's
        // application.
        Glide.tearDown();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Idles once before the first check and again after each 20 ms sleep. This gives network
        // threads time while their callbacks still run on the main looper.
        for (ShadowLooper.idleMainLooper(); !condition.getAsBoolean(); ShadowLooper.idleMainLooper()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private void cache(String json, long ageMinutes) {
        Utils.setPref(app, Constants.selectedStickerResponse, json);
        // Back-dates the fetch time by ageMinutes: at 28,000,000 minutes with an age of 61, it
        // stores 27,999,939, which is older than the 60-minute limit.
        Utils.setPref(app, Constants.STICKER_TIME_DIFF_KEY,
                Utils.convertMillToMinutes(System.currentTimeMillis()) - ageMinutes);
    }

    @Test
    public void fetchesListsAndPicksASticker() throws Exception {
        // The static survives earlier tests, so it is cleared to prove that this pick sets it.
        config.selectedSticker = null;
        StickerLayoutActivity activity = Robolectric.setupActivity(StickerLayoutActivity.class);
        RecyclerView categories = list(activity, R.id.stickerCatRv);
        RecyclerView stickers = list(activity, R.id.sticker_Rv);
        idleUntil(() -> categories.getChildCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("squares", ((TextView) categories.getChildAt(1)).getText().toString());
        // Before any tap, the sticker list already holds the other category's two stickers.
        assertEquals(2, stickers.getAdapter().getItemCount());
        assertTrue(Utils.getPref(app, Constants.selectedStickerResponse, "").contains("circles/red.png"));

        categories.getChildAt(1).performClick();
        idleUntil(() -> stickers.getChildCount() == 1);
        stickers.getChildAt(0).performClick();
        // Finishing follows more looper work after the tap, so the test polls for it.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("result", 0));
        assertNotNull(config.selectedSticker);
    }

    @Test
    public void usesFreshCache_refetchesStaleOne_toastsEmptyOne() throws Exception {
        // With the server down, any fetch would fail, so whatever shows must come from the cache.
        server.stop(0);
        String oneCategory = "{\"categoryWiseStickerList\":[{\"name\":\"cached\",\"stickerList\":[]}]}";
        cache(oneCategory, 0);
        StickerLayoutActivity activity = Robolectric.setupActivity(StickerLayoutActivity.class);
        // A fresh cache skips the request, so no progress dialog is ever made.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, list(activity, R.id.stickerCatRv).getAdapter().getItemCount());
        activity.findViewById(R.id.back_txt).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        startServer();
        // startServer has set a new URL. The cache is now 61 minutes old, one past the limit, so
        // the activity fetches again and the server's two categories replace the cached one.
        cache(oneCategory, Constants.STICKER_TIME_DIFF_MIN + 1);
        RecyclerView categories = list(Robolectric.setupActivity(StickerLayoutActivity.class), R.id.stickerCatRv);
        idleUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);

        // A fresh cache with no categories gives the toast instead of a list.
        cache("{\"categoryWiseStickerList\":[]}", 0);
        Robolectric.setupActivity(StickerLayoutActivity.class);
        assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorCachesNothing() throws Exception {
        // The trailing slash is kept, so the request goes to missing/stickers, which this test
        // treats as an HTTP error.
        Constants.BASE_URL += "missing/";
        StickerLayoutActivity activity = Robolectric.setupActivity(StickerLayoutActivity.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
        // An unsuccessful reply leaves the cached JSON unset and the screen open.
        assertEquals("", Utils.getPref(app, Constants.selectedStickerResponse, ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedCallKeepsScreen_offlineCancels() throws Exception {
        server.stop(0);
        StickerLayoutActivity activity = Robolectric.setupActivity(StickerLayoutActivity.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
        assertFalse(activity.isFinishing());

        // No active network makes checkConnection false, so the activity cancels and finishes
        // during setup.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity = Robolectric.setupActivity(StickerLayoutActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
