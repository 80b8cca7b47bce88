/*
 * Decides on splash re-entry whether objects built during an offline start must be rebuilt,
 * reading both conditions fresh on each call and keeping no state of its own.
 */
package com.ralleria.android.neutron.kids.library.internal.offline

import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.ralleria.android.neutron.modulesapi.core.DependencyRefresher
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitCompleteForCurrentVersionStorage
import javax.inject.Inject

/**
 * Run when the splash screen is entered again. If this process already showed a screen while the
 * app's initialization had not completed for the installed version (it ran in offline mode), the
 * app-wide objects built then are dropped, so the new start builds them from a fresh configuration.
 */
class OfflineModeDependencyRefreshDetector @Inject constructor(
    private val componentLifecycleEventsProvider: ComponentLifecycleEventsProvider,
    private val dependencyRefresher: DependencyRefresher,
    private val initializationCompletePerVersionStorage: InitCompleteForCurrentVersionStorage
) {

    fun detect() {
        // Both must hold: before any activity exists nothing was shown offline, and once
        // initialization is complete for this version the current objects are kept.
        if (componentLifecycleEventsProvider.atLeastOneActivityCreated &&
            !initializationCompletePerVersionStorage.hasCompleteInitialization()
        ) {
            // There is no partial refresh: everything the refresher manages is reset together.
            dependencyRefresher.refreshAll()
        }
    }
}
