/*
 * Fires a screen's page view from lifecycle events: each start emits the subclass's pageViewReport
 * unless the last stop was a configuration change, a launch awaiting a result, or the app going to
 * the background. Callbacks push booleans into a subject, subscribed once on first use; true
 * switches to pageViewReport, false cancels it. Callers register the owner through
 * listenForPageView and call onStartActivityForResult before launching for a result.
 */
package com.sybenia.android.neutron.reporting.commons.ui

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.sybenia.shared.android.util.EmptyComponentCallbacks2
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleListener

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class PageViewViewModel(
    private val application: Application,
    private val onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    private val pageViewReporter: PageViewReporter
) :
    ViewModel(),
    EmptyComponentCallbacks2,
    OnStartStopDestroyLifecycleListener {

    private val disposable = CompositeDisposable()
    private var isBlockedUntilResult = false
    private val shouldReportPage: Subject<Boolean> = PublishSubject.create()

    /**
     * Read by the next reportPageViewOnStart to decide whether it fires, then reset to true there.
     */
    var firePageViewOnStart = true

    init {
        // Registered for trim-memory events; onCleared unregisters so the application stops
        // referencing a cleared ViewModel.
        application.registerComponentCallbacks(this)
    }

    fun listenForPageView(lifecycleOwner: LifecycleOwner) {
        // Only Activity and Fragment owners are registered, each smart-cast for startDetecting;
        // any other owner is ignored.
        if (lifecycleOwner is Activity) {
            onStartStopDestroyLifecycleDetector.startDetecting(lifecycleOwner, this)
        }
        if (lifecycleOwner is Fragment) {
            onStartStopDestroyLifecycleDetector.startDetecting(lifecycleOwner, this)
        }
    }

    fun onStartActivityForResult() {
        isBlockedUntilResult = true
    }

    fun onActivityResult(resultCode: Int) {
        ensurePageInfoObserved()

        // Any result other than RESULT_OK reports the page again; on RESULT_OK this class fires
        // nothing.
        val resultCanceled = resultCode != Activity.RESULT_OK
        if (resultCanceled) {
            shouldReportPage.onNext(true)
        }

        isBlockedUntilResult = false
    }

    override fun onStart() {
        reportPageViewOnStart()
    }

    override fun onStop(activity: Activity) {
        firePageViewOnStart = !activity.isChangingConfigurations && !isBlockedUntilResult
        // Emitting false cancels an active report and lets the next true pass
        // distinctUntilChanged.
        shouldReportPage.onNext(false)
    }

    override fun onDestroy(activity: Activity) {
        firePageViewOnStart = !activity.isChangingConfigurations && !isBlockedUntilResult
    }

    override fun onTrimMemory(level: Int) {
        if (isAppBackgrounded(level)) {
            firePageViewOnStart = false
        }
    }

    override fun onCleared() {
        application.unregisterComponentCallbacks(this)
        disposable.clear()
    }

    abstract val pageViewReport: Observable<PageViewReport>

    protected fun reportPageViewOnStart() {
        ensurePageInfoObserved()

        if (firePageViewOnStart) {
            shouldReportPage.onNext(true)
        }
        firePageViewOnStart = true
    }

    open fun firePageView(pageViewReport: PageViewReport) {
        pageViewReporter.firePageView(pageViewReport)
    }

    private fun ensurePageInfoObserved() {
        // The subject is a PublishSubject, so values emitted before this subscription are lost;
        // the size check keeps one subscription. Two trues with no false between them fire once.
        if (disposable.size() == 0) {
            val observable =
                shouldReportPage
                    .distinctUntilChanged()
                    .switchMap { if (it) pageViewReport else Observable.empty() }
            disposable += observable.subscribe(::firePageView)
        }
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN and every higher level, such as TRIM_MEMORY_BACKGROUND, count as
     * backgrounded.
     */
    private fun isAppBackgrounded(level: Int) = level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
}
