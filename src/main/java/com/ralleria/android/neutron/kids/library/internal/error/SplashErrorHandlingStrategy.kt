/*
 * Tells the splash view model whether it should handle an initialization error itself, declining
 * only for InitializationErrorModel payloads that report a connection error.
 */
package com.ralleria.android.neutron.kids.library.internal.error

import com.ralleria.android.neutron.core.ui.splash.SplashViewModel
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.quadafen.util.OperationState
import javax.inject.Inject

class SplashErrorHandlingStrategy @Inject constructor() : SplashViewModel.ErrorHandlingStrategy {
    override fun shouldHandleError(error: OperationState.Error<*>): Boolean {
        val model = error.errorData as? InitializationErrorModel

        // A null payload or a payload of any other type gives true.
        return model == null || !model.isConnectionError()
    }
}
