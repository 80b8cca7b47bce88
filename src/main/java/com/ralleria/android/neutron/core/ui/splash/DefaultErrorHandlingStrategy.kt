/*
 * Error strategy for the splash view model that accepts every error, returning true for each
 * OperationState.Error it is given.
 */
package com.ralleria.android.neutron.core.ui.splash

import com.quadafen.util.OperationState
import javax.inject.Inject

class DefaultErrorHandlingStrategy @Inject constructor() : SplashViewModel.ErrorHandlingStrategy {

    override fun shouldHandleError(error: OperationState.Error<*>): Boolean = true
}
