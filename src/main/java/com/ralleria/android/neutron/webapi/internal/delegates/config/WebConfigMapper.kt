/*
 * Turns the onboarding settings into a string. It fills an OnboardingConfigModel and passes it to
 * a flattener created for that model class. The flattener is created on the first mapToJson call
 * and reused afterwards. Store types are translated to short names, and only the Amazon Appstore
 * and Google Play are accepted.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config

import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener

class WebConfigMapper(
    private val entityFlattenerFactory: EntityFlattener.Factory,
) {

    /**
     * This is created on first use and then reused for later calls. Kotlin's lazy is synchronized
     * by default.
     */
    private val configFlattener by lazy {
        entityFlattenerFactory.create(OnboardingConfigModel::class)
    }

    fun mapToJson(
        appName: String,
        appVersion: String,
        clientId: String,
        countryCode: String,
        authGroup: String,
        deviceType: String,
        storeType: StoreType,
        userProfilesEnabled: Boolean,
    ): String {
        // Here authGroup is stored as resourceGroup. The user profiles flag is nested inside
        // appCapabilities rather than kept at the top level.
        return configFlattener.toString(
            OnboardingConfigModel(
                resourceGroup = authGroup,
                clientId = clientId,
                appName = appName,
                appVersion = appVersion,
                countryCode = countryCode,
                deviceType = deviceType,
                storeType = toWebConfig(storeType),
                appCapabilities = AppCapabilities(userProfilesEnabled),
            ),
        )
    }

    // Maps the store type to the name the web side expects
    private fun toWebConfig(storeType: StoreType): String {
        // For example, GOOGLE_PLAY becomes "Google". Any other store type throws
        // IllegalStateException, and the exception reaches the caller of mapToJson.
        return when (storeType) {
            StoreType.AMAZON_APPSTORE -> "Amazon"
            StoreType.GOOGLE_PLAY -> "Google"
            else -> throw IllegalStateException("Device cannot support different store than Amazon or Google Play")
        }
    }

    data class OnboardingConfigModel(
        val resourceGroup: String,
        val clientId: String,
        val appName: String,
        val appVersion: String,
        val countryCode: String,
        val deviceType: String,
        val storeType: String,
        val appCapabilities: AppCapabilities,
    )

    data class AppCapabilities(
        val userProfilesEnabled: Boolean,
    )
}
