/*
 * Callable that forwards initialization-finished info to the initial navigation controller, so the
 * controller can be passed wherever a plain (InitializationInfo) -> Unit function is expected.
 */
package com.ralleria.android.neutron.core.ui.splash

import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo

class InitializationFinishedListener(private val controller: InitialNavigationController) :
    (InitializationInfo) -> Unit {
    override fun invoke(initializationInfo: InitializationInfo) {
        controller.handleInitializationFinished(initializationInfo)
    }
}
