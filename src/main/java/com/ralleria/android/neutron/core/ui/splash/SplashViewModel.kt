/*
 * Runs app initialization for the splash screen and turns its outcome into one-shot navigation
 * events. On construction it registers retry handling with the error delegate, reports the page
 * visit, handles launch parameters, observes the state LiveData and starts initialization, which
 * writes progress and then the result into that state. Each state that toOperationResult turns
 * into a non-null result is reported. A success then reports the deeplink, prefetches, and emits
 * either the finished event or, when winback applies, winback data fetched first.
 * Post-initialization work is held in singletonDisposables, so onCleared does not cancel it, while
 * every other subscription is cleared there.
 */
package com.ralleria.android.neutron.core.ui.splash

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.subscribe
import com.sybenia.shared.rx.makeSureTakesAtLeast
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.reports.reported.DeeplinkReporter
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.core.splash.LaunchParametersHandler
import com.ralleria.android.neutron.core.splash.init.InitializeApplicationUseCase
import com.ralleria.android.neutron.core.splash.init.PerformOnlyAsyncPostInitializationUseCase
import com.ralleria.android.neutron.core.splash.reporting.reporter.SplashReporter
import com.ralleria.android.neutron.modulesapi.auth.ShouldShowWinbackSubscriptionScreenStrategy
import com.ralleria.android.neutron.modulesapi.auth.usecase.GetWinbackSubscriptionScreenDataUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.quadafen.playplex.reporting.PageTrackingNotifier
import com.quadafen.playplex.reporting.pageinfo.EmptyPageInfo
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import com.quadafen.util.startWithProgress
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Factory.create supplies intent, errorViewModel and winbackSubscriptionActive; the remaining
 * constructor arguments come from elsewhere.
 */
