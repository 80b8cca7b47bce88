/*
 * Enqueues a page view with BentoReportingService instead of reporting it directly. The report
 * goes together with the app configuration's A/B test notify URL and the current A/B test data,
 * wrapped as ExternalProcessDomainData, so the service has what it needs for A/B notification.
 */
package com.ralleria.android.neutron.bento.internal.reporter

import android.app.Application

import com.ralleria.android.neutron.bento.internal.BentoReportingService
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.ExternalProcessPageViewReporter
import com.ralleria.android.neutron.modulesapi.domain.ExternalProcessDomainData
import com.quadafen.playplex.domain.model.AbTest
import com.quadafen.playplex.domain.model.AppConfiguration

import dagger.Lazy

import javax.inject.Inject

/**
 * Both dependencies are dagger Lazy, so configuration and A/B test data are resolved only when
 * firePageView first calls get().
 */
class ExternalProcessPageViewReporterImpl @Inject constructor(
    private val app: Application,
    private val appConfiguration: Lazy<AppConfiguration>,
    private val abTestData: Lazy<AbTest>
) : ExternalProcessPageViewReporter {
    override fun firePageView(pageViewReport: PageViewReport) {
        BentoReportingService.enqueReport(
            app,
            pageViewReport,
            ExternalProcessDomainData(
                appConfiguration.get().abTestsNotifyUrl,
                abTestData.get()
            )
        )
    }
}
