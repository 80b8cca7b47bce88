/*
 * One page of related adapter items, held as a plain list.
 */
package com.ralleria.android.neutron.modulesapi.related.video.model

import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem

data class RelatedPage(val list: List<RelatedAdapterItem>)
