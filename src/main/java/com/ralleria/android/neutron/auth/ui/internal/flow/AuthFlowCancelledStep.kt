/*
 * Decides how an auth flow reacts when the user goes back or skips. from picks one of two
 * behaviors. One drops the whole flow on skip. The other shows content on skip and may ask for
 * sign-out confirmation on back. Both fire the same caller-owned navigate-back event.
 */
package com.ralleria.android.neutron.auth.ui.internal.flow

import androidx.lifecycle.MutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository

internal interface AuthFlowCancelledStep {

    /**
     * Only the go-to-content variant reads the flag.
     */
    fun processBackClicked(isAuthOptionsScreenVisible: Boolean)

    fun processSkipForNowClicked()

    companion object {
        fun from(
            dropAuthFlowOnCancel: Boolean,
            showContentEvent: SingleLiveEvent<Void>,
            navigateBackEvent: SingleLiveEvent<Void>,
            dropFlowEvent: SingleLiveEvent<Void>,
            isSignOutConfirmationVisible: MutableLiveData<Boolean>,
            authCheckInfoRepository: AuthCheckInfoRepository
        ): AuthFlowCancelledStep = if (dropAuthFlowOnCancel) {
            // Only the two events are passed here; the other arguments go unused in this branch.
            DropAuthFlowCancelledStep(
                navigateBackEvent = navigateBackEvent,
                dropFlowEvent = dropFlowEvent
            )
        } else {
            GoToContentAuthFlowCancelledStep(
                showContentEvent = showContentEvent,
                navigateBackEvent = navigateBackEvent,
                isSignOutConfirmationVisible = isSignOutConfirmationVisible,
                authCheckInfoRepository = authCheckInfoRepository
            )
        }
    }
}
