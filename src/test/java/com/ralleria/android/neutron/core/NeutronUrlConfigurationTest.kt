/*
 * Builds NeutronUrlConfiguration from fixed inputs: country GB, a tablet 1600 wide, first
 * installed version 1.9.0 and a given latest auth check. The tests read either the full
 * configuration address through ConfigurationUrlProvider, or baseUrl and countryEndpoint directly.
 * NeutronDevSettings is built over the application and the flavor config. Changing its feed type
 * after the configuration exists changes what that same configuration object returns.
 */
package com.ralleria.android.neutron.core

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.sybenia.shared.android.device.DeviceInfo
import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.core.common.VersionNameProviderImpl
import com.ralleria.android.neutron.core.settings.NeutronDevSettings
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.common.VersionProvider
import com.quadafen.playplex.domain.config.ConfigurationUrlProvider
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.settings.dev.ApiType
import com.quadafen.playplex.settings.dev.AuthEnvironment
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The address of the configuration feed as NeutronUrlConfiguration builds it (through the domain's
 * ConfigurationUrlProvider), and what the feed type dev setting selects.
 */
@RunWith(RobolectricTestRunner::class)
class NeutronUrlConfigurationTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The resolver fixes TABLET, which appears as deviceType=TABLET in the query.
     */
    private val tablet = object : DeviceTypeResolver {
        override val deviceType = DeviceType.TABLET
    }

    private val screen = object : DeviceInfo {
        override val isRunningOnTv = false
        override val isRunningOnFireTv = false
        override val isRunningOnAndroidTv = false
        // The width appears unchanged as deviceWidth=1600.
        override val deviceWidth = 1600
        override val isAtLeastQuadCore = true
    }

    private fun urlConfiguration(
        devSettings: NeutronDevSettings,
        flavorConfig: FlavorConfig,
        latestCheck: AuthCheckInfo
    ) = NeutronUrlConfiguration(
        app.resources,
        devSettings,
        VersionNameProviderImpl(TestLocalConfig),
        Lazy { CountryCode("GB") },
        object : AuthCheckInfoRepository {
            // Only an Authorized check counts as authorized, so the Unauthorized value below gives
            // profile.isAuthorized=false.
            override fun isLatestAuthCheckInfoAuthorized() = latestCheck is AuthCheckInfo.Authorized
            override fun wasAccountEverAuthorized(accountId: String) = false
            override var latestAuthCheckInfo: AuthCheckInfo = latestCheck
        },
        object : VersionProvider {
            override val firstInstalledAppVersion = "1.9.0"
        },
        tablet,
        screen,
        flavorConfig
    )

    /**
     * deviceId appears in the query as authSessionId=device-7.
     */
    private val unauthorized = AuthCheckInfo.Unauthorized(
        deviceId = "device-7",
        profileId = null,
        isLoggedInWithRalleriaAccount = false,
        accountId = null,
        checkedAt = null,
        cobranding = null
    )

    @Test
    fun bffConfigurationAddressCarriesEveryQueryParameter() {
        // bffEnabled selects the bff config path, and the brand given here becomes the brand
        // parameter.
        val flavorConfig = testFlavorConfig(bffEnabled = true, brand = "kidsbrand")
        val devSettings = NeutronDevSettings(app, flavorConfig)

        val url = ConfigurationUrlProvider(urlConfiguration(devSettings, flavorConfig, unauthorized)).getConfigurationUrl()

        // The address is compared as one string, so parameter order and the lowercase region are
        // part of what is checked.
        assertEquals(
            "https://feeds.kids.example/api/bff/mobile/1.0/config?brand=kidsbrand&platform=android&store=google" +
                "&region=gb&version=2.3.0&authSessionId=device-7&profile.firstInstalledAppVersion=1.9.0" +
                "&profile.isAuthorized=false&deviceType=TABLET&deviceWidth=1600",
            url
        )
    }

    @Test
    fun feedTypeSettingPicksFeedServerCountryAddressAndAuthEnvironment() {
        val flavorConfig = testFlavorConfig()
        val devSettings = NeutronDevSettings(app, flavorConfig)
        val configuration = urlConfiguration(devSettings, flavorConfig, unauthorized)

        // The default feed type gives the flavor's feed base address and the PRODUCTION auth
        // environment.
        assertEquals("https://feeds.kids.example", configuration.baseUrl)
        assertEquals(AuthEnvironment.PRODUCTION, devSettings.getAuthEnvironment())

        // LOCALHOST moves the base to a local port and builds the country endpoint on that base
        // with its fixed path. It also switches auth to STAGING, and the configuration built
        // earlier reflects the change.
        devSettings.setFeedType(ApiType.LOCALHOST)

        assertEquals("http://127.0.0.1:18765", configuration.baseUrl)
        assertEquals("http://127.0.0.1:18765/feeds/networkapp/intl/countrydetection", configuration.countryEndpoint)
        assertEquals(AuthEnvironment.STAGING, devSettings.getAuthEnvironment())
    }
}
