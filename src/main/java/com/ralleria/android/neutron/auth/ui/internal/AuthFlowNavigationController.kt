/*
 * Turns the auth flow's one-shot events into navigation. observe subscribes to every event of an
 * AuthFlowNavigationEventsPublisher under the held lifecycle owner. Each event is sent to one of
 * four places: fragment navigation, back navigation, content navigation or the cancelled-result
 * delivery. The class keeps no navigation state of its own, and isPickerVisible simply asks the
 * fragment navigator.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerData
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController

/**
 * Activity-scoped. Routes the one-shot events of the whole auth flow (AuthFlowViewModel) to the
 * fragment navigator, the back navigator, the content navigation and the activity result, for as
 * long as the activity lives.
 */
internal class AuthFlowNavigationController(
    private val lifecycleOwner: LifecycleOwner,
    private val authUiFragmentNavigator: AuthUiFragmentNavigator,
    private val uiBackNavigator: UiBackNavigator,
    private val contentNavigationController: ContentNavigationController,
    private val roadblockConfig: AuthRoadblockConfigValueProvider,
    private val authUiFragmentResultDeliverer: AuthUiFragmentResultDeliverer
) {

    /**
     * The answer comes from the fragment navigator's current state, not from any event seen here.
     */
    fun isPickerVisible(): Boolean = authUiFragmentNavigator.isPickerVisible()

    fun observe(publisher: AuthFlowNavigationEventsPublisher) {
        // with(lifecycleOwner) makes the owner the receiver of the observe helpers, so every
        // subscription below is bound to that owner's lifecycle.
        with(lifecycleOwner) {
            // The event's String payload is passed unchanged to showMvpdLoginForm.
            observe(publisher.showMvpdLoginFormEvent) { authUiFragmentNavigator.showMvpdLoginForm(it) }
            observeEmptyEvent(publisher.showGetStartedEvent) { authUiFragmentNavigator.showGetStarted() }
            observe(publisher.showPickerEvent) {
                // The picker opened by the flow is its first screen: nothing to go back to.
                authUiFragmentNavigator.showPicker(AuthPickerData(postAuthorisationStep = it, addToBackStack = false))
            }
            // The winback payload is not forwarded, because showWinbackSubscription takes no
            // arguments.
            observe(publisher.showWinbackSubscriptionScreenEvent) { authUiFragmentNavigator.showWinbackSubscription() }
            observeEmptyEvent(publisher.showContentEvent) { contentNavigationController.navigateToContent() }
            observeEmptyEvent(publisher.navigateBackEvent) { uiBackNavigator.navigateBack() }
            // A dropped flow ends the screen without a sign-in.
            observeEmptyEvent(publisher.dropFlowEvent) { authUiFragmentResultDeliverer.deliverCancelledResult() }
        }
    }
}
