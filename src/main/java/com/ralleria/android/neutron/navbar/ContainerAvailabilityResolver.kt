/*
 * Decides whether the navbar should offer a screen, based on whether the app configuration has a
 * URL for it.
 */
package com.ralleria.android.neutron.navbar

import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.ScreenType
import javax.inject.Inject
import javax.inject.Provider

class ContainerAvailabilityResolver @Inject constructor(
        private val appConfigurationProvider: Provider<AppConfiguration>
) {

    fun isScreenAvailable(screenType: ScreenType): Boolean {
        // The configuration is fetched again on each call, so later changes are seen; a URL that
        // is empty or only whitespace counts as unavailable.
        return appConfigurationProvider.get().screensConfiguration.getScreenUrl(screenType).isNotBlank()
    }
}
