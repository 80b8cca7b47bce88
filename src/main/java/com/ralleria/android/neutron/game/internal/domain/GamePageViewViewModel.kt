/*
 * View model that supplies a single page-view report for a game screen, built from the game item's
 * titles and parent. The lifecycle detector and reporter are handed straight to PageViewViewModel.
 * This class only overrides pageViewReport.
 */
package com.ralleria.android.neutron.game.internal.domain

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.game.model.GameItem
import com.quadafen.playplex.reporting.pageinfo.GamePageInfo
import com.quadafen.playplex.reporting.reports.page.GamePageEntryReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable

class GamePageViewViewModel(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter,
    private val gameItem: GameItem
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {

    /**
     * Lets callers pass the game item when the view model is created.
     */
    interface Factory : AssistedViewModelFactory {
        fun create(gameItem: GameItem): GamePageViewViewModel
    }

    /**
     * Observable.just emits this one report and then completes. The report is built once, during
     * construction, from the item's title, short title, parent title and parent id.
     */
    override val pageViewReport: Observable<PageViewReport> = Observable.just(
        PageViewReport(
            GamePageEntryReport(
                gameItem.title,
                gameItem.shortTitle,
                gameItem.parentTitle,
                gameItem.parentId
            ),
            GamePageInfo(gameItem.parentTitle, gameItem.title),
            "Game"
        )
    )
}
