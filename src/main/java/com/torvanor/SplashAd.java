/*
 * Shows a promo whose title, caption, image, button text and link all come from
 * AppTimeHandler.appStructureBase, then moves on to MainActivity after a delay. onCreate fills the
 * views and builds the openHome task; onStart posts it and onStop cancels it, both through one
 * main-looper handler. The structure must be set before this screen is created, because every view
 * reads from it with no null check.
 */
package com.torvanor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torvanor.Tools.AppTimeHandler;
import com.torvanor.datamodel.AppStructureBase;

// the in-house promo that the app structure sets, shown for splash_ad_timer seconds before the home screen
public class SplashAd extends AppCompatActivity {

    /**
     * Bound to the main looper so openHome runs on the UI thread, where starting an activity is
     * done.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built once in onCreate and reused, so removeCallbacks in onStop finds the same object that
     * onStart posted.
     */
    private Runnable openHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);

        AppStructureBase appStructureBase = AppTimeHandler.appStructureBase;

        TextView title = findViewById(R.id.splash_ad_title);
        TextView caption = findViewById(R.id.splash_ad_caption);
        ImageView image = findViewById(R.id.splash_ad_image);
        Button button = findViewById(R.id.splash_ad_button);

        title.setText(appStructureBase.getSplash_ad_title());
        caption.setText(appStructureBase.getSplash_ad_caption());
        Glide.with(this).load(appStructureBase.getSplash_ad_image_link()).into(image);
        button.setText(appStructureBase.getSplash_ad_button_text());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens in whichever app handles a view intent for that URI; the promo
                // itself is not finished by this tap.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appStructureBase.getSplash_ad_button_link())));
            }
        });

        openHome = new Runnable() {
            @Override
            public void run() {
                // Finishing after starting home takes the promo off the back stack, so back from
                // home does not return to it.
                startActivity(new Intent(SplashAd.this, MainActivity.class));
                finish();
            }
        };
    }

    // the timer runs only while the promo is on screen, and starts over when the user comes back to it
    @Override
    protected void onStart() {
        super.onStart();
        // Seconds become milliseconds in long arithmetic, so a timer of 3 gives 3000 ms and large
        // values cannot overflow an int.
        handler.postDelayed(openHome, AppTimeHandler.appStructureBase.getSplash_ad_timer() * 1000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(openHome);
    }
}
