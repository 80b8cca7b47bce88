/*
 * Pairs a core model with a path string as one immutable value.
 */
package com.ralleria.android.neutron.promoted.overlay.internal

import com.quadafen.playplex.main.model.CoreModel

data class PlayContentItem(
    val coreModel: CoreModel,
    val path: String
)
