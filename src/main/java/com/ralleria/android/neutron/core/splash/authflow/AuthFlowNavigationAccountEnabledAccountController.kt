/*
 * Picks where the splash screen goes once initialization finishes by calling exactly one of the
 * callbacks it is given. For authorized users, the account-connect strategy decides, and it is
 * marked as shown before its flow runs. For unauthorized users, the injected roadblock policy
 * chooses the path: hand off to the deeplink check, show a roadblock or picker only while the
 * first-launch flag is set, or show one on every launch. In each roadblock case, users logged in
 * with a Ralleria account get the picker instead.
 */
package com.ralleria.android.neutron.core.splash.authflow

import android.content.SharedPreferences
import com.ralleria.android.neutron.modulesapi.account.ShouldShowAccountConnectStrategy
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy

class AuthFlowNavigationAccountEnabledAccountController(
    private val roadblockPolicy: RoadblockVisibilityPolicy,
    private val noRoadblockAuthFlowNavigationtController: NoRoadblockAuthFlowNavigationController,
    private val shouldShowAccountConnectStrategy: ShouldShowAccountConnectStrategy,
    override val sharedPreferences: SharedPreferences
) : AuthFlowNavigationAccountController {

    /**
     * Backed by SharedPrefDelegate over the injected preferences, with this key and a default of
     * true; only handleForFirstTimeUserPolicy reads or clears it.
     */
    private var isFirstLaunch by SharedPrefDelegate(
        sharedPreferences,
        "ContentNavigationControllerImpl.isFirstLaunch",
        true
    )

    override fun handleInitializationFinished(
        initializationInfo: InitializationInfo.Authorized,
        contentFlow: () -> Unit,
        accountConnectFlow: () -> Unit
    ) {
        if (shouldShowAccountConnectStrategy.shouldShowAccountConnectFlow(initializationInfo)) {
            // Set before the callback runs, so the strategy already counts the flow as shown when
            // the account-connect flow starts.
            shouldShowAccountConnectStrategy.accountConnectShown = true
            accountConnectFlow()
        } else {
            contentFlow()
        }
    }

    override fun handleInitializationFinished(
        initializationInfo: InitializationInfo.NotAuthorized,
        contentFlow: () -> Unit,
        roadblockFlow: () -> Unit,
        pickerFlow: () -> Unit
    ) {
        when (roadblockPolicy) {
            RoadblockVisibilityPolicy.NEVER -> {
                // With no roadblock, only the deeplinked content, if any, decides between picker
                // and content.
                noRoadblockAuthFlowNavigationtController.handleDeeplinkFlow(
                    initializationInfo.deeplinkData.deeplinkContentModel,
                    contentFlow,
                    pickerFlow
                )
            }
            RoadblockVisibilityPolicy.FOR_FIRST_TIME_USER -> handleForFirstTimeUserPolicy(
                contentFlow,
                roadblockFlow,
                pickerFlow,
                initializationInfo
            )
            RoadblockVisibilityPolicy.ALWAYS_WHEN_UNAUTHORIZED -> {
                // Here the roadblock is shown on every unauthorized launch unless the user has a
                // Ralleria account.
                if (initializationInfo.isLoggedInWithRalleriaAccount) {
                    pickerFlow()
                } else {
                    roadblockFlow()
                }
            }
        }
    }

    private fun handleForFirstTimeUserPolicy(
        contentFlow: () -> Unit,
        roadblockFlow: () -> Unit,
        pickerFlow: () -> Unit,
        initializationInfo: InitializationInfo.NotAuthorized
    ) {
        // The flag is cleared before the callback, so only one launch takes this branch. For
        // example, a first call with no Ralleria account runs the roadblock, and every later call
        // runs the content flow.
        if (isFirstLaunch) {
            isFirstLaunch = false
            if (initializationInfo.isLoggedInWithRalleriaAccount) {
                pickerFlow()
            } else {
                roadblockFlow()
            }
        } else {
            contentFlow()
        }
    }
}
