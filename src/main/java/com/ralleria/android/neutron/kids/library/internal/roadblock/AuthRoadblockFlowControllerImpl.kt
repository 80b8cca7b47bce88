/*
 * Runs the onboarding roadblock when get-started is pressed: first the age gate if it is enabled,
 * then GDPR consent processing, then one of two single-fire events chosen by whether the account
 * flow is enabled. Each run's subscription is kept in a CompositeDisposable that dispose clears.
 */
package com.ralleria.android.neutron.kids.library.internal.roadblock

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowController
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class AuthRoadblockFlowControllerImpl(
    private val appConfiguration: AppConfiguration,
    private val roadblockConfig: AuthRoadblockConfig,
    private val ageGateFlowController: AgeGateFlowController,
    private val gdprConsentFlowRepository: GdprConsentFlowRepository,
) : AuthRoadblockFlowController {

    override val showPickerEvent = SingleLiveEvent<Void>()
    override val showSignUpFlowEvent = SingleLiveEvent<Void>()

    private val disposables = CompositeDisposable()

    override fun onGetStarted() {
        // Each call starts a new chain, and the next-screen event fires only after both steps
        // complete.
        disposables += handleAgeGate()
            .andThen(handleGdpr())
            .subscribe(::showNextScreen)
    }

    override fun dispose() {
        // clear disposes running chains but keeps the container usable, so onGetStarted still
        // works afterwards.
        disposables.clear()
    }

    private fun handleAgeGate(): Completable =
        if (roadblockConfig.ageGateEnabled) {
            ageGateFlowController.startAgeGateFlow()
        } else {
            Completable.complete()
        }

    private fun handleGdpr(): Completable =
        Completable.defer {
            gdprConsentFlowRepository.processConsentUpdate(appConfiguration.isGdprEnabled)
        }

    private fun showNextScreen() {
        // With accountFlowEnabled true, observers get showSignUpFlowEvent; otherwise they get
        // showPickerEvent.
        if (roadblockConfig.accountFlowEnabled) {
            showSignUpFlowEvent.call()
        } else {
            showPickerEvent.call()
        }
    }
}
