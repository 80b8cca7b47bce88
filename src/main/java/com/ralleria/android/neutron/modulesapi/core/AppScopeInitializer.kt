/*
 * The order comes from Prioritized; an implementation that keeps the default priority runs as
 * NORMAL.
 */
package com.ralleria.android.neutron.modulesapi.core

/**
 * Work that runs once in Application.onCreate, in priority order.
 */
interface AppScopeInitializer : Prioritized {
    fun initInApplicationOnCreate()
}
