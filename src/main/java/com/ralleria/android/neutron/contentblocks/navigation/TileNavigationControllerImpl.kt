/*
 * Routes tile navigation events to the navigator for each tile kind and shows download error
 * dialogs. The constructor sends foreground download failures to the same error-dialog path. It
 * also clears dialog subscriptions when the fragment is destroyed. `observe` subscribes to a
 * publisher's navigation events and to positive-button clicks on two error dialogs; the
 * storage-error dialog also opens the age gate for downloads. Paywall events record an entry
 * location before the paywall opens.
 */
package com.ralleria.android.neutron.contentblocks.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigator
import com.ralleria.android.neutron.modulesapi.auth.usecase.EntryLocationForLockedVideoUseCase
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent.Paywall
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEventsPublisher
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.toContainerType
import com.ralleria.android.neutron.modulesapi.dialog.ConfirmationDialogEvent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.game.GameNavigator
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigator
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

internal class TileNavigationControllerImpl(
    private val gameNavigator: GameNavigator,
    private val pavNavigator: PavNavigator,
    private val animationButtonsNavigator: AnimationButtonsNavigator,
    private val paywallNavigator: PaywallNavigator,
    private val contentBlocksContainerNavigator: ContentBlocksContainerNavigator,
    private val dialogNavigator: DialogNavigator,
    private val fragment: Fragment,
    private val entryLocationTracker: ReportValueTrackingManager<EntryLocation>,
    private val videoNavigator: VideoNavigator,
    private val dialogEventBus: DialogEventBus,
    private val ageGateForGrownupsNavigator: AgeGateForGrownupsNavigator,
    private val entryLocationForLockedVideoUseCase: EntryLocationForLockedVideoUseCase,
    foregroundDownloadStateObserver: ForegroundDownloadStateObserver,
) : TileNavigationController {

    /**
     * Turns each `DownloadFailureCause` into the dialog config passed to `dialogNavigator`.
     */
    private val errorDialogConfigProvider = ErrorDialogConfigProvider()
    /**
     * Holds only the dialog-button subscriptions, which are cleared on a new `observe` call and on
     * fragment destroy.
     */
    private val disposables = CompositeDisposable()

    init {
        // Download failures reported by the foreground observer use the same dialog path as
        // `PavError` events.
        foregroundDownloadStateObserver.showErrorDialog = ::showErrorDialog
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Disposes the dialog-button subscriptions so they do not outlive the fragment.
                disposables.clear()
            }
        })
    }

    /**
     * The navigation event stream goes through `fragment.observe`, not `disposables`, so the clear
     * below does not affect it.
     */
    override fun observe(publisher: TileNavigationEventsPublisher) {
        // Drops dialog subscriptions from an earlier call so each dialog tag keeps one handler and
        // a click does not run its action twice.
        disposables.clear()
        with(publisher) {
            fragment.observe(tileNavigationEvent) {
                handleNavigationEvent(it)
            }
            // Has no extra action, so a positive click only dismisses this dialog.
            observePositiveButtonAndDismiss("PAV_GENERIC_DOWNLOAD_ERROR_TAG")
            // A positive click opens the age gate for the grown-ups downloads screen, then
            // dismisses the dialog.
            observePositiveButtonAndDismiss("PAV_DOWNLOAD_SETTINGS_STORAGE_ERROR_TAG") {
                ageGateForGrownupsNavigator.openAgeGate(GrownupsScreen.DOWNLOADS)
            }
        }
    }

    private fun handleNavigationEvent(event: TileNavigationEvent) {
        when (event) {
            is TileNavigationEvent.Video -> {
                videoNavigator.showVideo(event.data)
            }

            is TileNavigationEvent.Game -> {
                gameNavigator.showGame(event.data)
            }

            is TileNavigationEvent.Series -> {
                contentBlocksContainerNavigator.showContainer(
                    InitialContainerConfig(
                        screenUrl = event.data.links?.screen.orEmpty(),
                        containerType = event.data.entityType.toContainerType(),
                    )
                )
            }

            is TileNavigationEvent.Animation -> {
                animationButtonsNavigator.showAnimation(event.data)
            }

            is TileNavigationEvent.Pav -> {
                pavNavigator.showPav(
                    path = event.path,
                    pavItem = event.data,
                )
            }

            is TileNavigationEvent.PavError -> showErrorDialog(event.downloadFailureCause)

            is TileNavigationEvent.Paywall -> {
                // Locked videos take their entry location from the use case, which reads the event
                // data; other origins go through the fixed mapping below.
                if (event.origin == Paywall.Origin.VIDEO) {
                    // The report value is set before `showPaywall` so it is in place when the
                    // paywall opens.
                    entryLocationTracker.setLastReportValue(entryLocationForLockedVideoUseCase.execute(event.data))
                } else {
                    entryLocationTracker.setLastReportValue(event.origin.toEntryLocation())
                }
                // The play warning is shown for every paywall origin.
                paywallNavigator.showPaywall(playWarning = true)
            }
        }
    }

    /**
     * Maps PAV, GAME and EBOOK to their locked-subscribe locations and any other origin to
     * Unknown. For example, GAME gives LockedGameSubscribe.
     */
    private fun Paywall.Origin.toEntryLocation(): EntryLocation =
        when (this) {
            Paywall.Origin.PAV -> EntryLocation.LockedPAVSubscribe
            Paywall.Origin.GAME -> EntryLocation.LockedGameSubscribe
            Paywall.Origin.EBOOK -> EntryLocation.LockedEBookSubscribe
            else -> EntryLocation.Unknown
        }

    /**
     * Called for `PavError` events and, through the callback wired in `init`, by the foreground
     * download observer.
     */
    private fun showErrorDialog(dialogErrorCode: DownloadFailureCause) {
        val dialogConfig = errorDialogConfigProvider.provideDialogConfigFor(dialogErrorCode)
        dialogNavigator.showDialog(dialogConfig)
    }

    /**
     * `onSuccess` defaults to doing nothing, so a click then only dismisses the dialog.
     */
    private fun observePositiveButtonAndDismiss(dialogTag: String, onSuccess: () -> Unit = {}) {
        // Events are looked up by this class's simple name plus the dialog tag, and only
        // positive-button clicks pass the filter.
        disposables += dialogEventBus
            .getEvents(this::class.simpleName.toString(), dialogTag)
            .ofType(ConfirmationDialogEvent.PositiveButtonClickedEvent::class.java)
            .subscribe({
                // The extra action runs before the dialog is dismissed. Stream errors go to the
                // Timber error log instead of crashing.
                onSuccess()
                dialogNavigator.dismissDialog(dialogTag)

            }, { Timber.e(it) })
    }
}
