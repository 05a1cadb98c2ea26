/*
 * Checks that native ad slots follow the structure's flags and that an ad which never fills does
 * not block the screen.
 */
package com.torvanor;

import static com.torvanor.Screens.assertOpened;
import static com.torvanor.Screens.giveStructure;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdSlotsTest {

    @Test
    public void withEveryNativeFlagOffTheSlotsAreGone() throws Exception {
        giveStructure("native_fb_on_continue1", 0);
        // Caption expects the text1 and text2 extras; the first guide from Start supplies them.
        Intent guide = new Intent().putExtra("text1", Start.text1[0]).putExtra("text2", Start.text2[0]);
        Caption caption = Robolectric.buildActivity(Caption.class, guide).setup().get();

        // Top and bottom slots for both networks; each must be GONE, not merely empty.
        for (int slot : new int[]{R.id.gooogleadViewNative, R.id.fbnative_ad_container,
                R.id.gooogleadViewNativebottom, R.id.fbnative_ad_containerbottom}) {
            assertEquals(View.GONE, caption.findViewById(slot).getVisibility());
        }
    }

    @Test
    public void aFacebookSlotWithNoFillLeavesTheScreenWorking() throws Exception {
        giveStructure();
        Continue topics = Robolectric.setupActivity(Continue.class);

        // No Facebook ad was added to the container, yet the topic tap below still reaches
        // Continue2.
        assertEquals(0, ((ViewGroup) topics.findViewById(R.id.fbnative_ad_container)).getChildCount());
        topics.findViewById(R.id.linear2).performClick();
        assertOpened(topics, Continue2.class);
    }
}
