/*
 * Connects the six updaters to the AppContextData that BentoController exposes, then gives the
 * auth suite updater the controller's setVuid so that visitor ids flow from that updater into the
 * controller. The call does everything in one pass and keeps nothing between calls.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata

import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.AppNameUpdater
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.AuthSuiteAppContextDataUpdater
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.CmsAppContextDataUpdater
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.CoppaAppContextDataUpdater
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.NavIdAppContextDataUpdater
import com.ralleria.android.neutron.bento.internal.appcontextdata.updater.OfflineModeAppContextDataUpdater
import com.ralleria.android.neutron.modulesapi.bento.appcontextdata.BentoAppContextDataUpdateTrigger
import com.quadafen.playplex.reporting.bento.BentoController

import javax.inject.Inject

/**
 * Starts every updater on the app context data that Bento holds, and lets the auth suite updater
 * feed Bento's visitor id.
 */
class BentoAppContextDataUpdateTriggerImpl @Inject constructor(
        private val bentoController: BentoController,
        private val navIdAppContextDataUpdater: NavIdAppContextDataUpdater,
        private val authSuiteAppContextDataUpdater: AuthSuiteAppContextDataUpdater,
        private val offlineModeAppContextDataUpdater: OfflineModeAppContextDataUpdater,
        private val appNameUpdater: AppNameUpdater,
        private val coppaAppContextDataUpdater: CoppaAppContextDataUpdater,
        private val cmsAppContextDataUpdater: CmsAppContextDataUpdater
) : BentoAppContextDataUpdateTrigger {

    override fun startUpdatingAppContextData() {
        // Read once, so all six updaters receive the same reference instead of each fetching the
        // property.
        val appContextData = bentoController.appContextData
        // Updaters start in this list order; an exception from one stops the later ones and the
        // vuid setup.
        listOf(
                navIdAppContextDataUpdater,
                authSuiteAppContextDataUpdater,
                offlineModeAppContextDataUpdater,
                appNameUpdater,
                coppaAppContextDataUpdater,
                cmsAppContextDataUpdater
        ).forEach { it.startUpdating(appContextData) }
        // A bound reference, so each call runs setVuid on this same BentoController; this
        // hand-over happens only after every updater has started.
        authSuiteAppContextDataUpdater.setupVuidProvider(bentoController::setVuid)
    }
}
