/*
 * Read-only contract for developer overrides that combines several feature-specific dev-settings
 * interfaces with getters for feed, auth, live TV and feature flags. DebugDevSettings implements
 * it over SharedPreferences, and the setters exist only on that class.
 */
package com.quadafen.playplex.settings.dev

import com.quadafen.playplex.config.BrandAndCountryDevSettings
import com.quadafen.playplex.config.dev.TvAccountDevSettings
import com.quadafen.playplex.config.dev.TvAppSearchDevSettings
import com.quadafen.playplex.config.dev.TvChannelsDevSettings
import com.quadafen.playplex.config.dev.TvVoiceControlsDevSettings

interface DevSettings : BrandAndCountryDevSettings, PlayerDevSettings, TvChannelsDevSettings,
        TvAppSearchDevSettings, TvVoiceControlsDevSettings, TvAccountDevSettings {
    fun getFeedType(): ApiType
    fun getFeedVersion(): String
    fun getFeedUrlPattern(): FeedUrlPattern
    fun getAuthEnvironment(): AuthEnvironment
    fun getLiveTVForAllUsersStatus(): ApiSwitchOptions
    /**
     * Callers may leave out the fallback; an override cannot restate the default and inherits
     * false.
     */
    fun isSearchServiceEnabled(defaultValue: Boolean = false): Boolean
    fun isKidsModeEnabled(defaultValue: Boolean): Boolean
    fun isKidsModeJrEnabled(defaultValue: Boolean): Boolean
    fun isRootedDeviceCheckEnabled(): Boolean
    fun isDeviceConcurrencyEnabled(): Boolean
    fun isUpNextEnabled(): Boolean
}
