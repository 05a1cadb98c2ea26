// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad network is reachable, so no ad ever loads.
package com.google.android.gms.ads.formats;

public interface UnifiedNativeAd {
    String getHeadline();

    String getCallToAction();

    void destroy();

    interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
