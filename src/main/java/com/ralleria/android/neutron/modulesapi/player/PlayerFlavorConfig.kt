/*
 * Immutable per-flavor player settings; satisfies ContentRatingConfig by overriding
 * showContentRating, which is off by default.
 */
package com.ralleria.android.neutron.modulesapi.player

import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.ContentRatingConfig
import com.quadafen.playplex.domain.model.EntityType

/**
 * Unset arguments default to Youbora on, no session entity types, no auth-error binding, default
 * ads config and 10-second seek leaps.
 */
data class PlayerFlavorConfig(
    val controlsTimeoutStrategy: ControlsTimeoutStrategy,
    override val showContentRating: Boolean = false,
    val bentoEnabled: Boolean,
    val youboraEnabled: Boolean = true,
    val showAdMarkers: Boolean,
    val mediagenOverlayEnabled: Boolean,
    val loadingViewsEnabled:Boolean,
    val sessionSupportingTypes: Collection<EntityType> = emptyList(),
    val authErrorViewModelBinding: Int? = null,
    val adsConfig: PlayerAdsConfig = PlayerAdsConfig(),
    val ffRwTimeLeapInSeconds:Long = 10
) : ContentRatingConfig
