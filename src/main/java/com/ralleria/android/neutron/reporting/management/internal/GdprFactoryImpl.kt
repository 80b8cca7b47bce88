/*
 * Builds a GDPR consent instance from the injected config and tracker set. The Evidon token and
 * implied flag come from GdprConfig. The registry is built from the tracker list together with the
 * shared GDPRTrackerState, and the defaults come from the same NeutronTrackers. The optional
 * lambdas are wrapped in a GDPRCallback that forwards to them.
 */
package com.ralleria.android.neutron.reporting.management.internal

import android.app.Activity
import com.ralleria.android.neutron.modulesapi.reportingmanagement.GdprConfig
import com.ralleria.android.neutron.reporting.management.integrationapi.NeutronTrackers
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprFactory
import com.quadafen.android.gdpr.GDPR
import com.quadafen.android.gdpr.GDPRCallback
import com.quadafen.android.gdpr.GDPRTrackerState
import com.quadafen.android.gdpr.toGDPRRegistry
import javax.inject.Inject

class GdprFactoryImpl @Inject constructor(
    private val config: GdprConfig,
    private val gdprTrackerState: GDPRTrackerState,
    private val neutronTrackers: NeutronTrackers
) : GdprFactory {

    override fun create(
        activity: Activity,
        onConsentUpdated: ((isAccepted: Boolean) -> Unit)?,
        onNoticeSkipped: (() -> Unit)?
    ): GDPR {
        val defaults = neutronTrackers.defaults
        // Forwards GDPR callbacks to the optional handlers; restart is not handled
        val callback = object : GDPRCallback {
            override fun onConsentUpdated(isAccepted: Boolean) {
                // A null handler makes this callback do nothing.
                onConsentUpdated?.invoke(isAccepted)
            }

            override fun onNoticeSkipped() {
                onNoticeSkipped?.invoke()
            }

            override fun restart() {}
        }
        val implied = config.isImplied
        // Combines the tracker list with the shared GDPRTrackerState into the registry passed to
        // GDPR.
        val registry = neutronTrackers.trackerListForGDPR.toGDPRRegistry(gdprTrackerState)
        val gdprEvidonToken = config.gdprEvidonToken
        return GDPR(activity, gdprEvidonToken, implied, registry, callback, defaults)
    }
}
