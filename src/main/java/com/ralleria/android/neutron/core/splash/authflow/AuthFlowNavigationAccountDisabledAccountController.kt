/*
 * Picks the post-initialization flow from a fixed RoadblockVisibilityPolicy. Authorized users go
 * to content. Unauthorized users see a roadblock always, only on the first launch, or never; in
 * the last case the decision is handed to NoRoadblockAuthFlowNavigationController along with the
 * deeplink content model. First-launch state is kept in the supplied SharedPreferences, so it
 * survives restarts.
 */
package com.ralleria.android.neutron.core.splash.authflow

import android.content.SharedPreferences
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy

class AuthFlowNavigationAccountDisabledAccountController(
    private val roadblockPolicy: RoadblockVisibilityPolicy,
    private val noRoadblockAuthFlowNavigationtController: NoRoadblockAuthFlowNavigationController,
    override val sharedPreferences: SharedPreferences,
) : AuthFlowNavigationAccountController {

    /**
     * Backed by SharedPrefDelegate, so every read and write goes to preferences. A missing key
     * reads as true, so a fresh install counts as a first launch.
     */
    private var isFirstLaunch: Boolean by SharedPrefDelegate(
        sharedPreferences,
        "ContentNavigationControllerImpl.isFirstLaunch",
        true,
    )

    override fun handleInitializationFinished(
        initializationInfo: InitializationInfo.Authorized,
        contentFlow: () -> Unit,
        accountConnectFlow: () -> Unit
    ) {
        contentFlow()
    }

    override fun handleInitializationFinished(
        initializationInfo: InitializationInfo.NotAuthorized,
        contentFlow: () -> Unit,
        roadblockFlow: () -> Unit,
        pickerFlow: () -> Unit
    ) {
        when (roadblockPolicy) {
            RoadblockVisibilityPolicy.FOR_FIRST_TIME_USER ->
                handleForFirstTimeUserPolicy(contentFlow, roadblockFlow)

            RoadblockVisibilityPolicy.ALWAYS_WHEN_UNAUTHORIZED -> roadblockFlow()
            RoadblockVisibilityPolicy.NEVER ->
                noRoadblockAuthFlowNavigationtController.handleDeeplinkFlow(
                    deeplinkContentModel = initializationInfo.deeplinkData.deeplinkContentModel,
                    contentFlow = contentFlow,
                    pickerFlow = pickerFlow,
                )
        }
    }

    private fun handleForFirstTimeUserPolicy(contentFlow: () -> Unit, roadblockFlow: () -> Unit) {
        if (isFirstLaunch) {
            // Cleared before the roadblock runs, so every later unauthorized start under this
            // policy goes to content, including after a restart.
            isFirstLaunch = false
            roadblockFlow()
        } else {
            contentFlow()
        }
    }
}
