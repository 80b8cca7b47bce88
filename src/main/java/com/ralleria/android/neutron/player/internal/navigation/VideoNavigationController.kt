/*
 * Connects the video screen's view-model events to navigation: the paywall, closing the screen,
 * restarting at the splash screen and opening ads. Each observation is registered on the video
 * activity when observe is called, so it must run once both view models exist.
 */
package com.ralleria.android.neutron.player.internal.navigation

import com.sybenia.shared.android.util.intent.IntentFactory
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.ralleria.android.neutron.modulesapi.player.error.ErrorSlateViewModel
import com.ralleria.android.neutron.player.VideoActivity
import com.ralleria.android.neutron.player.VideoViewModel
import com.ralleria.android.neutron.player.mediator.delegate.PlayerAdsDelegate
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.reporting.ReportValueTrackingManager

import javax.inject.Inject

@ActivityScope
internal class VideoNavigationController @Inject constructor(
    private val videoActivity: VideoActivity,
    private val entryLocationTracker: ReportValueTrackingManager<EntryLocation>,
    private val paywallNavigator: PaywallNavigator? = null,
    private val splashNavigator: SplashNavigator,
    private val intentFactory: IntentFactory,
    private val playerAdsDelegate: PlayerAdsDelegate,
    private val videoAdNavigator: VideoAdNavigator
) {
    fun observe(viewModel: VideoViewModel, errorSlateViewModel: ErrorSlateViewModel) {
        // The paywall wiring happens only if the view model exposes a paywall event. The entry
        // location takes the title as it stands at observe time, not when the event fires, and it
        // is skipped if the title is still null.
        viewModel.paywallEvent?.let { paywallEvent ->
            viewModel.title.value?.let { contentTitle ->
                entryLocationTracker.setLastReportValue(EntryLocation.UnlockedVideoSubscribe(contentTitle))
            }
            videoActivity.observeEmptyEvent(paywallEvent) {
                // paywallNavigator defaults to null, so without one the event is ignored.
                paywallNavigator?.showPaywall(true)
            }
        }
        videoActivity.observeEmptyEvent(viewModel.finishedEvent) {
            videoActivity.finish()
        }

        videoActivity.observeEmptyEvent(errorSlateViewModel.showSplashScreen) {
            // A fresh intent from the factory is passed to the splash navigator each time the
            // event fires.
            val newIntent = intentFactory.create()
            splashNavigator.showSplashScreen(newIntent)
        }

        // run makes ::launchAdUrl a reference bound to videoAdNavigator, so each URL that
        // adLaunchEvent emits is opened through it.
        videoAdNavigator.run {
            videoActivity.observe(playerAdsDelegate.adLaunchEvent, ::launchAdUrl)
        }
    }
}
