/*
 * Loads the social providers the user can pick. The error side is Unit, so a failure carries no
 * detail.
 */
package com.ralleria.android.auth.account.base.internal.socialproviders.repository

import com.ralleria.android.auth.account.base.api.model.SocialProviderEntity
import com.quadafen.util.OperationResult
import io.reactivex.Single

interface SocialProvidersRepository {

    fun getSocialProviders(): Single<OperationResult<List<SocialProviderEntity>, Unit>>
}
