/*
 * Turns a nullable API response into an AnimationButtonsResponse. A null input still produces a
 * response, because both the metadata and the list are built from null values.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download

import com.quadafen.playplex.domain.mapper.toPaginationMetadata
import com.quadafen.playplex.domain.model.AnimationButtonsResponse
import javax.inject.Inject

class AnimationButtonsMapper @Inject constructor(
        private val animationButtonMapper: AnimationButtonMapper
) {

    fun map(animationButtons: AnimationButtonDataAPI?): AnimationButtonsResponse {
        val metadata = animationButtons?.metadata.toPaginationMetadata()
        val animationButtonsList = animationButtonMapper.map(animationButtons?.data)
        return AnimationButtonsResponse(animationButtonsList, metadata)
    }
}
