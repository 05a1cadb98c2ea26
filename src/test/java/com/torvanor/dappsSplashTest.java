package com.torvanor;

import static com.torvanor.Screens.assertOpened;
import static com.torvanor.Screens.await;
import static com.torvanor.Screens.structureJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.torvanor.Tools.AppTimeHandler;
import com.torvanor.datamodel.AppStructureBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class dappsSplashTest {

    private final MockWebServer configServer = new MockWebServer();

    @Before
    public void startConfigServerOnTheSettingsPort() throws Exception {
        // Cleared so a failed load can be told apart from a structure left behind by an earlier
        // test.
        AppTimeHandler.appStructureBase = null;
        // Host and port are fixed because the launcher requests that address.
        configServer.start(InetAddress.getByName("127.0.0.1"), 8000);
    }

    @After
    public void stopConfigServer() throws Exception {
        configServer.shutdown();
    }

    private dappsSplash launch() throws Exception {
        dappsSplash splash = Robolectric.setupActivity(dappsSplash.class);
        // The launcher either finishes after opening a screen or shows a toast, so waiting for
        // either covers success and failure.
        assertTrue(await(() -> splash.isFinishing() || ShadowToast.getLatestToast() != null));
        return splash;
    }

    @Test
    public void firstStartLoadsTheStructureAndOpensTheTerms() throws Exception {
        configServer.enqueue(new MockResponse().setBody(structureJson()));

        // No app_conditions preference is set, so terms count as not yet accepted.
        dappsSplash splash = launch();

        assertEquals("/app_structure.json", configServer.takeRequest().getPath());
        assertOpened(splash, dappsTermsActivity.class);
        AppStructureBase structure = AppTimeHandler.appStructureBase;
        assertEquals("http://127.0.0.1:8000/terms.html", structure.getTerm_link());
        assertEquals(3, structure.getOther_apps().size());
        assertEquals("http://127.0.0.1:8000/weapon.html", structure.getOther_apps().get(2).getSite_id());
    }

    @Test
    public void acceptedTermsOpenThePromoOrTheHome() throws Exception {
        // commit writes synchronously, so the accepted flag is in place before the launcher reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("shareddiff", Context.MODE_PRIVATE)
                .edit().putBoolean("app_conditions", true).commit();
        configServer.enqueue(new MockResponse().setBody(structureJson()));
        // The second launch gets this answer; with splash_ad at 0 it skips the promo and opens
        // home.
        configServer.enqueue(new MockResponse().setBody(structureJson("splash_ad", 0)));

        assertOpened(launch(), SplashAd.class);
        assertOpened(launch(), MainActivity.class);
    }

    @Test
    public void aFailedAnswerShowsTheBugToastAndGoesNoFurther() throws Exception {
        // The 500 still carries a valid body, so the launcher must reject the answer on its status
        // alone.
        configServer.enqueue(new MockResponse().setResponseCode(500).setBody(structureJson()));

        dappsSplash splash = launch();

        assertEquals(splash.getString(R.string.app_bug_txt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // No structure was stored from the failed answer.
        assertNull(AppTimeHandler.appStructureBase);
    }
}
