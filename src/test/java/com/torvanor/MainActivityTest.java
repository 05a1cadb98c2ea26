package com.torvanor;

import static com.torvanor.Screens.assertOpened;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensTheTopicsAndBackOpensTheExitScreen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The home screen keeps itself in a static field, which the exit screen uses to close it.
        assertSame(home, MainActivity.localActivity);

        home.findViewById(R.id.start).performClick();
        assertOpened(home, Continue.class);

        // Back opens the exit screen instead of closing home.
        home.onBackPressed();
        assertOpened(home, dappsExit.class);
    }
}
