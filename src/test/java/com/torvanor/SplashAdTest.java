/*
 * Drives SplashAd under Robolectric's paused main looper, moving its clock by hand to test the
 * promo timer. The stub structure supplies the promo's texts and link, and a timer that fires
 * after three seconds.
 */
package com.torvanor;

import static com.torvanor.Screens.assertOpened;
import static com.torvanor.Screens.giveStructure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void showsThePromoOpensItsLinkAndMovesOnWhenTheTimerEnds() throws Exception {
        giveStructure();
        SplashAd splash = Robolectric.setupActivity(SplashAd.class);

        assertEquals("Torvanor Tips", ((TextView) splash.findViewById(R.id.splash_ad_title)).getText().toString());
        assertEquals("Daily guides for new players", ((TextView) splash.findViewById(R.id.splash_ad_caption)).getText().toString());
        // Glide tags the ImageView when it starts a load into it, so a tag shows the image request
        // was made.
        assertNotNull(splash.findViewById(R.id.splash_ad_image).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        TextView button = splash.findViewById(R.id.splash_ad_button);
        assertEquals("Install", button.getText().toString());

        button.performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check only sees
        // what the timer starts.
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:8000/promo.html", link.getDataString());

        // Two seconds in, the three-second timer has not fired; one more second makes it fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOpened(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashHoldsTheTimerUntilTheUserComesBack() throws Exception {
        giveStructure();
        // setup runs create, start and resume, so the timer is already posted.
        ActivityController<SplashAd> splash = Robolectric.buildActivity(SplashAd.class).setup();

        // Stopping removes the posted task, so five idle seconds start nothing.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // Restarting posts a full new delay, and three seconds are then enough to open home.
        splash.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpened(splash.get(), MainActivity.class);
    }
}
