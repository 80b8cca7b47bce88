/*
 * Debug developer settings that keep feature toggles and overrides in shared preferences, with
 * each mutable property read and written through the sharedPref delegate. It implements several
 * override interfaces so that feature modules can read these flags. The flavor config supplies the
 * defaults for the roadblock account flow, the country code and the API type. The auth environment
 * is never stored and is always derived from the selected feed type.
 */
package com.ralleria.android.neutron.core.settings

import android.content.Context
import android.content.SharedPreferences
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.commons.sharedPref
import com.ralleria.android.neutron.core.FlavorConfig
import com.ralleria.android.neutron.modulesapi.auth.ShowWinbackSubscriptionOverrider
import com.ralleria.android.neutron.modulesapi.bala.ShowBalaOverrider
import com.ralleria.android.neutron.modulesapi.core.CountryCodeOverrideProvider
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider
import com.ralleria.android.neutron.modulesapi.update.ShowUpdateOverlayOverrider
import com.quadafen.playplex.settings.dev.ApiType
import com.quadafen.playplex.settings.dev.AuthEnvironment
import com.quadafen.playplex.settings.dev.CommonDevSettings
import com.quadafen.playplex.settings.dev.DebugDevSettings

class NeutronDevSettings(appContext: Context, flavorConfig: FlavorConfig) :
    DebugDevSettings(appContext),
    AuthRoadblockOverrider,
    SharedPreferencesHolder,
    CountryCodeOverrideProvider,
    ShowBalaOverrider,
    ShowUpdateOverlayOverrider,
    ShowWinbackSubscriptionOverrider,
    CommonDevSettings {

    /**
     * Exposes the preferences inherited from DebugDevSettings through SharedPreferencesHolder.
     */
    override val sharedPreferences: SharedPreferences = prefs

    var skipAuthRoadblock by sharedPref("skipAuthRoadblock", false)

    var leakCanaryEnabled by sharedPref("leakCanaryEnabled", false)

    var canSkipSubscriptionScreen by sharedPref("canSkipSubscriptionScreen", false)

    override var showWinbackForSubscribedUsers by sharedPref("showWinbackForSubscribedUsers", false)

    /**
     * Maps the current feed type through NeutronApiType, so changing the feed type also changes
     * the auth environment.
     */
    override fun getAuthEnvironment(): AuthEnvironment = NeutronApiType.fromApiType(getFeedType()).authEnvironment

    override fun setAuthEnvironment(environment: AuthEnvironment) {
        // Every call throws, because the environment only follows the feed type in
        // getAuthEnvironment.
        throw IllegalStateException("Auth environment can't be changed separately")
    }

    var isAuthDefault by sharedPref("isAuthDefault", true)

    /**
     * The stored key differs from the property name, so saved values are read under
     * "isAuthorized". Renaming the key would drop values already stored.
     */
    var isSubscribed by sharedPref("isAuthorized", false)

    var isLoggedIn by sharedPref("isLoggedIn", false)

    override var forceShowingBala by sharedPref("showBalaDialog", false)

    override var forceShowingUpdateOverlay by sharedPref("showForceUpdateDialog", false)

    var vpnPlaybackBlockedOverride by sharedPref("vpn_playback_blocked_override", false)

    var enableAccountsForSubscribers by sharedPref("enableAccountsForSubscribers", false)

    /**
     * The flavor config supplies the default value for this flag.
     */
    override var enableAuthRoadblockAccountFlow by sharedPref(
        "useRoadblockAccountFlow",
        flavorConfig.authConfig.roadblockConfig.accountFlowEnabled
    )

    override var countryCodeOverride by sharedPref(
        "countryCodeOverride",
        flavorConfig.countryDetectionConfig.defaultDebugCountryCode
    )

    override val defaultApiType: ApiType = flavorConfig.defaultApiType

    var logsReportingOverride by sharedPref("logsReporting", false)

    var logsReportingFilterOverride by sharedPref("logsReportingfilter", "")

    /**
     * The defaultValue argument is ignored, so the result is the stored override, false unless it
     * has been set.
     */
    override fun isReportingLogsButtonEnabled(defaultValue: Boolean): Boolean = logsReportingOverride

    override fun getReportingLogsFilter(): String = logsReportingFilterOverride

    override fun toggleLogsReportingCalls(isEnabled: Boolean) {
        // Uses the CommonDevSettings implementation, chosen through the qualified super call.
        super<CommonDevSettings>.toggleLogsReportingCalls(isEnabled)
    }
}
