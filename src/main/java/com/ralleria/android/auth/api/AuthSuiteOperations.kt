/*
 * Declares the auth suite's access operations and adds them to the access-flow roots lookup it
 * inherits from AccessFlowsRootsResultRepository. Each method returns an RxJava Single that emits
 * one OperationResult, holding either the success value or a NetworkErrorModel. Methods with
 * nothing to return use Unit as the success type.
 */
package com.ralleria.android.auth.api

import com.ralleria.android.auth.api.accesssettings.repository.AccessFlowsRootsResultRepository
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenInputEntity
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import com.ralleria.android.auth.api.subscription.model.SubscriptionDetailsResponse
import com.quadafen.util.OperationResult

import io.reactivex.Single

import kotlin.Unit

interface AuthSuiteOperations : AccessFlowsRootsResultRepository {

    /**
     * With Unit as the success type, the result tells the caller only whether the check passed or
     * which network error occurred.
     */
    fun checkAccessAuthorizationForGroup(resourceGroup: String): Single<OperationResult<Unit, NetworkErrorModel>>

    fun checkContentAccessStatus(cobrandingLogoSchema: LogoSchema): Single<OperationResult<ContentAccessStatus, NetworkErrorModel>>

    fun getMediaToken(input: MediaTokenInputEntity): Single<OperationResult<MediaTokenResponse, NetworkErrorModel>>

    fun dropAllContentAccess(): Single<OperationResult<Unit, NetworkErrorModel>>

    fun getSubscriptionDetails(
        contentAccessMethod: ContentAccessMethod
    ): Single<OperationResult<SubscriptionDetailsResponse, NetworkErrorModel>>
}
