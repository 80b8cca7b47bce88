/*
 * Decides where to go once app initialization finishes, given its InitializationInfo.
 */
package com.ralleria.android.neutron.modulesapi.common


interface InitialNavigationController {
    fun handleInitializationFinished(initializationInfo: InitializationInfo)
}
