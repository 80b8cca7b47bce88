/*
 * Declares the preference key strings for developer settings, one constant per setting. They are
 * private, so only code in this file can refer to them.
 */
@file:JvmName("NeutronDevSettingsKt")

package com.ralleria.android.neutron.core.settings

private const val SHOW_FORCE_UPDATE_DIALOG_PREFS_KEY = "showForceUpdateDialog"

private const val LOGS_REPORTING_PREF_KEY = "logsReporting"

/**
 * The key string ends in a lowercase "filter". Lookups match the string itself, not the constant
 * name, so changing it would miss values kept under the old key.
 */
private const val LOGS_REPORTING_FILTER_PREF_KEY = "logsReportingfilter"

private const val SHOW_BALA_DIALOG_PREFS_KEY = "showBalaDialog"

private const val SKIP_AUTH_ROADBLOCK_KEY = "skipAuthRoadblock"

private const val LEAK_CANARY_ENABLED_KEY = "leakCanaryEnabled"

private const val ENABLE_ACCOUNTS_FOR_SUBSCRIBERS = "enableAccountsForSubscribers"

private const val SHOW_WINBACK_FOR_SUBSCRIBED_USERS = "showWinbackForSubscribedUsers"

private const val USE_ROADBLOCK_ACCOUNT_FLOW = "useRoadblockAccountFlow"

private const val COUNTRY_CODE_OVERRIDE_KEY = "countryCodeOverride"

private const val CAN_SKIP_SUBSCRIPTION_SCREEN_KEY = "canSkipSubscriptionScreen"

/**
 * This key is snake_case, unlike the camelCase keys above. Keep the exact string, because any
 * lookup matches it and not the constant name.
 */
private const val VPN_PLAYBACK_BLOCKED_OVERRIDE = "vpn_playback_blocked_override"
