/*
 * Implements the core access operations by passing each call to one repository and returning that
 * repository's Single unchanged. Each method is a single forward with no scheduling, caching or
 * error handling added here, so threading and failure mapping are whatever the repository
 * provides. Callers get results as OperationResult values carrying either the data or a
 * NetworkErrorModel. The access-flow roots members are not written out: the class delegates that
 * whole interface to the injected AccessFlowsRootsResultRepository with Kotlin's "by" clause.
 */
package com.ralleria.android.auth.internal

import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.accesssettings.repository.AccessFlowsRootsResultRepository
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenInputEntity
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import com.ralleria.android.auth.api.subscription.model.SubscriptionDetailsResponse
import com.ralleria.android.auth.internal.accessauthorization.repository.GroupAccessAuthorizationRepository
import com.ralleria.android.auth.internal.accessstatus.repository.ContentAccessStatusRepository
import com.ralleria.android.auth.internal.dropaccess.repository.DropContentAccessRepository
import com.ralleria.android.auth.internal.mediatoken.repository.MediaTokenRepository
import com.ralleria.android.auth.internal.subscription.repository.SubscriptionDetailsRepository
import com.quadafen.util.OperationResult

import io.reactivex.Single

/**
 * The "by accessFlowsRootsResultRepository" clause forwards every AccessFlowsRootsResultRepository
 * member to that constructor argument. Overriding one of them here would bypass the delegate for
 * that member only.
 */
internal class AuthSuiteOperationsImpl(
    private val contentAccessStatusRepository: ContentAccessStatusRepository,
    private val groupAccessAuthorizationRepository: GroupAccessAuthorizationRepository,
    private val dropContentAccessRepository: DropContentAccessRepository,
    private val mediaTokenRepository: MediaTokenRepository,
    private val accessFlowsRootsResultRepository: AccessFlowsRootsResultRepository,
    private val subscriptionDetailRepository: SubscriptionDetailsRepository
) : AuthSuiteOperations, AccessFlowsRootsResultRepository by accessFlowsRootsResultRepository {

    /**
     * The cobranding logo schema is passed straight through to the status lookup.
     */
    override fun checkContentAccessStatus(cobrandingLogoSchema: LogoSchema): Single<OperationResult<ContentAccessStatus, NetworkErrorModel>> =
        contentAccessStatusRepository.getAccessStatus(cobrandingLogoSchema)

    /**
     * A success carries only Unit, so the OperationResult reports whether access was granted and
     * gives no further data.
     */
    override fun checkAccessAuthorizationForGroup(resourceGroup: String): Single<OperationResult<Unit, NetworkErrorModel>> =
        groupAccessAuthorizationRepository.getAccessAuthorizationForGroup(resourceGroup)

    /**
     * Returns the repository's Single without changes.
     */
    override fun getMediaToken(input: MediaTokenInputEntity): Single<OperationResult<MediaTokenResponse, NetworkErrorModel>> =
        mediaTokenRepository.getMediaToken(input)

    /**
     * Only providerCode and providerUserId are read from the access method. Nothing else on
     * ContentAccessMethod affects the lookup.
     */
    override fun getSubscriptionDetails(contentAccessMethod: ContentAccessMethod): Single<OperationResult<SubscriptionDetailsResponse, NetworkErrorModel>> =
        subscriptionDetailRepository.getSubscriptionDetails(
            contentAccessMethod.providerCode,
            contentAccessMethod.providerUserId
        )

    /**
     * A success carries Unit, so callers learn only whether the drop succeeded.
     */
    override fun dropAllContentAccess(): Single<OperationResult<Unit, NetworkErrorModel>> =
        dropContentAccessRepository.dropContentAccess()
}
