/*
 * Declares a view-model contract for the post-sign-in message. One input call feeds three
 * observable values for the message text and the provider logo.
 */
package com.ralleria.android.neutron.modulesapi.auth.ui

import androidx.lifecycle.LiveData
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.common.IText

interface SuccessfulAuthMessageViewModel {
    val successMessageId: LiveData<IText?>
    val providerLogoUrl: LiveData<String?>
    val providerLogoVisible: LiveData<Boolean>

    fun onSuccessfulSignInReceived(successfulSignIn: SuccessfulSignIn?)
}
