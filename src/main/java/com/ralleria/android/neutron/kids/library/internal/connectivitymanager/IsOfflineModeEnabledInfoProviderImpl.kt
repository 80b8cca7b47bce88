/*
 * Decides whether offline mode is on: the app must be configured correctly and at least one
 * downloaded item must exist. The download count is queried only after the configuration check
 * passes.
 */
package com.ralleria.android.neutron.kids.library.internal.connectivitymanager

import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsAppConfiguredCorrectUseCase
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsOfflineModeEnabledInfoProvider
import com.ralleria.android.neutron.modulesapi.downloadmanager.GetDownloadedPavsCountUseCase
import io.reactivex.Single
import javax.inject.Inject

class IsOfflineModeEnabledInfoProviderImpl @Inject constructor(
    private val getDownloadedPavsCountUseCase: GetDownloadedPavsCountUseCase,
    private val isAppConfiguredCorrectUseCase: IsAppConfiguredCorrectUseCase
) : IsOfflineModeEnabledInfoProvider {

    override fun isOfflineModeEnabled(): Single<Boolean> = isAppConfiguredCorrectUseCase
        .execute()
        .flatMap { isAppConfiguredCorrect ->
            if (isAppConfiguredCorrect) {
                getDownloadedPavsCountUseCase.execute().map { it > 0 }
            } else {
                // A misconfigured app never reports offline mode, whatever has been downloaded.
                Single.just(false)
            }
        }
}
