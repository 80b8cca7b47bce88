/*
 * Turns an incoming SSO deep-link intent into a stream of login states. The companion factory
 * wires the implementation: an entity flattener built for the deep-link model feeds the intent
 * converter, the network services factory supplies the registrator, and the error converter maps
 * failures into UI models.
 */
package com.ralleria.android.auth.internal.mvpdsso

import android.content.Intent

import com.ralleria.android.auth.api.mvpdsso.model.MvpdSsoLoginState
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.auth.internal.mvpdsso.repository.IntentToSsoDeepLinkConverter
import com.ralleria.android.auth.internal.mvpdsso.repository.MvpdSsoLoginRegistrator

import io.reactivex.Observable

/**
 * Converts a deep link into a login with sso (single sign on).
 * Failures are returned through the [MvpdSsoLoginState].
 */
interface MvpdSsoLoginService {

    fun loginWithMvpdIntent(intent: Intent): Observable<MvpdSsoLoginState>

    companion object Factory {

        fun create(entityFlattenerFactory: EntityFlattener.Factory,
                   networkServicesFactory: NetworkServicesFactory,
                   networkErrorModelConverter: NetworkErrorModelConverter): MvpdSsoLoginService {

            val intentToSsoDeepLinkConverter = IntentToSsoDeepLinkConverter(
                    entityFlattenerFactory.create(IntentToSsoDeepLinkConverter.DeepLinkIntentModel::class))

            // The registrator is obtained from the network services factory by its class rather
            // than constructed directly.
            val registrar = networkServicesFactory.create(MvpdSsoLoginRegistrator::class)

            return MvpdSsoLoginServiceImpl(
                    intentToSsoDeepLinkConverter,
                    registrar,
                    networkErrorModelConverter)
        }
    }

}
