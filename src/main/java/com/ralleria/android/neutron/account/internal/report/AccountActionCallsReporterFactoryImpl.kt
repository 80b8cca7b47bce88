/*
 * Injectable factory that builds sign-out action reporters, each wrapping the one injected
 * tracker.
 */
package com.ralleria.android.neutron.account.internal.report

import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporterFactory
import com.quadafen.playplex.reporting.Tracker
import javax.inject.Inject

class AccountActionCallsReporterFactoryImpl @Inject constructor(private val tracker: Tracker) : AccountActionCallsReporterFactory {

    /**
     * Returns a new reporter on every call, and all of them share the same tracker instance.
     */
    override fun create(): AccountActionCallsReporter {
        return AccountActionCallsReporterImpl(tracker)
    }
}
