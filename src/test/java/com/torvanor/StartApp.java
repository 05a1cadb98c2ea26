/*
 * Boots the app from dappsSplash and dumps the chosen screen's visible text and links to standard
 * output. The test fails if the launcher has not finished within the await limit; the screen it
 * chose is then built from the launcher's own intent.
 */
package com.torvanor;

import static com.torvanor.Screens.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's run command: Robolectric is the app's host here. Starts the launcher, waits for the app structure
 * from the config server, starts the screen that the launcher opened and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        dappsSplash launcher = Robolectric.setupActivity(dappsSplash.class);
        assertTrue("the launcher opened no screen", await(launcher::isFinishing));

        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Building from the intent passes its extras to the new screen, as a real start would.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Buttons are TextViews too, so their labels print; hidden TextViews print nothing.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            System.out.println("  " + text);
            // Links held as URLSpans, such as those in terms text, are listed under their text.
            if (text instanceof Spanned) {
                for (URLSpan link : ((Spanned) text).getSpans(0, text.length(), URLSpan.class)) {
                    System.out.println("    link: " + link.getURL());
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
