/*
 * Connects a ContainerViewModel's event streams to navigation on the hosting activity. The observe
 * method subscribes to three streams through observers tied to the activity. A paywall request
 * first records an entry location derived from the container type, then opens the paywall. A
 * privacy request opens the privacy settings. A navigation event either restarts the app through
 * the splash screen or finishes the activity. The type mapping throws for any container type it
 * does not list, so a paywall event from such a container fails at that point.
 */
package com.ralleria.android.neutron.contentblocks.navigation

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.sybenia.shared.core.makeExhaustive
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.contentblocks.ContainerViewModel
import com.ralleria.android.neutron.contentblocks.ContainerViewNavigationEvent.EXIT
import com.ralleria.android.neutron.contentblocks.ContainerViewNavigationEvent.RESTART
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation.EBookSpaceSubscribe
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation.GamesSpaceSubscribe
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation.HomescreenSubscribe
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation.PAVSpaceSubscribe
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation.PropertySpaceSubscribe
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType.CATEGORY_SPACE
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType.EBOOK_SPACE
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType.GAMES_SPACE
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType.HOME
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType.PAV_SPACE
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType.PROPERTY_SPACE
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigator
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.quadafen.playplex.reporting.ReportValueTrackingManager

class ContainerNavigationController(
    private val activity: AppCompatActivity,
    private val paywallNavigator: PaywallNavigator,
    private val navbarSettingsNavigator: NavbarSettingsNavigator,
    private val containerConfig: InitialContainerConfig,
    private val entryLocationTracker: ReportValueTrackingManager<EntryLocation>,
    private val splashNavigator: SplashNavigator
) {

    /**
     * Call this once per view model. Each call adds another set of observers, so repeated calls
     * would run every action again for each event.
     */
    fun observe(viewModel: ContainerViewModel) {
        activity.observeEmptyEvent(viewModel.showPaywallEvent) {
            // The entry location is stored before showPaywall is called. For example, a PAV_SPACE
            // container records PAVSpaceSubscribe.
            entryLocationTracker.setLastReportValue(containerConfig.containerType.toEntryLocation())
            paywallNavigator.showPaywall(true)
        }
        activity.observeEmptyEvent(viewModel.showPrivacyEvent) {
            navbarSettingsNavigator.navigateToPrivacy()
        }
        activity.observe(viewModel.navigationEvent) { event ->
            when (event) {
                // RESTART does not relaunch this activity itself. It finishes it and hands off to
                // the splash screen.
                RESTART -> activity.restartApp()
                EXIT -> activity.finish()
            }.makeExhaustive
        }
    }

    /**
     * The activity is finished before the splash screen is requested. The splash screen gets a
     * fresh empty Intent rather than this activity's own intent.
     */
    private fun Activity.restartApp() {
        finish()
        splashNavigator.showSplashScreen(Intent())
    }

    /**
     * Six container types map to five entry locations. Any other ContainerType reaches the else
     * branch and throws IllegalArgumentException.
     */
    private fun ContainerType.toEntryLocation(): EntryLocation =
        when (this) {
            // CATEGORY_SPACE has no location of its own and reports the same
            // PropertySpaceSubscribe value as PROPERTY_SPACE.
            CATEGORY_SPACE -> PropertySpaceSubscribe
            PROPERTY_SPACE -> PropertySpaceSubscribe
            PAV_SPACE -> PAVSpaceSubscribe
            EBOOK_SPACE -> EBookSpaceSubscribe
            GAMES_SPACE -> GamesSpaceSubscribe
            HOME -> HomescreenSubscribe
            else -> throw IllegalArgumentException("ContainerType $this is not supported for entry location")
        }
}
