/*
 * Moves page-view reporting into background work. enqueReport packs a report, its page info,
 * screen name and optional external-process data into an intent and queues it under a fixed job
 * id. onHandleWork unpacks the same keys and passes them to the injected PageViewReporter, so the
 * keys below must match on both sides.
 */
package com.ralleria.android.neutron.bento.internal

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.domain.ExternalProcessDomainData
import com.quadafen.playplex.reporting.ParcelableReport
import com.quadafen.playplex.reporting.pageinfo.ParcelablePageInfo

import dagger.android.AndroidInjection

import javax.inject.Inject

class BentoReportingService : JobIntentService() {

    @Inject
    lateinit var pageViewReporter: PageViewReporter

    override fun onCreate() {
        // Injects pageViewReporter first, since onHandleWork reads it without checks.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        // Report, page info and screen name are required, and a missing extra throws here.
        val report = intent.getParcelableExtra<ParcelableReport>(KEY_REPORT)!!
        val pageInfo = intent.getParcelableExtra<ParcelablePageInfo>(KEY_PAGE_INFO)!!
        val screenName = intent.getStringExtra(KEY_SCREEN_NAME)!!
        // External data may be absent and is passed on as null.
        val externalProcessDomainData = intent.getParcelableExtra<ExternalProcessDomainData>(KEY_EXTERNAL_PROCESS_DOMAIN_DATA)
        pageViewReporter.firePageView(PageViewReport(report, pageInfo, screenName, externalProcessDomainData))
    }

    companion object {

        fun enqueReport(
            context: Context,
            pageViewReport: PageViewReport,
            externalProcessDomainData: ExternalProcessDomainData?
        ) {
            JobIntentService.enqueueWork(
                context,
                BentoReportingService::class.java,
                REPORTING_JOB_ID,
                (Intent(context, BentoReportingService::class.java)
                    .putExtra(KEY_REPORT, pageViewReport.report as ParcelableReport)
                    .putExtra(KEY_PAGE_INFO, pageViewReport.pageInfo as ParcelablePageInfo)
                    .putExtra(KEY_SCREEN_NAME, pageViewReport.abScreenName)
                    .putExtra(KEY_EXTERNAL_PROCESS_DOMAIN_DATA, externalProcessDomainData))
            )
        }
    }
}

private const val REPORTING_JOB_ID = 1616

private const val KEY_REPORT = "report"

private const val KEY_SCREEN_NAME = "screenName"

private const val KEY_PAGE_INFO = "pageInfo"

private const val KEY_EXTERNAL_PROCESS_DOMAIN_DATA = "externalProcessDomainData"
