/*
 * Holds one animation button as parsed from the network response, with every field nullable.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download

import com.quadafen.playplex.data.model.ImageAPI

data class AnimationButtonAPI(
    val id: String?,
    val title: String?,
    val images: List<ImageAPI>?,
    val resources: ResourcesAPI?
)
