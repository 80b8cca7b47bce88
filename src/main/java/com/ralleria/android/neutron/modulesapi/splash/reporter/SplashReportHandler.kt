/*
 * Sends splash reports for an initialization result of any success or error type.
 */
package com.ralleria.android.neutron.modulesapi.splash.reporter

import com.quadafen.util.OperationResult

interface SplashReportHandler {
    fun callReports(initializationInfo: OperationResult<*, *>)
}
