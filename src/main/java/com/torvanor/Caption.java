/*
 * Shows a detail screen whose two text views and heading are filled from the launching intent's
 * extras, with one native ad slot at the top and one at the bottom. For each slot, flags in the
 * shared AppTimeHandler.appStructureBase pick a Google unified native ad first, then a Facebook
 * native ad, and otherwise hide both containers of that slot. A null config counts as both flags
 * being off. Delivered ads are kept in the nativeAd and fbnativeAd fields so that onDestroy can
 * pass them to AppAdOrganizer for release.
 */
package com.torvanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvanor.Model.StartBean;
import com.torvanor.Tools.AppAdOrganizer;
import com.torvanor.Tools.AppTimeHandler;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public class Caption extends AppCompatActivity {
    Button back;
    FrameLayout googleadViewNative;
    /**
     * Holds the last Facebook native ad created by either slot; this is the one passed to
     * destroyNativeAds in onDestroy.
     */
    private NativeAd fbnativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * Holds the last Google unified native ad delivered to either slot; each new delivery destroys
     * the ad held here before replacing it.
     */
    private UnifiedNativeAd nativeAd;
    FrameLayout googleadViewNativebottom;
    private NativeAdLayout nativeAdLayoutbottom;
    TextView titleee;

    public static void Sethashmap(ArrayList<StartBean> beanList) {

    }

    @Override
    public void onBackPressed() {
        // Back closes only this screen, the same as the on-screen back button.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the held ads before the activity is torn down; either may be null when its slot
        // used the other network or showed nothing.
        AppAdOrganizer.getInstance().destroyNativeAds(nativeAd, fbnativeAd);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption);

        //--------------------------------top------------------------------------
        googleadViewNative = findViewById(R.id.gooogleadViewNative);
        nativeAdLayout = findViewById(R.id.fbnative_ad_container);
        // Only the value 1 enables a slot. Google wins when both top flags are 1, because the
        // Facebook branch is tried only when the Google flag is not 1.
        if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_google_on_detail_top() == 1) {
            // The lambda runs later, when an ad arrives, so the slot stays as laid out until then.
            AdLoader adLoader = new AdLoader.Builder(this, AppTimeHandler.appStructureBase.getNative_id())
                    .forUnifiedNativeAd(nativeAd -> {
                        googleadViewNative.setVisibility(View.VISIBLE);
                        try {
                            // The lambda parameter shadows the field, so this.nativeAd is the ad
                            // held before this one; it is destroyed before the new ad takes its
                            // place.
                            if (this.nativeAd != null) {
                                this.nativeAd.destroy();
                            }
                            this.nativeAd = nativeAd;
                            // A fresh ad_unified view is inflated with no parent because it is
                            // attached to the slot just below.
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_unified, null);
                            AppAdOrganizer.getInstance().loadAdMobNativeAd(nativeAd, adView);
                            // Clearing first keeps the slot to a single ad view if the loader
                            // delivers more than once.
                            googleadViewNative.removeAllViews();
                            googleadViewNative.addView(adView);
                        } catch (Exception e) {
                        }
                    })
                    .build();
            // Starts the asynchronous request; onCreate carries on without waiting for it.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_fb_on_detail_top() == 1) {
            nativeAdLayout = findViewById(R.id.fbnative_ad_container);
            // Facebook fallback: the ad is built with the configured Facebook placement id, and
            // only onAdLoaded in its listener does any work.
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
                            // The identity check renders only the callback for the ad currently
                            // held in fbnativeAd.
                            if (fbnativeAd == ad) {
                                AppAdOrganizer.getInstance().inflateAd(Caption.this, fbnativeAd, nativeAdLayout);
                                // Visibility is switched on only after inflateAd returns; an
                                // exception leaves the container's visibility unchanged.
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
            // Neither flag is 1, or no config is loaded: both top containers become GONE, so the
            // slot takes no space.
            googleadViewNative.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
        }




        //------------------------------------------bottom--------------------------------------------
        googleadViewNativebottom = findViewById(R.id.gooogleadViewNativebottom);
        nativeAdLayoutbottom = findViewById(R.id.fbnative_ad_containerbottom);
        // Same selection as the top slot, driven by the detail-bottom flags and filling the bottom
        // containers.
        if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_google_on_detail_bottom() == 1) {
            AdLoader adLoader = new AdLoader.Builder(this, AppTimeHandler.appStructureBase.getNative_id())
                    .forUnifiedNativeAd(nativeAd -> {
                        googleadViewNativebottom.setVisibility(View.VISIBLE);
                        try {
                            if (this.nativeAd != null) {
                                this.nativeAd.destroy();
                            }
                            this.nativeAd = nativeAd;
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_unified, null);
                            AppAdOrganizer.getInstance().loadAdMobNativeAd(nativeAd, adView);
                            googleadViewNativebottom.removeAllViews();
                            googleadViewNativebottom.addView(adView);
                        } catch (Exception e) {
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } else if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_fb_on_detail_bottom() == 1) {
            nativeAdLayoutbottom = findViewById(R.id.fbnative_ad_containerbottom);
            // From here fbnativeAd refers to the bottom slot's ad.
            fbnativeAd = new NativeAd(this, AppTimeHandler.appStructureBase.getFb_native_id());
            NativeAdBase.NativeLoadAdConfig loadAdConfig = fbnativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        if (fbnativeAd != null) {
                            // Same identity check as the top slot, against whatever fbnativeAd
                            // holds when the callback fires.
                            if (fbnativeAd == ad) {
                                AppAdOrganizer.getInstance().inflateAd(Caption.this, fbnativeAd, nativeAdLayoutbottom);
                                nativeAdLayoutbottom.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {

                    }
                    // Native ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            }).build();
            fbnativeAd.loadAd(loadAdConfig);
        } else {
            // Hides the bottom slot when no bottom flag is 1 or there is no config.
            googleadViewNativebottom.setVisibility(View.GONE);
            nativeAdLayoutbottom.setVisibility(View.GONE);
        }

        // A missing key in the extras yields a null CharSequence, which a TextView shows as empty
        // text.
        Bundle bundle = this.getIntent().getExtras();

        TextView article = findViewById(R.id.text1);
        TextView text = findViewById(R.id.text2);
        TextView titlewhole = findViewById(R.id.titleee);

        article.setText(bundle.getCharSequence("text1"));
        text.setText(bundle.getCharSequence("text2"));
        // The heading repeats the text1 extra, so it always matches the first body view.
        titlewhole.setText(bundle.getCharSequence("text1"));


        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the screen the same way onBackPressed does.
                finish();

            }
        });
    }
}
