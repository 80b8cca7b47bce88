/*
 * Fetches the content access status through a typed call or a raw call. Both share saveAuthData,
 * so the repository is updated as a side effect of mapping a success. The status is converted to
 * Authorized or Unauthorized info, depending on whether any method gives access to the configured
 * auth group. A country event is sent when the stored authorization flag flips, and the status
 * itself is passed on unchanged.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.accessstatus.model.Cobranding
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod.Mvpd
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod.WithCobranding
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.accessstatus.model.getCobranding
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.AuthSuiteSdkIntegration
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo.Authorized
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo.Unauthorized
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState.EXPIRED
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState.NOT_EXPIRED
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.quadafen.util.OperationResult
import com.quadafen.util.mapSuccessResult
import io.reactivex.Single
import org.threeten.bp.Instant

class ContentAccessStatusUseCaseImpl(
    private val authSuiteOperations: AuthSuiteOperations,
    private val authSuiteSdkIntegration: AuthSuiteSdkIntegration,
    private val authGroup: String,
    private val authCheckInfoRepository: AuthCheckInfoRepository,
    private val timeProvider: CurrentTimeProvider,
    private val countryModifiedEventRouter: CountryModifiedEventRouter,
    private val logoSchema: LogoSchema
) : ContentAccessStatusUseCase {

    override fun execute(): Single<OperationResult<ContentAccessStatus, NetworkErrorModel>> {
        return authSuiteOperations.checkContentAccessStatus(logoSchema).mapSuccessResult {
            saveAuthData(it)
            it
        }
    }

    /**
     * True when at least one access method in use is an Mvpd.
     */
    private fun ContentAccessStatus.isLoggedInWithMvpd(): Boolean {
        return this.accessMethodsInUse.filterIsInstance<Mvpd>().isNotEmpty()
    }

    override fun executeRaw(): Single<OperationResult<RawResponse<ContentAccessStatus>, RawNetworkErrorModel>> {
        // Only the parsed data is saved, but the whole raw response is returned.
        return authSuiteSdkIntegration.checkContentAccessStatusRaw(logoSchema).mapSuccessResult {
            saveAuthData(it.parsedData)
            it
        }
    }

    /**
     * The old flag must be read before the write so a change can be detected. For example,
     * Unauthorized to Authorized sends InitialCountryUpdated, while Authorized to Authorized sends
     * nothing.
     */
    private fun saveAuthData(contentAccessStatus: ContentAccessStatus) {
        val oldValue = authCheckInfoRepository.isLatestAuthCheckInfoAuthorized()
        val newValue = contentAccessStatus.toAuthCheckInfo(contentAccessStatus)
        authCheckInfoRepository.latestAuthCheckInfo = newValue
        // The new flag is read back from the repository, not from newValue, so the comparison uses
        // the repository's own idea of authorized.
        if (oldValue != authCheckInfoRepository.isLatestAuthCheckInfoAuthorized()) {
            processCountryHandling(newValue)
        }
    }

    /**
     * Any AuthCheckInfo type other than these two sends no event.
     */
    private fun processCountryHandling(authCheckInfo: AuthCheckInfo) {
        if (authCheckInfo is AuthCheckInfo.Authorized) {
            countryModifiedEventRouter.send(CountryModifiedEvent.InitialCountryUpdated)
        } else if (authCheckInfo is AuthCheckInfo.Unauthorized) {
            countryModifiedEventRouter.send(CountryModifiedEvent.InitialCountryDeleted)
        }
    }

    /**
     * The only call passes the receiver itself as the parameter, so both refer to the same status.
     */
    private fun ContentAccessStatus.toAuthCheckInfo(contentAccessStatus: ContentAccessStatus): AuthCheckInfo {
        val contentAccessMethod = findMethodThatGivesAccessTo(authGroup)
        val accessMethodEmpty = contentAccessMethod == null
        // EXPIRED only when this account was authorized before and no method now gives access.
        // With no account id the state is NO_INFORMATION, and in all other cases it is
        // NOT_EXPIRED.
        val authExpiredState = this.accountId?.let { accountId ->
            when {
                authCheckInfoRepository.wasAccountEverAuthorized(accountId) && accessMethodEmpty -> EXPIRED
                else -> NOT_EXPIRED
            }
        } ?: AuthExpireState.NO_INFORMATION

        // Computed once so both result types get the same value.
        val isLoggedInWithRalleriaAccount = isLoggedInWithRalleriaAccount()
        // Only Unauthorized carries the expiry state, the MVPD flag and cobranding. Authorized
        // carries the granting access method instead.
        return when (contentAccessMethod) {
            null -> Unauthorized(
                deviceId = this.deviceId,
                profileId = this.currentProfileId,
                isLoggedInWithRalleriaAccount = isLoggedInWithRalleriaAccount,
                accountId = this.accountId,
                authExpireState = authExpiredState,
                checkedAt = Instant.ofEpochMilli(timeProvider.currentTimeMillis),
                isLoggedInWithMVPD = contentAccessStatus.isLoggedInWithMvpd(),
                cobranding = this.getCobranding()
            )
            else ->
                Authorized(
                    deviceId = this.deviceId,
                    profileId = this.currentProfileId,
                    isLoggedInWithRalleriaAccount = isLoggedInWithRalleriaAccount,
                    accountId = this.accountId,
                    contentAccessMethod = contentAccessMethod,
                    checkedAt = Instant.ofEpochMilli(timeProvider.currentTimeMillis)
                )
        }
    }

    /**
     * Cobranding comes from the first in-use method that is WithCobranding, and later ones are
     * ignored. Returns null when none is present.
     */
    private fun ContentAccessStatus.getCobranding(): Cobranding? {
        val withCoBranding = accessMethodsInUse.firstOrNull { it is WithCobranding }
        if (withCoBranding != null) {
            return withCoBranding.getCobranding()
        }
        return null
    }

}
