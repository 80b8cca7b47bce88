/*
 * Makes the auth environment follow the selected feed type through NeutronApiType: LIVE yields
 * PRODUCTION and any other type yields STAGING.
 */
package com.ralleria.android.neutron.core.settings

import android.content.res.Resources

import com.quadafen.playplex.settings.dev.AuthEnvironment
import com.quadafen.playplex.settings.dev.ProductionDevSettings

internal class NeutronProductionDevSettings constructor(resources: Resources) :
    ProductionDevSettings(resources) {

    override fun getAuthEnvironment(): AuthEnvironment {
        // The feed type is fetched on every call, so the environment follows the current
        // selection.
        val selectedFeedType = getFeedType()
        return NeutronApiType.fromApiType(selectedFeedType).authEnvironment
    }
}
