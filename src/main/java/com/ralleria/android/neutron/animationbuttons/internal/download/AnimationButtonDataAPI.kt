/*
 * Wraps a network response: a nullable list of animation buttons plus its metadata.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download

import com.quadafen.playplex.data.model.MetadataAPI

data class AnimationButtonDataAPI(
    val data: List<AnimationButtonAPI>?,
    val metadata: MetadataAPI?
)
