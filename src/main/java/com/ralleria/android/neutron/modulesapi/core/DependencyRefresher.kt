/*
 * Exposes a single method, refreshAll, that drops the app-wide objects.
 */
package com.ralleria.android.neutron.modulesapi.core

/**
 * Drops the app-wide objects built from the old configuration, so they are built anew.
 */
interface DependencyRefresher {
    fun refreshAll()
}
