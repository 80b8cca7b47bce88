/*
 * Read-only feature switches: four are functions taking a fallback that defaults to false, and six
 * are plain Boolean properties with no fallback.
 */
package com.quadafen.playplex.tv.modulesapi.devsettings

interface TvDevSettings {

    val userProfilesEnabled: Boolean
    /**
     * Overriding implementations inherit these default arguments and cannot declare their own.
     */
    fun isAlexaEnabled(defaultValue: Boolean = false): Boolean
    fun areAlexaScreensEnabled(defaultValue: Boolean = false): Boolean
    fun isPlayerV2Enabled(defaultValue: Boolean = false): Boolean
    fun isPrivacyButtonEnabled(defaultValue: Boolean = false): Boolean
    val isDeviceConcurrencyEnabled: Boolean
    val isNewDesignEnabledForHomeScreen: Boolean
    val isNewDesignEnabledForContainerScreen: Boolean
    val isNewDesignEnabledForSettingScreen: Boolean
    val isCbsiPlayerEnabled: Boolean
}
