/*
 * Exercises MainActivity's tiles, exit dialog and image-load callback under Robolectric, with the
 * stubbed permission check and ad SDK. Permissions start ungranted, so each tile is first tapped
 * to see the settings dialog. After grant adds the permissions to the application, the tile is
 * tapped again to see which activity starts. Started intents are read from the shadow's queue one
 * at a time.
 */
package com.brivoza.beautycamfaceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.brivoza.beautycamfaceapp.camera.CameraActivity;
import com.brivoza.beautycamfaceapp.collage.GallerySelection;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private String nextStartedClass() {
        // Takes the next started intent off the queue, so each call sees a different one; with
        // none queued it throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void grant(String... permissions) {
        shadowOf(activity.getApplication()).grantPermissions(permissions);
    }

    /**
     * Confirms the latest dialog is BaseActivity's settings dialog by tapping its positive button
     * and reading the intent it starts.
     */
    private void assertSettingsDialogOpensAppSettings() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the button's click reaches the dialog's listener before the
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.brivoza.beautycamfaceapp", intent.getDataString());
    }

    @Test
    public void start_showsTilesAndBanner() {
        for (int id : new int[]{R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six, R.id.ll_more}) {
            // isShown is true only when the view and all its ancestors are visible and attached.
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void cameraTile_opensCameraWhenGranted_elseSettingsDialog() {
        activity.findViewById(R.id.ll_one).performClick();
        assertSettingsDialogOpensAppSettings();

        grant(Manifest.permission.CAMERA);
        activity.findViewById(R.id.ll_one).performClick();
        assertEquals(CameraActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void editorTiles_openTheirScreenAfterTheAd_elseSettingsDialog() {
        activity.findViewById(R.id.ll_two).performClick();
        // Without storage permissions, no screen starts at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertSettingsDialogOpensAppSettings();

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] tiles = {R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six};
        Class<?>[] screens = {PipEditorActivity.class, GallerySelection.class, PixelActivity.class,
                WaterActivity.class, MagazineEditorActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // With the stubbed InterstitialAd, both paths of showInterstrialAd call the listener
            // synchronously, so the intent is queued by the time the click returns.
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStartedClass());
        }
    }

    @Test
    public void back_asksBeforeLeaving() {
        // Shows the exit dialog: No must leave the activity running, and Yes, after idling, must
        // finish it.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadImageCallback_nullForMissingAsset_recyclesLoadedBitmap() {
        assertNull(activity.mLoadImageCallback.loadImage("missing.png", null));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Passing the bitmap to loadImageOK must recycle it, which isRecycled then confirms.
        activity.mLoadImageCallback.loadImageOK(bitmap, null);
        assertTrue(bitmap.isRecycled());
    }
}
