/*
 * Builds the suite by turning the public configuration into the internal one and handing it to
 * AuthSuiteInternalFactory. Along the way it picks the client id for the device's store, reads the
 * app's client version and device type, and resolves the network configuration. That step checks
 * the default shared preferences for a server address override. The SSO plugin, WorkManager and
 * worker factory are passed on unchanged.
 */
package com.ralleria.android.auth.api.initialization

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import androidx.work.WorkManager
import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.auth.api.initialization.model.AuthSuiteConfiguration
import com.ralleria.android.auth.internal.base.network.boundary.EnvironmentName
import com.ralleria.android.auth.internal.base.network.boundary.NetworkConfiguration
import com.ralleria.android.auth.internal.initialization.boundary.AuthSuiteInternalConfiguration
import com.ralleria.android.auth.internal.initialization.boundary.AuthSuiteInternalFactory
import com.ralleria.android.auth.internal.initialization.boundary.ClientInfo
import com.ralleria.android.auth.internal.initialization.repository.ClientVersionRepositoryImpl
import com.ralleria.android.auth.plugins.sso.SsoPlugin
import com.ralleria.android.work.ExtendableWorkerFactory
import com.sybenia.shared.android.device.type.DeviceTypeResolverImpl

/**
 * Public way to build an [AuthSuite].
 */
object AuthSuiteFactory {

    /**
     * Key of the default shared preferences entry that, when set, replaces the chosen
     * environment's server address (for example with a test server on this machine). Tokens
     * issued by such a server are stored apart from the real environments' ones.
     */
    const val SERVER_ADDRESS_OVERRIDE_KEY = "authServerAddressOverride"

    /**
     * Auth server the suite talks to.
     */
    enum class ServerEnvironment(internal val networkConfiguration: NetworkConfiguration) {
        /**
         * Each environment pairs its base URL with its environment name.
         */
        PRODUCTION(NetworkConfiguration("https://auth.example/api/", EnvironmentName.PRODUCTION)),
        STAGING(NetworkConfiguration("https://staging.auth.example/api/", EnvironmentName.STAGING))
    }

    /**
     * JvmStatic makes this callable as a static method from Java. JvmOverloads gives Java callers
     * overloads that drop the trailing optional arguments, which then default to null.
     */
    @JvmStatic
    @JvmOverloads
    fun create(
        application: Application,
        configuration: AuthSuiteConfiguration,
        ssoPlugin: SsoPlugin? = null,
        workManager: WorkManager? = null,
        workerFactory: ExtendableWorkerFactory? = null
    ): AuthSuite = AuthSuiteInternalFactory.create(
        application,
        configuration.toInternalConfiguration(application),
        ssoPlugin,
        workManager,
        workerFactory
    )

    /**
     * Runs on every create call, so client version, device type and the override preference are
     * read once for each suite built.
     */
    private fun AuthSuiteConfiguration.toInternalConfiguration(context: Context) =
        AuthSuiteInternalConfiguration(
            clientInfo = ClientInfo(
                clientId = clientId.forCurrentStore(),
                clientVersion = ClientVersionRepositoryImpl(context).getClientVersion()
            ),
            deviceType = DeviceTypeResolverImpl(context).deviceType,
            countryCode = countryCode,
            locale = locale,
            networkConfiguration = serverEnvironment.resolveNetworkConfiguration(context),
            timberConfiguration = timberConfiguration
        )

    /**
     * A unified id is used whatever the store. With per-platform ids, only AMAZON_APPSTORE picks
     * amazonClientId, and every other store type gets googleClientId.
     */
    private fun AuthSuiteClientId.forCurrentStore(): String = when (this) {
        is AuthSuiteClientId.UnifiedClientId -> clientId
        is AuthSuiteClientId.PlatformDependentClientId ->
            if (StoreType.fromDeviceSetup() == StoreType.AMAZON_APPSTORE) amazonClientId else googleClientId
    }

    /**
     * Missing or blank values fall back to the environment's own configuration. For example, a
     * stored "   " is blank, so it is dropped and STAGING keeps its built-in address. The override
     * is read when the suite is created, so changing it later affects only suites built
     * afterwards.
     */
    private fun ServerEnvironment.resolveNetworkConfiguration(context: Context): NetworkConfiguration =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString(SERVER_ADDRESS_OVERRIDE_KEY, null)
            ?.takeIf { it.isNotBlank() }
            ?.let { NetworkConfiguration(it) }
            ?: networkConfiguration
}
