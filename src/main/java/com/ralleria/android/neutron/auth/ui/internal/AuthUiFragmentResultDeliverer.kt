/*
 * Ends the auth activity with a result for whoever started it: a successful sign-in is returned as
 * RESULT_OK with the sign-in in the intent, and a cancel as RESULT_CANCELED with no data intent.
 */
package com.ralleria.android.neutron.auth.ui.internal

import android.app.Activity
import com.sybenia.shared.android.util.intent.IntentFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.getAuthResultArgumentExtras
import com.ralleria.android.neutron.modulesapi.auth.ui.putAuthResultArgumentExtras
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.auth.usecase.putSuccessfulSignIn
import javax.inject.Inject

class AuthUiFragmentResultDeliverer @Inject constructor(
    private val activity: Activity,
    private val intentFactory: IntentFactory
) {

    fun deliverSuccessfulSignInResult(result: SuccessfulSignIn) {
        val intent = intentFactory.create().putSuccessfulSignIn(result)
        // Any auth result argument extras the activity was given are copied into the result, so
        // the caller gets them back beside the sign-in.
        activity.getAuthResultArgumentExtras()?.let {
            intent.putAuthResultArgumentExtras(it)
        }

        activity.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun deliverCancelledResult() {
        activity.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
