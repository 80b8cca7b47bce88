/*
 * Turns the publisher's one-shot events into navigation, with every observer bound to the injected
 * lifecycle owner. A close event finishes the search activity. An auth failure opens the failure
 * screen. A successful sign-in either opens content or hands the result back to the caller,
 * depending on the post-authorisation step.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.auth.ui.internal.AuthUiFragmentResultDeliverer
import com.ralleria.android.neutron.auth.ui.internal.picker.PostAuthorisationStep
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.search.internal.SearchActivity
import com.quadafen.playplex.dagger.scope.ActivityScope
import javax.inject.Inject

@ActivityScope
class SearchMvpdNavigationController @Inject internal constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: SearchActivity,
    private val searchMvpdErrorNavigator: SearchMvpdErrorNavigator,
    private val contentNavigationController: ContentNavigationController,
    private val authUiFragmentResultDeliverer: AuthUiFragmentResultDeliverer
) {

    /**
     * The step is captured once here, so every later sign-in event is routed by the value passed
     * in this call.
     */
    fun observe(publisher: SearchMvpdEventPublisher, postAuthorisationStep: PostAuthorisationStep) {
        with(lifecycleOwner) {
            observeEmptyEvent(publisher.closeEvent, activity::finish)
            observe(publisher.showAuthFailEvents, searchMvpdErrorNavigator::showAuthFail)
            // The emitted SuccessfulSignIn is passed unchanged to whichever target the step
            // selects.
            observe(publisher.navigateToContentEvents) {
                when (postAuthorisationStep) {
                    PostAuthorisationStep.GO_TO_CONTENT -> contentNavigationController.navigateToContent(successfulSignIn = it)
                    PostAuthorisationStep.RETURN_RESULT -> authUiFragmentResultDeliverer.deliverSuccessfulSignInResult(it)
                    else -> {
                        /*do nothing*/
                    }
                }
            }
        }
    }
}
