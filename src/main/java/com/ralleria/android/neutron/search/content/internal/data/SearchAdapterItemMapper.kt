/*
 * Turns one search result model into a clickable content item for the search grid and decides
 * whether its content rating badge is shown.
 */
package com.ralleria.android.neutron.search.content.internal.data

import com.ralleria.android.neutron.commons.HomeModel
import com.ralleria.android.neutron.commons.toHomeModel
import com.ralleria.android.neutron.modulesapi.domain.ui.grownups.ErrorDrawableCreator
import com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.contentRating
import com.quadafen.playplex.main.model.CoreModel
import javax.inject.Inject

class SearchAdapterItemMapper @Inject constructor(
    private val errorDrawableCreator: ErrorDrawableCreator
) {
    fun map(coreModel: CoreModel, onItemClick: (CoreModel, HomeModel, Int) -> Unit): SearchContentAdapterItem {
        val contentRatingImageUrl = coreModel.contentRating?.imageUrl
        // The badge needs both a rating image URL and an Episode or Clip model. A rated model of
        // any other type still passes its URL along, but the badge stays hidden.
        val isContentRatingVisible = contentRatingImageUrl != null && (coreModel is Episode || coreModel is Clip)
        val homeModel = coreModel.toHomeModel()

        // The click lambda captures the original model and its HomeModel. The handler therefore
        // receives both, plus the position supplied on click.
        return SearchContentAdapterItem.Content(
            errorDrawableCreator,
            homeModel,
            isContentRatingVisible,
            contentRatingImageUrl
        ) { position -> onItemClick(coreModel, homeModel, position) }
    }
}
