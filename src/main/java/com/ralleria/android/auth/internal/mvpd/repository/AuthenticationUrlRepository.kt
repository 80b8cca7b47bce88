/*
 * Defines how an authentication URL is fetched for a provider code. The factory creates an
 * AuthenticationUrlResponseRepository through NetworkServicesFactory and wraps it, together with
 * the context, in the implementation.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import android.content.Context

import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory

import io.reactivex.Single

internal interface AuthenticationUrlRepository {

    fun getAuthenticationUrl(mvpdCode: String): Single<String>


    object Factory {
        fun create(
            context: Context, networkServicesFactory: NetworkServicesFactory
        ): AuthenticationUrlRepository {
            val responseRepository: AuthenticationUrlResponseRepository =
                networkServicesFactory.create(AuthenticationUrlResponseRepository::class)
            return AuthenticationUrlRepositoryImpl(context, responseRepository)
        }
    }
}
