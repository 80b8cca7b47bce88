/*
 * Restarts the app by refreshing all dependencies through the refresher and then asking the splash
 * navigator to show the splash screen.
 */
package com.ralleria.android.neutron.core.ui.splash

import android.content.Intent
import com.ralleria.android.neutron.modulesapi.core.DependencyRefresher
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator
import com.ralleria.android.neutron.modulesapi.core.splash.init.AppRestarter
import javax.inject.Inject

class AppRestarterImpl @Inject constructor(
    private val dependencyRefresher: DependencyRefresher,
    private val splashNavigator: SplashNavigator
) : AppRestarter {

    override fun restart() {
        dependencyRefresher.refreshAll()
        // The Intent passed here carries no action, data or extras.
        splashNavigator.showSplashScreen(Intent())
    }
}
