/*
 * Fixes the DevSettings answers for production. Flag methods that take a defaultValue ignore it
 * and return false. The auth environment, feed pattern, feed type and live-TV status are
 * constants, and only the feed version is read from resources. The three private flags start false
 * and nothing in this class reassigns them.
 */
package com.quadafen.playplex.settings.dev

import android.content.res.Resources

import com.quadafen.playplex.settings.R

open class ProductionDevSettings(val resources: Resources) : DevSettings {

    private var isUpNextEnabled = false
    override fun isUpNextEnabled() = isUpNextEnabled

    override fun isVoiceControlsEnabled(defaultValue: Boolean) = false
    override fun isSearchServiceEnabled(defaultValue: Boolean) = false
    override fun isAccountSettingsEnabled(defaultValue: Boolean) = false

    override fun isAppTvChannelEnabled(defaultValue: Boolean) = false
    override fun isPlayNextTvChannelEnabled(defaultValue: Boolean) = false
    override fun isTvAppSearchEnabled(defaultValue: Boolean) = false
    override fun isAllowAllCountriesEnabled() = false

    override fun getAuthEnvironment() = AuthEnvironment.PRODUCTION

    override fun isKidsModeEnabled(defaultValue: Boolean) = false

    override fun isKidsModeJrEnabled(defaultValue: Boolean) = false

    override fun getFeedUrlPattern() = FeedUrlPattern.OG

    override fun getFeedVersion(): String {
        // Takes the first entry of the version array, so an empty array throws
        // ArrayIndexOutOfBoundsException rather than falling back to a default.
        return resources.getStringArray(R.array.config_feeds_api_versions)[0]
    }

    override fun getFeedType() = ApiType.LIVE

    private var isRootedDeviceCheckEnabled = false
    override fun isRootedDeviceCheckEnabled() = isRootedDeviceCheckEnabled

    override fun getLiveTVForAllUsersStatus() = ApiSwitchOptions.API
    private var isDeviceConcurrencyEnabled = false

    override fun isDeviceConcurrencyEnabled() = isDeviceConcurrencyEnabled

    override fun isPlayerLogEnable() = false

}
