/*
 * Checks PlayabilityProviderImpl against a stub repository whose authorized flag is fixed per
 * instance. An item marked as needing auth is blocked only while the user is unauthorized, other
 * items are never blocked, and among series items only a movie counts.
 */
package com.ralleria.android.neutron.grownups.contentblocks.internal

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The locked-tile gate: an item that needs auth stays blocked (so its tile opens the paywall)
 * for as long as the latest auth check is not authorized.
 */
class PlayabilityProviderImplTest {

    private fun provider(authorized: Boolean) = PlayabilityProviderImpl(object : AuthCheckInfoRepository {
        override fun isLatestAuthCheckInfoAuthorized() = authorized
        override fun wasAccountEverAuthorized(accountId: String) = authorized
        // Any read of the latest auth info fails the test, so the provider must decide from the
        // flag alone.
        override var latestAuthCheckInfo: AuthCheckInfo
            get() = throw AssertionError("the gate reads only isLatestAuthCheckInfoAuthorized")
            set(_) = Unit
    })

    private val lockedGame = VideoGame(id = "g1", isAuthRequired = true)

    @Test
    fun lockedItemStaysBlockedUntilTheUserIsAuthorized() {
        assertTrue(provider(authorized = false).isBlockedFromPlayback(lockedGame))
        assertFalse(provider(authorized = true).isBlockedFromPlayback(lockedGame))
        // Without the auth flag set, a game plays even when the user is unauthorized.
        assertFalse(provider(authorized = false).isBlockedFromPlayback(VideoGame(id = "g2")))
    }

    @Test
    fun amongSeriesItemsOnlyALockedMovieNeedsAuth() {
        val unauthorized = provider(authorized = false)

        assertTrue(unauthorized.isBlockedFromPlayback(SeriesItem(entityType = EntityType.MOVIE, isAuthRequired = true)))
        // A series marked as needing auth is still not blocked.
        assertFalse(unauthorized.isBlockedFromPlayback(SeriesItem(entityType = EntityType.SERIES, isAuthRequired = true)))
        assertFalse(unauthorized.isBlockedFromPlayback(SeriesItem(entityType = EntityType.MOVIE)))
    }
}
