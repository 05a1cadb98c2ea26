/*
 * Tests the terms screen: its text carries the privacy and terms links from the structure,
 * accepting records app_conditions and opens the promo or home depending on splash_ad, and a
 * missing link brings up the bug toast.
 */
package com.torvanor;

import static com.torvanor.Screens.assertOpened;
import static com.torvanor.Screens.giveStructure;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class dappsTermsActivityTest {

    @Test
    public void showsTheLinksAndAcceptOpensThePromo() throws Exception {
        giveStructure();
        dappsTermsActivity terms = Robolectric.setupActivity(dappsTermsActivity.class);

        Spanned text = (Spanned) ((TextView) terms.findViewById(R.id.tv_terms_conds)).getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // Order matters: the privacy link comes before the terms link in the text.
        assertArrayEquals(new String[]{"http://127.0.0.1:8000/privacy.html", "http://127.0.0.1:8000/terms.html"},
                Arrays.stream(links).map(URLSpan::getURL).toArray());

        terms.findViewById(R.id.btnAccept).performClick();
        // This flag is what lets later launches go past the terms screen.
        assertTrue(terms.getSharedPreferences("shareddiff", Context.MODE_PRIVATE).getBoolean("app_conditions", false));
        assertOpened(terms, SplashAd.class);
        // Finished, so back from the next screen does not show the terms again.
        assertTrue(terms.isFinishing());
    }

    @Test
    public void acceptOpensHomeWhenThereIsNoPromo() throws Exception {
        giveStructure("splash_ad", 0);
        dappsTermsActivity terms = Robolectric.setupActivity(dappsTermsActivity.class);

        terms.findViewById(R.id.btnAccept).performClick();
        assertOpened(terms, MainActivity.class);
    }

    @Test
    public void withoutLinksShowsTheBugToast() throws Exception {
        // An empty privacy link is enough for the toast to appear as the screen starts.
        giveStructure("privacy_link", "");
        dappsTermsActivity terms = Robolectric.setupActivity(dappsTermsActivity.class);

        assertEquals(terms.getString(R.string.app_bug_txt), ShadowToast.getTextOfLatestToast());
    }
}
