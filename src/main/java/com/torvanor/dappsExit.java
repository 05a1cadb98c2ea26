/*
 * Exit confirmation screen that shows a four-column grid built by BeanAdapter from the shared
 * configuration, one optional native ad, and yes/no buttons. The ad choice reads the exit-specific
 * flags: Google is tried before Facebook, and both containers are hidden when neither flag
 * applies. Yes finishes the activity held in MainActivity.localActivity and then this one, while
 * no finishes only this one. Loaded ads are kept in fields so onDestroy can release them through
 * AppAdOrganizer.
 */
package com.torvanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvanor.Adapter.BeanAdapter;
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

public class dappsExit extends AppCompatActivity {

    Button yes;
    Button no;
    RecyclerView recyclerView;

    private NativeAd fbnativeAd;
    private NativeAdLayout nativeAdLayout;
    private UnifiedNativeAd nativeAd;
    FrameLayout googleadViewNative;
    /**
     * Calls finish and then super, whose default handling also finishes the activity, so either
     * call alone would close this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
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
        setContentView(R.layout.activity_exit);

        recyclerView =  findViewById(R.id.recycleview22);
        recyclerView.setLayoutManager(new GridLayoutManager(dappsExit.this,4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // BeanAdapter receives the configuration object directly, and it may be null at this
        // point. The application context is passed, not the activity.
        recyclerView.setAdapter(new BeanAdapter(AppTimeHandler.appStructureBase,getApplicationContext()));

        googleadViewNative = findViewById(R.id.gooogleadViewNative);
        nativeAdLayout = findViewById(R.id.fbnative_ad_container);
        // Uses the exit flags. If both Google and Facebook are 1, only Google is requested.
        if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_google_on_exit() == 1) {

            AdLoader.Builder builder = new AdLoader.Builder(this,AppTimeHandler.appStructureBase.getNative_id());

            // Each delivered ad replaces the previous one in the field, and the old ad is
            // destroyed first.
            builder.forUnifiedNativeAd(nativeAd -> {

                googleadViewNative.setVisibility(View.VISIBLE);

                try{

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

        } else if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_fb_on_exit() == 1) {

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
                            AppAdOrganizer.getInstance().inflateAd(dappsExit.this, fbnativeAd, nativeAdLayout);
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

        yes=findViewById(R.id.yes);
        no=findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the main screen through its static reference, then this screen through
                // onBackPressed, so the user leaves both. This assumes MainActivity.localActivity
                // holds an activity.
                MainActivity.localActivity.finish();
                onBackPressed();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, and the main screen stays open.
                finish();
            }
        });
    }
}
