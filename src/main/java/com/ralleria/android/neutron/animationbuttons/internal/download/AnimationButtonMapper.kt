/*
 * Converts network animation buttons into domain AnimationButton objects. Images go to ImageMapper
 * and resources to the injected ResourceMapper.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download

import com.quadafen.playplex.domain.mapper.ImageMapper
import com.quadafen.playplex.domain.model.AnimationButton
import javax.inject.Inject

class AnimationButtonMapper @Inject constructor(
    private val resourceMapper: ResourceMapper
) {

    /**
     * A null list gives an empty list rather than an error.
     */
    fun map(api: List<AnimationButtonAPI>?): List<AnimationButton> = api?.map { mapSingle(it) } ?: emptyList()

    private fun mapSingle(api: AnimationButtonAPI): AnimationButton {
        // A null id or title becomes an empty string, so mapping never fails on those fields.
        return AnimationButton(
            api.id ?: "",
            api.title ?: "",
            ImageMapper.map(api.images),
            resourceMapper.map(api.resources)
        )
    }
}
