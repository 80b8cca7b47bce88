/*
 * Runs a provider's external login flow. It asks the SocialLoginHandler to start the login UI,
 * then relays the handler's results. A successful result that is not marked to skip registering
 * first has its auth code and secret registered for this provider type. A failed registration
 * turns into a SocialLoginErrorResult, so the stream does not error. Activity results from the
 * host UI go unchanged to the same handler.
 */
package com.ralleria.android.auth.account.base.internal

import com.ralleria.android.auth.account.base.api.SocialProvider
import com.ralleria.android.auth.account.base.internal.socialproviders.SocialLoginHandler
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginErrorResult
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginRegistrator
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginResult
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginSuccessResult
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.model.SocialProviderType
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter

import io.reactivex.Observable

internal abstract class ExternalLoginFlowOperationsImpl(
    private val socialLoginHandler: SocialLoginHandler,
    private val loginRegistrator: SocialLoginRegistrator,
    private val socialProviderType: SocialProviderType,
    private val errorModelConverter: NetworkErrorModelConverter
) : SocialProvider.ExternalLoginFlowOperations {

    override fun startLoginFlow(androidUiComponent: AndroidUiComponent): Observable<SocialLoginResult> {
        // This runs when startLoginFlow is called, not when the returned Observable is subscribed,
        // so the flow starts even with no subscriber.
        socialLoginHandler.logIn(androidUiComponent)

        return socialLoginHandler
                .getLoginResult()
                .flatMap { result: SocialLoginResult ->
                    if (result is SocialLoginSuccessResult && !result.shouldSkipRegistering) {
                        // The original success result replaces the registration's completion, so
                        // subscribers see it only after registering succeeds. An error becomes an
                        // error result built from the network error UI model.
                        loginRegistrator.registerSocialLoginResult(
                            socialProviderType = socialProviderType,
                            authCode = result.code!!,
                            authSecret = result.secret
                        )
                            .toSingleDefault<SocialLoginResult>(result)
                            .onErrorReturn { error -> SocialLoginErrorResult(errorModelConverter.toNetworkErrorUiModel(error)) }
                            .toObservable()
                    } else Observable.just(result)
                }

    }

    override fun handleActivityResult(activityResult: ActivityResult) =
            socialLoginHandler.handleActivityResult(activityResult)

}
