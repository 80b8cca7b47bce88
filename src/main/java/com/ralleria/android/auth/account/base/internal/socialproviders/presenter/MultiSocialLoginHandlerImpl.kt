/*
 * Sends a login request to the operations registered for the chosen provider type, either a
 * credential login or an external UI flow, and tags each result with that type. It remembers which
 * provider has a login pending: logIn sets it and a matching result clears it.
 * handleActivityResult uses it to route activity results. A result that finds no pending flow, or
 * a different provider, errors the returned stream.
 */
package com.ralleria.android.auth.account.base.internal.socialproviders.presenter

import com.ralleria.android.auth.account.base.api.SocialProvider
import com.ralleria.android.auth.account.base.api.SocialProvider.ExternalLoginFlowOperations
import com.ralleria.android.auth.account.base.api.SocialProvider.LoginWithCredentialsOperations
import com.ralleria.android.auth.account.base.api.model.SocialLoginDataEntity
import com.ralleria.android.auth.account.base.api.model.SocialProviderEntity
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.model.SocialProviderType

import io.reactivex.Observable

internal class MultiSocialLoginHandlerImpl(
    private val socialOperationsMap: Map<SocialProviderType, SocialProvider.Operations>
) : MultiSocialLoginHandler {

    /**
     * Null when no login is pending. A later logIn for another provider overwrites it, so only the
     * latest flow receives activity results.
     */
    private var providerTypeWithStartedLoginFlow: SocialProviderType? = null

    /**
     * An unregistered type gives false, because the map lookup returns null.
     */
    override fun requiresLoginData(socialProviderType: SocialProviderType): Boolean =
        socialOperationsMap[socialProviderType] is LoginWithCredentialsOperations

    //todo needs refactoring: now it messes with internal details of specific providers by accessing their operations directly:
    // if ops instance implements LoginWithCredentialsOperations then it requires login data
    // to call login operation
    override fun logIn(
        androidUiComponent: AndroidUiComponent,
        socialProvider: SocialProviderEntity,
        loginData: SocialLoginDataEntity?
    ): Observable<SocialLoginResultProviderWrapper> {
        providerTypeWithStartedLoginFlow = socialProvider.type
        val socialOperations = socialOperationsMap[socialProvider.type]

        val loginResultObservable = when (socialOperations) {
            is LoginWithCredentialsOperations -> {
                // A credential provider called without login data throws IllegalArgumentException
                // before any login starts.
                requireNotNull(loginData) { "Login data is required for provider ${socialProvider.type}" }
                socialOperations.login(loginData)
            }
            is ExternalLoginFlowOperations -> socialOperations.startLoginFlow(androidUiComponent)
            else -> {
                // Also reached for a provider type missing from the map, because null matches
                // neither branch.
                throw UnsupportedOperationException("Cannot log in using this provider")
            }
        }

        return loginResultObservable
            .map { result -> SocialLoginResultProviderWrapper(socialProvider.type, result) }
            .doOnNext(::handleLoginResultReceived)
    }

    private fun handleLoginResultReceived(loginResult: SocialLoginResultProviderWrapper) {
        // Runs for each emitted result. A second emission from the same flow finds the field
        // already null, so this check throws IllegalStateException.
        check(providerTypeWithStartedLoginFlow != null) { "Login result received: $loginResult, but no login flow was started" }
        check(providerTypeWithStartedLoginFlow == loginResult.providerType) { "Login result received: $loginResult, but login flow was started for a different provider type: $providerTypeWithStartedLoginFlow" }
        providerTypeWithStartedLoginFlow = null
    }

    //returns true if operation capable of handling activity result was found
    override fun handleActivityResult(activityResult: ActivityResult): Boolean {
        val providerType = this.providerTypeWithStartedLoginFlow ?: return false
        // Credential-login providers never take activity results. Only a pending external flow
        // consumes them and returns true.
        val socialOperations = socialOperationsMap[providerType] as? ExternalLoginFlowOperations
            ?: return false
        socialOperations.handleActivityResult(activityResult)
        return true
    }
}
