/*
 * A single call that switches on the updaters of the reporting context data.
 */
package com.ralleria.android.neutron.modulesapi.bento.appcontextdata

/**
 * Starts the updaters that keep the reporting context data current.
 */
interface BentoAppContextDataUpdateTrigger {
    fun startUpdatingAppContextData()
}
