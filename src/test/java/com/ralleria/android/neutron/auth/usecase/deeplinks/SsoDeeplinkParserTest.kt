/*
 * Checks SsoDeeplinkParser.toContentIntent. The resulting data is the launch URI's scheme followed
 * by :// and the params extra, and the action and the other extras carry over.
 */
package com.ralleria.android.neutron.auth.usecase.deeplinks

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After a TV provider sign-in through a launch link, the link is turned into a content link from the
 * "params" extra, under the link's own scheme.
 */
@RunWith(RobolectricTestRunner::class)
class SsoDeeplinkParserTest {

    @Test
    fun contentLinkIsTheSchemeWithTheParamsExtraAndTheExtrasStay() {
        // The host and the query of this URI, sso and provider=cable, do not appear in the result;
        // only the scheme kidsapp is kept.
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("kidsapp://sso?provider=cable"))
            .putExtra("params", "video/series-1/episode-2")
            .putExtra("source", "tv-provider")

        val content = SsoDeeplinkParser().toContentIntent(launch)

        assertEquals(Uri.parse("kidsapp://video/series-1/episode-2"), content.data)
        assertEquals("tv-provider", content.getStringExtra("source"))
        assertEquals(Intent.ACTION_VIEW, content.action)
        // The launch intent itself is left as it came.
        assertEquals(Uri.parse("kidsapp://sso?provider=cable"), launch.data)
    }
}
