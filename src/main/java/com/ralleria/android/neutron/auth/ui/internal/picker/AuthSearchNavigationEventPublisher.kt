/*
 * SingleLiveEvent<Void> carries no payload, only the fact that the full provider list was asked
 * for, and each call is delivered once.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import com.sybenia.shared.livedata.SingleLiveEvent

/**
 * Asks AuthSearchNavigationController to open the search over all TV providers.
 */
interface AuthSearchNavigationEventPublisher {
    val showViewAllProviders: SingleLiveEvent<Void>
}
