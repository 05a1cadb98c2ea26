/*
 * Tapping a topic on Continue opens Continue2 through at most one interstitial, picked from two
 * timestamps in the shareddiff preferences: sptimediff for Google and fbsptimediff for Facebook.
 * With no Google timestamp the Google path runs; a fresh Google timestamp hands over to Facebook;
 * fresh timestamps for both skip ads. Each test seeds the timestamps before its tap.
 */
package com.torvanor;

import static com.torvanor.Screens.assertOpened;
import static com.torvanor.Screens.giveStructure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContinueTest {

    private Continue topics;
    private SharedPreferences shareddiff;

    @Before
    public void openTopics() throws Exception {
        // The structure must be in place before Continue is created, since the screen reads it
        // while starting.
        giveStructure();
        topics = Robolectric.setupActivity(Continue.class);
        // Same preferences file the screen reads, so values written here steer its choice.
        shareddiff = topics.getSharedPreferences("shareddiff", Context.MODE_PRIVATE);
    }

    @Test
    public void topicOpensContinue2ThroughTheGoogleInterstitialOnceItsIntervalPassed() {
        topics.findViewById(R.id.linear1).performClick();

        assertOpened(topics, Continue2.class);
        // The Google path records when it ran and shows no progress dialog.
        assertTrue(shareddiff.getLong("sptimediff", 0) > 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void topicOpensContinue2ThroughTheFacebookInterstitialWhileGoogleWaits() {
        long googleShown = System.currentTimeMillis();
        shareddiff.edit().putLong("sptimediff", googleShown).apply();

        topics.findViewById(R.id.linear6).performClick();

        // The Facebook path shows this dialog while it loads and has dismissed it by the time
        // Continue2 opens.
        CustomProgressDialog progress = (CustomProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertTrue(shareddiff.getLong("fbsptimediff", 0) > 0);
        // The Facebook path leaves the Google timestamp untouched.
        assertEquals(googleShown, shareddiff.getLong("sptimediff", 0));
        assertOpened(topics, Continue2.class);
    }

    @Test
    public void topicOpensContinue2StraightAwayWhenBothIntervalsAreRunning() {
        long now = System.currentTimeMillis();
        shareddiff.edit().putLong("sptimediff", now).putLong("fbsptimediff", now).apply();

        topics.findViewById(R.id.linear3).performClick();

        assertNull(ShadowDialog.getLatestDialog());
        assertOpened(topics, Continue2.class);
    }
}
