/*
 * Turns one universal API item into an animation button placeholder with a freshly generated
 * unique id.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.AnimationButtonPlaceholder
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.utils.UniqueIdGenerator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnimationButtonPlaceholderMapper
@Inject constructor(private val uniqueIdGenerator: UniqueIdGenerator) {

    // Null input gives AnimationButtonPlaceholder.NONE and null fields become empty strings; each
    // call draws a new id, so mapping the same item twice gives different ids.
    fun mapSingleFromUniversal(api: UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?): AnimationButtonPlaceholder {
        return if(api != null) {
            AnimationButtonPlaceholder(
                    api.id.orEmpty(),
                    uniqueIdGenerator.generate(),
                    api.description.orEmpty(),
                    api.mgid.orEmpty(),
                    EntityType.ANIMATIONBUTTON)
        } else AnimationButtonPlaceholder.NONE
    }
}
