/*
 * Exposes the JSON string passed in at construction, unchanged, as the config value.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config

class ConfigJsDelegateImpl(configJson: String) : ConfigJsDelegate {
    override val config = configJson
}
