/*
 * Pairs the winback screen data with the auth picker result, and the pair travels together as the
 * closeEvent payload.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData

internal data class WinbackSubscriptionCloseEvent(
    val winbackData: WinbackSubscriptionScreenData,
    val authPickerDetailsResult: AuthPickerDetailsResult
)
