/*
 * Reports, as a Single, whether the app has both a cached configuration model and readable auth
 * check info. The check runs lazily on subscription through fromCallable. The configuration check
 * comes first and short-circuits, so the auth repository is read only when a cached model exists.
 */
package com.ralleria.android.neutron.kids.library.internal.connectivitymanager

import com.ralleria.android.neutron.domain.internal.NeutronAppConfigurationHolder
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsAppConfiguredCorrectUseCase
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class IsAppConfiguredCorrectUseCaseImpl @Inject constructor(
    private val appConfigurationHolder: NeutronAppConfigurationHolder,
    private val authCheckInfoRepository: AuthCheckInfoRepository
) : IsAppConfiguredCorrectUseCase {

    override fun execute(): Single<Boolean> = Single
        .fromCallable(this::isAppInitializedCorrectly)

    private fun isAppInitializedCorrectly(): Boolean =
        appConfigurationHolder.isCachedModelAvailable() && isAuthCheckAvailable()

    /**
     * Reading the property is only a probe, and any exception means the info is unavailable.
     */
    private fun isAuthCheckAvailable(): Boolean = try {
        authCheckInfoRepository.latestAuthCheckInfo
        true
    } catch (e: Exception) {
        Timber.w(e, "The auth check info wasn't initialized properly")
        false
    }
}
