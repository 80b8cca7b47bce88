/*
 * Extends the public plugin with its provider list and a lookup of a provider's operations by
 * type, which the caller receives as the Operations subtype it asks for.
 */
package com.ralleria.android.auth.account.base.internal

import com.ralleria.android.auth.account.base.api.SocialPlugin
import com.ralleria.android.auth.account.base.api.SocialProvider
import com.ralleria.android.auth.api.base.model.SocialProviderType

/**
 * What the plugin offers inside the SDK: its providers and their operations by type.
 */
interface SocialPluginInternalApi : SocialPlugin {

    val socialAccountProviders: List<SocialProvider<*>>

    fun <T : SocialProvider.Operations> getSocialOperationsForProvider(provider: SocialProviderType): T
}
