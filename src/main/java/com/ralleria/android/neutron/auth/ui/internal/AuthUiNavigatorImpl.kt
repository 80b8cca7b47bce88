/*
 * Starts the auth activity from elsewhere in the app by turning each request into an
 * AuthUiActivity intent. Every path builds an AuthUiActivityArgument carrying an
 * AuthFlowStartConfig plus picker details, deep link data and the roadblock config's orientation
 * flag; the start config's fields tell the auth activity which screen to open and how to finish.
 * The roadblock and winback paths start the activity directly, while the picker goes through the
 * AndroidUiComponent so that a result can be requested.
 */
package com.ralleria.android.neutron.auth.ui.internal

import android.content.Intent
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.commons.navigation.ActivityNavigator
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthResultArgument
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.modulesapi.auth.ui.putAuthResultArgumentExtras
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData

class AuthUiNavigatorImpl(
    private val roadblockConfig: AuthRoadblockConfig,
    private val androidUiComponent: AndroidUiComponent,
    private val navIdParamUpdater: NavIdParamUpdater
) : ActivityNavigator(androidUiComponent.activity), AuthUiNavigator {

    override fun showRoadblockScreen(
        deepLinkData: DeeplinkData?,
        authPickerDetailsResult: AuthPickerDetailsResult?,
        newTask: Boolean
    ) {
        val intent = createAuthUiActivityIntent(
            isLoginRequired = false,
            authPickerDetailsResult = authPickerDetailsResult,
            deepLinkData = deepLinkData,
            returnSuccessfulAuthResult = false,
            isRespectingOrientationConfig = roadblockConfig.isRespectingOrientationConfig,
            dropAuthFlowOnCancel = false
        )
        // With newTask set, the auth activity starts in a fresh task and the existing task is
        // cleared, so back cannot return to the screens beneath it.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * Shared builder for the roadblock, picker and winback launches; the winback data defaults to
     * null, so only the winback path has to pass it.
     */
    private fun createAuthUiActivityIntent(
        isLoginRequired: Boolean,
        authPickerDetailsResult: AuthPickerDetailsResult?,
        deepLinkData: DeeplinkData?,
        returnSuccessfulAuthResult: Boolean,
        isRespectingOrientationConfig: Boolean,
        dropAuthFlowOnCancel: Boolean,
        winbackSubscriptionScreenData: WinbackSubscriptionScreenData? = null
    ) = AuthUiActivity.createIntent(
        activity,
        AuthUiActivityArgument(
            authFlowStartConfig = AuthFlowStartConfig(
                isLoginRequired = isLoginRequired,
                returnSuccessfulAuthResult = returnSuccessfulAuthResult,
                dropAuthFlowOnCancel = dropAuthFlowOnCancel,
                winbackSubscriptionScreenData = winbackSubscriptionScreenData
            ),
            pickerDetailsResult = authPickerDetailsResult,
            deepLinkData = deepLinkData,
            isRespectingOrientationConfig = isRespectingOrientationConfig
        )
    )

    /**
     * Only mvpdCode is set in the start config, so the other flags keep the
     * AuthFlowStartConfig defaults.
     */
    override fun showMvpdLoginFormWithStack(
        mvpdCode: String,
        deeplinkData: DeeplinkData?,
        authPickerDetailsResult: AuthPickerDetailsResult?
    ) {
        // CLEAR_TOP means that if an AuthUiActivity is already in the task, the activities above
        // it are removed rather than another copy being stacked on top.
        val intent = AuthUiActivity.createIntent(
            activity,
            AuthUiActivityArgument(
                authFlowStartConfig = AuthFlowStartConfig(
                    mvpdCode = mvpdCode
                ),
                pickerDetailsResult = authPickerDetailsResult,
                deepLinkData = deeplinkData,
                isRespectingOrientationConfig = roadblockConfig.isRespectingOrientationConfig
            )
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivityAndFinish(intent)
    }

    override fun showPickerScreen(
        authPickerDetailsResult: AuthPickerDetailsResult?,
        authResultArgument: AuthResultArgument?,
        deeplinkData: DeeplinkData?,
        navId: String?,
        dropAuthFlowOnCancel: Boolean,
        parentIntentCustomizer: Intent.() -> Unit
    ) {
        // A result is requested only when the caller passed an AuthResultArgument. For example, a
        // null argument gives returnSuccessfulAuthResult false, no result extras and a plain
        // launch, while a non-null one adds its result extras and launches with its request code.
        val requiresResult = authResultArgument != null
        val intent = createAuthUiActivityIntent(
            isLoginRequired = true,
            authPickerDetailsResult = authPickerDetailsResult,
            deepLinkData = deeplinkData,
            returnSuccessfulAuthResult = requiresResult,
            isRespectingOrientationConfig = roadblockConfig.isRespectingOrientationConfig,
            dropAuthFlowOnCancel = dropAuthFlowOnCancel
        )
        intent.putAuthResultArgumentIfNecessary(authResultArgument)
        // The customizer runs after the auth extras are written, so it sees the full intent and
        // can still change anything set before it.
        parentIntentCustomizer(intent)
        // The nav id is handed to NavIdParamUpdater before the launch, and only when one is given.
        updateNavIdIfNecessary(navId)

        if (requiresResult) {
            androidUiComponent.launchActivity(
                intent,
                authResultArgument?.requestCodeForAuthResult
            )
        } else {
            androidUiComponent.launchActivity(intent)
        }
    }

    override fun showWinbackSubscriptionScreen(winbackSubscriptionScreenData: WinbackSubscriptionScreenData) {
        val intent = createAuthUiActivityIntent(
            isLoginRequired = false,
            authPickerDetailsResult = null,
            deepLinkData = winbackSubscriptionScreenData.deeplinkData,
            returnSuccessfulAuthResult = false,
            isRespectingOrientationConfig = roadblockConfig.isRespectingOrientationConfig,
            dropAuthFlowOnCancel = false,
            winbackSubscriptionScreenData = winbackSubscriptionScreenData
        )
        // Winback launches always clear the current task and start a new one; the deep link is
        // taken from the winback data, and no picker details are passed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    private fun Intent.putAuthResultArgumentIfNecessary(authResultArgument: AuthResultArgument?) {
        authResultArgument?.let { putAuthResultArgumentExtras(it.resultExtras) }
    }

    private fun updateNavIdIfNecessary(navId: String?) {
        navId?.let { navIdParamUpdater.setNavId(it) }
    }
}
