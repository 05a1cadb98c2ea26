/*
 * Builds a screen that lists six title and body entries from two parallel string arrays in a
 * vertical RecyclerView, with at most one native ad above them. The ad is chosen by flags on the
 * shared AppTimeHandler.appStructureBase configuration: a Google unified native ad when its flag
 * is 1, otherwise a Facebook native ad when its flag is 1, otherwise both ad containers are
 * hidden. The loaded ad objects are kept in fields so onDestroy can hand them to AppAdOrganizer
 * for release. The back button and system back both finish the activity.
 */
package com.torvanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvanor.Adapter.StartAdapter;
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

public class Start extends AppCompatActivity {

    RecyclerView recyclerView;
    StartAdapter adapter;
    ArrayList<StartBean> arrayList;
    Button back;
    TextView name1;
    /**
     * Titles for the list. Each index pairs with the same index in text2, so both arrays must keep
     * the same length, because onCreate reads text2[i] for every index of text1.
     */
    public static final String[] text1 = {"How To get Uc","How Use Uc", "Lucky winner Uc", "What Is UC", "About Uc", "Uc Reception"};
    /**
     * Body texts matched to text1 by position. Each one begins with a newline.
     */
    public static final String[] text2 = { "\nStep 1: First, you need to UC download the app g for g Mobile. You can download the app by clicking here. Please note that the app is currently limited to India and in future it may or may not be accessible for the rest of the world.","\nNow open the app and go to the 'Uc Chat' tab. There put your g Mobile nickname and game ID. See the photo for reference.","\n101 lucky guys will be rewarded randomly. 100 lucky guys will be rewarded with 60 UC and the luckiest guy on the app will get 1000 UC. The free UC does not stop here. You can also earn free UC in the feedback of the app. 3000 UC will be given just for feedback!","\nWeGame for UC Mobile' is a free official buddy helping g Mobile players to share the funniest game highlight at any time. You can learn how to play better and much easier to get 'chicken dinner', you can also find more and play with the local players in this app.","\nYou might be wondering what is this UC new a? Is it safe to use? To answer, yes the app is totally safe to use as it has been posted from the official g Mobile a page. It is basically a buddy app where you can interact with other g players and earning free UC! The app description says,", "\nYou can grab it by using UC the new buddy app for g Mobile, named as wg for g Mobile - Official Buddy for gM. In this article, I'll explain the step by step guide to register and holding the chance to grab free UC in g Mobile." };

    /**
     * Set only when the Facebook branch runs. It stays null otherwise and is passed to
     * destroyNativeAds as null.
     */
    private NativeAd fbnativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * Holds the latest Google ad delivered to the loader callback. When a newer ad arrives, the
     * old one is destroyed and this field is replaced.
     */
    private UnifiedNativeAd nativeAd;
    FrameLayout googleadViewNative;
    Button introduction;
    /**
     * Finishes without calling super, so back only closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }



    @Override
    protected void onDestroy() {
        // Releases whichever native ad objects were loaded. Either may be null if its branch never
        // ran or no ad arrived.
        AppAdOrganizer.getInstance().destroyNativeAds(nativeAd, fbnativeAd);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        googleadViewNative = findViewById(R.id.gooogleadViewNative);
        nativeAdLayout = findViewById(R.id.fbnative_ad_container);
        // The Google check comes first, so if both flags are 1 only the Google ad is requested. A
        // null configuration skips both branches and hides both containers.
        if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_google_on_option() == 1) {

            AdLoader.Builder builder = new AdLoader.Builder(this,AppTimeHandler.appStructureBase.getNative_id());

            // The lambda parameter shadows the field, so the field is reached as this.nativeAd
            // inside.
            builder.forUnifiedNativeAd(nativeAd -> {

                // The container is shown as soon as an ad arrives, before its view is built.
                googleadViewNative.setVisibility(View.VISIBLE);

                try{

                    // The previous ad is destroyed before the new one is kept, so repeated
                    // deliveries do not leave earlier ads unreleased.
                    if (this.nativeAd != null) {
                        this.nativeAd.destroy();
                    }

                    this.nativeAd = nativeAd;

                    // Inflated with a null parent. It is attached only after AppAdOrganizer has
                    // filled it from the ad.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_unified, null);

                    AppAdOrganizer.getInstance().loadAdMobNativeAd(nativeAd,adView);

                    // Clearing first keeps exactly one ad view in the container.
                    googleadViewNative.removeAllViews();

                    googleadViewNative.addView(adView);

                }catch (Exception e){

                }

            });

            AdLoader adLoader = builder.build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } else if (AppTimeHandler.appStructureBase != null && AppTimeHandler.appStructureBase.getNative_fb_on_option() == 1) {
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
                        // The identity check ignores callbacks for any ad object other than the
                        // one this activity created.
                        if (fbnativeAd != null && fbnativeAd == ad) {
                            AppAdOrganizer.getInstance().inflateAd(Start.this, fbnativeAd, nativeAdLayout);
                            // The container is made visible only after inflateAd returns. onError
                            // does nothing, so a failed load leaves the container at its layout
                            // visibility.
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

            // Reached when neither ad is enabled or the configuration is null, so both slots
            // collapse.
            googleadViewNative.setVisibility(View.GONE);

            nativeAdLayout.setVisibility(View.GONE);

        }

        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView =  findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(Start.this,RecyclerView.VERTICAL, false));
        // With nested scrolling off, an enclosing scroll container handles scrolling instead of
        // the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        arrayList = new ArrayList<StartBean>();
        // Creates one StartBean per title. For example, index 0 pairs "How To get Uc" with the
        // first text2 entry, giving six entries in all.
        for (int i = 0; i < Start.text1.length; i++) {

            StartBean startBean= new StartBean(text1[i] , text2[i]);
            arrayList.add(startBean);

        }
        // The same list instance is passed to both Caption.Sethashmap and the adapter.
        Caption.Sethashmap(arrayList);
        adapter = new StartAdapter(Start.this,arrayList);
        recyclerView.setAdapter(adapter);


    }

}
