/*
 * The provider receives the setter instead of being asked for an id.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

/**
 * Supplies Bento's visitor id: [setupVuidProvider] hands over the function that stores each new id.
 */
interface BentoVuidProvider {
    fun setupVuidProvider(setVuid: (String) -> Unit)
}
