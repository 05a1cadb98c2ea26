// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad network is reachable, so every load ends in no fill.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    /**
     * Calls onError before returning; the SDK reports loads later.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        reportNoFill(config.listener);
    }

    /**
     * Shows nothing here; the SDK displays a loaded interstitial.
     */
    public void show() {
    }

    public class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
