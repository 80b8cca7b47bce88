/*
 * Turns a successful sign-in result into three observable values for a confirmation screen: the
 * provider logo URL, whether that logo is shown, and which message text to display.
 * onSuccessfulSignInReceived is the single entry point, and a null result leaves all three values
 * untouched. The logo flag and the message choice both depend on the same null-or-empty check of
 * the logo URL.
 */
package com.ralleria.android.neutron.auth.ui.internal.message

import androidx.lifecycle.MutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.nullableMutableLiveData
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.common.IText

internal class SuccessfulAuthMessageViewModelImpl : SuccessfulAuthMessageViewModel {

    override val providerLogoUrl = nullableMutableLiveData<String?>()
    override val providerLogoVisible = mutableLiveData<Boolean>()
    override val successMessageId = mutableLiveData<IText>()

    override fun onSuccessfulSignInReceived(successfulSignIn: SuccessfulSignIn?) {
        successfulSignIn?.let {
            providerLogoUrl.value = it.providerLogoUrl
            providerLogoVisible.value = !it.providerLogoUrl.isNullOrEmpty()
            updateSuccessMessageId(it)
        }
    }

    private fun updateSuccessMessageId(successfulSignIn: SuccessfulSignIn) {
        // An empty URL counts as no logo, so "" hides the logo and selects the no-cobranding
        // message.
        successMessageId.value = if (successfulSignIn.providerLogoUrl.isNullOrEmpty()) {
            Text.of(R.string.successful_sign_in_no_cobranding)
        } else {
            Text.of(R.string.successful_sign_in_cobranding)
        }
    }
}
