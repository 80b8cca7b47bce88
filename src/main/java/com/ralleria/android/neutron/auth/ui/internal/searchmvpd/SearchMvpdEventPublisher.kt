package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn

internal interface SearchMvpdEventPublisher {
    /**
     * Carries no payload; only the emission matters, hence Nothing?.
     */
    val closeEvent: SingleLiveEvent<Nothing?>
    val showAuthFailEvents: SingleLiveEvent<AuthFailData>
    val navigateToContentEvents: SingleLiveEvent<SuccessfulSignIn>
}
