/*
 * Declares the destinations reachable after startup; every navigation method takes an optional
 * DeeplinkData that defaults to null.
 */
package com.ralleria.android.neutron.modulesapi.core

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData

/**
 * Where the app goes once it may show something: the content (or the deep-linked item), the
 * sign-in roadblock, the TV provider picker or the account connection.
 */
interface ContentNavigationController {
    /**
     * May be null; the factory's create takes an initialDeeplinkData that also defaults to null.
     */
    val initialDeepLinkData: DeeplinkData?

    fun navigateToContent(deeplinkData: DeeplinkData? = null, successfulSignIn: SuccessfulSignIn? = null)

    /**
     * The roadblock and the picker both accept an optional AuthPickerDetailsResult; an argument
     * left out is null.
     */
    fun navigateToRoadblock(deeplinkData: DeeplinkData? = null, authPickerDetailsResult: AuthPickerDetailsResult? = null)

    fun navigateToPicker(deeplinkData: DeeplinkData? = null, authPickerDetailsResult: AuthPickerDetailsResult? = null)

    fun navigateToAccountConnect(deeplinkData: DeeplinkData? = null)
}
