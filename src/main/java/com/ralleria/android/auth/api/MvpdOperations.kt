/*
 * Declares the MVPD sign-in operations, covering provider listing and lookup, web and intent-based
 * login, and the activation-code flow. One-shot requests return a Single of OperationResult with a
 * NetworkErrorModel on failure. Login from an Intent and activation-code status return
 * Observables, which can emit more than once over time.
 */
package com.ralleria.android.auth.api

import android.content.Intent

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.accessstatus.model.MvpdDetailsEntity
import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity
import com.ralleria.android.auth.api.activationcode.model.ActivationDataEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.client.MvpdWebLoginClient
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import com.ralleria.android.auth.api.mvpdsso.model.MvpdSsoLoginState
import com.ralleria.android.auth.internal.activationcode.model.ActivationDataInputEntity
import com.quadafen.util.OperationResult

import io.reactivex.Observable
import io.reactivex.Single

interface MvpdOperations {
    /**
     * Kotlin only allows a default value on the interface declaration, so implementations inherit
     * this request code default and cannot declare their own.
     */
    fun createMvpdWebLoginClient(customRequestCode: Int = 18716): MvpdWebLoginClient

    fun getTopMvpds(logoSchema: LogoSchema): Single<OperationResult<ProvidersListEntity, NetworkErrorModel>>

    fun getAllMvpds(logoSchema: LogoSchema): Single<OperationResult<ProvidersListEntity, NetworkErrorModel>>

    fun loginWithMvpdIntent(intent: Intent): Observable<MvpdSsoLoginState>

    fun getMvpdDetails(mvpdCode: String, logoSchema: LogoSchema): Single<OperationResult<MvpdDetailsEntity, NetworkErrorModel>>

    /**
     * This returns an Observable rather than a Single, so the status of one activation code can be
     * reported repeatedly.
     */
    fun observeActivationCodeStatus(activationCode: String): Observable<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>>

    fun getActivationData(
        entryPoint: ActivationDataInputEntity.SecondScreenEntryPoint?,
        mvpdCode: String?
    ): Single<OperationResult<ActivationDataEntity, NetworkErrorModel>>
}
