/*
 * Every screen extends this Activity to get a Retrofit sticker API, one reusable progress dialog,
 * a network check and a dialog that leads to the app's settings page. showDialog and dismissDialog
 * share the one dialog field. requestAPI delivers its callbacks on the main thread, where
 * dismissing the dialog and touching views are allowed.
 */
package com.brivoza.beautycamfaceapp.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.brivoza.beautycamfaceapp.request.RequestAPI;
import com.brivoza.beautycamfaceapp.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Base of every screen: the sticker server's API, a progress dialog and the settings dialog. */
public class BaseActivity extends Activity {
    /**
     * Built when the activity is constructed, so it takes the BASE_URL of that moment, which
     * Retrofit needs to end in a slash. The executor posts each callback onto the main looper.
     */
    public RequestAPI requestAPI = new Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(RequestAPI.class);
    private ProgressDialog progressDialog;

    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            // Not cancelable, so the back key cannot hide it; only dismissDialog does.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when no dialog was created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean checkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network this is null, hence false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /** Says the permissions are needed; its confirm button opens this app's page in the settings. */
    public void showSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Need Permissions")
                .setMessage("This app needs permissions to use this feature. You can grant them in app settings.")
                .setPositiveButton("Go to settings", (dialog, which) -> {
                    dialog.cancel();
                    // Uri.fromParts yields package:<this app's package>, which opens this app's
                    // details page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }
}
