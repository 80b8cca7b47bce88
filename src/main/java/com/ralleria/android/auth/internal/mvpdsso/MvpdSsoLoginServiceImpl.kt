/*
 * Runs an SSO login for one intent: a data string that passes the pattern check is copied,
 * flattened and registered, with the states opening on in-progress and ending in success or error.
 */
package com.ralleria.android.auth.internal.mvpdsso

import android.content.Intent

import com.ralleria.android.auth.api.mvpdsso.model.MvpdSsoLoginState
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.auth.internal.mvpdsso.repository.IntentToSsoDeepLinkConverter
import com.ralleria.android.auth.internal.mvpdsso.repository.MvpdSsoLoginRegistrator
import com.ralleria.android.auth.internal.mvpdsso.repository.model.MvpdSsoLoginInputEntity

import io.reactivex.Observable

import timber.log.Timber

internal class MvpdSsoLoginServiceImpl(
        private val intentToSsoDeepLinkConverter: IntentToSsoDeepLinkConverter,
        private val registrator: MvpdSsoLoginRegistrator,
        private val errorModelConverter: NetworkErrorModelConverter) : MvpdSsoLoginService {

    override fun loginWithMvpdIntent(intent: Intent): Observable<MvpdSsoLoginState> {

        // Only a non-null data string that fully matches the SSO pattern proceeds; any other
        // intent gets a single InvalidIntent emission and no in-progress state.
        return if (validateSsoDeepLink(intent.dataString)) {
            val safeIntent = preventExternalChanges(intent)

            // Registration completes without a value, so toSingleDefault supplies LoginSuccess;
            // onErrorReturn sits after both conversion and registration, turning either failure
            // into LoginError.
            intentToSsoDeepLinkConverter.convertToDeepLink(safeIntent)
                    .flatMap { deepLinkInString ->
                        registrator.registerMvpdSsoLogin(MvpdSsoLoginInputEntity(deepLinkInString))
                                .toSingleDefault<MvpdSsoLoginState>(MvpdSsoLoginState.LoginSuccess())
                    }.onErrorReturn { error ->
                        MvpdSsoLoginState.LoginError(errorModelConverter.toNetworkErrorUiModel(error))
                    }
                    .toObservable()
                    .startWith(MvpdSsoLoginState.LoginInProgress())
        } else {
            Observable.just(MvpdSsoLoginState.InvalidIntent())
        }
    }

    private fun validateSsoDeepLink(deepLink: String?): Boolean {
        return if (deepLink != null) {
            // matches() requires the whole data string to fit the pattern, not just part of it.
            SSO_PROVIDER_IN_PARAMETERS_PATTERN.matcher(deepLink).matches()
        } else {
            Timber.d("Deep link was found [$deepLink] but it didn't match the sso pattern")
            false
        }
    }

    private fun preventExternalChanges(intent: Intent): Intent {
        return intent.clone() as Intent
    }

}
