/*
 * Builds DeeplinkData from an Intent with a given action and an optional data uri. It checks the
 * fields and the screen each link leads to. Content links give an mgid, either by host or by a
 * content path segment. Legacy hosts give an id and an entity type. Auth links give a provider
 * code by host or by path, and the special-offer host opens the offer. Any other host, a non-view
 * action or missing data goes to home or is invalid.
 */
package com.ralleria.android.neutron.modulesapi.common

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeeplinkDataTest {

    /**
     * A null uri leaves the intent's data unset; the action defaults to view.
     */
    private fun link(uri: String?, action: String? = Intent.ACTION_VIEW) =
        DeeplinkData(Intent(action).apply { if (uri != null) data = Uri.parse(uri) })

    @Test
    fun contentLinkGivesTheMgidAndOpensTheContent() {
        val deeplink = link("kidsapp://content/mgid:arc:episode:kids.com:1234")

        assertTrue(deeplink.isValidIntent())
        // The mgid is the whole path after the content host, colons included.
        assertEquals("mgid:arc:episode:kids.com:1234", deeplink.contentMgid)
        assertNull(deeplink.getMvpdCodeForLogin())
        assertFalse(deeplink.specialOffer)
        assertEquals(DeeplinkScreen.CONTENT, deeplink.getScreen())
    }

    @Test
    fun legacyLinksGiveTheirIdAndEntityTypeButNoMgid() {
        val deeplink = link("kidsapp://episode/98765")

        assertEquals("98765", deeplink.legacyId)
        assertEquals("episode", deeplink.entityTypeForLegacy)
        assertNull(deeplink.contentMgid)
        assertEquals(DeeplinkScreen.CONTENT, deeplink.getScreen())

        // A host outside the legacy list gives nothing.
        val other = link("kidsapp://settings/98765")
        assertNull(other.legacyId)
        assertNull(other.entityTypeForLegacy)
        // An unknown host with no content or auth gives the home screen.
        assertEquals(DeeplinkScreen.HOME, other.getScreen())
    }

    @Test
    fun contentInThePathAlsoCountsAsContent() {
        val deeplink = link("https://www.kids.com/content/abc")

        // On a web link the segment after "content" is the mgid.
        assertEquals("abc", deeplink.contentMgid)
        assertNull(deeplink.legacyId)
        assertEquals(DeeplinkScreen.CONTENT, deeplink.getScreen())
    }

    @Test
    fun authLinksGiveTheProviderCodeByHostOrByPath() {
        assertEquals("ABC", link("kidsapp://auth/ABC").getMvpdCodeForLogin())
        assertEquals("XYZ", link("https://www.kids.com/x/auth/XYZ").getMvpdCodeForLogin())
        assertEquals(DeeplinkScreen.MVPD_LOGIN, link("kidsapp://auth/ABC").getScreen())
        // The path holds both content and auth, and the auth screen wins.
        assertEquals(DeeplinkScreen.MVPD_LOGIN, link("https://www.kids.com/content/auth/XYZ").getScreen())
    }

    @Test
    fun specialOfferHostOpensTheOffer() {
        val deeplink = link("kidsapp://specialoffer")

        assertTrue(deeplink.specialOffer)
        assertEquals(DeeplinkScreen.SPECIAL_OFFER, deeplink.getScreen())
    }

    @Test
    fun onlyAViewIntentWithDataIsAValidDeeplink() {
        // A main action with data is still not a valid deeplink.
        assertFalse(link("kidsapp://content/1", action = Intent.ACTION_MAIN).isValidIntent())
        assertFalse(link(null).isValidIntent())
        // No data at all falls back to the home screen.
        assertEquals(DeeplinkScreen.HOME, link(null).getScreen())
    }
}
