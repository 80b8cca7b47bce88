/*
 * Exposes the two event streams AuthUiFragmentNavigationController observes: sign-ins to route
 * onward and failures to show as an error screen.
 */
package com.ralleria.android.neutron.auth.ui.internal

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn

interface AuthUiNavigationEventsPublisher {
    val navigateToContentEvents: SingleLiveEvent<SuccessfulSignIn>
    val showAuthFailEvents: SingleLiveEvent<AuthFailData>
}
