/*
 * Routes the auth UI's navigation events to their destinations: failure data goes to
 * AuthUiFragmentNavigator to show the error screen, and a successful sign-in either ends the
 * activity with a result or opens content, depending on the PostAuthorisationStep passed in. Both
 * event streams are observed through the fragment-scoped lifecycle owner injected here.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.ralleria.android.neutron.auth.ui.internal.picker.PostAuthorisationStep
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class AuthUiFragmentNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val authFragmentNavigator: AuthUiFragmentNavigator,
    private val contentAllowedNavigationController: ContentNavigationController,
    private val authUiFragmentResultDeliverer: AuthUiFragmentResultDeliverer
) {

    fun observe(
        publisher: AuthUiNavigationEventsPublisher,
        postAuthorisationStep: PostAuthorisationStep
    ) {
        lifecycleOwner.observe(publisher.showAuthFailEvents) {
            authFragmentNavigator.showAuthFail(it)
        }
        lifecycleOwner.observe(publisher.navigateToContentEvents) {
            // The step is fixed for each call to observe, so every sign-in event from one
            // registration takes the same branch.
            when (postAuthorisationStep) {
                PostAuthorisationStep.RETURN_RESULT -> authUiFragmentResultDeliverer.deliverSuccessfulSignInResult(
                    it
                )
                PostAuthorisationStep.GO_TO_CONTENT -> contentAllowedNavigationController.navigateToContent(
                    successfulSignIn = it
                )
                else -> Unit
            }
        }
    }
}
