/*
 * Declares read-only Boolean feature flags that implementations supply and callers only read. No
 * values or defaults are defined here.
 */
package com.ralleria.playplex.tv.modulesapi.config

interface TvFeaturesConfig {
    val posterCardMetaVisible: Boolean
    val homeDetailForceHideDescription: Boolean
    val homeDetailForceShowMeta: Boolean
    val dynamicHomeScreenType: Boolean
    val isPrivacySectionEnabled: Boolean
    val isAccountSettingsEnabled: Boolean
    val privacyButtonEnabled: Boolean
    val isAlexaEnabled: Boolean
    val isTvAppChannelEnabled: Boolean
    val isTvPlayNextChannelEnabled: Boolean
    val isSearchServiceEnabled: Boolean
    val deviceSearchEnabled: Boolean
    val voiceControlsEnabled: Boolean
    val tvDevSettingsEnabled: Boolean
    val eventSearchEnabled: Boolean
}
