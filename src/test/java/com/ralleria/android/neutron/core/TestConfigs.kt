/*
 * Builds the fixed configuration objects that the core tests share: an AppLocalConfig object, a
 * roadblock config whose account flow can be switched, and a FlavorConfig made as a dynamic proxy
 * over a map keyed by getter names. The proxy answers only the getters in that map. A test that
 * reaches any other flavor setting therefore fails loudly instead of reading a made-up value.
 */
package com.ralleria.android.neutron.core

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.bff.BffConfig
import com.ralleria.android.neutron.modulesapi.domain.CountryDetectionConfig
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.settings.dev.ApiType
import java.lang.reflect.Proxy

/** The app's local build facts as a release build of version 2.3.0 (code 230) would give them. */
object TestLocalConfig : AppLocalConfig {
    override val mainRStringClass: Class<*> = String::class.java
    override val deepLinkBrandScheme = "kids"
    override fun isDebug() = false
    override fun isOnCI() = false
    override fun isRelease() = true
    override fun getApplicationId() = "com.ralleria.android.neutron.kids.app"
    override fun getAppVersionName() = "2.3.0"
    override fun getAppVersionCode() = 230
}

/**
 * Only accountFlowEnabled varies and every other field is fixed, so tests built on this differ in
 * that one flag.
 */
fun testRoadblockConfig(accountFlowEnabled: Boolean = false) = AuthRoadblockConfig(
    defaultPolicy = RoadblockVisibilityPolicy.FOR_FIRST_TIME_USER,
    roadblockType = RoadblockType.NATIVE,
    accountFlowEnabled = accountFlowEnabled,
    brandLogoVisible = true,
    isRespectingOrientationConfig = true,
    singleLineTitle = false,
    ageGateEnabled = false
)

/**
 * A FlavorConfig answering only the members the code under test reads (brand, bffConfig,
 * defaultApiType, authConfig, countryDetectionConfig); reading any other member fails the test.
 */
fun testFlavorConfig(bffEnabled: Boolean = false, brand: String = "kidsbrand"): FlavorConfig {
    // Keys are JVM getter names because the proxy sees Kotlin interface properties as methods; for
    // example, the brand property is read as getBrand, and a key spelled any other way is never
    // matched.
    val values = mapOf(
        "getBrand" to brand,
        "getBffConfig" to BffConfig(enable = bffEnabled),
        "getDefaultApiType" to ApiType.LIVE,
        "getAuthConfig" to AuthConfig(
            authSuiteClientId = AuthSuiteClientId.UnifiedClientId("client"),
            authGroup = "group",
            roadblockConfig = testRoadblockConfig(),
            pickerLogoColorSchema = LogoSchema.COLOR,
            settingsLogoColorSchema = LogoSchema.COLOR
        ),
        "getCountryDetectionConfig" to CountryDetectionConfig.Static("us")
    )
    // Object methods are answered by identity, so the proxy can be printed, hashed and compared
    // without failing. Every other call is looked up by method name alone, ignoring its arguments,
    // and a name missing from values throws UnsupportedOperationException.
    return Proxy.newProxyInstance(FlavorConfig::class.java.classLoader, arrayOf(FlavorConfig::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "TestFlavorConfig"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> values[method.name]
                ?: throw UnsupportedOperationException("FlavorConfig.${method.name} is not used by this test")
        }
    } as FlavorConfig
}
