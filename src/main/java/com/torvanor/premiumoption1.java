/*
 * Menu screen with a native ad slot and two buttons, leading to premiumoption2 or Start, that both
 * pass through an interstitial-ad gate. loadAmbAd checks the AdMob interval: once it has passed,
 * it shows the shared AdMob interstitial if ready, or else navigates at once while requesting a
 * reload. Within that interval it falls through to loadFBAd, which applies its own interval before
 * loading a Facebook interstitial behind a progress dialog. Last-shown times are kept in the
 * "shareddiff" preferences under "sptimediff" and "fbsptimediff". Each path that navigates also
 * finishes this activity, and the native ad slot uses the premiumop1 flags.
 */
package com.torvanor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torvanor.Tools.AppAdOrganizer;
import com.torvanor.Tools.AppTimeHandler;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class premiumoption1 extends AppCompatActivity {

    private NativeAd fbnativeAd;
    private NativeAdLayout nativeAdLayout;
    private UnifiedNativeAd nativeAd;
    FrameLayout googleadViewNative;

    /**
     * Finishes without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases whichever native ads were loaded. Either may be null.
        AppAdOrganizer.getInstance().destroyNativeAds(nativeAd, fbnativeAd);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premiumoption1);

        Button back=findViewById(R.id.back);
        Button premium2 = findViewById(R.id.starr);
        Button beginner = findViewById(R.id.guide);

        googleadViewNative = findViewById(R.id.gooogleadViewNative);
        nativeAdLayout = findViewById(R.id.fbnative_ad_container);
        // Google is checked first, so it wins if both premiumop1 flags are 1. A null configuration
        // hides both containers.
        if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_google_on_premiumop1() == 1) {

            AdLoader.Builder builder = new AdLoader.Builder(this,AppTimeHandler.appStructureBase.getNative_id());

            builder.forUnifiedNativeAd(nativeAd -> {

                googleadViewNative.setVisibility(View.VISIBLE);

                try{

                    // The previous Google ad is destroyed before the new one is stored in the
                    // field.
                    if (this.nativeAd != null) {
                        this.nativeAd.destroy();
                    }

                    this.nativeAd = nativeAd;

                    // Inflated without a parent, filled by AppAdOrganizer, then placed into the
                    // cleared container.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_unified, null);

                    AppAdOrganizer.getInstance().loadAdMobNativeAd(nativeAd,adView);

                    googleadViewNative.removeAllViews();

                    googleadViewNative.addView(adView);

                }catch (Exception e){
                }

            });

            AdLoader adLoader = builder.build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } else  if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_fb_on_premiumop1() == 1) {
            nativeAdLayout = findViewById(R.id.fbnative_ad_container);
            fbnativeAd = new NativeAd(this, AppTimeHandler.appStructureBase.getFb_native_id());
            NativeAdBase.NativeLoadAdConfig loadAdConfig = fbnativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try{
                        // Only the ad this activity created is inflated. Callbacks for other ad
                        // objects are ignored.
                        if (fbnativeAd != null && fbnativeAd == ad) {
                            AppAdOrganizer.getInstance().inflateAd(premiumoption1.this, fbnativeAd, nativeAdLayout);
                            nativeAdLayout.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){

                    }

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build();
            fbnativeAd.loadAd(loadAdConfig);
        }else{

            // Reached when no ad is enabled or the configuration is null, so both slots collapse.
            googleadViewNative.setVisibility(View.GONE);

            nativeAdLayout.setVisibility(View.GONE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        premium2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(premiumoption1.this, premiumoption2. class);

                // Exceptions from the ad gate are swallowed, so if one is thrown the user stays on
                // this screen.
                try{
                    loadAmbAd(premiumoption1. this,intent);
                }catch (Exception e){

                }
            }
        });

        beginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(premiumoption1.this, Start. class);
                try{
                    loadAmbAd(premiumoption1. this,intent);
                }catch (Exception e){

                }
            }
        });
    }

    // AdMob interstitial once the configured interval has passed, otherwise the Facebook path
    private void loadAmbAd(Activity activity, Intent intent) {

        // Without a configuration no interval can be read, so it navigates straight away with no
        // ad.
        if (AppTimeHandler.appStructureBase == null) {
            startActivity(intent);
            finish();
            return;
        }

        SharedPreferences localStorage = activity.getSharedPreferences("shareddiff", MODE_PRIVATE);

        // Defaults to 0 when never stored. On first use the elapsed value is therefore the full
        // current millisecond count.
        long lastAdTime = localStorage.getLong("sptimediff", 0);

        // Elapsed milliseconds are compared directly with getAmb_diff_sec(). For example, a stamp
        // 5000 ms old against a value of 3000 passes, since 5000 > 3000.
        if (System.currentTimeMillis() - lastAdTime > AppTimeHandler.appStructureBase.getAmb_diff_sec()) {

            // The ad is shown only if the shared interstitial is already loaded. This screen never
            // waits for it.
            if (AppAdOrganizer.getInstance().getAdMobInstance(activity).isLoaded()) {

                // Navigation is deferred to onAdClosed, so the next screen opens only after the ad
                // is dismissed.
                AppAdOrganizer.getInstance().getAdMobInstance(activity).setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        try {

                            // Swaps in an empty listener so a later close of the shared instance
                            // does not start this intent or finish this activity again. It then
                            // requests the next ad.
                            AppAdOrganizer.getInstance().getAdMobInstance(activity).setAdListener(new AdListener());

                            AppAdOrganizer.getInstance().loadAdMobAd();

                            // The stamp is taken at close, so the interval counts from when the ad
                            // was dismissed.
                            long timeDiff = System.currentTimeMillis();

                            SharedPreferences localStorage = getSharedPreferences("shareddiff", MODE_PRIVATE);
                            SharedPreferences.Editor localStorageEditor = localStorage.edit();
                            localStorageEditor.putLong("sptimediff", timeDiff).apply();

                            startActivity(intent);

                            finish();

                        } catch (Exception ignored) {

                        }
                    }
                });

                AppAdOrganizer.getInstance().getAdMobInstance(activity).show();

            } else {

                // The time is stamped even though no ad was shown, which restarts the AdMob
                // interval.
                long timeDiff = System.currentTimeMillis();

                SharedPreferences localStorageT = activity.getSharedPreferences("shareddiff", MODE_PRIVATE);
                SharedPreferences.Editor localStorageEditor = localStorageT.edit();
                localStorageEditor.putLong("sptimediff", timeDiff).apply();

                // Avoids a second load while one is in flight. The empty listener detaches any
                // listener set earlier.
                if (!AppAdOrganizer.getInstance().getAdMobInstance(activity).isLoading()) {
                    AppAdOrganizer.getInstance().getAdMobInstance(activity).setAdListener(new AdListener());
                    AppAdOrganizer.getInstance().loadAdMobAd();
                }

                startActivity(intent);

                finish();

            }

        } else {

            // Within the AdMob interval, the Facebook interstitial is tried instead.
            loadFBAd(activity, intent);

        }
    }

    /**
     * Shows a non-cancelable progress dialog, loads the shared Facebook interstitial, and shows it
     * once loaded. It navigates when the ad is dismissed or fails, and within its own interval it
     * navigates at once. It reads appStructureBase without a null check, which loadAmbAd has
     * already done.
     */
    private void loadFBAd(Activity activity, Intent intent) {

        try {
            SharedPreferences localStorage = activity.getSharedPreferences("shareddiff", MODE_PRIVATE);

            long lastAdTime = localStorage.getLong("fbsptimediff", 0);

            // Uses the separate "fbsptimediff" stamp and getFb_diff_sec(), so the two ad sources
            // keep independent intervals.
            if (System.currentTimeMillis() - lastAdTime > AppTimeHandler.appStructureBase.getFb_diff_sec()) {

                CustomProgressDialog customProgressDialog = new CustomProgressDialog(activity);

                // Non-cancelable, so the user waits until the ad either loads or errors.
                customProgressDialog.setCancelable(false);

                customProgressDialog.show();

                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = AppAdOrganizer.getInstance().getfbAdMobInstance(activity).buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        // The interval restarts from dismissal. The dialog was already dismissed
                        // in onAdLoaded.
                        long timeDiff = System.currentTimeMillis();

                        SharedPreferences localStorageT = getSharedPreferences("shareddiff", MODE_PRIVATE);
                        SharedPreferences.Editor localStorageEditor = localStorageT.edit();
                        localStorageEditor.putLong("fbsptimediff", timeDiff).apply();

                        try {
                            startActivity(intent);
                            finish();
                        } catch (Exception ignored) {

                        }

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        // An error also stamps the time, so a failed load counts toward the
                        // interval, and the user still moves on.
                        long timeDiff = System.currentTimeMillis();

                        SharedPreferences localStorageT = getSharedPreferences("shareddiff", MODE_PRIVATE);
                        SharedPreferences.Editor localStorageEditor = localStorageT.edit();
                        localStorageEditor.putLong("fbsptimediff", timeDiff).apply();

                        startActivity(intent);

                        finish();

                        customProgressDialog.dismiss();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        try {
                            // The dialog is dismissed before the ad is shown. Navigation waits for
                            // onInterstitialDismissed.
                            customProgressDialog.dismiss();

                            AppAdOrganizer.getInstance().getfbAdMobInstance(activity).show();
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }).build();

                // Loading starts with the listener already attached, and every later step runs
                // from its callbacks.
                AppAdOrganizer.getInstance().getfbAdMobInstance(activity).loadAd(loadAdConfig);

            } else {

                startActivity(intent);

                finish();

            }
        } catch (Exception e) {
            // Failures such as a null configuration are printed, and the user stays on this
            // screen.
            e.printStackTrace();
        }
    }
}
