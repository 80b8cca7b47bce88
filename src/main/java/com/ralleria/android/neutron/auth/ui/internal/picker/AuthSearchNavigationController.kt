/*
 * Opens the search screen when the view-all-providers event fires. The screen variant is chosen
 * from the post-authorisation step passed to observe. The publisher supplies the event, and the
 * navigator performs the screen change.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observeEmptyEvent
import javax.inject.Inject

class AuthSearchNavigationController @Inject constructor(
    private val authSearchMvpdNavigator: AuthSearchMvpdNavigator,
    private val lifecycleOwner: LifecycleOwner
) {

    fun observe(
        publisher: AuthSearchNavigationEventPublisher,
        postAuthorisationStep: PostAuthorisationStep
    ) {
        // with(lifecycleOwner) gives observeEmptyEvent the injected lifecycle owner as its
        // receiver.
        with(lifecycleOwner) {
            observeEmptyEvent(publisher.showViewAllProviders) {
                // The step is captured once, when observe is called, so every later event takes
                // the same branch; any step other than these two leaves the event unhandled.
                when (postAuthorisationStep) {
                    PostAuthorisationStep.GO_TO_CONTENT -> {
                        authSearchMvpdNavigator.showSearchScreenForContent(
                          postAuthorisationStep
                        )
                    }

                    PostAuthorisationStep.RETURN_RESULT -> {
                        authSearchMvpdNavigator.showSearchScreenForResult(
                          postAuthorisationStep
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
