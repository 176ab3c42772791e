// Stand-in for the mobile ads SDK (stubs/, see README): serves no ad and reaches no network.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
