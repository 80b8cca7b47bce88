/*
 * Adapter row for the related list that carries the VideoItem it shows and supports
 * lifecycle-aware binding.
 */
package com.ralleria.android.neutron.modulesapi.related.video

import com.sybenia.android.neutron.bindableadapter.LifecycleAwareBindableAdapterItem
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem

interface RelatedAdapterItem : LifecycleAwareBindableAdapterItem {
    val video: VideoItem
}
