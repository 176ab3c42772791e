// Stand-in for the mobile ads SDK (stubs/, see README): serves no ad and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
