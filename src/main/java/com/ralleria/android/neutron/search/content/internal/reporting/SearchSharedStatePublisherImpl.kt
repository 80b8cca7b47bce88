/*
 * Holds the shared search state as a singleton. It starts idle and emits that initial state to
 * subscribers, and onUpdate pushes each new state through the base publisher.
 */
package com.ralleria.android.neutron.search.content.internal.reporting

import com.sybenia.shared.rx.SharedStatePublisher
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchSharedStatePublisherImpl @Inject constructor() : SharedStatePublisher<SearchSharedState>(
    initialSharedState = SearchSharedState.IdleSearchState,
    startWithInitialSharedState = true
), SearchSharedState.Publisher {

    override fun onUpdate(searchSharedState: SearchSharedState) {
        updateSharedState(searchSharedState)
    }
}
