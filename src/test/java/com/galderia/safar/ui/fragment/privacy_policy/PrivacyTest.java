/*
 * Checks the privacy policy screen opened from the drawer, with and without a network. Online, the
 * web view must load privacy_policy.html from the base URL held in the ApiClient server system
 * property, with JavaScript off. That page must really answer as HTML, and one loader stays up
 * until the page reports finished. Offline, an error dialog appears instead and nothing loads.
 */
package com.galderia.safar.ui.fragment.privacy_policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest extends AppTestCase {

    @Test
    public void drawerItemLoadsThePolicyFromTheServerWithTheLoaderUntilItFinishes() throws Exception {
        MainActivity main = openFromDrawer(R.id.nav_privacy);
        assertTrue(shown(main) instanceof PrivacyFragment);
        WebView web = main.findViewById(R.id.mWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(System.getProperty(api.ApiClient.SERVER_PROPERTY) + "privacy_policy.html", url);
        assertFalse(web.getSettings().getJavaScriptEnabled());
        // A real HTTP request to the running server confirms that the loaded URL names a page that
        // exists, which checking the URL string alone would not show.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        assertEquals(1, loadersShown());

        // Robolectric's web view records URLs without fetching them, so the page-finished callback
        // is called by hand to make the loader go away.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(0, loadersShown());
    }

    @Test
    public void withoutNetworkTheErrorDialogShowsAndNothingLoads() {
        online(false);
        MainActivity main = openFromDrawer(R.id.nav_privacy);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error!", shadowOf(alert).getTitle().toString());
        assertEquals(main.getString(R.string.no_internet_connection), shadowOf(alert).getMessage().toString());
        assertNull(shadowOf((WebView) main.findViewById(R.id.mWebView)).getLastLoadedUrl());
        assertEquals(0, loadersShown());
    }
}
