/*
 * Logs in with an MVPD single sign-on intent and turns the final login state into an intent
 * result. A success rewrites the intent through the deeplink parser. An error is passed on as the
 * error model. Any other state returns the original intent, flagged as not handled by login.
 */
package com.ralleria.android.neutron.auth.usecase.check

import android.content.Intent
import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpdsso.model.MvpdSsoLoginState
import com.ralleria.android.auth.api.mvpdsso.model.MvpdSsoLoginState.LoginError
import com.ralleria.android.auth.api.mvpdsso.model.MvpdSsoLoginState.LoginSuccess
import com.ralleria.android.neutron.auth.usecase.deeplinks.SsoDeeplinkParser
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import javax.inject.Inject

class AuthUsingIntentUseCaseImpl @Inject constructor(
    private val mvpdOperations: MvpdOperations,
    private val deeplinkParser: SsoDeeplinkParser
) : AuthUsingIntentUseCase {
    override fun execute(initialIntent: Intent): Single<OperationResult<IntentResult, NetworkErrorModel>> {
        // Only the last emitted login state counts. If the stream completes without emitting,
        // last() supplies InvalidIntent, which falls through to the unchanged-intent branch.
        return mvpdOperations.loginWithMvpdIntent(initialIntent)
            .last(MvpdSsoLoginState.InvalidIntent())
            .map { mvpdSsoLoginState ->
                handleLoginResult(mvpdSsoLoginState, initialIntent)
            }
    }

    private fun handleLoginResult(
        mvpdSsoLoginState: MvpdSsoLoginState,
        initialIntent: Intent
    ) : OperationResult<IntentResult, NetworkErrorModel> {
        return if (mvpdSsoLoginState is LoginSuccess) {
            // Only a successful login converts the intent into a content intent, and only this
            // branch sets the flag to true.
            val modifiedIntent = deeplinkParser.toContentIntent(initialIntent)
            IntentResult(modifiedIntent, true).toOperationSuccess()
        } else if (mvpdSsoLoginState is LoginError) {
            mvpdSsoLoginState.model.toOperationError()
        } else {
            // Any state other than success or error, InvalidIntent included, gives a success with
            // the original intent, not an error.
            IntentResult(initialIntent, false).toOperationSuccess()
        }
    }
}
