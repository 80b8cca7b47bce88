/*
 * Two-value choice that callers branch on to pick the settings implementation.
 */
package com.ralleria.android.neutron.modulesapi.settings

/**
 * Whether settings are the app's own screens or a web page.
 */
enum class SettingsType {
    NATIVE,
    WEB
}
