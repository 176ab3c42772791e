// Stand-in for the mobile ads SDK (stubs/, see README): serves no ad and reaches no network.
package com.google.android.gms.ads;

/**
 * Ad events: a() closed, c() left the app, d() loaded, e() opened.
 */
public abstract class AdListener {
    /** The error code every load in this stand-in ends with: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
