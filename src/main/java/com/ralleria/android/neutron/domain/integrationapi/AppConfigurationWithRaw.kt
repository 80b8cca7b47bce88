/*
 * Bundles a parsed AppConfiguration with a JSON string so both travel together.
 */
package com.ralleria.android.neutron.domain.integrationapi

import com.quadafen.playplex.domain.model.AppConfiguration

data class AppConfigurationWithRaw(val appConfiguration: AppConfiguration, val json: String)
