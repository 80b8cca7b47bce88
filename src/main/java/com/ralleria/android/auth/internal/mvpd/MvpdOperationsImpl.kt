/*
 * Implements MvpdOperations as a thin facade that forwards each call to one injected collaborator.
 * SSO login states, provider lists and provider details are re-delivered on the Android main
 * thread through observeOn, so subscribers can touch UI directly. Activation-code calls are
 * returned without any scheduler change, so they emit on whatever thread the repository uses. Web
 * login clients come from the injected factory.
 */
package com.ralleria.android.auth.internal.mvpd

import android.content.Intent
import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.accessstatus.model.MvpdDetailsEntity
import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity
import com.ralleria.android.auth.api.activationcode.model.ActivationDataEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.client.MvpdWebLoginClient
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import com.ralleria.android.auth.api.mvpdsso.model.MvpdSsoLoginState
import com.ralleria.android.auth.internal.activationcode.model.ActivationDataInputEntity
import com.ralleria.android.auth.internal.activationcode.repository.ActivationCodeRepository
import com.ralleria.android.auth.internal.mvpd.repository.MvpdDetailsResultRepository
import com.ralleria.android.auth.internal.mvpd.repository.ProvidersListForMvpdScreenRepository
import com.ralleria.android.auth.internal.mvpdsso.MvpdSsoLoginService
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * topMvpdsRepository and allMvpdsRepository share one interface, so which list each returns
 * depends only on the instance injected; swapping them at construction would swap the results of
 * getTopMvpds and getAllMvpds.
 */
internal class MvpdOperationsImpl(
    private val mvpdWebLoginClientFactory: (customRequestCode: Int) -> MvpdWebLoginClient,
    private val mvpdSsoLoginService: MvpdSsoLoginService,
    private val topMvpdsRepository: ProvidersListForMvpdScreenRepository,
    private val allMvpdsRepository: ProvidersListForMvpdScreenRepository,
    private val mvpdDetailsRepository: MvpdDetailsResultRepository,
    private val activationCodeRepository: ActivationCodeRepository

) : MvpdOperations {

    /**
     * Each call invokes the factory once with customRequestCode unchanged.
     */
    override fun createMvpdWebLoginClient(customRequestCode: Int): MvpdWebLoginClient {
        return mvpdWebLoginClientFactory.invoke(customRequestCode)
    }

    /**
     * observeOn moves only downstream emissions to the main thread; where the SSO work itself runs
     * is decided by mvpdSsoLoginService.
     */
    override fun loginWithMvpdIntent(intent: Intent): Observable<MvpdSsoLoginState> {
        return mvpdSsoLoginService.loginWithMvpdIntent(intent)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getTopMvpds(logoSchema: LogoSchema): Single<OperationResult<ProvidersListEntity, NetworkErrorModel>> {
        return topMvpdsRepository.getProvidersList(logoSchema)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAllMvpds(logoSchema: LogoSchema): Single<OperationResult<ProvidersListEntity, NetworkErrorModel>> {
        return allMvpdsRepository.getProvidersList(logoSchema)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMvpdDetails(mvpdCode: String, logoSchema: LogoSchema): Single<OperationResult<MvpdDetailsEntity, NetworkErrorModel>> {
        return mvpdDetailsRepository.getDetails(mvpdCode, logoSchema)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null entryPoint or mvpdCode is passed through unchanged; no observeOn is applied, so
     * callers that update UI must switch threads themselves.
     */
    override fun getActivationData(
        entryPoint: ActivationDataInputEntity.SecondScreenEntryPoint?,
        mvpdCode: String?
    ): Single<OperationResult<ActivationDataEntity, NetworkErrorModel>> {
        return activationCodeRepository.generateActivationData(entryPoint, mvpdCode)
    }

    /**
     * Status updates for the given code are emitted on the repository's thread, not forced onto
     * the main thread.
     */
    override fun observeActivationCodeStatus(activationCode: String): Observable<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>> {
        return activationCodeRepository.getActivationCodeStatusUpdates(activationCode)
    }
}
