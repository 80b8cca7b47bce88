/*
 * Exposes the one-shot events that SearchResultsNavigationController listens to for opening
 * details and closing search.
 */
package com.ralleria.android.neutron.search.internal

import com.sybenia.shared.livedata.SingleLiveEvent
import com.quadafen.playplex.main.model.CoreModel

interface SearchResultsNavigationEventPublisher {

    val showDetails: SingleLiveEvent<CoreModel>
    val closeEvent: SingleLiveEvent<Void>
}
