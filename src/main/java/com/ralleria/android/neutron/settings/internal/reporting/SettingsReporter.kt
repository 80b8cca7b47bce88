/*
 * Records a press of the settings back button by setting the nav id through the injected
 * NavIdParamUpdater.
 */
package com.ralleria.android.neutron.settings.internal.reporting

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import javax.inject.Inject

class SettingsReporter @Inject constructor(
    private val navIdParamUpdater: NavIdParamUpdater
) {
    fun onBackPressed() {
        navIdParamUpdater.setNavId("Settings:Back Button")
    }
}