class SplashViewModel(
    val splashLayoutConfig: SplashLayoutConfig,
    private val singletonDisposables: SingletonDisposables,
    private val deeplinkReporter: DeeplinkReporter,
    private val splashReporter: SplashReporter,
    private val initializeApplicationUseCase: InitializeApplicationUseCase,
    private val performOnlyAsyncPostInitializationUseCase: PerformOnlyAsyncPostInitializationUseCase,
    private val splashPrefetcher: SplashPrefetcher,
    private val initCompleteForCurrentVersionStorage: InitCompleteForCurrentVersionStorageImpl,
    private val getWinbackSubscriptionScreenDataUseCase: Lazy<GetWinbackSubscriptionScreenDataUseCase>,
    private val shouldShowWinbackSubscriptionStrategy: Lazy<ShouldShowWinbackSubscriptionScreenStrategy>,
    errorHandlingStrategy: ErrorHandlingStrategy,
    val errorViewModel: ErrorViewModelDelegate,
    intent: Intent,
    val winbackSubscriptionActive: Boolean,
    trackerNotifier: PageTrackingNotifier,
    launchParametersHandler: LaunchParametersHandler,
) : ViewModel() {
    val splashLayoutRes = splashLayoutConfig.layoutRes

    private val disposables = CompositeDisposable()
    /**
     * Shared by the error delegate, which watches it for recoverable errors, and by the observer
     * in init that reacts to results.
     */
    private val state = mutableLiveData<OperationState<InitializationInfo, InitializationErrorModel>>()

    /**
     * After a successful initialization, one of these two events is set: the winback event when
     * winback data loads, otherwise the finished event.
     */
    val initializationFinishedEvent = SingleLiveEvent<InitializationInfo>()
    val showWinbackSubscriptionEvent = SingleLiveEvent<WinbackSubscriptionScreenData>()

    init {
        // Retry re-runs the whole initialization with the original intent; shouldHandleError
        // decides which errors the delegate takes over.
        errorViewModel.addRecoverableState(state, { initializeApplication(intent) }, {}, errorHandlingStrategy::shouldHandleError)
        trackerNotifier.notifyPageVisited(EmptyPageInfo())
        launchParametersHandler.handle(intent)
        // Progress states that toOperationResult leaves null never reach handleResult.
        state.observeForeverNonNull { operationResult -> operationResult.toOperationResult()?.let(::handleResult) }
        initializeApplication(intent)
    }

    override fun onCleared() {
        // Only cancels initialization and winback lookups; post-initialization work started from
        // doAfterSuccess keeps running.
        disposables.clear()
    }

    private fun initializeApplication(initialIntent: Intent) {
        // doAfterSuccess sits upstream of the minimum-duration operator, so post-initialization
        // work starts on io as soon as initialization succeeds, without waiting out the 500 ms.
        // Results are then moved to the main thread before they reach the LiveData, and
        // startWithProgress puts a progress state ahead of the result.
        disposables += initializeApplicationUseCase.execute(initialIntent)
            .doAfterSuccess { result ->
                singletonDisposables += performOnlyAsyncPostInitializationUseCase.execute(result).subscribeOn(Schedulers.io())
                    .subscribe()
            }
            .makeSureTakesAtLeast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .startWithProgress()
            .subscribe(state)
    }

    /**
     * The three reports run for errors as well as successes; only a success continues further.
     */
    private fun handleResult(result: OperationResult<InitializationInfo, InitializationErrorModel>) {
        splashReporter.reportCountryCheck(result)
        splashReporter.reportAppOpen()
        splashReporter.reportAuthCheck(result)
        result.doOnSuccess(::handleInitializationSuccess)
    }

    /**
     * markCompleteInitialization runs right after the branch starts, so it is called before any
     * winback lookup has returned.
     */
    private fun handleInitializationSuccess(initializationInfo: InitializationInfo) {
        reportDeeplink(initializationInfo)
        splashPrefetcher.prefetch()
        splashReporter.reportAppLoaderPageView()

        if (shouldShowWinbackSubscriptionScreen(initializationInfo)) {
            // Subscribed on this view model's disposables, so a lookup still running when the view
            // model is cleared is dropped and neither event fires.
            disposables += getWinbackSubscriptionScreenDataUseCase.get().execute(initializationInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> getWinbackDataResultReceived(result, initializationInfo) }
        } else {
            initializationFinishedEvent.value = initializationInfo
        }

        initCompleteForCurrentVersionStorage.markCompleteInitialization()
    }

    /**
     * A winback data error falls back to the normal finished event with the original
     * initialization info.
     */
    private fun getWinbackDataResultReceived(result: OperationResult<WinbackSubscriptionScreenData, GenericError>, initializationInfo: InitializationInfo) {
        result.doOnSuccess { winbackData -> showWinbackSubscriptionEvent.value = winbackData }
            .doOnError { initializationFinishedEvent.value = initializationInfo }
    }

    private fun shouldShowWinbackSubscriptionScreen(initializationInfo: InitializationInfo): Boolean {
        // Returning early keeps the lazy strategy from ever being created when winback is
        // inactive.
        if (!winbackSubscriptionActive) {
            return false
        }

        return shouldShowWinbackSubscriptionStrategy.get().shouldShowWinbackSubscriptionScreen(initializationInfo)
    }

    private fun reportDeeplink(initializationInfo: InitializationInfo) {
        // Only non-null deeplink data whose isValidIntent is true is reported.
        initializationInfo.deeplinkData
            .takeIf { isValidDeeplinkIntent(it) }
            ?.let { deeplinkReporter.onDeeplinkReceived(it) }
    }

    private fun isValidDeeplinkIntent(it: DeeplinkData?): Boolean {
        return it != null && it.isValidIntent()
    }

    interface Factory : AssistedViewModelFactory {
        fun create(
            intent: Intent,
            errorViewModel: ErrorViewModelDelegate,
            winbackSubscriptionActive: Boolean,
        ): SplashViewModel
    }

    /**
     * Strategy deciding whether the error passed as an argument should be handled by [SplashViewModel]'s inner [errorViewModel].
     */
    interface ErrorHandlingStrategy {
        fun shouldHandleError(error: OperationState.Error<*>): Boolean
    }
}
