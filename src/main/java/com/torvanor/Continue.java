/*
 * Shows a menu of six rows that all open Continue2, with one native ad slot at the top and an
 * interstitial gate in front of the navigation. The ad slot picks a Google unified native ad, then
 * a Facebook native ad, from flags in AppTimeHandler.appStructureBase, or hides itself. A row tap
 * runs nextscreen, then loadAmbAd, which hands over to loadFBAd when the Google gap has not yet
 * passed. Each gate times its gap from its own timestamp in the shareddiff preferences. The paths
 * end by starting Continue2, either right away or after an interstitial closes or fails to load.
 */
package com.torvanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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

public class Continue extends AppCompatActivity {

    FrameLayout googleadViewNative;
    /**
     * Facebook native ad of the top slot, kept so that onDestroy can release it.
     */
    private NativeAd fbnativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * Google native ad currently shown; it is replaced, and the old one destroyed, on each
     * delivery.
     */
    private UnifiedNativeAd nativeAd;

    @Override
    protected void onDestroy() {
        // Releases the held native ads before the activity goes away; either may be null.
        AppAdOrganizer.getInstance().destroyNativeAds(nativeAd, fbnativeAd);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue);

        googleadViewNative = findViewById(R.id.gooogleadViewNative);
        nativeAdLayout = findViewById(R.id.fbnative_ad_container);
        // Google is tried first; the Facebook branch runs only when the Google flag is not 1 and a
        // config exists.
        if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_google_on_continue1() == 1) {
            AdLoader adLoader = new AdLoader.Builder(this, AppTimeHandler.appStructureBase.getNative_id())
                    .forUnifiedNativeAd(nativeAd -> {
                        googleadViewNative.setVisibility(View.VISIBLE);
                        try {
                            // this.nativeAd is the field, which the lambda parameter shadows; any
                            // earlier ad is destroyed before it is replaced.
                            if (this.nativeAd != null) {
                                this.nativeAd.destroy();
                            }
                            this.nativeAd = nativeAd;
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_unified, null);
                            AppAdOrganizer.getInstance().loadAdMobNativeAd(nativeAd, adView);
                            // Clearing keeps a single ad view in the slot if the loader delivers
                            // again.
                            googleadViewNative.removeAllViews();
                            googleadViewNative.addView(adView);
                        } catch (Exception e) {
                        }
                    })
                    .build();
            // The load is asynchronous; the rows below are wired up without waiting for it.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_fb_on_continue1() == 1) {
            nativeAdLayout = findViewById(R.id.fbnative_ad_container);
            // The Facebook ad uses the configured Facebook placement id; errors are silently
            // ignored and the container keeps its layout visibility.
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
                    try {
                        if (fbnativeAd != null) {
                            // Only the callback for the ad held in fbnativeAd is inflated into the
                            // container.
                            if (fbnativeAd == ad) {
                                AppAdOrganizer.getInstance().inflateAd(Continue.this, fbnativeAd, nativeAdLayout);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                            }
                        }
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
            fbnativeAd.loadAd(loadAdConfig);
        } else {
            // No enabled flag or no config: both ad containers become GONE and take no space.
            googleadViewNative.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
        }

        // All six rows call the same nextscreen below, so any of them leads to Continue2 through
        // the same ad gate.
        RelativeLayout textaquire = findViewById(R.id.linear1);
        RelativeLayout howpointsearned = findViewById(R.id.linear2);
        RelativeLayout notificationhelp = findViewById(R.id.linear3);

        RelativeLayout animation = findViewById(R.id.linear4);
        RelativeLayout rewardpoint = findViewById(R.id.linear5);
        RelativeLayout payhelp = findViewById(R.id.linear6);


        Button back;

        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back closes this menu without going through any ad gate.
                finish();

            }
        });


        textaquire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each row repeats this handler; changing the destination only needs nextscreen.
                nextscreen();

            }
        });
        howpointsearned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nextscreen();

            }
        });
        notificationhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nextscreen();

            }
        });
        animation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nextscreen();

            }
        });
        rewardpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nextscreen();

            }
        });
        payhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nextscreen();
            }
        });


    }

    private void nextscreen() {
        // The intent is built once and passed through both gates, so whichever path finishes is
        // the one that starts it.
        Intent section = new Intent(this, Continue2.class);

        // An exception thrown synchronously by the gates is swallowed, and in that case the tap
        // opens nothing.
        try {
            loadAmbAd(this, section);
        } catch (Exception e) {
        }

    }

    private void loadAmbAd(final Activity activity, final Intent intent) {
        // Without a loaded config there are no thresholds, so Continue2 opens with no ad.
        if (AppTimeHandler.appStructureBase == null) {
            activity.startActivity(intent);
            return;
        }
        // The default 0 means no Google interstitial has been stamped yet. The difference is then
        // the whole current epoch time, which passes any threshold of ordinary size, so the first
        // tap reaches the ad branch.
        long lastAdTime = activity.getSharedPreferences("shareddiff", Context.MODE_PRIVATE).getLong("sptimediff", 0);
        long diff = System.currentTimeMillis() - lastAdTime;
        // The threshold is compared with a difference in milliseconds. Example: a stamp 20000 ms
        // ago against a threshold of 30000 gives 20000 > 30000, which is false, so the Facebook
        // gate decides; a stamp 40000 ms ago runs the Google branch.
        if (diff > AppTimeHandler.appStructureBase.getAmb_diff_sec()) {
            // Only an interstitial that is already loaded is shown; this gate never waits for one.
            if (AppAdOrganizer.getInstance().getAdMobInstance(activity).isLoaded()) {
                // Navigation moves into onAdClosed, so Continue2 appears only after the user
                // dismisses the interstitial.
                AppAdOrganizer.getInstance().getAdMobInstance(activity).setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        try {
                            // Swapping in an empty listener detaches this intent from the shared
                            // interstitial before loadAdMobAd requests the next one.
                            AppAdOrganizer.getInstance().getAdMobInstance(activity).setAdListener(new AdListener());
                            AppAdOrganizer.getInstance().loadAdMobAd();
                            // The Google gap is timed from when the ad closes, not from when it
                            // was shown.
                            long getMilli = System.currentTimeMillis();
                            getSharedPreferences("shareddiff",
                                    Context.MODE_PRIVATE)
                                    .edit()
                                    .putLong("sptimediff", getMilli).apply();
                            startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                });
                // Shows the interstitial; nothing else happens until onAdClosed.
                AppAdOrganizer.getInstance().getAdMobInstance(activity).show();
            } else {
                // No ad is ready, yet the time is still stamped, so taps within the threshold go
                // to the Facebook gate instead of checking here again.
                long time = System.currentTimeMillis();
                activity.getSharedPreferences("shareddiff", Context.MODE_PRIVATE).
                        edit().putLong("sptimediff", time).apply();
                // A new load is requested only when none is already in flight, so repeated taps do
                // not stack requests.
                if (!AppAdOrganizer.getInstance().getAdMobInstance(activity).isLoading()) {
                    AppAdOrganizer.getInstance().getAdMobInstance(activity).setAdListener(new AdListener());
                    AppAdOrganizer.getInstance().loadAdMobAd();
                }
                // The user is not held back while an ad loads; Continue2 opens at once.
                activity.startActivity(intent);
            }
        } else {
            // The Google gap has not passed, so the Facebook gate decides, using its own timestamp
            // and threshold.
            loadFBAd(activity, intent);
        }

    }

    /**
     * Facebook gate: once fbsptimediff is older than getFb_diff_sec, it loads an interstitial on
     * demand under a non-cancelable progress dialog, shows it on load and opens Continue2 when it
     * is dismissed or fails. Otherwise it opens Continue2 at once. It reads appStructureBase
     * without a null check, which holds because it is only reached from loadAmbAd after its own
     * null check.
     */
    private void loadFBAd(final Activity activity, final Intent intent) {
        try {
            // fbsptimediff is separate from sptimediff, so the two networks are spaced on their
            // own; 0 again means never stamped.
            long lastAdTime = activity.getSharedPreferences("shareddiff", Context.MODE_PRIVATE).
                    getLong("fbsptimediff", 0);
            long diff = System.currentTimeMillis() - lastAdTime;

            if (diff > AppTimeHandler.appStructureBase.getFb_diff_sec()) {
                final CustomProgressDialog progressDialog = new CustomProgressDialog(activity);
                // Not cancelable, so it closes only through onAdLoaded or onError.
                progressDialog.setCancelable(false);
                progressDialog.show();

                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = AppAdOrganizer.getInstance().getfbAdMobInstance(activity).buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // The Facebook gap is timed from dismissal, and then Continue2
                                // opens.
                                long getMilli = System.currentTimeMillis();
                                getSharedPreferences("shareddiff", Context.MODE_PRIVATE)
                                        .edit()
                                        .putLong("fbsptimediff", getMilli)
                                        .apply();
                                try {
                                    startActivity(intent);
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // A failed load still stamps the time, so taps within the
                                // threshold open Continue2 with no new attempt; this tap opens it
                                // now and removes the dialog.
                                long getMilli = System.currentTimeMillis();
                                getSharedPreferences("shareddiff",
                                        Context.MODE_PRIVATE)
                                        .edit()
                                        .putLong("fbsptimediff", getMilli)
                                        .apply();
                                startActivity(intent);
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                try {
                                    // The dialog is removed before the interstitial is shown;
                                    // navigation waits for onInterstitialDismissed.
                                    progressDialog.dismiss();
                                    AppAdOrganizer.getInstance().getfbAdMobInstance(activity).show();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        })
                        .build();
                // Starts the asynchronous load; from here on the listener above drives the dialog
                // and the navigation.
                AppAdOrganizer.getInstance().getfbAdMobInstance(activity).loadAd(loadAdConfig);
            } else {
                // Both gaps are still running: Continue2 opens with no ad.
                startActivity(intent);
            }
        } catch (Exception exception) {
            // Exceptions from the synchronous setup are only printed, and Continue2 is not started
            // on that path.
            exception.printStackTrace();
        }

    }
}
