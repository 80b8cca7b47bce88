/*
 * Decides whether the device counts as rooted and returns the answer as an RxJava Single. Outside
 * production builds the check can be turned off from developer settings, in which case the answer
 * is always false. Otherwise the RootBeerCheckUseCase result is returned.
 */
package com.ralleria.android.neutron.rootdetector.internal

import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.rootdetector.RootChecker
import com.ralleria.android.neutron.rootdetector.internal.rootbeer.RootBeerCheckUseCase
import com.ralleria.android.neutron.rootdetector.internal.safetynet.SafetyNetRootCheckUseCase
import com.ralleria.android.neutron.rootdetector.internal.safetynet.SafetyNetSharedPrefsWrapper
import com.quadafen.playplex.settings.dev.DevSettings
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class RootCheckerImpl @Inject constructor(
    private val appLocalConfig: AppLocalConfig,
    private val rootBeerCheckUseCase: RootBeerCheckUseCase,
    private val safetyNetRootCheckUseCase: SafetyNetRootCheckUseCase,
    private val sharedPrefsWrapper: SafetyNetSharedPrefsWrapper,
    private val devSettings: DevSettings
) : RootChecker {

    override fun isDeviceRooted(): Single<Boolean> =
        if (!appLocalConfig.isProduction() && !devSettings.isRootedDeviceCheckEnabled()) {
            Single.just(false)
        } else {
            rootBeerCheckUseCase.execute()
        }

    private fun handleSafetyNetCheck(rootDetectedByRootBeer: Boolean): Single<Boolean> =
        if (sharedPrefsWrapper.wasSafetyNetCheckExecuted) {
            Single.just(rootDetectedByRootBeer)
        } else {
            executeSafetyNetCheck().map { rootDetectedByRootBeer }
        }

    private fun executeSafetyNetCheck(): Single<Boolean> =
        safetyNetRootCheckUseCase.execute()
            .doOnSuccess { sharedPrefsWrapper.wasSafetyNetCheckExecuted = true }
            .map { it.successData }
}
