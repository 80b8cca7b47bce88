package com.ralleria.android.neutron.modulesapi.core

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData

interface ContentNavigationController {
    val initialDeepLinkData: DeeplinkData?
    fun navigateToContent(deepLinkData: DeeplinkData?, successfulSignIn: SuccessfulSignIn?)
    fun navigateToRoadblock(deeplinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?)
    fun navigateToPicker(deepLinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?)
    fun navigateToAccountConnect(deepLinkData: DeeplinkData?)
}
