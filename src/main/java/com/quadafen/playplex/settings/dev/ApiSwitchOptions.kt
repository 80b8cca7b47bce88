/*
 * Three-way switch parsed from a stored string, where any unrecognised or empty value falls back
 * to API.
 */
package com.quadafen.playplex.settings.dev

enum class ApiSwitchOptions {
    API,
    ENABLED,
    DISABLED;

    companion object {
        @JvmStatic
        fun createFrom(value: String): ApiSwitchOptions {
            return ApiSwitchOptions.values().firstOrNull { it.name == value } ?: API
        }
    }
}
