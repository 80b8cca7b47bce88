/*
 * Provider data for the settings screen; the action, logo URL and product id may be absent.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider

data class SettingsAuthModel(
        val providerTitle: String,
        val providerAction: ProviderAction?,
        val providerLogoUrl: String?,
        val productId: String?
)
