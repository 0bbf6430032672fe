// Stand-in for Facebook's Audience Network SDK (not served here): there is no ad network to tell.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
