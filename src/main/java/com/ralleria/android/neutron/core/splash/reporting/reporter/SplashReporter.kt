/*
 * Sends the analytics events that follow splash initialization, and separately fires the
 * app-loader page view. callReports casts the generic result to the initialization result type,
 * then fires the country check, app-open and auth check reports in that order. Auth outcomes go
 * through AuthFlowReporter; the other events go straight to the tracker.
 */
package com.ralleria.android.neutron.core.splash.reporting.reporter

import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.core.splash.reporting.CountryCheckCallReportFactory
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.common.isAuthExpired
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.ralleria.android.neutron.modulesapi.splash.reporter.SplashReportHandler
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.pageinfo.SplashScreenPageInfo
import com.quadafen.playplex.reporting.reports.AppOpenedReport
import com.quadafen.playplex.reporting.reports.page.SplashScreenEnteredReport
import com.quadafen.util.OperationResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashReporter @Inject constructor(
    private val reporter: AuthFlowReporter,
    private val currentTimeProvider: CurrentTimeProvider,
    private val tracker: Tracker,
    private val countryCheckCallReportFactory: CountryCheckCallReportFactory,
    private val pageViewReporter: PageViewReporter
) : SplashReportHandler {

    /**
     * Because of type erasure the cast is unchecked, so a result with other type arguments gets
     * through it and fails only where its data or error is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun callReports(initializationInfo: OperationResult<*, *>) {
        initializationInfo?.run {
            reportCountryCheck(this as OperationResult<InitializationInfo, InitializationErrorModel>)
            reportAppOpen()
            reportAuthCheck(this as OperationResult<InitializationInfo, InitializationErrorModel>)
        }
    }

    fun reportCountryCheck(result: OperationResult<InitializationInfo, InitializationErrorModel>) {
        // Skipped only when initialization failed with ConfigFetchError; successes and all other
        // errors are reported.
        if(isNotConfigFetchError(result)) {
            tracker.report(countryCheckCallReportFactory.create())
        }
    }

    fun reportAppOpen() {
        tracker.report(AppOpenedReport())
    }

    fun reportAppLoaderPageView() {
        pageViewReporter.firePageView(
            PageViewReport(
                report = SplashScreenEnteredReport(),
                pageInfo = SplashScreenPageInfo(),
                abScreenName = "apploader"
            )
        )
    }

    /**
     * An Error is reported only when it is AuthStatusCheckError. The report carries the server
     * error code, or null for network errors without a server response. Any other error sends
     * nothing.
     */
    fun reportAuthCheck(result: OperationResult<InitializationInfo, InitializationErrorModel>) {
        if (result is OperationResult.Success) {
            reportAuthCheckSuccess(result.data)
        } else if (result is OperationResult.Error) {
            val authErrorModel = result.errorData
            if (authErrorModel is InitializationErrorModel.AuthStatusCheckError) {
                val netwotkErrorData = authErrorModel.networkErrorModel
                val errorCode =
                    if (netwotkErrorData is NetworkErrorModel.ServerResponse) netwotkErrorData.errorCode else null
                reporter.reportAuthCheckError(errorCode)
            }
        }
    }

    private fun reportAuthCheckSuccess(initializationInfo: InitializationInfo) {
        // Authorized users are always reported as not expired. NotAuthorized users send no days or
        // purchase source, and other InitializationInfo types send nothing.
        if(initializationInfo is InitializationInfo.Authorized) {
            reporter.reportUserAuthCheck(calculateAuthDays(initializationInfo), false, initializationInfo.purchasedFrom)
        } else if(initializationInfo is InitializationInfo.NotAuthorized) {
            reporter.reportUserAuthCheck(null, initializationInfo.authExpireState.isAuthExpired(), null)
        }
    }

    private fun isNotConfigFetchError(initializationInfo: OperationResult<InitializationInfo, InitializationErrorModel>) : Boolean {
        return initializationInfo !is OperationResult.Error || initializationInfo.errorData !is InitializationErrorModel.ConfigFetchError
    }

    /**
     * Counts whole days since the access method was created, plus one, so a creation 36 hours ago
     * gives 1 + 1 = 2. Returns null without authCheckData, which AuthFlowReporter then reports as
     * 0.
     */
    private fun calculateAuthDays(authorized: InitializationInfo.Authorized): Long? =
        authorized.authCheckData?.let {
            TimeUnit.MILLISECONDS.toDays(
                currentTimeProvider.currentTimeMillis - it.accessMethodCreationDate.toEpochMilli()
            ) + 1
        }
}
