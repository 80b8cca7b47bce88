/*
 * Creates account action reporters; EMPTY hands back the same AccountActionCallsReporter.EMPTY on
 * every call.
 */
package com.ralleria.android.neutron.modulesapi.account


interface AccountActionCallsReporterFactory {
    fun create(): AccountActionCallsReporter

    companion object {
        /**
         * For builds without accounts: its reporters report nothing.
         */
        val EMPTY: AccountActionCallsReporterFactory = object : AccountActionCallsReporterFactory {
            override fun create() = AccountActionCallsReporter.EMPTY
        }
    }
}
