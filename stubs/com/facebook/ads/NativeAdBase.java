// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad network is reachable, so every load ends in no fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAdBase extends StandInAd<NativeAdListener> {
    public NativeAdBase(Context context, String placementId) {
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    /**
     * Calls onError before returning; the SDK reports loads later.
     */
    public void loadAd(NativeLoadAdConfig config) {
        reportNoFill(config.listener);
    }

    public class NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
