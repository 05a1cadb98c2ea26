// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad network is reachable, so every load ends in no fill.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
