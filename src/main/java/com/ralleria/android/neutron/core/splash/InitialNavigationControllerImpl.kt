/*
 * Routes the app to its first screen once initialization finishes. The initialization result is
 * split by authorization state and handed to AuthFlowNavigationAccountController together with
 * callbacks. That controller chooses which callback to run, and each callback passes the relevant
 * fields of the result on to ContentNavigationController. Both collaborators are injected as
 * Dagger Lazy, so neither is created until the first call to get().
 */
package com.ralleria.android.neutron.core.splash

import com.ralleria.android.neutron.core.splash.authflow.AuthFlowNavigationAccountController
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Lazy
import javax.inject.Inject

@ActivityScope
class InitialNavigationControllerImpl @Inject constructor(
    private val contentNavigationController: Lazy<ContentNavigationController>,
    private val authFlowNavigationAccountController: Lazy<AuthFlowNavigationAccountController>,
) : InitialNavigationController {

    override fun handleInitializationFinished(initializationInfo: InitializationInfo) {
        // Overload resolution picks the Authorized or NotAuthorized variant of
        // handleInitializationFinished from the smart-cast type. The lambdas capture the narrowed
        // instance, so nothing navigates until the auth controller invokes one of them.
        when (initializationInfo) {
            is InitializationInfo.Authorized ->
                authFlowNavigationAccountController.get()
                    .handleInitializationFinished(
                        initializationInfo = initializationInfo,
                        contentFlow = { navigateToContent(initializationInfo) },
                        accountConnectFlow = { navigateToAccountConnect(initializationInfo) },
                    )

            is InitializationInfo.NotAuthorized ->
                authFlowNavigationAccountController.get()
                    .handleInitializationFinished(
                        initializationInfo = initializationInfo,
                        contentFlow = { navigateToContent(initializationInfo) },
                        roadblockFlow = { navigateToRoadblock(initializationInfo) },
                        pickerFlow = { navigateToPicker(initializationInfo) },
                    )
        }
    }

    /**
     * Takes the NotAuthorized type because it reads authPickerDetailsResult from it, and the
     * picker helper below does the same.
     */
    private fun navigateToRoadblock(initializationInfo: InitializationInfo.NotAuthorized) {
        contentNavigationController.get().navigateToRoadblock(
            deeplinkData = initializationInfo.deeplinkData,
            authPickerDetailsResult = initializationInfo.authPickerDetailsResult,
        )
    }

    private fun navigateToPicker(initializationInfo: InitializationInfo.NotAuthorized) {
        contentNavigationController.get().navigateToPicker(
            deeplinkData = initializationInfo.deeplinkData,
            authPickerDetailsResult = initializationInfo.authPickerDetailsResult,
        )
    }

    /**
     * Accepts the general InitializationInfo because both branches above pass it as contentFlow.
     * Here deeplinkData and successfulSignIn are read from the common type.
     */
    private fun navigateToContent(initializationInfo: InitializationInfo) {
        contentNavigationController.get().navigateToContent(
            deeplinkData = initializationInfo.deeplinkData,
            successfulSignIn = initializationInfo.successfulSignIn,
        )
    }

    private fun navigateToAccountConnect(initializationInfo: InitializationInfo) {
        contentNavigationController.get().navigateToAccountConnect(
            deeplinkData = initializationInfo.deeplinkData,
        )
    }
}
