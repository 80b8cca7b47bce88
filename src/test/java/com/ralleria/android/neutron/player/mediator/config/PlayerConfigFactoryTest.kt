/*
 * Builds PlayerConfig three times from a flavor and a remote AppConfiguration and checks which
 * plugin flags, timeout and ad settings come out. It then changes the stored advertising id after
 * building, to show that the id is read when asked for.
 */
package com.ralleria.android.neutron.player.mediator.config

import com.quadafen.playplex.domain.model.AppConfiguration
import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage
import com.ralleria.android.neutron.modulesapi.player.ControlsTimeoutStrategy
import com.ralleria.android.neutron.modulesapi.player.PlayerAdsConfig
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How the player's plugins and settings follow from the flavor and the remote config: Moat and
 * Amazon A9 ride on FreeWheel (A9 also needs an app id), the controls timeout comes from the remote
 * config only when the flavor says so, and the advertising id is read when the player asks for it.
 */
class PlayerConfigFactoryTest {

    /**
     * Mutable backing for the stub store, so the test can set an id after the config exists.
     */
    private var storedAdvertisingId: String? = null
    private val advertisingIds = object : AdvertisingIdStorage {
        override val advertisingId: String? get() = storedAdvertisingId
    }

    /**
     * Only the timeout strategy, the ads config and the remote config vary. showAdMarkers is
     * always true, which areAdMarkersEnabled reflects.
     */
    private fun create(strategy: ControlsTimeoutStrategy, ads: PlayerAdsConfig, remote: AppConfiguration): PlayerConfig {
        val flavor = PlayerFlavorConfig(
            controlsTimeoutStrategy = strategy,
            bentoEnabled = false,
            showAdMarkers = true,
            mediagenOverlayEnabled = false,
            loadingViewsEnabled = true,
            adsConfig = ads
        )
        return PlayerConfigFactory(PlayerRemoteConfigHolder(remote), flavor, remote, advertisingIds).create()
    }

    @Test
    fun pluginsAndSettingsFollowTheFlavorAndRemoteConfig() {
        val remote = AppConfiguration(videoPlayerControlsAutoHideTime = 7, isMoatEnabled = true, principalEnabled = true)

        // With the Remote strategy, the timeout 7 comes from videoPlayerControlsAutoHideTime. With
        // freeWheelEnabled plus an app id, both the moat and A9 plugins are on.
        val withFreeWheel = create(ControlsTimeoutStrategy.Remote, PlayerAdsConfig(freeWheelEnabled = true, amazonA9AppId = "a9-app"), remote)
        val plugins = withFreeWheel.contextConfig.pluginConfig
        assertTrue(plugins.moatEnabled && plugins.amazonA9Enabled)
        assertEquals(7, plugins.controlsTimeout)
        assertTrue(withFreeWheel.contextConfig.vpnPlaybackBlocked)
        assertTrue(withFreeWheel.featuresConfig.areAdMarkersEnabled)
        assertEquals("a9-app", withFreeWheel.featuresConfig.amazonA9AppId)

        // Default(3) wins over the remote 7. Without freeWheelEnabled both plugins are off, even
        // though moat is on remotely and an A9 id is given.
        val noFreeWheel = create(ControlsTimeoutStrategy.Default(3), PlayerAdsConfig(freeWheelEnabled = false, amazonA9AppId = "a9-app"), remote)
        assertFalse(noFreeWheel.contextConfig.pluginConfig.moatEnabled)
        assertFalse(noFreeWheel.contextConfig.pluginConfig.amazonA9Enabled)
        assertEquals(3, noFreeWheel.contextConfig.pluginConfig.controlsTimeout)
        // The feature flag is the app's Moat switch alone.
        assertTrue(noFreeWheel.featuresConfig.isMoatEnabled)

        // A default AppConfiguration and no A9 app id leave both plugins off, although
        // freeWheelEnabled is true.
        val noAppId = create(ControlsTimeoutStrategy.Remote, PlayerAdsConfig(freeWheelEnabled = true), AppConfiguration())
        assertFalse(noAppId.contextConfig.pluginConfig.amazonA9Enabled)
        assertFalse(noAppId.contextConfig.pluginConfig.moatEnabled)

        // The id stored after the config was built is the one the player gets.
        storedAdvertisingId = "ad-id-2"
        // advertisingId is called here, after the change, and returns the value set after create.
        assertEquals("ad-id-2", noAppId.contextConfig.advertisingId())
    }
}
