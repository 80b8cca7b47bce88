/*
 * Navigation contract for the sign-in screens; optional arguments default to null, false or an
 * empty customizer, so most callers pass only what they have.
 */
package com.ralleria.android.neutron.modulesapi.auth.ui

import android.content.Intent
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData

/**
 * Opens the sign-in screens: the roadblock, a TV provider's login form, the provider picker and
 * the winback offer.
 */
interface AuthUiNavigator {
    /**
     * Only deepLinkData and authPickerDetailsResult are required, and both accept null.
     */
    fun showRoadblockScreen(
        deepLinkData: DeeplinkData?,
        authPickerDetailsResult: AuthPickerDetailsResult?,
        newTask: Boolean = false
    )

    /**
     * Needs an mvpdCode; the deeplink and picker result may be null.
     */
    fun showMvpdLoginFormWithStack(
        mvpdCode: String,
        deeplinkData: DeeplinkData?,
        authPickerDetailsResult: AuthPickerDetailsResult?
    )

    /**
     * The customizer runs on the intent of the screen under the picker, after the auth extras are
     * set.
     */
    fun showPickerScreen(
        authPickerDetailsResult: AuthPickerDetailsResult? = null,
        authResultArgument: AuthResultArgument? = null,
        deeplinkData: DeeplinkData? = null,
        navId: String? = null,
        dropAuthFlowOnCancel: Boolean = false,
        parentIntentCustomizer: Intent.() -> Unit = {}
    )

    /**
     * Takes screen data that is ready to show, such as the data
     * GetWinbackSubscriptionScreenDataUseCase produces.
     */
    fun showWinbackSubscriptionScreen(winbackSubscriptionScreenData: WinbackSubscriptionScreenData)
}
