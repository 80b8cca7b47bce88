/*
 * Holds the display data for one search result tile, derived once at construction from an optional
 * home model and error drawable creator, so each value is null when its source is absent. Taps are
 * passed on with the column count to an optional callback.
 */
package com.ralleria.android.neutron.search.content.internal

import com.sybenia.shared.android.glide.integrationapi.ErrorDrawable
import com.ralleria.android.neutron.commons.HomeModel
import com.ralleria.android.neutron.modulesapi.domain.ui.grownups.ErrorDrawableCreator
import com.quadafen.playplex.domain.utils.findClosestMatchTo

class SearchItemViewModel(
    val ratingVisible: Boolean,
    errorDrawableCreator: ErrorDrawableCreator? = null,
    homeModel: HomeModel? = null,
    val ratingIconUrl: String? = null,
    private val onClick: ((columnCount: Int) -> Unit)? = null
) {
    val contentDescription: String? = homeModel?.title
    // Null without images; empty when no 2:3 image has a url
    val background: String? = homeModel?.images
        ?.let { images -> images.findClosestMatchTo("2:3")?.url ?: "" }
    val errorDrawable: ErrorDrawable? = errorDrawableCreator?.create()

    /**
     * Does nothing when no callback was given at construction.
     */
    fun onClick(columnCount: Int) {
        onClick?.invoke(columnCount)
    }
}
