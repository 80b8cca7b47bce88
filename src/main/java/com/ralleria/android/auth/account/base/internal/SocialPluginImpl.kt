/*
 * Holds the account operations and the registered social providers, and finds a provider's
 * operations by type.
 */
package com.ralleria.android.auth.account.base.internal

import com.ralleria.android.auth.account.base.api.AccountOperations
import com.ralleria.android.auth.account.base.api.SocialProvider
import com.ralleria.android.auth.api.base.model.SocialProviderType

class SocialPluginImpl(
        override val accountOperations: AccountOperations,
        override val socialAccountProviders: List<SocialProvider<*>>
) : SocialPluginInternalApi {

    @Suppress("UNCHECKED_CAST")
    override fun <T : SocialProvider.Operations> getSocialOperationsForProvider(provider: SocialProviderType): T =
            try {
                // The first provider with a matching type wins. The cast is unchecked, so asking
                // for the wrong T fails only where the caller uses the result.
                socialAccountProviders.first { it.type == provider }.socialOperations as T
            } catch (exception: NoSuchElementException) {
                // An unregistered type surfaces as IllegalArgumentException instead of the
                // NoSuchElementException from first.
                throw IllegalArgumentException("You have requested social operations for not registered provider. Please register the provider at social plugin creation.")
            }
}
