// Stand-in for the mobile ads SDK (stubs/, see README): serves no ad and reaches no network.
package com.google.android.gms.ads;

/**
 * Ad events. Loads in this stand-in only ever fail.
 */
public abstract class AdListener {
    /** The error code every load in this stand-in ends with: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
