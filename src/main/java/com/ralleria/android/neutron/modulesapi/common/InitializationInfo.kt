/*
 * Describes startup state as either Authorized or NotAuthorized, each carrying deeplink data and
 * the Ralleria account login flag.
 */
package com.ralleria.android.neutron.modulesapi.common

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn

sealed class InitializationInfo(
    val deeplinkData: DeeplinkData,
    val isLoggedInWithRalleriaAccount: Boolean,
    var successfulSignIn: SuccessfulSignIn? = null
) {

    class Authorized(
        deeplinkData: DeeplinkData,
        val authCheckData: AuthCheckData? = null,
        isLoggedInWithRalleriaAccount: Boolean,
        successfulSignIn: SuccessfulSignIn? = null,
        val purchasedFrom: String? = null,
    ) : InitializationInfo(deeplinkData, isLoggedInWithRalleriaAccount, successfulSignIn)

    /**
     * Adds auth picker details and expiry state, both required, for the unauthorized path.
     */
    class NotAuthorized(
        deeplinkData: DeeplinkData,
        val authPickerDetailsResult: AuthPickerDetailsResult,
        val authExpireState: AuthExpireState,
        isLoggedInWithRalleriaAccount: Boolean,
    ): InitializationInfo(deeplinkData, isLoggedInWithRalleriaAccount)
}
