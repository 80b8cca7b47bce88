/*
 * Builds a BentoConfig from string resources on every create call, reading them through the
 * Resources passed in at construction.
 */
package com.quadafen.playplex.reporting.bento.entries

import android.content.res.Resources

import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.quadafen.playplex.reporting.bento.R
import com.quadafen.playplex.tv.modulesapi.bento.BentoConfigFactory

class BentoConfigFactoryImpl(
    private val resources: Resources,
) : BentoConfigFactory {

    override fun create() =
        with(resources) {
            // Both brandName and specificAppName come from the same app_name resource, while
            // appName comes from bento_app_name.
            BentoConfig(
                appName = "${getString(R.string.bento_app_name)}",
                brandName = "${getString(R.string.app_name)}",
                specificAppName = "${getString(R.string.app_name)}",
                brandCode = "${getString(R.string.brand)}"
            )
        }
}
