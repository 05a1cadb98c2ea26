/*
 * Walks the premium screens from Continue2 through premiumoption1, premiumoption2 and
 * premiumoption5, plus the guide exits to Start. Submit on premiumoption5 either shows a result at
 * once or first waits on a rewarded ad, depending on the reward flags, and the result survives a
 * fresh instance of the screen. Interstitials here are chosen from the same sptimediff and
 * fbsptimediff timestamps as on the topics screen.
 */
package com.torvanor;

import static com.torvanor.Screens.assertOpened;
import static com.torvanor.Screens.giveStructure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.torvanor.Tools.AppTimeHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PremiumOptionsTest {

    @Test
    public void eachOptionOpensTheNext() throws Exception {
        giveStructure();
        Continue2 continue2 = Robolectric.setupActivity(Continue2.class);
        continue2.findViewById(R.id.next).performClick();
        assertOpened(continue2, premiumoption1.class);

        // A new instance, because the previous one finished itself when it opened premiumoption2.
        premiumoption1 option1 = Robolectric.setupActivity(premiumoption1.class);
        option1.findViewById(R.id.starr).performClick();
        assertOpened(option1, premiumoption2.class);
        assertTrue(option1.isFinishing());

        option1 = Robolectric.setupActivity(premiumoption1.class);
        option1.findViewById(R.id.guide).performClick();
        assertOpened(option1, Start.class);

        premiumoption2 option2 = Robolectric.setupActivity(premiumoption2.class);
        option2.findViewById(R.id.next).performClick();
        assertOpened(option2, premiumoption5.class);
    }

    @Test
    public void submitWithoutRewardedAdsShowsTheDateFiveDaysAheadAndKeepsIt() throws Exception {
        giveStructure();
        premiumoption5 option5 = Robolectric.setupActivity(premiumoption5.class);
        // Before submit the result layout is hidden.
        assertEquals(View.GONE, option5.findViewById(R.id.congolayoutmain).getVisibility());

        option5.findViewById(R.id.submitbtn).performClick();

        assertEquals(View.VISIBLE, option5.findViewById(R.id.congolayoutmain).getVisibility());
        assertEquals(View.GONE, option5.findViewById(R.id.edittextlayout).getVisibility());
        // Expected text is today plus five days in dd-MM-yyyy; Calendar.add carries over month and
        // year ends.
        Calendar fiveDaysAhead = Calendar.getInstance();
        fiveDaysAhead.add(Calendar.DATE, 5);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(fiveDaysAhead.getTime()),
                ((TextView) option5.findViewById(R.id.congotxt)).getText().toString());

        // A brand-new instance still shows the result, so the submitted state is kept beyond the
        // life of one screen.
        premiumoption5 again = Robolectric.setupActivity(premiumoption5.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.congolayoutmain).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.edittextlayout).getVisibility());
    }

    @Test
    public void submitWithARewardedAdThatDoesNotLoadKeepsTheForm() throws Exception {
        // Each pass rebuilds the structure with one reward flag on, so the two flags are never on
        // together.
        for (String rewardFlag : new String[]{"reward_google_on_submitbtn", "reward_fb_on_submitbtn"}) {
            giveStructure(rewardFlag, 1);
            premiumoption5 option5 = Robolectric.setupActivity(premiumoption5.class);

            option5.findViewById(R.id.submitbtn).performClick();

            // The loading dialog was shown and then dismissed when the rewarded ad failed to load.
            assertFalse(rewardFlag, ShadowDialog.getLatestDialog().isShowing());
            // On failure the form stays and no result appears.
            assertEquals(rewardFlag, View.VISIBLE, option5.findViewById(R.id.edittextlayout).getVisibility());
            assertEquals(rewardFlag, View.GONE, option5.findViewById(R.id.congolayoutmain).getVisibility());
        }
    }

    @Test
    public void getAccountOpensTheGuide() throws Exception {
        giveStructure();
        premiumoption5 option5 = Robolectric.setupActivity(premiumoption5.class);

        option5.findViewById(R.id.getaccount).performClick();

        assertOpened(option5, Start.class);
        assertTrue(option5.isFinishing());
    }

    @Test
    public void getAccountAndGuideGoThroughTheFacebookInterstitialWhileGoogleWaits() throws Exception {
        giveStructure();
        premiumoption5 option5 = Robolectric.setupActivity(premiumoption5.class);
        SharedPreferences shareddiff = option5.getSharedPreferences("shareddiff", Context.MODE_PRIVATE);
        // A fresh Google timestamp keeps the Google interstitial waiting, so the Facebook path
        // runs.
        shareddiff.edit().putLong("sptimediff", System.currentTimeMillis()).apply();

        option5.findViewById(R.id.getaccount).performClick();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpened(option5, Start.class);
        assertTrue(option5.isFinishing());

        // The getaccount tap stored a Facebook timestamp; removing it makes the guide tap take the
        // Facebook path too instead of skipping ads.
        shareddiff.edit().remove("fbsptimediff").apply();
        premiumoption1 option1 = Robolectric.setupActivity(premiumoption1.class);
        option1.findViewById(R.id.guide).performClick();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpened(option1, Start.class);
        assertTrue(option1.isFinishing());
    }

    @Test
    public void aTapBeforeTheStructureIsLoadedStillOpensTheNextOption() {
        // No structure at all, as before the config arrives; the tap must still work without it.
        AppTimeHandler.appStructureBase = null;
        premiumoption1 option1 = Robolectric.setupActivity(premiumoption1.class);

        option1.findViewById(R.id.starr).performClick();

        assertOpened(option1, premiumoption2.class);
    }
}
