package com.ralleria.android.neutron.modulesapi.account


interface AccountActionCallsReporterFactory {
    fun create(): AccountActionCallsReporter
}
