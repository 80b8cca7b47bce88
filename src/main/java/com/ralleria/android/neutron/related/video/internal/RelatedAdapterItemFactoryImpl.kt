/*
 * Builds one related-video adapter item per call by wrapping the item and the shared-state
 * publisher in a new RelatedItemViewModel and handing it to RelatedAdapterItemImpl; nothing is
 * cached between calls.
 */
package com.ralleria.android.neutron.related.video.internal

import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItemFactory
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.modulesapi.related.video.model.RelatedItem
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel

internal class RelatedAdapterItemFactoryImpl : RelatedAdapterItemFactory {

    override fun create(
        item: RelatedItem,
        sharedStatePublisher: RelatedSharedState.Publisher
    ) = RelatedAdapterItemImpl(
        model = RelatedItemViewModel(item, sharedStatePublisher)
    )
}
