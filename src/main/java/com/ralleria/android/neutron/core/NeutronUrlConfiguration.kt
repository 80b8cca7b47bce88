/*
 * Implements UrlConfiguration for the config feed. urlPattern produces a template with {name}
 * placeholders for the path and for every name in CONFIG_QUERY_PARAMS. The other properties supply
 * the values, read from dev settings, resources, the lazily injected country code, auth state and
 * device info. Nearly all of them are getters, so they reflect current state on every read. brand
 * is the exception and is fixed at construction. additionalParams returns its values keyed by
 * already-braced placeholder names.
 */
package com.ralleria.android.neutron.core

import android.content.res.Resources
import com.sybenia.shared.android.device.DeviceInfo
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.core.common.VersionNameProvider
import com.ralleria.android.neutron.core.settings.NeutronDevSettings
import com.ralleria.android.neutron.core.settings.toEndpoint
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.common.VersionProvider
import com.quadafen.playplex.domain.config.UrlConfiguration
import com.quadafen.playplex.domain.model.CountryCode
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NeutronUrlConfiguration @Inject constructor(

    val resources: Resources,
    private val devSettings: NeutronDevSettings,
    private val versionNameProvider: VersionNameProvider,
    private val countryCode: Lazy<CountryCode>,
    private val authCheckInfoRepository: AuthCheckInfoRepository,
    private val versionProvider: VersionProvider,
    private val deviceTypeResolver: DeviceTypeResolver,
    private val deviceInfo: DeviceInfo,
    private val flavorConfig: FlavorConfig
) : UrlConfiguration {

    /**
     * A template whose {placeholders} are filled later, e.g. with BFF off and params store and
     * region: "{baseUrl}/feeds/networkapp/intl/main/{api}?store={store}&region={region}".
     */
    override val urlPattern: String
        get() {
            // When BFF is off, the feeds path keeps its own {api} placeholder, which sits
            // alongside the query placeholders.
            val feedPath = if (flavorConfig.bffConfig.enable) {
                "api/bff/mobile/1.0/config"
            } else {
                "feeds/networkapp/intl/main/{api}"
            }

            // Each name n becomes n={n}, joined by & after a single ?, so the ten names give
            // ?brand={brand}&platform={platform}&...&deviceWidth={deviceWidth}.
            return "{baseUrl}/$feedPath" +
                CONFIG_QUERY_PARAMS.joinToString(prefix = "?", separator = "&") {
                    "$it={$it}"
                }
        }

    override val baseUrl: String
        get() = resources.getString(devSettings.getFeedType().toEndpoint())

    override val version: String
        get() = devSettings.getFeedVersion()

    override val appVersion: String
        get() = versionNameProvider.versionName

    /**
     * Unlike the getters around it, this is read only once, when the singleton is built.
     */
    override val brand: String = flavorConfig.brand

    override val platform: String
        get() = resources.getString(R.string.config_feeds_platform)

    override val region: String
        get() = countryCode.get().countryCode

    override val countryEndpoint: String
        get() = baseUrl + resources.getString(R.string.config_country_detection)

    internal val storeName: String
        get() {
            // Any store type other than Google Play or Amazon Appstore throws, and that also makes
            // every read of additionalParams throw.
            return when (StoreType.fromDeviceSetup()) {
                StoreType.GOOGLE_PLAY -> resources.getString(R.string.config_feeds_store_google)
                StoreType.AMAZON_APPSTORE -> resources.getString(R.string.config_feeds_store_amazon)
                else -> throw IllegalStateException("Device cannot support different store than Amazon or Google Play")
            }
        }

    override val additionalParams: Map<String, String>
        get() {
            // Read once, so the session id and the authorized flag come from the same snapshot.
            val authCheckInfo = authCheckInfoRepository.latestAuthCheckInfo
            // isAuthorized is "true" only for an AuthCheckInfo.Authorized instance, and deviceType
            // uses the enum name. mapKeys braces each key, so store becomes {store}, matching the
            // urlPattern placeholder.
            return mapOf(
                "store" to storeName,
                "authSessionId" to authCheckInfo.deviceId,
                "profile.isAuthorized" to (authCheckInfo is AuthCheckInfo.Authorized).toString(),
                "profile.firstInstalledAppVersion" to versionProvider.firstInstalledAppVersion,
                "deviceType" to deviceTypeResolver.deviceType.name,
                "deviceWidth" to deviceInfo.deviceWidth.toString(),
            ).mapKeys { "{${it.key}}" }
        }
}

private const val CONFIG_BFF_PATH = "api/bff/mobile/1.0/config"
private const val CONFIG_NEUTRON_PATH = "feeds/networkapp/intl/main/{api}"
const val DEVICE_TYPE = "deviceType"
const val DEVICE_WIDTH = "deviceWidth"
const val PARAM_AUTH_SESSION_ID = "authSessionId"
const val PARAM_FIRST_INSTALLED_APP_VERSION = "profile.firstInstalledAppVersion"
const val PARAM_IS_AUTHORIZED = "profile.isAuthorized"
const val PARAM_STORE = "store"

/**
 * Order here sets the query order in urlPattern. Six names are keys in additionalParams; brand,
 * platform, region and version match the like-named properties instead.
 */
internal val CONFIG_QUERY_PARAMS = listOf(
    "brand",
    "platform",
    PARAM_STORE,
    "region",
    "version",
    "authSessionId",
    PARAM_FIRST_INSTALLED_APP_VERSION,
    PARAM_IS_AUTHORIZED,
    DEVICE_TYPE,
    DEVICE_WIDTH
)
