/*
 * Holds the values the web layer reads as strings. All of them are computed once, at construction,
 * from the web config, the auth SDK config and the other inputs. The onboarding config is a JSON
 * string that the mapper builds from these same values, so it matches appName, clientId and
 * countryCode.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config

import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.api.sdkintegration.SdkIntegrationConfig
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig

class WebConfigJsDelegateImpl(
    webConfig: WebConfig,
    authSuiteConfig: SdkIntegrationConfig,
    deviceType: String,
    storeType: StoreType,
    configMapper: WebConfigMapper,
    appVersionName: String,
    userProfileConfig: UserProfileConfig,
) : WebConfigJsDelegate {

    override val appName: String = webConfig.appName
    override val clientId: String = authSuiteConfig.clientId
    override val countryCode: String = authSuiteConfig.countryCode
    /**
     * This uses the appName, clientId and countryCode properties declared above it. Kotlin
     * initializes properties in declaration order, so those properties must stay above this one.
     * An unsupported store type makes the mapper throw IllegalStateException, which fails this
     * constructor.
     */
    override val onboardingConfig: String =
        configMapper.mapToJson(
            appName = appName,
            appVersion = appVersionName,
            clientId = clientId,
            countryCode = countryCode,
            authGroup = webConfig.authGroup,
            deviceType = deviceType,
            storeType = storeType,
            userProfilesEnabled = userProfileConfig.isEnabled,
        )
    override val origin: String = webConfig.origin.jsValue
}
