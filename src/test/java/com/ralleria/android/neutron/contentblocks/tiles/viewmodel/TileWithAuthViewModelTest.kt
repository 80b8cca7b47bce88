/*
 * Builds GameTileViewModel instances over a real AuthCheckInfoSharedStatePublisherImpl and a
 * TileNavigationEventBus. The PlayabilityProvider reads the publisher, so changing
 * latestAuthCheckInfo between clicks changes what onTileClicked sends. The bus's
 * tileNavigationEvent value holds the last event sent, which is what the tests read. tile() binds
 * each view model with onBound, and a tile that was never bound sends nothing when clicked.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisherImpl
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventBus
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.domain.model.Game
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant

/**
 * A tile of locked content opens the paywall while the user is not authorized, and opens the content
 * once the auth check says otherwise; a free tile opens its content straight away.
 */
@RunWith(RobolectricTestRunner::class)
class TileWithAuthViewModelTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * One publisher is shared by the tiles and the playability provider, so one assignment reaches
     * both.
     */
    private val publisher = AuthCheckInfoSharedStatePublisherImpl(AuthCheckInfoRepositoryImpl.create(application))
    private val bus = TileNavigationEventBus()

    /** Locked items need auth, and are blocked while the latest auth check is not authorized. */
    private val playability = object : PlayabilityProvider {
        // Models are cast to Game, so this provider works only with Game items, which is all these
        // tests pass.
        override fun needsAuthForPlayback(item: CoreModel) = (item as Game).isAuthRequired
        // A locked game is blocked by any auth state other than Authorized, including the
        // Unauthorized value set in setUp.
        override fun isBlockedFromPlayback(item: CoreModel) =
            (item as Game).isAuthRequired && publisher.latestAuthCheckInfo !is AuthCheckInfo.Authorized
    }

    private val unauthorized = AuthCheckInfo.Unauthorized("device-1", null, false, null, checkedAt = Instant.ofEpochSecond(1), cobranding = null)

    @Before
    fun setUp() {
        // The tiles are handed AudioPlayerHolder, which is initialized with the application before
        // any tile is built.
        AudioPlayerHolder.initialize(application)
        // Each test starts unauthorized, whatever an earlier assignment left in the publisher.
        publisher.latestAuthCheckInfo = unauthorized
    }

    /**
     * Arguments are given by name, and the tile is bound before it is returned.
     */
    private fun tile(game: Game) = GameTileViewModel(
        navigationEventsConsumer = bus,
        authCheckInfoSharedStatePublisher = publisher,
        contentDescriptionForDebug = game.title,
        images = game.images,
        coreModel = game,
        tileDescription = TileDescription(),
        audioPlayerHolder = AudioPlayerHolder,
        playabilityProvider = playability,
    ).apply { onBound() }

    @Test
    fun lockedTileOpensThePaywallWhileUnauthorizedAndTheGameOnceAuthorized() {
        val game = Game(id = "game-1", title = "Locked game", isAuthRequired = true)
        val tile = tile(game)

        tile.onTileClicked()
        // The paywall event carries the GAME origin and the clicked game itself.
        assertEquals(TileNavigationEvent.Paywall(TileNavigationEvent.Paywall.Origin.GAME, game), bus.tileNavigationEvent.value)

        publisher.latestAuthCheckInfo = AuthCheckInfo.Authorized(
            "device-1", null, false, null,
            ContentAccessMethod.InAppPurchase("p-1", "google", emptySet(), false, Instant.ofEpochSecond(1), "u-1", "monthly"),
            Instant.ofEpochSecond(2)
        )
        // The provider reads the publisher on every call, so the same tile, without being rebound,
        // now opens the game.
        tile.onTileClicked()
        assertEquals("Locked game", (bus.tileNavigationEvent.value as TileNavigationEvent.Game).data.title)
    }

    @Test
    fun freeTileOpensItsGameAndALockedOneDoesNothingBeforeBinding() {
        val free = tile(Game(id = "game-2", title = "Free game", isAuthRequired = false))
        free.onTileClicked()
        val event = bus.tileNavigationEvent.value as TileNavigationEvent.Game
        assertEquals("Free game", event.data.title)

        val bus2 = TileNavigationEventBus()
        // The arguments are positional, in the same order as in tile(), but onBound is never
        // called. This locked tile would open the paywall while unauthorized, yet its click sends
        // nothing.
        GameTileViewModel(bus2, publisher, "", emptyList(), Game(id = "game-3", isAuthRequired = true), TileDescription(), AudioPlayerHolder, playability)
            .onTileClicked()
        // A null value means bus2 never received an event.
        assertNull(bus2.tileNavigationEvent.value)
    }
}
