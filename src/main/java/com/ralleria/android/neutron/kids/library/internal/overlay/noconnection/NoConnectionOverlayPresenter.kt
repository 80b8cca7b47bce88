/*
 * Coordinates the no-connection overlay across the app's activities. At application start it adds
 * itself as an activity lifecycle callback and tracks the resumed activity while that activity
 * supports the overlay. After initialization it subscribes to the strategy stream on the main
 * thread. When the tracked activity or the latest strategy changes, the strategy runs against the
 * activity, but only if both are present. It also opens the play-alongs screen when the overlay
 * dialog's positive button is pressed, and forces the post-initialization work when a non-splash
 * activity is created first.
 */
package com.ralleria.android.neutron.kids.library.internal.overlay.noconnection

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginPlayAlongsNavigator
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsAppConfiguredCorrectUseCase
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.ralleria.android.neutron.modulesapi.dialog.ConfirmationDialogEvent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationSuccess

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class NoConnectionOverlayPresenter(
    private val application: Application,
    private val presentationStrategyProvider: NoConnectionOverlayPresentationStrategyProvider,
    private val dialogEventBus: DialogEventBus,
    private val noConnectionOverlaySupportChecker: NoConnectionOverlaySupportChecker,
    private val playAlongsNavigator: NogginPlayAlongsNavigator,
    private val isAppConfiguredCorrectUseCase: IsAppConfiguredCorrectUseCase,
    private val disposables: SingletonDisposables,
    private val applicationCallbacks: SingletonApplicationCallbacks
) : EmptyActivityLifecycleCallbacks(),
    AppScopeInitializer,
    PostInitializationStep {

    //
    //  Activity reference holding
    //

    private var activity: FragmentActivity? = null
        set(value) {
            // Setting the activity re-runs the latest strategy, so a newly resumed supported
            // activity gets the current overlay state at once.
            field = value

            tryExecuteStrategy()
        }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        super.onActivityCreated(activity, bundle)
        // Runs on every activity creation; the flag inside keeps it from starting
        // post-initialization again after the splash screen or a forced run has finished.
        makeSurePostInitExecuted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        saveActivityReferenceIfSupportedAndClearOtherwise(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears the reference only if the paused activity is the tracked one, so a late pause
        // doesn't drop a newer activity that has already resumed.
        clearReferenceToActivityIfEqual(activity)
    }

    //
    // Properties
    //

    private var overlayDisposable: Disposable? = null
    private var presentationStrategyDisposable: Disposable? = null
    /**
     * Keeps the latest strategy and re-applies it on each activity change. While offline, every
     * supported activity that resumes runs the show-once strategy again.
     */
    private var presentationStrategy: NoConnectionOverlayPresentationStrategy? = null
        set(value) {
            field = value

            tryExecuteStrategy()
        }

    //
    // Initialization
    //

    override fun initInApplicationOnCreate() {
        // Hands this presenter to the shared application callbacks holder at app start, before any
        // activity exists.
        applicationCallbacks += this
    }

    /**
     * Sets up the overlay on the main thread when the Completable is subscribed. The result is
     * ignored, so a failed initialization still starts the overlay handling. The forced path below
     * calls this too.
     */
    override fun onInitializationComplete(initializationResult: OperationResult<*, *>) =
        Completable.fromCallable {
            initHandlingOverlay()
        }.subscribeOn(AndroidSchedulers.mainThread())!!

    private fun initHandlingOverlay() {
        startMonitoringOverlayStateChanges()

        // Both the splash flow and the forced path can reach this, so any old dialog subscription
        // is disposed first to avoid duplicate handlers.
        overlayDisposable?.dispose()
        overlayDisposable = dialogEventBus.getEvents(
            this::class.simpleName.toString(),
            DIALOG_TYPE_NO_CONNECTION_OVERLAY
        ).subscribe { event ->
            when (event) {
                // Only a positive click acts. It navigates through the application context, so no
                // activity needs to be tracked at that moment.
                ConfirmationDialogEvent.PositiveButtonClickedEvent -> playAlongsNavigator.showPlayAlongsAndClearBackStack(
                    application
                )
                else -> {
                    // Ignore
                }
            }
        }
    }

    private fun saveActivityReferenceIfSupportedAndClearOtherwise(activity: Activity) {
        if (noConnectionOverlaySupportChecker.isNoConnectionOverlaySupportedByActivity(activity)) {
            // A supported activity that isn't a FragmentActivity casts to null, which clears the
            // reference just as the unsupported branch does.
            this.activity = activity as? FragmentActivity
        } else {
            this.activity = null
        }
    }

    private fun clearReferenceToActivityIfEqual(activity: Activity) {
        if (this.activity == activity) {
            this.activity = null
        }
    }

    private fun startMonitoringOverlayStateChanges() {
        // Disposing first keeps exactly one strategy subscription, even if setup runs more than
        // once.
        presentationStrategyDisposable?.dispose()
        presentationStrategyDisposable = presentationStrategyProvider.presentationStrategy
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presentationStrategy = it }
    }

    private fun tryExecuteStrategy() {
        // Local copies allow smart casts of the mutable properties and use one consistent pair for
        // this run.
        val activity = activity
        val executor = presentationStrategy
        if (activity != null && executor != null) {
            executor.execute(activity)
        }
    }

    private var hasExecutedPostInitializationSteps = false

    private fun makeSurePostInitExecuted(activity: Activity) {
        // Reaching the splash screen counts as having run the post-initialization steps
        if (activity is SplashActivity) {
            hasExecutedPostInitializationSteps = true
        }
        // Otherwise run them directly when allowed for this activity
        if (!hasExecutedPostInitializationSteps && isForceInitAllowed(activity)) {
            forceInitializationComplete()
        }
    }

    private fun forceInitializationComplete() {
        // The value emitted by the configuration check is ignored; it only gates the start of
        // post-initialization. On error the flag stays false, so the next non-splash activity
        // created tries again. The flag also stays false while the run is in flight, so another
        // activity created meanwhile starts a second run.
        disposables += isAppConfiguredCorrectUseCase.execute()
            .flatMapCompletable {
                onInitializationComplete(Unit.toOperationSuccess<Unit, Unit>())
            }
            .subscribeBy(
                onError = {
                    hasExecutedPostInitializationSteps = false
                },
                onComplete = {
                    hasExecutedPostInitializationSteps = true
                }
            )
    }

    /**
     * True for any activity that isn't the splash screen, and for a splash screen that doesn't
     * support the overlay.
     */
    private fun isForceInitAllowed(activity: Activity) =
        activity !is SplashActivity ||
            !noConnectionOverlaySupportChecker.isNoConnectionOverlaySupportedByActivity(activity)
}

/**
 * Dialog type key under which overlay dialog events are read from the bus.
 */
private const val DIALOG_TYPE_NO_CONNECTION_OVERLAY = "NoConnectionOverlay"
