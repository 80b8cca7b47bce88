/*
 * Reports whether account settings are enabled, given the caller's default value.
 */
package com.quadafen.playplex.config.dev

interface TvAccountDevSettings {
    fun isAccountSettingsEnabled(defaultValue: Boolean): Boolean
}
