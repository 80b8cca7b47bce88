/*
 * Contract with a single call, bind, that starts the prefetch wiring.
 */
package com.ralleria.android.neutron.modulesapi.prefetch.content

/**
 * Starts prefetching content whenever a new configuration arrives.
 */
interface PrefetchContentBinder {
    fun bind()
}
