/*
 * Opens the content-blocks container described by an InitialContainerConfig.
 */
package com.ralleria.android.neutron.modulesapi.contentblockscontainer

interface ContentBlocksContainerNavigator {
    fun showContainer(initialContainerConfig: InitialContainerConfig)
}
