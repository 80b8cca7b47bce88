/*
 * Maps resource data from the API to the domain model. A null input gives null, and any missing
 * field becomes an empty string, so the only way to get null resources is for the whole object to
 * be absent.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download

import com.quadafen.playplex.domain.model.AnimationButtonResource
import javax.inject.Inject

class ResourceMapper @Inject constructor() {

    fun map(api: ResourcesAPI?): AnimationButtonResource? =
        api?.let {
            AnimationButtonResource(
                library = api.library.orEmpty(),
                atlas = api.atlas.orEmpty(),
                sound = api.sound.orEmpty(),
                resPackage = api.resPackage.orEmpty()
            )
        }
}
