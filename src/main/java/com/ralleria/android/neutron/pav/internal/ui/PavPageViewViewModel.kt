/*
 * Supplies the page-view report for the playalong screen, built from the item's titles, parent id
 * and entity type. The parent class handles the lifecycle detector and the external-process
 * reporter and decides when the report is sent. The activity creates this model through the nested
 * assisted factory, which takes only the item.
 */
package com.ralleria.android.neutron.pav.internal.ui

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.ExternalProcessPageViewReporter
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.quadafen.playplex.reporting.pageinfo.PavPageInfo
import com.quadafen.playplex.reporting.reports.page.PavPageEntryReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable

class PavPageViewViewModel(
    application: Application,
    pavItem: PavItem,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    externalPageViewReporter: ExternalProcessPageViewReporter
) :
    PageViewViewModel(application, onStartStopDestroyLifecycleDetector, externalPageViewReporter) {

    /**
     * Built once, when the view model is constructed. It emits one report tagged "PAV", with title
     * and parent title in opposite orders for the entry report and the page info.
     */
    override val pageViewReport = Observable.just(
        PageViewReport(
            PavPageEntryReport(
                pavItem.title,
                pavItem.parentTitle,
                pavItem.parentId,
                pavItem.entityType
            ),
            PavPageInfo(pavItem.parentTitle, pavItem.title, pavItem.entityType),
            "PAV"
        )
    )

    /**
     * Only the item is passed at the call site. The other constructor arguments are supplied
     * outside it.
     */
    interface Factory : AssistedViewModelFactory {
        fun create(pavItem: PavItem): PavPageViewViewModel
    }
}
