/*
 * Reports whether voice controls are enabled, given the caller's default value.
 */
package com.quadafen.playplex.config.dev

interface TvVoiceControlsDevSettings {
    fun isVoiceControlsEnabled(defaultValue: Boolean): Boolean
}
