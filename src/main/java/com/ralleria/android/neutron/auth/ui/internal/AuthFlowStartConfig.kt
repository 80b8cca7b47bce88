package com.ralleria.android.neutron.auth.ui.internal

import android.os.Parcelable
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import kotlinx.android.parcel.Parcelize

/**
 * How AuthUiActivity starts its flow (see AuthFlowViewModel.onFlowStarted): the winback offer, the login form
 * of one MVPD, the Get Started screen or the picker.
 */
@Parcelize
data class AuthFlowStartConfig(
    val isLoginRequired: Boolean = false,
    val returnSuccessfulAuthResult: Boolean = false,
    val dropAuthFlowOnCancel: Boolean = false,
    val winbackSubscriptionScreenData: WinbackSubscriptionScreenData? = null,
    val mvpdCode: String? = null
) : Parcelable {

    /**
     * A caller that requires login skips the Get Started screen and goes straight to the picker.
     */
    val needsSignIn: Boolean
        get() = isLoginRequired
}
