/*
 * Declares the one-shot events that a provider search screen emits: close, show an auth failure,
 * and continue after a successful sign-in.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn

interface SearchMvpdEventPublisher {
    /**
     * Carries no payload; only the emission matters.
     */
    val closeEvent: SingleLiveEvent<Void>
    val showAuthFailEvents: SingleLiveEvent<AuthFailData>
    val navigateToContentEvents: SingleLiveEvent<SuccessfulSignIn>
}
