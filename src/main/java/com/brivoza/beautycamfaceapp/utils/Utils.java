/*
 * Static helpers over the app's private preferences file, named after the package, plus minute
 * conversion and null-to-empty text. Long and String values share one file, so a key must always
 * be read with the type it was written with.
 */
package com.brivoza.beautycamfaceapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class Utils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static long getPref(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static String getPref(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setPref(Context context, String key, long value) {
        // apply writes to disk in the background, but the next read sees the new value at once.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void setPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static long convertMillToMinutes(long millis) {
        return TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    public static String nullSafe(String value) {
        return value == null ? "" : value;
    }
}
