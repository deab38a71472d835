/*
 * Checks the policy screen: its WebView must load the bundled HTML asset, which must exist and
 * name the app; a Loading... dialog must show from page start to page finish; and the back icon
 * must finish the screen.
 */
package com.renlenex.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class Policy1Test {

    @Test
    public void showsBundledPolicyWithLoadingDialog() throws Exception {
        Policy1 screen = Robolectric.buildActivity(Policy1.class).setup().get();
        WebView web = screen.findViewById(R.id.web);
        String url = "file:///android_asset/Privacy Policy.html";
        // Robolectric's WebView only records the URL and renders nothing, so the asset's content
        // is read separately below and the client's callbacks are called by hand.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        try (InputStream page = screen.getAssets().open("Privacy Policy.html")) {
            // InputStream.readAllBytes needs Java 9 or later on the test JVM.
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Birthday Song"));
        }

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        assertTrue(screen.progressDialog.isShowing());
        assertEquals("Loading...", shadowOf(screen.progressDialog).getMessage().toString());
        client.onPageFinished(web, url);
        assertFalse(screen.progressDialog.isShowing());

        screen.findViewById(R.id.backbtn).performClick();
        assertTrue(screen.isFinishing());
    }
}
