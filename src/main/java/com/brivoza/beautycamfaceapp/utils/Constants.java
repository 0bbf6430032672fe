/*
 * Preference keys and the freshness limit for the cached sticker list, plus the server URL, which
 * is left non-final; the tests reassign it.
 */
package com.brivoza.beautycamfaceapp.utils;

public class Constants {
    /** The sticker server; by default the stand-in on this machine (-Dsticker.server=URL). */
    public static String BASE_URL = System.getProperty("sticker.server", "http://localhost:8080/");
    /**
     * Stores the fetch time in whole minutes since the epoch.
     */
    public static final String STICKER_TIME_DIFF_KEY = "sticker_time_diff";
    public static final String selectedStickerResponse = "selected_sticker_response";
    /** Minutes the cached sticker list stays fresh. */
    public static final long STICKER_TIME_DIFF_MIN = 60;
}
