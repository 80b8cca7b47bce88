/*
 * Handles cancellation for flows that continue to content. Skip fires the show-content event. Back
 * either raises a sign-out confirmation or navigates back.
 */
package com.ralleria.android.neutron.auth.ui.internal.flow

import androidx.lifecycle.MutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository

internal class GoToContentAuthFlowCancelledStep(
    private val showContentEvent: SingleLiveEvent<Void>,
    private val navigateBackEvent: SingleLiveEvent<Void>,
    private val isSignOutConfirmationVisible: MutableLiveData<Boolean>,
    private val authCheckInfoRepository: AuthCheckInfoRepository
) : AuthFlowCancelledStep {

    override fun processBackClicked(isAuthOptionsScreenVisible: Boolean) {
        val isLoggedInWithRalleriaAccount = authCheckInfoRepository.latestAuthCheckInfo.isLoggedInWithRalleriaAccount
        // Both must hold. For example, with the options screen visible but the latest auth check
        // info showing no account login, back just navigates back.
        if (isAuthOptionsScreenVisible && isLoggedInWithRalleriaAccount) {
            // MutableLiveData's value setter must be called on the main thread.
            isSignOutConfirmationVisible.value = true
        } else {
            navigateBackEvent.call()
        }
    }

    override fun processSkipForNowClicked() {
        showContentEvent.call()
    }
}
