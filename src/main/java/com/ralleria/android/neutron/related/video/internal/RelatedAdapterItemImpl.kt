/*
 * Adapts a RelatedItemViewModel to RelatedAdapterItem: the video comes from the model, the row
 * uses the item_related layout, and the model itself is bound to the viewModel variable; as a data
 * class, equality follows the model.
 */
package com.ralleria.android.neutron.related.video.internal

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem
import com.ralleria.android.neutron.related.BR
import com.ralleria.android.neutron.related.R
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel
import com.quadafen.playplex.utils.unsafeLazy

internal data class RelatedAdapterItemImpl(val model: RelatedItemViewModel) : RelatedAdapterItem {
    override val video: VideoItem = model.videoItem
    override val layoutId = R.layout.item_related
    override val bindingId = BR.viewModel
    override val bindableItem by unsafeLazy { model }
}
