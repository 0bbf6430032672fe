/*
 * Builds a new exit dialog for the given activity on each call. The dialog stays cancelable, so
 * the back key closes it just as No does.
 */
package com.brivoza.beautycamfaceapp.utils;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks before leaving: Yes finishes the activity, No closes the dialog. */
public class ViewDialog {
    public void showDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", (dialog, which) -> activity.finish())
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
