/*
 * Holds player feature flags with defaults, so callers override individual values through named
 * arguments or copy().
 */
package com.ralleria.android.neutron.player.mediator.config

/**
 * Analytics, Moat and clip-start reporting default to off, and amazonA9AppId defaults to null.
 */
data class PlayerFeaturesConfig(
    val isPlayFromBeginningEnabled: Boolean = true,
    val isErrorScreenSupported: Boolean = true,
    val areControlsEnabled: Boolean = true,
    val isAnalyticsEnabled: Boolean = false,
    val areAdMarkersEnabled: Boolean = true,
    val loadingViewsEnabled: Boolean = true,
    val isMoatEnabled: Boolean = false,
    val amazonA9AppId: String? = null,
    val isClipStartReportEnabled: Boolean = false,
    val amazonA9BreakPatternIds: AmazonA9BreakPatternIds = AmazonA9BreakPatternIds()
)
