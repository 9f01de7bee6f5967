/*
 * Checks the rows that open pages or other apps: Youtube and the privacy policy load inside
 * WebViewActivity with JavaScript on, Baixar o APP moves from the market link to the web store
 * page, and sharing sends the store link through a chooser. Each test taps a row and inspects the
 * intent the fragment started, as Robolectric records it.
 */
package com.veldanex.webtvcampogrande;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.veldanex.webtvcampogrande.ui.main.MainActivity;
import com.veldanex.webtvcampogrande.ui.settings.SettingsFragment;
import com.veldanex.webtvcampogrande.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PagesTest extends AppTestBase {
    /**
     * Play Store web address of this package; both the rate-us fallback and the share text end
     * with it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.veldanex.webtvcampogrande";

    /** Taps the row, checks that it opened WebViewActivity, and returns the page loaded there. */
    private static String pageOpenedBy(MainActivity activity, String title) {
        Intent started = tap(activity, title);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric records started activities but does not launch them, so the recorded intent
        // is run by hand to see which page it loads.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // WebViewActivity sets the WebView itself as content, so it is the only child of
        // android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void youtubeAndPrivacyPolicyLoadTheirPagesInTheApp() throws Exception {
        MainActivity activity = start("{\"youtube\":\"https://yt.test/v\"}").get();
        // The Youtube address comes from the backend, so the test waits for it before tapping.
        assertTrue(awaitLinks(activity));

        assertEquals("https://yt.test/v", pageOpenedBy(activity, "Youtube"));
        assertEquals(SettingsFragment.PRIVACY_POLICY_URL, pageOpenedBy(activity, "Politica de Privacidade"));
    }

    @Test
    public void youtubeDoesNothingWhenTheBackendGivesNoLink() throws Exception {
        MainActivity activity = start("{\"facebook\":\"fb.page\"}").get();
        assertTrue(awaitLinks(activity));

        // With youtube absent from the JSON its field stays null, and the tap is expected to start
        // nothing.
        assertNull(tap(activity, "Youtube"));
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseTheStorePage() throws Exception {
        MainActivity activity = start("{}").get();

        // Until checkActivities is on, Robolectric treats every intent as handled, so the market
        // link stands; once only a browser resolves, the https page is expected.
        assertEquals("market://details?id=com.veldanex.webtvcampogrande", tap(activity, "Baixar o APP").getDataString());
        onlyBrowserInstalled();
        assertEquals(STORE, tap(activity, "Baixar o APP").getDataString());
    }

    @Test
    public void shareOpensAChooserWithTheDownloadText() throws Exception {
        MainActivity activity = start("{}").get();

        Intent chooser = tap(activity, "Compartilhe o app");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Download our app and listen to our radio station " + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
