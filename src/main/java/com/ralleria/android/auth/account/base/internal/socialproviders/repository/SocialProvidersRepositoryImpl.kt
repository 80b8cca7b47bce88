/*
 * Serves the fixed list of social provider types given at construction as provider entities,
 * wrapped in a successful OperationResult inside a Single.
 */
package com.ralleria.android.auth.account.base.internal.socialproviders.repository

import com.ralleria.android.auth.account.base.api.model.SocialProviderEntity
import com.ralleria.android.auth.api.base.model.SocialProviderType
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationSuccess

import io.reactivex.Single

internal class SocialProvidersRepositoryImpl(private val socialProviderTypes: List<SocialProviderType>) :
    SocialProvidersRepository {

    override fun getSocialProviders(): Single<OperationResult<List<SocialProviderEntity>, Unit>> {
        // The entities keep the constructor list's order, and an empty list still gives a success
        // with an empty list.
        return Single.just(socialProviderTypes.map {
            SocialProviderEntity(it)
        }.toOperationSuccess())
    }
}
