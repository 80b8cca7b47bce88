/*
 * Turns the roadblock screen's navigation events into actual navigation. Calling observe
 * subscribes to the three empty events of a publisher, tied to the injected lifecycle owner. The
 * picker event goes to the auth UI navigator, while the sign-up and sign-in events go to the
 * account navigator.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerData
import com.ralleria.android.neutron.auth.ui.internal.picker.PostAuthorisationStep
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
internal class AuthRoadblockNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val authUiFragmentNavigator: AuthUiFragmentNavigator,
    private val accountNavigator: AccountNavigator,
    private val roadblockConfigValueProvider: AuthRoadblockConfigValueProvider
) {
    /**
     * The publisher supplies the event sources; in this module the roadblock view model implements
     * it.
     */
    fun observe(publisher: AuthRoadblockNavigationEventsPublisher) {
        lifecycleOwner.observeEmptyEvent(publisher.showPickerEvent) {
            // Once authorisation succeeds, the picker goes on to content; back returns to the
            // roadblock.
            authUiFragmentNavigator.showPicker(
                AuthPickerData(
                    postAuthorisationStep = PostAuthorisationStep.GO_TO_CONTENT,
                    addToBackStack = true
                )
            )
        }
        // Sign-up and sign-in hand off to the account navigator rather than opening the auth
        // picker.
        lifecycleOwner.observeEmptyEvent(publisher.showSignUpFlowEvent) { accountNavigator.showSignUpFlow() }
        lifecycleOwner.observeEmptyEvent(publisher.showSignInFlowEvent) { accountNavigator.showSignInFlow() }
    }
}
