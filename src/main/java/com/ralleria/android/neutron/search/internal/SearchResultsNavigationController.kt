/*
 * Turns search navigation events into screen changes. Nothing happens until observe is called with
 * a publisher; then, for the owner's lifecycle, details events go to the details navigator and
 * close events finish the activity.
 */
package com.ralleria.android.neutron.search.internal

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.modulesapi.details.DetailsNavigator
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel

class SearchResultsNavigationController(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: SearchActivity,
    private val detailsNavigator: DetailsNavigator,
) {

    fun observe(publisher: SearchResultsNavigationEventPublisher) {
        lifecycleOwner.observe(publisher.showDetails, ::navigate)
        lifecycleOwner.observeEmptyEvent(publisher.closeEvent, activity::finish)
    }

    /**
     * Only a SeriesItem can be opened, and any other CoreModel throws IllegalArgumentException
     * from inside the observer.
     */
    private fun navigate(coreModel: CoreModel) {
        if (coreModel !is SeriesItem) {
            throw IllegalArgumentException("Search supports only SeriesItem")
        }

        detailsNavigator.showDetails(coreModel)
    }
}
