/*
 * Checks how the social rows turn the backend's values into addresses: prefixes for Facebook and
 * Whatsapp, app links for Instagram and Twitter with web fallbacks, and no action before the links
 * arrive.
 */
package com.veldanex.webtvcampogrande;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.veldanex.webtvcampogrande.ui.main.MainActivity;

import org.junit.Test;

public class SocialLinksTest extends AppTestBase {
    /**
     * Youtube is left out here; PagesTest covers its row.
     */
    private static final String LINKS = "{\"facebook\":\"fb.page\",\"instagram\":\"insta.page\","
            + "\"whatsapp\":\"5511999998888\",\"twitter\":\"tw_page\"}";

    @Test
    public void linksArriveAndEachSocialRowOpensItsAddress() throws Exception {
        MainActivity activity = start(LINKS).get();
        assertTrue("links arrived and the spinner hid", awaitLinks(activity));

        assertEquals("https://www.facebook.com/n/?fb.page", tap(activity, "Facebook").getDataString());
        assertEquals("https://api.whatsapp.com/send?phone=5511999998888", tap(activity, "Whatsapp").getDataString());
        Intent instagram = tap(activity, "Instagram");
        assertEquals("http://instagram.com/_u/insta.page", instagram.getDataString());
        // The Instagram intent is pinned to the Instagram app's package.
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals("twitter://user?screen_name=tw_page", tap(activity, "Twitter").getDataString());
    }

    @Test
    public void instagramAndTwitterOpenTheWebProfileWhenNoAppHandlesTheirLink() throws Exception {
        MainActivity activity = start(LINKS).get();
        assertTrue(awaitLinks(activity));
        // From here started intents must resolve, and only http and https ones do, so the
        // Instagram and Twitter app links fail and their web fallbacks are expected.
        onlyBrowserInstalled();

        assertEquals("http://instagram.com/insta.page", tap(activity, "Instagram").getDataString());
        assertEquals("https://twitter.com/#!/tw_page", tap(activity, "Twitter").getDataString());
    }

    @Test
    public void backendDownLeavesTheSpinnerUpAndSocialTapsDoNothing() throws Exception {
        // null makes start bring the backend up and stop it at once, so the request fails and no
        // links are ever posted.
        MainActivity activity = start(null).get();

        // awaitLinks gives up after its 100 rounds of 20 ms, about two seconds.
        assertFalse(awaitLinks(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        for (String title : new String[]{"Facebook", "Youtube", "Instagram", "Whatsapp", "Twitter"}) {
            assertNull(title, tap(activity, title));
        }
    }
}
