/*
 * Keeps one eagerly created instance. Its init loads an interstitial, and showInterstrialAd either
 * shows that ad or calls the listener at once. After a shown ad closes, the next ad is requested
 * before the caller's listener runs. init must come first; without it, every call takes the direct
 * path.
 */
package com.brivoza.beautycamfaceapp.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** The app's one interstitial ad: loaded at start, shown before an editor opens. */
public class InterstrialUtils {
    private static final InterstrialUtils sharedInstance = new InterstrialUtils();
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private InterstitialAd interstitialAd;
    private AdCloseListener adCloseListener;

    public static InterstrialUtils getSharedInstance() {
        return sharedInstance;
    }

    public void init(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                adCloseListener.onAdClosed();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded ad when isShowAd is true; the listener hears once it is closed, or at once. */
    public void showInterstrialAd(Context context, boolean isShowAd, AdCloseListener listener) {
        if (isShowAd && interstitialAd != null && interstitialAd.isLoaded()) {
            // Stored only on the show path, because the close callback has no other way to reach
            // this caller.
            adCloseListener = listener;
            interstitialAd.show();
        } else {
            listener.onAdClosed();
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
