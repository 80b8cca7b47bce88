/*
 * Maps a boolean to one of two steps: from(true) gives RETURN_RESULT and from(false) gives
 * GO_TO_CONTENT.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

/**
 * What happens after a successful sign-in or purchase: hand the result back to the screen that asked
 * for it, or go on to the content.
 */
enum class PostAuthorisationStep {
    RETURN_RESULT,
    GO_TO_CONTENT;

    companion object {
        fun from(returnSuccessfulAuthResult: Boolean): PostAuthorisationStep =
            if (returnSuccessfulAuthResult) RETURN_RESULT else GO_TO_CONTENT
    }
}
