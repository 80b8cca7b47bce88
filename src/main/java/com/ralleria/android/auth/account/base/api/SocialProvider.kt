/*
 * Describes a social login provider as a type tag plus an operations object whose type parameter
 * names the login style it supports. Callers pick the style by the Operations subinterface.
 * External flows start a login UI and need activity results forwarded through
 * handleActivityResult. Credential logins take a username and password directly. Factory builds a
 * provider from the application, the shared registrator and the network services.
 */
package com.ralleria.android.auth.account.base.api

import android.app.Application
import com.ralleria.android.auth.account.base.api.model.SocialLoginDataEntity
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginRegistrator
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginResult
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.model.SocialProviderType
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import io.reactivex.Observable

/**
 * A social account provider of the [SocialPlugin], with the operations of type [T] it offers.
 */
interface SocialProvider<T : SocialProvider.Operations> {

    val type: SocialProviderType

    val socialOperations: T

    /**
     * Marker of a provider's operations.
     */
    interface Operations

    /**
     * Providers whose login runs in another app or page and comes back as an activity result.
     */
    interface ExternalLoginFlowOperations : Operations {

        /**
         * The login's outcome is emitted as a SocialLoginResult on the returned Observable.
         */
        fun startLoginFlow(androidUiComponent: AndroidUiComponent): Observable<SocialLoginResult>

        fun handleActivityResult(activityResult: ActivityResult)
    }

    /**
     * Providers that sign in with a user name and password.
     */
    interface LoginWithCredentialsOperations : Operations {

        fun login(loginData: SocialLoginDataEntity): Observable<SocialLoginResult>
    }

    interface Factory {
        /**
         * Returns a star-projected provider, so callers need a type check or cast on
         * socialOperations to reach a concrete login style.
         */
        fun createProvider(
            application: Application,
            socialLoginRegistrator: SocialLoginRegistrator,
            networkServicesFactory: NetworkServicesFactory,
            networkErrorModelConverter: NetworkErrorModelConverter
        ): SocialProvider<*>
    }
}
