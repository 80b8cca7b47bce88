/*
 * signInSectionInsideVisible defaults to false, so callers that pass nothing get a delegate
 * created with that setting off.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate

/**
 * Picks the provider section delegate for the account flow that is configured.
 */
interface ProviderSectionViewModelDelegateFactory {
    fun create(signInSectionInsideVisible: Boolean = false): ProviderSectionViewModelDelegate
}
