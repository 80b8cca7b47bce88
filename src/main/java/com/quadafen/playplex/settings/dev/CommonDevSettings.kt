/*
 * Contract for the shared developer settings, kept in the given SharedPreferences. A default
 * method writes the logging switch.
 */
package com.quadafen.playplex.settings.dev

import android.content.SharedPreferences

/**
 * Developer settings every app flavour has: the button that shows the reporting (analytics) calls
 * log, and the filter applied to that log. They live in sharedPreferences.
 */
interface CommonDevSettings {

    /**
     * Implementations supply the store; toggleLogsReportingCalls writes into it.
     */
    val sharedPreferences: SharedPreferences

    /**
     * The caller supplies the default value.
     */
    fun isReportingLogsButtonEnabled(defaultValue: Boolean): Boolean

    fun getReportingLogsFilter(): String

    /**
     * Turns the reporting calls log on or off; the choice is kept under "logsReporting".
     */
    fun toggleLogsReportingCalls(isEnabled: Boolean) {
        // apply saves in the background, and the value is visible in memory at once.
        sharedPreferences.edit().putBoolean(LOGS_REPORTING_KEY, isEnabled).apply()
    }

    private companion object {
        /**
         * Private to the interface, so only toggleLogsReportingCalls uses this key here.
         */
        const val LOGS_REPORTING_KEY = "logsReporting"
    }
}
