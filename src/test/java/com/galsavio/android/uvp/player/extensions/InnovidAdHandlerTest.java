/*
 * Tests that an Innovid companion ad shown in a WebView leaves no back history behind. Browser
 * history is simulated through Robolectric's ShadowWebView, and each ad start is signalled as a
 * player event carrying the ad's companion URL.
 */
package com.galsavio.android.uvp.player.extensions;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The Innovid companion ad shown in a WebView while a linear ad plays.
 */
@RunWith(RobolectricTestRunner.class)
public class InnovidAdHandlerTest {

    private static final String PLAYER_ID = "innovidPlayer";

    private final VideoPlayer.VideoData videoData = new VideoPlayer.VideoData(3L);

    @After
    public void tearDown() {
        // Clears the player's VideoData so that later tests do not find it.
        Util.setVideoData(PLAYER_ID, null);
    }

    /**
     * Sets a 30 s ad with an Innovid companion pointing at srcUrl, then sends event type 1,
     * subtype 1 to the handler as the ad's start.
     */
    private void adStarts(InnovidAdHandler handler, String srcUrl) {
        VideoAd ad = new VideoAd(0, 0, 30000);
        ad.setCompanionAd(Util.getInternalMethodKeyTag(), srcUrl, "Innovid", 0, 0);
        videoData.setVideoAd(Util.getInternalMethodKeyTag(), ad);
        handler.onEvent(new UVPEvent(PLAYER_ID, 1, 1));
    }

    @Test
    public void backFromSecondAdDoesNotReturnToBlankOrOldAd() {
        Util.setVideoData(PLAYER_ID, videoData);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = shadowOf(webView);
        InnovidAdHandler handler = new InnovidAdHandler(PLAYER_ID, webView, "adId", "android", null, "innovid.com");
        handler.showInnovid(true);

        adStarts(handler, "https://ads.innovid.com/first");
        shadow.pushEntryToHistory("https://ads.innovid.com/first");
        // Event type 1, subtype 2 stops the first ad, which loads the blank page.
        handler.onEvent(new UVPEvent(PLAYER_ID, 1, 2));
        // The blank page the stop loads, then the second ad's page, load after their calls.
        shadow.pushEntryToHistory("about:blank");
        adStarts(handler, "https://ads.innovid.com/second");
        shadow.pushEntryToHistory("https://ads.innovid.com/second");
        // A full page load is where the handler gets its chance to rework the history.
        shadow.getWebChromeClient().onProgressChanged(webView, 100);

        // After the second ad loads, no history entry is left behind it.
        assertFalse("BACK leads out of the ad, not to the blank page or the first ad", webView.canGoBack());
        handler.stop();
    }
}
