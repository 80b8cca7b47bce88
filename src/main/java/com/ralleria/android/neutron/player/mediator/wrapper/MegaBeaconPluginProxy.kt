/*
 * Picks the beacon topic based on whether the app config reports production, and binds the beacon
 * plugin to a player context with that topic.
 */
package com.ralleria.android.neutron.player.mediator.wrapper

import com.ralleria.android.neutron.commons.AppLocalConfig
import com.quadafen.android.player.context.VMNPlayerContext
import com.quadafen.android.player.plugin.megabeacon.MegaBeaconPlugin

import javax.inject.Inject

const val DEV_TOPIC = "vidperf-dev"
const val PROD_TOPIC = "vidperf"

class MegaBeaconPluginProxy @Inject constructor(appLocalConfig: AppLocalConfig) {
    /**
     * Chosen once at construction, so an instance keeps the same topic for its whole life.
     */
    val topic: String = if (appLocalConfig.isProduction()) PROD_TOPIC else DEV_TOPIC

    fun bindPlugin(playerContext: VMNPlayerContext) {
        MegaBeaconPlugin.bindPlugin(playerContext, topic)
    }
}
