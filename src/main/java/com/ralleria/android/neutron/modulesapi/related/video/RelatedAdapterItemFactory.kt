/*
 * Turns a related item into an adapter item, handing it the publisher for the tray's shared state.
 */
package com.ralleria.android.neutron.modulesapi.related.video

import com.ralleria.android.neutron.modulesapi.related.video.model.RelatedItem

interface RelatedAdapterItemFactory {
    fun create(item: RelatedItem, sharedStatePublisher: RelatedSharedState.Publisher): RelatedAdapterItem
}
