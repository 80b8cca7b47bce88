package com.ralleria.android.neutron.modulesapi.auth.ui

import android.content.Intent
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData

interface AuthUiNavigator {
    fun showRoadblockScreen(deepLinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?, newTask: Boolean)
    fun showMvpdLoginFormWithStack(mvpdCode: String, deeplinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?)
    fun showPickerScreen(authPickerDetailsResult: AuthPickerDetailsResult?, authResultArgument: AuthResultArgument?, deeplinkData: DeeplinkData?, navId: String?, dropAuthFlowOnCancel: Boolean, parentIntentCustomizer: Intent.() -> Unit)
    fun showWinbackSubscriptionScreen(winbackSubscriptionScreenData: WinbackSubscriptionScreenData)
}
