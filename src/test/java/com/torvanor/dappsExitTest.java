/*
 * Tests the exit screen reached from home: a grid of other apps from the structure, native slots
 * governed by their own flags, and the yes and no buttons. Since yes closes home as well, home is
 * set up before the exit screen in every test.
 */
package com.torvanor;

import static com.torvanor.Screens.giveStructure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class dappsExitTest {

    private MainActivity home;
    private dappsExit exit;

    @Before
    public void openExitFromHome() throws Exception {
        // Both screens read the structure when created, so it is set first.
        giveStructure();
        // Home must exist before the exit screen so that yes has a home screen to close.
        home = Robolectric.setupActivity(MainActivity.class);
        exit = Robolectric.setupActivity(dappsExit.class);
    }

    @Test
    public void gridShowsTheOtherAppsAndOneOpensItsSite() {
        RecyclerView grid = exit.findViewById(R.id.recycleview22);
        // Names and order come from the other_apps list in the stub structure.
        String[] names = {"Map Guide", "Skin Tips", "Weapon Book"};
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }

        grid.getChildAt(1).performClick();
        // The site intent is read from the application's shadow, where this start is recorded
        // rather than on the exit activity.
        Intent site = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://127.0.0.1:8000/skin.html", site.getDataString());
    }

    @Test
    public void nativeAdSlotsFollowTheExitFlagsNotTheHomeOnes() throws Exception {
        // Home native flags switched on; exit slots staying GONE shows the exit screen reads
        // different flags.
        giveStructure("native_google_on_home", 1, "native_fb_on_home", 1);
        dappsExit exitWithAdsOnHomeOnly = Robolectric.setupActivity(dappsExit.class);

        assertEquals(View.GONE, exitWithAdsOnHomeOnly.findViewById(R.id.gooogleadViewNative).getVisibility());
        assertEquals(View.GONE, exitWithAdsOnHomeOnly.findViewById(R.id.fbnative_ad_container).getVisibility());
    }

    @Test
    public void yesClosesHomeAndTheExitScreen() {
        exit.findViewById(R.id.yes).performClick();

        assertTrue(home.isFinishing());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noClosesOnlyTheExitScreen() {
        exit.findViewById(R.id.no).performClick();

        // Home is left open, so the user returns to it.
        assertFalse(home.isFinishing());
        assertTrue(exit.isFinishing());
    }
}
