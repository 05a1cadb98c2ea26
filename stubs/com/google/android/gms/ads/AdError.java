// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad network is reachable, so no ad ever loads.
package com.google.android.gms.ads;

public class AdError {
    public static final AdError NOT_READY = new AdError();

    AdError() {
    }
}
