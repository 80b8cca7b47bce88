/*
 * Bento dependency factory that, when a connectivity manager is injected, wraps the default config
 * manager so config loading waits for connectivity. With no manager, it returns the default
 * factory unchanged.
 */
package com.ralleria.android.neutron.bento.internal

import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.quadafen.android.bento.core.config.ConfigManager
import com.quadafen.android.bento.core.di.Factory
import com.quadafen.android.bento.core.di.ObjectGraph

import javax.inject.Inject

internal class NeutronBentoDependencyFactory @Inject constructor(
        private val connectivityManager: NeutronConnectivityManager?
) : Factory() {

    override fun configManager(): ObjectGraph.Factory<ConfigManager> {
        return if (connectivityManager != null) {
            object : ObjectGraph.Factory<ConfigManager> {
                override fun get(linker: ObjectGraph.Linker): NeutronConfigManagerConnectivityWrapper {
                    // Each get call creates the default config manager from the linker and then
                    // wraps it.
                    return NeutronConfigManagerConnectivityWrapper(connectivityManager,
                            super@NeutronBentoDependencyFactory.configManager().get(linker))
                }
            }
        } else {
            super.configManager()
        }
    }
}
