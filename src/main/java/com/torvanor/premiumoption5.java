/*
 * Shows one of two panels depending on a stored flag, loads a native ad from whichever network the
 * remote config enables, and puts interstitial and rewarded ads in front of two actions. onCreate
 * preloads an AdMob rewarded ad, picks the panel, fills the native ad slot and wires the buttons.
 * The getaccount button goes through loadAmbAd, which falls through to loadFBAd, before opening
 * Start. The submit button goes through loadambrewardad, which falls through to loadfbrewardad; a
 * granted reward writes "layoutconditio" so the congolayoutmain panel shows on every later visit.
 * State is shared through the "premiumstore", "shareddiff" and "mydate" preference files, the
 * static AppTimeHandler.appStructureBase config and the AppAdOrganizer singleton.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity whose two layouts, edittextlayout and congolayoutmain, are swapped by the rewarded-ad
 * flow; the native ad fields are held so onDestroy can release them.
 */
public class premiumoption5 extends AppCompatActivity {
    FrameLayout googleadViewNative;
    RelativeLayout congolayoutmain,edittextlayout;
    private TextView congotxt;
    /**
     * Set only on the Meta path in onCreate, so it stays null when Google native ads are chosen or
     * both are off.
     */
    private NativeAd fbnativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * Holds the most recent AdMob native ad; replaced and destroyed in the loader callback and
     * released in onDestroy.
     */
    private UnifiedNativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, with no interstitial, unlike the getaccount path.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both native ad fields are passed whether or not their network was used, so either may be
        // null here.
        AppAdOrganizer.getInstance().destroyNativeAds(nativeAd, fbnativeAd);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premiumoption5);
        congolayoutmain = findViewById(R.id.congolayoutmain);
        edittextlayout = findViewById(R.id.edittextlayout);

        // Preloads the rewarded ad only when none is loaded. The check goes through
        // getAdMobRewardedInstance, but the load and the later show in loadambrewardad use the
        // static rewardedAd field. Both callbacks are empty, so a failed load is silent and the
        // submit button may later find nothing to show.
        if (!AppAdOrganizer.getInstance().getAdMobRewardedInstance(this).isLoaded()) {
            AppAdOrganizer.rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {

                }

                @Override
                public void onRewardedAdFailedToLoad(LoadAdError adError) {

                }
            });
        }
        SharedPreferences premiumstore = getSharedPreferences("premiumstore", MODE_PRIVATE);
        // The flag defaults to false, so a first visit shows the input panel; once a reward sets
        // it, the congolayoutmain panel shows on every later launch.
        if(premiumstore.getBoolean("layoutconditio",false)){
            congolayoutmain.setVisibility(View.VISIBLE);
            edittextlayout.setVisibility(View.GONE);
        }else{
            congolayoutmain.setVisibility(View.GONE);
            edittextlayout.setVisibility(View.VISIBLE);
        }

        Button backbtn = findViewById(R.id.back);
        Button submitbtn = findViewById(R.id.submitbtn);
        congotxt = findViewById(R.id.congotxt);
        Button getaccount=findViewById(R.id.getaccount);

        googleadViewNative = findViewById(R.id.gooogleadViewNative);
        nativeAdLayout = findViewById(R.id.fbnative_ad_container);

        // Google native is checked first, so it wins when both flags are 1; a null config skips
        // both branches and hides both ad containers.
        if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_google_on_premiumop5() == 1) {
            AdLoader.Builder builder = new AdLoader.Builder(this, AppTimeHandler.appStructureBase.getNative_id());
            AdLoader adLoader = builder.forUnifiedNativeAd(unifiedNativeAd -> {
                googleadViewNative.setVisibility(View.VISIBLE);
                try {
                    // Destroys any previously held ad before keeping the new one, so a second
                    // delivery does not leave the first undestroyed.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = unifiedNativeAd;
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(premiumoption5.this)
                            .inflate(R.layout.ad_unified, null);
                    AppAdOrganizer.getInstance().loadAdMobNativeAd(unifiedNativeAd, adView);
                    // Clears the container so only the newest ad view is shown.
                    googleadViewNative.removeAllViews();
                    googleadViewNative.addView(adView);
                } catch (Exception ignored) {
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } else if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_fb_on_premiumop5() == 1) {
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
                    try {
                        // Ignores callbacks for any ad object other than the one this activity
                        // created.
                        if (fbnativeAd == null || fbnativeAd != ad) {
                            return;
                        }
                        AppAdOrganizer.getInstance().inflateAd(premiumoption5.this, fbnativeAd, nativeAdLayout);
                        nativeAdLayout.setVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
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
        }else {
            // Neither network is enabled for this screen, so both ad slots are collapsed.
            googleadViewNative.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
        }

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        getaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent is passed down the ad chain, and each path that reaches navigation
                // starts it and finishes this activity.
                final Intent intent = new Intent(premiumoption5.this, Start.class);
                try {
                    // The try catches failures thrown synchronously, such as a null
                    // appStructureBase when the thresholds are read, and leaves the user on this
                    // screen.
                    loadAmbAd(premiumoption5.this, intent);
                } catch (Exception ignored) {
                }


            }
        });

        SharedPreferences mydate = getSharedPreferences("mydate", MODE_PRIVATE);
        boolean dateee = mydate.getBoolean("dateee", false);

        // Store a date five days ahead, only the first time
        if (!dateee) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 5);
            Date date = c.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            SharedPreferences.Editor editor=mydate.edit();
            // The "dateee" flag is written in the same edit, so the date is fixed at the first
            // visit and later visits reuse it.
            editor.putString("name", simpleDateFormat.format(date)).putBoolean("dateee",true).apply();
        }
        // apply() updates the in-memory preferences at once, so the value just written is read
        // back here even before it reaches disk.
        String string = mydate.getString("name", "No name defined");
        congotxt.setText(string);

        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadambrewardad(premiumoption5.this);

            }
        });

    }







    /**
     * Frequency-capped AdMob interstitial before opening the intent. The last show time lives in
     * "shareddiff" under "sptimediff"; inside the cap window, control falls through to loadFBAd
     * instead.
     */
    private void loadAmbAd(final Activity activity, final Intent intent) {

        SharedPreferences sharedPreferences = activity.getSharedPreferences("shareddiff", MODE_PRIVATE);

        long lastAdTime = sharedPreferences.getLong("sptimediff", 0);


        long startTime = System.currentTimeMillis();

        // The difference is in milliseconds and is compared directly with getAmb_diff_sec(). With
        // no stored time, lastAdTime is 0, so the difference equals the current epoch millis and
        // the AdMob path is taken.
        if (!(startTime - lastAdTime > AppTimeHandler.appStructureBase.getAmb_diff_sec())) {
            loadFBAd(activity, intent);
            return;
        }

        if (AppAdOrganizer.getInstance().getAdMobInstance(activity).isLoaded()) {

            // Navigation waits for the close callback, so the next screen opens only after the ad
            // is dismissed.
            AppAdOrganizer.getInstance().getAdMobInstance(activity).setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    try {
                        // Swaps in an empty listener so a later close of the shared interstitial
                        // cannot rerun this activity's navigation.
                        AppAdOrganizer.getInstance().getAdMobInstance(activity).setAdListener(new AdListener() {
                        });
                        // Starts loading the next interstitial right away so one may be ready for
                        // the next capped call.
                        AppAdOrganizer.getInstance().loadAdMobAd();
                        long startTime = System.currentTimeMillis();

                        SharedPreferences sharedPreferences = getSharedPreferences("shareddiff", MODE_PRIVATE);
                        // The cap window starts when the user closes the ad, not when it was
                        // shown.
                        sharedPreferences.edit().putLong("sptimediff", startTime).apply();

                        startActivity(intent);
                        finish();

                    } catch (Exception ignored) {
                    }

                }
            });

            AppAdOrganizer.getInstance().getAdMobInstance(activity).show();

        } else {

            // The time is stamped even though nothing was shown. Calls inside the new window
            // therefore go to the Meta path rather than retrying AdMob.
            long startTime2 = System.currentTimeMillis();
            activity.getSharedPreferences("shareddiff", MODE_PRIVATE).edit().putLong("sptimediff", startTime2).apply();

            // A load is started only when none is in progress, so repeated taps do not restart one
            // that is pending.
            if (!AppAdOrganizer.getInstance().getAdMobInstance(activity).isLoading()) {

                AppAdOrganizer.getInstance().getAdMobInstance(activity).setAdListener(new AdListener() {

                });
                AppAdOrganizer.getInstance().loadAdMobAd();

            }

            // Opens the next screen at once, without waiting for the background load.
            startActivity(intent);
            finish();

        }

    }

    /**
     * Meta interstitial with its own cap, kept under "fbsptimediff" against getFb_diff_sec();
     * inside that window the intent opens with no ad.
     */
    private void loadFBAd(final Activity activity, final Intent intent) {
        try {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("shareddiff", MODE_PRIVATE);
            long lastAdTime = sharedPreferences.getLong("fbsptimediff", 0);
            long startTime = System.currentTimeMillis();
            if (!(startTime - lastAdTime > AppTimeHandler.appStructureBase.getFb_diff_sec())) {
                startActivity(intent);
                finish();
                return;
            }
            // The non-cancelable dialog blocks the screen until the load callback dismisses it.
            final CustomProgressDialog customProgressDialog = new CustomProgressDialog(activity);
            customProgressDialog.setCancelable(false);
            customProgressDialog.show();
            // Builds a fresh load on the shared interstitial each time; the ad is shown from
            // onAdLoaded rather than being preloaded.
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = AppAdOrganizer.getInstance().getfbAdMobInstance(activity).buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    SharedPreferences sharedPreferences = getSharedPreferences("shareddiff", MODE_PRIVATE);
                    long startTime = System.currentTimeMillis();
                    // The cap time is written only on dismissal or error, so an ad that loads but
                    // is never dismissed does not restart the window.
                    sharedPreferences.edit().putLong("fbsptimediff", startTime).apply();

                    try {
                        startActivity(intent);
                        finish();
                    } catch (Exception ignored) {

                    }

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failed load still stamps the time and navigates, so the user is not stuck
                    // and the next call inside the window skips the ad.
                    SharedPreferences sharedPreferences = getSharedPreferences("shareddiff", MODE_PRIVATE);
                    long startTime = System.currentTimeMillis();
                    sharedPreferences.edit().putLong("fbsptimediff", startTime).apply();
                    startActivity(intent);
                    finish();
                    // The dialog is dismissed after finish() has been requested; the activity is
                    // still alive at that point, so the dismiss runs.
                    customProgressDialog.dismiss();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        customProgressDialog.dismiss();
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
            }).build();

            AppAdOrganizer.getInstance().getfbAdMobInstance(activity).loadAd(loadAdConfig);

        } catch (Exception e) {
            // An exception here only prints a stack trace; no navigation occurs and the user stays
            // on this screen.
            e.printStackTrace();

        }
    }



    /**
     * AdMob rewarded flow for the submit button; when the config flag is not 1, control passes to
     * loadfbrewardad.
     */
    private void loadambrewardad(Activity activity) {


        if (AppTimeHandler.appStructureBase.getReward_google_on_submitbtn() != 1) {
            loadfbrewardad();
            return;
        }

        // The dialog is dismissed only by onRewardedAdOpened or onRewardedAdFailedToShow; no other
        // path in this method closes it.
        final CustomProgressDialog customProgressDialog = new CustomProgressDialog(this);
        customProgressDialog.setCancelable(false);
        customProgressDialog.show();
        // Shows the static ad preloaded in onCreate or after an earlier close, so no load happens
        // here.
        AppAdOrganizer.rewardedAd.show(activity, new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                customProgressDialog.dismiss();
            }

            @Override
            public void onRewardedAdClosed() {
                // Reloads after every close so the next submit tap has an ad ready.
                AppAdOrganizer.getInstance().getAdMobRewardedInstance(premiumoption5.this).loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdLoaded() {
                    }

                    @Override
                    public void onRewardedAdFailedToLoad(LoadAdError adError) {
                    }
                });
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // This is the only place in the AdMob path that grants the reward: it persists the
                // flag and swaps the panels in the running screen.
                SharedPreferences premiumstore = getSharedPreferences("premiumstore", MODE_PRIVATE);
                premiumstore.edit().putBoolean("layoutconditio",true).apply();
                edittextlayout.setVisibility(View.GONE);
                congolayoutmain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardedAdFailedToShow(com.google.android.gms.ads.AdError adError) {
                customProgressDialog.dismiss();
                // A failed show dismisses the dialog and retries loading, but grants nothing.
                AppAdOrganizer.getInstance().getAdMobRewardedInstance(premiumoption5.this).loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdLoaded() {
                    }

                    @Override
                    public void onRewardedAdFailedToLoad(LoadAdError adError) {
                    }
                });
            }
        });
    }

    /**
     * Meta rewarded flow; when this flag is also not 1, the reward is granted immediately with no
     * ad.
     */
    private void loadfbrewardad() {
        if (AppTimeHandler.appStructureBase.getReward_fb_on_submitbtn() != 1) {
            SharedPreferences premiumstore = getSharedPreferences("premiumstore", MODE_PRIVATE);
            premiumstore.edit().putBoolean("layoutconditio",true).apply();
            edittextlayout.setVisibility(View.GONE);
            congolayoutmain.setVisibility(View.VISIBLE);
            return;
        }
        final CustomProgressDialog customProgressDialog = new CustomProgressDialog(this);
        customProgressDialog.setCancelable(false);
        customProgressDialog.show();
        // The ad is loaded and shown in one pass: onAdLoaded dismisses the dialog and calls show.
        RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = AppAdOrganizer.getInstance().getfbrewardedInstance(this).buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                // Granting happens only when the video completes; closing early leaves the input
                // panel in place.
                SharedPreferences premiumstore = getSharedPreferences("premiumstore", MODE_PRIVATE);
                premiumstore.edit().putBoolean("layoutconditio",true).apply();
                edittextlayout.setVisibility(View.GONE);
                congolayoutmain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A load error only dismisses the dialog, so the user can tap submit again to
                // retry.
                customProgressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                customProgressDialog.dismiss();
                AppAdOrganizer.getInstance().getfbrewardedInstance(premiumoption5.this).show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onRewardedVideoClosed() {

            }
        }).build();

        AppAdOrganizer.getInstance().getfbrewardedInstance(this).loadAd(loadAdConfig);
    }

}
