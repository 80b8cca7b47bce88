/*
 * Turns events from a winback subscription screen into navigation calls. observe subscribes,
 * through the injected lifecycle owner, to the event streams of a
 * WinbackSubscriptionEventPublisher and of the AuthRoadblockFlowController, and hands each event
 * to a navigator or controller. Nothing navigates until observe has run, because every event is
 * handled only by the observers it registers. Sign-in either opens the account screens directly or
 * goes through the roadblock controller.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowController
import com.ralleria.android.neutron.auth.ui.internal.AuthUiFragmentNavigator
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerData
import com.ralleria.android.neutron.auth.ui.internal.picker.PostAuthorisationStep
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class WinbackSubscriptionNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val initialNavigationController: InitialNavigationController,
    private val contentNavigationController: ContentNavigationController,
    private val authFragmentNavigator: AuthUiFragmentNavigator,
    private val settingsNavigator: SettingsNavigator,
    private val accountNavigator: AccountNavigator,
    private val authRoadblockFlowController: AuthRoadblockFlowController,
    private val roadblockConfigValueProvider: AuthRoadblockConfigValueProvider,
) {

    /**
     * Registers eight observers: six on the publisher's streams and two on the roadblock
     * controller's picker and sign-up streams.
     */
    internal fun observe(publisher: WinbackSubscriptionEventPublisher) {
        lifecycleOwner.observe(publisher.closeEvent, ::onCloseEvent)
        lifecycleOwner.observeEmptyEvent(publisher.showGetStartedEvent) {
            // Get started opens the roadblock rather than a sign-in screen.
            contentNavigationController.navigateToRoadblock()
        }
        lifecycleOwner.observeEmptyEvent(publisher.showSignInFlowEvent, ::onShowSignInFlowEvent)
        lifecycleOwner.observe(publisher.showAuthFailEvent) {
            authFragmentNavigator.showAuthFail(it)
        }
        lifecycleOwner.observe(publisher.showLegalContentEvent) {
            settingsNavigator.showLegalContent(it)
        }
        lifecycleOwner.observeEmptyEvent(publisher.showContentEvent) {
            // A new SuccessfulSignIn with default arguments is passed, because this event carries
            // no sign-in data.
            contentNavigationController.navigateToContent(
                successfulSignIn = SuccessfulSignIn()
            )
        }

        // These roadblock observers also receive any picker or sign-up events the controller
        // raises after onGetStarted is called in onShowSignInFlowEvent.
        lifecycleOwner.observeEmptyEvent(authRoadblockFlowController.showPickerEvent) {
            // The picker always continues to content after authorisation; back returns to the offer.
            val data = AuthPickerData(
                postAuthorisationStep = PostAuthorisationStep.GO_TO_CONTENT,
                addToBackStack = true
            )
            authFragmentNavigator.showPicker(data)
        }
        lifecycleOwner.observeEmptyEvent(authRoadblockFlowController.showSignUpFlowEvent) {
            accountNavigator.showSignUpFlow()
        }
    }

    /**
     * Closing ends initialisation as not authorised and forwards the event's picker result and the
     * winbackData's expire state and account-login flag. The deeplink is built from an empty
     * Intent, so no launch deeplink is passed on.
     */
    private fun onCloseEvent(winbackSubscriptionCloseEvent: WinbackSubscriptionCloseEvent) {
        initialNavigationController.handleInitializationFinished(
            InitializationInfo.NotAuthorized(
                deeplinkData = DeeplinkData(intent = Intent()),
                authPickerDetailsResult = winbackSubscriptionCloseEvent.authPickerDetailsResult,
                authExpireState = winbackSubscriptionCloseEvent.winbackData.authExpireState,
                isLoggedInWithRalleriaAccount = winbackSubscriptionCloseEvent.winbackData.isLoggedInWithRalleriaAccount
            )
        )
    }

    private fun onShowSignInFlowEvent() {
        // With the account flow on, sign-in goes to the account screens; otherwise through the
        // roadblock's get-started flow.
        if (roadblockConfigValueProvider.accountFlowEnabled) {
            accountNavigator.showSignInFlow()
        } else {
            // Only notifies the roadblock controller; any screen it leads to is shown by the
            // roadblock observers registered in observe.
            authRoadblockFlowController.onGetStarted()
        }
    }
}
