// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad network is reachable, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

// every load fails at once: the ad is never loaded, and no load is left running
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
