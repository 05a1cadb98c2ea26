/*
 * Lazily creates one AdMob or Facebook ad object per kind and returns that same object on every
 * later call, so screens share one ad. Each getter reads its ad-unit id from
 * AppTimeHandler.appStructureBase only at first creation, so the structure must be loaded by then
 * and later changes to it are not picked up. The two native helpers put a loaded ad's headline and
 * call-to-action into a view and register those views with the ad SDK.
 */
package com.torvanor.Tools;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.torvanor.R;

import java.util.Arrays;

/**
 * keeps one instance of each interstitial and rewarded ad, and fills the native ad views
 */
public class AppAdOrganizer {

    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static AppAdOrganizer appAdOrganizer;

    /**
     * Static and public, so there is one rewarded ad for the whole process and it can be read
     * without the organizer instance.
     */
    public static RewardedAd rewardedAd;

    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private RewardedVideoAd fbRewardedVideo;

    public static AppAdOrganizer getInstance() {
        if (appAdOrganizer == null) {
            appAdOrganizer = new AppAdOrganizer();
        }
        return appAdOrganizer;
    }

    public InterstitialAd getAdMobInstance(Activity activity) {
        if (adMobInterstitial == null) {
            // The application context lets the ad outlive the activity passed in; that activity
            // matters only on this first creation.
            adMobInterstitial = new InterstitialAd(activity.getApplicationContext());
            adMobInterstitial.setAdUnitId(AppTimeHandler.appStructureBase.getInter_id());
        }
        return adMobInterstitial;
    }

    /**
     * getAdMobInstance must have run first, because adMobInterstitial stays null until then.
     */
    public void loadAdMobAd() {
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public com.facebook.ads.InterstitialAd getfbAdMobInstance(Activity activity) {
        if (fbInterstitial == null) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(activity.getApplicationContext(), AppTimeHandler.appStructureBase.getFb_inter_id());
        }
        return fbInterstitial;
    }

    public RewardedAd getAdMobRewardedInstance(Activity activity) {
        if (rewardedAd == null) {
            rewardedAd = new RewardedAd(activity.getApplicationContext(), AppTimeHandler.appStructureBase.getRewarded_id());
        }
        return rewardedAd;
    }

    public RewardedVideoAd getfbrewardedInstance(Activity activity) {
        if (fbRewardedVideo == null) {
            fbRewardedVideo = new RewardedVideoAd(activity.getApplicationContext(), AppTimeHandler.appStructureBase.getFb_rewarded_id());
        }
        return fbRewardedVideo;
    }

    /**
     * Sets both texts and hands both views to the ad view before setNativeAd, so the SDK ties
     * clicks on them to this ad.
     */
    public void loadAdMobNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }

    // a screen's native ads, released when the screen is destroyed
    public void destroyNativeAds(UnifiedNativeAd nativeAd, NativeAd fbnativeAd) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (fbnativeAd != null) {
            fbnativeAd.destroy();
        }
    }

    public void inflateAd(Activity activity, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Inflated without attaching, then added after removeAllViews, so the layout only ever
        // holds the newest ad.
        View adView = LayoutInflater.from(activity).inflate(R.layout.native_ad_content, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        TextView headline = adView.findViewById(R.id.ad_headline);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getAdHeadline());
        callToAction.setText(nativeAd.getAdCallToAction());
        // Only the headline and the button are registered, so only they act as clickable parts of
        // the ad.
        nativeAd.registerViewForInteraction(adView, Arrays.asList(headline, callToAction));
    }
}
