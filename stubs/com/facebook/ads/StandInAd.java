// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad network is reachable, so every load ends in no fill.
package com.facebook.ads;

abstract class StandInAd<L extends AdListener> implements Ad {

    // a load tells only the listener that its load config carries
    void reportNoFill(L listener) {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    /**
     * Releases nothing here; the SDK frees the ad's resources.
     */
    public void destroy() {
    }
}
