/*
 * Connects navbar view model events to navigation for the given lifecycle owner. Each event maps
 * to one navigator call; the paywall event also records the entry location first.
 */
package com.ralleria.android.neutron.navbar

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import javax.inject.Inject

class NavbarNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val navbarFragmentNavigator: NavbarFragmentNavigator,
    private val entryLocationTracker: ReportValueTrackingManager<EntryLocation>
) {

    /**
     * Each observer is bound to lifecycleOwner, so handlers run only while that owner is active.
     * Calling this more than once with the same view model adds duplicate observers.
     */
    fun observe(navbarViewModel: NavbarViewModel) {
        lifecycleOwner.observeEmptyEvent(navbarViewModel.showGrownupsDialogEvent) {
            navbarFragmentNavigator.openGrownups()
        }

        lifecycleOwner.observeEmptyEvent(navbarViewModel.showPrivacyEvent) {
            navbarFragmentNavigator.openPrivacy()
        }

        lifecycleOwner.observe(navbarViewModel.showContainerEvent) {
            navbarFragmentNavigator.openContainer(it)
        }

        lifecycleOwner.observe(navbarViewModel.propertyItemPickedEvent) {
            navbarFragmentNavigator.openPropertyContainer(it)
        }

        lifecycleOwner.observeEmptyEvent(navbarViewModel.showPaywallEvent) {
            // The entry location is set before the paywall opens, so the last report value is
            // already HomescreenSubscribe when openPaywall runs.
            entryLocationTracker.setLastReportValue(EntryLocation.HomescreenSubscribe)
            navbarFragmentNavigator.openPaywall()
        }
    }
}
