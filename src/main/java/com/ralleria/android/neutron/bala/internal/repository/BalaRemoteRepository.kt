/*
 * Builds BalaInfo from the Bala timestamp in the injected AppConfiguration's policyInfo, read when
 * getBalaInfo is called and emitted as a Single.
 */
package com.ralleria.android.neutron.bala.internal.repository

import com.ralleria.android.neutron.bala.internal.domain.BalaInfo
import com.quadafen.playplex.domain.model.AppConfiguration
import io.reactivex.Single
import javax.inject.Inject

class BalaRemoteRepository @Inject constructor(
    private val appConfiguration: AppConfiguration
) {
    internal fun getBalaInfo(): Single<BalaInfo> = Single.just(BalaInfo(appConfiguration.policyInfo.balaLatestUpdatedTimeStamp))
}
