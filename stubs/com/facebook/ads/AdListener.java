// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad network is reachable, so every load ends in no fill.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
