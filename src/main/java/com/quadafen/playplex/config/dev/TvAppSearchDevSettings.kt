/*
 * Reports whether TV app search is enabled, given the caller's default value.
 */
package com.quadafen.playplex.config.dev

interface TvAppSearchDevSettings {
    fun isTvAppSearchEnabled(defaultValue: Boolean): Boolean
}
